/*
 * Stand-in for RootEncoder's (rtmp-rtsp-stream-client-java before 2.1, not served here) RTMP
 * connection callbacks, which the app's streaming activity implements.
 */
package net.ossrs.rtmp

interface ConnectCheckerRtmp {
    fun onConnectionSuccessRtmp()
    fun onConnectionFailedRtmp(reason: String)
    fun onNewBitrateRtmp(bitrate: Long)
    fun onDisconnectRtmp()
    fun onAuthErrorRtmp()
    fun onAuthSuccessRtmp()
}
