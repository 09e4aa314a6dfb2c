/*
 * Builds the match-details view models, passing the same Application and AppRepository to each
 * one. create walks the when chain and builds the first class for which the requested class
 * isAssignableFrom is true. A requested class that matches no branch falls to else and gets an
 * InfoViewModel. The result is then cast to T without a check against modelClass.
 */
package com.brinerio.match.details.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class VMProviderFactoryViewMatch(
    val application: Application,
    val repository: AppRepository
) :  ViewModelProvider.Factory {
    /**
     * Needed because the when expression is typed as a common supertype and is cast to the generic
     * T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // isAssignableFrom is also true when modelClass is a supertype of the listed class. Asking
        // for ViewModel itself therefore matches this first branch and yields InfoViewModel, so
        // the order of the branches decides which class wins for shared supertypes.
        return when {
            modelClass.isAssignableFrom(InfoViewModel::class.java) -> InfoViewModel(
                application,
                repository
            )
            modelClass.isAssignableFrom(SquadsViewModel::class.java) -> SquadsViewModel(
                application,
                repository
            )
            modelClass.isAssignableFrom(SummaryViewModel::class.java) -> SummaryViewModel(
                application,
                repository
            )
            modelClass.isAssignableFrom(ScorecardViewModel::class.java) -> ScorecardViewModel(
                application,
                repository
            )
            modelClass.isAssignableFrom(OversViewModel::class.java) -> OversViewModel(
                application,
                repository
            )
            modelClass.isAssignableFrom(LiveViewModel::class.java) -> LiveViewModel(
                application,
                repository
            )
            modelClass.isAssignableFrom(CommentaryViewModel::class.java) -> CommentaryViewModel(
                application,
                repository
            )
            modelClass.isAssignableFrom(MvpViewModel::class.java) -> MvpViewModel(
                application,
                repository
            )
            modelClass.isAssignableFrom(MomentsViewModel::class.java) -> MomentsViewModel(
                application,
                repository
            )
            modelClass.isAssignableFrom(ChartWormViewModel::class.java) -> ChartWormViewModel(
                application,
                repository
            )
            modelClass.isAssignableFrom(ChartBarViewModel::class.java) -> ChartBarViewModel(
                application,
                repository
            )
            modelClass.isAssignableFrom(ChartWagonViewModel::class.java) -> ChartWagonViewModel(
                application,
                repository
            )
            modelClass.isAssignableFrom(VideosViewModel::class.java) -> VideosViewModel(
                application,
                repository
            )
            // This is the last explicit branch. Any other class, including ones unrelated to these
            // view models, gets an InfoViewModel from else.
            modelClass.isAssignableFrom(WagonFilterViewModel::class.java) -> WagonFilterViewModel(
                application,
                repository
            )
            else -> InfoViewModel(
                application,
                repository
            )
        } as T
    }
}
