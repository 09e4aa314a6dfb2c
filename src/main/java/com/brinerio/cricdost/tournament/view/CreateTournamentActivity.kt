/*
 * Collects the details of a new cricket tournament, checks them, and sends a create request
 * through the view model, returning the new tournament id to the caller on success. onCreate wires
 * a response observer, the spinners, the team-count watchers and the click listeners. The date
 * pickers, fixture-type spinner and image pickers write their choices into the view model, which
 * submitTournamentDetailApi reads back to build one JSON payload. A locally picked banner or logo
 * makes the request multipart with file parts; a gallery pick only adds its id to the JSON. The
 * submit button stays unclickable from sending until a Success or Error response arrives.
 */
package com.brinerio.cricdost.tournament.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.brinerio.cricdost.cdgallary.ui.CDGalleryActivity
import com.brinerio.cricdost.gmappick.PlaceSelectActivity
import com.brinerio.cricdost.imagepicker.ImagePickActivity
import com.brinerio.cricdost.imagepicker.ImagePickerConst
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.R
import com.brinerio.cricdost.tournament.databinding.ActivityCreateTournamentBinding
import com.brinerio.cricdost.tournament.databinding.ImagePickerDialogLayoutBinding
import com.brinerio.cricdost.tournament.viewmodel.CreateTournamentViewModel
import com.brinerio.cricdost.tournament.viewmodel.CreateTournamentViewModelProviderFactory
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils

import kotlinx.coroutines.launch

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.pow

class CreateTournamentActivity : AppCompatActivity() {

    /**
     * Null until onCreate inflates the layout; the binding getter throws if any view is touched
     * before that.
     */
    private var _binding: ActivityCreateTournamentBinding? = null
    private val binding get() = _binding!!
    /**
     * Built lazily, so the repository only comes into being when the view model factory first
     * needs it.
     */
    private val repository by lazy { AppRepository() }
    /**
     * The view model comes from the viewModels delegate and outlives configuration changes; every
     * field the pickers and spinners set is kept there.
     */
    private val viewModel: CreateTournamentViewModel by viewModels {
        CreateTournamentViewModelProviderFactory(application, repository)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityCreateTournamentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Stored preferences are only loaded while deviceKey is still empty, so a retained view
        // model keeps its key and any location picked on the map. The launch is asynchronous, so
        // these values land after onCreate has returned.
        if (viewModel.deviceKey.isEmpty()) {
            lifecycleScope.launch {
                viewModel.deviceKey = PrefUtils.getDeviceKey("")
                viewModel.setLatitude(PrefUtils.getUserLatitude(0.0))
                viewModel.setLongitude(PrefUtils.getUserLongitude(0.0))
            }
        }
        observeResponse()
        initSpinners()
        setUpTextChangeListener()
        handleClickEvents()
    }


    private fun observeResponse() {
        // The observer is bound to this activity's lifecycle; a response is handled only when
        // getContentIfNotHandled yields content.
        viewModel.xscResponse.observe(this) { event ->
            event.getContentIfNotHandled()?.let { response ->
                when (response) {
                    is Resource.Success -> {
                        hideProgress()
                        // The new tournament id is read as a string from the XSCData member of the
                        // response data.
                        tournamentCreationSuccess(response.data?.get("XSCData")?.asString!!)
                    }
                    is Resource.Error -> {
                        hideProgress()
                        Utils.showToast(this, response.message)
                    }
                    is Resource.Loading -> {
                        showProgress()
                    }
                }
            }
        }
    }

    /**
     * Hands the id back to whichever screen launched this one, under the TOURNAMENT_ID extra with
     * RESULT_OK, and closes.
     */
    private fun tournamentCreationSuccess(tournamentId: String) {
        val intent = Intent()
        intent.putExtra("TOURNAMENT_ID", tournamentId)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Result of the map place picker. LAT and LNG fall back to 0.0 when absent. The address is
     * only replaced when DATA is present, and the field always shows the view model's address, so
     * a missing DATA leaves the earlier address shown.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data != null) {
                    viewModel.setLatitude(result.data!!.getDoubleExtra("LAT", 0.0))
                    viewModel.setLongitude(result.data!!.getDoubleExtra("LNG", 0.0))
                    val address = result.data!!.getStringExtra("DATA")
                    if (address != null) {
                        viewModel.setAddress(address)
                    }
                    binding.location.setText(viewModel.address.value)
                }
            }
        }


    /**
     * Result of the camera/crop picker for the banner; only the first Uri in PICTURES is used.
     */
    private val startForBannerResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val selectedImgs = result.data?.getParcelableArrayListExtra<Uri>("PICTURES")
                if (selectedImgs!!.size > 0) {
                    viewModel.setBannerUri(selectedImgs[0])
                    viewModel.tournamentBannerUri.value?.let { Utils.loadImage(binding.bannerImage, it) }
                    // Clearing the gallery id keeps submit from sending GALLERY_TOURNAMENT_BANNER,
                    // since it only sends a non-empty id; the local Uri is uploaded instead.
                    viewModel.setBannerId("")
                    binding.bannerLabelLayout.visibility = View.GONE
                }
            }
        }

    /**
     * Result of the gallery for the banner. The image shown comes from the view model's url, so a
     * result without URL shows the previous url, if any.
     */
    private val startForBannerGalleryResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val id = result.data?.getStringExtra("ID")
                id?.let { viewModel.setBannerId(it) }
                val url = result.data?.getStringExtra("URL")
                url?.let { viewModel.setBannerUrl(it) }
                viewModel.tournamentBannerUrl.value?.let { Utils.loadImage(binding.bannerImage, it) }
                // Dropping the local Uri means submit sends no BANNER file part, and if the logo
                // Uri is also null, the request goes out as a plain map.
                viewModel.setBannerUri(null)
                binding.bannerLabelLayout.visibility = View.GONE
            }
        }

    /**
     * Logo counterpart of the banner picker result: the first Uri is kept and the gallery id
     * cleared, so the file is uploaded as IMAGE.
     */
    private val startForLogoResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val selectedImgs = result.data?.getParcelableArrayListExtra<Uri>("PICTURES")
                if (selectedImgs!!.size > 0) {
                    viewModel.setLogoUri(selectedImgs[0])
                    viewModel.tournamentLogoUri.value?.let { Utils.loadImage(binding.tournamentLogo, it) }
                    viewModel.setLogoId("")
                    binding.addLogoLabel.visibility = View.GONE
                }
            }
        }

    /**
     * Logo counterpart of the gallery result: id and url are stored and the local Uri dropped, so
     * no IMAGE part is sent.
     */
    private val startForLogoGalleryResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val id = result.data?.getStringExtra("ID")
                id?.let { viewModel.setLogoId(it) }
                val url = result.data?.getStringExtra("URL")
                url?.let { viewModel.setLogoUrl(it) }
                viewModel.tournamentLogoUrl.value?.let { Utils.loadImage(binding.tournamentLogo, it) }
                viewModel.setLogoUri(null)
                binding.addLogoLabel.visibility = View.GONE
            }
        }

    /**
     * Back and cancel both just finish without a result, so the caller sees no RESULT_OK.
     */
    private fun handleClickEvents() {
        binding.mapImg.setOnClickListener {
            val intent = Intent(this, PlaceSelectActivity::class.java)
            startForResult.launch(intent)
        }
        binding.startDate.setOnClickListener { startDatePicker() }
        binding.endDate.setOnClickListener { endDatePicker() }
        binding.lastEntryDate.setOnClickListener { entryDatePicker() }
        binding.selectBanner.setOnClickListener { popupImageSelect("Banner") }
        binding.selectLogo.setOnClickListener { popupImageSelect("Logo") }
        binding.submit.setOnClickListener { submitButtonClicked() }
        binding.backButton.setOnClickListener { finish() }
        binding.cancelAction.setOnClickListener { finish() }
    }

    /**
     * Checks run top to bottom and stop at the first failure, which is shown in a snackbar; only
     * when all pass does a request go out. The date fields are only filled by the picker
     * listeners, which also set the matching view model date, so non-empty date text means the
     * dates read with !! at submit are set.
     */
    private fun submitButtonClicked() {
        if (binding.tournamentName.text.toString().isEmpty()) {
            Utils.showSnackBar(binding.root, "Enter tournament name")
        } else if (binding.startDate.text.toString().isEmpty()) {
            Utils.showSnackBar(binding.root, "Select start date")
        } else if (binding.endDate.text.toString().isEmpty()) {
            Utils.showSnackBar(binding.root, "Select end date")
        } else if (binding.cityName.text.toString().isEmpty()) {
            Utils.showSnackBar(binding.root, "Enter city name")
        } else if (binding.groundName.text.toString().isEmpty()) {
            Utils.showSnackBar(binding.root, "Enter ground name")
        } else if (binding.location.text.toString().isEmpty()) {
            Utils.showSnackBar(binding.root, "Enter or select location")
        } else if (binding.lastEntryDate.text.toString().isEmpty()) {
            Utils.showSnackBar(binding.root, "Select last entry date")
        } else if (binding.ballTypeSpinner.selectedItemPosition == 0) {
            Utils.showSnackBar(binding.root, "Select ball type")
        } else if (viewModel.tournamentType.equals("Knockout", ignoreCase = true)) {
            // Knockout spinners are checked by their text rather than by position; both ways
            // reject the leading "Select" entry.
            if (binding.noOfTeamsKnockout.selectedItem.toString().equals("Select", true)) {
                Utils.showSnackBar(binding.root, "Select number of teams")
            } else if (binding.playerPerTeamKnockout.selectedItem.toString()
                    .equals("Select", true)
            ) {
                Utils.showSnackBar(binding.root, "Select number of players")
            } else if (binding.oversCountKnockout.text.toString().isEmpty()
                || binding.oversCountKnockout.text.toString().toInt() < 1
            ) {
                Utils.showSnackBar(binding.root, "Enter number of overs")
            } else {
                viewModel.numberOfTeams =
                    binding.noOfTeamsKnockout.selectedItem.toString().toInt()
                viewModel.playersPerTeam =
                    binding.playerPerTeamKnockout.selectedItem.toString().toInt()
                viewModel.overs = binding.oversCountKnockout.text.toString().toInt()
                // Zero groups and matches make submit leave NO_OF_GROUPS and NO_OF_MATCHES out of
                // the payload.
                viewModel.numberOfGroups = 0
                viewModel.numberOfMatches = 0
                submitTournamentDetailApi()
            }
        } else if (viewModel.tournamentType.equals("League", ignoreCase = true)) {
            // A league needs at least 2 teams.
            if (binding.numberOfTeamsLeague.text.toString().isEmpty()
                || binding.numberOfTeamsLeague.text.toString().toInt() < 2
            ) {
                Utils.showSnackBar(binding.root, "Enter number of teams")
            } else if (binding.numberOfGroupsLeague.selectedItemPosition == 0) {
                Utils.showSnackBar(binding.root, "Select number of groups")
            } else if (binding.playerPerTeamLeague.selectedItemPosition == 0) {
                Utils.showSnackBar(binding.root, "Select number of players")
            } else if (binding.overCountLeague.text.toString().isEmpty()
                || binding.overCountLeague.text.toString().toInt() < 1
            ) {
                Utils.showSnackBar(binding.root, "Enter number of overs")
            } else {
                viewModel.numberOfTeams =
                    binding.numberOfTeamsLeague.text.toString().toInt()
                viewModel.playersPerTeam =
                    binding.playerPerTeamLeague.selectedItem.toString().toInt()
                viewModel.overs = binding.overCountLeague.text.toString().toInt()
                viewModel.numberOfGroups =
                    binding.numberOfGroupsLeague.selectedItem.toString().toInt()
                // League sends a group count but no match count.
                viewModel.numberOfMatches = 0
                submitTournamentDetailApi()
            }
        } else {
            // Custom needs at least 2 teams, a group count, at least 1 match, a player count and
            // at least 1 over.
            if (binding.numberOfTeamsCustom.text.toString().isEmpty()
                || binding.numberOfTeamsCustom.text.toString().toInt() < 2
            ) {
                Utils.showSnackBar(binding.root, "Enter number of teams")
            } else if (binding.numberOfGroupsCustom.selectedItemPosition == 0) {
                Utils.showSnackBar(binding.root, "Select number of groups")
            } else if (binding.matchCountCustom.text.toString().isEmpty()
                || binding.matchCountCustom.text.toString().toInt() < 1
            ) {
                Utils.showSnackBar(binding.root, "Enter number of matches")
            } else if (binding.playersPerTeamCustom.selectedItemPosition == 0) {
                Utils.showSnackBar(binding.root, "Select number of players")
            } else if (binding.overCountCustom.text.toString().isEmpty()
                || binding.overCountCustom.text.toString().toInt() < 1
            ) {
                Utils.showSnackBar(binding.root, "Enter number of overs")
            } else {
                viewModel.numberOfTeams =
                    binding.numberOfTeamsCustom.text.toString().toInt()
                viewModel.playersPerTeam =
                    binding.playersPerTeamCustom.selectedItem.toString().toInt()
                viewModel.overs = binding.overCountCustom.text.toString().toInt()
                viewModel.numberOfGroups =
                    binding.numberOfGroupsCustom.selectedItem.toString().toInt()
                // Only the custom fixture sends NO_OF_MATCHES.
                viewModel.numberOfMatches = binding.matchCountCustom.text.toString().toInt()
                submitTournamentDetailApi()
            }
        }
    }


    /**
     * Submit is made unclickable here and is only made clickable again by hideProgress on a
     * Success or Error response. Picker dates are epoch milliseconds and are sent as whole
     * seconds, e.g. 86,400,000 ms becomes 86,400.
     */
    private fun submitTournamentDetailApi() {
        binding.submit.isClickable=false
        val startEpoch: Long = viewModel.startDate!! / 1000
        val endEpoch: Long = viewModel.endDate!! / 1000
        val lastEntryEpoch: Long = viewModel.lastEntryDate!! / 1000
        val subAction = JSONObject()
        // If any put throws, the trace is printed and the partly filled object is still sent
        // below.
        try {
            subAction.put("DEVICE_KEY", viewModel.deviceKey)
            subAction.put("NAME", binding.tournamentName.text.toString())

            subAction.put("START_DATE_UTC", startEpoch)
            subAction.put("END_DATE_UTC", endEpoch)
            subAction.put("ADDRESS", binding.location.text.toString())
            subAction.put("GROUND_NAME", binding.groundName.text.toString())
            subAction.put("CITY", binding.cityName.text.toString())
            subAction.put("RULE_ID", getRules())
            subAction.put("TOURNAMENT_AWARDS", JSONArray())
            // The entry fee is not validated and is sent as the raw text, which may be empty.
            subAction.put("ENTRANCE_FEE", binding.entryFee.text.toString())
            subAction.put("LAST_DATE_FOR_ENTRY_UTC", lastEntryEpoch)
            subAction.put("BALL_TYPE", viewModel.ballType)
            subAction.put("MATCH_FIXTURE_TYPE", viewModel.tournamentType)
            subAction.put("NO_OF_TEAMS", viewModel.numberOfTeams)

            // Groups and matches are only included when positive; knockout sets both to 0 and
            // league sets matches to 0.
            if (viewModel.numberOfGroups!! > 0)
                subAction.put("NO_OF_GROUPS", viewModel.numberOfGroups)
            if (viewModel.numberOfMatches!! > 0)
                subAction.put("NO_OF_MATCHES", viewModel.numberOfMatches)
            subAction.put("PLAYERS_PER_TEAM", viewModel.playersPerTeam)
            subAction.put("NO_OF_OVERS", viewModel.overs)
            // Location comes from the stored user position or the map pick, with 0.0 as the
            // default for either.
            subAction.put("LATITUDE", viewModel.latitude.value)
            subAction.put("LONGITUDE", viewModel.longitude.value)

            // A gallery id is only sent when non-empty; a local camera pick sets it to "", so only
            // one of id and file goes out per image.
            if (viewModel.tournamentLogoId.value!=null && viewModel.tournamentLogoId.value?.length!! >0)
                subAction.put("GALLERY_TOURNAMENT_IMAGE", viewModel.tournamentLogoId.value)
            if (viewModel.tournamentBannerId.value!=null && viewModel.tournamentBannerId.value?.length!! >0)
            subAction.put("GALLERY_TOURNAMENT_BANNER", viewModel.tournamentBannerId.value)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        val jsonStr = subAction.toString()

        // With no local image the request is a plain map; otherwise the same three fields become
        // text parts and each local image a file part, BANNER for the banner and IMAGE for the
        // logo. Gallery ids travel inside subAction either way.
        if (viewModel.tournamentBannerUri.value == null && viewModel.tournamentLogoUri.value == null) {
            val hashMap =
                mapOf(
                    "mod" to "Tournament",
                    "actionType" to "create-new-tournament",
                    "subAction" to jsonStr
                )
            viewModel.makeApiCall(hashMap)
        } else {
            val partList = ArrayList<MultipartBody.Part>()
            val partMap = HashMap<String, RequestBody>()
            partMap["mod"] = Utils.createPartFromString("Tournament")
            partMap["actionType"] = Utils.createPartFromString("create-new-tournament")
            partMap["subAction"] = Utils.createPartFromString(jsonStr)
            if (viewModel.tournamentBannerUri.value != null) {
                partList.add(
                    Utils.prepareFilePart(
                        "BANNER",
                        viewModel.tournamentBannerUri.value!!
                    )
                )
            }
            if (viewModel.tournamentLogoUri.value != null) {
                partList.add(
                    Utils.prepareFilePart(
                        "IMAGE",
                        viewModel.tournamentLogoUri.value!!
                    )
                )
            }

            viewModel.makeApiCallWithImg(partList, partMap)
        }
    }



    /**
     * The same four RULE_ID and MATCH_RULE_OPTION_ID pairs, all as strings, are sent with every
     * tournament.
     */
    private fun getRules(): JSONArray {
        val rules = JSONArray()
        try {
            rules.put(JSONObject().put("RULE_ID", "1").put("MATCH_RULE_OPTION_ID", "1"))
            rules.put(JSONObject().put("RULE_ID", "3").put("MATCH_RULE_OPTION_ID", "5"))
            rules.put(JSONObject().put("RULE_ID", "7").put("MATCH_RULE_OPTION_ID", "12"))
            rules.put(JSONObject().put("RULE_ID", "8").put("MATCH_RULE_OPTION_ID", "14"))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return rules
    }

    /**
     * Shows a chooser for a banner or logo image; any selectionType other than "Banner" is handled
     * as the logo. Each choice launches its picker and dismisses the dialog, and the picker's
     * result lands in the matching launcher above.
     */
    private fun popupImageSelect(selectionType: String) {
        val dialog = AlertDialog.Builder(this).create()
        val dialogBinding = ImagePickerDialogLayoutBinding.inflate(layoutInflater)
        if (selectionType.equals("Banner", true))
            dialogBinding.txtTitle.text = "TOURNAMENT BANNER"
        else
            dialogBinding.txtTitle.text = "TOURNAMENT LOGO"

        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        dialogBinding.takePhoto.setOnClickListener {
            val intent = Intent(this, ImagePickActivity::class.java)
            if (selectionType.equals("Banner", true)) {
                // Banners use a rectangular crop and logos a square one.
                intent.putExtra("CROP_TYPE", ImagePickerConst.cropTypeRect)
                startForBannerResult.launch(intent)
            } else {
                intent.putExtra("CROP_TYPE", ImagePickerConst.cropTypeSquare)
                startForLogoResult.launch(intent)
            }
            dialog.dismiss()

        }
        dialogBinding.cdGallery.setOnClickListener {
            val intent = Intent(DataStoreUtil.context, CDGalleryActivity::class.java)
            if (selectionType.equals("Banner", true)) {
                // The IMAGE_TYPE extra selects banner or logo images in the gallery screen.
                intent.putExtra("IMAGE_TYPE", "TournamentBanner")
                startForBannerGalleryResult.launch(intent)
            } else {
                intent.putExtra("IMAGE_TYPE", "TournamentLogo")
                startForLogoGalleryResult.launch(intent)
            }
            dialog.dismiss()
        }
        dialogBinding.close.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setView(dialogBinding.root)
        dialog.show()
        dialog.window!!.setBackgroundDrawable(null)

    }

    private fun startDatePicker() {
        // One day is taken off the current time. The picker's days are UTC-midnight values that
        // already lie before "now", and a forward bound from now would otherwise reject today.
        val dayBeforeNow =
            Calendar.getInstance().timeInMillis - DateUtils.DAY_IN_MILLIS

        // define constraints for start date
        val constraintsBuilderRange = CalendarConstraints.Builder()
        // Validators are joined with allOf, so a day must pass all of them: on or before the end
        // date if one is set, from the day before now on, and on or after the last entry date if
        // one is set.
        val datesValidator = ArrayList<CalendarConstraints.DateValidator>()
        if (viewModel.endDate!=null){
            val endDateConstraint = DateValidatorPointBackward.before(viewModel.endDate!!)!!
            datesValidator.add(endDateConstraint)
        }
        val startDateConstraint = DateValidatorPointForward.from(dayBeforeNow)
        datesValidator.add(startDateConstraint)
        if (viewModel.lastEntryDate!=null){
            datesValidator.add(DateValidatorPointForward.from(viewModel.lastEntryDate!!))
        }
        val compositeDateValidators = CompositeDateValidator.allOf(datesValidator)
        constraintsBuilderRange.setValidator(compositeDateValidators)

        val datePicker =
            MaterialDatePicker.Builder.datePicker().setTitleText("Select Start date")
                // The picker confirms its first selection unchecked, so it starts no earlier than
                // the last entry date.
                .setSelection(maxOf(MaterialDatePicker.todayInUtcMilliseconds(), viewModel.lastEntryDate ?: 0L))
                .setCalendarConstraints(constraintsBuilderRange.build()).build()
        // The picker returns UTC midnight of the chosen day; formatting in UTC keeps the label on
        // that day, whereas a zone west of UTC would show the previous day.
        datePicker.addOnPositiveButtonClickListener { data ->
            viewModel.startDate = data
            val date = Date(data)
            val sdf = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            binding.startDate.setText(sdf.format(date))
        }
        // All three pickers use the same fragment tag.
        datePicker.show(supportFragmentManager, "dob picker")
    }

    /**
     * The only bound on the end date is that it falls on or after the start date; with no start
     * date the validator list is empty and every day is allowed.
     */
    private fun endDatePicker() {
        // define constraints for end date
        val constraintsBuilderRange = CalendarConstraints.Builder()
        val datesValidator = ArrayList<CalendarConstraints.DateValidator>()
        if (viewModel.startDate!=null){
            val startDateConstraint = DateValidatorPointForward.from(viewModel.startDate!!)!!
            datesValidator.add(startDateConstraint)
        }
        val compositeDateValidators = CompositeDateValidator.allOf(datesValidator)
        constraintsBuilderRange.setValidator(compositeDateValidators)

        val datePicker =
            MaterialDatePicker.Builder.datePicker().setTitleText("Select end date")
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .setCalendarConstraints(constraintsBuilderRange.build()).build()
        // Stores UTC midnight milliseconds and shows the day formatted in UTC, as the start date
        // does.
        datePicker.addOnPositiveButtonClickListener { data ->
            viewModel.endDate = data
            val date = Date(data)
            val sdf = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            binding.endDate.setText(sdf.format(date))
        }
        datePicker.show(supportFragmentManager, "dob picker")
    }

    /**
     * The last entry date must fall from the day before now on and, once a start date is set, on
     * or before it.
     */
    private fun entryDatePicker() {
        val dayBeforeNow =
            Calendar.getInstance().timeInMillis - DateUtils.DAY_IN_MILLIS

        // define constraints for last entry date
        val constraintsBuilderRange = CalendarConstraints.Builder()
        val datesValidator = ArrayList<CalendarConstraints.DateValidator>()

        val startDateConstraint = DateValidatorPointForward.from(dayBeforeNow)
        datesValidator.add(startDateConstraint)
        if (viewModel.startDate!=null){
            val endDateConstraint = DateValidatorPointBackward.before(viewModel.startDate!!)!!
            datesValidator.add(endDateConstraint)
        }
        val compositeDateValidators = CompositeDateValidator.allOf(datesValidator)
        constraintsBuilderRange.setValidator(compositeDateValidators)

        val datePicker =
            MaterialDatePicker.Builder.datePicker().setTitleText("Select last entry date")
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .setCalendarConstraints(constraintsBuilderRange.build()).build()
        // Stores the chosen day for the start picker's lower bound and initial selection, and for
        // submit.
        datePicker.addOnPositiveButtonClickListener { data ->
            viewModel.lastEntryDate = data
            val date = Date(data)
            val sdf = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            binding.lastEntryDate.setText(sdf.format(date))
        }
        datePicker.show(supportFragmentManager, "dob picker")
    }

    /**
     * The type is read once before the listener is attached, so the view model has a value even
     * before any selection event.
     */
    private fun initSpinners() {
        viewModel.tournamentType = binding.tournamentTypeSpinner.selectedItem.toString()
        binding.tournamentTypeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    position: Int,
                    p3: Long
                ) {
                    viewModel.tournamentType =
                        binding.tournamentTypeSpinner.selectedItem.toString()
                    // A type matching none of the three names leaves the layouts' visibility as it
                    // was.
                    if (viewModel.tournamentType.equals("Knockout", true)) {
                        binding.knockoutLayout.visibility = View.VISIBLE
                        binding.leagueLayout.visibility = View.GONE
                        binding.customLayout.visibility = View.GONE
                    } else if (viewModel.tournamentType.equals("League", true)) {
                        binding.knockoutLayout.visibility = View.GONE
                        binding.leagueLayout.visibility = View.VISIBLE
                        binding.customLayout.visibility = View.GONE
                    } else if (viewModel.tournamentType.equals("Custom", true)) {
                        binding.knockoutLayout.visibility = View.GONE
                        binding.leagueLayout.visibility = View.GONE
                        binding.customLayout.visibility = View.VISIBLE
                    }
                    // Switching fixture type zeroes the counts in the view model; submit reads
                    // them again from the visible widgets anyway.
                    viewModel.playersPerTeam= 0
                    viewModel.numberOfTeams = 0
                    viewModel.numberOfMatches = 0
                    viewModel.numberOfGroups = 0
                    viewModel.overs = 0
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {}
            }
        setBallTypeSpinner()
        setPlayerCountSpinner()
        setKnockOutTeamSpinner()
        // Starts with a max of 0, so both group spinners hold only "Select" until a team count is
        // typed.
        setUpGroupSpinner(0)
    }

    /**
     * Group choices are powers of two up to maxGroup, after the placeholder: 4 gives Select, 1, 2,
     * 4; 0 gives only Select. League and custom share one adapter, so rebuilding it resets both
     * group spinners.
     */
    private fun setUpGroupSpinner(maxGroup: Int) {
        val groupCountList: ArrayList<String> = ArrayList()
        groupCountList.clear()
        groupCountList.add("Select")
        var i = 1
        while (i <= maxGroup) {
            groupCountList.add(i.toString())
            i *= 2
        }
        val groupCountAdapter: ArrayAdapter<String> = ArrayAdapter(this, android.R.layout.simple_spinner_item, groupCountList)
        groupCountAdapter.setDropDownViewResource(R.layout.textview_item_center)
        binding.numberOfGroupsLeague.adapter = groupCountAdapter
        binding.numberOfGroupsCustom.adapter = groupCountAdapter
    }

    /**
     * 2 raised to 2 through 6 gives Select, 4, 8, 16, 32, 64.
     */
    private fun setKnockOutTeamSpinner() {
        val teamCountList: ArrayList<String> = ArrayList()
        teamCountList.clear()
        teamCountList.add("Select")
        var pos = 2
        while (pos <= 6) {
            teamCountList.add(2.0.pow(pos.toDouble()).toInt().toString())
            pos++
        }
        val knockoutTeamCountAdapter: ArrayAdapter<String> = ArrayAdapter(this, android.R.layout.simple_spinner_item, teamCountList)
        knockoutTeamCountAdapter.setDropDownViewResource(R.layout.textview_item_center)
        binding.noOfTeamsKnockout.adapter = knockoutTeamCountAdapter
    }

    private fun setBallTypeSpinner() {
        val ballTypes: ArrayList<String> = ArrayList()
        // position 0 is the placeholder, as in the type dialog's list
        ballTypes.add("Select ball type")
        val ballTypesAdapter: ArrayAdapter<String> = ArrayAdapter(this, android.R.layout.simple_spinner_item, ballTypes)
        // Stored ball types are appended asynchronously after the adapter is set, and the notify
        // call makes the spinner show them.
        lifecycleScope.launch {
            ballTypes.addAll(PrefUtils.getBallTypes(this@CreateTournamentActivity))
            ballTypesAdapter.notifyDataSetChanged()
        }

        ballTypesAdapter.setDropDownViewResource(R.layout.textview_item_center)
        binding.ballTypeSpinner.adapter = ballTypesAdapter
        binding.ballTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, pos: Int, p3: Long) {
                // Choosing the placeholder clears the view model's ball type.
                if (pos == 0)
                    viewModel.ballType = ""
                else
                    viewModel.ballType = binding.ballTypeSpinner.selectedItem.toString()
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }
    }

    /**
     * Player counts 5 to 15 after the placeholder make 12 entries, so the size check always holds
     * and index 7 preselects 11 players in all three spinners, which share one adapter.
     */
    private fun setPlayerCountSpinner() {
        val playerCountList: java.util.ArrayList<String> = ArrayList()
        playerCountList.add("Select")
        var i = 5
        while (i <= 15) {
            playerCountList.add(i.toString())
            i++
        }
        val playerCountAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, playerCountList)
        playerCountAdapter.setDropDownViewResource(R.layout.textview_item_center)
        binding.playerPerTeamKnockout.adapter = playerCountAdapter
        binding.playerPerTeamLeague.adapter = playerCountAdapter
        binding.playersPerTeamCustom.adapter = playerCountAdapter
        if (playerCountList.size > 7) {
            binding.playerPerTeamKnockout.setSelection(7)
            binding.playerPerTeamLeague.setSelection(7)
            binding.playersPerTeamCustom.setSelection(7)
        }
    }

    /**
     * League and custom team-count fields both feed teamCountChanged, so either one rebuilds the
     * shared group spinner.
     */
    private fun setUpTextChangeListener() {
        binding.numberOfTeamsLeague.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence, start: Int, length: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, length: Int) {
                teamCountChanged(sequence)
            }
            override fun afterTextChanged(editable: Editable) {}
        })
        binding.numberOfTeamsCustom.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence, start: Int, length: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, length: Int) {
                teamCountChanged(sequence)
            }
            override fun afterTextChanged(editable: Editable) {}
        })
    }

    /**
     * Maps the typed team count to the largest group count: up to 4 teams gives 1, 5 to 8 gives 2,
     * 9 to 16 gives 4, above 16 gives 8. For example, 12 teams gives 4, and the spinner offers 1,
     * 2 and 4. Clearing the text leaves only "Select".
     */
    private fun teamCountChanged(sequence: CharSequence) {
        if (sequence.toString().isNotEmpty()) {
            viewModel.numberOfTeams = sequence.toString().toInt()
            viewModel.maxGroup = if (viewModel.numberOfTeams!! > 4) if (viewModel.numberOfTeams!! <= 8) 2 else if (viewModel.numberOfTeams!! <= 16) 4 else 8 else 1
            setUpGroupSpinner(viewModel.maxGroup!!)
        } else
            setUpGroupSpinner(0)

    }

    /**
     * Called on Loading responses.
     */
    fun showProgress() {
        binding.progressLayout.visibility = View.VISIBLE
    }

    /**
     * Also makes submit clickable again after a request ends in Success or Error.
     */
    fun hideProgress() {
        binding.progressLayout.visibility = View.GONE
        binding.submit.isClickable = true

    }
}
