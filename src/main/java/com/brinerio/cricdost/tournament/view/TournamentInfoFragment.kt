/*
 * Shows one tournament's info tab and lets admins and organizers edit it through the
 * activity-scoped TournamentDetailViewModel. Two LiveData streams drive the screen: tournamentInfo
 * rebuilds every label, list and edit control through bindDataWithView, and xscResponse reports
 * the result of each makeApiCall. Before each request the fragment stores a string in
 * viewModel.apiType, and for removals a row position. When the call succeeds, that string picks
 * the follow-up: drop an award row, drop a board-member row, or refetch the whole detail. Edit
 * taps open dialogs or SearchActivity, whose picks come back through two activity-result launchers
 * that post requests.
 */
package com.brinerio.cricdost.tournament.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinerio.cricdost.databinding.DialogConfirmPopupBinding
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.R
import com.brinerio.cricdost.tournament.adapters.TournamentAdminAdapter
import com.brinerio.cricdost.tournament.adapters.TournamentAwardAdapter
import com.brinerio.cricdost.tournament.adapters.TournamentRuleAdapter
import com.brinerio.cricdost.tournament.data.TournamentInfoData.XscData
import com.brinerio.cricdost.tournament.databinding.FragmentTournamentInfoBinding
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModel
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModelProviderFactory
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.search.SearchActivity
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.brinerio.cricdost.utils.Constants

/**
 * Registers itself as the listener of both the award and admin adapters, so row taps come back
 * into removeAward, removeAdmins and addAdmin.
 */
class TournamentInfoFragment : Fragment(),
    TournamentAwardAdapter.OnItemClickListener,
    TournamentAdminAdapter.OnItemClickListener {
    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window makes the !! throw.
     */
    private var _binding: FragmentTournamentInfoBinding? = null
    private val binding get() = _binding!!

    /**
     * Built lazily, so it is created only if the view-model factory below actually has to
     * construct the view model.
     */
    private val repository by lazy {
        AppRepository()
    }
    /**
     * activityViewModels shares one instance with the host activity and its other fragments, and
     * the factory runs only when that activity has none yet.
     */
    private val viewModel: TournamentDetailViewModel by activityViewModels {
        TournamentDetailViewModelProviderFactory(
            requireActivity().application, repository
        )
    }

    /**
     * These adapters are fields, so they outlive the view; setUpAdapters reattaches them to each
     * new set of RecyclerViews.
     */
    private var ruleAdapter = TournamentRuleAdapter()
    private var awardAdapter = TournamentAwardAdapter()
    private var adminAdapter = TournamentAdminAdapter()

    /**
     * Same list object last handed to adminAdapter.submitList; for admins and organizers its index
     * 0 is the add placeholder, so adapter positions index straight into it.
     */
    var adminList = mutableListOf<XscData.Admins>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentTournamentInfoBinding.inflate(inflater, container, false)

        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold a destroyed view while it sits
        // on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters are attached first so the lists that bindDataWithView submits land in
        // RecyclerViews that already have layout managers.
        setUpAdapters()
        observeResponse()
        handleClickEvents()
    }

    /**
     * Every handler below does nothing until tournament info has loaded or once the tournament is
     * completed; the four edit dialogs also need IS_ADMIN, while changing the organiser needs
     * IS_ORGANIZER.
     */
    private fun handleClickEvents() {
        binding.edtImgBaseDetails.setOnClickListener {
            if (viewModel.tournamentInfo.value != null) {
                if (viewModel.tournamentInfo.value!!.XSCData.INFO_TAB.IS_ADMIN && !viewModel.tournamentInfo.value!!.XSCData.IS_COMPLETED) {
                    val dialog = UpdateTournamentBasicDetails()
                    dialog.show(childFragmentManager, "UpdateBasicDetail")
                }
            }
        }

        binding.edtImgTournType.setOnClickListener {
            if (viewModel.tournamentInfo.value != null) {
                if (viewModel.tournamentInfo.value!!.XSCData.INFO_TAB.IS_ADMIN && !viewModel.tournamentInfo.value!!.XSCData.IS_COMPLETED) {
                    val dialog = FixtureTypeUpdateDialog()
                    dialog.show(childFragmentManager, "UpdateBasicDetail")
                }
            }
        }

        binding.updateRules.setOnClickListener {
            if (viewModel.tournamentInfo.value != null) {
                if (viewModel.tournamentInfo.value!!.XSCData.INFO_TAB.IS_ADMIN && !viewModel.tournamentInfo.value!!.XSCData.IS_COMPLETED) {
                    val dialog = RuleListDialogFragment()
                    dialog.show(childFragmentManager, "RuleUpdate")
                }
            }
        }

        binding.updateAwards.setOnClickListener {
            if (viewModel.tournamentInfo.value != null) {
                if (viewModel.tournamentInfo.value!!.XSCData.INFO_TAB.IS_ADMIN && !viewModel.tournamentInfo.value!!.XSCData.IS_COMPLETED) {
                    val dialog = AwardListDialogFragment()
                    dialog.show(childFragmentManager, "AwardUpdate")
                }
            }
        }

        binding.editOrganiser.setOnClickListener {
            if (viewModel.tournamentInfo.value != null) {
                if (viewModel.tournamentInfo.value!!.XSCData.INFO_TAB.IS_ORGANIZER && !viewModel.tournamentInfo.value!!.XSCData.IS_COMPLETED) {
                    // Single-select player search; the chosen user comes back through
                    // startForResultOrganiser.
                    val intent = Intent(requireContext(), SearchActivity::class.java)
                    intent.putExtra("type", "player")
                    intent.putExtra("isMultiSelect", false)
                    startForResultOrganiser.launch(intent)
                }
            }
        }
    }

    private fun setUpAdapters() {
        // Rules and awards show as two-column grids; board members show as one horizontal row.
        binding.recyclerTournamentRules.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerTournamentRules.adapter = ruleAdapter

        binding.recyclerTournamentAwards.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerTournamentAwards.adapter = awardAdapter
        awardAdapter.setListener(this)

        binding.tournamentAdmin.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.tournamentAdmin.adapter = adminAdapter
        adminAdapter.setListener(this)
    }

    private fun observeResponse() {
        // Only responses whose status equals Constants.XSC_SUCCESS are bound; any other status
        // leaves the screen showing the previous data.
        viewModel.tournamentInfo.observe(viewLifecycleOwner) { response ->
            if (response.XSCStatus == Constants.XSC_SUCCESS)
                bindDataWithView(response.XSCData)
        }

        viewModel.xscResponse.observe(viewLifecycleOwner) {
            // This block runs on every delivery, including the one LiveData repeats to the
            // observer of a recreated view, so the removal branches clear apiType before acting.
            it.peekContent().let { response ->
                when (response) {
                    is Resource.Success<*> -> {
                        // Clearing the flag lets removeAward and removeAdmins accept taps again,
                        // since they ignore taps while a call is in flight.
                        viewModel.isLoading = false
                        if (viewModel.apiType.equals("RemoveAward", ignoreCase = true)) {
                            // Cleared so a replay of this result on a recreated view removes nothing.
                            viewModel.apiType = ""
                            viewModel.removeAward()
                            // Uses the position saved in deleteTheAward before the request went
                            // out.
                            awardAdapter.notifyItemRemoved(viewModel.removeAwardPos)
                            //To change the text layout if award size becomes 0 after removing one item.
                            if (viewModel.tournamentInfo.value?.XSCData?.AWARDS?.size == 0) {
                                if (viewModel.tournamentInfo.value?.XSCData?.INFO_TAB?.IS_ADMIN == true) {
                                    binding.edtAwards.visibility = View.GONE
                                    binding.addAwards.visibility = View.VISIBLE
                                } else if (viewModel.tournamentInfo.value?.XSCData?.INFO_TAB?.IS_ORGANIZER == true) {
                                    binding.edtAwards.visibility = View.GONE
                                    binding.addAwards.visibility = View.VISIBLE
                                }
                            }
                        }
                        if (viewModel.apiType.equals("RemoveMember", ignoreCase = true)) {
                            viewModel.apiType = ""
                            viewModel.removeAdmin()
                            // The row is removed from the list the adapter was given before the
                            // adapter hears about that position, so both agree on the row count.
                            adminList.removeAt(viewModel.removeAdminPos)
                            adminAdapter.notifyItemRemoved(viewModel.removeAdminPos)
                        }
                        // After an organiser change or a board-member addition, the detail is
                        // fetched again, and the tournamentInfo observer then redraws the whole
                        // tab.
                        if (viewModel.apiType.equals("DetailUpdate", ignoreCase = true)) {
                            viewModel.getTournamentDetail()
                        }
                    }

                    is Resource.Error<*> -> {
                        viewModel.isLoading = false
                        // Shows the message carried by the failed Resource.
                        Utils.showToast(requireContext(), response.message)
                    }

                    is Resource.Loading<*> -> {
                        // While set, removal taps are ignored, which stops a second delete from
                        // overwriting the stored position.
                        viewModel.isLoading = true
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Redraws the whole tab from one XscData snapshot and runs again on every new tournamentInfo
     * value.
     */
    private fun bindDataWithView(tournamentInfo: XscData) {
        binding.tournamentName.text = tournamentInfo.INFO_TAB.NAME
        binding.startDate.text =
            Utils.convertSecondToLocalDate(tournamentInfo.INFO_TAB.START_DATE_UTC)
        binding.endDate.text = Utils.convertSecondToLocalDate(tournamentInfo.INFO_TAB.END_DATE_UTC)
        // Shows address and city joined by a comma, as in "<address>, <city>".
        binding.location.text =
            tournamentInfo.INFO_TAB.ADDRESS + ", " + tournamentInfo.INFO_TAB.CITY

        binding.entryFee.text = tournamentInfo.INFO_TAB.ENTRANCE_FEE
        binding.lastEntryDate.text =
            Utils.convertSecondToLocalDate(tournamentInfo.INFO_TAB.LAST_DATE_FOR_ENTRY_UTC)
        binding.organiserName.text = tournamentInfo.ORGANIZER.FULL_NAME
        binding.organiserMobile.text = tournamentInfo.ORGANIZER.CONTACT_NUMBER
        Utils.loadImage(
            binding.organiserProfile,
            tournamentInfo.ORGANIZER.IMAGE_URl,
            R.drawable.default_profile_pic
        )
        // The stored type "Custom_New" is shown as "Custom"; every other type is shown unchanged.
        binding.tournamentType.text =
            if (tournamentInfo.INFO_TAB.MATCH_FIXTURE_TYPE == "Custom_New") "Custom" else tournamentInfo.INFO_TAB.MATCH_FIXTURE_TYPE
        // For this field and the five that follow, an empty server string is shown as "Yet to
        // update" instead of a blank label.
        if (tournamentInfo.INFO_TAB.NO_OF_TEAMS.isEmpty())
            binding.numberOfTeams.text = "Yet to update"
        else
            binding.numberOfTeams.text = tournamentInfo.INFO_TAB.NO_OF_TEAMS

        if (tournamentInfo.INFO_TAB.NO_OF_GROUPS.isEmpty())
            binding.numberOfGroups.text = "Yet to update"
        else
            binding.numberOfGroups.text = tournamentInfo.INFO_TAB.NO_OF_GROUPS

        if (tournamentInfo.INFO_TAB.NO_OF_MATCHES.isEmpty())
            binding.matchCount.text = "Yet to update"
        else
            binding.matchCount.text = tournamentInfo.INFO_TAB.NO_OF_MATCHES

        if (tournamentInfo.INFO_TAB.PLAYERS_PER_TEAM.isEmpty())
            binding.playersPerTeams.text = "Yet to update"
        else
            binding.playersPerTeams.text = tournamentInfo.INFO_TAB.PLAYERS_PER_TEAM
        if (tournamentInfo.INFO_TAB.NO_OF_OVERS.isEmpty())
            binding.overs.text = "Yet to update"
        else
            binding.overs.text = tournamentInfo.INFO_TAB.NO_OF_OVERS

        if (tournamentInfo.INFO_TAB.BALL_TYPE.isEmpty())
            binding.ballType.text = "Yet to update"
        else
            binding.ballType.text = tournamentInfo.INFO_TAB.BALL_TYPE


        //to hide or show the group and matches count
        if (tournamentInfo.INFO_TAB.MATCH_FIXTURE_TYPE.equals("KnockOut", ignoreCase = true)) {
            // KnockOut hides both the group and match counts, League hides only the match count,
            // and any other type, such as Custom_New, shows both.
            binding.groupCountLayout.visibility = View.GONE
            binding.matchCountLayout.visibility = View.GONE
        } else if (tournamentInfo.INFO_TAB.MATCH_FIXTURE_TYPE.equals("League", ignoreCase = true)) {
            binding.groupCountLayout.visibility = View.VISIBLE
            binding.matchCountLayout.visibility = View.GONE
        } else {
            binding.groupCountLayout.visibility = View.VISIBLE
            binding.matchCountLayout.visibility = View.VISIBLE
        }

        ruleAdapter.submitList(tournamentInfo.RULES)
        // Organizers get the same award controls as admins, because the adapter receives the two
        // flags combined.
        awardAdapter.setIsAdmin(tournamentInfo.INFO_TAB.IS_ADMIN || tournamentInfo.INFO_TAB.IS_ORGANIZER)
        awardAdapter.submitList(tournamentInfo.AWARDS)
        // toMutableList makes a fresh copy, so inserting the placeholder below never changes
        // tournamentInfo.ADMINS, and each bind replaces the previous list.
        adminList = tournamentInfo.ADMINS.toMutableList()
        // Rules and awards each show either an add or an edit control: add when the list is empty,
        // edit otherwise.
        if (tournamentInfo.INFO_TAB.IS_ADMIN || tournamentInfo.INFO_TAB.IS_ORGANIZER) {
            binding.edtImgBaseDetails.visibility = View.VISIBLE
            binding.edtImgTournType.visibility = View.VISIBLE
            if (tournamentInfo.RULES.isEmpty()) {
                binding.edtRules.visibility = View.GONE
                binding.addRules.visibility = View.VISIBLE
            } else {
                binding.edtRules.visibility = View.VISIBLE
                binding.addRules.visibility = View.GONE
            }
            if (tournamentInfo.AWARDS.isEmpty()) {
                binding.edtAwards.visibility = View.GONE
                binding.addAwards.visibility = View.VISIBLE
            } else {
                binding.edtAwards.visibility = View.VISIBLE
                binding.addAwards.visibility = View.GONE
            }
        } else {
            // Plain viewers lose every edit and add control for details, type, awards and rules.
            binding.edtImgBaseDetails.visibility = View.GONE
            binding.edtImgTournType.visibility = View.GONE
            binding.edtAwards.visibility = View.GONE
            binding.addAwards.visibility = View.GONE
            binding.edtRules.visibility = View.GONE
            binding.addRules.visibility = View.GONE
        }
        if (tournamentInfo.INFO_TAB.IS_ADMIN || tournamentInfo.INFO_TAB.IS_ORGANIZER) {
            // Only the organizer may change the organiser; an admin who is not the organizer does
            // not get the control.
            if (tournamentInfo.INFO_TAB.IS_ORGANIZER) {
                binding.editOrganiser.visibility = View.VISIBLE
            } else {
                binding.editOrganiser.visibility = View.GONE
            }
            /*
            * Adding 0 index that means ADD button layout
            * */
            adminList.add(0, XscData.Admins(isAddPlayer = true))
        } else {
            binding.editOrganiser.visibility = View.GONE
        }
        // The adapter gets both flags separately, so it can tell an admin apart from an organizer.
        adminAdapter.setAdminOrganiser(
            tournamentInfo.INFO_TAB.IS_ADMIN,
            tournamentInfo.INFO_TAB.IS_ORGANIZER
        )
        adminAdapter.submitList(adminList)
    }

    /**
     * The position comes from the award adapter and is looked up in the view model's AWARDS to get
     * the award id; taps are ignored while a request is running.
     */
    override fun removeAward(position: Int) {
        if (!viewModel.isLoading) {
            confirmToRemoveAward(
                viewModel.tournamentInfo.value?.XSCData?.AWARDS?.get(
                    position
                )?.TOURNAMENT_AWARD_ID, position
            )
        }
    }

    /**
     * The local binding shadows the fragment's binding, so the text and click handlers below apply
     * only to this popup.
     */
    private fun confirmToRemoveAward(awardId: String?, position: Int) {
        val builder = AlertDialog.Builder(context)
        val binding = DialogConfirmPopupBinding.inflate(layoutInflater)

        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        binding.txtTitle.text = "REMOVE AWARD"
        binding.showDetail.text = "Are you sure to remove this award?"
        binding.txtUpdate.text = "Yes"
        // Yes sends the delete and closes the popup; close only dismisses it, so nothing is sent.
        binding.txtUpdate.setOnClickListener {
            deleteTheAward(awardId, position)
            dialog.dismiss()
        }
        binding.close.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setView(binding.root)
        dialog.show()
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(null)
    }

    /**
     * If a key fails, the JSONException is only printed and the request still goes out with the
     * keys already added; a null awardId leaves the key out, because org.json's put removes the
     * mapping when the value is null.
     */
    private fun deleteTheAward(awardId: String?, position: Int) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObject.put("TOURNAMENT_AWARD_ID", awardId)
            jsonObject.put("TOURNAMENT_ID", viewModel.tournamentId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val subAction = jsonObject.toString()
        // Both values must be set before makeApiCall, because the xscResponse observer reads them
        // when the Success result arrives.
        viewModel.apiType = "RemoveAward"
        viewModel.removeAwardPos = position
        val params = mapOf(
            "mod" to "Tournament",
            "actionType" to "remove-tournament-award",
            "subAction" to subAction
        )
        viewModel.makeApiCall(params)
    }

    /**
     * The admin's USER_ID is the id sent to the server as the board member to remove.
     */
    override fun removeAdmins(admin: XscData.Admins, position: Int) {
        if (!viewModel.isLoading) {
            confirmToRemoveAdmin(admin.USER_ID, position)
        }
    }

    /**
     * Unlike the remove paths, this does not check isLoading; a multi-select player search opens,
     * and its result is handled by startForResultAddAdmin.
     */
    override fun addAdmin() {
        val intent = Intent(requireContext(), SearchActivity::class.java)
        intent.putExtra("type", "player")
        intent.putExtra("isMultiSelect", true)
        startForResultAddAdmin.launch(intent)
    }

    /**
     * Registered as a field initializer, because activity-result launchers must be registered
     * before the fragment reaches STARTED.
     */
    private val startForResultAddAdmin =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val resultBundle = data?.extras
                if (resultBundle != null) {
                    // A missing extra becomes an empty list, which still sends a request with an
                    // empty array; two selected users produce a two-element array of their userId
                    // values.
                    val list: List<User> =
                        resultBundle.getParcelableArrayList<User>("selected_player") ?: ArrayList()
                    val array = JSONArray()
                    if (list.isNotEmpty()) {
                        for (d in list) {
                            array.put(d.userId)
                        }
                    }
                    addTournamentBoardMembers(array)
                }
            }
        }

    /**
     * Same popup as the award removal, but Yes removes a board member.
     */
    private fun confirmToRemoveAdmin(boardMemberId: String?, position: Int) {
        val builder = AlertDialog.Builder(context)
        val binding = DialogConfirmPopupBinding.inflate(layoutInflater)

        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        binding.txtTitle.text = "REMOVE BOARD MEMBER"
        binding.showDetail.text = "Are you sure to remove this member?"
        binding.txtUpdate.text = "Yes"
        binding.txtUpdate.setOnClickListener {
            removeAdmin(boardMemberId, position)
            dialog.dismiss()
        }
        binding.close.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setView(binding.root)
        dialog.show()
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(null)
    }

    /**
     * The single id is wrapped in an array because BOARD_MEMBER_ID carries an array, just as in
     * addTournamentBoardMembers.
     */
    private fun removeAdmin(boardMemberId: String?, position: Int) {
        val boardMemberList = JSONArray()
        boardMemberList.put(boardMemberId)
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObject.put("BOARD_MEMBER_ID", boardMemberList)
            jsonObject.put("TOURNAMENT_ID", viewModel.tournamentId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val subAction = jsonObject.toString()
        viewModel.apiType = "RemoveMember"
        viewModel.removeAdminPos = position
        val params = mapOf(
            "mod" to "Tournament",
            "actionType" to "remove-tournament-board-member",
            "subAction" to subAction
        )
        viewModel.makeApiCall(params)
    }

    /**
     * Marked DetailUpdate, so a successful change refetches the tournament detail rather than
     * editing any list in place.
     */
    private fun addOrganiser(userId: String?) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObject.put("USER_ID", userId)
            jsonObject.put("TOURNAMENT_ID", viewModel.tournamentId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val subAction = jsonObject.toString()
        viewModel.apiType = "DetailUpdate"
        val params = mapOf(
            "mod" to "Tournament",
            "actionType" to "changing-tournament-organizer",
            "subAction" to subAction
        )
        viewModel.makeApiCall(params)
    }

    /**
     * Sends every selected user id in one request; a successful call triggers a refetch, and the
     * new admin row list is rebuilt from it.
     */
    private fun addTournamentBoardMembers(userIdArray: JSONArray) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObject.put("BOARD_MEMBER_ID", userIdArray)
            jsonObject.put("TOURNAMENT_ID", viewModel.tournamentId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val subAction = jsonObject.toString()
        viewModel.apiType = "DetailUpdate"
        val params = mapOf(
            "mod" to "Tournament",
            "actionType" to "add-tournament-board-members",
            "subAction" to subAction
        )
        viewModel.makeApiCall(params)
    }

    private val startForResultOrganiser =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val resultBundle = data?.extras
                if (resultBundle != null) {
                    val list: List<User> =
                        resultBundle.getParcelableArrayList<User>("selected_player") ?: ArrayList()
                    // Only the first selected user becomes the organiser; an empty selection sends
                    // nothing.
                    if (list.isNotEmpty())
                        addOrganiser(list[0].userId)
                }
            }
        }
}
