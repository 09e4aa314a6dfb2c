/*
 * Drives a form that either creates a new team or edits an existing one, sending its data through
 * CreateTeamViewModel and reacting to one shared response stream. On view creation the fragment
 * takes a team id from the hosting activity's intent, reads the device key in a coroutine and, in
 * update mode, then asks for the team's details. The view model's isTeamDetail flag, set just
 * before each request, tells the observer whether a success holds those details or the outcome of
 * a submit. Submitting checks name and address, builds a JSON subAction and sends it as plain
 * parameters or, when a local image is chosen, as multipart. Place, camera-picker and gallery
 * activities return address, coordinates and logo choice into the view model through
 * activity-result launchers.
 */
package com.brinerio.cricdost.team.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toFile
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.gson.JsonObject
import com.brinerio.cricdost.cdgallary.ui.CDGalleryActivity
import com.brinerio.cricdost.gmappick.PlaceSelectActivity
import com.brinerio.cricdost.imagepicker.ImagePickActivity
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.team.R
import com.brinerio.cricdost.team.databinding.FragmentTeamCreateBinding
import com.brinerio.cricdost.team.databinding.ImagePickerDialogLayoutBinding
import com.brinerio.cricdost.team.viewmodel.CreateTeamViewModel
import com.brinerio.cricdost.team.viewmodel.CreateTeamViewModelProviderFactory
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.HashMap
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class TeamCreateFragment : Fragment()
{
   private var param1: String? = null
   private var param2: String? = null

   private var _binding: FragmentTeamCreateBinding? = null
   /**
    * Valid only between onCreateView and onDestroyView; outside that window the non-null assertion
    * throws.
    */
   private val binding get() = _binding!!

   private val repository by lazy { AppRepository() }
   /**
    * The factory gets the application and the lazily built repository, so the repository is first
    * created when the view model is first accessed.
    */
   private val viewModel: CreateTeamViewModel by viewModels { CreateTeamViewModelProviderFactory(requireActivity().application, repository)}

   private var navController: NavController? = null
   /**
    * Assigned inside the coroutine started in onViewCreated; getTeamDetail and makeAPICall read
    * it, and reading it before that assignment throws UninitializedPropertyAccessException.
    */
   private lateinit var deviceKey:String

   override fun onCreate(savedInstanceState: Bundle?)
   {
      super.onCreate(savedInstanceState)
      arguments?.let {
         param1 = it.getString(ARG_PARAM1)
         param2 = it.getString(ARG_PARAM2)
      }
   }

   override fun onCreateView(
           inflater: LayoutInflater, container: ViewGroup?,
           savedInstanceState: Bundle?
   ): View?
   {
      _binding = FragmentTeamCreateBinding.inflate(inflater, container, false)
      return binding.root
   }

   override fun onDestroyView()
   {
      super.onDestroyView()
      // Drops the binding so the destroyed view is not kept; binding access after this throws.
      _binding = null
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?)
   {
      super.onViewCreated(view, savedInstanceState)
      navController=findNavController()

      val intent=activity?.intent
      // The hasExtra check makes the 0 default unreachable; without the extra, teamId is left as
      // the view model already holds it.
      if(intent!=null && intent.hasExtra("TEAM_ID")) viewModel.setTeamId(intent.getIntExtra("TEAM_ID",0))

      // Only an explicit team id of 0 counts as creating a team. A missing id or any other value
      // switches the screen to update mode and loads the existing team once the key is read.
      val isUpdate = viewModel.teamId.value==null || viewModel.teamId.value!=0
      if(isUpdate)
      {
         _binding?.headerText?.text=resources.getString(R.string.update_team)
         _binding?.submitLabel?.text=resources.getString(R.string.update)
      }
      // The detail request runs after the key assignment in the same coroutine, so it always
      // carries the device key.
      viewLifecycleOwner.lifecycleScope.launch {
         deviceKey=PrefUtils.getDeviceKey("")
         if(isUpdate) getTeamDetail()
      }
      handleClickEvents()
   }

   override fun onStart() {
      super.onStart()
      observeResponse()
   }

   private fun observeResponse()
   {
      // onStart can run several times per view (for example on return from a picker activity), so
      // old observers are removed first to avoid handling each response more than once.
      viewModel.xscResponse.removeObservers(viewLifecycleOwner)
      viewModel.xscResponse.observe(viewLifecycleOwner) { xscEvent ->
         xscEvent.contentIfNotHandled?.let { xscResponse ->
            when (xscResponse) {
               is Resource.Success -> {
                  hideProgressBar()
                  // Both requests share xscResponse, so this flag decides whether the payload
                  // fills the form or ends a submit.
                  if (viewModel.isTeamDetail)
                  {
                     xscResponse.data?.let { data -> loadTeamDetail(data) }
                  }
                  else
                  {
                     // An updated team returns to the caller, a new one continues to its player list
                     if(viewModel.teamId.value!=0) {
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                     }else {
                        // Navigation happens only when the response holds a TEAM_ID, which is
                        // passed on as a string.
                        xscResponse.data?.get("TEAM_ID")?.asString?.let {
                           TeamCreateFragmentDirections.actionTeamCreateFragmentToPlayerListFragment(it)
                        }?.let { directions -> navController?.navigate(directions) }
                     }
                  }
               }
               is Resource.Error -> hideProgressBar()
               is Resource.Loading -> showProgressBar()
            }
         }
      }
   }

   private fun handleClickEvents()
   {
      binding.submit.setOnClickListener()
      {
         when
         {
            // Checks run in order, so an empty name is reported before an empty address and only
            // one snackbar shows.
            binding.teamName.text.toString().isEmpty() -> Utils.showSnackBar(binding.root, "Enter team name")
            binding.location.text.toString().isEmpty() -> Utils.showSnackBar(binding.root, "Enter or select team address")
            else -> {
               viewModel.setTeamName(binding.teamName.text.toString())
               viewModel.setAddress(binding.location.text.toString())
               // Stays unclickable until hideProgressBar runs on a Success or an Error response.
               binding.submit.isClickable = false
               makeAPICall()
            }
         }
      }
      binding.mapImg.setOnClickListener()
      {
         startForResult.launch(Intent(context, PlaceSelectActivity::class.java))
      }
      binding.selectLogo.setOnClickListener()
      {
         popupImageSelect()
      }
      binding.backLayout.setOnClickListener {
         activity?.finish()
      }
      // The empty listener makes the overlay consume taps, so views underneath cannot be pressed
      // while it is visible.
      binding.progressBar.setOnClickListener {  }
   }

   private fun getTeamDetail()
   {
      binding.submitLabel.isClickable=false
      val jsonObject = JSONObject()
      try {
         jsonObject.put("DEVICE_KEY", deviceKey)
         jsonObject.put("TEAM_ID", viewModel.teamId.value)
      } catch (e: JSONException) {
         e.printStackTrace()
      }
      // The request parameters carry the JSON as text, for example {"DEVICE_KEY":"…","TEAM_ID":5}.
      val subAction=jsonObject.toString()
      val paramsMap = mapOf(
              "mod" to "Team",
              "actionType" to "get-team-details",
              "subAction" to subAction)
      viewModel.isTeamDetail=true
      viewModel.makeApiCall(paramsMap)
   }

   private fun loadTeamDetail(json: JsonObject)
   {
      binding.teamName.setText(json["TEAM_NAME"].asString)
      // Address and coordinates are applied only when not JSON null, so missing values keep what
      // the form and view model already hold.
      if(!json["ADDRESS"].isJsonNull) binding.location.setText(json["ADDRESS"].asString)
      // Stored in the view model so a later submit sends the loaded coordinates back even if no
      // place is picked.
      if(!json["LATITUDE"].isJsonNull) viewModel.setLatitude(json["LATITUDE"].asDouble)
      if(!json["LONGITUDE"].isJsonNull) viewModel.setLongitude(json["LONGITUDE"].asDouble)
      var img:String? = if(json["IMAGE_URL"].isJsonNull) null else json["IMAGE_URL"].asString
      // A null or empty IMAGE_URL falls back to the default team drawable.
      if(!img.isNullOrEmpty())
      {
         Utils.loadImage(binding.teamImage, img, R.drawable.ic_def_team)
      }
      else
      {
         Utils.loadImage(binding.teamImage, R.drawable.ic_def_team)
      }

   }

   private fun makeAPICall()
   {
      val jsonObject = JSONObject()
      jsonObject.put("DEVICE_KEY", deviceKey)
      jsonObject.put("TEAM_NAME", viewModel.teamName.value)
      jsonObject.put("ADDRESS", viewModel.address.value)
      // Same test as isUpdate in onViewCreated, so a create request carries no TEAM_ID.
      if(viewModel.teamId.value==null || viewModel.teamId.value!=0)  jsonObject.put("TEAM_ID", viewModel.teamId.value)
      // A camera pick sets this id to "", so a gallery id is never sent together with an uploaded
      // file.
      if(!viewModel.teamImageId.value.isNullOrEmpty())  jsonObject.put("GALLERY_TEAM_IMAGE", viewModel.teamImageId.value)
      // Nullable toString gives the text "null" when no coordinate is set; 12.5 becomes "12.5".
      jsonObject.put("LATITUDE", viewModel.latitude.value.toString())
      jsonObject.put("LONGITUDE", viewModel.longitude.value.toString())
      val subAction=jsonObject.toString()
      viewModel.isTeamDetail=false
      // A local URI selects the multipart path; a gallery pick clears the URI, so the two logo
      // sources exclude each other.
      if(viewModel.teamImageUri.value!=null)
      {
         val paramsMap = HashMap<String, RequestBody>()
         paramsMap["mod"] =createPartFromString("Team")
         paramsMap["actionType"] =createPartFromString("create-team")
         paramsMap["subAction"] =createPartFromString(subAction)
         val `file` = viewModel.teamImageUri.value!!.toFile()
         val iStream: InputStream? = context?.contentResolver?.openInputStream(viewModel.teamImageUri.value!!)
         // use closes the stream after reading; a stream the resolver could not open leaves
         // inputData null.
         val inputData: ByteArray? = iStream?.use { getBytes(it) }
         val requestImg: RequestBody = inputData?.toRequestBody("image/jpeg".toMediaTypeOrNull())!!
         // The part is named IMAGE, takes the file's name and is labelled image/jpeg whatever the
         // picked format.
         val img: MultipartBody.Part = MultipartBody.Part.createFormData("IMAGE", `file`.name, requestImg)
         viewModel.makeApiCallWithImg(img, paramsMap)
      }
      else
      {
         val paramsMap = mapOf(
                 "mod" to "Team",
                 "actionType" to "create-team",
                 "subAction" to subAction)
         viewModel.makeApiCall(paramsMap)
      }
   }

   /**
    * Copies the stream in 1024-byte chunks until read returns -1; 2500 bytes arrive as 1024, 1024
    * and 452. Closing the stream is left to the caller.
    */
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

   private fun createPartFromString(stringData: String): RequestBody {
      // Marks each text part as multipart/form-data so it travels beside the image part.
      return stringData.toRequestBody(MultipartBody.FORM)
   }

   private fun showProgressBar() {
      // When the label reads "Update" in any case, a full-screen overlay is shown; otherwise a
      // spinner replaces the label inside the button.
      if(binding.submitLabel.text.toString().equals("Update", ignoreCase = true))
         binding.progressBar.visibility = View.VISIBLE
      else {
         binding.submitLabel.visibility = View.INVISIBLE
         binding.submitProgress.visibility = View.VISIBLE
      }
   }

   /**
    * Resets both progress styles whichever was shown and turns the submit button back on.
    */
   private fun hideProgressBar() {
      binding.submitLabel.visibility = View.VISIBLE
      binding.submitProgress.visibility = View.GONE
      binding.progressBar.visibility = View.GONE
      binding.submit.isClickable = true
   }

   /**
    * Launchers are registered as property initializers, so registration happens while the fragment
    * is constructed, as the Activity Result API requires.
    */
   private val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result: ActivityResult ->
      if(result.resultCode == Activity.RESULT_OK)
      {
         result.data?.let {
            // Missing coordinate extras fall back to 0.0.
            viewModel.setLatitude(it.getDoubleExtra("LAT", 0.0))
            viewModel.setLongitude(it.getDoubleExtra("LNG", 0.0))
            // The address changes only when DATA is present; the field then shows whatever address
            // the view model holds.
            it.getStringExtra("DATA")?.let { addr -> viewModel.setAddress(addr) }
            binding.location.setText(viewModel.address.value)
         }
      }
   }

   private val startForImageResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result: ActivityResult ->
      if(result.resultCode == Activity.RESULT_OK)
      {
         result.data?.getParcelableArrayListExtra<Uri>("PICTURES")!!.apply {
            // Only the first returned picture is used; an empty list changes nothing.
            if(this.size > 0) {
               viewModel.setTeamImageUri(this[0])
               viewModel.teamImageUri.value?.let { Utils.loadImage(binding.teamImage, it) }
               viewModel.setTeamImageId("")
            }
         }
      }
   }

   private val startForGalleryResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result: ActivityResult ->
      if(result.resultCode == Activity.RESULT_OK)
      {
         // ID and URL are applied independently, and clearing the URI sends the next submit down
         // the non-multipart path.
         result.data?.getStringExtra("ID")?.let { viewModel.setTeamImageId(it) }
         result.data?.getStringExtra("URL")?.let { viewModel.setTeamImageUrl(it) }
         viewModel.teamImageUrl.value?.let { Utils.loadImage(binding.teamImage, it) }
         viewModel.setTeamImageUri(null)
      }
   }

   private fun popupImageSelect()
   {
      val dialogBuilder = AlertDialog.Builder(requireContext())
      val inflater = layoutInflater
      val dialogBinding = ImagePickerDialogLayoutBinding.inflate(inflater)
      val dialog: AlertDialog = dialogBuilder.create()
      dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
      dialogBinding.takePhoto.setOnClickListener()
      {
         val intent = Intent(context, ImagePickActivity::class.java)
         intent.putExtra("CROP_TYPE",1)
         startForImageResult.launch(intent)
         // The dialog is closed right after the picker starts; the result comes back through the
         // launcher.
         dialog.dismiss()
      }
      dialogBinding.cdGallery.setOnClickListener()
      {
         startForGalleryResult.launch(Intent(context, CDGalleryActivity::class.java))
         dialog.dismiss()
      }
      dialogBinding.close.setOnClickListener()
      {
         dialog.dismiss()
      }
      // The view is attached to the created dialog itself, before show.
      dialog.setView(dialogBinding.root)
      dialog.show()
      dialog.window!!.setBackgroundDrawable(null)
   }
}
