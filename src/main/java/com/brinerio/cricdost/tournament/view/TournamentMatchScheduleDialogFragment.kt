/*
 * Dialog for scheduling, re-scheduling or re-creating a tournament fixture. It reads the
 * tournament id, fixture type and FixtureData from its arguments and takes provisional team ids
 * from the fixture's first two teams. Unless the fixture is Custom with no match id, it then asks
 * the activity-shared CommonViewModel for fixture details, which fill the form and the tournament
 * date bounds. Date, time, place and scorer come from Material pickers and two activity-result
 * launchers. scheduleMatch validates the form, turns the chosen date and time into a timestamp and
 * sends one of three requests, chosen by MATCH_SCHEDULED and MATCH_STATUS. The view model's
 * apiType tells the single response observer whether a success was a detail load or a finished
 * schedule; after a finished schedule the parent fragment is notified and the dialog closes.
 */
package com.brinerio.cricdost.tournament.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.View
import android.view.Window
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.brinerio.cricdost.gmappick.PlaceSelectActivity
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.R
import com.brinerio.cricdost.tournament.data.FixtureData
import com.brinerio.cricdost.tournament.data.FixtureTeamSelectData
import com.brinerio.cricdost.tournament.databinding.FragmentTournamentMatchScheduleDialogBinding
import com.brinerio.cricdost.utils.DateTimeUtils
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.cricdost.utils.Utils.Companion.loadImage
import com.brinerio.cricdost.utils.Utils.Companion.showToast
import com.brinerio.cricdost.viewModels.CommonViewModel
import com.brinerio.cricdost.viewModels.CommonViewModelProviderFactory
import com.brinerio.search.SearchActivity
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Argument keys; newInstance and onCreate use string literals with these same values.
 */
private const val ARG_FIXTURE = "fixture"
private const val ARG_FIXTURE_TYPE = "fixtureType"
private const val ARG_TOURNAMENT_START_DATE_UTC = "tournamentStartDateUtc"
private const val ARG_TOURNAMENT_END_DATE_UTC = "tournamentEndDateUtc"
private const val ARG_TOURNAMENT_ID = "tournamentId"

class TournamentMatchScheduleDialogFragment : DialogFragment() {

    private var _binding: FragmentTournamentMatchScheduleDialogBinding? = null
    /**
     * Valid from onCreateDialog onward; reading it earlier throws because of the non-null
     * assertion.
     */
    private val binding
    get() = _binding!!
    /**
     * Held in milliseconds once set, either from the arguments (seconds times 1000) or from
     * decodeResponse, which overwrites them; 0 means no value has been set yet.
     */
    private var tournamentStartDateUtc: Long = 0
    private var tournamentEndDateUtc: Long = 0
    private lateinit var fixtureType: String
    private lateinit var fixture: FixtureData
    /**
     * Filled from preferences in onCreateDialog; used as the scorer when none was picked.
     */
    var userId = 0
    var tournamentId = "0"
    /**
     * Team ids are kept as strings; "0" or empty means no team, and scheduleMatch rejects both.
     */
    var tournamentTeamAId = "0"
    var tournamentTeamBId = "0"
    var teamAId = "0"
    var teamBId = "0"
    /**
     * Set only by the place picker result; they stay 0.0 and are sent as 0.0 when no place was
     * picked.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    /**
     * Computed in scheduleMatch right before the request is built; its unit is whatever
     * DateTimeUtils.getTimeStamp returns.
     */
    var matchDateTimeUtc: Long = 0
    /**
     * Assigned inside the coroutine launched in onCreateDialog before that coroutine builds the
     * detail request.
     */
    lateinit var deviceKey: String
    private val repository: AppRepository by lazy {
        AppRepository()
    }

    /**
     * Activity-scoped, so apiType and xscResponse are shared with other fragments of the same
     * activity that use this view model.
     */
    private val viewModel: CommonViewModel by activityViewModels {
        CommonViewModelProviderFactory(
            requireActivity().application,
            repository
        )
    }
    /**
     * Set from the parent fragment in onAttachToParentFragment; told when a schedule request
     * succeeds.
     */
    private var mListener: OnFragmentInteractionListener? = null

    /**
     * 0 means no scorer chosen. Every request path in scheduleMatchApi replaces 0 with userId
     * before sending.
     */
    var scorerId=0

    companion object {
        /**
         * Without dates, both bounds stay 0 until decodeResponse supplies them from the server.
         */
        @JvmStatic
        fun newInstance(
            tournamentId: String,
            fixtureType: String,
            fixtureData: FixtureData,
        ): TournamentMatchScheduleDialogFragment {
            val fragment = TournamentMatchScheduleDialogFragment()
            val args = Bundle()
            args.putString("tournamentId", tournamentId)
            args.putString("fixtureType", fixtureType)
            args.putParcelable("fixture", fixtureData)
            fragment.arguments = args
            return fragment
        }

        /**
         * The dates are passed in seconds; onCreate multiplies them by 1000, so 1,700,000,000
         * becomes 1,700,000,000,000 ms for the picker bounds.
         */
        @JvmStatic
        fun newInstance(
            tournamentId: String,
            fixtureType: String,
            fixtureData: FixtureData,
            tournamentStartDateUtc: Long,
            tournamentEndDateUtc: Long
        ): TournamentMatchScheduleDialogFragment {
            val fragment = TournamentMatchScheduleDialogFragment()
            val args = Bundle()
            args.putString("tournamentId", tournamentId)
            args.putString("fixtureType", fixtureType)
            args.putParcelable("fixture", fixtureData)
            args.putLong("tournamentStartDateUtc", tournamentStartDateUtc)
            args.putLong("tournamentEndDateUtc", tournamentEndDateUtc)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id, type and fixture are required; the non-null assertions throw if a caller skipped
        // newInstance.
        arguments?.let {
            tournamentId = it.getString("tournamentId")!!
            fixtureType = it.getString("fixtureType")!!
            fixture = it.getParcelable<FixtureData>("fixture")!!
            // Converts the argument seconds to milliseconds, the unit the Material date validators
            // compare against.
            if (it.containsKey("tournamentEndDateUtc"))
                tournamentStartDateUtc = it.getLong("tournamentStartDateUtc") * 1000
            if (it.containsKey("tournamentStartDateUtc"))
                tournamentEndDateUtc = it.getLong("tournamentEndDateUtc") * 1000
        }
    }

    /**
     * The dialog is built from an AlertDialog with the inflated layout as its view. The window
     * background is made transparent so the layout's own background is what shows.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = FragmentTournamentMatchScheduleDialogBinding.inflate(layoutInflater)
        val view: View = binding.root
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(view)
        setStyle(
            STYLE_NO_TITLE,
            android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth
        )
        val dialog = builder.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // requireParentFragment throws when the dialog is not shown from inside a fragment, and
        // the cast below throws when that parent lacks the listener interface.
        val parentFragment = requireParentFragment()
        onAttachToParentFragment(parentFragment)

        // Requires at least two entries in fixture.TEAMS. These ids are provisional:
        // decodeResponse or the Custom team picker may replace them.
        tournamentTeamAId = fixture.TEAMS[0].TOURNAMENT_TEAM_ID
        tournamentTeamBId = fixture.TEAMS[1].TOURNAMENT_TEAM_ID
        teamAId = fixture.TEAMS[0].TEAM_ID
        teamBId = fixture.TEAMS[1].TEAM_ID

        // Observer and click listeners are set up before the coroutine that sends the first
        // request.
        observeResponse()
        handleClickEvents()

        // A Custom fixture with MATCH_ID 0 sends no detail request, so its form starts blank and
        // its date bounds keep the argument values. Every other case loads details.
        lifecycleScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            // toInt throws NumberFormatException if the stored id is not numeric.
            userId = PrefUtils.getUserId("0").toInt()
            if (fixtureType == "Custom") {
                if (fixture.MATCH_ID != 0) {
                    fetchDataFromApi()
                }
            } else
                fetchDataFromApi()
        }
        return dialog
    }

    /**
     * Fills the form from the XSCData object of a detail response. The server's start and end
     * dates replace the argument bounds. When MATCH_DETAILS is present, the header and button
     * switch to re-schedule and every field is pre-filled from it, with the teams taken from
     * inside it; otherwise the teams come from the top level of XSCData.
     */
    private fun decodeResponse(response: JsonObject) {
        var teams: JsonArray? = null
        val xscData = response.getAsJsonObject("XSCData")

        // Gson's get returns null for a missing key, so a response without these fields throws
        // here.
        tournamentStartDateUtc = xscData["START_DATE_UTC"].asLong * 1000
        tournamentEndDateUtc = xscData["END_DATE_UTC"].asLong * 1000

        if (xscData.has("MATCH_DETAILS")) {
            binding.header.text = "RE-SCHEDULE MATCH"
            binding.scheduleButton.text = "RE-SCHEDULE"

            val matchDetails = xscData.getAsJsonObject("MATCH_DETAILS")
            teams = matchDetails.getAsJsonArray("TEAMS")
            binding.cityName.setText(matchDetails["CITY"].asString)
            binding.groundName.setText(matchDetails["GROUND_NAME"].asString)
            binding.location.setText(matchDetails["ADDRESS"].asString)
            binding.scorer.text = matchDetails["SCORER_NAME"].asString
            // Pre-setting scorerId keeps the existing scorer on re-schedule unless the user picks
            // another.
            scorerId = matchDetails["SCORER"].asInt

            // selectedTime is always stored as HH:mm, whatever the display format, because
            // scheduleMatch parses the date and time together with an HH:mm pattern.
            selectedDate = Utils.convertSecondToLocalDate(matchDetails["MATCH_DATE_TIME_UTC"].asLong)
            binding.matchDate.text = selectedDate
            selectedTime = Utils.convertToLocalTime(matchDetails["MATCH_DATE_TIME_UTC"].asLong,"HH:mm")
            // Only the label follows the device clock setting; in 12-hour mode it uses Utils'
            // default time format for the same timestamp.
            if (DateFormat.is24HourFormat(context)){
                binding.matchTime.text = selectedTime
            } else {
                //convert time from plain to 12 hour format
                val currentTime = Utils.convertToLocalTime(matchDetails["MATCH_DATE_TIME_UTC"].asLong)
                binding.matchTime.text = currentTime
            }
        } else {
            teams = xscData.getAsJsonArray("TEAMS")
        }
        // Names, ids and images are updated only when exactly two teams come back; otherwise the
        // ids taken from the fixture stay in place.
        if (teams!!.size() == 2 && teams[0] != null && teams[1] != null) {
            binding.teamAName.text = teams[0].asJsonObject["TEAM_NAME"].asString
            binding.teamBName.text = teams[1].asJsonObject["TEAM_NAME"].asString

            // A missing or JSON-null TOURNAMENT_TEAM_ID keeps the previous value instead of
            // overwriting it.
            if (teams[0].asJsonObject.has("TOURNAMENT_TEAM_ID") &&
                !teams[0].asJsonObject["TOURNAMENT_TEAM_ID"].isJsonNull
            ) {
                tournamentTeamAId = teams[0].asJsonObject["TOURNAMENT_TEAM_ID"].asString
            }

            if (teams[1].asJsonObject.has("TOURNAMENT_TEAM_ID") &&
                !teams[1].asJsonObject["TOURNAMENT_TEAM_ID"].isJsonNull
            ) {
                tournamentTeamBId = teams[1].asJsonObject["TOURNAMENT_TEAM_ID"].asString
            }

            // TEAM_ID, unlike TOURNAMENT_TEAM_ID, is read without a presence check.
            teamAId = teams[0].asJsonObject["TEAM_ID"].asString
            teamBId = teams[1].asJsonObject["TEAM_ID"].asString

            // An empty image URL shows the ic_def_team placeholder instead.
            if (teams[0].asJsonObject["TEAM_IMAGE"].asString.isNotEmpty()) {
                loadImage(
                    binding.teamAImage,
                    teams[0].asJsonObject["TEAM_IMAGE"].asString,
                    R.drawable.ic_def_team
                )
            } else {
                loadImage(binding.teamAImage, R.drawable.ic_def_team)
            }

            if (teams[1].asJsonObject["TEAM_IMAGE"].asString.isNotEmpty()) {
                loadImage(
                    binding.teamBImage,
                    teams[1].asJsonObject["TEAM_IMAGE"].asString,
                    R.drawable.ic_def_team
                )
            } else {
                loadImage(binding.teamBImage, R.drawable.ic_def_team)
            }
        }
    }

    /**
     * When the fixture has a match id, the request identifies it by MATCH_ID alone. Without one,
     * every fixture type sends the same TEAM_A/TEAM_B pair. apiType is set to FixtureDetail so
     * that the observer decodes the success instead of dismissing.
     */
    private fun fetchDataFromApi() {
        lifecycleScope.launch {
            try {
                val fixtureObj = JSONObject()
                fixtureObj.put("DEVICE_KEY", deviceKey)
                fixtureObj.put("TOURNAMENT_ID", tournamentId)
                fixtureObj.put("TOURNAMENT_LEVEL", fixture.LEVEL)

                if (fixture.MATCH_ID != 0) {
                    fixtureObj.put("MATCH_ID", fixture.MATCH_ID)
                } else if (fixtureType.equals("League", true)) {
                    fixtureObj.put("TEAM_A", teamAId)
                    fixtureObj.put("TEAM_B", teamBId)
                } else if (fixtureType.equals("Custom", true)) {
                    fixtureObj.put("TEAM_A", teamAId)
                    fixtureObj.put("TEAM_B", teamBId)
                } else {
                    fixtureObj.put("TEAM_A", teamAId)
                    fixtureObj.put("TEAM_B", teamBId)
                }
                val subAction = fixtureObj.toString()
                val map = mapOf(
                    "mod" to "Tournament",
                    "actionType" to "get-table-fixture-details",
                    "subAction" to subAction
                )
                viewModel.apiType = "FixtureDetail"
                viewModel.makeApiCall(map, -1)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    private fun handleClickEvents() {
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.matchDate.setOnClickListener {
            matchDatePicker()
        }
        binding.matchTime.setOnClickListener {
            matchTimePicker()
        }
        // The place picker's result comes back through startForResult, which sets the coordinates
        // and the address text.
        binding.mapImg.setOnClickListener {
            val intent = Intent(context, PlaceSelectActivity::class.java)
            startForResult.launch(intent)
        }
        binding.scheduleButton.setOnClickListener {
            scheduleMatch()
        }
        binding.scorer.setOnClickListener {
            // Single-select player search; the chosen user arrives through startForScorerResult.
            val intent = Intent(requireContext(), SearchActivity::class.java)
            intent.putExtra("type", "player")
            intent.putExtra("isMultiSelect", false)
            startForScorerResult.launch(intent)
        }

        binding.layoutTeamA.setOnClickListener {
            // Teams can be changed only for Custom fixtures; for any other type the tap does
            // nothing. Both current ids are passed to the picker.
            if (fixtureType == "Custom") {
                val fragment = SelectFixtureTeamDialogFragment.newInstance(
                    this@TournamentMatchScheduleDialogFragment.teamAId,
                    this@TournamentMatchScheduleDialogFragment.teamBId
                )
                fragment.setListener(object : SelectFixtureTeamDialogFragment.OnTeamSelectListener {
                    override fun onTeamSelect(team: FixtureTeamSelectData.XscData) {
                        // A picked team replaces both the tournament-team id and the team id, so
                        // the request sends a consistent pair.
                        this@TournamentMatchScheduleDialogFragment.tournamentTeamAId = team.TOURNAMENT_TEAM_ID
                        this@TournamentMatchScheduleDialogFragment.teamAId = team.TEAM_ID
                        binding.teamAName.text = team.TEAM_NAME
                        if (team.TEAM_IMAGE_URL.isNotEmpty())
                            loadImage(
                                binding.teamAImage,
                                team.TEAM_IMAGE_URL,
                                R.drawable.ic_def_team
                            )
                        else
                            loadImage(binding.teamAImage, R.drawable.ic_def_team)
                    }
                })
                // Shown on childFragmentManager, so the picker belongs to this dialog.
                fragment.show(childFragmentManager, "select team a")
            }
        }

        binding.layoutTeamB.setOnClickListener {
            if (fixtureType == "Custom") {
                val fragment = SelectFixtureTeamDialogFragment.newInstance(
                    this@TournamentMatchScheduleDialogFragment.teamAId,
                    this@TournamentMatchScheduleDialogFragment.teamBId
                )
                fragment.setListener(object : SelectFixtureTeamDialogFragment.OnTeamSelectListener {
                    override fun onTeamSelect(team: FixtureTeamSelectData.XscData) {
                        this@TournamentMatchScheduleDialogFragment.tournamentTeamBId =
                            team.TOURNAMENT_TEAM_ID
                        this@TournamentMatchScheduleDialogFragment.teamBId = team.TEAM_ID
                        binding.teamBName.text = team.TEAM_NAME
                        if (team.TEAM_IMAGE_URL.isNotEmpty())
                            loadImage(
                                binding.teamBImage,
                                team.TEAM_IMAGE_URL,
                                R.drawable.ic_def_team
                            )
                        else
                            loadImage(binding.teamBImage, R.drawable.ic_def_team)
                    }
                })
                fragment.show(childFragmentManager, "select team b")
            }
        }
    }

    private fun matchDatePicker() {
        var todayCalendar = Calendar.getInstance()
        // Example: at 15:00 UTC on day D this is 15:00 on D-1. The picker's day D starts at
        // midnight UTC, which is after that point, so D stays selectable while D-1 does not.
        var dayBeforeNow: Long = todayCalendar.timeInMillis - DateUtils.DAY_IN_MILLIS

        //earliest selectable date: tournament start date or yesterday, whichever is later
        val calStartDate: Long =
            if (tournamentStartDateUtc > dayBeforeNow) tournamentStartDateUtc else dayBeforeNow

        //Build constraints.
        val constraintsBuilder = CalendarConstraints.Builder()

        val validators = ArrayList<CalendarConstraints.DateValidator>()
        validators.add(DateValidatorPointForward.from(calStartDate))
        // Caps selection at the tournament end in milliseconds; CompositeDateValidator.allOf
        // requires a day to pass both this bound and the forward one.
        validators.add(DateValidatorPointBackward.before(tournamentEndDateUtc))

        constraintsBuilder.setValidator(CompositeDateValidator.allOf(validators))

        // now build the MaterialDatePicker
        val datePicker =
            MaterialDatePicker.Builder.datePicker()
                .setTitleText("Select Match date")
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .setCalendarConstraints(constraintsBuilder.build()).build()
        // The picker's value is midnight UTC, so the label is also formatted in UTC. In a
        // negative-offset zone, local formatting would show the previous day. The pattern matches
        // the date part that scheduleMatch parses.
        datePicker.addOnPositiveButtonClickListener {
            // the picker returns midnight UTC of the chosen day
            val dateFormatter =
                SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .format(Date(it)).toString()
            selectedDate = dateFormatter
            binding.matchDate.text = selectedDate
        }
        datePicker.show(childFragmentManager, "match date picker")
    }

    /**
     * selectedDate and selectedTime hold the raw values that scheduleMatch parses, separate from
     * the labels shown on screen.
     */
    private var selectedTime: String = ""
    private var selectedDate: String = ""
    private fun matchTimePicker(){
        // Read once, so the picker's clock face and the later label formatting agree.
        val is24HourFormat = DateFormat.is24HourFormat(context)

        val timePicker = MaterialTimePicker.Builder()
            .setTimeFormat(if (is24HourFormat) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
            .setTitleText("Select Match Time")
            .build()
        timePicker.show(childFragmentManager, "match date picker")
        timePicker.addOnPositiveButtonClickListener {
            // timePicker.hour is 0 to 23 in both clock modes, so selectedTime is always in 24-hour
            // form; only the label is converted.
            selectedTime = "${timePicker.hour}:${timePicker.minute}"
            if (!is24HourFormat)
                timeFormatHours(timePicker.hour, timePicker.minute)
            else
                binding.matchTime.text = selectedTime
        }
    }

    /**
     * Turns a 24-hour time into a 12-hour label: 0 gives 12 AM, 12 gives 12 PM, 13 gives 1 PM, and
     * 9 stays 9 AM. Minutes under 10 get a leading zero, so 13 and 5 give "1:05 PM".
     */
    private fun timeFormatHours(hours: Int, minutes: Int){
        var hour12 = hours
        var minuteText = minutes.toString()
        var amPm = "AM"
        when {
            hour12 > 12 -> {
                hour12 -= 12
                amPm = "PM"
            }
            hour12 == 0 -> {
                hour12 = 12
            }
            hour12 == 12 -> {
                amPm = "PM"
            }
        }
        if (minutes < 10)
            minuteText = "0$minutes"
        binding.matchTime.text = "$hour12:$minuteText $amPm"
    }

    private fun observeResponse() {
        // Observed with the fragment as owner, since this dialog has no separate view lifecycle.
        // Loading hides the schedule button so it cannot be tapped while a request is pending;
        // Success and Error show it again.
        viewModel.xscResponse.observe(this, Observer {
            // A null content means there is nothing to act on, so the observer returns without
            // changing the UI.
            val response = it.contentIfNotHandled ?: return@Observer
            when (response) {
                is Resource.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.scheduleButton.visibility = View.GONE
                }
                is Resource.Success -> {
                    // apiType is read when the response arrives and reflects the last request this
                    // dialog started. ScheduleApi ends the dialog, and anything else is treated as
                    // fixture details.
                    if (viewModel.apiType == "ScheduleApi") {
                        mListener?.matchScheduled()
                        dismiss()
                    } else {
                        response.data?.let { data ->
                            decodeResponse(data)
                        }
                        binding.progressBar.visibility = View.GONE
                        binding.scheduleButton.visibility = View.VISIBLE
                    }
                }
                is Resource.Error -> {
                    showToast(context, response.message)
                    binding.progressBar.visibility = View.GONE
                    binding.scheduleButton.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Checks each field in order and shows a toast for the first one that is empty; team ids of
     * "0" count as unselected. Only when every check passes is the timestamp built and the request
     * sent.
     */
    private fun scheduleMatch() {
        if (binding.matchDate.text.toString().isEmpty()) {
            showToast(context, "Select Match Date")
        } else if (binding.matchTime.text.toString().isEmpty()) {
            showToast(context, "Select Match Time")
        } else if (binding.cityName.text.toString().isEmpty()) {
            showToast(context, "Enter city name")
        } else if (binding.groundName.text.toString().isEmpty()) {
            showToast(context, "Enter ground name")
        } else if (binding.location.text.toString().isEmpty()) {
            showToast(context, "Enter or select location")
        } else if (binding.scorer.text.isEmpty()) {
            showToast(context, "Select Scorer")
        } else if (teamAId.isEmpty() || teamAId == "0") {
            showToast(context, "Select Team A")
        } else if (teamBId.isEmpty() || teamBId == "0") {
            showToast(context, "Select Team B")
        } else {

            // Joins the date label's format with the 24-hour time, matching the picker outputs and
            // the values decodeResponse sets.
            matchDateTimeUtc = DateTimeUtils.getTimeStamp(
                "$selectedDate $selectedTime",
                "MMM dd, yyyy HH:mm"
            )
            scheduleMatchApi()
        }
    }

    /**
     * Picks one of three requests. A scheduled but abandoned fixture is created again and carries
     * ABANDONED_MATCH_ID. A scheduled fixture that was not abandoned is rescheduled by MATCH_ID.
     * An unscheduled fixture is created. A null or empty level is sent as LEVEL_1.
     */
    private fun scheduleMatchApi() {
        val level = if (fixture.LEVEL == null || fixture.LEVEL?.isEmpty() == true) {
            "LEVEL_1"
        } else {
            fixture.LEVEL
        }
        var fixtureObj: JSONObject? = null
        if (fixture.MATCH_SCHEDULED) {
            if (fixture.MATCH_STATUS.equals("ABANDONED", true)) {
                val teams = JSONArray()
                // Both fixture types put the same two team ids into TEAM_ID, in A then B order.
                if (fixtureType.equals("League", true)) {
                    teams.put(teamAId)
                    teams.put(teamBId)
                } else {
                    teams.put(teamAId)
                    teams.put(teamBId)
                }
                if (scorerId == 0) {
                    scorerId = userId
                }
                try {
                    fixtureObj = JSONObject().apply {
                        put("DEVICE_KEY", deviceKey)
                        put("TOURNAMENT_ID", tournamentId)
                        put("MATCH_LEVEL", level)
                        put("GROUND_NAME", binding.groundName.text.toString())
                        put("CITY", binding.cityName.text.toString())
                        put("ADDRESS", binding.location.text.toString())
                        put("LATITUDE", latitude)
                        put("LONGITUDE", longitude)
                        put("SCORER", scorerId)
                        put("TEAM_ID", teams)
                        put("MATCH_DATE_TIME_UTC", matchDateTimeUtc)
                        if (fixture.MATCH_STATUS.equals("ABANDONED", true))
                            put("ABANDONED_MATCH_ID", fixture.MATCH_ID)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Set before the call so that the observer treats the next success as a finished
                // schedule.
                viewModel.apiType = "ScheduleApi"
                val map = mapOf(
                    "mod" to "Tournament",
                    "actionType" to "create-tournament-match",
                    "subAction" to (fixtureObj?.toString() ?: "")
                )
                viewModel.makeApiCall(map, -1)
            } else {
                try {
                    fixtureObj = JSONObject().apply {
                        put("DEVICE_KEY", deviceKey)
                        put("MATCH_ID", fixture.MATCH_ID)
                        put("GROUND_NAME", binding.groundName.text.toString())
                        put("CITY", binding.cityName.text.toString())
                        put("ADDRESS", binding.location.text.toString())
                        put("LATITUDE", latitude)
                        put("LONGITUDE", longitude)
                        // The scorer fallback sits inside the JSON builder here, but it has the
                        // same effect as in the other two paths.
                        if (scorerId == 0) {
                            scorerId = userId
                        }
                        put("SCORER", scorerId)
                        if (fixtureType.equals("League", true)) {
                            put("TEAM_A", teamAId)
                            put("TEAM_B", teamBId)
                        } else {
                            put("TEAM_A", teamAId)
                            put("TEAM_B", teamBId)
                        }
                        put("MATCH_DATE_TIME_UTC", matchDateTimeUtc)
                        put("TOURNAMENT_ID", tournamentId)
                        put("MATCH_LEVEL", level)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                viewModel.apiType = "ScheduleApi"
                val map = mapOf(
                    "mod" to "Tournament",
                    "actionType" to "rescheduling-tournament-matches",
                    "subAction" to (fixtureObj?.toString() ?: "")
                )
                viewModel.makeApiCall(map, -1)
            }
        } else {
            val teams = JSONArray()
            if (fixtureType.equals("League", true)) {
                teams.put(teamAId)
                teams.put(teamBId)
            } else {
                teams.put(teamAId)
                teams.put(teamBId)
            }
            if (scorerId == 0) {
                scorerId = userId
            }
            try {
                fixtureObj = JSONObject().apply {
                    put("DEVICE_KEY", deviceKey)
                    put("TOURNAMENT_ID", tournamentId)
                    put("MATCH_LEVEL", level)
                    put("GROUND_NAME", binding.groundName.text.toString())
                    put("CITY", binding.cityName.text.toString())
                    put("ADDRESS", binding.location.text.toString())
                    put("LATITUDE", latitude)
                    put("LONGITUDE", longitude)
                    put("SCORER", scorerId)
                    put("TEAM_ID", teams)
                    put("MATCH_DATE_TIME_UTC", matchDateTimeUtc)
                    // Even an unscheduled fixture sends ABANDONED_MATCH_ID when its status is
                    // ABANDONED.
                    if (fixture.MATCH_STATUS.equals("ABANDONED", true))
                        put("ABANDONED_MATCH_ID", fixture.MATCH_ID)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            viewModel.apiType = "ScheduleApi"
            val map = mapOf(
                "mod" to "Tournament",
                "actionType" to "create-tournament-match",
                "subAction" to (fixtureObj?.toString() ?: "")
            )
            viewModel.makeApiCall(map, -1)
        }
    }

    /**
     * Registered as a field initializer, before the fragment is created, as the Activity Result
     * API requires. Missing LAT or LNG extras default to 0.0, and a missing DATA extra leaves the
     * location text unchanged.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                // Handle the Intent
                if (intent != null) {
                    latitude = intent.getDoubleExtra("LAT", 0.0)
                    longitude = intent.getDoubleExtra("LNG", 0.0)
                    intent.getStringExtra("DATA")?.let {
                        binding.location.setText(it)
                    }
                }
            }
        }

    /**
     * Assigned only after a scorer is returned; the rest of the dialog reads scorerId and the
     * label instead.
     */
    private lateinit var scorer: User

    private val startForScorerResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                // Handle the Intent
                val data = intent?.extras
                if (data != null) {
                    // Only the first selected player is used. toInt throws if its userId is not
                    // numeric.
                    val players = data.getParcelableArrayList<User>("selected_player") ?: arrayListOf()
                    if (players.size > 0) {
                        scorer = (players[0])
                        binding.scorer.text = scorer.fullname
                        scorerId = scorer.userId.toInt()
                    }
                }
            }
        }

    /**
     * Turns a failed cast into a ClassCastException with a message, so a parent fragment that does
     * not implement the listener fails as soon as the dialog is created.
     */
    private fun onAttachToParentFragment(fragment: Fragment) {
        try {
            mListener = fragment as OnFragmentInteractionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$fragment must implement onTeamSelectListener")
        }
    }

    /**
     * Implemented by the parent fragment; matchScheduled is called right before the dialog
     * dismisses after a successful schedule request.
     */
    interface OnFragmentInteractionListener {
        fun matchScheduled()
    }
}
