/*
 * A non-cancelable reschedule dialog lets the user change a match's date, time, city, ground and
 * location, then sends the update. Once the binding is inflated, onCreateDialog wires listeners
 * and observers. The activity-scoped MatchCommonVM then pre-fills the form and seeds
 * UpdateMatchViewModel with the current timestamp, time and coordinates. Typing in the city or
 * ground fields asks GroundCityViewModel for suggestions, and each successful result becomes an
 * autocomplete adapter. The date and time pickers write into UpdateMatchViewModel, and its
 * LiveData redraws the text views. Submitting validates the form, posts a JSON payload, and on
 * success asks MatchCommonVM to refetch before dismissing.
 */
package com.brinerio.match.details

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.brinerio.cricdost.gmappick.PlaceSelectActivity
import com.brinerio.cricdost.models.MatchInfo
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.match.R
import com.brinerio.match.create.adapter.CityListAdapter
import com.brinerio.match.create.adapter.GroundListAdapter
import com.brinerio.match.create.viewmodel.GroundCityViewModel
import com.brinerio.match.create.viewmodel.VMProviderFactoryCreateMatch
import com.brinerio.match.data.GroundList
import com.brinerio.match.data.MatchDetails
import com.brinerio.match.databinding.DialogRescheduleMatchBinding
import com.brinerio.match.details.viewmodel.MatchCommonVM
import com.brinerio.match.details.viewmodel.UpdateMatchViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONObject

/**
 * Create instances with newInstance so matchId travels in the arguments bundle, which the fragment
 * framework restores after recreation; onCreate reads it back.
 */
class DialogRescheduleMatch() : DialogFragment() {

    private lateinit var binding: DialogRescheduleMatchBinding
    private lateinit var alertDialog: AlertDialog
    /**
     * One lazily built repository is handed to both factories, so both view models share the same
     * AppRepository instance.
     */
    private val repository by lazy { AppRepository() }
    /**
     * Fragment-scoped: holds the chosen date, time and coordinates for this dialog only and
     * performs the update request.
     */
    private val updateViewModel: UpdateMatchViewModel by viewModels {
        VMProviderFactoryCreateMatch(requireActivity().application, repository)
    }
    private val cityViewModel: GroundCityViewModel by viewModels {
        VMProviderFactoryCreateMatch(requireActivity().application, repository)
    }

    /**
     * Activity-scoped, so the refetch triggered after a successful update reaches the screen that
     * owns the match details.
     */
    private val matchCommonVM: MatchCommonVM by activityViewModels()
    /**
     * Stays 0 when there are no arguments, and getInt also yields 0 when "match_id" is absent;
     * that value is sent as MATCH_ID.
     */
    var matchId = 0

    companion object {
        fun newInstance(matchId: Int): DialogRescheduleMatch {
            val dialog = DialogRescheduleMatch()
            val bundle = Bundle()
            bundle.putInt("match_id", matchId)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            matchId = it.getInt("match_id");
        }
    }

    /**
     * The binding must be inflated first because every setup call below reaches into it; observers
     * use this fragment as lifecycle owner.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogRescheduleMatchBinding.inflate(layoutInflater)
        alertDialog = AlertDialog.Builder(requireContext()).create()

        setupToolbar();
        handleClickEvents()
        setTextChangeListeners()
        setItemSelectListeners()
        alertDialog.setView(binding.root)
        alertDialog.show()
        // Both the AlertDialog and the fragment are made non-cancelable, so back presses and
        // outside touches do nothing; only the toolbar cancel or a successful update closes it.
        alertDialog.setCancelable(false)
        isCancelable = false
        // The window is non-null here because the dialog has already been shown; clearing the
        // background drops the default frame around the custom layout.
        alertDialog.window!!.setBackgroundDrawable(null)
        observeChanges()
        observeResponse()
        return alertDialog;
    }

    fun setupToolbar(){
        binding.toolbar.header.text = getString(R.string.reschedule_match)
        binding.toolbar.cancel.visibility = View.VISIBLE
        binding.toolbar.cancel.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    private fun observeResponse() {
        // Null details are skipped; each non-null emission overwrites the whole form, including
        // the refetch fired after a successful update.
        matchCommonVM.matchDetails.observe(this, Observer<MatchDetails?> {matchDetails->
            matchDetails?.let {
                updateUI(matchDetails.INFO)
            }
        })
        // peekContent reads without marking the event handled, so a redelivered result rebuilds
        // the adapter. With threshold 2, suggestions appear after two typed characters. Error and
        // Loading leave the previous adapter in place.
        cityViewModel.xscCity.observe(this, Observer { response ->
            when (response.peekContent()) {
                is Resource.Success -> {

                    binding.apply {
                        autocompleteCity.threshold = 2
                        autocompleteCity.setAdapter(
                            CityListAdapter(
                                requireContext(),
                                R.layout.support_simple_spinner_dropdown_item,
                                response.peekContent().data!!.XSCData
                            )
                        )
                    }
                }
                is Resource.Error -> {
                }
                is Resource.Loading -> {
                }
            }
        })
        cityViewModel.xscGround.observe(this, Observer { response ->
            when (response.peekContent()) {
                is Resource.Success -> {

                    binding.apply {
                        autocompleteGround.threshold = 2
                        autocompleteGround.setAdapter(
                            GroundListAdapter(
                                requireContext(),
                                R.layout.support_simple_spinner_dropdown_item,
                                response.peekContent().data!!.XSCData
                            )
                        )
                    }
                }
                is Resource.Error -> {

                }
                is Resource.Loading -> {

                }
            }
        })
        // contentIfNotHandled hands out each response once, so an already consumed success is not
        // replayed on re-observe; a null result matches no branch.
        updateViewModel.xscResponse.observe(this, Observer { event ->
            when (val response = event.contentIfNotHandled) {
                is Resource.Success -> {
                    val match = response.data
                    // Only a success carrying data refreshes the shared details and closes the
                    // dialog.
                    match?.let {
                        // update the view
                        matchCommonVM.fetchMatchDetails()
                        Utils.showToast(requireContext(),"Match Rescheduled Successfully!")
                        dismiss()
                    }
                }
                is Resource.Error -> {
                    Utils.showToast(requireContext(), "Could not reschedule match. Please try again")
                }
                is Resource.Loading -> {
                }
            }
        })
    }

    /**
     * Pushing timestamp, hour/minute and coordinates into the view model makes the pickers open at
     * the existing values and gives validation and the payload a baseline if the user changes
     * nothing.
     */
    private fun updateUI(matchInfo: MatchInfo) {
        updateViewModel.updateSelectedDate(matchInfo.timeStamp)
        updateViewModel.updateSelectedTime(matchInfo.hours,matchInfo.minutes)
        updateViewModel.setLatLng(matchInfo.LATITUDE, matchInfo.LONGITUDE)
        binding.txtMatchDate.text = matchInfo.date
        binding.txtMatchTime.text = matchInfo.time
        binding.autocompleteCity.setText(matchInfo.CITY)
        binding.location.setText(matchInfo.ADDRESS)
        binding.autocompleteGround.setText(matchInfo.GROUND_NAME)
    }

    private fun setItemSelectListeners() {
        binding.apply {
            // Choosing a suggested ground fills address and city from that ground.
            autocompleteGround.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    val ground: GroundList.Ground =
                        ((parent.adapter) as GroundListAdapter).getGround(position)
                    binding.location.setText(ground.ADDRESS)
                    binding.autocompleteCity.setText(ground.CITY)
                    // Coordinates are taken only when latitude is above 0.0, so a ground with
                    // latitude 0.0 or any negative value keeps the coordinates set earlier.
                    if(ground.LATITUDE > 0.0) {
                        updateViewModel.setLatLng(ground.LATITUDE, ground.LONGITUDE)
                    }
                }
        }
    }

    private fun observeChanges() {
        updateViewModel.apply {
            // match date changes
            selectedDate.observe(this@DialogRescheduleMatch, Observer { timeMillis ->
                val date = Date(timeMillis)
                // Three-letter month, two-digit day and four-digit year; month names follow the
                // device locale.
                val dateformat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
                binding.txtMatchDate.text = dateformat.format(date)
            })

            // time changes
            selectedTime.observe(this@DialogRescheduleMatch, Observer { time ->
                binding.txtMatchTime.text = time
            })
        }
    }

    /**
     * DateValidatorPointForward.now() disables days before today; allOf with this single validator
     * applies just that rule.
     */
    private fun matchDatePicker() {
        val constraintsBuilder = CalendarConstraints.Builder();
        val validators = ArrayList<CalendarConstraints.DateValidator>()
        validators.add(DateValidatorPointForward.now())

        val compositeDateValidator = CompositeDateValidator.allOf(validators)

        constraintsBuilder.setValidator(compositeDateValidator)
        // The picker opens on the currently selected date, or with no selection if none is set
        // yet. MaterialDatePicker reports the chosen day as milliseconds at UTC midnight, and that
        // value goes straight to updateSelectedDate.
        val picker = MaterialDatePicker.Builder.datePicker().setTitleText("Select Match date")
            .setSelection(updateViewModel.selectedDate.value)
            .setCalendarConstraints(constraintsBuilder.build())
            .build()
        picker.addOnPositiveButtonClickListener(MaterialPickerOnPositiveButtonClickListener { selection ->
            updateViewModel.updateSelectedDate(selection)
        })
        picker.show(childFragmentManager, "dob picker")
    }

    /**
     * CLOCK_12H only changes the display; the picker still takes and returns hours in the 0–23
     * range, as the view model stores them.
     */
    private fun matchTimePicker() {
        val picker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_12H)
            .setHour(updateViewModel.selectedHour)
            .setMinute(updateViewModel.selectedMinute)
            .setTitleText("Select Match Start Time")
            .build()

        picker.show(childFragmentManager, "match time picker")
        // Attaching the listener after show still works because the confirm click can only happen
        // later.
        picker.addOnPositiveButtonClickListener(View.OnClickListener {
            updateViewModel.updateSelectedTime(picker.hour, picker.minute)
        })
    }

    /**
     * Submission runs only when isInputValidated passes; the map icon opens PlaceSelectActivity,
     * whose result startForResultLocation handles.
     */
    private fun handleClickEvents() {
        binding.apply {
            positiveButton.setOnClickListener {
                if (isInputValidated()) {
                    rescheduleMatch()
                }
            }
            txtMatchDate.setOnClickListener {
                matchDatePicker()
            }

            txtMatchTime.setOnClickListener {
                matchTimePicker()
            }
            imgMap.setOnClickListener {
                startForResultLocation.launch(Intent(requireContext(), PlaceSelectActivity::class.java))
            }
        }
    }

    /**
     * onTextChanged also fires for programmatic setText calls from updateUI and the ground
     * selection, so pre-filling triggers lookups too; empty text sends no request.
     */
    private fun setTextChangeListeners() {
        binding.apply {
            autocompleteCity.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (binding.autocompleteCity.text.length > 0) {
                        cityViewModel.getCities(binding.autocompleteCity.text.toString())
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable) {

                }
            })
            autocompleteGround.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (binding.autocompleteGround.text.length > 0) {
                        cityViewModel.getGrounds(binding.autocompleteGround.text.toString())
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable) {

                }
            })
        }
    }

    /**
     * The checks stop at the first failure and show one toast. The combined date and time from
     * getTimeStamp must be later than the current time in milliseconds. The text fields are
     * compared to an empty string as typed, before any trimming.
     */
    private fun isInputValidated(): Boolean {
        var valid = false
        var city = binding.autocompleteCity.text.toString()
        var address = binding.location.text.toString()
        var ground = binding.autocompleteGround.text.toString()
        if(updateViewModel.getTimeStamp() < Calendar.getInstance().timeInMillis){
            Utils.showToast(context,"Please select future Date and Time")
        } else if (city == "") {
            Utils.showToast(context, "Please select city/area")
        } else if (address == "") {
            Utils.showToast(context, "Please provide match location")
        } else if (ground == "") {
            Utils.showToast(context, "Please provide ground name")
        } else {
            valid = true
        }
        return valid
    }

    /**
     * The trimmed fields, the timestamp in seconds and the coordinates are serialized into a JSON
     * string. That string is sent as the subAction value next to the mod and actionType keys. The
     * reply arrives through the xscResponse observer.
     */
    private fun rescheduleMatch() {
        var city = binding.autocompleteCity.text.toString()
        city = city.trim();
        var address = binding.location.text.toString()
        address = address.trim();
        var ground = binding.autocompleteGround.text.toString()
        ground = ground.trim()

        val json = JSONObject()
        json.put("DEVICE_KEY",updateViewModel.deviceKey)
        json.put("MATCH_DATE_TIME_UTC",updateViewModel.getTimeStampSeconds())
        json.put("GROUND_NAME",ground)
        json.put("CITY",city)
        json.put("ADDRESS",address)
        json.put("MATCH_ID",matchId)
        json.put("LATITUDE",updateViewModel.latitude)
        json.put("LONGITUDE",updateViewModel.longitude)
        val query = json.toString();
        val fieldMap = mapOf(
            "mod" to "Match",
            "actionType" to "update-match-details",
            "subAction" to query
        )
        updateViewModel.makeApiCall(fieldMap)
    }

    /**
     * Registered as a property initializer, so it exists before the fragment starts, as the
     * Activity Result API requires.
     */
    private val startForResultLocation = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            // Handle the Intent
            intent?.let {
                val address = it.getStringExtra("DATA")
                // Only a RESULT_OK reply carrying a "DATA" string updates the address; LAT and LNG
                // fall back to 0.0 when missing.
                address?.let { it1 ->
                    val lat = it.getDoubleExtra("LAT", 0.0)
                    val long = it.getDoubleExtra("LNG", 0.0)
                    updateViewModel.setLatLng(lat, long)
                    binding.location.setText(it1)
                }
            }
        }
    }

}
