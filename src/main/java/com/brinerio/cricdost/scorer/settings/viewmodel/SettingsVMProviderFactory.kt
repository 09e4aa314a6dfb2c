package com.brinerio.cricdost.scorer.settings.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class SettingsVMProviderFactory(
    private val app: Application, private val appRepository: AppRepository
) : ViewModelProvider.Factory {
    /**
     * Returns a SettingsVM whatever modelClass asks for. The cast is unchecked, so use this factory only
     * for SettingsVM.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return SettingsVM(app, appRepository) as T
    }
}
