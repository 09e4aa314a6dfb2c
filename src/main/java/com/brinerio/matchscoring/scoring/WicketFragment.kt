/*
 * Records a cricket dismissal in a dialog and hands the result to an InterfaceAddWicket listener.
 * onCreateDialog inflates the layout, loads batsmen and bowlers either from a parcelled ScoreData
 * (offline) or from two parcelled lists, then fills the dismissal spinner, the two batsman slots
 * and a horizontal fielder list. The spinner choice and taps on the slots or fielder list update
 * the selection fields. Pressing add rereads the chosen batsman id from the slot view tags,
 * validates it, calls addWkt with the batsman id, dismissal text and fielder id, and closes the
 * dialog.
 */
package com.brinerio.matchscoring.scoring

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.databinding.FragmentWicketNewBinding
import com.brinerio.matchscoring.scoring.interfaces.InterfaceAddWicket
import com.brinerio.matchscoring.scoring.models.BattingScore
import com.brinerio.matchscoring.scoring.models.MatchPlayer
import com.brinerio.matchscoring.scoring.models.ScoreData
import com.brinerio.matchscoring.utils.CommonHelper

/**
 * Implements OnPlayersClickedListener so the fielder adapter can report taps back to
 * onPlayersClicked.
 */
class WicketFragment : DialogFragment(),
    MatchScorePlayerAdapter.OnPlayersClickedListener {
    var binding: FragmentWicketNewBinding? = null
    /**
     * At most one of these two flags is true at a time; when both are false,
     * updateSelectedWhoIsOut yields 0, meaning no batsman is chosen.
     */
    private var playerOneSelected: Boolean = false
    private var playerTwoSelected: Boolean = false
    /**
     * Holds the matchPlayerId of the tapped fielder, with 0 meaning none. It keeps its value when
     * the dismissal type changes and is passed to addWkt for every type.
     */
    private var selectedFielder: Int = 0
    /**
     * Holds the matchPlayerId of the chosen batsman, with 0 meaning none; addWicket recomputes it
     * from the slot tags before use.
     */
    private var selectedWhoIsOut: Int = 0
    /**
     * The spinner listener and addWicket compare these exact labels as strings, so renaming one
     * changes which pickers appear and which types require a fielder.
     */
    private val spinnerArray: ArrayList<String> = ArrayList()
    private var mScoreData: ScoreData? = null
    companion object {
        private const val ARG_SCOREDATA = "param1"
        private const val ARG_OFFLINE = "param2"
        /**
         * Online variant: passes the lists directly and stores offline as false.
         */
        fun newInstance(battingPlayers: java.util.ArrayList<BattingScore>, bowlers: java.util.ArrayList<MatchPlayer>): WicketFragment {
            val fragment = WicketFragment()
            val args = Bundle()
            args.putParcelableArrayList("battingPlayers", battingPlayers)
            args.putParcelableArrayList("bowlers", bowlers)
            args.putBoolean(ARG_OFFLINE, false)
            fragment.arguments = args
            return fragment
        }
        /**
         * Offline variant: onCreateDialog derives both lists from the ScoreData.
         */
        fun newInstance(scoreData: ScoreData): WicketFragment {
            val fragment = WicketFragment()
            val args = Bundle()
            args.putParcelable(ARG_SCOREDATA, scoreData)
            args.putBoolean(ARG_OFFLINE, true)
            fragment.arguments = args
            return fragment
        }
    }
    private var offline: Boolean = false
    private var bowlers = ArrayList<MatchPlayer>()
    private var battingPlayers: java.util.ArrayList<BattingScore>? = java.util.ArrayList()
    private var fielderAdapter: MatchScorePlayerAdapter? = null
    private var interfaceAddWicket: InterfaceAddWicket? = null

    /**
     * Must be called before add is pressed; otherwise the safe call skips addWkt, but the dialog
     * still dismisses.
     */
    fun setListener(onFragmentWicketListener: InterfaceAddWicket) {
        interfaceAddWicket = onFragmentWicketListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        LayoutInflater.from(activity)

        binding =  FragmentWicketNewBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(binding!!.root)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth)

        val dialog = builder.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        // Makes the window background transparent so that only the inflated layout is drawn.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Slot taps show the marker on the tapped slot, hide the other one and flip the flags;
        // selectedWhoIsOut is only recomputed when addWicket runs.
        binding!!.playerTwo.setOnClickListener {
            binding!!.wicketSelectPlayerOne.visibility = View.GONE
            binding!!.wicketSelectPlayerTwo.visibility = View.VISIBLE
            playerOneSelected = false
            playerTwoSelected = true
        }
        binding!!.playerOne.setOnClickListener {
            binding!!.wicketSelectPlayerTwo.visibility = View.GONE
            binding!!.wicketSelectPlayerOne.visibility = View.VISIBLE
            playerTwoSelected = false
            playerOneSelected = true
        }
        // In offline mode, ScoreData converts its live batsmen and bowlers into the list formats
        // used here. In online mode, a missing bowlers entry falls back to an empty list, so the
        // fielder list is simply empty.
        arguments?.let {
            offline = it.getBoolean(ARG_OFFLINE)
            if (offline) {
                mScoreData = it.getParcelable(ARG_SCOREDATA)
                battingPlayers = mScoreData!!.convertBatFormat(mScoreData!!.liveBatsmen)
                bowlers = mScoreData!!.convertBowlFormat(mScoreData!!.getBowlers())
            } else {
                battingPlayers = it.getParcelableArrayList("battingPlayers")
                bowlers = it.getParcelableArrayList("bowlers") ?: java.util.ArrayList()
            }
        }
        // Tags must be set by fillBatsmanSlots before addWicket parses them, and the click
        // handlers are wired last.
        generateSpinnerArray()
        fillBatsmanSlots()
        addWhoIsFielderRecycler()
        handleClickEvents()
        return dialog
    }

    /**
     * Lays out the fielders horizontally over the bowlers list and registers this fragment for
     * taps.
     */
    private fun addWhoIsFielderRecycler() {
        fielderAdapter = MatchScorePlayerAdapter(requireContext(), bowlers)
        fielderAdapter!!.setOnPlayersClickedCallBack(this)
        val layoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding!!.whoIsFielderRecycler.setLayoutManager(layoutManager)
        binding!!.whoIsFielderRecycler.setItemAnimator(DefaultItemAnimator())
        binding!!.whoIsFielderRecycler.setAdapter(fielderAdapter)
        fielderAdapter!!.notifyDataSetChanged()
    }

    /**
     * A batsman whose isStriker is true fills slot one, and any other batsman (false or null)
     * fills slot two. Each slot tag stores the matchPlayerId as a string. If two entries land in
     * the same slot, the later one overwrites the earlier. With a single entry, the other slot
     * keeps a null tag.
     */
    private fun fillBatsmanSlots() {
        for (i in 0 until (battingPlayers?.size as Int)) {
            if (battingPlayers!![i].isStriker == true) {
                CommonHelper.loadImageGlide(
                    binding!!.wicketPlayerOnePic,
                    battingPlayers!![i].batsManImage,
                    R.drawable.profile_pic_default
                )
                binding!!.wicketPlayerOneName.text = battingPlayers!![i].batsManName
                binding!!.playerOne.tag = "" + battingPlayers!![i].matchPlayerId

            } else {
                CommonHelper.loadImageGlide(
                    binding!!.wicketPlayerTwoPic,
                    battingPlayers!![i].batsManImage,
                    R.drawable.profile_pic_default
                )
                binding!!.wicketPlayerTwoName.text = battingPlayers!![i].batsManName
                binding!!.playerTwo.tag = "" + battingPlayers!![i].matchPlayerId
            }
        }

        // Both flags are still false at this point, so this sets selectedWhoIsOut to 0.
        updateSelectedWhoIsOut()
    }

    /**
     * Slot two wins if both flags are set. Example: with playerTwoSelected true and the playerTwo
     * tag "57", "57".toInt() gives 57. With no tag, the text becomes "0", which gives 0.
     */
    private fun updateSelectedWhoIsOut() {
        selectedWhoIsOut =
            (if (playerTwoSelected) {
                "" + (binding!!.playerTwo.tag ?: "0")
            } else if (playerOneSelected) {
                "" + (binding!!.playerOne.tag ?: "0")
            } else {
                "0"
            }).toInt()
    }

    private fun generateSpinnerArray() {
        spinnerArray.add("Bowled")
        spinnerArray.add("Caught")
        spinnerArray.add("Run out")
        spinnerArray.add("LBW")
        spinnerArray.add("Stumped")
        spinnerArray.add("Hit wicket")
        spinnerArray.add("Hit the ball twice")
        spinnerArray.add("Handling the ball")
        spinnerArray.add("Obstructing the Field")
        spinnerArray.add("Timed Out")
        val adapter =
            ArrayAdapter(requireActivity(), R.layout.spinner_textview, spinnerArray)
        binding!!.howIsOut.adapter = adapter
        // Shows the batsman and fielder pickers depending on the chosen dismissal type
        binding!!.howIsOut.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Bowled, LBW and Hit wicket preselect slot one (the striker) and hide the fielder
            // picker. Handling the ball, Obstructing the Field, Hit the ball twice and Timed Out
            // select no batsman and hide the picker. Caught and Stumped preselect slot one and
            // show the picker. Run out, the only remaining label, selects no batsman and shows the
            // picker, so the user must tap one.
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
               if(binding!!.howIsOut.selectedItem.toString() != "Bowled" && binding!!.howIsOut.selectedItem.toString() != "LBW" &&  binding!!.howIsOut.selectedItem.toString() != "Hit wicket") {
                   if(binding!!.howIsOut.selectedItem.toString() != "Handling the ball" &&  binding!!.howIsOut.selectedItem.toString() != "Obstructing the Field" && binding!!.howIsOut.selectedItem.toString() != "Hit the ball twice" && binding!!.howIsOut.selectedItem.toString() != "Timed Out") {
                       if(binding!!.howIsOut.selectedItem.toString() != "Caught" && binding!!.howIsOut.selectedItem.toString() != "Stumped") {
                           binding!!.wicketSelectPlayerOne.visibility = View.GONE
                           binding!!.wicketSelectPlayerTwo.visibility = View.GONE
                           playerOneSelected = false
                           playerTwoSelected = false
                           binding!!.whoIsFielderRecycler.visibility = View.VISIBLE
                           binding!!.fielder.visibility = View.VISIBLE
                       }else{
                           binding!!.wicketSelectPlayerOne.visibility = View.VISIBLE
                           binding!!.wicketSelectPlayerTwo.visibility = View.GONE
                           playerOneSelected = true
                           playerTwoSelected = false
                           binding!!.whoIsFielderRecycler.visibility = View.VISIBLE
                           binding!!.fielder.visibility = View.VISIBLE
                       }
                   }else{
                       binding!!.wicketSelectPlayerOne.visibility = View.GONE
                       binding!!.wicketSelectPlayerTwo.visibility = View.GONE
                       playerOneSelected = false
                       playerTwoSelected = false
                       binding!!.whoIsFielderRecycler.visibility = View.GONE
                       binding!!.fielder.visibility = View.GONE
                   }
               }else{
                   binding!!.wicketSelectPlayerOne.visibility = View.VISIBLE
                   binding!!.wicketSelectPlayerTwo.visibility = View.GONE
                   playerOneSelected = true
                   playerTwoSelected = false
                   binding!!.whoIsFielderRecycler.visibility = View.GONE
                   binding!!.fielder.visibility = View.GONE
               }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
    }

    /**
     * Stores the tapped fielder's id, and a later tap replaces it; actionType is not used.
     */
    override fun onPlayersClicked(player: MatchPlayer, actionType: String) {
        if (player != null) {
            selectedFielder = player.matchPlayerId
        }
    }

    /**
     * The batsman id is recomputed from the current flags first, and 0 stops with a toast. Caught,
     * Run out and Stumped also require a non-zero fielder. Other types send selectedFielder as it
     * stands, which may be 0 or an earlier pick.
     */
    fun addWicket() {
        updateSelectedWhoIsOut()
        if (selectedWhoIsOut != 0) {
            if(binding!!.howIsOut.selectedItem.toString() == "Caught"|| binding!!.howIsOut.selectedItem.toString() == "Run out"|| binding!!.howIsOut.selectedItem.toString() == "Stumped"){
                if(selectedFielder == 0){
                    Toast.makeText(context, "Choose the Fielder", Toast.LENGTH_SHORT).show()
                }else {
                    interfaceAddWicket?.addWkt(
                        selectedWhoIsOut,
                        binding!!.howIsOut.selectedItem.toString(),
                        selectedFielder
                    )
                    // The dialog closes only after the listener has been called.
                    dismiss()
                }
            }else{
                interfaceAddWicket?.addWkt(
                    selectedWhoIsOut,
                    binding!!.howIsOut.selectedItem.toString(),
                    selectedFielder
                )
                dismiss()
            }
        } else {
            Toast.makeText(context, "Choose the batsman", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Wires cancel to close without reporting anything and add to the validation in addWicket.
     */
    fun handleClickEvents() {
        binding!!.cancelScreen.setOnClickListener {
            dismiss()
        }

        binding!!.addWicket.setOnClickListener {
            addWicket()
        }
    }

}
