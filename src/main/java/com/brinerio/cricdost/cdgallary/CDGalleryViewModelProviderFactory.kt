/*
 * Builds CDGalleryViewModel from the given Application and LogoRepository, returning it for any
 * requested class through an unchecked cast.
 */
package com.brinerio.cricdost.cdgallary

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CDGalleryViewModelProviderFactory(
    private val app: Application,
    private val logoRepository: LogoRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CDGalleryViewModel(app, logoRepository) as T
    }
}
