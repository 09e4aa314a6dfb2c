/*
 * Stand-in for com.github.dhaval2404:imagepicker (no registry here serves it): the builder that the
 * app calls, and a picker screen that takes an image from the device's gallery, crops it square,
 * scales it down and compresses it as asked, and returns it as a file Uri.
 */
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import java.io.ByteArrayOutputStream
import java.io.File

class ImagePicker {

    companion object {
        const val RESULT_ERROR = 64
        internal const val EXTRA_ERROR = "extra.error"
        internal const val EXTRA_MAX_SIZE_KB = "extra.image_max_size"
        internal const val EXTRA_CROP_SQUARE = "extra.crop_square"
        internal const val EXTRA_MAX_WIDTH = "extra.max_width"
        internal const val EXTRA_MAX_HEIGHT = "extra.max_height"

        fun with(fragment: Fragment) = Builder(fragment)

        fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"
    }

    class Builder(private val fragment: Fragment) {
        private val options = Bundle()

        /** The largest size of the result, in KB. */
        fun compress(maxSizeKb: Int) = apply { options.putLong(EXTRA_MAX_SIZE_KB, maxSizeKb.toLong()) }

        fun cropSquare() = apply { options.putBoolean(EXTRA_CROP_SQUARE, true) }

        fun maxResultSize(width: Int, height: Int) = apply {
            options.putInt(EXTRA_MAX_WIDTH, width)
            options.putInt(EXTRA_MAX_HEIGHT, height)
        }

        /**
         * This stub always opens the gallery at once, whereas the library by default first asks
         * the user to choose between the camera and the gallery.
         */
        fun createIntent(onResult: (Intent) -> Unit) {
            onResult(Intent(fragment.requireContext(), ImagePickerActivity::class.java).putExtras(options))
        }
    }
}

class ImagePickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val picked = data?.data
        if (resultCode != RESULT_OK || picked == null) {
            setResult(RESULT_CANCELED)
        } else {
            try {
                setResult(RESULT_OK, Intent().setData(Uri.fromFile(process(picked))))
            } catch (e: Exception) {
                setResult(ImagePicker.RESULT_ERROR, Intent().putExtra(ImagePicker.EXTRA_ERROR, e.toString()))
            }
        }
        finish()
    }

    private fun process(picked: Uri): File {
        var bitmap = contentResolver.openInputStream(picked).use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalArgumentException("Not an image: $picked")
        // The square here is always the centred one, with no crop screen, unlike the library,
        // which lets the user frame the square in uCrop.
        if (intent.getBooleanExtra(ImagePicker.EXTRA_CROP_SQUARE, false)) {
            val side = minOf(bitmap.width, bitmap.height)
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
        }
        val maxWidth = intent.getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0)
        val maxHeight = intent.getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0)
        if (maxWidth > 0 && maxHeight > 0 && (bitmap.width > maxWidth || bitmap.height > maxHeight)) {
            val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
            bitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        }
        val maxBytes = intent.getLongExtra(ImagePicker.EXTRA_MAX_SIZE_KB, 0) * 1024
        var quality = 100
        var bytes: ByteArray
        do {
            bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()
            quality -= 10
        } while (maxBytes > 0 && bytes.size > maxBytes && quality > 0)
        return File(cacheDir, "IMG_${System.currentTimeMillis()}.jpg").apply { writeBytes(bytes) }
    }
}
