/*
 * A function value that calls ownerProducer and returns the ViewModelStore of whatever owner it
 * yields.
 */
package com.brinerio.cricdost.cricspace.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Delegate that provides a [ViewModelStore] from a [ViewModelStoreOwner].  */
class ViewModelStoreOwnerProvider(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        // The produced object is cast, so anything that is not a ViewModelStoreOwner throws
        // ClassCastException here.
        return (ownerProducer.invoke() as ViewModelStoreOwner).getViewModelStore()
    }
}
