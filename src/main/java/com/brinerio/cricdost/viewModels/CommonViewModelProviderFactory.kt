/*
 * Lets a ViewModelProvider build CommonViewModel with the Application and AppRepository it needs.
 */
package com.brinerio.cricdost.viewModels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class CommonViewModelProviderFactory(
    private val app: Application, private val appRepository: AppRepository
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so use this factory only to request CommonViewModel.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return CommonViewModel(app, appRepository) as T
    }
}
