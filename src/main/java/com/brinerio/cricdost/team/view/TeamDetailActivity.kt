/*
 * Shows one team's profile screen and sends the user's actions on that team to the server.
 * onCreate takes the team id from the intent and reads the device key and user id from
 * preferences, then asks the view model for the team profile; the teamData observer draws the
 * header from each TeamData it receives. Each action (join or cancel request, follow, rate, exit,
 * change admin) builds a JSON subAction that starts with the device key and wraps it in a
 * mod/actionType/subAction map. It sets viewModel.apiType before it calls makeApiCall. The
 * xscResponse observer shows or hides the loader and reloads the profile after other actions, and
 * the change-admin dialog shares one binding with the player-picker result callback and setSkill.
 */
package com.brinerio.cricdost.team.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.team.OnTeamInteraction
import com.brinerio.cricdost.team.R
import com.brinerio.cricdost.team.TeamSecondaryActivity
import com.brinerio.cricdost.team.TeamUtilConstant
import com.brinerio.cricdost.team.data.MatchData
import com.brinerio.cricdost.team.data.PlayerData
import com.brinerio.cricdost.team.data.TeamData
import com.brinerio.cricdost.team.databinding.ActivityTeamDetailActiityBinding
import com.brinerio.cricdost.team.databinding.ChangeAdminDialogLayoutBinding
import com.brinerio.cricdost.team.viewmodel.TeamDetailViewModel
import com.brinerio.cricdost.team.viewmodel.TeamDetailViewModelProviderFactory
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Hosts the team screen and is the OnTeamInteraction callback for the fragments in the container,
 * which call matchView and playerView to swap between the match list and stats.
 */
class TeamDetailActivity : AppCompatActivity(), OnTeamInteraction {


    /**
     * Set in onCreate before anything reads it; the non-null getter below throws if it is read
     * earlier.
     */
    private var _binding: ActivityTeamDetailActiityBinding? = null
    private val binding get() = _binding!!

    /**
     * Replaced by a new binding each time changeAdminPopUp runs. The getter throws until the first
     * dialog opens, so setSkill and the picker result callback may only run after that.
     */
    private var _changeAdminDialogLayoutBinding: ChangeAdminDialogLayoutBinding? = null
    private val changeAdminDialogLayoutBinding get() = _changeAdminDialogLayoutBinding!!


    /**
     * Built lazily, so the repository is only created when the view model factory first needs it.
     */
    private val repository: AppRepository by lazy { AppRepository() }
    private val viewModel: TeamDetailViewModel by viewModels { TeamDetailViewModelProviderFactory(
        application, repository
    ) }
    /**
     * Filled by the coroutine in onCreate and stays null until then. isTeamCreator compares it
     * with the team's createdBy.
     */
    var userId: String? = null

    /**
     * Empty means no new admin has been picked yet. The dialog's update button will not submit
     * while it is empty.
     */
    private var newAdminUserId: String = ""


    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires. Only RESULT_OK is handled. The picker is launched with
     * camSelectMultiPlayer false, so the first entry of PLAYER_LIST is taken as the one chosen
     * player and written into the current dialog binding.
     */
    private val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result: ActivityResult ->
        if(result.resultCode == Activity.RESULT_OK){
            val intent = result.data
            val selectedPlayers = intent?.getSerializableExtra("PLAYER_LIST") as MutableList<PlayerData>
            val selectedPlayer = selectedPlayers[0]
            changeAdminDialogLayoutBinding.playerName.text = selectedPlayer.name
            setSkill(selectedPlayer.skill)
            changeAdminDialogLayoutBinding.mobileNo.text = selectedPlayer.mobileNo
            Utils.loadImage(changeAdminDialogLayoutBinding.playerImg, selectedPlayer.imageUrl)
            // This id is kept after the dialog closes. A later opening of the dialog clears it and
            // starts with no player selected.
            newAdminUserId = selectedPlayer.userId

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityTeamDetailActiityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent.hasExtra("TEAM_ID")) {
            // Without the extra, teamId keeps whatever value the view model already holds.
            viewModel.teamId = intent.getIntExtra("TEAM_ID",0)
        }

        // The view model outlives configuration changes, so the key is read once per view model.
        // userId is read on every creation, and the team request waits for both.
        lifecycleScope.launch {
            if(viewModel.deviceKey.isEmpty()){
                viewModel.deviceKey = PrefUtils.getDeviceKey("")
            }
            // Falls back to "0" when no user id is stored.
            userId = PrefUtils.getUserId("0")
            getTeamDetailFromAPI()
        }

        // LiveData sends its current value to a new observer once the activity is active, so after
        // a configuration change the retained teamData is drawn again before the reload finishes.
        setObservers()

        // Stats is the default tab, and the replace runs on every onCreate, so a recreated
        // activity goes back to stats.
        switchFragments(TeamStatsFragment.newInstance(viewModel.teamId), "stats")
        handleClickEvents()




    }

    /**
     * All these listeners read viewModel.teamData when they are tapped, not when they are set up,
     * so they act on the latest loaded team.
     */
    private fun handleClickEvents() {
        binding.imgSendRequest.setOnClickListener {
            // Stays null until the first profile load, so taps before then do nothing. When it is
            // true the dialog offers to cancel the pending request rather than send a new one.
            val isRequestSent = viewModel.teamData.value?.isRequestReceived
            if(isRequestSent  != null){
                dialogJoinRequest(isRequestSent)
            }
        }
        binding.txtFollowReq.setOnClickListener{
            teamFollow()
        }
        binding.imgMenu.setOnClickListener {
            openMenu(it)
        }
        // Each star first previews the tapped rating and then asks for confirmation. For example,
        // tapping star 3 on a team rated 4.5 lights only stars 1 to 3 until the dialog is
        // confirmed or closed.
        binding.imgStar1.setOnClickListener {
            setTeamRating(1.0)
            ratingDialog(1f)
        }
        binding.imgStar2.setOnClickListener {
            setTeamRating(2.0)
            ratingDialog(2f)
        }
        binding.imgStar3.setOnClickListener {
            setTeamRating(3.0)
            ratingDialog(3f)
        }
        binding.imgStar4.setOnClickListener {
            setTeamRating(4.0)
            ratingDialog(4f)
        }
        binding.imgStar5.setOnClickListener {
            setTeamRating(5.0)
            ratingDialog(5f)
        }

        binding.imgBack.setOnClickListener {
            finish()
        }

        // Sends the team id as a String here, while the edit screen in openMenu gets it as an Int.
        binding.imgTeamNotification.setOnClickListener{
            val intent = Intent(this, TeamSecondaryActivity::class.java)
            intent.putExtra("pageType", TeamUtilConstant.PAGE_TYPE_TEAM_REQUEST)
            intent.putExtra("TEAM_ID" , viewModel.teamId.toString())
            startActivity(intent)
        }

    }

    /**
     * teamId goes into the JSON as a number. Tagging the call as "TeamData" stops the success
     * branch from reloading again after this load.
     */
    private fun getTeamDetailFromAPI() {
        val subAction = JSONObject().apply {
            put("DEVICE_KEY", viewModel.deviceKey)
            put("TEAM_ID", viewModel.teamId)
        }

        val apiContext = mapOf(
            "mod" to "Team",
            "actionType" to "dashborad-team-profile",
            "subAction" to subAction.toString()
        )

        // Must be set before makeApiCall, because the response observer reads apiType when the
        // result arrives to decide whether to reload.
        viewModel.apiType = "TeamData"
        viewModel.makeApiCall(apiContext)
    }

    private fun setObservers() {
        viewModel.teamData.observe(this) {
            setData(it)
        }

        viewModel.xscResponse.observe(this){
            // Each response is read through contentIfNotHandled. A null there falls into the empty
            // else branch and changes nothing.
            when(it.contentIfNotHandled){
                is Resource.Success -> {
                    binding.loader.loadingLayout.visibility = View.GONE
                    // Any other completed action changes the team, so its details are reloaded
                    if(viewModel.apiType != "TeamData"){
                        getTeamDetailFromAPI()
                    }
                }
                is Resource.Loading -> {
                    binding.loader.loadingLayout.visibility = View.VISIBLE
                }
                is Resource.Error -> {
                    binding.loader.loadingLayout.visibility = View.GONE
                }
                else -> {}
            }
        }
    }

    /**
     * Draws the header from one TeamData. It runs on every teamData emission, including the reload
     * after each successful action.
     */
    private fun setData(teamData: TeamData) {
        binding.txtTitle.text = teamData.teamName
        binding.txtTeamName.text = teamData.teamName
        binding.txtLocation.text = teamData.address
        binding.txtAvgRating.text = teamData.ratings.toString()
        // Shows the count as given, with no singular form: a count of 1 reads "1 Followers".
        binding.txtCountFollowers.text = "${teamData.followers} Followers"
        setTeamRating(teamData.ratings)
        if(teamData.canFollow){
            binding.txtFollowReq.visibility = View.VISIBLE
            binding.txtCountFollowers.visibility = View.GONE
        }else{
            binding.txtFollowReq.visibility = View.GONE
            binding.txtCountFollowers.visibility = View.VISIBLE
        }
        // Must run after the canFollow branch above, because for a joined admin it overrides the
        // follow and follower-count visibility set there.
        handleUserType(teamData)
        binding.loader.loadingLayout.visibility = View.GONE
        Utils.loadImage(binding.imgTeamLogo, teamData.imageUrl, R.drawable.ic_def_team)
    }

    /**
     * Star n lights when the rating is above n − 1, so fractions round up. For example, 3.2 lights
     * stars 1 to 4, 0.0 lights none and 5.0 lights all five.
     */
    private fun setTeamRating(myRating : Double) {
        ratingSelection(binding.imgStar1, myRating>0.0)
        ratingSelection(binding.imgStar2, myRating>1.0)
        ratingSelection(binding.imgStar3, myRating>2.0)
        ratingSelection(binding.imgStar4, myRating>3.0)
        ratingSelection(binding.imgStar5, myRating>4.0)
    }

    /**
     * Three cases. A joined admin gets the pending-request badge and no rating or request
     * controls. A joined non-admin can rate but has no request button. Anyone not joined can rate
     * and sees "Request" or "Requested" depending on isRequestReceived.
     */
    private fun handleUserType(teamData: TeamData) {
        if(teamData.isAdmin && teamData.isJoined){
            binding.txtCountNotification.text = teamData.playerRequestCount.toString()
            binding.imgTeamNotification.visibility = View.VISIBLE
            binding.txtFollowReq.visibility = View.GONE
            binding.txtCountFollowers.visibility = View.VISIBLE
            binding.layoutRateTeam.visibility = View.GONE
            binding.imgSendRequest.visibility = View.GONE
        }else{
            binding.imgTeamNotification.visibility = View.GONE
            binding.layoutRateTeam.visibility = View.VISIBLE
            if(teamData.isJoined){
                binding.imgSendRequest.visibility = View.GONE
            }else{
                binding.imgSendRequest.visibility = View.VISIBLE
                if(teamData.isRequestReceived){
                    binding.imgSendRequest.text = "Requested"
                }else{
                    binding.imgSendRequest.text = "Request"
                }
            }
        }
    }

    /**
     * Only the tint changes; both colours are applied to the same star drawable.
     */
    private fun ratingSelection(img: ImageView, selected: Boolean) {
        if(selected)
            ImageViewCompat.setImageTintList(img, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_star)))
        else
            ImageViewCompat.setImageTintList(img, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_unstar)))
    }

    /**
     * replace removes whatever fragment is in the container, so only one tab's fragment is ever
     * attached.
     */
    private fun switchFragments(fragment: Fragment, mTag: String) {
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment, mTag)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit()
    }

    /**
     * The match list needs the team id and admin flag from loaded data, so a tap before the first
     * load is ignored.
     */
    override fun matchView() {
        viewModel.teamData.value?.let {
            switchFragments(TeamMatchListFragment.newInstance(it.teamId, it.isAdmin), "matches")
        }

    }

    /**
     * Uses viewModel.teamId directly, which is known from the intent before any data loads.
     */
    override fun playerView() {
        switchFragments(TeamStatsFragment.newInstance(viewModel.teamId), "stats")
    }

    override fun createMatch() {

    }

    override fun goForToss(mMatch: MatchData) {

    }

    override fun openMatch(mMatch: MatchData) {

    }

    /**
     * Uses the same confirm layout as the exit and rating dialogs. Which request call the confirm
     * button makes depends on isAlreadyRequested, captured when the dialog is built.
     */
    private fun dialogJoinRequest(isAlreadyRequested: Boolean) {
        val linearlayout: View = layoutInflater.inflate(R.layout.dialog_team_confirm_popup, null)
        val dialog = AlertDialog.Builder(this)
        dialog.setView(linearlayout)
        val popUp = dialog.create()
        val title = linearlayout.findViewById<TextView>(R.id.txt_title)
        val showDetail = linearlayout.findViewById<TextView>(R.id.show_detail)
        val update = linearlayout.findViewById<TextView>(R.id.txtUpdate)

        val close = linearlayout.findViewById<ImageView>(R.id.close)
        if (isAlreadyRequested) {
            title.text = "CANCEL REQUEST"
            showDetail.text = "Are you sure?"
        } else {
            title.text = "JOIN TEAM REQUEST"
            showDetail.text = "Are you sure?"

        }
        // Same background steps as the other two dialogs in this activity: made transparent before
        // show, then cleared once the dialog is showing.
        popUp.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        update.setOnClickListener {
            if (isAlreadyRequested) {
                cancelRequest()
            } else {
                requestTeam()
            }
            // Dismissed only after the call has been started, so the loader shown by the Loading
            // response appears over the screen.
            popUp.dismiss()
        }
        close.setOnClickListener { popUp.dismiss() }
        popUp.show()
        popUp.window!!.setBackgroundDrawable(null)
    }

    /**
     * Opened only from the menu's exit item, which openMenu shows just to joined members who did
     * not create the team.
     */
    private fun exitTeamDialog() {
        val linearlayout: View = layoutInflater.inflate(R.layout.dialog_team_confirm_popup, null)
        val dialog = AlertDialog.Builder(this)
        dialog.setView(linearlayout)
        val popUp = dialog.create()
        val title = linearlayout.findViewById<TextView>(R.id.txt_title)
        val showDetail = linearlayout.findViewById<TextView>(R.id.show_detail)
        val update = linearlayout.findViewById<TextView>(R.id.txtUpdate)

        val close = linearlayout.findViewById<ImageView>(R.id.close)
        title.text = "EXIT TEAM"
        showDetail.text = "Are you sure?"
        popUp.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        update.setOnClickListener {
            exitTeam()
            popUp.dismiss()
        }
        close.setOnClickListener { popUp.dismiss() }
        popUp.show()
        popUp.window!!.setBackgroundDrawable(null)
    }

    /**
     * The star value arrives as a Float and is sent unchanged as RATING.
     */
    private fun ratingDialog(rating: Float) {
        val linearlayout: View = layoutInflater.inflate(R.layout.dialog_team_confirm_popup, null)
        val dialog = AlertDialog.Builder(this)
        dialog.setView(linearlayout)
        val popUp = dialog.create()
        val title = linearlayout.findViewById<TextView>(R.id.txt_title)
        val showDetail = linearlayout.findViewById<TextView>(R.id.show_detail)
        val update = linearlayout.findViewById<TextView>(R.id.txtUpdate)

        val close = linearlayout.findViewById<ImageView>(R.id.close)
        title.text = "RATING"
        showDetail.text = "Are you sure?"
        popUp.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        update.setOnClickListener {
            // After confirming, the preview stars stay until the reload that follows a successful
            // response redraws them from the stored rating.
            teamRating(rating)
            popUp.dismiss()
        }
        close.setOnClickListener {
            // Undoes the star preview from the click. Before team data has loaded, no stars show.
            setTeamRating(viewModel.teamData.value?.ratings ?: 0.0)
            popUp.dismiss()
        }
        popUp.show()
        popUp.window!!.setBackgroundDrawable(null)
    }

    /**
     * Identifies the request by the loaded team's teamPlayerId, not the team id. org.json drops
     * the key when the value is null, which happens if no team data has loaded.
     */
    private fun cancelRequest() {

        val subAction = JSONObject().apply {
            put("DEVICE_KEY", viewModel.deviceKey)
            put("TEAM_PLAYER_ID", viewModel.teamData.value?.teamPlayerId)
        }

        val apiContext = mapOf(
            "mod" to "Team",
            "actionType" to "cancel-request",
            "subAction" to subAction.toString()
        )

        viewModel.apiType = "CancelRequest"
        viewModel.makeApiCall(apiContext)
    }

    /**
     * Sends the join request for the current team. Like the other actions, a successful response
     * leads to a reload that redraws the request button.
     */
    private fun requestTeam() {

        val subAction = JSONObject().apply {
            put("DEVICE_KEY", viewModel.deviceKey)
            put("TEAM_ID", viewModel.teamId)
            put("REQUEST_TYPE", "Received")
        }

        val apiContext = mapOf(
            "mod" to "Team",
            "actionType" to "send-request",
            "subAction" to subAction.toString()
        )

        viewModel.apiType = "CancelRequest"
        viewModel.makeApiCall(apiContext)

    }

    /**
     * Leaves the team. The reload after success redraws the header with the new joined state.
     */
    private fun exitTeam() {

        val subAction = JSONObject().apply {
            put("DEVICE_KEY", viewModel.deviceKey)
            put("TEAM_ID", viewModel.teamId)
        }

        val apiContext = mapOf(
            "mod" to "Team",
            "actionType" to "exit-team",
            "subAction" to subAction.toString()
        )

        viewModel.apiType = "ExitTeam"
        viewModel.makeApiCall(apiContext)
    }

    /**
     * IS_FOLLOW is "1" when canFollow is true and "0" otherwise, including when no data has
     * loaded. This matches the menu, whose title reads "Unfollow Team" in both of those other
     * cases.
     */
    private fun teamFollow() {

        val followStatus = if(viewModel.teamData.value != null && viewModel.teamData.value!!.canFollow){
            "1"
        }else{
            "0"
        }

        val subAction = JSONObject().apply {
            put("DEVICE_KEY", viewModel.deviceKey)
            put("REFERENCE_ID", viewModel.teamId)
            put("TYPE", "TEAM")
            put("IS_FOLLOW", followStatus)
        }

        val apiContext = mapOf(
            "mod" to "Connections",
            "actionType" to "update-following",
            "subAction" to subAction.toString()
        )

        viewModel.apiType = "TeamFollow"
        viewModel.makeApiCall(apiContext)
    }

    /**
     * REFERENCE_ID and TYPE name the team the same way the follow call does.
     */
    private fun teamRating(rating: Float) {

        val subAction = JSONObject().apply {
            put("DEVICE_KEY", viewModel.deviceKey)
            put("REFERENCE_ID", viewModel.teamId)
            put("TYPE", "TEAM")
            put("RATING", rating)
        }

        val apiContext = mapOf(
            "mod" to "Connections",
            "actionType" to "update-rating",
            "subAction" to subAction.toString()
        )

        viewModel.apiType = "TeamFollow"
        viewModel.makeApiCall(apiContext)

    }

    /**
     * The userId parameter hides the activity's property of the same name, so the id sent is the
     * chosen new admin's, not the current user's.
     */
    private fun changeTeamCreator(userId: String) {

        val subAction = JSONObject()

        try {

            subAction.apply {
                put("DEVICE_KEY", viewModel.deviceKey)
                put("TEAM_ID", viewModel.teamId)
                put("NEW_ADMIN_ID", userId)
            }

        } catch (exception: JSONException) {
            exception.printStackTrace()
        }

        val apiContext = mapOf(
            "mod" to "Team",
            "actionType" to "change-team-creator",
            "subAction" to subAction.toString()
        )

        viewModel.apiType = "ChangeTeamCreator"
        // Set on the view model before the call, along with apiType.
        viewModel.refreshTeamList = true
        viewModel.makeApiCall(apiContext)

    }

    /**
     * The menu is built again on every tap, so item visibility follows the latest teamData and
     * userId. The creator sees edit and change admin; anyone else sees the follow toggle and, if
     * joined, exit.
     */
    private fun openMenu(view: View) {

        val popupMenu = PopupMenu(this, view)

        val inflater = popupMenu.menuInflater
        inflater.inflate(R.menu.menu_team_detail, popupMenu.menu)
        popupMenu.menu.findItem(R.id.menu_edit_team).isVisible = isTeamCreator()
        popupMenu.menu.findItem(R.id.menu_change_admin).isVisible = isTeamCreator()
        popupMenu.menu.findItem(R.id.menu_follow_unfollow).isVisible =  !isTeamCreator()
        popupMenu.menu.findItem(R.id.menu_follow_unfollow).title = if(viewModel.teamData.value != null){
            if(viewModel.teamData.value!!.canFollow){
                "Follow Team"
            }else{
                "Unfollow Team"
            }
        }else{
            "Unfollow Team"
        }
        // Exit is hidden for the creator. For anyone else it shows only when team data has loaded
        // and isJoined is true.
        popupMenu.menu.findItem(R.id.menu_exit).isVisible = if(isTeamCreator()) false else viewModel.teamData.value != null && viewModel.teamData.value!!.isJoined

        popupMenu.setOnMenuItemClickListener {
            when(it.itemId){
                R.id.menu_edit_team -> {
                    // The edit screen gets the team id as an Int extra.
                    val intent = Intent(this, CreateTeamActivity::class.java)
                    intent.putExtra("TEAM_ID", viewModel.teamId)
                    startActivity(intent)
                }
                R.id.menu_change_admin -> changeAdminPopUp()
                R.id.menu_follow_unfollow -> teamFollow()
                R.id.menu_exit -> exitTeamDialog()
            }
            false
        }

        popupMenu.show()

    }

    /**
     * Starts each time with a new binding and no chosen admin, so a pick made in an earlier dialog
     * cannot carry over. The fields first show the current user's own name, mobile and skill.
     */
    private fun changeAdminPopUp() {
        val adBuilder = AlertDialog.Builder(this)
        _changeAdminDialogLayoutBinding = ChangeAdminDialogLayoutBinding.inflate(layoutInflater)
        newAdminUserId = ""


        val dialog = adBuilder.create()
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)

        // The preference reads suspend, so these fields may fill in after the dialog is already on
        // screen.
        lifecycleScope.launch {
            changeAdminDialogLayoutBinding.playerName.text = PrefUtils.getName("")
            changeAdminDialogLayoutBinding.mobileNo.text = PrefUtils.getUserMobile("")
            setSkill(PrefUtils.getUserSkill(""))
        }


        changeAdminDialogLayoutBinding.cancel.setOnClickListener {
            dialog.dismiss()
        }

        // The picker's result comes back through startForResult, which writes into the binding of
        // the dialog that is open now.
        changeAdminDialogLayoutBinding.selectPlayer.setOnClickListener {
            val intent = Intent(this, TeamSecondaryActivity::class.java)
            intent.putExtra("pageType", TeamUtilConstant.PAGE_TYPE_SELECT_PLAYERS)
            intent.putExtra("TEAM_ID" , viewModel.teamId.toString())
            intent.putExtra("camSelectMultiPlayer" , false)
            startForResult.launch(intent)
        }

        changeAdminDialogLayoutBinding.update.setOnClickListener {
            if(newAdminUserId.isEmpty()){
                Toast.makeText(this, "Select new admin", Toast.LENGTH_SHORT).show()
            }else{
                changeTeamCreator(newAdminUserId)
                dialog.dismiss()
            }
        }



        // The view is attached to the already created dialog before show, so the listeners set
        // above are live when it appears.
        dialog.setView(changeAdminDialogLayoutBinding.root)
        dialog.show()
        dialog.window!!.setBackgroundDrawable(null)
    }

    /**
     * The match is exact and case-sensitive. Any other value, including an empty string from the
     * preference fallback, gets the combined bat-and-ball icon, and the raw text is still shown as
     * the skill label.
     */
    private fun setSkill(skill:String) {


        when (skill) {
            "Batsman" -> {
                changeAdminDialogLayoutBinding.playerTypeImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_bat
                    ))
            }
            "Bowler" -> {
                changeAdminDialogLayoutBinding.playerTypeImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_ball
                    ))
            }
            "Keeper" -> {
                changeAdminDialogLayoutBinding.playerTypeImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_keeper
                    ))
            }

            else -> {
                changeAdminDialogLayoutBinding.playerTypeImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_bat_ball
                    ))
            }
        }

        changeAdminDialogLayoutBinding.playerSkillType.text = skill


    }

    /**
     * Before team data loads the left side is null, so this is false once userId has been read as
     * a non-null value.
     */
    private fun isTeamCreator() = viewModel.teamData.value?.createdBy == userId

}
