/* Stand-in for net.gotev:uploadservice 4.x (not served here): the state of one upload. */
package net.gotev.uploadservice.data

class UploadInfo(val uploadId: String, val totalBytes: Long) {
    var uploadedBytes = 0L
        internal set
    @Volatile internal var cancelled = false

    val progressPercent: Int
        get() = if (totalBytes <= 0) 0 else (uploadedBytes * 100 / totalBytes).toInt()
}
