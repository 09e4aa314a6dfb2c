/*
 * Supplies LoginViewModel instances built with the application and repository it was constructed
 * with, for a ViewModelProvider to create.
 */
package com.brinerio.cricdost.login.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class LoginViewModelProviderFactory(
    val app: Application,
    private val appRepository: AppRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Builds a LoginViewModel whatever modelClass asks for, then casts it unchecked to T.
        return LoginViewModel(app, appRepository) as T
    }
}
