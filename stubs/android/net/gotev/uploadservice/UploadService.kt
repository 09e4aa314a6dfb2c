/*
 * Stand-in for net.gotev:uploadservice 4.x (not served here): the upload service. Uploads run on
 * their own threads and report to the observers registered with RequestObserver, on the main thread.
 */
package net.gotev.uploadservice

import android.content.Context
import android.os.Handler
import android.os.Looper
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import java.util.concurrent.CopyOnWriteArrayList

class UploadService {
    companion object {
        internal val observers = CopyOnWriteArrayList<RequestObserverDelegate>()
        internal val running = CopyOnWriteArrayList<UploadInfo>()
        private val main = Handler(Looper.getMainLooper())

        /** Stops every upload that is running: each one ends with an error. */
        fun stopAllUploads() {
            running.forEach { it.cancelled = true }
        }

        internal fun progress(context: Context, info: UploadInfo) =
            main.post { observers.forEach { it.onProgress(context, info) } }

        internal fun finish(context: Context, info: UploadInfo, response: ServerResponse?, error: Throwable?) =
            main.post {
                running.remove(info)
                if (observers.isEmpty()) return@post
                observers.forEach {
                    if (response != null) it.onSuccess(context, info, response) else it.onError(context, info, error!!)
                    it.onCompleted(context, info)
                }
            }
    }
}
