/*
 * Shows a dialog that collects a team name, an address with map coordinates and an optional logo,
 * then sends a create-team request and hands the created team back to the host activity. The view
 * model holds the shared form state. The place picker, the camera picker and the gallery picker
 * each write their results into it, and makeAPICall reads that state when the user confirms. The
 * request goes out as multipart with the image bytes when a local image URI is set, and as a plain
 * form map otherwise. Responses arrive as one-shot events, and on success the JSON is parsed into
 * a Team, returned as the activity result, and the activity finishes.
 */
package com.brinerio.search.team

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toFile
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.brinerio.cricdost.cdgallary.ui.CDGalleryActivity
import com.brinerio.cricdost.gmappick.PlaceSelectActivity
import com.brinerio.cricdost.models.Team
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.search.R
import com.brinerio.search.SearchVMProviderFactory
import com.brinerio.search.databinding.DialogAddNewTeamBinding
import com.brinerio.search.team.viewmodel.AddNewTeamViewModel
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class DialogAddNewTeam : DialogFragment() {
    /**
     * Assigned in onCreateDialog, so the click listeners and result callbacks that touch it can
     * only run after the dialog has been built.
     */
    private lateinit var binding: DialogAddNewTeamBinding
    private lateinit var alertDialog: AlertDialog
    private val repository: AppRepository by lazy {
        AppRepository()
    }
    /**
     * The view model is scoped to this fragment, and the factory receives the application and the
     * lazily created repository.
     */
    private val viewModel: AddNewTeamViewModel by viewModels {
        SearchVMProviderFactory(requireActivity().application, repository)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        binding = DialogAddNewTeamBinding.inflate(layoutInflater)
        alertDialog = AlertDialog.Builder(requireContext()).create()
        with(alertDialog.window!!) {
            setBackgroundDrawableResource(R.color.transparent)
        }
        binding.toolbar.header.text = "Create Team"
        binding.toolbar.cancel.visibility = View.VISIBLE
        alertDialog.setView(binding.root)
        alertDialog.show()
        // With cancel disabled, back presses and outside taps do not close the dialog, so only the
        // toolbar cancel button dismisses it.
        alertDialog.setCancelable(false)
        alertDialog.window!!.setBackgroundDrawable(null)
        observeResponse()
        handleClickEvents()
        return alertDialog
    }

    private fun observeResponse() {
        // getContentIfNotHandled yields each event once, so a re-delivered value does not set the
        // result or finish the activity a second time.
        viewModel.xscResponse.observe(this) { event ->
            event.getContentIfNotHandled()?.let { response ->
                when (response) {
                    is Resource.Success -> {
                        hideProgressBar()
                        // The payload is treated as Team JSON. If data is null, nothing further
                        // runs.
                        response.data?.let {
                            val res = Gson().fromJson(it, Team::class.java)
                            val intent = Intent()
                            intent.putExtra("my_team",res)
                            // The result is set on the host activity, not on this fragment, and
                            // the activity then finishes, which closes the dialog with it.
                            activity?.setResult(Activity.RESULT_OK, intent)
                            activity?.finish()
                        }
                    }
                    is Resource.Error -> {
                        hideProgressBar()
                        // The button is made clickable again so the user can retry after a failed
                        // request.
                        binding.positiveButton.isClickable = true
                    }
                    is Resource.Loading -> showProgressBar()
                }
            }
        }
    }

    private fun handleClickEvents() {
        binding.positiveButton.setOnClickListener {
            // The name is checked before the location, and the request is sent only when both
            // fields are non-empty.
            if (binding.txtTeamName.text.toString()
                    .isEmpty()
            ) Utils.showSnackBar(binding.root, "Enter team name")
            else if (binding.txtLocation.text!!.toString()
                    .isEmpty()
            ) Utils.showSnackBar(binding.root, "Enter or select team address")
            else {
                viewModel.setTeamName(binding.txtTeamName.text.toString())
                viewModel.setAddress(binding.txtLocation.text.toString())
                // Clicks stay disabled until an Error response re-enables them, which blocks
                // duplicate submissions.
                binding.positiveButton.isClickable = false
                makeAPICall()
            }
        }

        binding.mapImg.setOnClickListener {
            startForResult.launch(Intent(context, PlaceSelectActivity::class.java))

        }

        binding.selectLogo.setOnClickListener {
            popupImageSelect()
        }

        binding.toolbar.cancel.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    private fun makeAPICall() {
        val jObject = JSONObject()
        jObject.put("DEVICE_KEY", viewModel.deviceKey)
        jObject.put("TEAM_NAME", viewModel.teamName.value)
        jObject.put("ADDRESS", viewModel.address.value)
        // TEAM_ID is sent only when it differs from 0. For example, 0 leaves the key out.
        if (viewModel.teamId.value != 0)
            jObject.put("TEAM_ID", viewModel.teamId.value)
        // The gallery image id is added only when it is non-empty. A camera pick sets it to "", so
        // it is omitted in that case.
        if (viewModel.teamImageId.value != null && viewModel.teamImageId.value!!.isNotEmpty())
            jObject.put("GALLERY_TEAM_IMAGE", viewModel.teamImageId.value)
        // Coordinates are sent as strings, so 12.5 becomes "12.5".
        jObject.put("LATITUDE", viewModel.latitude.toString())
        jObject.put("LONGITUDE", viewModel.longitude.toString())
        val jString = jObject.toString()
        // A camera pick sets the URI and a gallery pick clears it. As a result, an image is
        // uploaded only for camera picks.
        if (viewModel.teamImageUri.value != null) {
            val map = HashMap<String, RequestBody>()
            map["mod"] = createPartFromString("Team")
            map["actionType"] = createPartFromString("create-team")
            map["subAction"] = createPartFromString(jString)
            // The file is used only to supply the multipart filename. The bytes themselves come
            // from the content resolver stream.
            val file = viewModel.teamImageUri.value!!.toFile()
            val inputStream = context?.contentResolver?.openInputStream(viewModel.teamImageUri.value!!)

            // use closes the stream after it has been read fully into memory, and the part is
            // labelled image/jpeg.
            val requestFile = inputStream!!.use { getBytes(it) }
                .toRequestBody("image/jpeg".toMediaTypeOrNull())
            val body =
                MultipartBody.Part.createFormData("IMAGE", file.name, requestFile)

            viewModel.makeApiCallWithImg(body, map)

        } else {
            val data = mapOf<String, String>(
                "mod" to "Team",
                "actionType" to "create-team",
                "subAction" to jString
            )
            viewModel.makeApiCall(data)
        }
    }

    @Throws(IOException::class)
    private fun getBytes(inputStream: InputStream): ByteArray {
        val byteBuffer = ByteArrayOutputStream()
        val bufferSize = 1024
        val buffer = ByteArray(bufferSize)

        var len = 0
        while (inputStream.read(buffer).also { len = it } != -1)
            byteBuffer.write(buffer, 0, len)

        return byteBuffer.toByteArray()
    }

    /**
     * Wraps a plain value as a form-typed part, matching the mod, actionType and subAction fields
     * of the non-image branch.
     */
    private fun createPartFromString(descriptionString: String): RequestBody {
        return descriptionString.toRequestBody(MultipartBody.FORM)
    }

    /**
     * These launchers are registered as property initializers, so registration happens during
     * construction, before the fragment is created, as the Activity Result API requires.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                if (intent != null) {
                    // If the LAT or LNG extra is missing, the value falls back to 0.0.
                    viewModel.latitude = intent.getDoubleExtra("LAT", 0.0)
                    viewModel.longitude = intent.getDoubleExtra("LNG", 0.0)
                    // The address is replaced only when DATA is present. Otherwise the field is
                    // refilled with the address the view model already held.
                    intent.getStringExtra("DATA")?.let {
                        viewModel.setAddress(it)
                    }
                    binding.txtLocation.setText(viewModel.address.value)
                }
            }
        }

    private fun popupImageSelect() {
        val builder = AlertDialog.Builder(requireContext())

        // This local binding and the local alertDialog shadow the fields, so dismiss in these
        // listeners closes only the chooser, not the team dialog.
        val binding =
            com.brinerio.search.databinding.ImagePickerDialogLayoutBinding.inflate(layoutInflater)
        val alertDialog = builder.create()
        alertDialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        binding.takePhoto.setOnClickListener {
            val intent = Intent(context, com.brinerio.cricdost.imagepicker.ImagePickActivity::class.java)
            intent.putExtra("CROP_TYPE", 1)
            startForImageResult.launch(intent)
            alertDialog.dismiss()
        }
        binding.cdGallery.setOnClickListener {
            startForGalleryResult.launch(Intent(context, CDGalleryActivity::class.java))
            alertDialog.dismiss()
        }

        binding.close.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.setView(binding.root)
        alertDialog.show()
        alertDialog.window!!.setBackgroundDrawable(null)
    }

    private val startForImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                // Only the first returned URI is used, and any further ones are ignored.
                val images = intent?.getParcelableArrayListExtra<Uri>("PICTURES") as ArrayList<Uri>

                if (images.size > 0) {
                    viewModel.setTeamImageUri(images[0])
                    viewModel.teamImageUri.value?.let {
                        Utils.loadImage(binding.teamImage, it)
                    }
                    // The gallery id is cleared so that makeAPICall uploads the picked file
                    // instead of referencing a gallery image.
                    viewModel.setTeamImageId("")
                }
            }
        }

    private val startForGalleryResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                // Each of ID and URL is stored only if present, so a missing extra keeps the
                // previous value.
                intent?.getStringExtra("ID") ?.let {
                    viewModel.setTeamImageId(it)
                }
                intent?.getStringExtra("URL") ?.let {
                    viewModel.setTeamImageUrl(it)
                }
                viewModel.teamImageUrl.value?.let {
                    Utils.loadImage(binding.teamImage, it)
                }
                // Clearing the URI makes makeAPICall take the plain form branch and send the
                // gallery id.
                viewModel.setTeamImageUri(null)
            }
        }

    private fun hideProgressBar() {

    }

    private fun showProgressBar() {

    }

}
