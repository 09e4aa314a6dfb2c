/*
 * Builds the view models that take the Application and an AppRepository, choosing the concrete
 * class by testing modelClass against each known type in turn. Every branch passes the same app
 * and repo instances, so all view models made by one factory share that repository.
 */
package com.brinerio.streaming.manage.viewModel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.streaming.live.viewmodel.LiveStreamViewModel

@Suppress("UNCHECKED_CAST")
class VMProviderFactory(
    private val app: Application,
    private val repo: AppRepository
) : ViewModelProvider.Factory {

    /**
     * isAssignableFrom is true when modelClass is the listed class or a supertype of it, so
     * branches are tried top to bottom and the first match wins.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(PackageSubscriptionViewModel::class.java) ->
                PackageSubscriptionViewModel(app, repo) as T

            modelClass.isAssignableFrom(ExternalStreamViewModel::class.java) ->
                ExternalStreamViewModel(app, repo) as T

            modelClass.isAssignableFrom(ChooseCameramanViewModel::class.java) ->
                ChooseCameramanViewModel(app, repo) as T

            modelClass.isAssignableFrom(LiveStreamViewModel::class.java) ->
                LiveStreamViewModel(app, repo) as T

            modelClass.isAssignableFrom(StreamMatchViewModel::class.java) ->
                StreamMatchViewModel(app, repo) as T

            else -> PackageSubscriptionViewModel(app, repo) as T
        }
    }
}
