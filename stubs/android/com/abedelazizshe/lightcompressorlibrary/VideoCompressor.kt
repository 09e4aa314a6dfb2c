/*
 * Stand-in for LightCompressor 1.0.x (com.abedelazizshe.lightcompressorlibrary, not served here).
 * Re-encoding video needs the device's codecs, which are not rebuilt: the stand-in copies the
 * source to destPath, reporting progress, and answers on the main thread as the library does.
 */
package com.abedelazizshe.lightcompressorlibrary

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import java.io.File
import java.io.FileInputStream

enum class VideoQuality { VERY_HIGH, HIGH, MEDIUM, LOW, VERY_LOW }

interface CompressionListener {
    fun onProgress(percent: Float)
    fun onStart()
    fun onSuccess()
    fun onFailure(failureMessage: String)
    fun onCancelled()
}

object VideoCompressor {
    private val main = Handler(Looper.getMainLooper())

    /**
     * Ignores configureWith, whose settings the library applies when it re-encodes; this stub also
     * has no cancel, so onCancelled is never called, unlike the library, whose
     * VideoCompressor.cancel() stops a compression.
     */
    fun start(
        context: Context, srcUri: Uri, destPath: String, listener: CompressionListener, configureWith: Configuration
    ) {
        listener.onStart()
        Thread {
            try {
                val source = if (srcUri.scheme == "file") FileInputStream(srcUri.path!!) else context.contentResolver.openInputStream(srcUri)!!
                val total = source.available().toLong().coerceAtLeast(1)
                source.use { input ->
                    File(destPath).outputStream().use { output ->
                        val buffer = ByteArray(64 * 1024)
                        var copied = 0L
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            copied += n
                            listener.onProgress((copied * 100f / total).coerceAtMost(100f))
                        }
                    }
                }
                main.post { listener.onSuccess() }
            } catch (e: Exception) {
                main.post { listener.onFailure(e.toString()) }
            }
        }.start()
    }
}
