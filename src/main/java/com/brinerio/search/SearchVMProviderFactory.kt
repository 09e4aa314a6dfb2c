/*
 * Builds the search view models, giving each the same Application and AppRepository. The create
 * method tests the requested class against each known view model in turn and returns the first
 * match, cast to the generic type.
 */
package com.brinerio.search

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.search.match.MatchListViewModel
import com.brinerio.search.player.viewmodel.AddNewPlayerViewModel
import com.brinerio.search.player.viewmodel.SearchPlayerViewModel
import com.brinerio.search.team.viewmodel.AddNewTeamViewModel
import com.brinerio.search.team.viewmodel.SearchTeamViewModel

/**
 * The casts to T cannot be checked at runtime because of type erasure.
 */
@Suppress("UNCHECKED_CAST")
class SearchVMProviderFactory(private val app: Application, private val repository: AppRepository) : ViewModelProvider.Factory {


    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom is also true when modelClass is a supertype, so a request for
            // ViewModel itself matches this first branch; the order of branches decides such
            // cases.
            modelClass.isAssignableFrom(SearchPlayerViewModel::class.java) ->
                SearchPlayerViewModel(app, repository) as T
            modelClass.isAssignableFrom(SearchTeamViewModel::class.java) ->
                SearchTeamViewModel(app, repository) as T
            modelClass.isAssignableFrom(MatchListViewModel::class.java) ->
                MatchListViewModel(app, repository) as T
            modelClass.isAssignableFrom(AddNewTeamViewModel::class.java) ->
                AddNewTeamViewModel(app, repository) as T
            modelClass.isAssignableFrom(AddNewPlayerViewModel::class.java) ->
                AddNewPlayerViewModel(app, repository) as T
            else ->
                // Unknown classes fall back to a SearchPlayerViewModel instance
                SearchPlayerViewModel(app, repository) as T
        }
    }

}
