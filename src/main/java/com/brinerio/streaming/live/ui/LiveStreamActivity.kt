/*
 * Runs a camera-to-RTMP live broadcast screen for one match, whose id comes from the "match_id"
 * extra. onCreate wires click handlers and LiveData observers, loads two WebViews with score pages
 * and requests stream data. Once camera and audio permission are held, it builds the RtmpCamera2
 * preview, with the score layout drawn into the video through a GL filter. Stream data fills
 * myStreamKey and myStreamId. The start/stop button then asks the server whether the match is
 * completed, and only a reply with IS_COMPLETED "false" and IS_CAMERAMAN "true" reaches playVideo,
 * which toggles between starting and stopping. Status changes, battery notices and activation
 * requests are all sent through the view model as mod/actionType/subAction maps.
 */
package com.brinerio.streaming.live.ui

import android.Manifest
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.util.Size
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.LinearInterpolator
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson
import com.pedro.encoder.input.gl.SpriteGestureController
import com.pedro.encoder.input.gl.render.filters.AndroidViewFilterRender
import com.pedro.encoder.input.video.CameraHelper
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.streaming.HelperConstants
import com.brinerio.streaming.R
import com.brinerio.streaming.databinding.ActivityYoutubeBroadcastBinding
import com.brinerio.streaming.live.rtmpUtil.Camera2ApiManager
import com.brinerio.streaming.live.rtmpUtil.RtmpCamera2
import com.brinerio.streaming.live.viewmodel.LiveStreamViewModel
import com.brinerio.streaming.manage.data.VideoStream
import com.brinerio.streaming.manage.viewModel.VMProviderFactory

import net.ossrs.rtmp.ConnectCheckerRtmp

import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as its own RTMP connection listener, as the surface callback for the camera preview and
 * as the touch listener for zoom and sprite gestures, so initRtmp registers this one instance for
 * all three.
 */
class LiveStreamActivity : AppCompatActivity(), ConnectCheckerRtmp, SurfaceHolder.Callback,
    View.OnTouchListener {
    lateinit var binding: ActivityYoutubeBroadcastBinding
    /**
     * Stays 0 when the launching intent has no extras, and is still sent to the server and
     * appended to the score URLs in that case.
     */
    var matchId: Int = 0
    /**
     * Set from the last element of the stream data array. While it is 0, updateStreamStatus and
     * activateStreaming send nothing and the back-press dialog uses its leave wording.
     */
    private var myStreamId: Int = 0
    private lateinit var pref: SharedPreferences
    /**
     * redirect and loadingFinished track page loads in the score WebView. A URL override that
     * arrives before the previous load finished marks a redirect, and onPageFinished then clears
     * that flag instead of marking the load done.
     */
    var redirect = false
    /**
     * Null until initStreamCamera runs, which needs both permissions; each use of it either checks
     * for null or sits inside a try block.
     */
    private var rtmpCamera2: RtmpCamera2? = null
    /**
     * Encoder resolution read from preferences by getScreenSize; display metrics are used only
     * when findOptimalResolution finds no 720-high camera size.
     */
    private var screenHeight: Int = 0
    private var screenWidth: Int = 0
    /**
     * startTime is chosen so that uptime minus startTime equals the elapsed time already shown.
     * updatedTime keeps the last elapsed value and is never reset on stop, so a restart continues
     * counting from where the timer stopped.
     */
    private var startTime = 0L
    var updatedTime = 0L
    /**
     * Empty until stream data arrives. An empty or null key sends the start button to the
     * activation dialog instead of the match check.
     */
    private var myStreamKey: String? = ""
    var loadingFinished = true
    /**
     * Flipped on each start-button press made without a key. Starting from true, the stream data
     * is re-requested on the second press, the fourth and so on.
     */
    var isAlreadyRefreshed = true

    /**
     * onTouch offers it every surface event, and it moves and scales the sprite filter only when a
     * touch lands on the sprite.
     */
    private val spriteGestureController = SpriteGestureController()
    private var mTag = "Live Stream"
    private val repository: AppRepository by lazy { AppRepository() }
    /**
     * Built by VMProviderFactory from the application and the lazily created repository. It
     * supplies the URLs, the device key and the user id sent in requests, and it exposes the
     * LiveData that observeResponse watches.
     */
    private val viewModel: LiveStreamViewModel by viewModels { VMProviderFactory(application, repository) }


    /**
     * Listens for the local "BATTERY_STATUS" broadcast registered in onCreate. Any such intent
     * carrying a "BatteryLevel" extra triggers sendToMatchAdmin; the level value itself is never
     * read.
     */
    private var batteryLevelReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                if (intent.hasExtra("BatteryLevel")) {
                    sendToMatchAdmin()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = ActivityYoutubeBroadcastBinding.inflate(layoutInflater)
        setContentView(binding.root)
        pref = getSharedPreferences(HelperConstants.myPreference, MODE_PRIVATE)
        // Loads the encoder resolution now. When none is stored yet, this probes the back camera
        // and saves a choice in preferences.
        getScreenSize()
        // Stays hidden until stream data arrives, so the start/stop control can't be pressed
        // before myStreamKey is known.
        binding.layoutStartStop.visibility = View.GONE
        val extras = intent.extras
        if (extras != null) {
            matchId = extras.getInt("match_id", 0)
        }
        handleClickEvents()
        observeResponse()
        initWebView()
        initWebView2()
        // Starts the stream data request whose reply the xscStreamData observer handles.
        updateUI()
        if (!checkPermission()) requestPermission()
        else {
            // With permission already held, camera setup waits 3000 ms on the main looper.
            // Otherwise onRequestPermissionsResult starts it without delay once both permissions
            // are granted.
            Handler(Looper.getMainLooper()).postDelayed({ initStreamCamera() }, 3000)
        }
        updateConfigButton()
        // Paired with the unregister in onPause, which runs only when finishing or recreating.
        LocalBroadcastManager.getInstance(this@LiveStreamActivity).registerReceiver(batteryLevelReceiver!!, IntentFilter("BATTERY_STATUS"))
    }

    /**
     * Each observer takes the event content through getContentIfNotHandled. Error and Loading
     * states are ignored in all four observers, and a null content falls into the empty else
     * branch.
     */
    private fun observeResponse() {
        // Replies on xscResponse are consumed with no action in any state.
        viewModel.xscResponse.observe(this) {
            val responseObj = it.getContentIfNotHandled()
            when (responseObj) {
                is Resource.Success -> {
                }

                is Resource.Error -> {
                }

                is Resource.Loading -> {

                }

                else -> {}
            }
        }
        viewModel.xscMatchStatus.observe(this) {
            val responseObj = it.getContentIfNotHandled()
            when (responseObj) {
                is Resource.Success -> {
                    val response = responseObj.data
                    response?.let {
                        // Only an object-valued XSCData is read, and IS_COMPLETED and IS_CAMERAMAN
                        // are compared as strings.
                        if (response.get("XSCData").isJsonObject) {
                            val statusObj = response.get("XSCData").asJsonObject
                            val isCompleted = statusObj.get("IS_COMPLETED").asString
                            val isCameraman = statusObj.get("IS_CAMERAMAN").asString
                            // Worked cases: "false"/"true" toggles the stream through playVideo.
                            // IS_COMPLETED "true" closes the screen whatever IS_CAMERAMAN is.
                            // "false"/"false" closes it with the not-allowed toast. "false" with
                            // any other IS_CAMERAMAN value does nothing. Any IS_COMPLETED value
                            // other than those two strings only shows the not-started toast.
                            if (isCompleted == "true" || isCompleted == "false") {
                                if (isCompleted == "false" && isCameraman == "true") {
                                    playVideo()
                                } else if (isCompleted == "true") {
                                    Utils.showToast(this, "Match is completed")
                                    finish()
                                } else if (isCameraman == "false") {
                                    Utils.showToast(
                                        this,
                                        "Currently, You can't stream for this match!!"
                                    )
                                    finish()
                                }
                            } else {
                                Utils.showToast(this, "Match is not started")
                            }
                        }
                    }
                }

                is Resource.Error -> {
                }

                is Resource.Loading -> {

                }

                else -> {}
            }
        }
        viewModel.xscStreamStatus.observe(this) {
            val responseObj = it.getContentIfNotHandled()
            when (responseObj) {
                is Resource.Success -> {
                    val response = responseObj.data
                    response?.let {
                        // The activity finishes only when the success data equals "COMPLETED"; any
                        // other status reply is ignored.
                        if (response == "COMPLETED")
                            finish()
                    }
                }

                is Resource.Error -> {
                }

                is Resource.Loading -> {

                }

                else -> {}
            }
        }
        viewModel.xscStreamData.observe(this) {
            val responseObj = it.getContentIfNotHandled()
            when (responseObj) {
                is Resource.Success -> {
                    val response = responseObj.data
                    response?.let {
                        // Each array element overwrites myStreamKey, myStreamId and the tournament
                        // image, so with several entries the last one wins. An empty array leaves
                        // any earlier values in place.
                        if (response.get("XSCData").isJsonArray) {
                            val streamDataArray = response.get("XSCData").asJsonArray
                            if (streamDataArray.size() > 0) {
                                for (data in streamDataArray) {
                                    val streamDataObj = data.asJsonObject
                                    val gson = Gson()
                                    val streamData =
                                        gson.fromJson(streamDataObj, VideoStream::class.java)
                                    myStreamKey = streamData.STREAM_KEY
                                    myStreamId = streamData.STREAM_ID
                                    // An empty TOURNAMENT_IMAGE hides the logo; any other value is
                                    // handed to Utils.loadImage.
                                    if (streamData.TOURNAMENT_IMAGE == "") binding.imgTourn.visibility =
                                        View.GONE
                                    else {
                                        binding.imgTourn.visibility = View.VISIBLE
                                        Utils.loadImage(
                                            binding.imgTourn,
                                            streamData.TOURNAMENT_IMAGE
                                        )
                                    }
                                }
                            }
                            // The control is shown either way. A missing key also calls
                            // activateStreaming, which contacts the server only when myStreamId is
                            // non-zero.
                            if (myStreamKey != null && myStreamKey != "") {
                                binding.layoutStartStop.visibility = View.VISIBLE
                            } else {
                                binding.layoutStartStop.visibility = View.VISIBLE
                                activateStreaming()
                            }
                        }
                    }
                }

                is Resource.Error -> {
                }

                is Resource.Loading -> {

                }

                else -> {}
            }
        }
    }

    private fun handleClickEvents() {
        // Chooses between muting and unmuting from the encoder's isAudioMuted state and swaps the
        // icon to match. Before the camera exists, the tap does nothing.
        binding.imgMute.setOnClickListener {
            try {
                rtmpCamera2?.let {
                    if (!it.isAudioMuted) {
                        binding.imgMute.setImageDrawable(
                            ContextCompat.getDrawable(
                                DataStoreUtil.context,
                                R.drawable.ic_microphone_off
                            )
                        )
                        it.disableAudio()
                    } else {
                        binding.imgMute.setImageDrawable(
                            ContextCompat.getDrawable(
                                DataStoreUtil.context,
                                R.drawable.ic_microphone
                            )
                        )
                        it.enableAudio()
                    }
                }
            } catch (e: Exception) {
                Log.e("error =", e.toString())
            }
        }
        binding.layoutStartStop.setOnClickListener {
            // With a key, checkMatchCompletion lets the server reply decide whether to start or
            // stop. Without one, the activation dialog opens, and the stream data is re-requested
            // on alternate presses.
            if (myStreamKey != null && myStreamKey != "")
                checkMatchCompletion()
            else {
                if (!isAlreadyRefreshed)
                    updateUI()
                isAlreadyRefreshed = !isAlreadyRefreshed
                alertStreamActivation()
            }
        }
        binding.imgSettings.setOnClickListener {
            ConfigStreamingFragment().show(supportFragmentManager, "streaming-config")
        }
        binding.switchScore.setOnClickListener {
            // The score WebView's visibility holds the switch state, and the thumb and track
            // drawables are set by hand to match it.
            if (binding.webView.visibility == View.VISIBLE) {
                binding.webView.visibility = View.GONE
                binding.switchScore.setThumbResource(R.drawable.switch_thumb_off)
                binding.switchScore.setTrackResource(R.drawable.switch_track_off)
            } else {
                binding.webView.visibility = View.VISIBLE
                binding.switchScore.setThumbResource(R.drawable.switch_thumb_on)
                binding.switchScore.setTrackResource(R.drawable.switch_track_on)
            }
        }
        binding.refresh.setOnClickListener {
            // WebStorage and CookieManager clearing applies app-wide, so webView2 loses its
            // storage and cookies too. The icon then spins once over one second.
            clearWebCache()
            binding.webView.reload()
            val animation = RotateAnimation(
                0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            animation.duration = 1000L
            animation.interpolator = LinearInterpolator()
            binding.refresh.startAnimation(animation)
        }
        binding.btnFullscore.setOnClickListener {
            // Reloads the full score page with the match id appended; with no configured URL, the
            // second WebView is hidden instead.
            if (viewModel.fullscoreWebUrl != "")
                binding.webView2.loadUrl(viewModel.fullscoreWebUrl + "" + matchId)
            else
                binding.webView2.visibility = View.GONE
        }
    }

    private fun clearWebCache() {
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)
        // removeAllCookies is given no callback, and flush then writes the cookie store to
        // persistent storage.
        CookieManager.getInstance().flush()
        binding.webView.clearCache(true)
        binding.webView.clearFormData()
        binding.webView.clearHistory()
        binding.webView.clearSslPreferences();
    }

    /**
     * Sends the device key, match id and the STREAMER role to the server. It runs on every
     * qualifying battery broadcast, so repeated broadcasts each send another notice.
     */
    fun sendToMatchAdmin() {
        val subActionObj = JSONObject()
        try {
            subActionObj.put("DEVICE_KEY", viewModel.deviceKey)
            subActionObj.put("MATCH_ID", matchId)
            subActionObj.put("USER_TYPE", "STREAMER")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val subActionStr = subActionObj.toString()
        val hashMap = HashMap<String, String>()
        hashMap["mod"] = "Match"
        hashMap["actionType"] = "send-battery-reamainder-notification-to-admin"
        hashMap["subAction"] = subActionStr
        viewModel.makeApi(hashMap)
    }

    /**
     * playVideo hides the settings button while streaming, and stopStreaming calls this to show it
     * again. With showConfigButton fixed at "true", the button is always made visible.
     */
    private fun updateConfigButton() {
        val showConfigButton = "true"
        if ("true".equals(showConfigButton, ignoreCase = true)) {
            binding.imgSettings.visibility = View.VISIBLE
        } else {
            binding.imgSettings.visibility = View.GONE
        }
    }

    /**
     * Single-finger gestures only log on lift, while two or more fingers on ACTION_MOVE pass the
     * event to setZoom. Every event is then offered to the sprite controller, and returning true
     * keeps the rest of the gesture coming to this view.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.pointerCount) {
            1 -> if (motionEvent.action == MotionEvent.ACTION_UP)
                Log.e("Stop", "Zoom")

            else -> {
                val action = motionEvent.action
                if (action == MotionEvent.ACTION_MOVE) {
                    try {
                        // rtmpCamera2 is null until the camera is set up; the resulting exception
                        // is caught and logged.
                        rtmpCamera2!!.setZoom(motionEvent)
                    } catch (e: Exception) {
                        Log.e("error =", e.toString())
                    }
                }
            }
        }
        if (spriteGestureController.spriteTouched(view, motionEvent)) {
            spriteGestureController.moveSprite(view, motionEvent)
            spriteGestureController.scaleSprite(motionEvent)
        }
        return true
    }

    private fun initStreamCamera() {
        // addScoreCard reads rtmpCamera2 and its glInterface, so it must follow initRtmp. If that
        // is null, the filter is skipped without error.
        initRtmp()
        addScoreCard()
    }

    private fun initRtmp() {
        try {
            // The surface view is both the preview target and the touch source, and this activity
            // receives connection and surface callbacks.
            rtmpCamera2 = RtmpCamera2(binding.surfaceView, this)
            binding.surfaceView.holder.addCallback(this)
            binding.surfaceView.setOnTouchListener(this)
            rtmpCamera2?.enableAudio()
            rtmpCamera2?.startPreview()
        } catch (e: Exception) {
            Log.e("error =", e.toString())
        }
    }

    private fun addScoreCard() {
        // Renders the layoutScore view into the camera frames, so the score overlay becomes part
        // of the broadcast video.
        val androidViewFilterRender = AndroidViewFilterRender()
        androidViewFilterRender.setView(binding.layoutScore)
        try {
            rtmpCamera2?.glInterface?.setFilter(androidViewFilterRender)
        } catch (e: Exception) {
            Log.e("error =", e.toString())
        }
    }

    /**
     * Loads scoreWebUrl with the match id appended. JavaScript, DOM storage and file-URL universal
     * access are enabled, and the page is drawn on a transparent background.
     */
    private fun initWebView() {
        val webSettings: WebSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.allowUniversalAccessFromFileURLs = true
        webSettings.domStorageEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        binding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        binding.webView.isScrollbarFadingEnabled = true
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        binding.webView.webViewClient = object : WebViewClient() {
            // Every navigation is loaded back into this same WebView. A navigation that arrives
            // before the previous page finished sets redirect.
            override fun shouldOverrideUrlLoading(
                webView: WebView, request: WebResourceRequest
            ): Boolean {
                if (!loadingFinished) {
                    redirect = true
                }
                loadingFinished = false
                binding.webView.loadUrl(request.url.toString())
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                loadingFinished = false
            }

            // A finish that follows a redirect only clears redirect, so loadingFinished turns true
            // only at the end of a redirect chain.
            override fun onPageFinished(view: WebView, url: String) {
                if (!redirect) {
                    loadingFinished = true
                } else {
                    redirect = false
                }
            }
        }
        binding.webView.loadUrl(viewModel.scoreWebUrl + "" + matchId)
        binding.webView.requestFocus()
    }

    /**
     * Uses the same settings as the score view but with a plain WebViewClient. The full-score
     * button starts hidden, and the page loads only when fullscoreWebUrl is non-empty.
     */
    private fun initWebView2() {
        val webSettings: WebSettings = binding.webView2.settings
        webSettings.allowUniversalAccessFromFileURLs = true
        webSettings.domStorageEnabled = true
        binding.webView2.webChromeClient = WebChromeClient()
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        binding.webView2.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        webSettings.useWideViewPort = true
        binding.webView2.isScrollbarFadingEnabled = true
        binding.webView2.setBackgroundColor(Color.TRANSPARENT)
        binding.webView2.webViewClient = WebViewClient()
        binding.btnFullscore.visibility = View.GONE
        if (viewModel.fullscoreWebUrl != "") {
            binding.webView2.loadUrl(viewModel.fullscoreWebUrl + "" + matchId)
            binding.webView2.requestFocus()
        }
    }

    private fun requestPermission() {
        // Runtime permission requests exist only from API 23; below that, nothing is requested
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA
                ), PERMISSIONS_REQUEST_CODE
            )
        }
    }

    /**
     * Grant results follow the request order: index 0 is RECORD_AUDIO and index 1 is CAMERA.
     * Camera setup runs at once, without the 3000 ms delay used in onCreate, and only if both were
     * granted; otherwise no preview is built.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            if (grantResults.isNotEmpty()) {
                var audioGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                if (grantResults.size > 1) {
                    val cameraGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED
                    if (audioGranted && cameraGranted) {
                        initStreamCamera()
                    }
                }
            }
        }
    }

    private fun checkPermission(): Boolean {
        val recordAudio = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
        val camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        // Both audio and camera must be granted; if either is missing, onCreate requests both.
        return recordAudio == PackageManager.PERMISSION_GRANTED && camera == PackageManager.PERMISSION_GRANTED
    }

    /**
     * These RTMP callbacks wrap their UI work in runOnUiThread, so toasts and stopStreaming run on
     * the main thread.
     */
    override fun onConnectionSuccessRtmp() {
        runOnUiThread { showToast("Streaming Started!!") }
    }

    private fun showToast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    override fun onConnectionFailedRtmp(reason: String) {
        runOnUiThread {
            showToast("Connection failed. $reason")
            // A failed connection also resets the button, the timer, the server status and the
            // settings button through stopStreaming.
            stopStreaming()
        }
    }

    override fun onDisconnectRtmp() {
        runOnUiThread { showToast("Streaming Stopped") }
    }

    override fun onAuthErrorRtmp() {
        runOnUiThread { showToast("Auth error") }
    }

    override fun onAuthSuccessRtmp() {
        runOnUiThread { showToast("Auth success") }
    }

    override fun onNewBitrateRtmp(bitrate: Long) {}

    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {}

    /**
     * Restarts the preview whenever the surface changes; the format and size arguments are not
     * used.
     */
    override fun surfaceChanged(surfaceHolder: SurfaceHolder, i: Int, i1: Int, i2: Int) {
        try {
            rtmpCamera2?.startPreview()
        } catch (e: Exception) {
            Log.e("error =", e.toString())
        }
    }

    /**
     * A live stream is stopped first, so the server is told STOPED and the timer ends before the
     * preview is released.
     */
    override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
        try {
            if (rtmpCamera2 != null) {
                if (rtmpCamera2!!.isStreaming) {
                    stopStreaming()
                }
                rtmpCamera2!!.stopPreview()
            }
        } catch (e: Exception) {
            Log.e("error =", e.toString())
        }
    }

    override fun onPause() {
        super.onPause()
        // Unregistered only when the activity is finishing or being recreated. Any other pause
        // keeps battery notifications flowing while in the background.
        if ((isFinishing || isChangingConfigurations) && batteryLevelReceiver != null) {
            LocalBroadcastManager.getInstance(this@LiveStreamActivity)
                .unregisterReceiver(batteryLevelReceiver!!)
        }
    }

    /**
     * Reads encoder settings from preferences. Defaults are 24 fps, 1200*1024 = 1,228,800 bps
     * video, 64,000 bps audio at 44100 Hz stereo, no echo canceler or noise suppressor, and the
     * stored resolution. Audio is prepared only if video succeeded, and both must return true.
     */
    private fun prepareEncoders(): Boolean {
        try {
            getScreenSize()
            val rotation: Int = CameraHelper.getCameraOrientation(this)
            val fps = pref.getInt("sp_fps", 24)
            val bitrate = pref.getInt("sp_video_bitrate", 1200 * 1024)
            val hwRotation = pref.getBoolean("sp_hw_rotation", false)
            val audioBitrate = pref.getInt("sp_audio_bitrate", 64 * 1000)
            val audioSampleRate = pref.getInt("sp_sample_rate", 44100)
            val isStereo = pref.getBoolean("sp_is_stereo", true)
            val aec = pref.getBoolean("sp_echo_canceler", false)
            val ns = pref.getBoolean("sp_noise_suppressor", false)
            return rtmpCamera2!!.prepareVideo(
                screenWidth,
                screenHeight,
                fps,
                bitrate,
                hwRotation,
                rotation
            )
                    && rtmpCamera2!!.prepareAudio(
                audioBitrate,
                audioSampleRate,
                isStereo,
                aec,
                ns
            )
        } catch (e: Exception) {
            // On any exception, this falls back to the parameterless prepare calls, with audio
            // prepared first this time.
            return if (rtmpCamera2!!.prepareAudio() && rtmpCamera2!!.prepareVideo()) {
                true
            } else false
        }
    }

    /**
     * Sends the device key and match id. The xscMatchStatus observer handles the reply, which
     * either toggles the stream through playVideo or closes the screen.
     */
    private fun checkMatchCompletion() {
        val subActionObj = JSONObject()
        try {
            subActionObj.put("DEVICE_KEY", viewModel.deviceKey)
            subActionObj.put("MATCH_ID", matchId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val subActionStr = subActionObj.toString()
        val hashMap = HashMap<String, String>()
        hashMap["mod"] = "MatchLiveStream"
        hashMap["actionType"] = "Check-match-completed"
        hashMap["subAction"] = subActionStr
        viewModel.getMatchStatusApi(hashMap)

    }

    /**
     * Acts as a toggle: an idle camera prepares its encoders and starts, while a streaming one is
     * stopped. Starting needs a non-empty key, and the URL is rtmpBaseUrl followed by the key.
     * With no key, the encoders are prepared but nothing starts.
     */
    private fun playVideo() {
        try {
            if (rtmpCamera2 != null) {
                if (!rtmpCamera2!!.isStreaming) {
                    if (prepareEncoders()) {
                        if (myStreamKey != null && myStreamKey != "") {
                            binding.imgStartStop.setImageResource(R.drawable.ic_stop_new)
                            rtmpCamera2!!.startStream(viewModel.rtmpBaseUrl + "" + myStreamKey)
                            // Example: a session that stopped at 90,000 ms and restarts at uptime
                            // 500,000 gives startTime 410,000, so the first tick shows 01:30.
                            startTime = SystemClock.uptimeMillis() - updatedTime;
                            // A 0 ms delay runs the first timer tick on the next pass of the main
                            // loop.
                            customHandler.postDelayed(updateTimerThread, 0);
                            updateStreamStatus("STARTED")
                            binding.imgSettings.visibility = View.GONE
                        }
                    } else {
                        showToast("Error preparing stream, This device cant do it")
                    }
                } else {
                    stopStreaming()
                }
            }
        } catch (e: Exception) {
            Toast.makeText(applicationContext, "er $e", Toast.LENGTH_LONG).show()
        }
    }

    private fun stopStreaming() {
        // All steps share one try, so if stopStream throws, the icon, status, timer and settings
        // updates that follow are skipped.
        try {
            rtmpCamera2?.stopStream()
            binding.imgStartStop.setImageResource(R.drawable.ic_play_new)
            updateStreamStatus("STOPED")
            customHandler.removeCallbacks(updateTimerThread)
            updateConfigButton()
        } catch (e: Exception) {
            Log.e("error =", e.toString())
        }
    }

    /**
     * Requests the match's stream data with the device key, match id and user id; the
     * xscStreamData observer then sets myStreamKey and myStreamId.
     */
    private fun updateUI() {
        var subActionStr = ""
        try {
            val subActionObj = JSONObject()
            subActionObj.put("DEVICE_KEY", viewModel.deviceKey)
            subActionObj.put("MATCH_ID", matchId)
            subActionObj.put("USER_ID", viewModel.userId)
            subActionStr = subActionObj.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val hashMap = HashMap<String, String>()
        hashMap["mod"] = "MatchLiveStream"
        hashMap["actionType"] = "get-match-streamurl"
        hashMap["subAction"] = subActionStr
        viewModel.getStreamDataApi(hashMap)
    }

    /**
     * Sends nothing until stream data supplies a non-zero id. The status string goes both into the
     * JSON and to getStreamStatusApi.
     */
    private fun updateStreamStatus(status: String) {
        if (myStreamId != 0) {
            val subActionObj = JSONObject()
            try {
                subActionObj.put("DEVICE_KEY", viewModel.deviceKey)
                subActionObj.put("MATCH_ID", matchId)
                subActionObj.put("STREAM_ID", myStreamId)
                subActionObj.put("STREAMING_STATUS", status)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val subActionStr = subActionObj.toString()
            val hashMap = HashMap<String, String>()
            hashMap["mod"] = "MatchLiveStream"
            hashMap["actionType"] = "update-live-streaming"
            hashMap["subAction"] = subActionStr
            viewModel.getStreamStatusApi(hashMap, status)
        }
    }

    /**
     * Bound to the main looper, so updateTimerThread can write txtTimer directly.
     */
    private val customHandler = Handler(Looper.getMainLooper())

    // Shows the elapsed streaming time as mm:ss and reschedules itself
    private val updateTimerThread: Runnable = object : Runnable {
        override fun run() {
            updatedTime = SystemClock.uptimeMillis() - startTime
            // Example: updatedTime 125,400 ms gives 125 seconds, which is 2 minutes with 5 seconds
            // left, shown as 02:05.
            val seconds = (updatedTime / 1000).toInt()
            val minutes = seconds / 60
            binding.txtTimer.text = String.format(
                "%02d",
                minutes
            ) + ":" + String.format("%02d", seconds % 60)
            customHandler.postDelayed(this, 0)
        }
    }

    /**
     * Without a stream id, the Cancel button also calls updateStreamStatus("COMPLETED"), which
     * sends nothing because the id is 0. With an id, the negative button reports COMPLETED and
     * stays on screen, and the xscStreamStatus observer finishes the activity on a "COMPLETED"
     * reply. The positive button always leaves without sending any status.
     */
    override fun onBackPressed() {
        val builder = AlertDialog.Builder(this)
        val message: String
        val btnNo: String
        val btnYes: String
        if (myStreamId == 0) {
            message = "Are you want to leave the Live Stream?"
            btnNo = "Cancel"
            btnYes = "Yes"
        } else {
            message = "Are you want to completed the Live Stream?"
            btnNo = "Complete Stream"
            btnYes = "Pause & Continue Later"
        }
        builder.setMessage(message)
        builder.setNegativeButton(btnNo) { dialog, which ->
            updateStreamStatus("COMPLETED")
            dialog.dismiss()
        }
        builder.setPositiveButton(btnYes) { dialog, which ->
            dialog.dismiss()
            super.onBackPressed()
        }
        builder.show()
    }

    /**
     * A stored 0 for either dimension triggers probing. The probe saves a pair and calls back here
     * once to load it.
     */
    private fun getScreenSize() {
        screenWidth = pref.getInt("sp_resol_width", 0)
        screenHeight = pref.getInt("sp_resol_height", 0)
        if (screenWidth == 0 || screenHeight == 0) {
            setDefaultResolution()
        }
    }

    /**
     * Called when stream data has no key. It notifies the server, after a long toast, only when
     * myStreamId is non-zero.
     */
    private fun activateStreaming() {
        val subActionObj = JSONObject()
        try {
            subActionObj.put("DEVICE_KEY", viewModel.deviceKey)
            subActionObj.put("MATCH_ID", matchId)
            subActionObj.put("STREAM_ID", myStreamId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val subActionStr = subActionObj.toString()
        if (myStreamId != 0) {
            Toast.makeText(
                this,
                "Please wait while we activating your stream!!", Toast.LENGTH_LONG
            ).show()
            val hashMap = HashMap<String, String>()
            hashMap["mod"] = "MatchLiveStream"
            hashMap["actionType"] = "notify-crs"
            hashMap["subAction"] = subActionStr
            viewModel.makeApi(hashMap)
        }
    }

    /**
     * Close ends the activity, and Call opens the dialer with a tel: URI built from cse_mobile.
     * The placeholders in the message are replaced before it is shown.
     */
    private fun alertStreamActivation() {
        val builder = AlertDialog.Builder(this)
        val msg = "To activate YouTube live streaming for your match, please call us at CSE_MOBILE or whatsapp to CSE_WHATSAPP"
            .replace("CSE_MOBILE", "").replace("CSE_WHATSAPP", "")
        builder.setMessage(msg)
        builder.setNegativeButton("Close") { dialog, which ->
            dialog.dismiss()
            finish()
        }
        builder.setPositiveButton("Call") { dialog, which ->
            val cse_mobile = ""
            val intent = Intent(Intent.ACTION_DIAL)
            intent.setData(Uri.parse("tel:$cse_mobile"))
            startActivity(intent)
            dialog.dismiss()
        }
        builder.show()
    }

    private fun setDefaultResolution() {
        // A failure while probing the camera is printed and leaves both preference values
        // unchanged.
        try {
            val camera2ApiManager = Camera2ApiManager(this)
            val cameraResolutions: Array<Size> = camera2ApiManager.cameraResolutionsBack
            findOptimalResolution(cameraResolutions)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Picks a back-camera size with height 720. An exact 1280x720 ends the search; otherwise the
     * last 720-high size at least 1000 wide is kept. Example: [1920x1080, 1024x720, 1280x720]
     * picks index 2, and [1080x720, 1024x720] picks 1024x720.
     */
    private fun findOptimalResolution(cameraResolutions: Array<Size>) {
        var currReso = -1
        val len = cameraResolutions.size
        for (i in 0 until len) {
            val size = cameraResolutions[i]
            if (size.height == 720 && size.width >= 1000) {
                currReso = i
            }
            if (720 == size.height && 1280 == size.width) {
                currReso = i
                break
            }
        }
        var sizeHeight: Int
        var sizeWidth: Int
        val displayMetrics = this.resources.displayMetrics
        sizeHeight = displayMetrics.heightPixels
        sizeWidth = displayMetrics.widthPixels
        // With no match, the display's pixel size is stored instead.
        if (currReso >= 0) {
            val size = cameraResolutions[currReso]
            sizeWidth = size.width
            sizeHeight = size.height
        }
        val editor = pref.edit()
        editor.putInt("sp_resol_width", sizeWidth)
        editor.putInt("sp_resol_height", sizeHeight)
        editor.apply()
        // Reloads the saved pair into screenWidth and screenHeight; a non-zero pair stops
        // getScreenSize from probing again.
        getScreenSize()
    }

    companion object {
        /**
         * onRequestPermissionsResult acts only on this code; results for other codes go only to
         * super.
         */
        private const val PERMISSIONS_REQUEST_CODE = 101
    }
}
