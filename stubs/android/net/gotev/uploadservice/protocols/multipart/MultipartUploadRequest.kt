/*
 * Stand-in for net.gotev:uploadservice 4.x (not served here): a multipart/form-data POST of the
 * added parameters and files to serverUrl, sent on its own thread once started, tried again up
 * to maxRetries times when it fails.
 */
package net.gotev.uploadservice.protocols.multipart

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import net.gotev.uploadservice.UploadService
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.data.UploadNotificationConfig
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserver
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

class MultipartUploadRequest(context: Context, private val serverUrl: String) {
    private val context = context.applicationContext
    private val parameters = mutableListOf<Pair<String, String>>()
    private val files = mutableListOf<Pair<String, File>>()
    private var uploadId = UUID.randomUUID().toString()
    private var maxRetries = 0
    /**
     * The stub only stores this builder and never posts a notification, while the library shows
     * the upload's progress, success, error and cancelled notifications built from it.
     */
    var notificationConfig: ((Context, String) -> UploadNotificationConfig)? = null
        private set

    fun addParameter(name: String, value: String) = apply { parameters.add(name to value) }

    fun addFileToUpload(filePath: String, parameterName: String) = apply { files.add(parameterName to File(filePath)) }

    fun setUploadID(uploadID: String) = apply { uploadId = uploadID }

    fun setMaxRetries(maxRetries: Int) = apply { this.maxRetries = maxRetries }

    fun setNotificationConfig(config: (Context, String) -> UploadNotificationConfig) = apply { notificationConfig = config }

    fun startUpload(): String {
        val boundary = "----" + UUID.randomUUID()
        val head = StringBuilder()
        parameters.forEach { (name, value) ->
            head.append("--$boundary\r\nContent-Disposition: form-data; name=\"$name\"\r\n\r\n$value\r\n")
        }
        // Every file part goes out as application/octet-stream here, while the library, given no
        // content type, detects one from the file's extension.
        val parts = files.map { (name, file) ->
            "--$boundary\r\nContent-Disposition: form-data; name=\"$name\"; filename=\"${file.name}\"\r\n" +
                "Content-Type: application/octet-stream\r\n\r\n" to file
        }
        val tail = "--$boundary--\r\n".toByteArray()
        val headBytes = head.toString().toByteArray()
        val total = headBytes.size + parts.sumOf { it.first.toByteArray().size + it.second.length() + 2 } + tail.size
        val info = UploadInfo(uploadId, total)
        UploadService.running.add(info)
        Thread {
            var attempt = 0
            while (true) {
                info.uploadedBytes = 0
                val error = try {
                    val response = send(boundary, headBytes, parts, tail, total, info)
                    if (response.code < 400) {
                        UploadService.finish(context, info, response, null)
                        break
                    }
                    IOException("HTTP ${response.code}")
                } catch (e: Exception) {
                    e
                }
                // The stub tries again at once, while the library waits between attempts as its
                // retry policy sets.
                if (info.cancelled || attempt++ >= maxRetries) {
                    UploadService.finish(context, info, null, error)
                    break
                }
            }
        }.start()
        return uploadId
    }

    /** Starts the upload and tells the delegate of its progress while lifecycleOwner is resumed. */
    fun subscribe(context: Context, lifecycleOwner: LifecycleOwner, delegate: RequestObserverDelegate): RequestObserver {
        // This stub's delegate hears of every upload that runs, while the library's subscribe
        // passes on only the events of this request's upload ID.
        val observer = RequestObserver(context, lifecycleOwner, delegate)
        startUpload()
        return observer
    }

    private fun send(
        boundary: String, headBytes: ByteArray, parts: List<Pair<String, File>>, tail: ByteArray, total: Long, info: UploadInfo
    ): ServerResponse {
        val connection = URL(serverUrl).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setFixedLengthStreamingMode(total)
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
        connection.outputStream.use { out ->
            fun write(bytes: ByteArray, length: Int = bytes.size) {
                if (info.cancelled) throw IOException("Upload cancelled")
                out.write(bytes, 0, length)
                info.uploadedBytes += length
                UploadService.progress(context, info)
            }
            write(headBytes)
            parts.forEach { (partHead, file) ->
                write(partHead.toByteArray())
                file.inputStream().use { input ->
                    val buffer = ByteArray(64 * 1024)
                    while (true) {
                        val read = input.read(buffer)
                        if (read <= 0) break
                        write(buffer, read)
                    }
                }
                write("\r\n".toByteArray())
            }
            write(tail)
        }
        val code = connection.responseCode
        val body = (if (code < 400) connection.inputStream else connection.errorStream).use { it.readBytes() }
        return ServerResponse(code, body)
    }

    companion object {
        const val ACTION_CANCEL = "net.gotev.uploadservice.action.cancel"
    }
}
