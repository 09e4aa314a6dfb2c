package com.brinerio.search.tournament

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class SearchTournamentProviderFactory(
    private val app: Application,
    private val appRepository: AppRepository
) : ViewModelProvider.Factory{
    /**
     * Creates a new instance of the given `Class`.
     *
     * @param modelClass a `Class` whose instance is requested
     * @return a newly created ViewModel
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // modelClass is ignored and a SearchTournamentViewModel is always returned; a request for
        // another class fails at the caller's cast.
        return SearchTournamentViewModel(app, appRepository) as T
    }
}
