package com.brinerio.matchscoring.scoring

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.fxn.pix.Options
import com.fxn.pix.Pix
import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.scoring.models.MultipartModel
import com.brinerio.matchscoring.scoring.models.ScoreData
import com.brinerio.matchscoring.utils.StorageUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

private const val PERMISSION_REQUEST_CODE = 1235
private const val PIX_REQ_CODE = 1001

class ScoringFragment : Fragment() {

    var matchId = 0
    private var scoreData: ScoreData? = null

    private val multipartModelList: ArrayList<MultipartModel> = ArrayList()

    private var xAxis: String? = null
    private var yAxis: String? = null

    private fun deselectRunViews() {
        //deselect 0
        deselectRun(binding.scoreZero, binding.zeroDot)

        //deselect 1
        deselectRun(binding.scoreOne, binding.textOne)

        //deselect 2
        deselectRun(binding.scoreTwo, binding.textTwo)

        //deselect 3
        deselectRun(binding.scoreThree, binding.textThree)

        //deselect 4
        deselectRun(binding.scoreFour, binding.textFour)

        //deselect 6
        deselectRun(binding.scoreSix, binding.textSix)

        //deselect more
        deselectRun(binding.moreRuns, binding.moreRunsText)
        binding.runsLabel.setTextColor(getResColor(R.color.colorSecondary))
        // The label is reset here because selecting "more runs" may change it.
        binding.moreRunsText.text = "(5/7+)"
    }

    private fun deselectWideNoBallViews() {
        deSelectExtraBall(binding.noBallCard, binding.noBallImg, binding.noBallText) //deselect no-ball
        deSelectExtraBall(binding.wideCard, binding.wideImg, binding.wideText) //deselect wide
    }

    private fun deselectByesViews() {
        deSelectExtraBall(binding.byeCard, binding.byeImg, binding.byeText) //deselect bye
        deSelectExtraBall(binding.legByeCard, binding.legByeImg, binding.legByeText) //deselect leg bye
    }

    private fun selectExtraBall(cardView: CardView, imageView: ImageView, textView: TextView) {
        cardView.setCardBackgroundColor(getResColor(R.color.scoreGreenColor))
        imageView.imageTintList = ColorStateList.valueOf(Color.WHITE)
        textView.setTextColor(getResColor(R.color.white))
    }

    private fun deSelectExtraBall(cardView: CardView, imageView: ImageView, textView: TextView) {
        cardView.setCardBackgroundColor(getResColor(R.color.colorGreyLight))
        imageView.imageTintList = ColorStateList.valueOf(Color.BLACK)
        textView.setTextColor(getResColor(R.color.colorTextDark))
        // Clearing isActivated also resets the card's selection state, not only its colours.
        cardView.isActivated = false
    }

    private fun selectRun(runCard: CardView, runText: TextView) {
        runCard.setCardBackgroundColor(getResColor(R.color.scoreGreenColor))
        runText.setTextColor(getResColor(R.color.white))
    }

    private fun deselectRun(runCard: CardView, runText: TextView) {
        runCard.setCardBackgroundColor(Color.WHITE)
        runText.setTextColor(getResColor(R.color.colorTextDark))
        // Same as for extra balls: the selection state is cleared along with the colours.
        runCard.isActivated = false
    }

    fun showToast(msg: String?) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            super.onActivityResult(requestCode, resultCode, data)
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (requestCode == PIX_REQ_CODE) {
                    // The picker returns a list of file paths. If that list is absent, the single
                    // data URI is used and its file path is left empty.
                    val returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS)
                    if (returnValue != null) {
                        for (fPath in returnValue) {
                            val uri: Uri = Uri.fromFile(File(fPath))
                            getImage(fileUri = uri, mFilePath = fPath)
                        }
                    } else {
                        getImage(fileUri = data.data, mFilePath = "")
                    }
                    // The confirmation pop-up opens even if no image was added.
                    openConfirmationPopUp()
                }
            }
        } catch (e: java.lang.Exception) {
            // Any failure while loading images is shown to the user as a toast, not rethrown.
            showToast(e.toString())
        }
    }

    fun handleWagonWheelData(data: Intent) {
        if (data.getStringExtra("Type") == null || !data.getStringExtra("Type").equals("noAxis")) {
            xAxis = data.getStringExtra("xAxis")
            yAxis = data.getStringExtra("yAxis")
            // Each axis is clamped to the range -12..12, so "15.3" becomes "12" and "-20" becomes
            // "-12". In-range values keep their original string, for example "3.50".
            if (xAxis!!.toDouble() > 12) {
                xAxis = "12"
            } else if (xAxis!!.toDouble() < -12) {
                xAxis = "-12"
            }

            if (yAxis!!.toDouble() > 12) {
                yAxis = "12"
            } else if (yAxis!!.toDouble() < -12) {
                yAxis = "-12"
            }
        }

        // The score is added before the settings below are touched, so it uses the flags as they
        // were.
        addScore()

        val wagonSettingsUpdated = data.getBooleanExtra("wagonSettingsUpdated", false)
        if (wagonSettingsUpdated) {
            // All four wagon display flags are switched off before the settings JSON is built, so
            // the saved record always reports them as false.
            scoreData!!.setShowWagon(false)
            scoreData!!.setShowDotBalls(false)
            scoreData!!.setShowSingleRuns(false)
            scoreData!!.setShowBoundariesBalls(false)

            val scoreCardSettings = try {
                val jsBatch = JSONObject()
                val jsSettings = JSONObject()
                jsBatch.put("DEVICE_KEY", viewModel.getDeviceKey())
                jsBatch.put("MATCH_ID", matchId)

                jsSettings.put("WIDE", scoreData!!.isWideEnabled())
                jsSettings.put("NO BALL", scoreData!!.isNoBallEnabled())
                jsSettings.put("BYES", scoreData!!.isByesEnabled())
                jsSettings.put("LEG BYES", scoreData!!.isLegByesEnabled())
                jsSettings.put("WAGON WHEEL", scoreData!!.isShowWagon())
                jsSettings.put("WAGON RUNS", scoreData!!.isShowSingleRuns())
                jsSettings.put("WAGON ZERO", scoreData!!.isShowDotBalls())
                jsSettings.put("WAGON BOUNDARIES", scoreData!!.isShowBoundariesBalls())

                jsBatch.put("SCORE_SETTINGS", jsSettings)
                jsBatch.toString()
            } catch (e: JSONException) {
                e.printStackTrace()
                ""
            }

            saveLocally("MatchScore", "add-scorecard-settings", "" + scoreCardSettings)
        }
    }

    private fun openGalleryCamera() {
        val options = Options.init()
            .setRequestCode(PIX_REQ_CODE) //Request code for activity results
            .setCount(15 - multipartModelList.size) //Number of images to restict selection count
            .setFrontfacing(false) //Front Facing camera on start
            .setMode(Options.Mode.Picture) //Option to select only pictures or videos or both
            .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setPath("/pix/images") //Custom Path For media Storage
        Pix.start(this, options)
    }

    private fun checkPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

    }

    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ), PERMISSION_REQUEST_CODE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if(grantResults.isNotEmpty()){

                //writeStorage
                var permissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED

                //CAMERA
                if (grantResults.size>1){
                    permissionGranted =
                        permissionGranted and (grantResults[1] == PackageManager.PERMISSION_GRANTED)
                    // The gallery opens only when two results came back and both were granted.
                    if (permissionGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        openGalleryCamera()
                    }
                }
            }

        }
    }

    private  fun getImage(fileUri: Uri?, mFilePath: String?) {
        val uri: Uri? = fileUri
        if (uri != null) {
            try {
                var bitmap: Bitmap? =
                    MediaStore.Images.Media.getBitmap(requireContext().contentResolver, uri)
                // The bitmap is passed to getResizedBitmap with 1080 as the size limit.
                bitmap = getResizedBitmap(bitmap!!, 1080)
                var filePath = getPath1(requireContext(), uri)
                // An image is kept only when a non-empty path can be resolved for it; otherwise it
                // is dropped without a message.
                if (filePath != null && filePath.isNotEmpty()) {
                    // The 15-image cap is checked again here, because one picker result can hold
                    // several paths.
                    if (multipartModelList.size < 15) {
                        val m = MultipartModel(filePath, bitmap, "showImage", "image")
                        m.setFilePath(mFilePath)
                        multipartModelList.add(m)
                    } else {
                        showToast("you can't add more than 15 images")
                    }

                }


            } catch (e: IOException) {
                // Read failures are logged and the image is skipped.
                e.printStackTrace()
            }
        }

    }

    private fun getPath1(context: Context, uri: Uri): String? {
        var selection: String? = null
        val selectionArgs: Array<String>? = null
        if (DocumentsContract.isDocumentUri(
                context,
                uri
            )
        ) {
            if (StorageUtils.isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).toTypedArray()
                // A document id looks like "primary:DCIM/a.jpg" and maps to the external storage
                // directory plus "/DCIM/a.jpg". Ids on other volumes give null.
                if ("primary".equals(split[0], ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
                return null
            } else if (StorageUtils.isDownloadsDocument(uri)) {
                val id = DocumentsContract.getDocumentId(uri)
                // "raw:/storage/x.jpg" becomes "/storage/x.jpg" by dropping the four-character
                // prefix.
                if (id != null && id.startsWith("raw:")) {
                    return id.substring(4)
                }

                val contentUriPrefixesToTry = arrayOf(
                    "content://downloads/public_downloads",
                    "content://downloads/my_downloads"
                )
                if (id != null) {
                    for (contentUriPrefix in contentUriPrefixesToTry) {
                        // The id is parsed as a number before the try block, so only query
                        // failures move on to the next prefix.
                        val contentUri =
                            ContentUris.withAppendedId(Uri.parse(contentUriPrefix), id.toLong())
                        try {
                            val path = getDataColumn(context, contentUri, null, null)
                            if (path != null) {
                                return path
                            }
                        } catch (e: java.lang.Exception) {
                            // try the next prefix
                        }
                    }
                }

                // path could not be retrieved using ContentResolver, therefore copy file to accessible cache using streams
                val cachePath = generateFileName(
                    getFileName(context, uri),
                    getDocumentCacheDir(context)
                )?.absolutePath
                if (cachePath != null)
                    saveFileFromUri(context, uri, cachePath)
                return cachePath
            } else if (StorageUtils.isMediaDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).toTypedArray()
                var contentUri: Uri? = null
                // An id such as "image:42" selects the images table and queries _id = 42. Any
                // other type leaves contentUri null.
                when (split[0]) {
                    "image" -> {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    "video" -> {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    "audio" -> {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                }
                selection = "_id=?"
                val selectionArgs = arrayOf(split[1])
                return getDataColumn(context, contentUri, selection, selectionArgs)
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // Return the remote address
            return if (StorageUtils.isGooglePhotosUri(uri)) uri.lastPathSegment else getDataColumn(
                context,
                uri,
                selection,
                selectionArgs
            )
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        return null
    }

    private fun saveFileFromUri(context: Context, uri: Uri, destinationPath: String) {
        var inputStream: InputStream? = null
        var bos: BufferedOutputStream? = null
        try {
            inputStream = context.contentResolver.openInputStream(uri)
            // An existing file at the destination is truncated, not appended to.
            bos = BufferedOutputStream(FileOutputStream(destinationPath, false))
            // The content is copied in 1 KB chunks until read() returns -1.
            val buf = ByteArray(1024)
            var read = inputStream!!.read(buf)
            while (read != -1) {
                bos.write(buf, 0, read)
                read = inputStream.read(buf)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
                bos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
