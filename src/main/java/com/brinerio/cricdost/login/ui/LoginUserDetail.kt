/*
 * Collects a new user's profile (name, date of birth, gender, player role and an optional photo)
 * and sends it to the server through LoginViewModel. The click handlers and the response observer
 * are attached in onStart. Submitting first validates the name and date fields, then builds a JSON
 * subAction string. It sends a multipart request when a photo was picked and a plain map request
 * otherwise. The view model's xscResponse events switch the submit button's progress state, and a
 * success reply is saved through the view model before the attached LoginListener is told the
 * login finished.
 */
package com.brinerio.cricdost.login.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toFile
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.JsonObject
import com.brinerio.cricdost.login.databinding.FragmentLoginUserDetailBinding
import com.brinerio.cricdost.login.viewmodels.LoginViewModel
import com.brinerio.cricdost.login.viewmodels.LoginViewModelProviderFactory
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import com.brinerio.cricdost.utils.Constants

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class LoginUserDetail : Fragment() {

    private var param1: String? = null
    private var param2: String? = null

    /**
     * Filled from PrefUtils in a coroutine launched in onViewCreated, and read when the request
     * JSON is built.
     */
    private lateinit var deviceKey: String
    /**
     * Decoded copy of the picked image. This bitmap, not the file, is what gets JPEG-encoded and
     * uploaded.
     */
    private var userBitmap: Bitmap? = null
    /**
     * Set only by a successful image pick. When it is non-null, prepareApiData takes the multipart
     * upload path.
     */
    private var fileUri: Uri? = null
    /**
     * Date of birth as MM/dd/yyyy in UTC for the server, kept separate from the display text shown
     * in the dob view.
     */
    private var dob: String? = null

    private val repository by lazy { AppRepository() }
    /**
     * Set in onAttach when the host context implements LoginListener; otherwise it stays null and
     * the success and cancel callbacks are skipped.
     */
    internal var mListener: LoginListener? = null
    private var navController: NavController? = null
    /**
     * Built by a factory because LoginViewModel needs the Application and the repository passed to
     * its constructor.
     */
    internal val viewModel: LoginViewModel by viewModels {
        LoginViewModelProviderFactory(requireActivity().application, repository)
    }

    private var _binding : FragmentLoginUserDetailBinding?= null
    /**
     * Throws once _binding has been cleared in onDestroyView, or before onCreateView.
     */
    private val binding : FragmentLoginUserDetailBinding get() = _binding!!

    /**
     * Registered as a field initializer because the activity result API requires registration
     * before the fragment is created. On RESULT_OK the picked URI is kept and decoded to a bitmap,
     * using MediaStore below API 28 and ImageDecoder from 28 up. An ImagePicker error shows its
     * message, and any other result code is treated as a cancel.
     */
    private val startForProfileImageResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        val resultCode = result.resultCode
        val data = result.data

        when (resultCode) {
            Activity.RESULT_OK -> {
                fileUri = data?.data!!
                userBitmap = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P){ MediaStore.Images.Media.getBitmap(
                    requireContext().contentResolver, fileUri)
                }else{
                    val source = ImageDecoder.createSource(requireContext().contentResolver, fileUri!!)
                    ImageDecoder.decodeBitmap(source)
                }

                // The preview loads straight from the URI rather than from the decoded bitmap.
                binding.profilePic.setImageURI(fileUri)
            }
            ImagePicker.RESULT_ERROR -> Toast.makeText(
                context,
                ImagePicker.getError(data),
                Toast.LENGTH_SHORT
            ).show()
            else -> Toast.makeText(context, "Task Cancelled", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = FragmentLoginUserDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // Reading the device key is a suspend call, so it runs in lifecycleScope, and deviceKey
        // has no value until that call returns.
        lifecycleScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
        }
    }

    override fun onStart() {
        super.onStart()
        // Listeners and the observer are attached on every start. They use viewLifecycleOwner, so
        // the observer and the back callback end with the view.
        handleClickEvents()
        observeResponseData()
    }

    private fun handleClickEvents() {
        binding.submit.setOnClickListener { submitButtonClick() }
        binding.selectImage.setOnClickListener { pickImage() }
        binding.dob.setOnClickListener { openDatePicker() }

        // The callback is enabled from the start and replaces the default back behaviour while the
        // view lives, reporting a cancel to the listener instead of leaving the screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                mListener?.onLoginCancel()
            }
        })
    }

    private fun submitButtonClick() {

        // The name is checked before the date of birth, so only the first empty field is reported.
        if (binding.userName.text.toString().isEmpty()) {
            Utils.showSnackBar(binding.root, "Enter your name")
        }else if (binding.dob.text.toString().isEmpty()) {
            Utils.showSnackBar(binding.root, "Enter your date of birth")
        }else{
            prepareApiData()
        }
    }

    private fun prepareApiData() {

        val dataMap  = HashMap<String, RequestBody>()
        val skills = binding.spinnerPlayerType.selectedItem.toString()
        val gender = binding.spinnerGender.selectedItem.toString()
        // Spinner text is matched case-insensitively. "all rounder" sets both the batsman and
        // bowler flags, "wicket keeper" sets only the keeper flag, and any other text leaves the
        // flag at 0. For example "Batsman" gives IS_BATSMAN 1, IS_BOWLER 0, IS_KEEPER 0.
        val isBatsman = if (skills.equals("batsman",true) || skills.equals("all rounder",true)) 1 else 0
        val isBowler = if (skills.equals("bowler",true) || skills.equals("all rounder",true)) 1 else 0
        val isWicket = if (skills.equals("wicket keeper", true)) 1 else 0
        val name = binding.userName.text.toString()
        // indexOf finds the first space only, so the first name is all the text before it.
        val spaceIndex = name.indexOf(" ")
        val firstName = if (name.contains(" ", true)) name.substring(0, spaceIndex) else name
        // substring(spaceIndex + 1) skips the separating space and keeps everything after it, so
        // "Ab Cd Ef" gives first name "Ab" and last name "Cd Ef". A name with no space sends an
        // empty last name.
        val lastName = if (name.contains(" ", true)) name.substring(spaceIndex + 1) else ""

        val json = JSONObject()
        json.put("DEVICE_KEY", deviceKey)
        json.put("FULL_NAME", name)
        json.put("FIRST_NAME", firstName)
        json.put("LAST_NAME", lastName)
        // Gender is sent upper-cased, except that "Others" in any case becomes "OTHER"; for
        // example "Male" becomes "MALE".
        json.put("GENDER", if (gender.equals("OTHERS", true)) { "OTHER" } else  { gender.uppercase() })
        // Holds the MM/dd/yyyy string set by the date picker. Submit only reaches this point when
        // the dob view text is non-empty.
        json.put("DOB", dob)
        json.put("UPDATE_TYPE", "SKILLS")
        json.put("SKILLS", skills)
        json.put("IS_BATSMAN", isBatsman)
        json.put("IS_BOWLER", isBowler)
        json.put("IS_KEEPER", isWicket)

        // The whole profile travels as one JSON string in the subAction field, in both request
        // shapes.
        val subAction = json.toString()

        // With a photo, each text field becomes a form-data RequestBody and the image is sent as a
        // separate part named IMAGE; without a photo, plain strings are sent.
        if (fileUri != null) {

            dataMap["mod"] = createPartFromString("Users")
            dataMap["actionType"] = createPartFromString("update-user-details-new")
            dataMap["subAction"] = createPartFromString(subAction)

            // The file supplies only the part's file name, while the uploaded bytes come from
            // userBitmap.
            val file = fileUri!!.toFile()
            val requestFile: RequestBody = userBitmap!!.toByteArray().toRequestBody("image/jpeg".toMediaTypeOrNull())
            val body: MultipartBody.Part = MultipartBody.Part.createFormData("IMAGE", file.name, requestFile)

            viewModel.makeApiCallWithImg(body, dataMap)
        }else{

            viewModel.makeApiCall(mapOf(
                "mod" to "Users",
                "actionType" to "update-user-details-new",
                "subAction" to subAction
            ))
        }
    }

    private fun Bitmap.toByteArray(): ByteArray {
        val outputStream = ByteArrayOutputStream()
        // Encodes as JPEG at quality 10 out of 100, so the upload is far smaller than the decoded
        // bitmap.
        this.compress(Bitmap.CompressFormat.JPEG, 10, outputStream)
        return outputStream.toByteArray()
    }

    private fun createPartFromString(descriptionString: String): RequestBody {
        // MultipartBody.FORM gives each text part the multipart/form-data media type.
        return descriptionString.toRequestBody(MultipartBody.FORM)
    }

    private fun observeResponseData(){
        viewModel.xscResponse.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { response ->
                when (response) {
                    is Resource.Success -> {
                        // Loading swaps the submit label for the progress indicator, and Success
                        // and Error swap it back before handling their payload.
                        hideProgressBar()
                        response.data?.let { signUpResponse ->
                            lifecycleScope.launch {
                                // decodeResponse launches its own coroutine as well, since
                                // saveUserData is a suspend call.
                                decodeResponse(signUpResponse)
                            }
                        }
                    }
                    is Resource.Error -> {
                        hideProgressBar()
                        response.message?.let { message ->
                            Utils.showToast(context, message)
                        }
                    }
                    is Resource.Loading -> {
                        showProgressBar()
                    }
                }
            }
        })
    }

    internal fun decodeResponse(response: JsonObject){

        lifecycleScope.launch {
            // On XSC_SUCCESS the XSCData object is saved. Otherwise the XSCMessage text is shown
            // as a toast.
            if (response.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                val userData = response.get("XSCData").asJsonObject
                // saveUserData is awaited before onLoginSuccess runs, so the listener is called
                // after it returns.
                viewModel.saveUserData(userData)
                mListener?.onLoginSuccess()
            }else{
                Utils.showToast(requireContext(), response.get("XSCMessage").asString)
            }
        }
    }

    private fun showProgressBar(){
        // INVISIBLE rather than GONE keeps the label's layout space, so the button does not change
        // size while the spinner shows.
        binding.submitLabel.visibility = View.INVISIBLE
        binding.submitProgress.visibility = View.VISIBLE
    }

    private fun hideProgressBar(){
        binding.submitProgress.visibility = View.INVISIBLE
        binding.submitLabel.visibility = View.VISIBLE
    }

    private fun pickImage(){

        // ImagePicker builds an intent for a square crop no larger than 500 by 500 pixels, and the
        // launcher registered above handles its result.
        ImagePicker.with(this)
            .compress(200)  //Final image size will be less than 200 KB
            .cropSquare()
            .maxResultSize(500, 500)
            .createIntent { intent ->
                startForProfileImageResult.launch(intent)
            }
    }

    private fun openDatePicker(){

        val calendar = Calendar.getInstance()
        val constraintBuilder = CalendarConstraints.Builder()
        val constraintList : MutableList<CalendarConstraints.DateValidator> = ArrayList()
        // Only dates before one day ago can be chosen
        constraintList.add(DateValidatorPointBackward.before(calendar.timeInMillis - DateUtils.DAY_IN_MILLIS))
        val validators = CompositeDateValidator.allOf(constraintList)
        constraintBuilder.setValidator(validators)

        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Select date of birth")
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .setCalendarConstraints(constraintBuilder.build())
            .build()

        datePicker.addOnPositiveButtonClickListener {
            // The picker returns UTC midnight milliseconds, so both formatters use UTC to keep the
            // chosen day from shifting in time zones west of UTC. The display uses "MMM dd, yyyy"
            // in the device locale, and the server value uses "MM/dd/yyyy" in the US locale.
            val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            binding.dob.text = formatter.format(Date(it))
            dob = dateFormat.format(Date(it))
        }

        // Showing it through childFragmentManager ties the dialog to this fragment.
        datePicker.show(childFragmentManager, "dob picker")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast throws ClassCastException when the host does not implement LoginListener.
            // The exception is caught and logged, which leaves mListener null.
            mListener = context as LoginListener
        } catch (e: Exception) {
            e.message?.let { Log.d("myLog", it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy.
        _binding = null
    }
}
