/* Stand-in for net.gotev:uploadservice 4.x (not served here): the server's reply to an upload. */
package net.gotev.uploadservice.network

class ServerResponse(val code: Int, val body: ByteArray) {
    val bodyString: String
        get() = String(body)
}
