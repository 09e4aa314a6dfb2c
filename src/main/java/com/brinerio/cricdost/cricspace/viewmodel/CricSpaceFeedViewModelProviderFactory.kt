/*
 * Supplies CricSpaceFeedViewModel instances built from the stored application and feed repository;
 * create never inspects modelClass, and its unchecked cast means it should serve only that class.
 */
package com.brinerio.cricdost.cricspace.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.cricspace.cricspacefeedrepository.CricSpaceFeedRepository

class CricSpaceFeedViewModelProviderFactory(
    private val app: Application,
    private val feedRepository: CricSpaceFeedRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return CricSpaceFeedViewModel(app, feedRepository) as T
    }
}
