/*
 * Creates the toss screens' view models, each built from the same Application and AppRepository.
 */
package com.brinerio.matchscoring.toss.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class TossVMProviderFactory(private val app: Application, private val repo: AppRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The branches are tested in order and isAssignableFrom also matches supertypes, so the
        // first match wins. A class that matches none of them gets a PlayerSelectViewModel.
        return when {
            modelClass.isAssignableFrom(PlayerSelectViewModel::class.java) -> PlayerSelectViewModel(app,repo) as T
            modelClass.isAssignableFrom(TossViewModel::class.java) -> TossViewModel(app,repo) as T
            modelClass.isAssignableFrom(OpeningPlayerSelectViewModel::class.java) -> OpeningPlayerSelectViewModel(app,repo) as T
            modelClass.isAssignableFrom(MatchInfoViewModel::class.java) -> MatchInfoViewModel(app,repo) as T
            else -> PlayerSelectViewModel(app,repo) as T
        }
    }
}
