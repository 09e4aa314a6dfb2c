/*
 * Builds AddPostViewModel with the given application and repository when ViewModelProvider asks
 * for it.
 */
package com.brinerio.cricdost.cricspace.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class AddPostViewModelProviderFactory(
    private val app: Application,
    private val appRepository: AppRepository
) : ViewModelProvider.Factory {
    /**
     * It returns an AddPostViewModel whatever modelClass is passed in.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return AddPostViewModel(app, appRepository) as T
    }
}
