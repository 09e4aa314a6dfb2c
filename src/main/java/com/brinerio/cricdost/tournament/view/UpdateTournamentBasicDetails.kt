/*
 * Dialog for editing a tournament's basic details. On creation it fills the form from the
 * tournament info held by the activity-shared TournamentDetailViewModel. It also copies that
 * info's dates (seconds turned into milliseconds) and coordinates into a fragment-scoped
 * CreateTournamentViewModel, which then holds the working values that the three date pickers and
 * the place picker update. The pickers bound one another through those stored dates: the last
 * entry date can be no later than the start, the start lies between the last entry date and the
 * end, and the end is no earlier than the start. On submit the form is checked field by field, the
 * dates are turned back into seconds, the request goes out through the shared view model tagged
 * DetailUpdate, and the dialog closes without waiting for the result.
 */
package com.brinerio.cricdost.tournament.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.format.DateUtils
import android.view.Window

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.brinerio.cricdost.gmappick.PlaceSelectActivity
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.data.TournamentInfoData
import com.brinerio.cricdost.tournament.databinding.FragmentUpdateTournamentBasicDetailsBinding
import com.brinerio.cricdost.tournament.viewmodel.CreateTournamentViewModel
import com.brinerio.cricdost.tournament.viewmodel.CreateTournamentViewModelProviderFactory
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModel
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModelProviderFactory
import com.brinerio.cricdost.utils.Utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.json.JSONException
import org.json.JSONObject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class UpdateTournamentBasicDetails : DialogFragment() {
    private var param1: String? = null
    private var param2: String? = null

    private var _binding: FragmentUpdateTournamentBasicDetailsBinding? = null
    private val binding: FragmentUpdateTournamentBasicDetailsBinding
        get() = _binding!!

    private val repository: AppRepository by lazy {
        AppRepository()
    }

    /**
     * Shared with the host activity. It supplies tournamentInfo, deviceKey and tournamentId, and
     * it also receives the update request.
     */
    private val viewModel: TournamentDetailViewModel by activityViewModels() {
        TournamentDetailViewModelProviderFactory(
            requireActivity().application,
            repository
        )
    }

    /**
     * Fragment-scoped working copy of the edited dates and coordinates, read by the pickers and by
     * submit.
     */
    private val createTournamentViewModel: CreateTournamentViewModel by viewModels() {
        CreateTournamentViewModelProviderFactory(requireActivity().application,repository)
    }

    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Stores the coordinates and address in the view model first, then copies the
                // stored address into the field; if DATA is absent, the address already stored is
                // shown again.
                result.data?.let {
                    createTournamentViewModel.setLatitude(
                        it.getDoubleExtra("LAT", 0.0))
                    createTournamentViewModel.setLongitude(
                        it.getDoubleExtra("LNG", 0.0))
                    result.data?.getStringExtra("DATA")?.let {
                        createTournamentViewModel.setAddress(it)
                    }
                    binding.location.setText(createTournamentViewModel.address.value)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = FragmentUpdateTournamentBasicDetailsBinding.inflate(layoutInflater)
        val view = binding.root
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(view)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth)
        val dialog = builder.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The form is filled only when the shared view model already holds tournament info;
        // otherwise the fields start blank and the stored dates stay unset.
        viewModel.tournamentInfo.value?.let {
            it.XSCData?.let { it1 -> bindDataWithView(it1) }
        }
        handleClickEvents()
        return dialog
    }

    private fun handleClickEvents() {
        binding.mapImg.setOnClickListener {
            startForResult.launch(
                Intent(
                    requireContext(),
                    PlaceSelectActivity::class.java
                )
            )
        }
        binding.startDate.setOnClickListener { startDatePicker()}
        binding.endDate.setOnClickListener { endDatePicker()}
        binding.lastEntryDate.setOnClickListener { entryDatePicker()}
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnNext.setOnClickListener {
            submitButtonClicked()
        }
    }
    /**
     * The first empty field produces a snackbar and stops the submit; only a form with every field
     * filled reaches submitTournamentDetails.
     */
    private fun submitButtonClicked() {
        if(binding.tournamentName.text.toString().length == 0) {
            Utils.showSnackBar(binding.root,"Enter tournament name")
        } else if(binding.startDate.text.toString().length == 0) {
            Utils.showSnackBar(binding.root,"Select start date")
        } else if(binding.endDate.text.toString().length == 0) {
            Utils.showSnackBar(binding.root,"Select end date")
        } else if(binding.cityName.text.toString().length == 0) {
            Utils.showSnackBar(binding.root,"Enter city name")
        } else if(binding.groundName.text.toString().length == 0) {
            Utils.showSnackBar(binding.root,"Enter ground name")
        } else if(binding.location.text.toString().length == 0) {
            Utils.showSnackBar(binding.root,"Enter or select location")
        } else if(binding.lastEntryDate.text.toString().length == 0) {
            Utils.showSnackBar(binding.root,"Select last entry date")
        } else if(binding.entryFee.text.toString().length == 0) {
            Utils.showSnackBar(binding.root,"Enter entry fee")
        } else {
            submitTournamentDetails()
        }
    }
    private fun submitTournamentDetails() {
        // Integer division turns the stored milliseconds back into seconds, so 1,700,000,000,000
        // becomes 1,700,000,000. The non-null assertions require each date to have come from
        // bindDataWithView or a picker.
        val startTime = createTournamentViewModel.startDate!! / 1000
        val endTime = createTournamentViewModel.endDate!! / 1000
        val lastEntryTime = createTournamentViewModel.lastEntryDate!! /1000
        val inputdata = JSONObject()
        try {
            inputdata.put("DEVICE_KEY",viewModel.deviceKey)
            inputdata.put("NAME",binding.tournamentName.text.toString())
            inputdata.put("START_DATE_UTC",startTime)
            inputdata.put("END_DATE_UTC",endTime)
            inputdata.put("ADDRESS",binding.location.text.toString())
            inputdata.put("GROUND_NAME",binding.groundName.text.toString())
            inputdata.put("CITY",binding.cityName.text.toString())
            inputdata.put("TOURNAMENT_ID",viewModel.tournamentId)
            inputdata.put("ENTRANCE_FEE",binding.entryFee.text.toString())
            inputdata.put("LAST_DATE_FOR_ENTRY_UTC",lastEntryTime)
            // The current LiveData values are sent, taken from bindDataWithView or from the place
            // picker result.
            inputdata.put("LATITUDE",createTournamentViewModel.latitude.value)
            inputdata.put("LONGITUDE",createTournamentViewModel.longitude.value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val inputParams = inputdata.toString()
        // The request is tagged DetailUpdate on the shared view model before the call.
        viewModel.apiType = "DetailUpdate"
        val params = mapOf("mod" to "Tournament",
            "actionType" to "create-new-tournament",
            "subAction" to inputParams)
        viewModel.makeApiCall(params)
        // Dismisses right after sending; this dialog does not observe the response.
        dismiss()
    }

    /**
     * The date labels come from Utils.convertSecondToLocalDate, while the stored dates are the
     * server seconds times 1000, the unit the picker validators use.
     */
    private fun bindDataWithView(tournamentInfo: TournamentInfoData.XscData) {
        binding.tournamentName.setText(tournamentInfo.INFO_TAB.NAME)
        binding.startDate.setText(Utils.convertSecondToLocalDate(tournamentInfo.INFO_TAB.START_DATE_UTC))
        binding.endDate.setText(Utils.convertSecondToLocalDate(tournamentInfo.INFO_TAB.END_DATE_UTC))
        binding.location.setText(tournamentInfo.INFO_TAB.ADDRESS)
        binding.entryFee.setText(tournamentInfo.INFO_TAB.ENTRANCE_FEE)
        binding.lastEntryDate.setText(Utils.convertSecondToLocalDate(tournamentInfo.INFO_TAB.LAST_DATE_FOR_ENTRY_UTC))
        binding.cityName.setText(tournamentInfo.INFO_TAB.CITY)
        binding.groundName.setText(tournamentInfo.INFO_TAB.GROUND)
        createTournamentViewModel.startDate = tournamentInfo.INFO_TAB.START_DATE_UTC * 1000
        createTournamentViewModel.endDate = tournamentInfo.INFO_TAB.END_DATE_UTC * 1000
        createTournamentViewModel.lastEntryDate = tournamentInfo.INFO_TAB.LAST_DATE_FOR_ENTRY_UTC *1000
        createTournamentViewModel.setLatitude(tournamentInfo.INFO_TAB.LATITUDE)
        createTournamentViewModel.setLongitude(tournamentInfo.INFO_TAB.LONGITUDE)
    }

    private fun startDatePicker() {
        val today = MaterialDatePicker.todayInUtcMilliseconds()
        val constraintsBuilder = CalendarConstraints.Builder()
        val listValidator = ArrayList<CalendarConstraints.DateValidator>()
        // The upper bound is added only once an end date is known.
        createTournamentViewModel.endDate?.let {
            val endDateValidator = DateValidatorPointBackward.before(it)
            endDateValidator?.apply { listValidator.add(this) }
        }
        val currentTime = Calendar.getInstance().timeInMillis
        // A day in MaterialDatePicker is its UTC midnight, which lies before the current time.
        // Without moving the forward bound back a day, today could not be selected.
        val previousTime = currentTime - DateUtils.DAY_IN_MILLIS
        val startDateValidator = DateValidatorPointForward.from(previousTime)
        listValidator.add(startDateValidator)
        // The tournament starts no earlier than its last entry date.
        createTournamentViewModel.lastEntryDate?.let { listValidator.add(DateValidatorPointForward.from(it)) }
        constraintsBuilder.setValidator(CompositeDateValidator.allOf(listValidator))
        val datePicker =
            MaterialDatePicker.Builder.datePicker()
                .setTitleText("Select Start date")
                .setSelection(maxOf(today, createTournamentViewModel.lastEntryDate ?: 0L))
                .setCalendarConstraints(constraintsBuilder.build())
                .build()
        // Stores the chosen day's UTC-midnight milliseconds and formats the label in UTC, so it
        // shows the day that was picked and not the previous day west of UTC.
        datePicker.addOnPositiveButtonClickListener { dateInMillis ->
            createTournamentViewModel.startDate = dateInMillis
            val date = Date(dateInMillis)
            val format = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            format.timeZone = TimeZone.getTimeZone("UTC")
            binding.startDate.setText(format.format(date))
        }
        datePicker.show(childFragmentManager, "dob picker")
    }

    /**
     * Bounded below by the start date once one exists, and with no upper limit; it opens on today.
     */
    private fun endDatePicker() {
        val today = MaterialDatePicker.todayInUtcMilliseconds()
        val constraintsBuilder = CalendarConstraints.Builder()
        val listValidator = ArrayList<CalendarConstraints.DateValidator>()
        createTournamentViewModel.startDate?.let {
            val startDateValidator = DateValidatorPointForward.from(it)
            startDateValidator?.apply { listValidator.add(this) }
        }
        constraintsBuilder.setValidator(CompositeDateValidator.allOf(listValidator))
        val datePicker =
            MaterialDatePicker.Builder.datePicker()
                .setTitleText("Select end date")
                .setSelection(today)
                .setCalendarConstraints(constraintsBuilder.build())
                .build()
        datePicker.addOnPositiveButtonClickListener { dateInMillis ->
            createTournamentViewModel.endDate = dateInMillis
            val date = Date(dateInMillis)
            val format = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            format.timeZone = TimeZone.getTimeZone("UTC")
            binding.endDate.setText(format.format(date))
        }
        datePicker.show(childFragmentManager, "dob picker")
    }
    /**
     * Last entry can run from about a day before now up to the chosen start date, using the same
     * one-day offset as the start picker so that today stays selectable.
     */
    private fun entryDatePicker() {
        val today = MaterialDatePicker.todayInUtcMilliseconds()
        val constraintsBuilder = CalendarConstraints.Builder()
        val listValidator = ArrayList<CalendarConstraints.DateValidator>()
        val currentTime = Calendar.getInstance().timeInMillis
        val previousTime = currentTime - DateUtils.DAY_IN_MILLIS
        val startDateValidator = DateValidatorPointForward.from(previousTime)
        listValidator.add(startDateValidator)
        createTournamentViewModel.startDate?.let {
            val endDateValidator = DateValidatorPointBackward.before(it)
            endDateValidator?.apply { listValidator.add(this) }
        }
        constraintsBuilder.setValidator(CompositeDateValidator.allOf(listValidator))
        val datePicker =
            MaterialDatePicker.Builder.datePicker()
                .setTitleText("Select last entry date")
                .setSelection(today)
                .setCalendarConstraints(constraintsBuilder.build())
                .build()
        datePicker.addOnPositiveButtonClickListener { dateInMillis ->
            createTournamentViewModel.lastEntryDate = dateInMillis
            val date = Date(dateInMillis)
            val format = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            format.timeZone = TimeZone.getTimeZone("UTC")
            binding.lastEntryDate.setText(format.format(date))
        }
        datePicker.show(childFragmentManager, "dob picker")
    }
    companion object {
        /**
         * Inside the class these names refer to the companion's constants, which hold the same
         * values as the top-level ones.
         */
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            UpdateTournamentBasicDetails().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
