/*
 * A confirmation dialog that shows a player's details, taken from a JSON string in its arguments,
 * and on confirm sends a "claim-match-player" request through UpdateMatchViewModel. newInstance
 * packs five strings into the argument Bundle, and onCreate unpacks them into fields.
 * onCreateDialog then fills the views, wires the toolbar and confirm button, and starts observing
 * xscResponse. A confirm click goes through confirmPlayer and claimPlayersApi to makeApiCall. A
 * successful reply passes the old and new player ids to DbUtil.updatePlayerName, asks the
 * activity-shared MatchCommonVM to reload match details, and closes the dialog.
 */
package com.brinerio.match.details

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.match.R
import com.brinerio.match.create.viewmodel.VMProviderFactoryCreateMatch
import com.brinerio.match.databinding.DialogConfirmationPlayerBinding
import com.brinerio.match.details.viewmodel.MatchCommonVM
import com.brinerio.match.details.viewmodel.UpdateMatchViewModel
import com.brinerio.matchscoring.database.DbUtil
import org.json.JSONException
import org.json.JSONObject

class DialogConfirmPlayer : DialogFragment() {

    /**
     * Each field stays an empty string when its argument key is missing, because orEmpty turns a
     * null lookup into "".
     */
    private var matchId: String = ""
    private var matchTeamId: String = ""
    private var matchTeamPlayerId: String = ""
    private var oldPlayerId: String = ""
    /**
     * JSON text that may hold FULL_NAME, MOBILE_NUMBER, IMAGE_URL, PLAYER_ID and USER_ID. It is
     * parsed again on each use rather than kept as an object.
     */
    private var playerDetail: String = ""

    lateinit var binding: DialogConfirmationPlayerBinding
    private lateinit var alertDialog: AlertDialog

    private val repository by lazy { AppRepository() }
    /**
     * Scoped to the host activity, so the fetchMatchDetails call after a successful claim reaches
     * the same instance that the activity and its other fragments use.
     */
    private val matchCommonVM: MatchCommonVM by activityViewModels()
    private val updateViewModel: UpdateMatchViewModel by viewModels {
        VMProviderFactoryCreateMatch(requireActivity().application, repository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments at all, every id stays empty.
        arguments?.let {
            matchId = it.getString(ARG_MATCH_ID).orEmpty()
            matchTeamId = it.getString(ARG_MATCH_TEAM_ID).orEmpty()
            matchTeamPlayerId = it.getString(ARG_MATCH_TEAM_PLAYER_ID).orEmpty()
            oldPlayerId = it.getString(ARG_OLD_PLAYER_ID).orEmpty()
            playerDetail = it.getString(ARG_PLAYER_DETAILS).orEmpty()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding must exist before the apply block below, because setupToolbar,
        // handleClickEvents and setView all read it.
        binding = DialogConfirmationPlayerBinding.inflate(layoutInflater)

        // Every key is optional. Malformed JSON is only logged, which leaves the views at their
        // layout defaults while the dialog is still built.
        if(playerDetail.isNotEmpty()){
            try {
                val playerData = JSONObject(playerDetail)
                if (playerData.has("FULL_NAME")) {
                    val name = playerData.getString("FULL_NAME")
                    binding.playerName.setText(name)
                }

                if (playerData.has("MOBILE_NUMBER")) {
                    val number = playerData.getString("MOBILE_NUMBER")
                    binding.playerNumber.setText(number)
                }

                if (playerData.has("IMAGE_URL")) {
                    val imageUrl = playerData.getString("IMAGE_URL")
                    Utils.loadImage(
                        binding.playerImage,
                        imageUrl,
                        R.drawable.profile_pic_default
                    )
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // The cancel listener reads alertDialog only when it is clicked, after this assignment has
        // finished. Cancelability is turned off on both the dialog and the fragment, so only the
        // toolbar cancel or a successful claim closes it.
        alertDialog = AlertDialog.Builder(requireContext()).create().apply {
            setupToolbar()
            handleClickEvents()
            observeResponse()
            setView(binding.root)
            show()
            setCancelable(false)
            this@DialogConfirmPlayer.isCancelable = false
            window!!.setBackgroundDrawable(null)
        }

        return alertDialog
    }

    fun setupToolbar() {
        binding.toolbar.run {
            header.text = "Confirm Player"
            cancel.visibility = View.VISIBLE
            // Dismisses the AlertDialog directly; no request is sent.
            cancel.setOnClickListener {
                alertDialog.dismiss()
            }
        }
    }

    fun observeResponse() {
        // The fragment is the lifecycle owner, and only content that getContentIfNotHandled
        // returns as non-null is acted on.
        updateViewModel.xscResponse.observe(this) { event ->
            event.getContentIfNotHandled()?.let { result ->
                when (result) {
                    is Resource.Success -> {
                        if (result.data != null) {
                            // Re-reads the argument string to get the id, name and user id that go
                            // into the local update.
                            val playerData = JSONObject(playerDetail)
                            if (playerData.has("PLAYER_ID")) {
                                val newPlayerId = playerData.getInt("PLAYER_ID")
                                var name = ""
                                if (playerData.has("FULL_NAME")) {
                                    name = playerData.getString("FULL_NAME")
                                }
                                // Stays 0 when USER_ID is absent or not numeric; for example,
                                // "USER_ID":"abc" gives 0 through optInt's fallback.
                                var userId = 0
                                if (playerData.has("USER_ID")) {
                                    userId = playerData.optInt("USER_ID", 0)
                                }
                                // A PLAYER_ID of 0 skips the database write, but the refresh and
                                // dismiss still run. Without a PLAYER_ID key the dialog stays
                                // open.
                                if (newPlayerId != 0) {
                                    DbUtil(context).updatePlayerName(
                                        matchId,
                                        matchTeamId,
                                        oldPlayerId,
                                        newPlayerId,
                                        name,
                                        userId
                                    )
                                }
                                matchCommonVM.fetchMatchDetails()
                                dismiss()
                            }

                        }
                    }

                    is Resource.Error -> {
                        // An error only shows a toast and leaves the dialog open, so the user can
                        // confirm again or cancel. Loading states are ignored.
                        result.message?.let { errorMsg ->
                            Utils.showToast(DataStoreUtil.context, errorMsg)
                        }
                    }

                    is Resource.Loading -> {
                    }
                }
            }
        }
    }

    fun handleClickEvents() {
        binding.confirm.setOnClickListener {
            confirmPlayer(playerDetail)
        }
    }

    /**
     * The parameter shadows the field of the same name. Nothing is sent when PLAYER_ID is missing
     * or 0; for example, {"PLAYER_ID":0} makes the click do nothing.
     */
    private fun confirmPlayer(playerDetail: String) {
        try {
            val playerData = JSONObject(playerDetail)
            if (playerData.has("PLAYER_ID")) {
                val newPlayerId = playerData.getInt("PLAYER_ID")
                if (newPlayerId != 0) {
                    claimPlayersApi(newPlayerId);
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun claimPlayersApi(newPlayerId: Int) {
        // NEW_PLAYER_ID is stored as a number, while the other ids go in as the strings received
        // in the arguments.
        val subAction = JSONObject().apply {
            try {
                put("DEVICE_KEY", updateViewModel.deviceKey)
                put("MATCH_TEAM_ID", matchTeamId)
                put("NEW_PLAYER_ID", newPlayerId)
                put("OLD_PLAYER_ID", oldPlayerId)
                put("MATCH_ID", matchId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // The nested subAction object is sent as serialized text inside a flat map of three string
        // entries.
        val body = mutableMapOf(
            "mod" to "Match",
            "actionType" to "claim-match-player",
            "subAction" to subAction.toString()
        )

        updateViewModel.makeApiCall(body)
    }

    /**
     * newInstance and onCreate must use these same keys, or the fields silently fall back to empty
     * strings.
     */
    companion object {
        private const val ARG_MATCH_ID = "param1"
        private const val ARG_MATCH_TEAM_PLAYER_ID = "param3"
        private const val ARG_MATCH_TEAM_ID = "param4"
        private const val ARG_OLD_PLAYER_ID = "param2"
        private const val ARG_PLAYER_DETAILS = "param5"

        /**
         * Passing values through the argument Bundle lets them be restored when the framework
         * recreates the fragment, which constructor parameters would not survive.
         */
        fun newInstance(
            matchId: String,
            matchTeamId: String,
            matchTeamPlayerId: String,
            oldPlayerId: String,
            playerDetails: String
        ): DialogConfirmPlayer {
            return DialogConfirmPlayer().apply {
                arguments = Bundle().apply {
                    putString(ARG_MATCH_ID, matchId)
                    putString(ARG_MATCH_TEAM_ID, matchTeamId)
                    putString(ARG_MATCH_TEAM_PLAYER_ID, matchTeamPlayerId)
                    putString(ARG_OLD_PLAYER_ID, oldPlayerId)
                    putString(ARG_PLAYER_DETAILS, playerDetails)
                }
            }
        }
    }
}
