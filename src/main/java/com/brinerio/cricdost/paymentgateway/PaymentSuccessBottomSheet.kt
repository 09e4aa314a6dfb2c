/*
 * Shows a payment-success summary as a bottom sheet stretched to the full display height.
 * newInstance packs the payment id, order id, description and amount into the fragment arguments,
 * and onCreate reads them back into fields. onCreateDialog then inflates the binding, fills each
 * text view whose value is non-blank, and makes both the OK button and back press dismiss the
 * sheet. Once the dialog is shown, setupFullHeight resizes the sheet container and expands it.
 */
package com.brinerio.cricdost.paymentgateway

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brinerio.cricdost.paymentgateway.databinding.FragmentPaymentSuccessBottomSheetBinding
import com.brinerio.cricdost.utils.Utils

/**
 * These keys are shared by newInstance and onCreate, so a value stored under one key is read back
 * only under that same key.
 */
private const val ARG_PAYMENT_ID = "param1"
private const val ARG_ORDER_ID = "param2"
private const val ARG_DESCRIPTION = "description"
private const val ARG_AMOUNT = "amount"

/**
 * A simple [Fragment] subclass.
 * Use the [PaymentSuccessBottomSheet.newInstance] factory method to
 * create an instance of this fragment.
 */
class PaymentSuccessBottomSheet : BottomSheetDialogFragment() {

    /**
     * These fields are filled from the arguments in onCreate, before onCreateDialog reads them,
     * and each stays null when its argument is absent.
     */
    private var paymentId: String? = null
    private var orderId: String? = null
    private var description: String? = null
    private var amount: String? = null

    /**
     * Assigned in onCreateDialog; reading binding before that throws a NullPointerException.
     */
    private var _binding: FragmentPaymentSuccessBottomSheetBinding? = null
    private val binding: FragmentPaymentSuccessBottomSheetBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragment arguments survive recreation, so reading them here also restores the fields
        // after a configuration change.
        arguments?.let {
            paymentId=it.getString(ARG_PAYMENT_ID)
            orderId=it.getString(ARG_ORDER_ID)
            description=it.getString(ARG_DESCRIPTION)
            amount=it.getString(ARG_AMOUNT)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Overriding back press makes it dismiss the sheet directly.
        val dialog = object : BottomSheetDialog(requireActivity(), theme) {
            override fun onBackPressed() {
                dismiss()
            }
        }
        // The Material sheet container is only laid out once the dialog is shown, so the height
        // change waits for the show callback.
        dialog.setOnShowListener { dialogInterface ->
            setupFullHeight(dialogInterface as BottomSheetDialog)
        }
        // Inflated here rather than in onCreateView because the dialog is built by hand and given
        // this view as its content.
        _binding= FragmentPaymentSuccessBottomSheetBinding.inflate(layoutInflater)
        val view = binding.root
        dialog.setContentView(view)
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        binding.okbtn.setOnClickListener {
            dismiss()
        }
        // A null or blank value leaves whatever text the layout already holds.
        if(!paymentId.isNullOrBlank())
            binding.transactionNumber.text= paymentId
        if(!orderId.isNullOrBlank())
            binding.orderId.text= orderId
        if(!amount.isNullOrBlank())
            // The amount is prefixed with the currency symbol and one space, so "250" shows as the
            // symbol followed by " 250".
            binding.amount.text="${Utils.currencySymbol} $amount"
        if(!description.isNullOrBlank())
            binding.paymentDescription.text= description


        return dialog
    }

    /**
     * Sets the sheet to the display height and sets the behavior to expanded, so the sheet is
     * fully expanded when shown.
     */
    private fun setupFullHeight(dialog: BottomSheetDialog) {
        // design_bottom_sheet is the Material library's container id; if the lookup returns null,
        // this cast throws.
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
        val layoutParams = bottomSheet.layoutParams

        val windowHeight = getWindowHeight()
        layoutParams.height = windowHeight
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        val displayMetrics = DisplayMetrics()
        (context as Activity?)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // With a null context the metrics stay unfilled and this returns 0; a non-null context
        // that is not an Activity makes the cast above throw.
        return displayMetrics.heightPixels
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param paymentId Payment id shown as the transaction number.
         * @param orderId Order id.
         * @param description Payment description.
         * @param amount Paid amount.
         * @return A new instance of fragment PaymentSuccessBottomSheet.
         */
        @JvmStatic
        fun newInstance(paymentId: String?, orderId: String?, description: String?, amount: String?) =
            PaymentSuccessBottomSheet().apply {
                // Each value is stored under its key even when null, and onCreate then reads it
                // back as null.
                arguments = Bundle().apply {
                    putString(ARG_PAYMENT_ID, paymentId)
                    putString(ARG_ORDER_ID, orderId)
                    putString(ARG_DESCRIPTION, description)
                    putString(ARG_AMOUNT, amount)
                }
            }
    }
}
