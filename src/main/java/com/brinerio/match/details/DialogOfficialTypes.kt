/*
 * Shows a non-cancelable picker of three official roles and reports the choice, as a
 * MatchConstants value, to the callback registered with setListener; then the picker closes. With
 * no callback set, tapping a row only dismisses the picker. The toolbar cancel button closes it
 * without reporting anything.
 */
package com.brinerio.match.details

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.brinerio.cricdost.utils.MatchConstants
import com.brinerio.match.R
import com.brinerio.match.databinding.DialogOfficialTypesBinding

class DialogOfficialTypes : DialogFragment() {

    private var mCallback : DialogOfficialTypes.TypeSelectionInterface? = null

    lateinit var binding: DialogOfficialTypesBinding

    private lateinit var alertDialog: AlertDialog



    /**
     * The layout is inflated before setupToolbar and handleClickEvents, which both read binding.
     * alertDialog must be assigned before the cancel listener can use it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogOfficialTypesBinding.inflate(layoutInflater)

        alertDialog = AlertDialog.Builder(requireContext()).create()
        alertDialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        setupToolbar()
        handleClickEvents()
        alertDialog.setView(binding.root)
        alertDialog.show()
        alertDialog.setCancelable(false)
        isCancelable = false
        alertDialog.window!!.setBackgroundDrawable(null)

        return alertDialog
    }

    // Official types: 1 = scorer, 2 = umpire, 3 = commentator
    private fun handleClickEvents() {
        binding.layoutScorer.setOnClickListener{
            mCallback?.selectedType(MatchConstants.OFFICIAL_SCORER)
            dismiss()
        }
        binding.layoutUmpire.setOnClickListener{
            mCallback?.selectedType(MatchConstants.OFFICIAL_UMPIRE)
            dismiss()
        }
        binding.layoutCommentator.setOnClickListener{
            mCallback?.selectedType(MatchConstants.OFFICIAL_COMMENTATOR)
            dismiss()
        }
    }

    fun setupToolbar() {
        binding.toolbar.header.text = ("Add Officials for")
        binding.toolbar.cancel.visibility = View.VISIBLE
        binding.toolbar.cancel.setOnClickListener {
            alertDialog.dismiss()
        }

    }

    interface TypeSelectionInterface {
        fun selectedType(type:Int)
    }


    /**
     * Accepts null, which turns every later selection into a plain dismiss.
     */
    fun setListener(listener:TypeSelectionInterface?){
        mCallback = listener
    }

    companion object {

        fun newInstance() =
            DialogOfficialTypes()

    }
}
