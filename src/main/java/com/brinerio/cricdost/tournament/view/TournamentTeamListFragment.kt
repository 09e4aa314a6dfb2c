/*
 * Shows a tournament's teams in a grid and handles adding, joining, removing, inviting and sharing
 * from it. Each server action builds a JSON subAction string, writes a label into
 * teamListViewModel.apiType and then calls makeApiCall. A single xscResponse observer reads that
 * label to decide what happens next, so the label must be set before each call. Adding a team
 * chains three activity results: a team search, a player search, then role selection in
 * TournamentSecondaryActivity. After that, admins add the team directly and everyone else sends a
 * join request. A join that needs a fee goes through PaymentGatewayActivity, and every join ends
 * with update-tournament-payment, whose success reloads the list.
 */
package com.brinerio.cricdost.tournament.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.brinerio.cricdost.databinding.DialogConfirmPopupBinding
import com.brinerio.cricdost.models.Team
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.paymentgateway.PayFor
import com.brinerio.cricdost.paymentgateway.PaymentConstant
import com.brinerio.cricdost.paymentgateway.PaymentFailedBottomSheet
import com.brinerio.cricdost.paymentgateway.PaymentGatewayActivity
import com.brinerio.cricdost.paymentgateway.PaymentSuccessBottomSheet
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.TournamentConstant
import com.brinerio.cricdost.tournament.adapters.TournamentTeamAdapter
import com.brinerio.cricdost.tournament.data.TeamData
import com.brinerio.cricdost.tournament.databinding.FragmentTournamentTeamListBinding
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModel
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModelProviderFactory
import com.brinerio.cricdost.tournament.viewmodel.TournamentTeamListViewModel
import com.brinerio.cricdost.tournament.viewmodel.TournamentTeamListViewModelProviderFactory
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.SharedPrefUtils
import com.brinerio.cricdost.utils.Utils
import com.brinerio.search.SearchActivity
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.BranchError
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar

/**
 * Implements the adapter's listener, so taps on tiles to open, remove or add come back here.
 * Tournament-wide data comes from the activity-scoped viewModel, and list data comes from the
 * fragment-scoped teamListViewModel.
 */
class TournamentTeamListFragment:Fragment(), TournamentTeamAdapter.OnItemInteractionListener {

    private  var _binding : FragmentTournamentTeamListBinding? =null
    /**
     * Non-null view binding, valid only between onCreateView and onDestroyView; reading it outside
     * that window throws.
     */
    private val binding get() = _binding!!
    private val repository:AppRepository by lazy {
        AppRepository()
    }
    /**
     * Shared with the host activity, so tournamentId, deviceKey and tournamentInfo come from the
     * same instance the activity's other screens use.
     */
    private val viewModel:TournamentDetailViewModel by activityViewModels {
        TournamentDetailViewModelProviderFactory(requireActivity().application,repository)
    }
    /**
     * Scoped to this fragment, so its teamData survives view recreation and onViewCreated can skip
     * the refetch.
     */
    private val teamListViewModel:TournamentTeamListViewModel by viewModels {
        TournamentTeamListViewModelProviderFactory(requireActivity().application,repository)
    }
    /**
     * Outlives each view; onDestroyView detaches it from the RecyclerView so the old view is not
     * held.
     */
    val adapter = TournamentTeamAdapter()
    /**
     * Receives the gateway's outcome. Only RESULT_OK with data is handled, so any other result
     * sends nothing to the server. The result handler reads param1 and param2 back as the
     * tournament id and team id that initiatePayment put in.
     */
    private val startForPaymentResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val resultCode = result.resultCode
            val data = result.data
            if (resultCode == Activity.RESULT_OK && data != null) {
                val paymentStatus = data.getIntExtra("paymentResult", PaymentConstant.PAYMENT_CANCELED)
                val paymentId = data.getStringExtra("payment_id")
                val paymentOrderId = data.getStringExtra("payment_order_id")
                val orderId = data.getStringExtra("order_id")
                val paymentSignature = data.getStringExtra("payment_signature")
                val payFor = data.getSerializableExtra("payFor") as PayFor
                val param1 = data.getStringExtra("param1")
                val param2 = data.getStringExtra("param2")
                val amount = data.getStringExtra("amount")

                // Reports the outcome to the server whether the payment succeeded or failed; the
                // status only decides the PAYMENT_STATUS field it sends.
                finalCallSuccess(
                    paymentStatus,
                    paymentId,
                    paymentOrderId,
                    orderId,
                    paymentSignature,
                    param1,
                    param2,
                    amount
                )

                // Any status other than PAYMENT_SUCCESS, including the PAYMENT_CANCELED default,
                // shows the failure sheet.
                if (paymentStatus==PaymentConstant.PAYMENT_SUCCESS){
                      PaymentSuccessBottomSheet.newInstance(paymentId,paymentOrderId,"Tournament Entry Fee",amount)
                          .show(parentFragmentManager,"PaymentSuccess")
                }else{
                    PaymentFailedBottomSheet.newInstance(paymentId,paymentOrderId,"Tournament Entry Fee",amount)
                        .show(parentFragmentManager,"PaymentFailed")
                }
            }
        }

    /**
     * First step of adding a team: the picked team goes on to a player search under the same
     * my_team key, so the next step can read it back. A missing team parcel falls back to an empty
     * Team.
     */
    private val startForResultTeam = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val resultCode = result.resultCode
        val data = result.data
        if (resultCode == Activity.RESULT_OK) {
            val extras = data?.extras
            if (extras != null) {
                val selectedTeam = extras.getParcelable<Team>("my_team") ?: Team()
                Log.d("Selected team", selectedTeam.toString())
              val intent = Intent(requireContext(), SearchActivity::class.java)
                intent.putExtra("type","player")
                intent.putExtra("my_team",selectedTeam)
                startForResultPlayer.launch(intent)
            }
        }
    }
    /**
     * Second step: the team with its chosen players goes to role selection. IS_GROUP_NEEDED is
     * null when tournament info has not been loaded yet.
     */
    private val startForResultPlayer = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val resultCode = result.resultCode
        val data = result.data
        if (resultCode == Activity.RESULT_OK) {
            val extras = data?.extras
            if (extras != null) {
                val selectedTeam = extras.getParcelable<Team>("my_team") ?: Team()
                Log.d("Selected team & players", selectedTeam.toString())
              val intent = Intent(requireContext(), TournamentSecondaryActivity::class.java)
                intent.putExtra("pageType", TournamentConstant.PAGE_TYPE_SELECT_TEAM_PLAYER_ROLE)
                intent.putExtra("TEAM", selectedTeam)
                intent.putExtra("IS_GROUP_NEEDED", isGroupNeeded() as Serializable?)
                intent.putExtra("TOURNAMENT_ID", viewModel.tournamentId)
                startForTeamPlayerRole.launch(intent)
            }
        }
    }

    /**
     * Last step: the team, now carrying its role ids and group, goes to the server. Admins and
     * organizers add it directly; anyone else sends a join request, which may lead on to payment.
     */
    private val startForTeamPlayerRole = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val resultCode = result.resultCode
        val data = result.data
        if (resultCode == Activity.RESULT_OK) {
            val extras = data?.extras
            if (extras != null) {
                val selectedTeam = extras.getParcelable<Team>("my_team") ?: Team()
                Log.d("Selected team", selectedTeam.toString())
                if (isAdmin()){
                    addTournamentTeamApi(selectedTeam)
                }else{
                    joinTournamentApi(selectedTeam)
                }
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
          _binding = FragmentTournamentTeamListBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is cleared before super so the RecyclerView drops its link to the
        // fragment-held adapter. _binding is set to null last because binding is still read above.
        binding.teamRecyclerView.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
          setUpAdapters()
          observeResponse()
          handleClickEvents()
         // The observers are registered before the fetch, so the loading state of the first call
         // is seen. After a rotation teamData already holds a value, and the list is reused
         // without a new request.
         if (teamListViewModel.teamData.value==null){
             getTeamListFromApi()
         }
    }

    /**
     * Fetches the teams. Its Success only hides the loading overlay, because the list itself
     * arrives through teamData.
     */
    private fun getTeamListFromApi(){
        var jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObject.put("TOURNAMENT_ID", viewModel.tournamentId)
        } catch (e: Exception) {
            Log.e("error", e.toString())
        }
        val subAction = jsonObject.toString()
        teamListViewModel.apiType = "TeamList"

        val options = mapOf<String,String>(
            "mod" to "Tournament",
            "actionType" to "get-tournamen-team-tab-list",
            "subAction" to subAction
        )
        teamListViewModel.makeApiCall(options)

    }
    /**
     * Asks the server to invite teams. Under the Invite label the observer shows the broadcast
     * animation instead of the loading overlay, then shows the server's XSCMessage in a snackbar.
     * Name and logo are null when tournament info has not loaded.
     */
    private fun inviteTeamForTournament(){

        var jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObject.put("TOURNAMENT_ID", viewModel.tournamentId)
            jsonObject.put("TOURNAMENT_NAME", (viewModel.tournamentInfo.value?.XSCData?.INFO_TAB?.NAME))
            jsonObject.put("TOURNAMENT_IMAGE_ID", (viewModel.tournamentInfo.value?.XSCData?.INFO_TAB?.TOURNAMENT_LOGO))
        } catch (e: Exception) {
            Log.e("Cancel-Tournament", "Exception: $e")
        }
        val subAction = jsonObject.toString()
        teamListViewModel.apiType = "Invite"

        val options = mapOf<String,String>(
            "mod" to "Tournament",
            "actionType" to "invite-tournament-teams",
            "subAction" to subAction
        )
        teamListViewModel.makeApiCall(options)
    }
    private fun handleClickEvents() {

        // The empty listener makes the overlay clickable, so taps made while loading land on it
        // rather than on the grid below.
        binding.loadingLayout.setOnClickListener { }
        binding.imgPublish.setOnClickListener {
               inviteTeamForTournament()
        }

        binding.share.setOnClickListener {
                  // Nothing is shared when tournamentId is null.
                  viewModel.tournamentId?.let { it1 -> shareTournamentDetail(it1) }
        }
    }

    private fun observeResponse() {
         // Rebuilds the tile list from each response: the server's teams first, then at most one
         // extra tile at the end. The extra tile appears when the user is admin, organizer or
         // allowed to join, and free slots remain. On a free tournament with eight or more joined
         // teams it becomes a go-pro tile instead of an add tile. For example, 8 of 16 joined on a
         // free tournament gives go-pro, 5 of 16 gives add, and 16 of 16 gives no tile.
         teamListViewModel.teamData.observe(viewLifecycleOwner){ data->
              adapter.setAdminAccess(data.XSCData.IS_ADMIN,data.XSCData.IS_ORGANIZER)
             // A new list, so the appended tile is not added to the response's own TEAMS list.
             var newList = data.XSCData.TEAMS.toMutableList()
             if ((data.XSCData.IS_ADMIN || data.XSCData.IS_ORGANIZER || data.XSCData.CAN_JOIN)&&(data.XSCData.NO_OF_JOINED_TEAMS<data.XSCData.NO_OF_TEAMS)){
                 // A null IS_PRO, as when info is missing, counts as not free, so the add tile is
                 // used.
                 var isFree = viewModel.tournamentInfo.value?.XSCData?.INFO_TAB?.IS_PRO == 0
                 if(isFree&&data.XSCData.NO_OF_JOINED_TEAMS>=8){
                     newList.add(TeamData.XscData.Teams(goForPro =  true))
                 }else{
                     newList.add(TeamData.XscData.Teams(isAddTeam = true))
                 }
             }
             // Publish visibility follows the flags in the activity's tournamentInfo, not the
             // admin flags of this response that the adapter uses.
             if (isAdmin()){
                 binding.imgPublish.visibility = View.VISIBLE
             }else{
                 binding.imgPublish.visibility = View.GONE
             }
             adapter.submitList(newList)
         }

         // Dispatches on the label last written to apiType, so a response is treated as belonging
         // to whichever call set the label most recently.
         teamListViewModel.xscResponse.observe(viewLifecycleOwner) {
             it.getContentIfNotHandled()?.let { response->
                   when(response){
                       is Resource.Success->{
                           // Adding, removing and the payment update all use DetailUpdate, so
                           // success of any of them reloads the list.
                           if (teamListViewModel.apiType.equals("DetailUpdate", ignoreCase = true)) {
                               getTeamListFromApi()
                           }else if (teamListViewModel.apiType.equals("Invite",true)){
                               binding.broadCastAnimation.visibility = View.GONE
                               response.data?.get("XSCMessage")?.let {
                                   Utils.showSnackBar(binding.root,it.asString)
                               }
                           } else if (teamListViewModel.apiType.equals("JoinTournament", ignoreCase = true)) {
                                 // The join response's XSCData is used as the team id. Without a
                                 // required fee, the join is confirmed at once with empty payment
                                 // fields and the computed fee. That fee is 0, or a fee greater
                                 // than zero on a tournament that is not pro.
                                 if (requireEntryFee()){
                                       initiatePayment(response.data?.get("XSCData")!!.asString)
                                 }else{
                                     finalCallSuccess(PaymentConstant.PAYMENT_SUCCESS,"","","","",viewModel.tournamentId,response.data?.get("XSCData")!!.asString,getEntryFee().toString())
                                 }
                           }else{
                              binding.loadingLayout.visibility = View.GONE
                           }
                       }
                       is Resource.Error->{
                           // Any failure clears both indicators, whichever one was showing.
                           binding.loadingLayout.visibility = View.GONE
                           binding.broadCastAnimation.visibility = View.GONE
                       }
                       is Resource.Loading->{
                           if (teamListViewModel.apiType.equals("Invite",true)){
                               binding.broadCastAnimation.visibility = View.VISIBLE
                           }else{
                               binding.loadingLayout.visibility = View.VISIBLE
                           }
                       }
                   }
             }

         }
    }
    /**
     * Sends the fee as a whole number from getEntryFee and tags the payment PRO_TOURNAMENT.
     * startForPaymentResult later reads the tournament id and team id back from param1 and param2.
     */
    private fun initiatePayment(teamId:String) {
        val intent = Intent(context, PaymentGatewayActivity::class.java)
        intent.putExtra("title", "Tournament Entry Fee")
        intent.putExtra("description", "PAY ENTRY FEE")
        intent.putExtra("amount", "${getEntryFee()}")
        intent.putExtra("payFor", PayFor.PRO_TOURNAMENT)
        intent.putExtra("param1", viewModel.tournamentId)
        intent.putExtra("param2", teamId)
        startForPaymentResult.launch(intent)
    }
    /**
     * Five columns in landscape and three in portrait; the orientation is read each time the view
     * is created.
     */
    private fun setUpAdapters() {
        if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.teamRecyclerView.layoutManager = GridLayoutManager(context, 5)
        } else {
            binding.teamRecyclerView.layoutManager = GridLayoutManager(context, 3)
        }
        adapter.setListener(this)
        binding.teamRecyclerView.adapter = adapter
    }

    /**
     * The local binding here is the dialog's own layout and shadows the fragment's binding. The
     * removal request is sent before the dialog is dismissed; closing or cancelling the dialog
     * sends nothing.
     */
    private fun confirmToRemoveTeam(position: Int) {
        val builder = AlertDialog.Builder(context)
        val binding = DialogConfirmPopupBinding.inflate(layoutInflater)
        val dialog = builder.create()
        val window = dialog.window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        binding.txtTitle.text = "REMOVE TEAM"
        binding.showDetail.setText("Are you sure to remove this team?")
        binding.txtUpdate.text = "Yes"
        binding.txtUpdate.setOnClickListener {
            removeTeamAPI(position)
            dialog.dismiss()
        }
        binding.close.setOnClickListener { dialog.dismiss() }
        dialog.setView(binding.root)
        dialog.show()
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(null)
    }
    private fun removeTeamAPI(position: Int) {
        var jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObject.put("TOURNAMENT_ID", viewModel.tournamentId)
            // position indexes the server's TEAMS list directly. This works because
            // observeResponse adds its extra tile only after the real teams, so their positions
            // match.
            jsonObject.put("TEAM_ID", teamListViewModel.teamData.value?.XSCData?.TEAMS!![position].TEAM_ID)
        } catch (e: Exception) {
             Log.e("error=", e.toString())
        }
        val subAction = jsonObject.toString()
        teamListViewModel.apiType = "DetailUpdate"

        val options = mapOf<String,String>(
            "mod" to "Tournament",
            "actionType" to "remove-tournament-team-details",
            "subAction" to subAction
        )
        teamListViewModel.makeApiCall(options)

    }

    /**
     * Admin path: the request falls under DetailUpdate, so success reloads the list with no
     * payment step.
     */
    private fun addTournamentTeamApi(team:Team) {
        var subAction = getSubAction(team)
        teamListViewModel.apiType = "DetailUpdate"

        val options = mapOf<String,String>(
            "mod" to "Tournament",
            "actionType" to "add-tournament-team-details",
            "subAction" to subAction
        )
        teamListViewModel.makeApiCall(options)

    }
    /**
     * Non-admin path: sends the same payload as an admin add but with a different action. Its
     * JoinTournament label makes the observer go on to payment or direct confirmation.
     */
    private fun joinTournamentApi(team:Team) {
        var subAction = getSubAction(team)
        teamListViewModel.apiType = "JoinTournament"

        val options = mapOf<String,String>(
            "mod" to "Tournament",
            "actionType" to "add-tournament-team-players",
            "subAction" to subAction
        )
        teamListViewModel.makeApiCall(options)

    }
    /**
     * Confirms a join with the server. Without a payment id the transaction fields get
     * placeholders: for example, a free join sends TRANSACTION_ID 00, AMOUNT 0 and an empty
     * response. With a payment id, that id is also sent as TRANSACTION_RESPONSE.
     */
    private fun finalCallSuccess(
        paymentStatus:Int,
        paymentId:String?,
        paymentOrderId:String?,
        orderId:String?,
        paymentSignature: String?,
        tournamentId:String?,
        teamId: String?,
        amount: String?
    ) {
        var jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObject.put("TOURNAMENT_ID", tournamentId)
            jsonObject.put("TEAM_ID", teamId)
            if (!paymentId.isNullOrEmpty()) {
                jsonObject.put("TRANSACTION_ID", paymentId)
                jsonObject.put("AMOUNT", amount)
                jsonObject.put("TRANSACTION_RESPONSE", paymentId)
            } else {
                jsonObject.put("TRANSACTION_ID", "00")
                jsonObject.put("AMOUNT", "0")
                jsonObject.put("TRANSACTION_RESPONSE", "")
            }

            // Only an empty string skips these keys. A null value is passed to put, which in
            // org.json removes the key rather than storing it.
            if (paymentSignature!=""){
                jsonObject.put("PAYMENT_SIGNATURE", paymentSignature)
            }

            if (paymentOrderId!=""){
                jsonObject.put("PAYMENT_ORDER_ID", paymentOrderId)
            }

            if (orderId!=""){
                jsonObject.put("ORDER_ID", orderId)
            }
            // When no fee is required the status is success whatever paymentStatus says. When a
            // fee is required, anything other than success, including a cancel, is sent as failed.
            if (requireEntryFee()){
                if (paymentStatus==PaymentConstant.PAYMENT_SUCCESS){
                    jsonObject.put("PAYMENT_STATUS", PaymentConstant.PAYMENT_SUCCESS)
                }else{
                    jsonObject.put("PAYMENT_STATUS", PaymentConstant.PAYMENT_FAILED)
                }
            }else{
                jsonObject.put("PAYMENT_STATUS", PaymentConstant.PAYMENT_SUCCESS)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val subAction = jsonObject.toString()
        teamListViewModel.apiType = "DetailUpdate"

        val options = mapOf<String,String>(
            "mod" to "Tournament",
            "actionType" to "update-tournament-payment",
            "subAction" to subAction
        )
        teamListViewModel.makeApiCall(options)
    }


    /**
     * True only for a pro tournament with a fee above zero, so a pro tournament whose fee text is
     * blank or cannot be parsed is treated as free.
     */
    private fun requireEntryFee():Boolean{
        return isPro() && getEntryFee()>0
    }
    /**
     * Parses ENTRANCE_FEE as a decimal and truncates it: 250.75 gives 250, blank or
     * whitespace-only text gives 0, and text that fails to parse is logged and gives 0.
     */
    private fun getEntryFee():Int{
        return if (viewModel.tournamentInfo.value?.XSCData?.INFO_TAB?.ENTRANCE_FEE!!.trim { it <= ' ' } != ""){
            try {
                viewModel.tournamentInfo.value?.XSCData?.INFO_TAB?.ENTRANCE_FEE?.toDouble()?.toInt()!!
            }catch (ex:Exception){
                Log.e("error",ex.toString())
                0
            }
        }else{
            0
        }
    }
    /**
     * Builds the payload shared by add and join: the team, its players as an array of numeric ids,
     * the three role ids and the group id. On a JSON error the result is an empty string, and that
     * string is still sent.
     */
    private fun getSubAction(team: Team): String {
        var subAction: String = ""
        try {
            var playerRoles = JSONObject()
            playerRoles.put("CAPTAIN", team.captainId)
            playerRoles.put("WICKET_KEEPER", team.keeperId)
            playerRoles.put("VICE_CAPTAIN", team.viceCaptainId)

            var xscObject = JSONObject()
            xscObject.put("DEVICE_KEY", viewModel.deviceKey)
            xscObject.put("TEAM_ID", team.TEAM_ID)
            xscObject.put("TEAM_NAME", team.TEAM_NAME.orEmpty())
            xscObject.put("PLAYERS", getSelectedPlayers(team.PLAYERS))
            xscObject.put("PLAYER_ROLES", playerRoles)
            xscObject.put("TOURNAMENT_ID", viewModel.tournamentId)
            xscObject.put("TOURNAMENT_GROUP_ID", team.groupId)
            subAction = xscObject.toString()

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return subAction
    }

    /**
     * Each playerId is converted to Int, so the array holds numbers rather than strings; an empty
     * list gives an empty array.
     */
    private fun getSelectedPlayers(selectedPlayerList:ArrayList<User>):JSONArray{
        val mPlayerArray = JSONArray()
        for (user in selectedPlayerList){
              mPlayerArray.put(user.playerId.toInt())
        }
        return mPlayerArray
    }

    /**
     * Either flag being true is enough; missing tournament info counts as not admin.
     */
    private fun isAdmin():Boolean{
        return viewModel.tournamentInfo.value?.XSCData?.INFO_TAB?.IS_ADMIN == true || viewModel.tournamentInfo.value?.XSCData?.INFO_TAB?.IS_ORGANIZER == true
    }
    /**
     * Only an IS_PRO of 1 counts as pro. A missing value is therefore neither pro here nor free in
     * observeResponse.
     */
    private fun isPro():Boolean{
        return viewModel.tournamentInfo.value?.XSCData?.INFO_TAB?.IS_PRO == 1
    }

    /**
     * Opens the team's player page without waiting for a result, so changes made there do not
     * refresh this list.
     */
    override fun openTeamDetail(team: TeamData.XscData.Teams) {
        val intent = Intent(context, TournamentSecondaryActivity::class.java)
        intent.putExtra("pageType", TournamentConstant.PAGE_TYPE_TOURNAMENT_TEAM_PLAYER)
        intent.putExtra("TEAM", team)
        intent.putExtra("TOURNAMENT_ID", viewModel.tournamentId)
        intent.putExtra("IS_TOURNAMENT_ADMIN", isAdmin())
        intent.putExtra("PLAYER_PER_TEAM", viewModel.tournamentInfo.value?.XSCData?.INFO_TAB?.PLAYERS_PER_TEAM)
        startActivity(intent)
    }

    override fun removeTeam(position: Int) {
        confirmToRemoveTeam(position)
    }

    /**
     * Starts the three-step add flow with a team search that gets this tournament's id; otherwise
     * a snackbar tells the user to contact the admin.
     */
    override fun addTeam() {
          if ("".isEmpty() || SharedPrefUtils.getIsAppAdmin() || isPro()){
              val intent = Intent(requireContext(), SearchActivity::class.java)
              intent.putExtra("type","team")
              intent.putExtra("tournament_id",viewModel.tournamentId)
             startForResultTeam.launch(intent)
          }else{
              Utils.showSnackBar(binding.root,"Contact tournament admin to join in this tournament")
          }
    }

    override fun goForPro() {

    }
    /**
     * True when the fixture type contains Custom in any letter case, false otherwise, and null
     * when tournament info is missing. Role selection receives this value as IS_GROUP_NEEDED.
     */
    private fun isGroupNeeded(): Boolean? {
        return viewModel.tournamentInfo.value?.XSCData?.INFO_TAB?.MATCH_FIXTURE_TYPE
            ?.contains("Custom", ignoreCase = true)
    }

    /**
     * Builds a Branch link that carries the tournament id in both its metadata and its control
     * parameters, then shares text through the system chooser. custom_random holds the current
     * time in milliseconds, so the parameters differ on each share.
     */
    private fun shareTournamentDetail(tournamentId: String){
        val buo = BranchUniversalObject()
            .setCanonicalIdentifier("app/launch")
            .setTitle("CricDost")
            .setContentDescription("CricDost Scorecard")
            .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .setContentMetadata(
                ContentMetadata()
                    .addCustomMetadata("install", "true")
                    .addCustomMetadata("TYPE", "TOURNAMENT")
                    .addCustomMetadata("tournamentID", "$tournamentId")
            )

        val analyticsTags = LinkProperties()
            .setChannel("url_share")
            .setFeature("sharing")
            .setCampaign("score share")
            .setStage("cricspace")
            .addControlParameter("\$desktop_url", "https://www.tournament-share.example/")
            .addControlParameter("TYPE", "TOURNAMENT")
            .addControlParameter("mobile", viewModel.userMobile)
            .addControlParameter("tournamentID", tournamentId)
            .addControlParameter("env_type", "release")
            .addControlParameter("custom_random", Calendar.getInstance().timeInMillis.toString())

        // The callback runs once the short link has been generated or has failed; on success the
        // link appears twice in the text.
        buo.generateShortUrl(requireContext(), analyticsTags){ url: String?, error: BranchError? ->
              run {
                  val name = viewModel.tournamentInfo.value?.XSCData?.INFO_TAB?.NAME.toString()
                  // Without a link the tournament's name alone is shared.
                  var shareText = if (error != null) "Hi, Checkout this tournament: $name" else """
                     Hi, Checkout this tournament: $name
                     $url and join it with your team, if you are interested $url
                     """.trimIndent()

                  val share = Intent(Intent.ACTION_SEND)
                  // NEW_TASK is set on the inner send intent, which the chooser wraps.
                  share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                  share.putExtra(Intent.EXTRA_TEXT, shareText)
                  share.putExtra(Intent.EXTRA_SUBJECT, "CricDost Tournament")
                  share.type = "text/plain"

                  startActivity(Intent.createChooser(share, "Share via"))

              }
        }
    }
}
