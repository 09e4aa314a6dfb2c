/*
 * Shows a dialog where the user picks predefined tournament rules and adds free-text custom rules,
 * then sends the chosen set to update the tournament. On creation it seeds RuleUpdateViewModel
 * with the tournament's current rules, observes the catalogue and custom lists, and requests the
 * rule catalogue. When the catalogue arrives, the current rules are merged into it: predefined
 * ones are marked selected with their chosen option, and custom ones are appended to the custom
 * list. Adapter callbacks forward edits to RuleUpdateViewModel, and the next button serializes the
 * selections and sends them through the activity-scoped TournamentDetailViewModel.
 */
package com.brinerio.cricdost.tournament.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.adapters.CustomRulesAdapter
import com.brinerio.cricdost.tournament.adapters.RulesAdapter
import com.brinerio.cricdost.tournament.data.RuleData
import com.brinerio.cricdost.tournament.data.TournamentInfoData
import com.brinerio.cricdost.tournament.databinding.FragmentRuleListDialogBinding
import com.brinerio.cricdost.tournament.viewmodel.RuleUpdateViewModel
import com.brinerio.cricdost.tournament.viewmodel.RuleUpdateViewModelProviderFactory
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModel
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModelProviderFactory
import com.brinerio.cricdost.utils.Utils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Listens to both adapters, so taps in either list arrive here and are forwarded to
 * RuleUpdateViewModel.
 */
class RuleListDialogFragment : DialogFragment(), RulesAdapter.OnItemInteractionListener,
    CustomRulesAdapter.OnItemClickListener {

    /**
     * Set in onCreateDialog; the binding getter throws if it is read before then.
     */
    private var _binding: FragmentRuleListDialogBinding? = null
    private val repository by lazy { AppRepository() }
    /**
     * Shared with the host activity, so the update request made here is visible there after this
     * dialog is dismissed.
     */
    private val viewModel: TournamentDetailViewModel by activityViewModels {
        TournamentDetailViewModelProviderFactory(
            requireActivity().application,
            repository
        )
    }
    /**
     * Scoped to this dialog, so unsaved rule edits live only as long as the dialog does.
     */
    private val ruleUpdateViewModel: RuleUpdateViewModel by viewModels {
        RuleUpdateViewModelProviderFactory(
            requireActivity().application,
            repository
        )
    }
    private val ruleAdapter = RulesAdapter()
    private val customRuleAdapter = CustomRulesAdapter()
    private val binding: FragmentRuleListDialogBinding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = FragmentRuleListDialogBinding.inflate(layoutInflater)
        val view = binding.root
        val dialogBuilder = AlertDialog.Builder(requireContext()).setView(view)
        setStyle(
            STYLE_NO_TITLE,
            android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth
        )

        val dialog: Dialog = dialogBuilder.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets the inflated layout draw its own background instead
        // of the dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setUpRecyclerView()

        // Runs before the observers are attached, because getCurrentRules reads currentRules with
        // !! whenever the catalogue is published.
        ruleUpdateViewModel.setCurrentRules(viewModel.tournamentInfo.value?.XSCData?.RULES)
        observeResponse()
        ruleUpdateViewModel.customRuleAdder()
        getTournamentRuleFromAPI()
        handleClickEvents()
        return dialog
    }

    private fun setUpRecyclerView() {
        ruleAdapter.setListener(this)
        binding.ruleRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.ruleRecyclerView.adapter = ruleAdapter
        customRuleAdapter.setListener(this)
        binding.ruleCustomRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.ruleCustomRecyclerView.adapter = customRuleAdapter
    }

    private fun observeResponse() {
        // Each time the catalogue is published, the tournament's current rules are merged into it.
        ruleUpdateViewModel.parentRules.observe(this) {
            getCurrentRules()
        }
        ruleUpdateViewModel.customRules.observe(this) {
            customRuleAdapter.submitList(it)
        }
    }

    // Marks the tournament's predefined rules as selected and moves its custom rules into the custom list
    private fun getCurrentRules() {
        val currentRules = ruleUpdateViewModel.currentRules.value
        var updatedRules: List<RuleData.XscData>?
        for (rule in currentRules!!) {
            // RULE_ID 6 marks a custom rule here and in addCustomRule, so such a rule goes to the
            // custom list with its ADDL_INFO text.
            if (rule.IS_CUSTOM_RULE || rule.RULE_ID == 6) {
                val ruleData = TournamentInfoData.XscData.Rules()
                ruleData.RULE_ID = 6
                ruleData.isSelected = true
                ruleData.ADDL_INFO = rule.ADDL_INFO
                ruleUpdateViewModel.customRules.value?.let {
                    // The index is size - 1, for example 0 for a one-item list, and the adapter is
                    // notified at that same position.
                    val index = it.size - 1
                    ruleUpdateViewModel.addCustomRules(index, ruleData)
                    customRuleAdapter.notifyItemInserted(index)
                }
            } else {
                updatedRules = ruleUpdateViewModel.parentRules.value?.XSCData
                // Matching items are changed in place, so the selection is carried by the
                // LiveData's own list objects.
                updatedRules!!.forEach { tempRule ->
                    if (tempRule.RULE_ID == rule.RULE_ID) {
                        tempRule.isSelected = true
                        tempRule.selectedMatchRuleOption = rule.RULE_OPTION
                        tempRule.selectedMatchRuleOptionId = rule.MATCH_RULE_OPTION_ID
                    }
                }
            }
        }
        // Submitted once after the loop, so the adapter gets every merged selection together.
        ruleAdapter.submitList(ruleUpdateViewModel.parentRules.value?.XSCData)
    }

    private fun getTournamentRuleFromAPI() {
        val bodyObject = mapOf(
            "mod" to "Tournament",
            "actionType" to "get-tournament-rule-list",
            "subAction" to ""
        )
        ruleUpdateViewModel.makeApiCall(bodyObject)
    }

    private fun handleClickEvents() {
        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.txtTournamentNxt.setOnClickListener {
            submitRuleData()
        }
    }

    private fun submitRuleData() {
        val selectedRulesJsonArray = getSelectedRules()
        // An empty array means that no predefined rule is selected and no custom entry has a
        // nonzero RULE_ID.
        if (selectedRulesJsonArray.length() == 0) {
            Utils.showToast(context, "Please select at least one rule to continue")
        } else {
            apiCallForRuleUpdate(selectedRulesJsonArray)
        }
    }

    private fun apiCallForRuleUpdate(selectedRulesJsonArray: JSONArray) {
        val jsonObject = JSONObject()
        // If a put fails, the exception is only logged and the partly filled object is still sent.
        try {
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObject.put("TOURNAMENT_ID", viewModel.tournamentId)
            jsonObject.put("RULE_ID", selectedRulesJsonArray)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val jsonData = jsonObject.toString()
        viewModel.apiType = "DetailUpdate"
        val map = mapOf(
            "mod" to "Tournament",
            "actionType" to "update-tournament-rules",
            "subAction" to jsonData
        )
        viewModel.makeApiCall(map)
        // Dismissed without waiting, because the response goes to the activity-scoped view model.
        dismiss()
    }

    private fun getSelectedRules(): JSONArray {
        val jsonArray = JSONArray()
        // Expects the catalogue to have loaded; a null list here throws NullPointerException.
        val parentRules = ruleUpdateViewModel.parentRules.value?.XSCData
        parentRules!!.forEach {
            if (it.isSelected) {
                val jsonObject = JSONObject()
                jsonObject.put("RULE_ID", it.RULE_ID)
                // Predefined rules send their chosen option id, while custom rules send their
                // ADDL_INFO text instead.
                jsonObject.put("MATCH_RULE_OPTION_ID", it.selectedMatchRuleOptionId)
                jsonArray.put(jsonObject)
            }
        }
        val customRules = ruleUpdateViewModel.customRules.value
        customRules!!.forEach {
            // Entries whose RULE_ID is 0 are skipped; custom rules created in this class carry 6.
            if (it.RULE_ID != 0) {
                val jsonObject = JSONObject()
                jsonObject.put("RULE_ID", it.RULE_ID)
                jsonObject.put("ADDL_INFO", it.ADDL_INFO)
                jsonArray.put(jsonObject)
            }
        }
        return jsonArray
    }

    override fun addCustomRule(ruleName: String) {
        // Empty names are ignored, so no blank custom rule is added.
        if (ruleName.isNotEmpty()) {
            val ruleData =
                TournamentInfoData.XscData.Rules(ruleName, RULE_ID = 6, isSelected = true)
            ruleUpdateViewModel.customRules.value?.let {
                val index = it.size - 1
                ruleUpdateViewModel.addCustomRules(index, ruleData)
                customRuleAdapter.notifyItemInserted(index)
            }
        }
    }

    override fun removeRule(position: Int) {
        // Keeps at least one entry in the custom list; when the size is 1, the tap does nothing.
        if (ruleUpdateViewModel.customRules.value?.size!! > 1) {
            ruleUpdateViewModel.removeCustomRule(position)
            customRuleAdapter.notifyItemRemoved(position)
        }
    }

    override fun setItemSelected(position: Int, isSelected: Boolean) {
        // Selection and enabled state are stored in the view model and read back later by
        // getSelectedRules.
        ruleUpdateViewModel.setItemSelected(position, isSelected)
    }

    override fun setRuleEnable(position: Int, isEnable: Boolean) {
        ruleUpdateViewModel.setRuleEnable(position, isEnable)
    }
}
