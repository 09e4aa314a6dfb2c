/*
 * Shows one match's info tab: teams, match code, date, venue, scorer, support number and the
 * officials list. A match admin can also change the scorer, add or remove officials, manage
 * streamers and open the reschedule, boycott or abandon dialogs. MatchCommonVM's matchDetails
 * LiveData drives updateUI, while the scorer and official edits made here go as a params map
 * through UpdateMatchViewModel.makeApiCall. A successful xscResponse makes MatchCommonVM refetch,
 * which repaints the screen. People are picked in SearchActivity through two result launchers, and
 * admin rights plus match completion decide which views and menu items show.
 */
package com.brinerio.match.details

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinerio.cricdost.databinding.DialogConfirmationBinding
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.MatchConstants
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.match.R
import com.brinerio.match.create.viewmodel.VMProviderFactoryCreateMatch
import com.brinerio.match.data.MatchDetails
import com.brinerio.match.databinding.FragmentViewInfoBinding
import com.brinerio.match.details.adapter.OfficialsAdapter
import com.brinerio.match.details.viewmodel.InfoViewModel
import com.brinerio.match.details.viewmodel.MatchCommonVM
import com.brinerio.match.details.viewmodel.UpdateMatchViewModel
import com.brinerio.match.details.viewmodel.VMProviderFactoryViewMatch
import com.brinerio.matchscoring.scoring.DialogAbandonMatch
import com.brinerio.matchscoring.scoring.DialogBoycottMatch
import com.brinerio.search.SearchActivity
import com.brinerio.streaming.manage.ui.ManageLiveStreamActivity
import org.json.JSONArray
import org.json.JSONObject

class InfoFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: FragmentViewInfoBinding
    /**
     * Created on first use, so the fragment hands this one AppRepository instance to whichever
     * factory builds a view model first.
     */
    private val repository by lazy { AppRepository() }
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity; here it supplies
     * the user's id, name and image, the support number and the device key.
     */
    private val viewModel: InfoViewModel by activityViewModels {
        VMProviderFactoryViewMatch(requireActivity().application, repository)
    }
    /**
     * Fragment-scoped; its xscResponse carries the result of every scorer and official edit sent
     * from this screen.
     */
    private val updateViewModel: UpdateMatchViewModel by viewModels {
        VMProviderFactoryCreateMatch(requireActivity().application, repository)
    }
    /**
     * Activity-scoped with the default factory; holds matchDetails and selectedTab and does the
     * refetch after edits.
     */
    private val matchCommonVM: MatchCommonVM by activityViewModels()
    /**
     * Stays 0 until onCreate reads the "match_id" argument; Bundle.getInt also returns 0 when the
     * key is absent.
     */
    var matchId: Int = 0

    /**
     * Created in initRecycler; the null-safe calls in updateUI skip work if it is not set yet.
     */
    private var officialsAdapter: OfficialsAdapter? = null

    /**
     * Registered as a property initializer so it exists before the fragment reaches STARTED, which
     * the Activity Result API requires. A cancelled result, a missing bundle or an empty list
     * changes nothing; only the first selected user becomes scorer.
     */
    private val startForResultScorer = registerForActivityResult(
        StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent: Intent? = result.data
            val bundle = intent?.extras
            if (bundle != null) {
                val userList = bundle.getParcelableArrayList<User>("selected_player") ?: arrayListOf()
                if (userList.size > 0)
                    changeMatchScorer(userList[0].userId)
            }
        }
    }

    /**
     * The official type is read from the returned extras under "official"; a missing or unknown
     * value sends no request. For example, three users with "umpire" give a JSONArray of three ids
     * sent with type UMPIRE.
     */
    private val startForResultOfficial = registerForActivityResult(
        StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent: Intent? = result.data
            val bundle = intent?.extras
            if (bundle != null) {
                val userList = bundle.getParcelableArrayList<User>("selected_player") ?: arrayListOf()
                if (userList.size > 0){
                    // Ids keep the order of the returned list.
                    val ids = JSONArray()
                    for (user in userList){
                        ids.put(user.userId)
                    }
                    if(bundle.getString("official") == "scorer") {
                        addMatchOfficials(ids, "SCORER")
                    }
                    else if(bundle.getString("official") == "umpire") {
                        addMatchOfficials(ids, "UMPIRE")
                    }
                    else if(bundle.getString("official") == "commentator") {
                        addMatchOfficials(ids, "COMMENTATOR")
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true)
        arguments?.let {
            matchId = it.getInt("match_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before the three setup calls, since each one touches its views.
        binding = FragmentViewInfoBinding.inflate(inflater,container,false)
        initRecycler()
        observeResponse()
        handleClicks()

        // The reschedule, boycott and abandon dialogs are shown on childFragmentManager; when any
        // of them sets a "match_status" result, match details are fetched again. The listener is
        // bound to the view lifecycle.
        childFragmentManager.setFragmentResultListener("match_status",viewLifecycleOwner){ _,_ ->
            matchCommonVM.fetchMatchDetails()
        }
        return binding.root
    }

    private fun initRecycler() {
        // A row's remove action passes the official's id, and removeOfficial asks for confirmation
        // before sending anything.
        officialsAdapter = OfficialsAdapter {
            removeOfficial(it)
        }
        val appRecyclerView = binding.recyclerOfficials
        appRecyclerView.layoutManager = LinearLayoutManager(appRecyclerView.context)
        appRecyclerView.adapter = officialsAdapter
        appRecyclerView.itemAnimator = DefaultItemAnimator()
    }

    private fun handleClicks() {
        binding.layoutTeamA.setOnClickListener {
            // Switches the shared tab back to INFO before navigating; the second argument picks
            // the squad, 0 for team A and 1 for team B.
            if(matchCommonVM.selectedTab.value!= "INFO"){
                matchCommonVM.switchTab("INFO")
            }
            val directions = ViewMatchFragmentDirections.viewSquadTab(matchId,0)
            findNavController().navigate(directions)
        }
        binding.layoutTeamB.setOnClickListener {
            if(matchCommonVM.selectedTab.value!= "INFO"){
                matchCommonVM.switchTab("INFO")
            }
            val directions = ViewMatchFragmentDirections.viewSquadTab(matchId,1)
            findNavController().navigate(directions)
        }
        binding.btnAddOfficials.setOnClickListener {
            // All three official types launch the same SearchActivity search and differ only in
            // the "official" extra; any other type value does nothing.
            val dialog = DialogOfficialTypes()
            dialog.setListener(object : DialogOfficialTypes.TypeSelectionInterface{
                override fun selectedType(type: Int) {
                    if(type == MatchConstants.OFFICIAL_SCORER){
                        val intent = Intent(requireContext(), SearchActivity::class.java)
                        intent.putExtra("type","player")
                        intent.putExtra("official", "scorer")
                        startForResultOfficial.launch(intent)
                    }
                    else if(type == MatchConstants.OFFICIAL_UMPIRE){
                        val intent = Intent(requireContext(), SearchActivity::class.java)
                        intent.putExtra("type","player")
                        intent.putExtra("official", "umpire")
                        startForResultOfficial.launch(intent)
                    }
                    else if(type == MatchConstants.OFFICIAL_COMMENTATOR){
                        val intent = Intent(requireContext(), SearchActivity::class.java)
                        intent.putExtra("type","player")
                        intent.putExtra("official", "commentator")
                        startForResultOfficial.launch(intent)
                    }
                }
            })
            dialog.show(childFragmentManager, "officials")
        }
        // The dialer gets whatever the label shows, which is the layout's own text when no support
        // number is set.
        binding.txtSupportWhatsapp.setOnClickListener {
            openDialApp(binding.txtSupportWhatsapp.text.toString())
        }
        binding.txtSupportCall.setOnClickListener {
            openDialApp(binding.txtSupportCall.text.toString())
        }
        binding.txtSelectScorer.setOnClickListener {
            promptChangeScorer()
        }
        binding.txtSelectCameraman.setOnClickListener {
            manageStreamers()
        }
    }

    private fun observeResponse() {
        // Null emissions are ignored, so the last drawn details stay on screen.
        matchCommonVM.matchDetails.observe(viewLifecycleOwner){ response ->
            response?.let { updateUI(it) }
        }

        updateViewModel.xscResponse.observe(viewLifecycleOwner, {
            // Only content not yet handled is acted on; errors and loading leave the screen
            // unchanged.
            it.getContentIfNotHandled()?.let { response ->
                when (response) {
                    is Resource.Success -> {
                        response.data?.let {
                            // The refetch makes updateUI show the edit that just succeeded.
                            matchCommonVM.fetchMatchDetails()
                            Utils.showToast(requireContext(), "Match Info Updated")
                        }
                    }
                    is Resource.Error -> {
                    }
                    is Resource.Loading -> {

                    }
                }
            }
        })
    }

    private fun updateUI(matchDetails: MatchDetails) {
        val matchInfo = matchDetails.INFO
        // Hidden first so that a rebind after admin rights are lost or the match completes hides
        // these views again.
        binding.layoutVcode.visibility = GONE
        binding.layoutStreaming.visibility = GONE
        binding.txtSelectScorer.visibility = GONE
        if(matchInfo.getIsAdmin() && !matchInfo.isMatchCompleted){
            binding.layoutVcode.visibility = VISIBLE
            binding.layoutStreaming.visibility = VISIBLE
            binding.txtSelectScorer.visibility = VISIBLE
        }
        // Both team labels start with the match code and are replaced below only when the matching
        // squad exists.
        binding.txtTeamA.text = matchInfo.MATCH_CODE
        binding.txtTeamB.text = matchInfo.MATCH_CODE
        binding.txtId.text = matchInfo.MATCH_CODE
        binding.txtVcode.text = matchInfo.VCODE
        binding.txtDate.text = matchInfo.date
        binding.txtTime.text = matchInfo.time
        binding.txtTitle.text = matchInfo.TITLE
        binding.txtCity.text = matchInfo.CITY
        binding.txtGround.text = matchInfo.GROUND_NAME

        // With a single squad only team A is renamed, and team B keeps the match code.
        val teamList = matchDetails.SQUADS
        if(teamList.size > 0) {
            binding.txtTeamA.text = teamList[0].TEAM_NAME?:""
            Utils.loadImage(binding.imgTeamA, teamList[0].IMAGE_URL, R.drawable.ic_def_team)
        }

        if(teamList.size > 1) {
            binding.txtTeamB.text = teamList[1].TEAM_NAME?:""
            Utils.loadImage(binding.imgTeamB, teamList[1].IMAGE_URL, R.drawable.ic_def_team)
        }

        if(matchInfo.getIsAdmin()){
            binding.btnAddOfficials.visibility = VISIBLE
        }
        else{
            binding.btnAddOfficials.visibility = GONE
        }

        officialsAdapter?.setIsAdmin(matchInfo.getIsAdmin())

        // An admin with no officials gets a row for themselves with id 0 and type ADMIN. The row
        // is inserted into the list held by matchDetails, so later redraws of the same value find
        // it non-empty. parseInt throws if userId is not numeric.
        if(matchInfo.getIsAdmin() && matchDetails.OFFICIALS.isEmpty()){
            matchDetails.OFFICIALS.add(0, MatchDetails.MatchOfficial(0, Integer.parseInt(viewModel.userId), viewModel.userName,
                    "ADMIN" , "", "", viewModel.userImg))
        }
        officialsAdapter?.submitList(matchDetails.OFFICIALS)

        // An empty support number keeps the layout's default text.
        if(viewModel.supportNumber != "") {
            binding.txtSupportWhatsapp.text = viewModel.supportNumber
            binding.txtSupportCall.text = viewModel.supportNumber
        }
        val scorer = matchInfo.SCORER
        binding.txtScorerName.text = scorer.FULL_NAME
        binding.txtScorerMobile.text = scorer.MOBILE_NUMBER

        Utils.loadImage(binding.imgScorer, scorer.IMAGE_URL, R.drawable.default_profile_pic)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_info_match, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Recomputed each time the menu is prepared: the five admin actions show only for an admin
        // of a match that is not completed, and report is always hidden.
        val isVisible = matchCommonVM.isMatchAdmin() && !matchCommonVM.isMatchCompleted()
        menu.findItem(R.id.menu_reschedule).isVisible = isVisible
        menu.findItem(R.id.menu_cameraman).isVisible = isVisible
        menu.findItem(R.id.menu_scorer).isVisible = isVisible
        menu.findItem(R.id.menu_boycott).isVisible = isVisible
        menu.findItem(R.id.menu_abandon).isVisible = isVisible
        menu.findItem(R.id.menu_report).isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.menu_reschedule->{
                // Each dialog goes on childFragmentManager, so a "match_status" result it sets
                // reaches the listener from onCreateView.
                val dialogReschedule = DialogRescheduleMatch.newInstance(matchId)
                dialogReschedule.show(childFragmentManager,"Reschedule Match")
                return true
            }
            R.id.menu_cameraman->{
                manageStreamers()
                return true
            }
            R.id.menu_scorer->{
                promptChangeScorer()
                return true
            }
            R.id.menu_boycott->{
                val dialogBoycott = DialogBoycottMatch.newInstance(matchId, 0)
                // Back press and outside taps cannot close these dialogs.
                dialogBoycott.isCancelable = false
                dialogBoycott.show(childFragmentManager,"Boycott")
                return true
            }
            R.id.menu_abandon->{
                val dialogAbandon = DialogAbandonMatch.newInstance(matchId, 0)
                dialogAbandon.isCancelable = false
                dialogAbandon.show(childFragmentManager, "Abandon")
                return true
            }
            R.id.menu_report->{
                return true
            }
        }
        // Unhandled items are passed to super, but false is returned whatever super decides.
        super.onOptionsItemSelected(item)
        return false
    }

    private fun promptChangeScorer(){
        val intent = Intent(requireContext(), SearchActivity::class.java)
        intent.putExtra("type","player")
        // Single select; the scorer launcher still uses only the first returned user.
        intent.putExtra("isMultiSelect", false)
        startForResultScorer.launch(intent)
    }

    /**
     * The payload is a JSON string nested inside the params map under "subAction". An exception
     * from put is swallowed, so a partly filled object would still be sent.
     */
    private fun changeMatchScorer(scorerId: String){
        val data = JSONObject()
        try {
            data.put("DEVICE_KEY", updateViewModel.deviceKey)
            data.put("MATCH_ID", matchId)
            data.put("SCORER", scorerId)
        }catch (e: Exception){}
        val params = mapOf(
            "mod" to "MatchScore",
            "actionType" to "change-scorer",
            "subAction" to data.toString()
        )
        updateViewModel.makeApiCall(params)
    }

    /**
     * Unlike the scorer and remove requests, put calls here are not wrapped in try.
     */
    private fun addMatchOfficials(userIds: JSONArray, officialType: String){
        val data = JSONObject()
        data.put("DEVICE_KEY", viewModel.deviceKey)
        data.put("MATCH_ID", matchId)
        data.put("OFFICIAL_TYPE", officialType)
        data.put("USER_IDS", userIds)
        val params = mapOf(
            "mod" to "Match",
            "actionType" to "add-match-officials",
            "subAction" to data.toString()
        )
        updateViewModel.makeApiCall(params)
    }

    /**
     * Nothing is sent unless the user confirms; the single id is still wrapped in an array under
     * OFFICIAL_IDS.
     */
    private fun removeOfficial(officialId: Int){
        dialogConfirm {
            val officials = JSONArray().let {
                it.put(officialId)
            }
            val data = JSONObject().apply {
                try {
                    put("DEVICE_KEY", viewModel.deviceKey)
                    put("MATCH_ID", matchId)
                    put("OFFICIAL_IDS", officials)
                }catch (e: Exception){}
            }
            val params = mapOf(
                "mod" to "Match",
                "actionType" to "remove-match-officials",
                "subAction" to data.toString()
            )
            updateViewModel.makeApiCall(params)
        }
    }

    /**
     * On confirm the callback runs before the dialog is dismissed; No and the toolbar cancel only
     * dismiss it.
     */
    private fun dialogConfirm(isConfirmed: ()->Unit){
        val dialogBinding = DialogConfirmationBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).create()
        dialog.window.run {
            this!!.setBackgroundDrawableResource(R.color.transparent)
        }

        dialogBinding.toolbar.header.text = getString(R.string.confirmation)
        dialogBinding.toolbar.cancel.visibility = VISIBLE
        dialogBinding.message.text = getString(R.string.confirm_remove)
        dialogBinding.positiveButton.text = getString(R.string.yes)
        dialogBinding.negativeButton.text = getString(R.string.no)

        dialogBinding.positiveButton.visibility = VISIBLE
        dialogBinding.negativeButton.visibility = VISIBLE

        dialogBinding.positiveButton.setOnClickListener {
            isConfirmed()
            dialog.dismiss()
        }

        dialogBinding.negativeButton.setOnClickListener { dialog.dismiss() }
        dialogBinding.toolbar.cancel.setOnClickListener { dialog.dismiss() }

        dialog.setView(dialogBinding.root)
        dialog.show()
        // Applied after show: back and outside taps cannot dismiss it, so only the three buttons
        // close it.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(null)
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed.
     */
    private fun openDialApp(number: String){
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$number")
        startActivity(intent)
    }

    private fun manageStreamers(){
        // Needs match details to be loaded with at least two squads. Otherwise nothing is
        // opened. The two squads are copied into the shared INFO object before it is sent to the
        // stream screen.
        val matchInfo = matchCommonVM.matchDetails.value?.INFO
        val squads = matchCommonVM.matchDetails.value?.SQUADS
        if (matchInfo == null || squads == null || squads.size < 2) return
        matchInfo.TEAM_A = squads[0]
        matchInfo.TEAM_B = squads[1]
        val intent = Intent(context, ManageLiveStreamActivity::class.java)
        intent.putExtra("match_id", matchId)
        // putExtra accepts this object only as Parcelable or Serializable. TEAM_A and TEAM_B were
        // set on the same INFO instance held in matchDetails, so other readers of that value see
        // them as well.
        intent.putExtra("match_info", matchInfo)
        startActivity(intent)
    }

    companion object {
        /**
         * The id goes into the arguments bundle, which onCreate reads back, so it is kept when the
         * fragment is recreated.
         */
        @JvmStatic
        fun newInstance(matchId: Int) =
            InfoFragment().apply {
                arguments = Bundle().apply {
                    putInt("match_id", matchId)
                }
            }
    }
}
