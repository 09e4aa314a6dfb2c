/*
 * ViewModelProvider calls create with the requested class. Both branches build their view model
 * from the same Application and AppRepository that the factory holds.
 */
package com.brinerio.cricdost.scorer

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.scorer.match.MatchListViewModel
import com.brinerio.cricdost.scorer.match.ProfileViewModel

/**
 * Builds the profile's view models: MatchListViewModel for the match lists, ProfileViewModel
 * otherwise.
 */
class ProfileVMProviderFactory(
    private val app: Application, private val appRepository: AppRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Exact class comparison: only MatchListViewModel itself takes this branch. Every other
        // requested class, subclasses included, gets a ProfileViewModel.
        if (modelClass == MatchListViewModel::class.java) {
            return MatchListViewModel(app, appRepository) as T
        }
        return ProfileViewModel(app, appRepository) as T
    }
}
