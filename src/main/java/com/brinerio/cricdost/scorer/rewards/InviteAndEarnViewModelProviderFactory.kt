/*
 * Builds InviteAndEarnViewModel with the application and repository it needs, since it has no
 * no-argument constructor.
 */
package com.brinerio.cricdost.scorer.rewards

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class InviteAndEarnViewModelProviderFactory(
    private val app: Application,
    private val appRepository: AppRepository,
) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and the cast is unchecked.
        return InviteAndEarnViewModel(app,appRepository) as T
    }
}
