/*
 * Shows a dialog where the user types an issue report and passes the text to a listener.
 * onCreateDialog inflates the view binding, wraps it in an AlertDialog with a transparent window
 * background and wires the cancel and submit buttons. Submitting trims the text. Blank text only
 * shows a toast. Otherwise the text goes to the ItemClickListener set through setListener and the
 * dialog closes.
 */
package com.brinerio.matchscoring.scoring

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.brinerio.matchscoring.databinding.FragmentReportIssueBinding

class ReportIssueFrag : DialogFragment() {

    /**
     * Set in onCreateDialog; submitAddlInfo and handleClickEvents force it non-null, so they only
     * work after that.
     */
    var binding: FragmentReportIssueBinding? = null

    companion object {
        fun newInstance(): ReportIssueFrag {
            val args = Bundle()
            val fragment = ReportIssueFrag()
            fragment.arguments = args
            return fragment
        }
    }

    var mListener: ItemClickListener? = null

    override fun onDetach() {
        super.onDetach()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        binding = FragmentReportIssueBinding.inflate(layoutInflater)

        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setView(binding!!.root)

        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth)

        val dialog = builder.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent window background lets the layout's own background and shape show
        // without the dialog's default frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        handleClickEvents()
        return dialog
    }

    fun setListener(listener: ItemClickListener?) {
        mListener = listener
    }

    fun submitAddlInfo() {

        // The trim drops leading and trailing spaces and control characters, so input made only of
        // whitespace counts as empty.
        val text1 = binding!!.additionalInfo.text.toString().trim { it <= ' ' }

        if (text1.isNullOrEmpty()) {
            Toast.makeText(activity, "Please Enter the Issue", Toast.LENGTH_SHORT).show()
        } else {
            // With no listener set, submitting does nothing and the dialog stays open.
            mListener?.let {
                mListener!!.description(text1)
                dismiss()
            }
        }
    }

    fun handleClickEvents() {
        binding!!.cancelScreen.setOnClickListener {
            this@ReportIssueFrag.dismiss()
        }
        binding!!.addInfo.setOnClickListener {
            submitAddlInfo()
        }
    }

    interface ItemClickListener {
        fun description(description: String)
    }
}
