/*
 * Lets the user compose a new CricSpace post or edit an existing one, with text plus picked images
 * or a single video shown in a horizontal list backed by the view model's mediaData. Picked media
 * come back through startForMediaResult and are merged into mediaData. The add button runs
 * addPostFlow, which picks the post type from the first media item. Text and image posts go
 * straight to apiAddPost. A video post first goes through processVideo, which prepares a
 * destination file, compresses into it and then calls apiAddPost. apiAddPost sends one multipart
 * request with the files, the kept media ids and a JSON payload, then closes the screen.
 */
package com.brinerio.cricdost.cricspace.view

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.brinerio.cricdost.cricspace.R
import com.brinerio.cricdost.cricspace.getMediaPath
import com.brinerio.cricdost.cricspace.adapter.AddPostMediaAdapter
import com.brinerio.cricdost.cricspace.data.MediaData
import com.brinerio.cricdost.cricspace.databinding.ActivityAddPostBinding
import com.brinerio.cricdost.cricspace.room.CricSpaceFeed
import com.brinerio.cricdost.cricspace.viewmodel.AddPostViewModel
import com.brinerio.cricdost.cricspace.viewmodel.AddPostViewModelProviderFactory
import com.brinerio.cricdost.imagepicker.ImagePickActivity
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.AppConfigs
import com.brinerio.cricdost.utils.Utils
import com.brinerio.cricdost.utils.Utils.Companion.decodeEmoji
import com.brinerio.cricdost.utils.Utils.Companion.encodeEmoji
import com.brinerio.cricdost.utils.Utils.Companion.loadImage
import com.brinerio.cricdost.utils.Utils.Companion.showSnackBar
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AddPostActivity : AppCompatActivity() {
    /**
     * Set in onCreate; the binding getter throws if it is read before inflation.
     */
    private var _binding: ActivityAddPostBinding? = null
    private val binding get() = _binding!!
    private val repository by lazy { AppRepository() }
    /**
     * Built through the factory so the view model receives the application and the lazily created
     * repository.
     */
    internal val viewModel: AddPostViewModel by viewModels { AddPostViewModelProviderFactory(this.application, repository) }
    /**
     * The adapter reports a removal by position, and removePostImage keeps picList and mediaData
     * in step.
     */
    private val adapter = AddPostMediaAdapter { position: Int ->
        removePostImage(position)
    }

    /**
     * Holds the URIs last returned by the picker. It is sent back as PRE_SELECTED_URLS so the
     * picker can show them as chosen.
     */
    var picList: ArrayList<Uri> = arrayListOf()
    /**
     * These type codes only steer which upload path addPostFlow and apiAddPost take; they are not
     * sent as a parameter.
     */
    private val textPost = 1
    private val imagePost = 2
    private val videoPost = 3

    /**
     * Registered while the activity is being constructed, as the Activity Result API requires
     * registration before the activity is started.
     */
    private val startForMediaResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Replaces picList wholesale with the picker's result rather than appending to it.
            picList = result.data?.getParcelableArrayListExtra("PICTURES")!!
            val mode = result.data?.getStringExtra("MODE")
            val mediaDataList = mutableListOf<MediaData>()
            lifecycleScope.launch {
                viewModel.mediaData.value?.apply {
                    // A video pick discards every earlier item, so a post holds one video and
                    // nothing else.
                    if (mode == "VIDEO") {
                        mediaDataList.clear()
                    } else {
                        // An image pick also starts empty when the current list is a video.
                        // Otherwise the existing items are kept and the new ones are appended
                        // after them.
                        if (viewModel.mediaData.value!!.size > 0 && viewModel.mediaData.value!![0].mediaType == "VIDEO") {
                            mediaDataList.clear()
                        } else {
                            mediaDataList.addAll(this)
                        }
                    }
                }

                picList.forEach {
                    val data = MediaData(mediaFileUri = it.toString(), mediaType = mode)
                    // Skips an entry already equal to one in the list, so picks the user has
                    // already chosen are not added twice.
                    if (!mediaDataList.contains(data)) {
                        mediaDataList.add(data)
                    }
                }

                viewModel.addMedia(mediaDataList)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityAddPostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The POST_DETAIL extra marks edit mode. postFeed and postId must be set before
        // prepareEditPost and before any later apiAddPost, which reads postId to decide whether to
        // send POST_ID.
        if (intent.hasExtra("POST_DETAIL")) {
            val feed = intent.getParcelableExtra<Parcelable>("POST_DETAIL")!!
            viewModel.postFeed = feed as CricSpaceFeed
            viewModel.postId = viewModel.postFeed.POST_ID!!
            prepareEditPost()
        }

        binding.apply {
            userName.text = viewModel.userName
            userAddress.text = viewModel.userAddress
            if (viewModel.userImage.isNotEmpty()) {
                loadImage(profileImage, viewModel.userImage, R.drawable.default_profile_pic)
            } else {
                loadImage(profileImage, R.drawable.default_profile_pic)
            }
        }

        handleClickEvents()
        initRecyclerView()
        observeResponse()
    }

    private fun prepareEditPost() {
        binding.addPost.text = "UPDATE"
        binding.header.text = "Update Post"
        // Post text is stored emoji-encoded, so it is decoded for display; apiAddPost encodes it
        // again on send.
        binding.postText.setText(viewModel.postFeed.POST?.decodeEmoji())
        val mediaData = mutableListOf<MediaData>()
        if (viewModel.postFeed.POST_IMAGES.isNullOrEmpty().not()) {
            viewModel.postFeed.POST_IMAGES?.forEach {
                // Existing server media become MediaData carrying their numeric id. A non-zero
                // mediaId is what makes apiAddPost resend the id instead of uploading a file.
                // Items with no POST_MEDIA_ID are dropped.
                val data = it.POST_MEDIA_ID?.let { it1 -> MediaData(it.POST_IMAGE_URL, it1.toInt(), it.FILE_TYPE) }
                if (data != null) {
                    mediaData.add(data)
                }
            }

            viewModel.addMedia(mediaData)
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
    }

    private fun observeResponse() {
        // A LiveData observer also receives the value already set, so media loaded by
        // prepareEditPost earlier in onCreate still reach the adapter.
        viewModel.mediaData.observe(this) {
            adapter.submitList(it)
        }
    }

    private fun handleClickEvents() {
        binding.cameraImg.setOnClickListener {
            // Offers the picker the slots left out of 16. For example, with 3 items already added
            // the picker gets COUNT 13; with no value yet it gets 16.
            val remainingSlots = viewModel.mediaData.value?.let { 16 - it.size } ?: 16
            val intent = Intent(this, ImagePickActivity::class.java)
            intent.putExtra("MODE", "IMAGE")
            intent.putExtra("COUNT", remainingSlots)
            intent.putExtra("CROP_TYPE", 1)
            intent.putParcelableArrayListExtra("PRE_SELECTED_URLS", picList)
            startForMediaResult.launch(intent)
        }

        binding.videoImg.setOnClickListener {
            val intent = Intent(this, ImagePickActivity::class.java)
            intent.putExtra("MODE", "VIDEO")
            intent.putExtra("COUNT", 1)
            intent.putExtra("CROP_TYPE", 0)
            startForMediaResult.launch(intent)
        }

        binding.addPostLayout.setOnClickListener {
            // The visible progress view doubles as a busy flag, so repeated taps while a post is
            // being prepared do nothing.
            if (binding.progress.visibility == View.GONE) {
                if (binding.postText.text.toString().length > 0 || viewModel.mediaData.value?.size!! > 0) {
                    binding.progress.visibility = View.VISIBLE
                    addPostFlow()
                } else {
                    showSnackBar(binding.root, "Empty post can't be posted")
                }
            }
        }

        binding.backButton.setOnClickListener {
            finish()
        }
    }

    private fun addPostFlow() {
        var postType: Int = textPost
        // The type is taken from the first item only. This relies on the picker merge never mixing
        // a video with images; an empty list stays a text post.
        if (viewModel.mediaData.value.isNullOrEmpty().not()) {
            if (viewModel.mediaData.value!![0].mediaType == "VIDEO") {
                postType = videoPost
            } else if (viewModel.mediaData.value!![0].mediaType == "IMAGE") {
                postType = imagePost
            }
        }
        if (postType == videoPost) {
            // Only the first item is compressed, matching the single video a video pick leaves in
            // the list.
            val uri: Uri? = viewModel.mediaData.value!![0].mediaFileUri?.toUri()
            processVideo(uri, postType)
        } else {
            apiAddPost(postType)
        }
    }

    /**
     * Called on the main thread for text and image posts, and from the compression callbacks for
     * video posts.
     */
    internal fun apiAddPost(postType: Int) {
        val multiPartRequest = MultipartUploadRequest(this, AppConfigs.APIEndpoint)
        multiPartRequest.addParameter("mod", "CricSpace")
        multiPartRequest.addParameter("actionType", "add-post-new")
        val postData = viewModel.mediaData.value
        val uploadId = UUID.randomUUID().toString()
        val jarray = JSONArray()
        // Numbers only the newly picked images, in upload order
        var imageIndex = 0
        postData?.forEach { mediaData ->
            if (mediaData.mediaId != 0) {
                // Media already on the server are referenced by id only and not re-uploaded.
                jarray.put(mediaData.mediaId)
            } else if (mediaData.mediaFileUri.isNullOrEmpty().not()) {
                if (postType == videoPost) {
                    // The mediaFilePath set by a successful compression wins. After a failed
                    // compression it is empty, so the original file behind the URI is uploaded
                    // instead. A video always uses the part name IMAGE.
                    if (mediaData.mediaFilePath.isNullOrEmpty()) {
                        val uri = mediaData.mediaFileUri!!.toUri()
                        val path = Utils.getPathFromUri(this, uri)
                        path?.let {
                            multiPartRequest.addFileToUpload(it, "IMAGE")
                        }
                    } else {
                        multiPartRequest.addFileToUpload(mediaData.mediaFilePath!!, "IMAGE")
                    }
                } else if (postType == imagePost) {
                    val uri: Uri = mediaData.mediaFileUri!!.toUri()
                    val path = Utils.getPathFromUri(this, uri)
                    path?.let {
                        // Image parts are named by position among the new files. For example, with
                        // [existing id 42, new A, new B] the JSON gets [42], A is sent as part 0
                        // and B as part 1.
                        multiPartRequest.addFileToUpload(it, "$imageIndex")
                    }
                    // The index advances even when no path resolved, so later parts keep their
                    // position numbers.
                    imageIndex++
                }
            }
        }

        var data = JSONObject()
        try {
            data.put("DEVICE_KEY", viewModel.deviceKey)
            data.put("POST", binding.postText.text.toString().encodeEmoji())
            // POST_ID and POST_USER_ID are sent only in edit mode; an empty postId or "0" means a
            // new post.
            if (viewModel.postId.isNotEmpty() && viewModel.postId != "0") {
                data.put("POST_ID", viewModel.postId)
                data.put("POST_USER_ID", viewModel.userId)
            }
            data.put("POST_MEDIA_ID", jarray)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The whole JSON payload travels as the single subAction parameter next to the file parts.
        multiPartRequest.addParameter("subAction", data.toString())
        multiPartRequest.setUploadID(uploadId)
        // The upload library carries on with the request after the screen closes, so the progress
        // view is hidden and the activity finished right away without waiting for a response.
        multiPartRequest.startUpload()
        binding.progress.visibility = View.GONE
        finish()
    }

    private fun removePostImage(pos: Int) {
        // The URI is read before removeAt so the matching entry can also leave picList and will
        // not be preselected on the next pick.
        if (viewModel.mediaData.value?.get(pos)?.mediaFileUri.isNullOrEmpty().not()) {
            val uri: Uri? = viewModel.mediaData.value?.get(pos)?.mediaFileUri?.toUri()
            val data = picList.find {
                it == uri
            }
            data?.let { picList.remove(it) }
        }

        // Edits the view model's backing list in place rather than posting a new list, so the
        // adapter is told about the removal directly.
        viewModel._mediaData.value!!.removeAt(pos)
        adapter.notifyItemRemoved(pos)
    }

    private fun processVideo(uri: Uri?, postType: Int) {
        uri?.let {
            lifecycleScope.launch {
                val job = async {
                    // The source path is resolved first because saveVideoFile needs a real file
                    // path for both its naming and its copy.
                    getMediaPath(applicationContext, it)
                }
                val path = job.await()
                // File creation and the MediaStore copy run on the IO dispatcher. A null result,
                // from a missing path or a failed insert, means no compression and no upload.
                val file = withContext(Dispatchers.IO) { saveVideoFile(path) }
                file?.let {
                    var startTime: Long = 0L
                    VideoCompressor.start(applicationContext, uri,
                        destPath = file.path,
                        listener = object : CompressionListener {
                            override fun onProgress(percent: Float) {
                                if (percent <= 100.toFloat()) {
                                    // Updates the UI only on whole multiples of 5 percent to limit
                                    // main-thread posts. For example, 42.7 becomes 42 and is
                                    // skipped, while 45.3 becomes 45 and is shown.
                                    if (percent.toInt() % 5 == 0) {
                                        runOnUiThread {
                                            binding.progressText.text = "${percent.toLong()} %"
                                            binding.progressBar.progress = percent.toInt()
                                        }
                                    }
                                }
                            }

                            override fun onStart() {
                                startTime = System.currentTimeMillis()
                                binding.compressingProcess.visibility = View.VISIBLE
                            }

                            override fun onSuccess() {
                                binding.compressingProcess.visibility = View.GONE
                                file.length()
                                // Records the compressed file on the first item so apiAddPost
                                // uploads it instead of the original.
                                viewModel.mediaData.value?.get(0)?.mediaFilePath = file.path

                                apiAddPost(postType)
                            }

                            override fun onFailure(failureMessage: String) {
                                binding.compressingProcess.visibility = View.GONE
                                // On failure the post is still sent, using the uncompressed source
                                // resolved from the URI.
                                apiAddPost(postType)
                            }

                            override fun onCancelled() {
                                Log.wtf("TAG", "compression has been cancelled")
                            }
                        },
                        configureWith = Configuration(
                            quality = VideoQuality.MEDIUM,
                            frameRate = 24,
                            isMinBitrateCheckEnabled = true
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns the destination file that the compressor writes into. For a source named clip.mp4
     * the new name is the current millisecond count, an underscore, then clip.mp4.
     */
    private fun saveVideoFile(filePath: String?): File? {
        filePath?.let {
            val videoFile = File(filePath)
            val videoFileName = "${System.currentTimeMillis()}_${videoFile.name}"
            // Below Android 11 the destination is an empty file in the app's own external
            // Downloads folder, and any file with the same name is replaced first.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
                val file = File(applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), videoFileName)
                if (file.exists()) {
                    file.delete()
                }
                try {
                    file.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                return file
            } else {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DISPLAY_NAME, videoFileName)
                values.put(MediaStore.Images.Media.MIME_TYPE, "video/mp4")
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
                // IS_PENDING 1 keeps the new DCIM entry hidden from other apps until it is cleared
                // after the copy.
                values.put(MediaStore.Images.Media.IS_PENDING, 1)
                val collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                val fileUri = applicationContext.contentResolver.insert(collection, values)

                fileUri?.let {
                    application.contentResolver.openFileDescriptor(fileUri, "rw").use { descriptor ->
                        descriptor?.let { fileDescriptor ->
                            FileOutputStream(fileDescriptor.fileDescriptor).use { outputStream ->
                                FileInputStream(videoFile).use { inputStream ->
                                    val buf = ByteArray(4096)
                                    // Copies the source in 4096-byte chunks until read returns -1
                                    // at end of stream.
                                    while (true) {
                                        val sz = inputStream.read(buf)
                                        if (sz <= 0) break
                                        outputStream.write(buf, 0, sz)
                                    }
                                }
                            }
                        }
                    }

                    values.clear()
                    values.put(MediaStore.Video.Media.IS_PENDING, 0)
                    applicationContext.contentResolver.update(fileUri, values, null, null)

                    // Hands back the new entry as a plain File built from the path getMediaPath
                    // resolves for the inserted URI.
                    return File(getMediaPath(applicationContext, fileUri))
                }
            }
        }
        // Reached when filePath is null or the MediaStore insert returned no URI.
        return null
    }
}
