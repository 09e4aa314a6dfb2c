package com.brinerio.cd.splash

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class SplashVMProviderFactory(
    private val app: Application, private val appRepository: AppRepository
) : ViewModelProvider.Factory {
    /**
     * Returns a SplashViewModel whatever modelClass asks for. The cast is unchecked, so use this factory only
     * for SplashViewModel.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return SplashViewModel(app, appRepository) as T
    }
}
