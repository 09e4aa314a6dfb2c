/*
 * Shows a dialog that cannot be cancelled, loads a match's players, lets the user pick one or more
 * of them and submits the chosen user IDs as the "Man of the match" award. onCreateDialog builds
 * the view and the list adapter, starts the player fetch through ManOfMatchViewModel and then
 * registers observers on xscMvp (player list) and xscUpdateMom (submission result). matchPlayers
 * and chosenUserIds are shared by the selection callback, the response parser and the submit step,
 * so a selection survives a reload of the list. onResume sets the window to 90% of the display
 * width once the dialog is showing.
 */
package com.brinerio.matchscoring.scoring

import android.app.Dialog
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.matchscoring.databinding.FragmentManOfMatchBinding
import com.brinerio.matchscoring.scoring.models.Player
import com.brinerio.matchscoring.scoring.viewmodel.ManOfMatchViewModel
import com.brinerio.matchscoring.scoring.viewmodel.VMProviderFactory
import de.hdodenhof.circleimageview.CircleImageView
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FragmentManOfMatch : DialogFragment() {
    lateinit var binding: FragmentManOfMatchBinding
    private var adapterSelectPlayers: AdapterSelectPlayersMatches? = null
    /**
     * Notified only after a successful submission, never when the cancel control closes the
     * dialog.
     */
    private var dismissListener: DialogListener? = null
    private val repository by lazy { AppRepository() }
    private val viewModel: ManOfMatchViewModel by viewModels{
        VMProviderFactory(requireActivity().application, repository)
    }
    /**
     * Read from the "matchId" argument in onCreateDialog; stays 0 when no arguments were supplied.
     */
    private var matchId = 0
    /**
     * Given to the adapter at creation and declared val, so it is cleared and refilled in place
     * rather than replaced.
     */
    private val matchPlayers = ArrayList<Player>()
    /**
     * Stored as strings because they go straight into the submit payload; the toggle logic keeps
     * each ID in the list at most once.
     */
    private val chosenUserIds = ArrayList<String>()

    var mTag = "mom"
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        binding = FragmentManOfMatchBinding.inflate(layoutInflater)
        builder.setView(binding.root)
        builder.setCancelable(false)
        // Together with the builder flag, this means back presses and outside touches do nothing;
        // the dialog closes only through cancelScreen or a successful submit.
        isCancelable = false
        val mDialog = builder.create()
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setStyle(
            STYLE_NO_TITLE,
            android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth
        )

        // Must run before getOtherTeamsPlayers below, which sends matchId to the view model.
        arguments?.let {
            matchId = it.getInt("matchId")
        }
        
        binding.progressLoader.visibility = View.GONE

        val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.isHorizontalScrollBarEnabled = true
        adapterSelectPlayers = AdapterSelectPlayersMatches(
            requireActivity(),
            matchPlayers,
            object : AdapterSelectPlayersMatches.ChoosePlayerAdapterListener {
                // Flips the player's flag and mirrors it in chosenUserIds, e.g. tapping unselected
                // userId 7 adds "7" and tapping again removes it.
                override fun onSelectPlayer(adapterPosition: Int, imgPlayer: ImageView?) {
                    val player: Player? = matchPlayers[adapterPosition]
                    if (player!!.isSelect) {
                        player.isSelect = false
                        chosenUserIds.remove(player.userId.toString())
                    } else {
                        player.isSelect = true
                        chosenUserIds.add(player.userId.toString())
                    }
                    adapterSelectPlayers?.notifyDataSetChanged()
                }

                override fun getImageView(imgPlayer: CircleImageView?) {

                }
            }
        )
        binding.recyclerView.adapter = adapterSelectPlayers

        // The fetch result arrives through the xscMvp observer registered further down.
        getOtherTeamsPlayers()
        adapterSelectPlayers?.notifyDataSetChanged()
        
        binding.btnNext.setOnClickListener {

            // The submit button needs at least one chosen player; otherwise only a toast is shown.
            if (chosenUserIds.size > 0) {
                sendManOfTheMatch()
            } else {
                Toast.makeText(context, "Please Select the Player", Toast.LENGTH_SHORT).show()
            }
        }

        observeResponse()
        handleClickEvents()

        return mDialog
    }

    private fun observeResponse() {
        // Observers are tied to this fragment's lifecycle; an emission is processed only when
        // getContentIfNotHandled returns non-null.
        viewModel.xscMvp.observe(this) {
            it.getContentIfNotHandled()?.let { response ->
                when (response) {
                    is Resource.Success -> {
                        val dataResponse = response.data
                        dataResponse?.let {
                            try {
                                // Clearing first makes a repeated response replace the list
                                // instead of appending duplicates.
                                matchPlayers.clear()
                                binding.progressBarLay.visibility = View.GONE
                                // The response data is converted to text and parsed again as JSON,
                                // and its players are read from the "XSCData" array.
                                val jsonObject = JSONObject(it.toString())
                                val jsonArray: JSONArray = jsonObject.getJSONArray("XSCData")
                                val length = jsonArray.length()
                                if (length > 0) {
                                    for (i in 0 until length) {
                                        val mJsonObject = jsonArray.getJSONObject(i)
                                        val player = Player()
                                        // PLAYER_NAME is preferred, FULL_NAME is the fallback, and
                                        // with neither key playerName keeps Player's default.
                                        if (mJsonObject.has("PLAYER_NAME")) {
                                            player.playerName =
                                                mJsonObject.getString("PLAYER_NAME")
                                        } else {
                                            if (mJsonObject.has("FULL_NAME")) {
                                                player.playerName =
                                                    mJsonObject.getString("FULL_NAME")
                                            }
                                        }
                                        // IMAGE_URL, USER_ID and PLAYER_ID are required. If one is
                                        // missing, the catch below stops parsing, keeps the
                                        // players added so far and refreshes the list.
                                        player.playerProfilePic =
                                            mJsonObject.getString("IMAGE_URL")
                                        player.userId = mJsonObject.getInt("USER_ID")
                                        player.playerId = mJsonObject.getInt("PLAYER_ID")
                                        // Restores the checkmark for players chosen before this
                                        // reload.
                                        player.isSelect = chosenUserIds.contains(player.userId.toString())
                                        // TOTAL_MVP is optional; without it mVP keeps its default.
                                        if (mJsonObject.has("TOTAL_MVP")) {
                                            player.mVP = mJsonObject.getString("TOTAL_MVP")
                                        }

                                        matchPlayers.add(player)
                                    }
                                }

                                adapterSelectPlayers!!.notifyDataSetChanged()
                            } catch (e: Exception) {
                                adapterSelectPlayers?.notifyDataSetChanged()
                                Log.e(mTag, "error excep $e")
                            }
                        }
                    }
                    is Resource.Error -> {

                    }
                    is Resource.Loading -> {
                        // The progress layout is hidden again only when a successful response is
                        // parsed; an Error leaves it as it is.
                        binding.progressBarLay.visibility = View.VISIBLE
                    }
                }
            }
        }

        viewModel.xscUpdateMom.observe(this) {
            it.getContentIfNotHandled()?.let { response ->
                when (response) {
                    is Resource.Success -> {
                        val dataResponse = response.data
                        dataResponse?.let {
                            try {
                                // The dialog is dismissed before the listener runs, so the
                                // listener sees it already closing.
                                dismiss()
                                dismissListener?.dismissed()
                                binding.progressLoader.visibility = View.GONE
                            } catch (e: Exception) {
                                Log.e(mTag, "error excep $e")
                            }
                        }
                    }
                    is Resource.Error -> {
                        // Shows the button again so the user can retry after a failed submission.
                        binding.progressLoader.visibility = View.GONE
                        binding.btnNext.visibility = View.VISIBLE
                        Toast.makeText(context, "Unable to submit, please try again", Toast.LENGTH_SHORT).show()
                    }
                    is Resource.Loading -> {
                        // Hides the button while the request is running, so it cannot be submitted
                        // a second time.
                        binding.btnNext.visibility = View.GONE
                        binding.progressLoader.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            val dialog = dialog
            val window = dialog!!.window
            if (window != null) {
                //change the dialog size here!!
                val size = Point()
                val display = window.windowManager.defaultDisplay
                display.getSize(size)
                // For example, a display 1080 px wide gives a dialog width of 972 px, with its
                // height following the content.
                val width = (size.x * 0.90).toInt()
                window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
                window.setGravity(Gravity.CENTER)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Sends matchId to the view model; a matchId of 0 is sent unchanged when no argument was
     * given.
     */
    private fun getOtherTeamsPlayers() {
        viewModel.getMvpApi(matchId)
    }

    /**
     * Updating Man of the match to server
     */
    private fun sendManOfTheMatch() {
        val jsonManOfMatch = JSONObject()
        try {
            jsonManOfMatch.put("DEVICE_KEY", viewModel.deviceKey)
            jsonManOfMatch.put("MATCH_ID", matchId)
            jsonManOfMatch.put("AWARD_NAME", "Man of the match")
            // For chosen IDs 7 and 9 the quoted value "[7, 9]" is rewritten below into the bare
            // array [7, 9].
            jsonManOfMatch.put("USER_ID", chosenUserIds)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The list is serialized as a quoted string; strip the quotes to send it as an array
        var subActionJson = jsonManOfMatch.toString()
        subActionJson = subActionJson.replace("\"[", "[")
        subActionJson = subActionJson.replace("]\"", "]")
        // Repeats the button's check, so an empty selection never reaches submitMomApi.
        if (chosenUserIds.size > 0) {
            viewModel.submitMomApi(subActionJson)
        }
    }

    fun handleClickEvents() {
        binding.cancelScreen.setOnClickListener {
            // Closes without submitting and without calling dismissListener.
            dismiss()
        }
    }

    /**
     * Set this before the dialog is shown; the listener is called only from the successful
     * submission branch.
     */
    fun setListener(listener: DialogListener?) {
        this.dismissListener = listener
    }

    interface DialogListener {
        fun dismissed()
    }
}
