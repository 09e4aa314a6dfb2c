/*
 * Collects a guest player's mobile number, country code, name and optional picture, then sends an
 * "add-guest-player" request through AddNewPlayerViewModel. When the mobile field loses focus, a
 * "check-user-already-exists" request runs, and if the server reports the user exists, the name is
 * filled in and locked. The two picker launchers store either a local imageUri or a gallery
 * imageId and imageUrl, clearing the other. makeAPICall then sends a multipart upload when
 * imageUri is set and a plain form map otherwise. On a successful add with a userId other than
 * "0", the user goes to the activity-scoped PlayerSharedVM and the dialog closes.
 */
package com.brinerio.search.player

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toFile
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.brinerio.cricdost.cdgallary.ui.CDGalleryActivity
import com.brinerio.cricdost.imagepicker.ImagePickActivity
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.search.R
import com.brinerio.search.SearchVMProviderFactory
import com.brinerio.search.databinding.DialogAddNewPlayerBinding
import com.brinerio.search.databinding.ImagePickerDialogLayoutBinding
import com.brinerio.search.player.viewmodel.AddNewPlayerViewModel
import com.brinerio.search.player.viewmodel.PlayerSharedVM
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

class DialogAddNewPlayer : DialogFragment() {

    /**
     * Created lazily, so the repository is built only when the view model factory first reads it.
     */
    private val repository: AppRepository by lazy {
        AppRepository()
    }

    /**
     * Scoped to this fragment and built by SearchVMProviderFactory from the application and
     * repository; it holds the image state and the two request results observed below.
     */
    private val viewModel: AddNewPlayerViewModel by viewModels {
        SearchVMProviderFactory(
            requireActivity().application,
            repository
        )
    }
    /**
     * Scoped to the activity, so the added player reaches other screens that share this view
     * model.
     */
    private val sharedViewModel: PlayerSharedVM by activityViewModels()
    private lateinit var binding: DialogAddNewPlayerBinding

    /**
     * Set in onCreateDialog; the cancel listener and the returned dialog both depend on that
     * having run first.
     */
    private lateinit var alertDialog: AlertDialog

    /**
     * The first Uri in the "PICTURES" list becomes the local image, and imageId is cleared so the
     * local file is the picture in use.
     */
    private val startForImageResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
        if (result?.resultCode == Activity.RESULT_OK) {
            val resultUri = result.data?.getParcelableArrayListExtra<Uri>("PICTURES")
            if (resultUri?.size!! > 0) {
                viewModel.imageUri = resultUri[0]
                viewModel.imageUri?.let {
                    Utils.loadImage(binding.imgPlayerDp, it)
                }
                viewModel.imageId = ""
            }
        }
    }

    /**
     * The "ID" and "URL" extras replace the stored gallery values, and imageUri is cleared, so
     * makeAPICall then sends the plain form request rather than a multipart upload.
     */
    private val startForGalleryResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
        if (result?.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra("ID")
                ?.let { viewModel.imageId = it }
            result.data?.getStringExtra("URL")
                ?.let { viewModel.imageUrl = it }
            Utils.loadImage(binding.imgPlayerDp, viewModel.imageUrl)
            viewModel.imageUri = null
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogAddNewPlayerBinding.inflate(layoutInflater)
        alertDialog = AlertDialog.Builder(requireContext()).create()
        alertDialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        binding.toolbar.header.text = this.getString(R.string.add_guest_player)
        binding.toolbar.cancel.visibility = View.VISIBLE
        alertDialog.setView(binding.root)
        alertDialog.show()
        alertDialog.setCancelable(false)
        alertDialog.window!!.setBackgroundDrawable(null)
        // Observers and click listeners are wired only after the binding is inflated, because both
        // read from it.
        observeResponse()
        handleClickEvents()
        return alertDialog
    }

    private fun observeResponse() {
        // Only content returned by getContentIfNotHandled is acted on; the progress calls follow
        // the Loading, Success and Error states.
        viewModel.xscResponse.observe(this) {
            it.getContentIfNotHandled()?.let { resource ->
                when (resource) {
                    is Resource.Success -> {
                        hideProgressBar()
                        resource.data?.let { jsonObject ->
                            val user = Gson().fromJson(jsonObject, User::class.java)
                            // A userId of "0" counts as a failed add: the dialog stays open and
                            // the button becomes clickable again so the user can retry.
                            if (user.userId != "0") {
                                sharedViewModel.modifySelection(user, false)
                                Utils.showToast(requireActivity(), "Guest Player added")
                                dismiss()
                            } else {
                                binding.positiveButton.isClickable = true
                            }
                        }
                    }
                    is Resource.Error -> {
                        hideProgressBar()
                        binding.positiveButton.isClickable = true
                    }
                    is Resource.Loading -> {
                        showProgressBar()
                    }
                }
            }
        }

        // Result of the existence check started when the mobile field loses focus.
        viewModel.xscCheckMobileResponse.observe(this) {
            it.getContentIfNotHandled()?.let { resource ->
                when (resource) {
                    is Resource.Success -> {
                        try {
                            hideProgressBar()
                            resource.data?.let { jsonObject ->
                                val respObject = JSONObject(jsonObject.toString())
                                // An existing user's name is filled in and locked unless it is blank
                                if (respObject.has("IS_EXISTS") && respObject.getBoolean("IS_EXISTS")) {
                                    val user = Gson().fromJson(jsonObject, User::class.java)
                                    binding.edtName.setText(user.fullname)
                                    // A blank stored name is left editable so the user can supply
                                    // one; otherwise the server's name is fixed.
                                    if (user.fullname.trim().equals("")) {
                                        binding.edtName.enable()
                                    } else {
                                        binding.edtName.disable()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    is Resource.Error -> {
                        hideProgressBar()
                    }
                    is Resource.Loading -> {
                        showProgressBar()
                    }
                }
            }
        }
    }

    private fun handleClickEvents() {
        // The mobile number is checked before the name, so with both empty only the mobile message
        // shows. The button is made unclickable before the request so repeated taps send no
        // duplicate until a response turns it back on.
        binding.positiveButton.setOnClickListener {
            when {
                binding.edtMobile.getText().isEmpty() -> Utils.showSnackBar(binding.root, "Enter player mobile number")
                binding.edtName.getText().isEmpty() -> Utils.showSnackBar(binding.root, "Enter player name")
                else -> {
                    binding.positiveButton.isClickable = false
                    makeAPICall()
                }
            }

        }
        // This button goes straight to the picker with CROP_TYPE 1, skipping the chooser in
        // popupImageSelect.
        binding.selectLogo.setOnClickListener {
            startForImageResult.launch(
                Intent(context, ImagePickActivity::class.java)
                    .putExtra("CROP_TYPE", 1)
            )
        }
        binding.toolbar.cancel.setOnClickListener { alertDialog.dismiss() }

        // Gaining focus unlocks the name so that a changed number can take a new name; losing
        // focus runs the existence check, which may lock it again.
        binding.edtMobile.setFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.edtName.enable()
            } else {
                makeAPICallCheckMobile()
            }
        }
    }

    /**
     * The role flags are fixed at batsman 1, bowler 0 and keeper 0. Name and mobile are trimmed
     * before they go into subAction.
     */
    private fun makeAPICall() {
        val jo = JSONObject()
        jo.put("DEVICE_KEY", viewModel.deviceKey)
        jo.put("FULL_NAME", binding.edtName.getText().trim())
        jo.put("MOBILE_NUMBER", binding.edtMobile.getText().trim())
        jo.put("COUNTRY_CODE", binding.countryCode.selectedCountryCodeWithPlus)
        jo.put("IS_BATSMAN", 1)
        jo.put("IS_BOWLER", 0)
        jo.put("IS_KEEPER", 0)
        // With a local image, each field becomes a form-data part, and the image bytes travel as
        // the "IMAGE" part, typed image/jpeg and named after the file.
        if (viewModel.imageUri != null) {
            val argsMap = HashMap<String, RequestBody>()
            argsMap["mod"] = createPartFromString("Users")
            argsMap["actionType"] = createPartFromString("add-guest-player")
            argsMap["subAction"] = createPartFromString(jo.toString())
            val file = viewModel.imageUri!!.toFile()
            val inputStream =
                context?.contentResolver?.openInputStream(viewModel.imageUri!!)
            // use closes the stream once it is read; the 0 is the start offset, so the whole byte
            // array forms the body.
            val body: RequestBody = inputStream!!.use { getBytes(it) }.toRequestBody(
                "image/jpeg".toMediaTypeOrNull(),
                0
            )
            val imagePart = MultipartBody.Part.createFormData(
                "IMAGE", file.name,
                body
            )
            viewModel.makeApiCallWithImg(imagePart, argsMap)
        } else {
            val map = mapOf(
                "mod" to "Users",
                "actionType" to "add-guest-player",
                "subAction" to jo.toString()
            )
            viewModel.makeApiCall(map)
        }
    }

    /**
     * Uses the same keys as makeAPICall minus name and roles. A JSONException is only printed, and
     * the request is still sent with whatever keys were added.
     */
    private fun makeAPICallCheckMobile() {
        val jo = JSONObject()
        try {
            jo.put("DEVICE_KEY", viewModel.deviceKey)
            jo.put("MOBILE_NUMBER", binding.edtMobile.getText().trim())
            jo.put("COUNTRY_CODE", binding.countryCode.selectedCountryCodeWithPlus)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val map = mapOf(
            "mod" to "Users",
            "actionType" to "check-user-already-exists",
            "subAction" to jo.toString()
        )
        viewModel.makeApiCheckMobile(map)
    }

    /**
     * Reads the stream in 1024-byte chunks until read returns -1. For example, a 2500-byte stream
     * takes reads of 1024, 1024 and 452. Only len bytes of each read are written, so leftover
     * bytes from an earlier chunk are never appended.
     */
    @Throws(IOException::class)
    private fun getBytes(inputStream: InputStream): ByteArray {
        val byteBuffer = ByteArrayOutputStream()
        val bufferSize = 1024
        val buffer = ByteArray(bufferSize)
        var len = 0
        while (inputStream.read(buffer).also { len = it } != -1) {
            byteBuffer.write(buffer, 0, len)
        }
        return byteBuffer.toByteArray()
    }

    /**
     * Wraps a plain string as a form-typed part for the argsMap of the multipart request.
     */
    private fun createPartFromString(stringData: String): RequestBody {
        return stringData.toRequestBody(MultipartBody.FORM)
    }

    /**
     * Offers a chooser: taking a photo opens the picker and choosing the gallery opens
     * CDGalleryActivity. Each option closes the chooser right after launching, so its result
     * arrives through the matching launcher above.
     */
    private fun popupImageSelect() {
        val builderImagePicker = AlertDialog.Builder(requireContext())
        val imagePickerBinding = ImagePickerDialogLayoutBinding.inflate(layoutInflater)
        val imagePickerDialog = builderImagePicker.create()
        imagePickerDialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        imagePickerBinding.takePhoto.setOnClickListener {
            startForImageResult.launch(
                Intent(context, ImagePickActivity::class.java)
                    .putExtra("CROP_TYPE", 1)
            )
            imagePickerDialog.dismiss()
        }

        imagePickerBinding.cdGallery.setOnClickListener {
            startForGalleryResult.launch(Intent(context, CDGalleryActivity::class.java))
            imagePickerDialog.dismiss()
        }

        imagePickerBinding.close.setOnClickListener {
            imagePickerDialog.dismiss()
        }
        imagePickerDialog.setView(imagePickerBinding.root)
        imagePickerDialog.show()
        imagePickerDialog.window!!.setBackgroundDrawable(null)
    }

    private fun showProgressBar() {
    }

    private fun hideProgressBar() {
    }

}
