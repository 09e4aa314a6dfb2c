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
import com.brinerio.cricdost.paymentgateway.databinding.FragmentPaymentFailedBottomSheetBinding
import com.brinerio.cricdost.utils.Utils

private const val ARG_PAYMENT_ID = "param1"
private const val ARG_ORDER_ID = "param2"
private const val ARG_DESCRIPTION = "description"
private const val ARG_AMOUNT = "amount"

/**
 * A bottom sheet that shows the details of a failed payment.
 * Use the [PaymentFailedBottomSheet.newInstance] factory method to
 * create an instance of this fragment.
 */
class PaymentFailedBottomSheet : BottomSheetDialogFragment() {
    private var _binding: FragmentPaymentFailedBottomSheetBinding? = null
    /**
     * Throws if read before onCreateDialog inflates the layout.
     */
    private val binding get() = _binding!!
    private var paymentId: String? = null
    private var orderId: String? = null
    private var description: String? = null
    private var amount: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field stays null and the matching views keep their layout text.
        arguments?.let {
            paymentId = it.getString(ARG_PAYMENT_ID)
            orderId = it.getString(ARG_ORDER_ID)
            description = it.getString(ARG_DESCRIPTION)
            amount = it.getString(ARG_AMOUNT)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Custom BottomSheetDialog that handles the back button press
        val dialog = object : BottomSheetDialog(requireActivity(), theme) {
            override fun onBackPressed() {
                // Call the dismiss() method here
                dismiss()
            }
        }

        // Sizing waits for show, when the design_bottom_sheet container is in place.
        dialog.setOnShowListener { di ->
            setupFullHeight(di as BottomSheetDialog)
        }

        _binding = FragmentPaymentFailedBottomSheetBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        (binding.root.parent as View).setBackgroundColor(Color.TRANSPARENT)

        binding.okbtn.setOnClickListener {
            dismiss()
        }

        // Null or blank values are skipped, leaving the layout's default text.
        if(!paymentId.isNullOrBlank()){
            binding.transactionNumber.text = paymentId
        }
        if(!orderId.isNullOrBlank()){
            binding.orderId.text = orderId
        }

        if (!amount.isNullOrBlank()){
            // For example, "250" shows as the currency symbol, a space, then "250".
            binding.amount.text = "${Utils.getCurrencySymbol()} ${amount}"
        }

        if(!description.isNullOrBlank()){
            binding.paymentDescription.text = description
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams

        // Height is the full display height; expanding skips the collapsed peek state so the whole
        // sheet opens at once.
        layoutParams.height = getWindowHeight()
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        (context as Activity?)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param paymentId Id of the failed payment.
         * @param orderId Id of the order.
         * @param description Description of the payment.
         * @param amount Amount of the payment.
         * @return A new instance of fragment PaymentFailedBottomSheet.
         */
        @JvmStatic
        fun newInstance(paymentId: String?, orderId: String?, description: String?, amount: String?) =
            PaymentFailedBottomSheet().apply {
                // Values travel in arguments so a recreated fragment reads them again in onCreate.
                arguments = Bundle().apply {
                    putString(ARG_PAYMENT_ID, paymentId)
                    putString(ARG_ORDER_ID, orderId)
                    putString(ARG_DESCRIPTION, description)
                    putString(ARG_AMOUNT, amount)
                }
            }
    }
}
