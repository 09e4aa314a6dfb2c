/*
 * Hosts the Pix camera and gallery picker and returns the chosen media to the caller as an
 * activity result. onCreate reads count, pre-selected URIs, crop type and mode from the launching
 * intent into fields. Once the window is attached, those fields become Pix options, and the Pix
 * callback either hands the first item to UCrop or returns the whole list. A finished crop comes
 * back through onActivityResult as a single URI, and each exit path ends in removeCallBack, which
 * signals PixBus and finishes.
 */
package com.brinerio.cricdost.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.yalantis.ucrop.UCrop
import io.ak1.pix.helpers.PixBus
import io.ak1.pix.helpers.PixEventCallback
import io.ak1.pix.helpers.addPixToActivity
import io.ak1.pix.models.Flash
import io.ak1.pix.models.Mode
import io.ak1.pix.models.Options
import io.ak1.pix.models.Ratio
import java.io.File

class ImagePickActivity : AppCompatActivity() {
    /**
     * Crop type code from ImagePickerConst; any value other than cropTypeNone enables cropping.
     */
    private var cType: Int = ImagePickerConst.cropTypeNone
    private var picCount = 1
    private var selectedUrlList: ArrayList<Uri> = arrayListOf()
    private var mediaMode: Mode = Mode.Picture
    /**
     * Raw mode string from the intent, echoed back under ImagePickerConst.mode with every result,
     * while mediaMode holds the Pix enum derived from it.
     */
    private var mediaType: String = "IMAGE"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_pick)
        val inboundIntent = intent
        //Get picture count from intent
        if (inboundIntent.hasExtra(ImagePickerConst.count)) {
            picCount = inboundIntent.getIntExtra(ImagePickerConst.count, 1)
        }
        //Get pre selected picture urls
        if (inboundIntent.hasExtra(ImagePickerConst.preSelectedUrls)) {
            selectedUrlList =
                inboundIntent.getParcelableArrayListExtra(ImagePickerConst.preSelectedUrls)!!
        }
        //Get crop type from intent
        if (inboundIntent.hasExtra(ImagePickerConst.cropType)) {
            cType = inboundIntent.getIntExtra(ImagePickerConst.cropType, ImagePickerConst.cropTypeNone)
        }
        //Get mode type from intent
        if (inboundIntent.hasExtra(ImagePickerConst.mode)) {
            // A null extra value becomes the text "null" through toString, and that text matches
            // no branch below.
            mediaType = inboundIntent.getStringExtra(ImagePickerConst.mode).toString()
        }
        // Matching is exact, so an unrecognised string leaves mediaMode at its Picture default.
        when (mediaType) {
            ImagePickerConst.modePicture -> {
                mediaMode = Mode.Picture
            }
            ImagePickerConst.modeVideo -> {
                mediaMode = Mode.Video
            }
            ImagePickerConst.modeAll -> {
                mediaMode = Mode.All
            }
        }
    }

    /**
     * Starts the picker only after onCreate has filled in the option fields.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        showCamera()
    }

    /**Display camera to pick image or video*/
    private fun showCamera() {
        val options = Options().apply {
            ratio = Ratio.RATIO_AUTO                                      //Image/Video capture ratio
            count = picCount                                              //Number of images to restrict selection count
            spanCount = 4                                                 //Span count for gallery
            path = "CricDost/Media"                                       //Custom Path For media Storage
            isFrontFacing = false                                         //Front Facing camera on start
            videoDurationLimitInSeconds = 60                              //Duration for video recording
            mode = mediaMode                                           //Option to select only pictures or videos or both
            flash = Flash.Auto                                            //Option to select flash type
            preSelectedUrls = selectedUrlList                             //Pre selected Image Urls
        }
        addPixToActivity(
            this, R.id.container, options
        ) {
            // Statuses other than SUCCESS and BACK_PRESSED are ignored, and the picker stays open.
            when (it.status) {
                PixEventCallback.Status.SUCCESS -> {
                    //If crop is active, crop the first picture
                    if (cType != ImagePickerConst.cropTypeNone && it.data.size <= 1 || ImagePickerConst.mode == ImagePickerConst.modePicture) {
                        if (it.data.isNotEmpty()) cropImage(it.data[0], cType)
                        else removeCallBack()
                    }
                    //else return with data
                    else {
                        // Several picks, or any pick with cropping off, return all URIs unchanged
                        // under pictureArrayList together with the mode string.
                        val intent = Intent()
                        intent.putParcelableArrayListExtra(
                            ImagePickerConst.pictureArrayList,
                            ArrayList(it.data)
                        )
                        intent.putExtra(ImagePickerConst.mode, mediaType)
                        setResult(Activity.RESULT_OK, intent)
                        removeCallBack()
                    }
                }

                PixEventCallback.Status.BACK_PRESSED -> {
                    //On back pressed
                    removeCallBack()
                }
            }
        }
    }

    /**
     * Crop image
     *
     * @param sourceUri sourceUri
     * @param cType crop image type
     */
    private fun cropImage(sourceUri: Uri?, cType: Int) {
        if (sourceUri != null) {
            // The crop is written to a fixed cache file, image.jpg for square and banner.jpg
            // otherwise, so each crop of the same type overwrites the one before it.
            var destinationUri = Uri.fromFile(
                File(
                    cacheDir,
                    if (cType == ImagePickerConst.cropTypeSquare) "image.jpg" else "banner.jpg"
                )
            )

            // Compression quality 80 with the bottom controls hidden. cropTypeSquare gets a 1:1
            // ratio, and every other type gets 2:1, so cropTypeRect yields an image twice as wide
            // as it is tall.
            val options = UCrop.Options().apply {
                setCompressionQuality(80)
                setToolbarColor(ContextCompat.getColor(this@ImagePickActivity, R.color.colorPrimary))
                setStatusBarColor(ContextCompat.getColor(this@ImagePickActivity, R.color.colorPrimaryDark))
                setToolbarTitle(if (cType == ImagePickerConst.cropTypeSquare) "Square Crop" else "Crop")
                setHideBottomControls(true)
                if (cType == ImagePickerConst.cropTypeSquare){
                    withAspectRatio(1f, 1f)
                }
                else{
                    withAspectRatio(2f, 1f)
                }
                setShowCropGrid(false)
                setToolbarWidgetColor(Color.WHITE)
                optionBundle.putInt("type", cType)
            }
            options.optionBundle.apply { putInt("type", cType) }

            // UCrop opens its own activity for a result, and the cropped URI returns in
            // onActivityResult under UCrop.REQUEST_CROP.
            UCrop.of(sourceUri, destinationUri)
                .withOptions(options)
                .start(this@ImagePickActivity)
        }
    }

    /**
     * On back pressed event
     */
    override fun onBackPressed() {
        // Skips super because removeCallBack both signals Pix and finishes.
        removeCallBack()
    }

    /**
     * Clear image selection event
     */
    private fun removeCallBack() {
        PixBus.onBackPressedEvent()
        finish()
    }

    /**
     * On activity result
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results that carry data are handled; a cancelled crop leaves this
        // activity open with nothing returned.
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                UCrop.REQUEST_CROP -> {
                    val resultUri = UCrop.getOutput(data)
                    if (resultUri != null) {
                        // A one-element list replaces the picked list, returned under the same key
                        // and mode as uncropped picks.
                        val pickedPictures = listOf(resultUri)
                        val intent = Intent()
                        intent.putParcelableArrayListExtra(
                            ImagePickerConst.pictureArrayList,
                            ArrayList(pickedPictures)
                        )
                        intent.putExtra(ImagePickerConst.mode, mediaType)
                        setResult(Activity.RESULT_OK, intent)
                        removeCallBack()
                    }
                }
            }
        }
    }
}
