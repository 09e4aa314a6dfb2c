/*
 * Creates GroundCityViewModel, CreateMatchViewModel or UpdateMatchViewModel for ViewModelProvider,
 * passing each the same Application and AppRepository.
 */
package com.brinerio.match.create.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.match.details.viewmodel.UpdateMatchViewModel

/**
 * Needed because the casts to T cannot be checked at runtime under type erasure.
 */
@Suppress("UNCHECKED_CAST")
class VMProviderFactoryCreateMatch(private val app : Application, private val repo: AppRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Branches are tried in order with isAssignableFrom, so a requested supertype gets the
        // first listed match; any unlisted class receives a CreateMatchViewModel.
        return when {
            modelClass.isAssignableFrom(GroundCityViewModel::class.java) -> GroundCityViewModel(
                app,repo
            ) as T
            modelClass.isAssignableFrom(CreateMatchViewModel::class.java) -> CreateMatchViewModel(
                app,repo
            ) as T
            modelClass.isAssignableFrom(UpdateMatchViewModel::class.java) -> UpdateMatchViewModel(
                app,repo
            ) as T
            else ->  CreateMatchViewModel(app,repo) as T
        }
    }
}
