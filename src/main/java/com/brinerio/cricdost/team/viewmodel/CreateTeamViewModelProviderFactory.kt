/*
 * Supplies CreateTeamViewModel to a ViewModelProvider, passing in the Application and repository
 * it needs; create returns that model whatever modelClass is requested.
 */
package com.brinerio.cricdost.team.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brinerio.cricdost.repository.AppRepository

class CreateTeamViewModelProviderFactory(
    private val app: Application,
    private val appRepository: AppRepository)
    : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CreateTeamViewModel(app,appRepository) as T
    }
}
