/*
 * Supplies ProTournamentViewModel instances, built with the stored Application and AppRepository,
 * to a ViewModelProvider.
 */
package com.brinerio.cricdost.tournament.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class ProTournamentViewModelProviderFactory(
	private val app: Application,
	private val appRepository: AppRepository
) : ViewModelProvider.Factory {

	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel?> create(modelClass: Class<T>): T {
		// modelClass is ignored, so every call returns a new ProTournamentViewModel cast to T.
		return ProTournamentViewModel(app, appRepository) as T
	}

}
