/*
 * Stand-in for the app's RtmpCamera2 (absent from the tree; it sits on RootEncoder, which is not
 * served here). The camera is a device and the RTMP ingest a server, neither rebuilt: it keeps the
 * preview, encoder and audio state that the activity sets and reports the connection to the
 * activity's ConnectCheckerRtmp as the library does, from its own thread: an rtmp:// or rtmps://
 * URL with a stream key connects, any other fails; stopping a stream disconnects it.
 */
package com.brinerio.streaming.live.rtmpUtil

import android.view.MotionEvent
import com.pedro.rtplibrary.view.OpenGlView
import net.ossrs.rtmp.ConnectCheckerRtmp

class RtmpCamera2(val glInterface: OpenGlView, private val connectChecker: ConnectCheckerRtmp) {

    var isStreaming = false
        private set
    var isOnPreview = false
        private set
    var isAudioMuted = false
        private set
    var streamUrl: String? = null
        private set
    private var videoPrepared = false
    private var audioPrepared = false

    fun startPreview() {
        isOnPreview = true
    }

    fun stopPreview() {
        isOnPreview = false
    }

    fun setZoom(event: MotionEvent) {}

    fun enableAudio() {
        isAudioMuted = false
    }

    fun disableAudio() {
        isAudioMuted = true
    }

    fun prepareVideo(): Boolean = prepareVideo(640, 480, 30, 1200 * 1024, false, 90)

    fun prepareVideo(width: Int, height: Int, fps: Int, bitrate: Int, hardwareRotation: Boolean, rotation: Int): Boolean {
        videoPrepared = width > 0 && height > 0 && fps > 0 && bitrate > 0
        return videoPrepared
    }

    fun prepareAudio(): Boolean = prepareAudio(64 * 1024, 32000, true, false, false)

    fun prepareAudio(bitrate: Int, sampleRate: Int, isStereo: Boolean, echoCanceler: Boolean, noiseSuppressor: Boolean): Boolean {
        audioPrepared = bitrate > 0 && sampleRate > 0
        return audioPrepared
    }

    fun startStream(url: String) {
        isStreaming = true
        streamUrl = url
        val valid = Regex("^rtmps?://[^/]+(/[^/]+)+$").matches(url)
        Thread {
            if (valid && videoPrepared) connectChecker.onConnectionSuccessRtmp()
            else connectChecker.onConnectionFailedRtmp("Endpoint malformed, should be: rtmp://ip:port/appname/streamname")
        }.start()
    }

    fun stopStream() {
        val wasStreaming = isStreaming
        isStreaming = false
        if (wasStreaming) Thread { connectChecker.onDisconnectRtmp() }.start()
    }
}
