/*
 * Shows a full-height bottom sheet listing pro tournament features and their fee, and hands that
 * fee to the host activity when the user subscribes. newInstance stores two flags in the
 * arguments, and onCreate reads them back. onCreateDialog then inflates the layout, wires the
 * list, clicks and observers, and starts the request through the activity-scoped view model. The
 * view model's LiveData fills the list, the fee text and viewModel.amount. The submit click passes
 * that amount to the host's OnFragmentInteractionListener.
 */
package com.brinerio.cricdost.tournament.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.adapters.ProTournamentAdapter
import com.brinerio.cricdost.tournament.databinding.FragmentProTournamentBottomSheetBinding
import com.brinerio.cricdost.tournament.viewmodel.ProTournamentViewModel
import com.brinerio.cricdost.tournament.viewmodel.ProTournamentViewModelProviderFactory
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.match.R
import org.json.JSONObject

/**
 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them.
 */
private const val ARG_IS_FIRST_TIME = "isFirstTime"

private const val ARG_IS_PRO = "isPro"

class ProTournamentBottomSheetFragment : BottomSheetDialogFragment() {

    private var isFirstTime = false
    private var isPro = false
    private var _binding: FragmentProTournamentBottomSheetBinding? = null

    /**
     * Valid only after onCreateDialog has inflated _binding; any earlier access throws.
     */
    private val binding get() = _binding!!

    private val adapter = ProTournamentAdapter()

    private val repository by lazy { AppRepository() }
    /**
     * Scoped to the activity, so the sheet shares this instance and its amount with the host; the
     * factory is used only when no instance exists yet.
     */
    private val viewModel: ProTournamentViewModel by activityViewModels {
        ProTournamentViewModelProviderFactory(
            requireActivity().application,
            repository,
        )
    }

    interface OnFragmentInteractionListener {
        fun goForProPayment(amount: String)
    }

    /**
     * Assigned in onAttach from the host context and used by the submit click.
     */
    private lateinit var mListener: OnFragmentInteractionListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, both flags keep their default of false.
        arguments?.let {
            isFirstTime = it.getBoolean(ARG_IS_FIRST_TIME)
            isPro = it.getBoolean(ARG_IS_PRO)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back press simply dismisses the sheet.
        val dialog = object : BottomSheetDialog(requireActivity(), theme) {
            override fun onBackPressed() {
                dismiss() // close on back press
            }
        }

        // Resizing waits until the dialog is shown, when the sheet container exists in the
        // dialog's view tree.
        dialog.setOnShowListener {
            setupFullHeight(it as BottomSheetDialog)
        }

        _binding = FragmentProTournamentBottomSheetBinding.inflate(layoutInflater)

        dialog.setContentView(binding.root)
        (binding.root.parent as View).setBackgroundColor(Color.TRANSPARENT)

        initRecyclerView()
        handleClickEvents()
        // Observers are registered before callApiForProList so that states posted by the request
        // reach this sheet.
        observeResponse()

        // Skip is offered only on a first-time display.
        binding.skip.visibility = if (isFirstTime) View.VISIBLE else View.GONE

        // Already-pro users see the subscribed message instead of the subscribe section.
        if (isPro) {
            binding.subscribeLayout.visibility = View.GONE
            binding.alreadySubscribed.visibility = View.VISIBLE
        } else {
            binding.subscribeLayout.visibility = View.VISIBLE
            binding.alreadySubscribed.visibility = View.GONE
        }

        callApiForProList()

        return dialog
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    private fun callApiForProList() {
        viewModel.apply {
            // subAction is the device key wrapped as a JSON string, for example
            // {"DEVICE_KEY":"<key>"}.
            val jsonObject = JSONObject()
            jsonObject.put(
                "DEVICE_KEY",
                deviceKey,
            )
            val subAction = jsonObject.toString()
            val queryMap =
                mapOf(
                    Pair("mod", "Admin"),
                    Pair("subMod", "Tournament"),
                    Pair("actionType", "get-tournament-pro-feature-list"),
                    Pair("subAction", subAction),
                )
            // Results arrive asynchronously through proTournamentData and xscResponse, which
            // observeResponse handles.
            makeApiCall(queryMap)
        }
    }

    private fun observeResponse() {
        viewModel.proTournamentData.observe(this) {
            adapter.submitList(it.XSCData.FEATURE_LIST)
            binding.serviceAmount.text = it.XSCData.TOURNAMENT_FEE
            // Stored on the view model so the submit click pays the fee that was fetched.
            viewModel.amount = it.XSCData.TOURNAMENT_FEE
            binding.currencySymbol.text = Utils.getCurrencySymbol()
        }
        viewModel.xscResponse.observe(this) {
            // The progress bar is visible only in the Loading state; Success and Error both hide
            // it.
            when (it.peekContent()) {
                is Resource.Success -> {
                    binding.progressBar.visibility = View.GONE
                }

                is Resource.Error -> {
                    binding.progressBar.visibility = View.GONE
                }

                is Resource.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun handleClickEvents() {
        binding.submit.setOnClickListener {
            // A blank amount means no fee has arrived yet, so the tap does nothing.
            if (viewModel.amount.isNotBlank()) {
                mListener.goForProPayment(viewModel.amount)
                dismiss()
            }
        }

        binding.skip.setOnClickListener {
            dismiss()
        }

        binding.close.setOnClickListener {
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // The cast fails if the host does not implement the interface; the exception is only
            // logged.
            mListener = context as OnFragmentInteractionListener
        } catch (e: Exception) {
            e.message?.let { Log.d("myLog", it) }
        }
    }

    private fun setupFullHeight(bottomSheet: BottomSheetDialog) {
        val sheet =
            bottomSheet.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(sheet)
        val layoutParams = sheet.layoutParams
        // The sheet is set to the full display height in pixels and then expanded, so it opens
        // fully rather than at peek height.
        layoutParams.height = getWindowHeight()
        sheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        val displayMetrics = DisplayMetrics()
        (context as Activity?)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    companion object {
        @JvmStatic
        fun newInstance(
            isFirstTime: Boolean,
            isPro: Boolean,
        ) =
            ProTournamentBottomSheetFragment().apply {
                // The flags are kept in arguments so they survive fragment recreation and are read
                // back in onCreate.
                arguments =
                    Bundle().apply {
                        putBoolean(ARG_IS_FIRST_TIME, isFirstTime)
                        putBoolean(ARG_IS_PRO, isPro)
                    }
            }
    }
}
