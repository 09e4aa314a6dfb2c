/*
 * Builds this module's view models, passing each one the same Application and AppRepository.
 * create tests the requested class against the known types in order and constructs the first
 * match. A class that matches none of them gets a ScoringViewModel.
 */
package com.brinerio.matchscoring.scoring.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class VMProviderFactory(private val app: Application, private val repo: AppRepository) : ViewModelProvider.Factory {

    /**
     * For each matched branch, isAssignableFrom has already confirmed that T is a supertype of the
     * class being built, which is why the cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(ScoringViewModel::class.java) -> {
                ScoringViewModel(app, repo) as T
            }

            modelClass.isAssignableFrom(ChoosePlayersViewModel::class.java) -> {
                ChoosePlayersViewModel(app, repo) as T
            }

            modelClass.isAssignableFrom(ManOfMatchViewModel::class.java) -> {
                ManOfMatchViewModel(app, repo) as T
            }

            modelClass.isAssignableFrom(BoycottViewModel::class.java) -> {
                BoycottViewModel(app, repo) as T
            }

            modelClass.isAssignableFrom(ApiViewModel::class.java) -> {
                ApiViewModel(app, repo) as T
            }

            modelClass.isAssignableFrom(ApiViewModel::class.java) -> {
                ApiViewModel(app, repo) as T
            }
            else -> {
                ScoringViewModel(app, repo) as T
            }
        }
    }
}
