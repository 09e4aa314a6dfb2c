/*
 * A dialog that warns the scorer of low battery and lets them hand scoring over. newInstance
 * stores the level in the arguments, onCreate reads it back, onCreateDialog inflates the layout
 * and fills in the message, and handleClickEvents connects the buttons. The listener must be set
 * through setOnListener before the change-scorer button is tapped. onResume sizes the window to 85
 * percent of the display width, centered.
 */
package com.brinerio.matchscoring.scoring

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.brinerio.matchscoring.databinding.FragmentShowBatteryLevelBinding

class ShowBatteryLevelDialog : DialogFragment() {

    private var batteryLevels: String? = ""
    private var mListener: InterfaceInvitePlayers? = null
    var binding: FragmentShowBatteryLevelBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing argument falls back to "", which still builds the message, with an empty
            // level.
            batteryLevels = it.getString(ARG_BATTERY_LEVEL, "")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = FragmentShowBatteryLevelBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(binding!!.root)
        val dialog: Dialog = builder.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
        if (batteryLevels != null) {
            // For example, a level of "15" reads "Low battery (15 %). Please change the
            // scorer...".
            binding!!.batteryLevel.text = "Low battery ($batteryLevels %). Please change the scorer for uninterrupted live match for the viewers."
        }
        handleClickEvents()
        return dialog
    }

    /**
     * Call before show; onDetach drops the listener.
     */
    fun setOnListener(interfaceInvitePlayers: InterfaceInvitePlayers) {
        this.mListener = interfaceInvitePlayers
    }

    /**
     * The skip and back buttons both just dismiss; only change scorer calls the listener.
     */
    fun handleClickEvents() {
        //ok button
        binding!!.skip.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
            }
        })

        //back button
        binding!!.backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
            }
        })

        //change scorer button
        binding!!.changeScorer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Throws if no listener was set. The listener runs before dismiss, so the dialog
                // is still attached when it starts the scorer search.
                mListener!!.changeScorer()
                dismiss()
            }
        })

    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so a detached dialog does not keep holding the caller.
        mListener = null
    }

    /**
     * ScoringFragment supplies an object implementing both; its changeScorer opens the scorer
     * search.
     */
    open interface InterfaceInvitePlayers {
        fun changeScorer()

        fun onOkClicked()
    }

    companion object {
        private const val ARG_BATTERY_LEVEL = "battery_level"
        private const val ARG_PLAYER_DETAILS = "player_name"

        fun newInstance(batteryLevel: String): ShowBatteryLevelDialog {
            val fragment = ShowBatteryLevelDialog()
            val args = Bundle()
            args.putString(ARG_BATTERY_LEVEL, batteryLevel)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        val window: Window? = dialog!!.window
        window?.let {
            val size = Point()

            val display = window.windowManager.defaultDisplay
            display.getSize(size)

            // For example, a 1080 px wide display gives a 918 px wide dialog, with the height
            // following the content.
            window.setLayout(
                (size.x * 0.85).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            window.setGravity(Gravity.CENTER)
        }
    }
}
