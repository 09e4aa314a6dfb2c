/*
 * Lets the user rename one squad player and optionally attach a mobile number, then sends the
 * change to the server and acts on its reply. newInstance puts the identifiers into the arguments
 * bundle, and onCreate reads them back. onCreateDialog inflates the layout, wires the buttons and
 * starts observing the view model before the dialog is shown. On submit, the input is validated
 * and editPlayerName builds the request. The reply arrives through xscResponse: a new user
 * triggers a refetch and a rename in the local database, while an existing user is handed to
 * mListener together with the player ids.
 */
package com.brinerio.match.details

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.match.create.viewmodel.VMProviderFactoryCreateMatch
import com.brinerio.match.databinding.DialogEditPlayerNameBinding
import com.brinerio.match.details.viewmodel.MatchCommonVM
import com.brinerio.match.details.viewmodel.UpdateMatchViewModel
import com.brinerio.matchscoring.database.DbUtil
import org.json.JSONException
import org.json.JSONObject

class DialogEditName : DialogFragment() {

    /**
     * Prefilled into the name field when non-empty. On submit it is overwritten with the trimmed
     * new name, so the success handler writes that name to the local database.
     */
    private var playerName: String = ""
    private var matchId: String = ""
    private var matchTeamPlayerId: String = ""
    private var oldPlayerID: String = ""
    private var matchTeamId: String = ""

    lateinit var binding: DialogEditPlayerNameBinding

    private lateinit var alertDialog: AlertDialog

    private val repository: AppRepository by lazy {
        AppRepository()
    }


    private val updateViewModel: UpdateMatchViewModel by viewModels {
        VMProviderFactoryCreateMatch(requireActivity().application, repository)
    }

    private val matchCommonVM: MatchCommonVM by activityViewModels()

    fun handleClickEvents(){
        binding.positiveButton.setOnClickListener {
            updatePlayerDetails()
        }

    }

    /**
     * Validates before any request is made. A blank or whitespace-only name is refused. A mobile
     * number is optional, but when given it needs more than six characters, so "123456" is refused
     * and "1234567" is sent. Only the name is trimmed; the mobile text is sent as typed.
     */
    private fun updatePlayerDetails() {
        var name = binding.edtName.text.toString()
        name = name.trim()

       if(name == ""){
            Toast.makeText(context,"Name should not be empty!!", Toast.LENGTH_SHORT).show()
        }
        else if (binding.edtMobile.text.toString().isNotEmpty()) {
           if (binding.edtMobile.text.toString().length > 6) {
               editPlayerName(name)
           } else {
               Toast.makeText(activity, "Invalid Phone No", Toast.LENGTH_SHORT).show()
           }
        }
        else {
            editPlayerName(name)
        }
    }

    /**
     * Implemented by the caller to take over when the server reports that the name belongs to an
     * existing user. It receives the server's XSCData object as a JSON string, plus the player ids
     * this dialog was opened with.
     */
    interface ExistingPlayerListener {
        fun handleExistingPlayer(playerDetails: String,matchTeamPlayerId: String,oldPlayerID: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, every id stays an empty string. getString with a default also returns
        // "" for a key stored with a null value, which newInstance can produce.
        arguments?.let {
            playerName = it.getString(ARG_PLAYER_NAME,"")
            matchId = it.getString(ARG_MATCH_ID,"")
            matchTeamPlayerId = it.getString(ARG_MATCH_TEAM_PLAYER_ID,"")
            oldPlayerID = it.getString(ARG_PLAYER_ID,"")
            matchTeamId = it.getString(ARG_MATCH_TEAM_ID,"")
        }
    }

    companion object {
        private const val ARG_PLAYER_NAME = "playerName"
        private const val ARG_MATCH_ID = "matchId"
        private const val ARG_MATCH_TEAM_PLAYER_ID = "matchTeamPlayerId"
        private const val ARG_PLAYER_ID = "playerId"
        private const val ARG_MATCH_TEAM_ID = "matchTeamId"
        fun newInstance(matchId: String?,matchTeamId: String?, matchTeamPlayerId: String?, oldPlayerId: String?, playerName: String?) =
            DialogEditName().apply {
                arguments = Bundle().apply {
                    putString(ARG_MATCH_ID, matchId)
                    putString(ARG_MATCH_TEAM_ID, matchTeamId)
                    putString(ARG_MATCH_TEAM_PLAYER_ID, matchTeamPlayerId)
                    putString(ARG_PLAYER_ID, oldPlayerId)
                    putString(ARG_PLAYER_NAME, playerName)
                }
            }
    }


    var mListener: ExistingPlayerListener? = null

    /**
     * The binding must exist before the toolbar, click and observer setup touch it. alertDialog
     * must be assigned before the cancel listener can dismiss it. Both the AlertDialog and the
     * fragment are made non-cancelable, so back presses and outside taps leave it open; the
     * toolbar cancel button and a successful reply close it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogEditPlayerNameBinding.inflate(layoutInflater)

        if (playerName.isNotEmpty()) {
            binding.edtName.setText(playerName)
        }
        alertDialog = AlertDialog.Builder(requireContext()).create()
        setupToolbar()
        handleClickEvents()
        observeResponse()
        alertDialog.setView(binding.root)
        alertDialog.show()
        alertDialog.setCancelable(false)
        isCancelable = false
        alertDialog.window!!.setBackgroundDrawable(null)

        return alertDialog
    }

    fun setupToolbar() {
        binding.toolbar.header.text = ("Edit Player Name")
        binding.toolbar.cancel.visibility = View.VISIBLE
        binding.toolbar.cancel.setOnClickListener {
            alertDialog.dismiss()
        }
    }


    /**
     * Observes with the fragment as owner. getContentIfNotHandled yields each event's content once
     * and null afterwards, and null matches no branch. Loading and Error are ignored, so a failed
     * request leaves the dialog open for another try. The dialog closes only after a Success that
     * carries data, whichever user branch ran.
     */
    fun observeResponse(){
        updateViewModel.xscResponse.observe(this){
            when (val response = it.getContentIfNotHandled()) {
                is Resource.Success -> {

                    val data = response.data

                    if (data != null) {
                        val jsonObject = data.getAsJsonObject("XSCData")

                        // A new player is refreshed and renamed locally; an existing one goes to the listener
                        if(jsonObject.get("USER").asString == "NEW"){
                            matchCommonVM.fetchMatchDetails()

                            // Mirrors the rename into the local scoring database, using the name
                            // stored by editPlayerName.
                            val db = DbUtil(context)
                            db.updatePlayerName(
                                matchId,
                                matchTeamPlayerId,
                                0,
                                playerName,
                                0
                            )
                        }
                        else{
                            mListener?.handleExistingPlayer(jsonObject.toString(),matchTeamPlayerId,oldPlayerID)
                        }

                        dismiss()
                    }


                }
                is Resource.Loading -> {

                }
                is Resource.Error -> {

                }
            }
        }
    }

    fun setListener(listener:ExistingPlayerListener){
        mListener = listener
    }

    /**
     * Packs the fields as a JSON string under subAction, next to fixed mod and actionType keys,
     * and passes them to the view model. The result comes back asynchronously through
     * observeResponse. A JSONException during put is only logged, and the request is still sent
     * with the fields added so far.
     */
    private fun editPlayerName(name: String) {
        playerName = name



        val obj = JSONObject()
        try {
            obj.put("DEVICE_KEY", updateViewModel.deviceKey)
            obj.put("MATCH_ID", matchId)
            obj.put("MATCH_TEAM_PLAYER_NAME", name)
            obj.put("MATCH_TEAM_PLAYER_ID", matchTeamPlayerId)
            obj.put("OLD_PLAYER_ID", oldPlayerID)
            obj.put("MOBILE_NUMBER", binding.edtMobile.text.toString())


        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val map = mapOf(
            "mod" to "MatchScore",
            "actionType" to "update-match-team-player-name",
            "subAction" to obj.toString()
        )
        updateViewModel.makeApiCall(map)
    }
}
