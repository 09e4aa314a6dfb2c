/*
 * Shows a dialog where the user picks a bowling action for one player and turns the choice into an
 * integer code from 1 to 12. onCreate reads the player fields and the offline switch from the
 * arguments. onCreateDialog then builds the view, starts watching ApiViewModel.xscResponse, fills
 * the spinner and wires the buttons. The spinner writes bowlerStyle and the submit button reads
 * it. Offline, the code goes straight to the listener. Online, it is sent through the view model,
 * and the observer tells the listener to add the bowler once the request succeeds. The host must
 * call setListener, or every callback is skipped.
 */
package com.brinerio.matchscoring.scoring

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.databinding.FragmentBowlerStyleBinding
import com.brinerio.matchscoring.scoring.models.MatchPlayer
import com.brinerio.matchscoring.scoring.viewmodel.ApiViewModel
import com.brinerio.matchscoring.scoring.viewmodel.VMProviderFactory
import org.json.JSONException
import org.json.JSONObject

class BowlerStyleFragment : DialogFragment() {

    lateinit var binding: FragmentBowlerStyleBinding
    /**
     * Holds the code of the selected action and stays 0 until the spinner's selection listener
     * runs.
     */
    var bowlerStyle = 0
    val mTag = "bowler style"

    /**
     * Stays null until setListener is called, and every call through it is a safe call, so nothing
     * is reported without it.
     */
    private var mListener1: OnFragmentInteractionListener1? = null
    var spinnerArray: MutableList<String> = ArrayList()
    var player: MatchPlayer? = null
    var playerId: String? = ""
    var playerName: String? = ""
    var playerImage: String? = ""
    var matchPlayerId: String? = ""
    /**
     * Chooses what submit does: a local callback when true, a network request when false.
     */
    private var offline = false
    var flag: Int = 0
    private val repository: AppRepository by lazy {
        AppRepository()
    }
    /**
     * Scoped to this fragment. The factory needs the activity's application, so this must not be
     * read before the fragment is attached.
     */
    private val viewModel: ApiViewModel by viewModels {
        VMProviderFactory(
            requireActivity().application, repository
        )
    }

    companion object {
        // Argument keys
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_PARAM3 = "param3"
        private const val ARG_PARAM5 = "param5"
        private const val ARG_PARAM6 = "param6"
        private const val ARG_PARAM4 = "param4"

        /**
         * Creates the fragment with the necessary arguments
         */
        fun newInstance(param1: String?, param2: String?, flag: Int, offline: Boolean): BowlerStyleFragment {
            // Stores no image or match-player id, so those fields read back as null in onCreate.
            val fragment = BowlerStyleFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            args.putBoolean(ARG_PARAM6, offline)
            args.putInt(ARG_PARAM3, flag)
            fragment.setArguments(args)
            return fragment
        }
        /**
         * Puts no offline flag in the bundle, so offline reads back as false and submit always
         * takes the network path.
         */
        fun newInstance(param1: String?, param2: String?, param4: String?,param5: String?, flag: Int): BowlerStyleFragment {
            val fragment = BowlerStyleFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            args.putString(ARG_PARAM4, param4)
            args.putString(ARG_PARAM5, param5)
            args.putInt(ARG_PARAM3, flag)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key gives null from getString, 0 from getInt and the given default false from
        // getBoolean.
        arguments?.let {
            playerName = it.getString(ARG_PARAM1)
            playerId = it.getString(ARG_PARAM2)
            flag = it.getInt(ARG_PARAM3)
            playerImage = it.getString(ARG_PARAM4)
            matchPlayerId = it.getString(ARG_PARAM5)
            offline = it.getBoolean(ARG_PARAM6, false)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated here because the AlertDialog hosts the view. Every other method uses binding,
        // so none of them may run before this line.
        binding = FragmentBowlerStyleBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(binding.root)
        val alertDialog = builder.create()
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent window background lets the layout's own background and shape show.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(
            STYLE_NO_TITLE,
            android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth
        )

        binding.bowlingAction.text = "Choose Bowling Action of $playerName"
        // Shows the loading placeholder until bowlerSpinnerList fills the list and swaps the two
        // views.
        binding.bowlingStyleLoad.visibility = View.VISIBLE
        binding.bowlingStyle.visibility = View.GONE

        observeResponse()

        bowlerSpinnerList()
        handleClickEvents()


        return alertDialog
    }

    private fun observeResponse() {
        // The when block runs only when contentIfNotHandled gives a non-null value.
        viewModel.xscResponse.observe(this) {
            it.contentIfNotHandled?.let { response ->
                when (response) {
                    is Resource.Success -> {
                        // On success with data, restores the submit button, passes the stored
                        // player fields to addBowler and closes the dialog.
                        response.data?.let { response ->
                            try {
                                binding.progressLoading.visibility = View.GONE
                                binding.submitBowlerStyle.visibility = View.VISIBLE

                                mListener1?.addBowler(playerId, playerName, playerImage, matchPlayerId)
                                dismiss()
                            } catch (e: Exception) {
                                Log.e(mTag, "error excep $e")
                            }
                        }
                    }

                    is Resource.Loading -> {
                        // Hides submit while the request is running, so it cannot be tapped again.
                        binding.progressLoading.visibility = View.VISIBLE
                        binding.submitBowlerStyle.visibility = View.GONE
                    }

                    is Resource.Error -> {
                        // Brings the button back so the user can retry. The dialog stays open and
                        // no message is shown.
                        binding.progressLoading.visibility = View.GONE
                        binding.submitBowlerStyle.visibility = View.VISIBLE

                    }
                }
            }
        }
    }

    /**
     * The adapter reads spinnerArray, so the list must be filled first; bowlerSpinnerList does
     * that and then calls this.
     */
    private fun generateBowlerSpinner() {
        val adapter =
            ArrayAdapter(
                requireActivity(),
                R.layout.spinner_bowl_action,
                spinnerArray
            )
        binding.bowlerActionSpinner.adapter = adapter
        binding.bowlerActionSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Maps the selected label's text, not its position, to a code. Codes 1 to 12
                    // follow the list order, for example "Left-arm fast" at position 4 gives 5.
                    // Any label that matches none of the strings gets 12.
                    bowlerStyle = if (binding.bowlerActionSpinner.selectedItem.toString() ==
                        "Right-arm fast"
                    ) {
                        1
                    } else if (binding.bowlerActionSpinner.selectedItem.toString() ==
                        "Right-arm fast medium"
                    ) {
                        2
                    } else if (binding.bowlerActionSpinner.selectedItem.toString() ==
                        "Right-arm medium fast"
                    ) {
                        3
                    } else if (binding.bowlerActionSpinner.selectedItem.toString() ==
                        "Right-arm medium"
                    ) {
                        4
                    } else if (binding.bowlerActionSpinner.selectedItem.toString() ==
                        "Left-arm fast"
                    ) {
                        5
                    } else if (binding.bowlerActionSpinner.selectedItem.toString() ==
                        "Left-arm fast medium"
                    ) {
                        6
                    } else if (binding.bowlerActionSpinner.selectedItem.toString() ==
                        "Left-arm medium fast"
                    ) {
                        7
                    } else if (binding.bowlerActionSpinner.selectedItem.toString() ==
                        "Left-arm medium"
                    ) {
                        8
                    } else if (binding.bowlerActionSpinner.selectedItem.toString() ==
                        "Off break (right-arm)"
                    ) {
                        9
                    } else if (binding.bowlerActionSpinner.selectedItem.toString() ==
                        "Leg break (right-arm)"
                    ) {
                        10
                    } else if (binding.bowlerActionSpinner.selectedItem.toString() ==
                        "Slow left-arm orthodox"
                    ) {
                        11
                    } else if (binding.bowlerActionSpinner.selectedItem.toString() ==
                        "Slow left-arm chinaman"
                    ) {
                        12
                    } else {
                        12
                    }
                }

                // With nothing selected, the previous code is kept.
                override fun onNothingSelected(arg0: AdapterView<*>?) {}
            }
    }

    private fun bowlerSpinnerList() {
        // Clearing first keeps a repeat call from adding the entries twice.
        spinnerArray.clear()
        spinnerArray.add("Right-arm fast")
        spinnerArray.add("Right-arm fast medium")
        spinnerArray.add("Right-arm medium fast")
        spinnerArray.add("Right-arm medium")
        spinnerArray.add("Left-arm fast")
        spinnerArray.add("Left-arm fast medium")
        spinnerArray.add("Left-arm medium fast")
        spinnerArray.add("Left-arm medium")
        spinnerArray.add("Off break (right-arm)")
        spinnerArray.add("Leg break (right-arm)")
        spinnerArray.add("Slow left-arm orthodox")
        spinnerArray.add("Slow left-arm china-man")

        generateBowlerSpinner()
        // Swaps the loading placeholder for the filled spinner.
        binding.bowlingStyleLoad.visibility = View.GONE
        binding.bowlingStyle.visibility = View.VISIBLE
    }

    /**
     * Call this before the dialog is used, or addBowler and updateBowlStyle are never reached.
     */
    fun setListener(listener: OnFragmentInteractionListener1?) {
        mListener1 = listener
    }

    /**
     * All click events are handled here
     */
    fun handleClickEvents() {
        binding.submitBowlerStyle.setOnClickListener {
            // Builds the payload from the device key, player id and style code. A JSONException is
            // only printed, and whatever was put before it is still sent.
            var subAction = JSONObject()
            try {
                subAction.put("DEVICE_KEY", viewModel.deviceKey)
                subAction.put("PLAYER_ID", playerId)
                subAction.put("BOWLING_STYLE", bowlerStyle)

            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Offline, the payload goes to updateBowlStyle and the dialog closes at once. Online,
            // the dialog stays open until the observer sees a success.
            if (offline) {
                mListener1?.updateBowlStyle(playerId, bowlerStyle, subAction.toString())
                dismiss()
            } else {
                // The request passes "Player" and "update-bowlling-style" exactly as written, with
                // the JSON payload as a string.
                viewModel.getApiResponse("Player", "update-bowlling-style", subAction.toString())
            }
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
    }


    /**
     * The host implements this. addBowler is called after a successful online update, and
     * updateBowlStyle in offline mode with the style code and the JSON payload.
     */
    interface OnFragmentInteractionListener1 {
        fun addBowler(playerId: String?, playerName: String?, playerImg: String?, matchPlayerId: String?)
        fun updateBowlStyle(playerId: String?, bowlStyle: Int, subAction: String)
    }
}
