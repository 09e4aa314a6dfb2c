package com.brinerio.cricdost.scorer

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.scorer.match.ProfileViewModel

class ProfileVMProviderFactory(
    private val app: Application, private val appRepository: AppRepository
) : ViewModelProvider.Factory {
    /**
     * Returns a ProfileViewModel whatever modelClass asks for. The cast is unchecked, so use this factory only
     * for ProfileViewModel.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return ProfileViewModel(app, appRepository) as T
    }
}
