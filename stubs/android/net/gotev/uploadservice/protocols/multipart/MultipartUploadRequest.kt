/*
 * Stand-in for net.gotev:uploadservice 4.x (not served here): a multipart/form-data POST of the
 * added parameters and files to the server URL, sent on a background thread.
 */
package net.gotev.uploadservice.protocols.multipart

import android.content.Context
import java.io.DataOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import net.gotev.uploadservice.data.UploadNotificationConfig

class MultipartUploadRequest(private val context: Context, private val serverUrl: String) {
    private val params = ArrayList<Pair<String, String>>()
    private val files = ArrayList<Pair<String, String>>()
    private var maxRetries = 0
    private var uploadId = UUID.randomUUID().toString()
    var notificationConfig: ((Context, String) -> UploadNotificationConfig)? = null
        private set

    fun addParameter(name: String, value: String) = apply { params.add(name to value) }

    fun addFileToUpload(filePath: String, parameterName: String) = apply { files.add(parameterName to filePath) }

    fun setMaxRetries(maxRetries: Int) = apply { this.maxRetries = maxRetries }

    fun setUploadID(uploadId: String) = apply { this.uploadId = uploadId }

    fun setNotificationConfig(config: (Context, String) -> UploadNotificationConfig) = apply { notificationConfig = config }

    fun startUpload(): String {
        Thread {
            var attempt = 0
            while (attempt++ <= maxRetries && !send()) { }
        }.start()
        return uploadId
    }

    private fun send(): Boolean = try {
        val boundary = "----" + UUID.randomUUID()
        val connection = URL(serverUrl).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
        DataOutputStream(connection.outputStream).use { out ->
            for ((name, value) in params) {
                out.write("--$boundary\r\nContent-Disposition: form-data; name=\"$name\"\r\n\r\n".toByteArray())
                out.write(value.toByteArray())
                out.write("\r\n".toByteArray())
            }
            for ((name, path) in files) {
                val file = File(path)
                out.write(("--$boundary\r\nContent-Disposition: form-data; name=\"$name\"; filename=\"${file.name}\"\r\n" +
                        "Content-Type: application/octet-stream\r\n\r\n").toByteArray())
                out.write(file.readBytes())
                out.write("\r\n".toByteArray())
            }
            out.write("--$boundary--\r\n".toByteArray())
        }
        val ok = connection.responseCode in 200..299
        connection.disconnect()
        ok
    } catch (e: Exception) {
        false
    }

    companion object {
        const val ACTION_CANCEL = "net.gotev.uploadservice.action.cancel"
    }
}
