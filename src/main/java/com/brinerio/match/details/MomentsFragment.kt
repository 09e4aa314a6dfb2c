/*
 * Shows a match's moment pictures in a two-column grid, opens one full screen or deletes it after
 * a confirmation, and uploads newly picked images. The fragment-scoped MomentsViewModel supplies
 * xscResponse, which feeds updateUI and the adapter. A successful delete and any change to the
 * activity-scoped lastUpdateTime both call getMatchMoments again. A pick from ImagePickActivity
 * goes through confirmUpload, which previews the first image and sets canPost. pendingUpload is
 * then set before viewModel.addMedia, so the mediaData observer runs addNewImages only while that
 * flag is set. uploadObserver drives the progress panel, and uploadSuccess and resetUploadStatus
 * restore the panel and reload the list.
 */
package com.brinerio.match.details

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.brinerio.cricdost.databinding.DialogConfirmationBinding
import com.brinerio.cricdost.imagepicker.ImagePickActivity
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.AppConfigs
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.cricdost.viewImage.ImageData
import com.brinerio.cricdost.viewImage.ImageViewActivity
import com.brinerio.match.R
import com.brinerio.match.data.MatchMoments
import com.brinerio.match.data.MediaImageFile
import com.brinerio.match.databinding.FragmentViewMomentsBinding
import com.brinerio.match.details.adapter.MomentsAdapter
import com.brinerio.match.details.viewmodel.MatchCommonVM
import com.brinerio.match.details.viewmodel.MomentsViewModel
import com.brinerio.match.details.viewmodel.VMProviderFactoryViewMatch
import java.util.ArrayList
import java.util.UUID
import kotlinx.coroutines.launch
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MomentsFragment : Fragment() {

    /**
     * The callback gets an action string and an item position: "view" opens the viewer, and every
     * other action is treated as a delete. The position indexes the MOMENTS list of the current
     * xscResponse, which matches the adapter only because updateUI submits that same list.
     */
    private val momentsAdapter =
        MomentsAdapter { action, pos ->
            if (action == "view") {
                openImageView(pos)
            } else {
                // When no response with data is present, the delete tap is ignored and no dialog
                // appears.
                val response = viewModel.xscResponse.value?.peekContent()?.data
                if (response != null) {
                    val moments = response.MOMENTS
                    // The delete call takes a JSON array of ids, and here it always holds exactly
                    // one id.
                    val momentIds = JSONArray()
                    momentIds.put(moments[pos].MOMENT_ID)
                    dialogConfirm {
                        if (it) {
                            // The outcome arrives through deleteResponse, whose observer reloads
                            // the list on success.
                            viewModel.deleteMatchMoments(matchId, momentIds)
                        }
                    }
                }
            }
        }
    private val repository: AppRepository by lazy { AppRepository() }
    private val viewModel: MomentsViewModel by viewModels {
        VMProviderFactoryViewMatch(requireActivity().application, repository)
    }
    /**
     * Shared at activity scope, so another screen's change to lastUpdateTime reloads this list.
     */
    private val matchCommonVM: MatchCommonVM by activityViewModels()

    /**
     * Set from the "match_id" argument in onCreate, and it stays 0 when the fragment has no
     * arguments.
     */
    private var matchId: Int = 0
    /**
     * 1 when the checkbox in confirmUpload was ticked, else 0. It is reset to 0 each time that
     * dialog opens and is sent as CAN_POST in the upload's subAction.
     */
    var canPost: Int = 0
    /**
     * True only between confirming a pick and the next mediaData callback. LiveData hands its
     * current value to each new observer, so without this flag recreating the view would start the
     * upload again.
     */
    private var pendingUpload = false
    private lateinit var binding: FragmentViewMomentsBinding

    /**
     * The negative button is hidden, so the user can only answer with YES or the toolbar cancel.
     * Each path calls isConfirmed exactly once and then dismisses the dialog.
     */
    private fun dialogConfirm(isConfirmed: (Boolean) -> Unit) {
        val dialogBinding = DialogConfirmationBinding.inflate(layoutInflater)

        val dialog = AlertDialog.Builder(requireContext()).create()
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        dialogBinding.toolbar.header.text = "Confirm Delete"
        dialogBinding.toolbar.cancel.visibility = View.VISIBLE
        dialogBinding.message.text = "Are you sure to delete this picture?"
        dialogBinding.positiveButton.text = "YES"
        dialogBinding.positiveButton.visibility = View.VISIBLE
        dialogBinding.negativeButton.visibility = View.GONE

        dialogBinding.positiveButton.setOnClickListener {
            isConfirmed(true)
            dialog.dismiss()
        }
        dialogBinding.negativeButton.setOnClickListener {
            isConfirmed(false)
            dialog.dismiss()
        }
        dialogBinding.toolbar.cancel.setOnClickListener {
            isConfirmed(false)
            dialog.dismiss()
        }

        dialog.setView(dialogBinding.root)
        dialog.show()
        // With cancelable false, back presses and outside taps cannot close the dialog, so the
        // callback always gets an answer from a button.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(null)

    }

    /**
     * Passes every moment to the viewer, using its index as a string id and pos as the start
     * position. If the list is empty or no data has loaded, nothing is launched.
     */
    private fun openImageView(pos: Int) {
        val response = viewModel.xscResponse.value?.peekContent()?.data
        if (response != null) {
            val moments = response.MOMENTS
            val list = ArrayList<ImageData>()

            if (moments.isNotEmpty()) {
                for (i in moments.indices) {
                    list.add(ImageData(i.toString(), moments[i].IMAGE_URL))
                }
                val intent = Intent(requireContext(), ImageViewActivity::class.java)
                intent.putParcelableArrayListExtra("IMAGE_LIST", list)
                intent.putExtra("IMAGE_POS", pos)
                startActivity(intent)
            }
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created. A result other than RESULT_OK does nothing.
     */
    private val startForMediaResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result: ActivityResult ->
            val resultCode = result.resultCode
            if (resultCode == Activity.RESULT_OK) {
                val data = result.data
                // The !! makes an OK result that lacks the "PICTURES" list throw.
                val picList =
                    data?.getParcelableArrayListExtra<Uri>("PICTURES")!!
                val mediaType = data!!.getStringExtra("MODE")
                val medialList: MutableList<MediaImageFile> = ArrayList()

                lifecycleScope.launch {
                    for (uri in picList) {
                        medialList.add(
                            MediaImageFile(
                                mediaType = mediaType,
                                mediaFileUri = uri.toString()
                            )
                        )
                    }
                    // Only the first picked image is previewed, but confirming sends the whole
                    // list. The flag is raised before addMedia so that the mediaData observer sees
                    // it.
                    if (medialList.size > 0) {
                        confirmUpload(medialList[0]) {
                            pendingUpload = true
                            viewModel.addMedia(medialList)
                        }
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            matchId = it.getInt("match_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentViewMomentsBinding.inflate(inflater, container, false)
        // The upload panel stays hidden until the first onProgress callback shows it.
        binding.layoutProgress.layoutUpload.visibility = View.GONE
        initRecyclers()
        observeResponse()
        // The extras are read by ImagePickActivity, and its answer comes back through
        // startForMediaResult.
        binding.fabAddMoment.setOnClickListener {
            val intent = Intent(requireContext(), ImagePickActivity::class.java)
            intent.putExtra("MODE", "IMAGE")
            intent.putExtra("COUNT", 10)
            intent.putExtra("CROP_TYPE", 1)
            startForMediaResult.launch(intent)
        }
        return binding.root
    }

    private fun initRecyclers() {
        binding.recyclerView.apply {
            // Two vertical columns, with items keeping their own heights.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = momentsAdapter
            itemAnimator = DefaultItemAnimator()
        }
    }

    /**
     * All observers use viewLifecycleOwner, so they are removed with the view and attached again
     * when the view is recreated.
     */
    private fun observeResponse() {
        viewModel.deleteResponse.observe(viewLifecycleOwner) {
            when (val response = it.peekContent()) {
                is Resource.Success -> {
                    if (response.data != null) {
                        viewModel.getMatchMoments(matchId)
                    }
                }
                is Resource.Error -> {
                    // Only deletion errors are surfaced, and loading states are ignored.
                    Toast.makeText(requireContext(), "Could not delete the picture", Toast.LENGTH_SHORT).show()
                }
                is Resource.Loading -> {
                }
                else -> {}
            }
        }

        // Only a Success that carries data updates the grid. Errors and loading leave the current
        // contents as they are.
        viewModel.xscResponse.observe(viewLifecycleOwner) {
            when (val response = it.peekContent()) {
                is Resource.Success -> {
                    response.data?.let { momentsRes ->
                        updateUI(momentsRes)
                    }
                }
                is Resource.Error -> {
                }
                is Resource.Loading -> {
                }
                else -> {}
            }
        }

        // A change to mediaData made after confirming a pick starts a new multipart upload of the
        // whole current list.
        viewModel.mediaData.observe(viewLifecycleOwner) {
            if (pendingUpload) {
                pendingUpload = false
                addNewImages()
            }
        }

        // If lastUpdateTime already holds a value, attaching this observer triggers a load at
        // once.
        matchCommonVM.lastUpdateTime.observe(viewLifecycleOwner) {
            viewModel.getMatchMoments(matchId)
        }
    }

    /**
     * The add button follows CAN_ADD, and imgMoment is shown only when there are no moments.
     */
    private fun updateUI(moments: MatchMoments) {
        momentsAdapter.submitList(moments.MOMENTS)
        if (moments.CAN_ADD) {
            binding.fabAddMoment.visibility = View.VISIBLE
        } else {
            binding.fabAddMoment.visibility = View.GONE
        }
        if (moments.MOMENTS.isEmpty()) {
            binding.imgMoment.visibility = View.VISIBLE
        } else {
            binding.imgMoment.visibility = View.GONE
        }
    }

    /**
     * Builds one multipart request with fixed mod and actionType parameters, one file field per
     * non-empty URI, and a subAction JSON string.
     */
    private fun addNewImages() {
        val context = requireContext()
        val request = MultipartUploadRequest(context, AppConfigs.APIEndpoint)

        request.addParameter("mod", "CricSpace")
        request.addParameter("actionType", "add-match-best-moments")

        // Each request gets a fresh random upload id.
        val uploadID = UUID.randomUUID().toString()

        var count = 0
        // The !! relies on mediaData holding a list, since this runs only from its observer.
        viewModel.mediaData.value!!.forEach { imageFile ->
            if (!imageFile.mediaFileUri.isNullOrEmpty()) {
                val path = Utils.getPathFromUri(
                    requireContext(),
                    Uri.parse(imageFile.mediaFileUri)
                )
                if (path != null) {
                    request.addFileToUpload(path, "$count")
                }
                // The counter also advances when a path cannot be resolved. For example, with
                // three URIs whose second has no path, the fields are named "0" and "2".
                count++
            }
        }

        val sub = JSONObject()
        try {
            sub.put("DEVICE_KEY", viewModel.deviceKey)
            sub.put("USER_ID", viewModel.userId)
            sub.put("MATCH_ID", matchId)
            sub.put("CAN_POST", canPost)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        request.addParameter("subAction", sub.toString())
        request.setUploadID(uploadID)
        // Callbacks reach uploadObserver while the view lifecycle is active. A completion that
        // happens while nothing is observing arrives through onCompletedWhileNotObserving.
        request.subscribe(context, viewLifecycleOwner, uploadObserver)
    }

    private val uploadObserver: RequestObserverDelegate = object : RequestObserverDelegate {
        override fun onSuccess(
            context: Context,
            uploadInfo: UploadInfo,
            serverResponse: ServerResponse
        ) {
            // Success is only logged, and the panel update happens in onCompleted.
            Log.e("UploadService", "onCompleted perc" + uploadInfo.progressPercent)
        }

        override fun onProgress(
            context: Context,
            uploadInfo: UploadInfo
        ) {
            // The displayed value is capped at 99, so a report of 100 shows "99 %" along with the
            // "Finalizing.." message.
            var perc = uploadInfo.progressPercent
            if (perc == 100) {
                perc = 99
            }
            Log.e("UploadService", "onProgress perc " + perc)

            binding.layoutProgress.layoutUpload.visibility = View.VISIBLE
            binding.layoutProgress.txtProgress.text = "$perc %"
            binding.layoutProgress.uploadProgress.progress = perc
            if (uploadInfo.progressPercent == 100) {
                binding.layoutProgress.txtMessage.text = "Finalizing.."
            }
        }

        override fun onError(
            context: Context,
            uploadInfo: UploadInfo,
            throwable: Throwable
        ) {
            // Errors reported at 100 percent leave the panel untouched. Otherwise the panel
            // switches to the error style, the bar is set to one past the reported percent (40
            // becomes 41), and it is reset after 5000 ms.
            if (uploadInfo.progressPercent != 100) {
                //error
                binding.layoutProgress.txtMessage.text = "Uploading Failed!"
                binding.layoutProgress.txtMessage.setTextColor(Color.RED)
                binding.layoutProgress.txtProgress.visibility = View.GONE
                binding.layoutProgress.imgUser.setImageResource(R.drawable.upload_error)
                binding.layoutProgress.uploadProgress.progressDrawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_progress_bar_error)
                binding.layoutProgress.uploadProgress.progress = uploadInfo.progressPercent + 1
                resetUploadStatus(5000)
            }
        }

        override fun onCompleted(
            context: Context,
            uploadInfo: UploadInfo
        ) {
            // Both completion paths share uploadSuccess.
            uploadSuccess()
        }

        override fun onCompletedWhileNotObserving() {
            uploadSuccess()
        }
    }

    /**
     * Shows the finished message, resets the panel after 2000 ms, and reloads the moments so the
     * new images appear.
     */
    private fun uploadSuccess() {
        binding.layoutProgress.txtMessage.text = "Finished Uploading"
        binding.layoutProgress.txtProgress.visibility = View.GONE
        resetUploadStatus(2000)
        viewModel.getMatchMoments(matchId)

    }

    /**
     * Previews selectedMedia and calls confirmed(true) only from Done, after setting canPost from
     * the checkbox. The callback is never called with false, so closing the dialog another way
     * skips the upload.
     */
    internal fun confirmUpload(selectedMedia: MediaImageFile, confirmed: (Boolean) -> Unit) {
        canPost = 0
        val builder = AlertDialog.Builder(requireContext())
        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.moments_dialog_confirmation, null)
        val popUpMediaImage: ImageView =
            dialogLayout.findViewById<View>(com.brinerio.matchscoring.R.id.momentsImgPopup) as ImageView
        val popUpCheckbox =
            dialogLayout.findViewById<View>(com.brinerio.matchscoring.R.id.popupCheckbox) as CheckBox
        val popUpDone =
            dialogLayout.findViewById<View>(com.brinerio.matchscoring.R.id.popUpDone) as TextView
        val dialog = builder.create()
        popUpMediaImage.setImageURI(Uri.parse(selectedMedia.mediaFileUri))
        popUpDone.setOnClickListener {
            canPost = if (popUpCheckbox.isChecked) 1 else 0
            confirmed(true)
            dialog.dismiss()
        }
        dialog.setView(dialogLayout)
        dialog.show()
    }


    /**
     * Runs on the main looper after delay milliseconds. It restores the panel to its hidden
     * starting state ("Uploading...", sand clock, normal drawable, "0 %"), but only if the
     * fragment is still added, and any exception is swallowed.
     */
    private fun resetUploadStatus(delay: Int) {
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                if (isAdded && context != null) {
                    binding.layoutProgress.txtProgress.visibility = View.VISIBLE
                    binding.layoutProgress.layoutUpload.visibility = View.GONE
                    binding.layoutProgress.txtMessage.text = "Uploading..."
                    binding.layoutProgress.imgUser.setImageResource(R.drawable.sand_clock)
                    binding.layoutProgress.txtMessage.alpha = 1f
                    binding.layoutProgress.uploadProgress.progressDrawable =
                        ContextCompat.getDrawable(requireContext(), R.drawable.bg_progress_bar)
                    binding.layoutProgress.uploadProgress.progress = 0
                    binding.layoutProgress.txtProgress.text = "0 %"
                    binding.layoutProgress.txtProgress.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.scoreGreenColor
                        )
                    )
                }
            } catch (e: Exception) {
            }
        }, delay.toLong())

    }

    companion object {
        /**
         * This method will provide the instance of MomentsFragment with required parameters.
         *
         * @return instance of MomentsFragment
         */
        @JvmStatic
        fun newInstance(matchId: Int): MomentsFragment {
            // Stores matchId under "match_id", the key onCreate reads back.
            return MomentsFragment().apply {
                arguments = Bundle().apply {
                    putInt("match_id", matchId)
                }
            }
        }
    }
}
