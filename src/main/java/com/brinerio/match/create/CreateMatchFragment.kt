/*
 * Collects the setup of a new match (two teams, date, start time, players per side, overs, ground,
 * city and location) and keeps every value in an activity-scoped view model. The pickers, the
 * searches started for a result and the field listeners write into that view model, and observers
 * copy its LiveData back into the views, so the view model holds the state. Typing in the city and
 * ground fields queries a second, fragment-scoped view model whose results fill the autocomplete
 * dropdowns. Changing the players-per-side spinner rebuilds both squad lists in place. "Next"
 * validates and moves on, while the squad buttons save without validating.
 */
package com.brinerio.match.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.brinerio.cricdost.gmappick.PlaceSelectActivity
import com.brinerio.cricdost.models.Team
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.match.R
import com.brinerio.match.create.adapter.CityListAdapter
import com.brinerio.match.create.adapter.GroundListAdapter
import com.brinerio.match.create.viewmodel.CreateMatchViewModel
import com.brinerio.match.create.viewmodel.GroundCityViewModel
import com.brinerio.match.create.viewmodel.VMProviderFactoryCreateMatch
import com.brinerio.match.databinding.FragmentCreateMatchBinding
import com.brinerio.search.SearchActivity

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Screen for entering match details before the squads are picked; the binding is usable only from
 * onCreateView onward.
 */
class CreateMatchFragment : Fragment() {

    private lateinit var binding: FragmentCreateMatchBinding

    /**
     * One repository instance is shared by the factories of both view models below.
     */
    private val repository by lazy { AppRepository() }
    /**
     * Scoped to the activity, so the squad screens reached from here read the same teams, player
     * lists and match fields.
     */
    private val sharedViewModel by activityViewModels<CreateMatchViewModel>(factoryProducer = {
        VMProviderFactoryCreateMatch(requireActivity().application, repository)
    })
    /**
     * Scoped to this fragment; it only serves the city and ground lookups.
     */
    private val cityViewModel by viewModels<GroundCityViewModel>(factoryProducer = {
        VMProviderFactoryCreateMatch(requireActivity().application, repository)
    })

    /**
     * Handles the place picker's result. The "DATA" text is required, and the coordinates fall
     * back to 0.0 when absent.
     */
    private val startForResultLocation= registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if(intent != null) {
                val data = intent.getStringExtra("DATA")
                if(data != null) {
                    val latitude = intent.getDoubleExtra("LAT", 0.0)
                    val longitude = intent.getDoubleExtra("LNG", 0.0)
                    sharedViewModel.updateMatchLocationInfo(data, latitude, longitude)
                    // The location observer also writes this field, so it is filled in both ways.
                    binding.edtLocation.setText(data)
                }
            }
        }
    }

    /**
     * A result without a "my_team" parcel still replaces team A, with a default Team, whose
     * TEAM_ID presumably reads as 0 so the squad button is hidden.
     */
    private val startForResultTeamA = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val extras = result.data?.extras
            if(extras != null) {
                val myTeam = extras.getParcelable<Team>("my_team") ?: Team()
                sharedViewModel.updateTeamA(myTeam)
            }
        }
    }

    /**
     * Same as the team A handler, but writes team B.
     */
    private val startForResultTeamB = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val extras = result.data?.extras
            if(extras != null) {
                val myTeam = extras.getParcelable<Team>("my_team") ?: Team()
                sharedViewModel.updateTeamB(myTeam)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateMatchBinding.inflate(layoutInflater, container, false)

        // Listeners are attached before the spinner gets its adapter, so the spinner's first
        // selection also reaches onItemSelected and pads both squads.
        setupToolbar()
        handleClickEvents()
        setTextChangeListeners()
        setItemSelectListeners()
        setPlayerCountSpinner()
        observeChanges()

        return binding.root
    }

    private fun setItemSelectListeners() {
        binding.spinnerPlayerCount.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Runs on every selection, including the initial one and selections set by the
                // totalPlayers observer, so the squads always match the chosen size.
                arrangeTeamPlayers()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Choosing a suggested ground fills address and city in both the views and the view model.
        // Setting the city text also fires the city watcher, which starts a city lookup.
        binding.autocompleteGround.onItemClickListener = AdapterView.OnItemClickListener { parent, _, pos, _ ->
            val ground = (parent.adapter as GroundListAdapter).getGround(pos)
            binding.edtLocation.setText(ground.ADDRESS)
            binding.autocompleteCity.setText(ground.CITY)

            sharedViewModel.updateCityName(ground.CITY)
            sharedViewModel.updateGroundName(ground.NAME)
            sharedViewModel.updateLocation(ground.ADDRESS)
        }
    }

    private fun observeChanges() {

        sharedViewModel.teamAInfo.observe(viewLifecycleOwner) {
            // A TEAM_ID of 0 means no team has been chosen yet, so its squad button stays hidden.
            if(it.TEAM_ID != 0) {
                binding.txtTeamA.text = it.TEAM_NAME ?: ""
                Utils.loadImage(binding.imgTeamA, it.IMAGE_URL, R.drawable.ic_def_team)
                binding.btnSquadTeamA.visibility = View.VISIBLE
            } else {
                binding.btnSquadTeamA.visibility = View.GONE
            }

        }

        sharedViewModel.teamBInfo.observe(viewLifecycleOwner) {
            if(it.TEAM_ID != 0) {
                binding.txtTeamB.text = it.TEAM_NAME ?: ""
                Utils.loadImage(binding.imgTeamB, it.IMAGE_URL, R.drawable.ic_def_team)
                binding.btnSquadTeamB.visibility = View.VISIBLE
            } else {
                binding.btnSquadTeamB.visibility = View.GONE
            }
        }

        // The value is epoch milliseconds as returned by the date picker, shown in the device
        // locale as month, day and year.
        sharedViewModel.selectedDate.observe(viewLifecycleOwner) {
            val from = Date(it)
            val sdf = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            binding.txtMatchDate.text = sdf.format(from)
        }

        sharedViewModel.selectedTime.observe(viewLifecycleOwner) {
            binding.txtMatchTime.text = it
        }

        // Spinner entries start at 5 players
        sharedViewModel.totalPlayers.observe(viewLifecycleOwner) {
            // The spinner's first entry is 5 players, so a total of 11 selects position 6.
            binding.spinnerPlayerCount.setSelection(it - 5)
        }

        sharedViewModel.overCount.observe(viewLifecycleOwner) {
            binding.edtTotalOvers.setText(it.toString())
        }

        sharedViewModel.groundName.observe(viewLifecycleOwner) {
            // Skips an equal value so that setText does not fire the ground watcher again and run
            // a new lookup for the text already shown.
            if(binding.autocompleteGround.text.toString() != it) {
                binding.autocompleteGround.setText(it)
            }
        }

        sharedViewModel.location.observe(viewLifecycleOwner) {
            binding.edtLocation.setText(it)
        }

        sharedViewModel.city.observe(viewLifecycleOwner) {
            // This setText fires the city watcher, so a restored city also triggers a lookup.
            binding.autocompleteCity.setText(it)
        }

        cityViewModel.xscCity.observe(viewLifecycleOwner) { event ->
            val resource = event.peekContent()
            // Only a successful lookup changes the view. Errors and loading leave the previous
            // dropdown in place.
            when (resource) {
                is Resource.Success -> {
                    // A threshold of 2 means the dropdown appears once two characters are typed.
                    binding.autocompleteCity.threshold = 2
                    val adapter = CityListAdapter(
                        requireContext(),
                        R.layout.support_simple_spinner_dropdown_item,
                        resource.data!!.XSCData
                    )
                    binding.autocompleteCity.setAdapter(adapter)
                }

                is Resource.Error -> {

                }

                is Resource.Loading -> {

                }
                else -> {

                }
            }
        }

        cityViewModel.xscGround.observe(viewLifecycleOwner) { event ->
            val resource = event.peekContent()
            when (resource) {
                is Resource.Success -> {
                    // Same handling as the city results, but for grounds.
                    binding.autocompleteGround.threshold = 2
                    val adapter = GroundListAdapter(
                        requireContext(),
                        R.layout.support_simple_spinner_dropdown_item,
                        resource.data!!.XSCData
                    )
                    binding.autocompleteGround.setAdapter(adapter)
                }

                is Resource.Error -> {

                }

                is Resource.Loading -> {

                }
                else -> {

                }
            }
        }
    }

    private fun matchDatePicker() {
        val calendarConstraintBuilder =
            CalendarConstraints.Builder()

        val calendarConstraintBuilderItems = ArrayList<CalendarConstraints.DateValidator>()
        // Greys out every day before today, and the composite needs all validators to pass.
        calendarConstraintBuilderItems.add(DateValidatorPointForward.now())

        val validators = CompositeDateValidator.allOf(calendarConstraintBuilderItems)
        calendarConstraintBuilder.setValidator(validators)

        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Select Match date")
            .setSelection(sharedViewModel.selectedDate.value)
            .setCalendarConstraints(calendarConstraintBuilder.build())
            .build()

        datePicker.addOnPositiveButtonClickListener {
            sharedViewModel.updateSelectedDate(it)
        }

        datePicker.show(childFragmentManager, "dob picker")
    }

    private fun matchTimePicker() {
        // The 12-hour format only affects the dial. The picker reports hour in 0 to 23, which is
        // passed on as is.
        val picker =
            MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_12H)
                .setHour(sharedViewModel.selectedHour)
                .setMinute(sharedViewModel.selectedMinute)
                .setTitleText("Select Match Start Time")
                .build()

        picker.show(childFragmentManager, "match time picker")

        // The listener is added after show, which still works because it only fires on a later
        // confirm click.
        picker.addOnPositiveButtonClickListener {
            sharedViewModel.updateSelectedTime(picker.hour, picker.minute);
        }
    }

    private fun setPlayerCountSpinner() {
        val spinnerList = ArrayList<String>()

        // Entries 5 to 15, so a spinner position equals the player count minus 5.
        for(i in 5..15) {
            spinnerList.add(i.toString())
        }

        val arrayAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            spinnerList
        )

        arrayAdapter.setDropDownViewResource(R.layout.spinner_playercount_textview)
        binding.spinnerPlayerCount.adapter = arrayAdapter
        // Position 6 is "11", the default players per side.
        binding.spinnerPlayerCount.setSelection(6)
    }

    private fun handleClickEvents() {
        binding.txtMatchDate.setOnClickListener {
            matchDatePicker()
        }

        binding.txtMatchTime.setOnClickListener {
            matchTimePicker()
        }

        // The current team goes as "my_team" and the other as "opp_team". Team B's click swaps
        // them.
        binding.layoutTeamA.setOnClickListener {
            val intent = Intent(requireContext(), SearchActivity::class.java).apply {
                putExtra("type", "team")
                putExtra("my_team", sharedViewModel.teamAInfo.value)
                putExtra("opp_team", sharedViewModel.teamBInfo.value)
            }

            startForResultTeamA.launch(intent)
        }

        binding.layoutTeamB.setOnClickListener {
            val intent = Intent(requireContext(), SearchActivity::class.java).apply {
                putExtra("type", "team")
                putExtra("my_team", sharedViewModel.teamBInfo.value)
                putExtra("opp_team", sharedViewModel.teamAInfo.value)
            }

            startForResultTeamB.launch(intent)
        }

        binding.imgMap.setOnClickListener {
            startForResultLocation.launch(Intent(requireContext(), PlaceSelectActivity::class.java))
        }

        // Navigation happens only when saveInputs finds all required fields filled.
        binding.txtNext.setOnClickListener {
            val isValid = saveInputs(true)
            if(isValid) {
                findNavController().navigate(R.id.action_squad_tab)
            }
        }

        binding.btnSquadTeamA.setOnClickListener {
            // Saves without validating so the squad screen sees the latest values. The result is
            // ignored because it is always false here.
            saveInputs(false)
            // The index 0 or 1 picks the team, the same convention arrangeTeamPlayers uses.
            val action = CreateMatchFragmentDirections.actionSquadTeamA(0)
            findNavController().navigate(action)
        }

        binding.btnSquadTeamB.setOnClickListener {
            saveInputs(false)
            val action = CreateMatchFragmentDirections.actionSquadTeamA(1)
            findNavController().navigate(action)
        }
    }

    private fun setTextChangeListeners() {
        binding.autocompleteCity.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Every non-empty edit starts a lookup. Clearing the field starts none and leaves the
            // last suggestions.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length: Int = binding.autocompleteCity.text.length
                if (length > 0) {
                    cityViewModel.getCities(binding.autocompleteCity.text.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.autocompleteGround.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Same rule as the city watcher, but for grounds.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length: Int = binding.autocompleteGround.text.length
                if (length > 0) {
                    cityViewModel.getGrounds(binding.autocompleteGround.text.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    private fun setupToolbar() {
        binding.toolbar.title.text = getString(R.string.create_match)
        binding.toolbar.imgMenu.visibility = View.GONE
        binding.toolbar.imgBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun getPlayerCount(): Int {
        // Always parses, since every spinner entry is a number from 5 to 15.
        return binding.spinnerPlayerCount.selectedItem.toString().toInt()
    }

    /**
     * Always writes all fields to the view model first, whatever the outcome. Returns true only
     * when validate is set and overs, ground, location and city are all non-empty. Only the first
     * empty one, in that order, is reported by a toast.
     */
    private fun saveInputs(validate: Boolean): Boolean {

        val overCount = binding.edtTotalOvers.text.toString()
        val city = binding.autocompleteCity.text.toString()
        val location = binding.edtLocation.text.toString()
        val ground = binding.autocompleteGround.text.toString()
        val playerCount = binding.spinnerPlayerCount.selectedItem.toString()

        sharedViewModel.updatePlayerCount(playerCount.toInt())
        // Text that is not an integer leaves the stored over count unchanged, but only an empty
        // field fails validation.
        overCount.toIntOrNull()?.let { sharedViewModel.updateOverCount(it) }
        sharedViewModel.updateGroundName(ground)
        sharedViewModel.updateCityName(city)
        sharedViewModel.updateLocation(location)

        if(validate) {
            when {
                overCount == "" -> {
                    Utils.showToast(context, "Please enter the over count")
                }
                ground == "" -> {
                    Utils.showToast(context, "Please provide ground name")
                }
                location == "" -> {
                    Utils.showToast(context, "Please provide match location")
                }
                city == "" -> {
                    Utils.showToast(context, "Please select city/area")
                }

                else -> return true
            }

            return false
        }

        return false
    }

    /**
     * Team A uses index 0 and team B index 1, which picks the squad button to relabel.
     */
    private fun arrangeTeamPlayers() {
        arrangeTeamPlayers(sharedViewModel.playersTeamA, 0);
        arrangeTeamPlayers(sharedViewModel.playersTeamB, 1);
    }

    /**
     * Changes the shared list in place. It drops entries whose userId is "0", then adds "Player n"
     * entries up to the spinner count. For example, with 11 selected and 3 remaining players, the
     * label reads "SQUAD (3)" and Player 4 to Player 11 are added. A list already longer than the
     * count is not trimmed.
     */
    private fun arrangeTeamPlayers(teamPlayers: ArrayList<User>, pos: Int) {
        removeGuestPlayers(teamPlayers)

        val playerCount: Int = getPlayerCount()
        var playerSize: Int = teamPlayers.size
        if(pos == 0) {
            // The label counts players after guests are removed but before padding.
            binding.btnSquadTeamA.setText("SQUAD ($playerSize)")
        } else
            binding.btnSquadTeamB.setText("SQUAD ($playerSize)")

        while (playerSize < playerCount) {
            playerSize++
             val player = User(
                "Player $playerSize"
             )
            teamPlayers.add(player)
        }
    }

    private fun removeGuestPlayers(teamPlayers: ArrayList<User>) {
        val playerSize: Int = teamPlayers.size
        // Walks backward so removeAt does not shift entries not yet checked. For example, [real,
        // "0", "0"] removes index 2, then index 1.
        for(i in playerSize - 1 downTo  0) {
            if(teamPlayers[i].userId == "0") {
                teamPlayers.removeAt(i)
            }
        }
    }
}
