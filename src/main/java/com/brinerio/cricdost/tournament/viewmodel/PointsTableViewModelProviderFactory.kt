/*
 * Supplies PointsTableViewModel instances, built with the given Application and AppRepository, to
 * a ViewModelProvider.
 */
package com.brinerio.cricdost.tournament.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class PointsTableViewModelProviderFactory(private val app: Application,
                                          private val appRepository: AppRepository
) : ViewModelProvider.Factory {

	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel?> create(modelClass: Class<T>): T {
		// modelClass is never checked, so every call builds a PointsTableViewModel and casts it to
		// T.
		return PointsTableViewModel(app, appRepository) as T
	}
}
