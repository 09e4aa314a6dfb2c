package com.brinerio.cricdost.utils

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.net.URL
import java.util.concurrent.Executors

/**
 * Helpers shared by the screens: image loading, messages, dates and the intents that open other
 * screens.
 */
class Utils {
    companion object {

        private val imageLoader = Executors.newFixedThreadPool(2)

        const val currencySymbol = "₹"

        /** Invite links end with the user's referral code. */
        val referralUrl = Constants.CD_WEB_URL + "invite/"

        @JvmStatic
        fun showToast(context: Context?, message: String?) {
            if (context != null && !message.isNullOrEmpty())
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun showSnackBar(view: View, message: String?) {
            if (!message.isNullOrEmpty()) Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun loadImage(view: ImageView, resource: Int) {
            view.setImageResource(resource)
        }

        /** The picture that a picked image's uri names (a file or content of this device). */
        @JvmStatic
        fun loadImage(imageView: ImageView, uri: Uri?) {
            imageView.setImageBitmap(uri?.let { u ->
                try {
                    imageView.context.contentResolver.openInputStream(u)?.use { BitmapFactory.decodeStream(it) }
                } catch (e: Exception) {
                    null
                }
            })
        }

        @JvmStatic
        fun loadImage(imageView: ImageView, url: String?) {
            loadImage(imageView, url, 0)
        }

        /**
         * Shows the placeholder at once, then the picture at url once it is fetched off the main
         * thread; a url that fails to load leaves the placeholder.
         */
        @JvmStatic
        fun loadImage(view: ImageView, url: String?, defaultResource: Int) {
            val imageView = view
            if (defaultResource != 0) imageView.setImageResource(defaultResource)
            if (url.isNullOrEmpty()) {
                imageView.tag = null
                return
            }
            imageView.tag = url
            val main = Handler(Looper.getMainLooper())
            imageLoader.execute {
                val bitmap = try {
                    URL(url).openStream().use { BitmapFactory.decodeStream(it) }
                } catch (e: Exception) {
                    null
                }
                if (bitmap != null) main.post { if (imageView.tag == url) imageView.setImageBitmap(bitmap) }
            }
        }

        /** Formats a time in seconds since the epoch as a local date. */
        @JvmStatic
        fun convertSecondToLocalDate(seconds: Long): String = convertMillisToLocalDate(seconds * 1000)

        @JvmStatic
        fun convertMillisToLocalDate(millis: Long): String = DateTimeUtils.getLocalDateFormat(millis)

        /** Opens the match screen, on defaultPage's tab when it names one. */
        @JvmStatic
        fun openMatchDetails(context: Context, matchId: Int, defaultPage: String) {
            val intent = Intent().setClassName(context, Constants.MATCH_DETAILS_ACTIVITY)
            intent.putExtra(Constants.ARG_MATCH_ID, matchId)
            intent.putExtra(Constants.DEFAULT_TAB, defaultPage)
            context.startActivity(intent)
        }

        /** The form fields that every request carries besides mod, actionType and subAction. */
        @JvmStatic
        fun getApiParams(): MutableMap<String, String> = mutableMapOf(
            "app" to "CricDost", "subMod" to "", "otherAction" to "", "appSession" to ""
        )

        /** Opens a WhatsApp chat with support, on the number the remote config stored. */
        @JvmStatic
        fun openSupportChat(context: Context) {
            MainScope().launch {
                val number = PrefUtils.getSupportWhatsapp(Constants.DEFAULT_WHATSAPP_SUPPORT)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + number.filter { it.isDigit() }))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }

        /** The fields every request carries, with the caller's own (mod, actionType, subAction). */
        @JvmStatic
        fun getRequestMap(map: Map<String, String?>): MutableMap<String, String> =
            getApiParams().apply { map.forEach { (key, value) -> if (value != null) put(key, value) } }

        @JvmStatic
        fun isDarkThemeOn(context: Context): Boolean =
            (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        suspend fun setLoggedIn(loggedIn: Boolean) {
            DataStoreUtil.saveData("IS_LOGGED_IN", loggedIn)
        }

        /** Text as it is sent: characters outside ASCII (emoji, other scripts) as \\uXXXX escapes. */
        @JvmStatic
        fun encodeEmoji(text: String?): String? = text?.let {
            buildString { it.forEach { c -> if (c.code < 128) append(c) else append("\\u%04x".format(c.code)) } }
        }

        @JvmStatic
        fun decodeEmoji(text: String?): String =
            Regex("\\\\u([0-9a-fA-F]{4})").replace(text ?: "") { it.groupValues[1].toInt(16).toChar().toString() }

        @JvmName("encodeEmojiOf")
        fun String.encodeEmoji(): String? = encodeEmoji(this)

        @JvmName("decodeEmojiOf")
        fun String.decodeEmoji(): String = decodeEmoji(this)

        @JvmStatic
        fun capitalizeFirstLetter(text: String?): String = text?.replaceFirstChar { it.uppercase() } ?: ""

        /** A link as it can be opened: a bare address gets the https scheme. */
        @JvmStatic
        fun generateValidUrl(url: String): String =
            if (url.startsWith("http://") || url.startsWith("https://")) url else "https://$url"

        /** The file-system path of a picked file's Uri, or null when it has none. */
        @JvmStatic
        fun getPathFromUri(context: Context, uri: Uri): String? =
            try { com.brinerio.cricdost.cricspace.getMediaPath(context, uri) } catch (e: Exception) { null }

        /** Shows a video's first frame, fetched off the main thread; the placeholder stays until then. */
        @JvmStatic
        fun loadImageFromVideo(imageView: ImageView, url: String, placeholder: Int) {
            if (placeholder != 0) imageView.setImageResource(placeholder)
            imageView.tag = url
            val main = Handler(Looper.getMainLooper())
            imageLoader.execute {
                val frame = try {
                    android.media.MediaMetadataRetriever().run {
                        try {
                            setDataSource(url, HashMap())
                            getFrameAtTime(0)
                        } finally {
                            release()
                        }
                    }
                } catch (e: Exception) {
                    null
                }
                if (frame != null) main.post { if (imageView.tag == url) imageView.setImageBitmap(frame) }
            }
        }

        /** Opens the app's notifications screen. */
        @JvmStatic
        fun openAppNotifications(context: Context) {
            context.startActivity(Intent().setClassName(context, Constants.NOTIFICATION_ACTIVITY))
        }

        /** The currency that prices and payments are in, the one of currencySymbol. */
        const val currency = "INR"

        @JvmStatic
        fun getCurrencySymbol(): String = currencySymbol
        /** Opens a team's profile. */
        @JvmStatic
        fun openTeamDetails(context: Context, teamId: Int) {
            val intent = Intent().setClassName(context, Constants.TEAM_DETAILS_ACTIVITY)
            intent.putExtra(Constants.ARG_TEAM_ID, teamId)
            context.startActivity(intent)
        }

        /** Opens a player's profile. */
        @JvmStatic
        fun openPlayerDetails(context: Context, userId: String) {
            val intent = Intent().setClassName(context, Constants.PLAYER_DETAILS_ACTIVITY)
            intent.putExtra(Constants.ARG_USER_ID, userId)
            context.startActivity(intent)
        }

        /** Dials the support number (the one that the support chat opens). */
        @JvmStatic
        fun callSupport(context: Context) {
            MainScope().launch {
                val number = PrefUtils.getSupportWhatsapp(Constants.DEFAULT_WHATSAPP_SUPPORT)
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.filter { it.isDigit() || it == '+' }))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }

        @JvmStatic
        fun getCurrentDateTime(): java.util.Date = java.util.Date()

        /** Puts text on the clipboard and says so. */
        @JvmStatic
        fun copyToClipBoard(text: String) {
            val context = DataStoreUtil.context
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText("url", text))
            showToast(context, "Copied")
        }
        /** A time of day (hour 0-23) as the match screens show it, e.g. "07:05 PM". */
        @JvmStatic
        fun get12HourFormatTime(hour: Int, minute: Int): String =
            String.format(java.util.Locale.US, "%02d:%02d %s", if (hour % 12 == 0) 12 else hour % 12, minute, if (hour < 12) "AM" else "PM")
        /** A text field of a multipart post. */
        @JvmStatic
        fun createPartFromString(text: String): okhttp3.RequestBody =
            text.toRequestBody(okhttp3.MultipartBody.FORM)

        /** The picked image behind fileUri as the multipart file partName. */
        @JvmStatic
        fun prepareFilePart(partName: String, fileUri: Uri): okhttp3.MultipartBody.Part {
            val resolver = DataStoreUtil.context.contentResolver
            val bytes = resolver.openInputStream(fileUri)!!.use { it.readBytes() }
            return okhttp3.MultipartBody.Part.createFormData(partName,
                fileUri.lastPathSegment ?: partName,
                bytes.toRequestBody((resolver.getType(fileUri) ?: "image/jpeg").toMediaTypeOrNull()))
        }

        /** A time in seconds since 1970 as a local time of day, "hh:mm a" unless told. */
        @JvmStatic
        fun convertToLocalTime(seconds: Long, pattern: String = "hh:mm a"): String =
            java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(java.util.Date(seconds * 1000))

        @JvmName("loadImageInto")
        fun ImageView.loadImage(uri: Uri?) = loadImage(this, uri)
    }
}
