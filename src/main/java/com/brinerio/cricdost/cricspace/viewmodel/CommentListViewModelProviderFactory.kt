/*
 * Builds a CommentListViewModel from the stored application and repository; create ignores
 * modelClass and casts unchecked, so it suits only requests for that class.
 */
package com.brinerio.cricdost.cricspace.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class CommentListViewModelProviderFactory(
    private val app: Application,
    private val appRepository: AppRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return CommentListViewModel(app, appRepository) as T
    }
}
