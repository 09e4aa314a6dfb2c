/*
 * Stand-in for net.gotev:uploadservice 4.x (not served here): passes the uploads' progress to a
 * delegate while its lifecycle owner is resumed.
 */
package net.gotev.uploadservice.observer.request

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import net.gotev.uploadservice.UploadService

class RequestObserver(context: Context, lifecycleOwner: LifecycleOwner, private val delegate: RequestObserverDelegate) {
    init {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> UploadService.observers.addIfAbsent(delegate)
                Lifecycle.Event.ON_PAUSE -> UploadService.observers.remove(delegate)
                else -> {}
            }
        })
    }
}
