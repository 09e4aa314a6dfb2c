package com.brinerio.cricdost.scorer.settings

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class DashboardViewModelProviderFactory(
    private val app: Application, private val appRepository: AppRepository
) : ViewModelProvider.Factory {
    /**
     * Returns a DashboardViewModel whatever modelClass asks for. The cast is unchecked, so use this factory only
     * for DashboardViewModel.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return DashboardViewModel(app, appRepository) as T
    }
}
