/*
 * Shows a wagon wheel filter dialog where the user picks the whole match, one team or a set of
 * players, and returns that choice to the host under the fragment result key "filter".
 * onCreateDialog builds an AlertDialog around the view binding, wires the listeners, starts
 * observing the view model, attaches the player adapter and then requests team details.
 * handleResponse fills in the team names, team ids and the shared player list once the reply
 * arrives. Three boolean flags hold the chosen scope, and clickApply turns them into a result
 * bundle.
 */
package com.brinerio.match.details

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.match.R
import com.brinerio.match.data.PlayerBasics
import com.brinerio.match.databinding.DialogFilterWagonWheelBinding
import com.brinerio.match.details.adapter.AdapterMatchPlayer
import com.brinerio.match.details.viewmodel.VMProviderFactoryViewMatch
import com.brinerio.match.details.viewmodel.WagonFilterViewModel
import org.json.JSONArray
import org.json.JSONObject

@SuppressLint("UseGetLayoutInflater")
class DialogFilterWagonWheel : DialogFragment() {


    private lateinit var binding: DialogFilterWagonWheelBinding


    private lateinit var alertDialog: AlertDialog
    private var animSlideUp: Animation? = null
    private var animSlideDown: Animation? = null

    /**
     * Read from the "match_id" argument in onCreate, falling back to 0. It is sent in the request
     * and returned as the id for the match scope.
     */
    private var matchId = 0

    /**
     * Each handler that picks a scope sets exactly one of these true. All three start false, so
     * pressing Apply before any choice falls to the player branch.
     */
    private var isTeamSelected = false
    private var isPlayersSelected = false
    private var isBothTeamSelected = false

    /**
     * Copied from matchTeamAId or matchTeamBId when a team tile is tapped. Those two are only
     * filled by handleResponse, so a tap before the reply copies their initial value.
     */
    private var matchTeamId = ""
    private var matchTeamAId = ""
    private var matchTeamBId = ""


    /**
     * The adapter receives this same list. Entries are changed in place and then announced with
     * notifyDataSetChanged rather than replaced.
     */
    private val playerArraylist = ArrayList<PlayerBasics>()
    var adapter: AdapterMatchPlayer? = null

    /**
     * MATCH_TEAM_PLAYER_ID values of the ticked players, in tap order. selectPlayer keeps them
     * free of duplicates.
     */
    private val selectedPlayerArrayList = ArrayList<String>()

    private val repository by lazy { AppRepository() }

    /**
     * Scoped to this fragment and created on first access, which happens in observeResponse.
     */
    private val viewModel: WagonFilterViewModel by viewModels{
        VMProviderFactoryViewMatch(requireActivity().application, repository)
    }


    companion object {
        fun newInstance(matchId: Int): DialogFilterWagonWheel {

            val fragment = DialogFilterWagonWheel()

            val args = Bundle()
            args.putInt("match_id", matchId)

            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {

            matchId = it.getInt("match_id", 0)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {


        // The layout is inflated here instead of in onCreateView because the dialog wraps it.
        // setupToolbar and handleClickEvents both touch binding, so this must run first.
        binding =
            DialogFilterWagonWheelBinding.inflate(layoutInflater)


        alertDialog = AlertDialog.Builder(requireContext()).create()

        alertDialog.window!!.setBackgroundDrawableResource(R.color.transparent)

        setupToolbar()
        handleClickEvents()
        alertDialog.setView(binding.root)
        alertDialog.show()
        // With both cancel flags off, back presses and outside taps do nothing. Only the toolbar
        // cancel and Apply close the dialog.
        alertDialog.setCancelable(false)
        isCancelable = false
        alertDialog.window!!.setBackgroundDrawable(null)


        // Registered before getTeamDetails fires the request, so the reply has an observer waiting
        // for it.
        observeResponse()

        val mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerPlayers.layoutManager = mLayoutManager
        binding.recyclerPlayers.itemAnimator = DefaultItemAnimator()

        animSlideUp = AnimationUtils.loadAnimation(context, R.anim.slide_up)
        animSlideDown = AnimationUtils.loadAnimation(context, R.anim.slide_down)

        // A player tap toggles that player, hides the team and both-team markers, and switches to
        // player mode. Earlier ticked players stay selected, so picks accumulate.
        adapter = AdapterMatchPlayer(context, playerArraylist, object :AdapterMatchPlayer.InterfaceButtonClicks{
            override fun playerClicked(position: Int) {

                selectPlayer(position)

                resetSelectedTeam()
                resetBothTeam()

                isPlayersSelected = true
                isTeamSelected = false
                isBothTeamSelected  = false

            }

            override fun showMessage(msg: String) {

            }

        })
        binding.recyclerPlayers.adapter = adapter


        getTeamDetails()


        return alertDialog
    }

    fun handleClickEvents() {
        binding.txtApply.setOnClickListener {
            clickApply()
        }

        // Entering match mode clears any ticked players and team markers, then shows only the
        // both-team marker.
        binding.filterBothTeam.setOnClickListener {

            resetSelectedTeam()
            resetSelectedPlayer()
            resetSelectedTeam()

            isBothTeamSelected = true
            isPlayersSelected = false
            isTeamSelected = false

            binding.bothTeamSelect.visibility = View.VISIBLE
        }

        // Team A and team B differ only in which id they copy and which marker they show. Ticked
        // players are cleared because player mode is being left.
        binding.filterTeamA.setOnClickListener {

            resetSelectedTeam()
            resetBothTeam()
            resetSelectedPlayer()

            matchTeamId = matchTeamAId
            isTeamSelected = true
            isPlayersSelected = false
            isBothTeamSelected  = false


            binding.teamASelect.visibility = View.VISIBLE
        }

        binding.filterTeamB.setOnClickListener {
            resetSelectedTeam()
            resetSelectedPlayer()
            resetBothTeam()

            matchTeamId = matchTeamBId
            isTeamSelected = true
            isPlayersSelected = false
            isBothTeamSelected  = false


            binding.teamBSelect.visibility = View.VISIBLE
        }

        // Toggles the player list and its arrow icon. It does not change the selection mode.
        binding.showHidePlayerList.setOnClickListener {

            if (binding.recyclerPlayers.visibility == View.GONE) {
                binding.teamListArrow.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up)
                binding.recyclerPlayers.visibility = View.VISIBLE
                binding.recyclerPlayers.animation = animSlideDown
            } else {
                binding.teamListArrow.setImageResource(R.drawable.ic_baseline_arrow_down)
                binding.recyclerPlayers.animation = animSlideUp
                binding.recyclerPlayers.visibility = View.GONE
            }

        }

        // Hides both panels, drops every marker and player tick, and sets match mode, so Apply
        // then returns the match id.
        binding.radioNoFilter.setOnCheckedChangeListener { _, isChecked ->

            if (isChecked) {

                binding.recyclerPlayers.animation = animSlideUp
                binding.recyclerPlayers.visibility = View.GONE

                binding.layoutTeamFilter.animation = animSlideUp
                binding.layoutTeamFilter.visibility = View.GONE


                resetSelectedTeam()
                resetSelectedPlayer()
                resetSelectedTeam()

                isBothTeamSelected = true
                isPlayersSelected = false
                isTeamSelected = false

                resetSelectedPlayer()
                resetSelectedTeam()
                resetBothTeam()

            }
        }


        // This radio and the player radio below only show or hide their panel. The mode changes
        // only when a tile or player is tapped.
        binding.radioTeamFilter.setOnCheckedChangeListener { _, isChecked ->

            if (isChecked) {
                binding.layoutTeamFilter.visibility = View.VISIBLE
                binding.layoutTeamFilter.animation = animSlideDown
            } else {
                binding.layoutTeamFilter.animation = animSlideUp
                binding.layoutTeamFilter.visibility = View.GONE
            }
        }

        binding.radioPlayerFilter.setOnCheckedChangeListener { _, isChecked ->

            if (isChecked) {
                binding.recyclerPlayers.visibility = View.VISIBLE
                binding.recyclerPlayers.animation = animSlideDown
            } else {
                binding.recyclerPlayers.animation = animSlideUp
                binding.recyclerPlayers.visibility = View.GONE
            }
        }

    }

    fun setupToolbar() {

        binding.toolbar.header.text = "Filter"
        binding.toolbar.cancel.visibility = View.VISIBLE

        binding.toolbar.cancel.setOnClickListener {
            alertDialog.dismiss()
        }
    }


    private fun observeResponse() {

        // Only a Success carrying non-null data is acted on. Error and Loading replies leave the
        // dialog as it is.
        viewModel.xscResponse.observe(this, Observer { responseEvent ->

            when (val response = responseEvent.getContentIfNotHandled()) {
                is Resource.Success -> {

                    val data = response.data
                    if (data != null) {
                        handleResponse(data)
                    }
                }

                is Resource.Error -> {
                }

                is Resource.Loading -> {
                }

                else -> {}
            }

        })

    }

    /**
     * The flags are checked in a fixed order: team, then both teams, then players. For example,
     * after tapping team B the bundle is type "team" with B's MATCH_TEAM_ID. With players "p1" and
     * "p2" ticked it is type "player" with id ["p1","p2"] as a JSON string.
     */
    private fun clickApply() {

        if (isTeamSelected){

            setFragmentResult("filter", bundleOf("type" to "team", "id" to matchTeamId))
        } else if (isBothTeamSelected){

            setFragmentResult("filter", bundleOf("type" to "match", "id" to matchId.toString()))

        } else {

            // Built even when no player is ticked, in which case the id is an empty JSON array
            // string.
            val ids = JSONArray()
            for (i in 0 until selectedPlayerArrayList.size) {
                ids.put(selectedPlayerArrayList[i])
            }

            setFragmentResult("filter", bundleOf("type" to "player", "id" to ids.toString()))
        }

        dismiss()

    }

//    team wise

    private fun getTeamDetails() {

        // subAction is itself a JSON string that holds the device key and the match id.
        val input = mapOf(
            "mod" to "Player",
            "actionType" to "list-wagon-wheel-details",
            "subAction" to JSONObject().run {

                put("DEVICE_KEY", viewModel.deviceKey)
                put("MATCH_ID", matchId)

                this.toString()
            }
        )

        // The reply comes back through xscResponse, which observeResponse forwards to
        // handleResponse.
        viewModel.makeApi(input)

    }

    /**
     * Expects XSCData to contain a TEAM_LIST with at least two entries and a PLAYER_LIST. A
     * missing key or a short list throws, and the catch only logs it. Fields assigned before the
     * failure keep their new values.
     */
    fun handleResponse(response: JsonObject) {

        try {

            val xscData = response.get("XSCData").asJsonObject

            val teamList = xscData.get("TEAM_LIST").asJsonArray

            val teamA = teamList.get(0).asJsonObject
            val teamB = teamList.get(1).asJsonObject

            // Team names are passed through HTML decoding before display, so markup in the name is
            // rendered rather than shown literally.
            binding.filterTeamAName.text = HtmlCompat.fromHtml(teamA.get("TEAM_NAME").asString, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.filterTeamBName.text = HtmlCompat.fromHtml(teamB.get("TEAM_NAME").asString, HtmlCompat.FROM_HTML_MODE_LEGACY)

            matchTeamAId = teamA.get("MATCH_TEAM_ID").asString
            matchTeamBId = teamB.get("MATCH_TEAM_ID").asString


            val playerList = xscData.get("PLAYER_LIST").asJsonArray
            val playersSize = playerList.size()

            // Each player is parsed with Gson and tagged with its position in the reply. Entries
            // are appended, so a second reply would add them again.
            for (i in 0 until playersSize) {

                val player = playerList[i].asJsonObject
                val playerBasics = Gson().fromJson(player, PlayerBasics::class.java)
                playerBasics.setPlayerIndex(i)
                playerArraylist.add(playerBasics)

            }

            adapter?.notifyDataSetChanged()

        } catch (e: Exception) {
            Log.e("error =", e.toString())
        }
    }

    //    player wise
    private fun selectPlayer(position: Int) {
        // Flips the tick on the entry and keeps selectedPlayerArrayList in step with it. The
        // contains check stops an id from being added twice.
        if (playerArraylist[position].IS_SELECTED) {
            playerArraylist[position].IS_SELECTED = false
            selectedPlayerArrayList.remove(playerArraylist[position].MATCH_TEAM_PLAYER_ID)
        } else {
            playerArraylist[position].IS_SELECTED = true
            if (!selectedPlayerArrayList.contains(playerArraylist[position].MATCH_TEAM_PLAYER_ID)) {
                selectedPlayerArrayList.add(playerArraylist[position].MATCH_TEAM_PLAYER_ID)
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Clears every tick and the id list together, so the two never disagree.
     */
    private fun resetSelectedPlayer() {
        for (i in 0 until playerArraylist.size) {
            playerArraylist[i].IS_SELECTED = false
        }
        selectedPlayerArrayList.clear()
        adapter?.notifyDataSetChanged()
    }

//    team wise

    private fun resetSelectedTeam() {
        // Only the markers are hidden. matchTeamId keeps its last value until another team tile
        // sets it.
        binding.teamASelect.visibility = View.GONE
        binding.teamBSelect.visibility = View.GONE
    }

    private fun resetBothTeam() {
        binding.bothTeamSelect.visibility = View.GONE
    }


}
