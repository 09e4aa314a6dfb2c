/*
 * Builds the screen where a match's two squads are finalised and the match is submitted. A
 * ViewPager2 shows one SquadListFragment per team, and TabLayoutMediator labels each tab from the
 * tabs array, which holds the shared view model's team names when they are set. Next moves from
 * page 0 to page 1, and on page 1 it opens a confirmation dialog. Confirming turns the shared view
 * model's match settings, squads and roles into a JSON string and sends it through makeApiCall.
 * The xscResponse observer then opens the created match and finishes the activity, or hides the
 * loader and shows the error.
 */
package com.brinerio.match.create

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brinerio.cricdost.models.Team
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.match.create.viewmodel.CreateMatchViewModel
import com.brinerio.match.create.viewmodel.VMProviderFactoryCreateMatch
import com.brinerio.match.databinding.DialogScheduleMatchBinding
import com.brinerio.match.databinding.FragmentCreateSquadTabBinding
import java.util.ArrayList
import kotlin.math.max
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SquadTabFragment : Fragment()  {
    private var _binding: FragmentCreateSquadTabBinding?= null
    /**
     * Throws once onDestroyView has cleared _binding, so only use it between onCreateView and
     * onDestroyView, including inside listeners and observers.
     */
    private val binding get() = _binding!!
    private val mTAG = "Squads"

    private val repository: AppRepository by lazy { AppRepository() }
    /**
     * Scoped to the activity, so every fragment in it that uses activityViewModels gets the same
     * instance. The factory is only used when the activity's store has no instance yet.
     */
    private val sharedViewModel: CreateMatchViewModel by activityViewModels {
       VMProviderFactoryCreateMatch(requireActivity().application, repository)
    }
    /**
     * Defaults used when a team or its TEAM_NAME is null. Index 0 labels the team A page and index
     * 1 the team B page.
     */
    var tabs = arrayOf("TEAM A", "TEAM B")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCreateSquadTabBinding.inflate(inflater, container, false)
        setupToolbar()

        // Runs before setupViewPager because attach() asks the mediator for each tab's text, which
        // is read from tabs at that moment.
        var team = sharedViewModel.teamAInfo.value
        team?.TEAM_NAME?.let { tabs[0] = it }
        team = sharedViewModel.teamBInfo.value
        team?.TEAM_NAME?.let { tabs[1] = it }
        observerEvents()
        setupViewPager()
        handleClickEvents()
        setupTabLayout()

        binding.loader.loadingLayout.visibility = View.GONE
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViewPager() {
        binding.viewPager.adapter = SectionsPagerAdapter(this)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabs[position]
        }.attach()
    }

    private fun observerEvents() {
        // Tied to viewLifecycleOwner, so no callbacks arrive after the view is destroyed. A null
        // from getContentIfNotHandled is skipped.
        sharedViewModel.xscResponse.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { resource ->
                if (resource is Resource.Success) {
                    resource.data?.let {jsonObject ->
                        val matchId = jsonObject.get("XSCData").asInt
                        Utils.openMatchDetails(requireContext(), matchId, "")
                    }
                    // Runs on every Success, even when data is null, so the create flow closes
                    // without opening details in that case.
                    activity?.finish()
                } else if (resource is Resource.Error) {
                    // The loader is hidden on any error. A toast is shown only when the error
                    // carries a message.
                    binding.loader.loadingLayout.visibility = View.GONE
                    resource.message?.let {
                        Utils.showToast(DataStoreUtil.context, it)
                    }
                }
                else if (resource is Resource.Loading) {
                }
            }
        }
    }

    private fun handleClickEvents() {
        binding.txtNext.setOnClickListener {
            // Page 0 only advances to team B. The submit dialog is reachable only from page 1, so
            // both squads have been shown first.
            if(binding.viewPager.currentItem == 0) {
                binding.viewPager.currentItem = 1
            } else {
                dialogConfirm {
                    callFinalApi(it)
                }
            }
        }

        binding.txtBack.setOnClickListener {
            // Mirrors Next: leaves the screen from page 0 and returns to team A from page 1.
            if(binding.viewPager.currentItem == 0) {
                activity?.onBackPressed()
            } else {
                binding.viewPager.currentItem = 0;
            }
        }
    }

    private fun setupTabLayout() {
        binding.tabLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), com.brinerio.match.R.color.sub_tab_background_color))
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(requireContext(), com.brinerio.match.R.color.sub_tab_selected_color))
        binding.tabLayout.setTabTextColors(
            ContextCompat.getColor(requireContext(), com.brinerio.match.R.color.sub_tab_unselected_color),
            ContextCompat.getColor(requireContext(), com.brinerio.match.R.color.sub_tab_selected_color)
        )
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
    }

    private fun setupToolbar() {
        binding.toolbar.title.text = "Select Captain and Keeper"
        binding.toolbar.imgMenu.visibility = View.GONE
        binding.toolbar.imgBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Builds the JSON text sent as subAction: the match fields from getBasicInfoJson plus TEAM_A
     * and TEAM_B objects. A null team keeps id 0, an empty name and role ids of 0, so its object
     * still appears with a TEAM_ID of "".
     */
    private fun easyMatchSubAction(): String {
        var team_a_id = 0
        var team_a_name = ""
        var team_a_captain_player_id = 0
        var team_a_keeper_player_id = 0
        var team_a_vice_captain_player_id = 0
        var team_b_id = 0
        var team_b_name = ""
        var team_b_captain_player_id = 0
        var team_b_keeper_player_id = 0
        var team_b_vice_captain_player_id = 0
        val teamAInfo: Team? = sharedViewModel.teamAInfo.value
        val teamBInfo: Team? = sharedViewModel.teamBInfo.value

        // Each role comes from the player flagged for it, else from the team's stored id. For
        // example, if captainId is 5 and a player with playerId "31" has isMatchCaptain set, the
        // captain is 31.
        teamAInfo?.apply {
            team_a_id = TEAM_ID
            team_a_name = TEAM_NAME ?: ""
            team_a_captain_player_id = roleOf(sharedViewModel.playersTeamA, captainId) { it.isMatchCaptain }
            team_a_keeper_player_id = roleOf(sharedViewModel.playersTeamA, keeperId) { it.isMatchKeeper }
            team_a_vice_captain_player_id = roleOf(sharedViewModel.playersTeamA, viceCaptainId) { it.isMatchViceCaptain }
        }

        teamBInfo?.apply {
            team_b_id = TEAM_ID
            team_b_name = TEAM_NAME ?: ""
            team_b_captain_player_id = roleOf(sharedViewModel.playersTeamB, captainId) { it.isMatchCaptain }
            team_b_keeper_player_id = roleOf(sharedViewModel.playersTeamB, keeperId) { it.isMatchKeeper }
            team_b_vice_captain_player_id = roleOf(sharedViewModel.playersTeamB, viceCaptainId) { it.isMatchViceCaptain }
        }

        val easyMatchSubAction: JSONObject = getBasicInfoJson()
        // If a put throws, the error is logged and the object is returned with whatever was added
        // before the failure.
        try {
            easyMatchSubAction.put("TEAM_A", getTeamDetails(team_a_id, team_a_name, sharedViewModel.playersTeamA,
                team_a_captain_player_id, team_a_keeper_player_id, team_a_vice_captain_player_id))
            easyMatchSubAction.put("TEAM_B", getTeamDetails(team_b_id, team_b_name, sharedViewModel.playersTeamB,
                team_b_captain_player_id, team_b_keeper_player_id, team_b_vice_captain_player_id))
        } catch (e: Exception) {
            Log.e(
                mTAG,
                e.toString()
            )
        }
        // Concatenating with "" calls JSONObject.toString(), giving compact JSON text.
        return "" + easyMatchSubAction
    }

    /** The squad screens mark the roles on the players: the player id of the one who holds it, else the team's. */
    private fun roleOf(players: List<User>, teamRoleId: Int, hasRole: (User) -> Boolean): Int =
        players.firstOrNull(hasRole)?.playerId?.toIntOrNull() ?: teamRoleId

    /**
     * Holds the match-level fields. org.json's put removes the key when the value is null, so a
     * LiveData that was never set leaves its field out instead of sending null. Any exception is
     * swallowed and the partly filled object is returned.
     */
    private fun getBasicInfoJson(): JSONObject {
        val basicInfoJson = JSONObject()
        try {
            basicInfoJson.put("DEVICE_KEY", sharedViewModel.deviceKey)
            basicInfoJson.put("MATCH_DATE_TIME_UTC", sharedViewModel.getTimeStamp())
            basicInfoJson.put("NO_OF_OVERS", sharedViewModel.overCount.value)
            basicInfoJson.put("TOTAL_PLAYERS", sharedViewModel.totalPlayers.value)
            basicInfoJson.put("GROUND_NAME", sharedViewModel.groundName.value)
            basicInfoJson.put("ADDRESS", sharedViewModel.location.value)
            basicInfoJson.put("CITY", sharedViewModel.city.value)
            basicInfoJson.put("BALL_TYPE", sharedViewModel.ballType.value)
            basicInfoJson.put("SCORE_SETTINGS", getSettingsJson())
            basicInfoJson.put("LATITUDE", sharedViewModel.latitude)
            basicInfoJson.put("LONGITUDE", sharedViewModel.longitude)
        } catch (e: Exception) {

        }
        return basicInfoJson
    }

    private fun getTeamDetails(
        teamId: Int, teamName: String,
       teamPlayers: ArrayList<User>,
       teamCaptainPlayerId: Int,
       teamKeeperPlayerId: Int,
       teamViceCaptainPlayerId: Int
    ): JSONObject {
        val teamDetails = JSONObject()
        try {
            // A team id of 0 is sent as an empty string, not as the number 0.
            teamDetails.put("TEAM_ID", if (teamId == 0) "" else teamId)
            teamDetails.put("TEAM_NAME", teamName)
            teamDetails.put("PLAYERS", getTeamPlayers(teamPlayers))
            teamDetails.put(
                "PLAYER_ROLES", getPlayerRoles(
                    teamCaptainPlayerId, teamKeeperPlayerId, teamViceCaptainPlayerId
                )
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return teamDetails
    }

    private fun getTeamPlayers(teamPlayers: ArrayList<User>): JSONArray {
        // If total players is unset, the count falls back to 11.
        var selectedPlayersCount = sharedViewModel.totalPlayers.value
        if (selectedPlayersCount == null) selectedPlayersCount = 11
        val playerIdSet = JSONArray()
        try {
            for (player in teamPlayers) {
                playerIdSet.put(player.playerId)
            }
            // Fill the remaining slots up to the total player count with 0
            for (i in teamPlayers.size until selectedPlayersCount) {
                playerIdSet.put(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return playerIdSet
    }

    private fun getPlayerRoles(
        captainPlayerId: Int,
        keeperPlayerId: Int,
        viceCaptainPlayerId: Int
    ): JSONObject {
        val playerRoles = JSONObject()
        try {
            // max() turns any negative role id, including one that falls back from the team's
            // stored id, into 0.
            playerRoles.put("CAPTAIN", max(captainPlayerId, 0))
            playerRoles.put("WICKET_KEEPER", max(keeperPlayerId, 0))
            playerRoles.put("VICE_CAPTAIN", max(viceCaptainPlayerId, 0))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return playerRoles
    }

    private fun getSettingsJson(): JSONObject {
        val scoreSettings = JSONObject()
        try {
            // These scoring settings are the same on every request and are not read from any
            // screen state.
            scoreSettings.put("WIDE", true)
            scoreSettings.put("NO BALL", true)
            scoreSettings.put("BYES", true)
            scoreSettings.put("LEG BYES", true)
            scoreSettings.put("WAGON WHEEL", 1)
            scoreSettings.put("WAGON RUNS", 1)
            scoreSettings.put("WAGON ZERO", 1)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return scoreSettings
    }

    internal fun callFinalApi(goForToss: Boolean) {
        try {
            // The loader is shown before the payload is built. Only the observer's Error branch
            // hides it again, while Success closes the activity.
            binding.loader.loadingLayout.visibility = View.VISIBLE
            val subAction = easyMatchSubAction()
            val data = mapOf(
                "mod" to "Match",
                "actionType" to "add-easy-match",
                "subAction" to subAction
            )
            // The request is a flat map, and the whole match description goes as one JSON string
            // under subAction. The outcome comes back through xscResponse.
            sharedViewModel.makeApiCall(data)
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    private fun dialogConfirm(canGoForToss: (Boolean) -> Unit) {
        // Inflate the layout using View Binding
        val dialogBinding = DialogScheduleMatchBinding.inflate(layoutInflater)

        val dialog = AlertDialog.Builder(requireContext()).create()
        dialog.window!!.setBackgroundDrawableResource(com.brinerio.match.R.color.transparent)
        dialogBinding.toolbar.header.text = "Create Match"
        dialogBinding.toolbar.cancel.visibility = View.VISIBLE
        dialogBinding.message.text = "Are you sure to create the match?"
        dialogBinding.positiveButton.text = "Schedule"
        dialogBinding.negativeButton.text = "Cancel"
        dialogBinding.positiveButton.visibility = View.VISIBLE
        dialogBinding.negativeButton.visibility = View.VISIBLE

        // Add the click listeners
        dialogBinding.positiveButton.setOnClickListener {
            // The positive button always reports false, so callFinalApi is called with false.
            canGoForToss(false)
            dialog.dismiss()
        }
        dialogBinding.negativeButton.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.toolbar.cancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setView(dialogBinding.root)
        dialog.show()
        // Set after show(), so back presses and outside touches do not close the dialog; only its
        // three buttons do.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(null)
    }

    class SectionsPagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {
        /**
         * Must stay at 2, because the mediator looks up tabs[position] for each page.
         */
        override fun getItemCount(): Int = 2

        /**
         * FragmentStateAdapter requires a new fragment on each call. The position (0 for team A, 1
         * for team B) tells SquadListFragment which squad to show.
         */
        override fun createFragment(position: Int): Fragment {
            // Return a NEW fragment instance in createFragment(int)
            return SquadListFragment.newInstance(position)
        }
    }
}
