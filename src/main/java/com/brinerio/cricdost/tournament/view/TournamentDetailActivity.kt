/*
 * Shows one tournament's details screen. The tournament id comes from the launching intent, the
 * device key and mobile come from preferences, and then the view model is asked for the details.
 * Each emission of tournamentInfo rebuilds the header, the image-edit buttons, the pro badges and
 * the tabbed pager. Admins and organizers can replace the banner or logo, cancel the tournament or
 * pay for pro. Each of these becomes a "mod/actionType/subAction" request sent through the view
 * model. The apiType set before each request lets the xscResponse observer tell which write
 * succeeded.
 */
package com.brinerio.cricdost.tournament.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.brinerio.cricdost.AboutUsFragment
import com.brinerio.cricdost.cdgallary.ui.CDGalleryActivity
import com.brinerio.cricdost.databinding.DialogConfirmPopupBinding
import com.brinerio.cricdost.imagepicker.ImagePickActivity
import com.brinerio.cricdost.imagepicker.ImagePickerConst
import com.brinerio.cricdost.paymentgateway.PayFor
import com.brinerio.cricdost.paymentgateway.PaymentConstant
import com.brinerio.cricdost.paymentgateway.PaymentFailedBottomSheet
import com.brinerio.cricdost.paymentgateway.PaymentGatewayActivity
import com.brinerio.cricdost.paymentgateway.PaymentSuccessBottomSheet
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.R
import com.brinerio.cricdost.tournament.data.TournamentInfoData
import com.brinerio.cricdost.tournament.databinding.ActivityTournamentDetailBinding
import com.brinerio.cricdost.tournament.databinding.ImagePickerDialogLayoutBinding
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModel
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModelProviderFactory
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.SharedPrefUtils
import com.brinerio.cricdost.utils.Utils
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.BranchError
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import java.util.Calendar
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Implements the bottom sheet's listener so that ProTournamentBottomSheetFragment can call
 * goForProPayment back on this activity.
 */
class TournamentDetailActivity : AppCompatActivity(), ProTournamentBottomSheetFragment.OnFragmentInteractionListener {

    private var _binding: ActivityTournamentDetailBinding? = null
    /**
     * Throws if read before onCreate sets _binding, so every click handler and observer here
     * depends on onCreate having run first.
     */
    private val binding get() = _binding!!

    /**
     * Created lazily on first access, which happens when the view model factory below is first
     * built.
     */
    private val repository: AppRepository by lazy { AppRepository() }
    /**
     * The factory is used only when no view model exists yet for this activity; after recreation
     * the same instance and its fields (tournamentId, deviceKey, apiType) come back.
     */
    private val viewModel: TournamentDetailViewModel by viewModels {
        TournamentDetailViewModelProviderFactory(application, repository)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityTournamentDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without this extra, tournamentId keeps whatever the view model already holds, and later
        // updates and shares use that value.
        if (intent != null && intent.hasExtra("TOURNAMENT_ID")) {
            viewModel.tournamentId = intent.getStringExtra("TOURNAMENT_ID")
        }
        // The ViewModel outlives recreation, so preferences are only read when no key is held yet.
        // The details are asked for once the key is read, so that they come as this user sees them.
        lifecycleScope.launch {
            if (viewModel.deviceKey.isEmpty()) {
                viewModel.deviceKey = PrefUtils.getDeviceKey("")
                viewModel.userMobile = PrefUtils.getUserMobile("")
            }
            viewModel.getTournamentDetail()
        }
        // LiveData passes values to these observers only while the activity is started, and it
        // passes a value it already holds on registration, so a response that arrives early is not
        // lost.
        observeResponse()
        handleClickEvents()
    }

    private fun handleClickEvents() {
        // Both image buttons share one dialog; the string passed in picks banner or logo handling
        // inside it.
        binding.selectBanner.setOnClickListener {
            popupImageSelect("Banner")
        }
        binding.selectLogo.setOnClickListener {
            popupImageSelect("Logo")
        }
        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.contextMenu.setOnClickListener {
            openMenu(it)
        }

        // Both pro icons open the same sheet; openProBottomSheet does nothing for users who are
        // not admins or organizers.
        binding.imgPro.setOnClickListener {
            openProBottomSheet()
        }
        binding.proActive.setOnClickListener {
            openProBottomSheet()
        }
    }

    private fun observeResponse() {
        // Each emission rebuilds the whole screen from the new value, including a fresh pager
        // adapter and a fresh set of tab fragments.
        viewModel.tournamentInfo.observe(this, Observer {
            binding.apply {
                if (it.XSCData.IS_CANCELLED) {
                    Utils.showToast(this@TournamentDetailActivity, "Tournament is cancelled")
                    // finish() only schedules the close, so the rest of this block still runs for
                    // this emission.
                    finish()
                }
                txtTournName.text = it.XSCData.INFO_TAB.NAME
                txtTournCode.text = "ID : " + it.XSCData.INFO_TAB.TOURNAMENT_CODE
                Utils.loadImage(
                    bannerImage,
                    it.XSCData.INFO_TAB.TOURNAMENT_BANNER,
                    R.drawable.img_tourn_default_cover
                )
                Utils.loadImage(
                    tournamentLogo,
                    it.XSCData.INFO_TAB.TOURNAMENT_LOGO,
                    R.drawable.img_tourn_default_dp
                )
                // Only admins and organizers get the banner and logo edit buttons; for everyone
                // else they are hidden rather than disabled.
                if (!it.XSCData.INFO_TAB.IS_ADMIN && !it.XSCData.INFO_TAB.IS_ORGANIZER) {
                    selectBanner.visibility = View.GONE
                    selectLogo.visibility = View.GONE
                } else {
                    selectBanner.visibility = View.VISIBLE
                    selectLogo.visibility = View.VISIBLE
                }

                // CHECK FOR PRO TOURNAMENT
                if (it.XSCData.INFO_TAB.IS_PRO == 0 && isTournamentAdmin()) {
                    binding.proActive.setImageResource(R.drawable.icon_tourn_pro_inactive)
                    binding.imgPro.setImageResource(R.drawable.pro_tourn)
                    binding.proActive.visibility = View.VISIBLE
                    binding.imgPro.visibility = View.VISIBLE

                } else if (it.XSCData.INFO_TAB.IS_PRO == 1) {
                    binding.proActive.setImageResource(R.drawable.icon_tourn_pro_active)
                    binding.imgPro.setImageResource(R.drawable.icon_tourn_pro_active)
                    binding.proActive.visibility = View.VISIBLE
                    binding.imgPro.visibility = View.VISIBLE
                } else {
                    binding.proActive.visibility = View.GONE
                    binding.imgPro.visibility = View.GONE
                }
                // setViewPager reads tournamentInfo.value again, which at this point is the value
                // just delivered to this observer.
                setViewPager()
            }
        })


        viewModel.xscResponse.observe(this, Observer {
            // A null from getContentIfNotHandled ends the callback with nothing done, so only
            // responses handed out here drive the screen.
            val showResponse = it.getContentIfNotHandled() ?: return@Observer
            when (showResponse) {
                is Resource.Loading -> {}
                is Resource.Success -> {
                    // apiType says which write this success belongs to. Only CancelTournament
                    // closes the screen; a DetailUpdate success (image or payment) only makes the
                    // pager visible.
                    if (viewModel.apiType.equals("CancelTournament", ignoreCase = true)) {
                        Utils.showToast(this, "Tournament is cancelled successfully")
                        finish()
                    }
                    // Uses the nullable binding instead of the throwing getter.
                    _binding?.viewPager?.visibility = View.VISIBLE
                }
                is Resource.Error -> {}
            }
        })
    }

    /**
     * Tabs are added in a fixed order: INFO, TEAMS, MATCHES, then fixture tabs by type, then the
     * optional leaderboard, AWARDS every time, and the optional sponsors and about pages. For
     * example, a League tournament with only the points-table flag on gets six tabs: INFO, TEAMS,
     * MATCHES, FIXTURE, POINTS TABLE, AWARDS.
     */
    private fun setViewPager() {
        val adapter = ViewPagerFragmentAdapter(this)
        adapter.addFragment(TournamentInfoFragment(), "INFO")
        adapter.addFragment(TournamentTeamListFragment(), "TEAMS")
        adapter.addFragment(TournamentMatchListFragment(), "MATCHES")

        val matchFixtureType = viewModel.tournamentInfo.value?.XSCData?.INFO_TAB?.MATCH_FIXTURE_TYPE

        // Kotlin's nullable equals returns false for a null type, so a missing MATCH_FIXTURE_TYPE
        // fails all three tests and adds no fixture tab.
        if (matchFixtureType.equals("KnockOut", ignoreCase = true)) {
            adapter.addFragment(KnockOutFixtureFragment(), "FIXTURE")
        } else if (viewModel.tournamentInfo.value?.XSCData?.INFO_TAB?.MATCH_FIXTURE_TYPE.equals("League", ignoreCase = true)) {
            adapter.addFragment(LeagueFixtureFragment(), "FIXTURE")
            // The points table appears only for League or Custom fixtures, and only when the
            // preference allows it.
            if (SharedPrefUtils.canShowPointsTable()) {
                adapter.addFragment(PointsTableFragment(), "POINTS TABLE")
            }
        } else if (viewModel.tournamentInfo.value?.XSCData?.INFO_TAB?.MATCH_FIXTURE_TYPE?.contains("Custom",true) == true) {
            adapter.addFragment(CustomFixtureFragment(), "FIXTURE")
            if (SharedPrefUtils.canShowPointsTable()) {
                adapter.addFragment(PointsTableFragment(), "POINTS TABLE")
            }
        }

        if (SharedPrefUtils.canShowTournamentLeaderBoard()) {
            adapter.addFragment(TournamentLeaderBoardFragment(), "LEADERBOARD")
        }
        adapter.addFragment(AwardsWinnerFragment(), "AWARDS")
        if (SharedPrefUtils.canShowTournamentSponsor()) {
            adapter.addFragment(TournamentSponsorFragment(), "SPONSORS")
        }
        if (SharedPrefUtils.canShowTournamentAboutPage()) {
            adapter.addFragment(AboutUsFragment(), "ABOUT US")
        }

        // A new adapter replaces the old one on each call, so the tabs always match the latest
        // tournament info.
        binding.viewPager.adapter = adapter
        // The title for each tab is read by position from the title list, and this lines up
        // because addFragment appends a fragment and its title together.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = adapter.mFragmentTitleList[position]
        }.attach()
    }

    /**
     * Only "Banner" (any case) takes the banner title and launchers; any other value is handled as
     * the logo.
     */
    private fun popupImageSelect(selectionType: String) {
        val builder = AlertDialog.Builder(this@TournamentDetailActivity)
        val dialogLayoutBinding = ImagePickerDialogLayoutBinding.inflate(layoutInflater)
        if (selectionType.equals("Banner", ignoreCase = true)) {
            dialogLayoutBinding.txtTitle.text = resources.getString(R.string.select_banner)
        } else {
            dialogLayoutBinding.txtTitle.text = resources.getString(R.string.select_tournament_logo)
        }

        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)

        // The picker path returns a local image Uri, which is uploaded as a multipart file. The
        // gallery path below returns a server-side image ID, which is sent in the JSON with no
        // upload.
        dialogLayoutBinding.takePhoto.setOnClickListener {
            val intent = Intent(this, ImagePickActivity::class.java)
            if (selectionType.equals("Banner", ignoreCase = true)) {
                // The banner is picked with the rectangular crop and the logo with the square crop.
                intent.putExtra("CROP_TYPE", ImagePickerConst.cropTypeRect)
                startForBannerResult.launch(intent)
            } else {
                intent.putExtra("CROP_TYPE", ImagePickerConst.cropTypeSquare)
                startForLogoResult.launch(intent)
            }
            dialog.dismiss()
        }

        dialogLayoutBinding.cdGallery.setOnClickListener{
            val cdGalleryIntent = Intent(DataStoreUtil.context, CDGalleryActivity::class.java)
            if (selectionType.equals("Banner", ignoreCase = true)) {
                cdGalleryIntent.putExtra("IMAGE_TYPE", "TournamentBanner")
                startForBannerGalleryResult.launch(cdGalleryIntent)
            }else{
                cdGalleryIntent.putExtra("IMAGE_TYPE", "TournamentLogo")
                startForLogoGalleryResult.launch(cdGalleryIntent)
            }
            dialog.dismiss()
        }

        dialogLayoutBinding.close.setOnClickListener{
            dialog.dismiss()
        }

        dialog.setView(dialogLayoutBinding.root)
        dialog.show()
        dialog.window!!.setBackgroundDrawable(null)
    }

    /**
     * These launchers are registered as property initializers during construction, before the
     * activity reaches STARTED, which is when registerForActivityResult has to be called.
     */
    private val startForBannerResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val resultCode= result.resultCode
            val data = result.data
            if (resultCode == Activity.RESULT_OK) {
                val pictures = data?.getParcelableArrayListExtra<Uri>("PICTURES") as ArrayList<Uri>
                // Only the first returned picture is used, even if the picker sends back more than
                // one.
                if (pictures.size > 0) {
                    // A banner taken through the picker is uploaded under the part name BANNER,
                    // and the subAction carries no image ID.
                    updateTournamentImage("update-tournament-banner", "BANNER", pictures[0], "") // Post XSC
                }
            }
        }

    private val startForBannerGalleryResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        val resultCode= result.resultCode
        val data = result.data
        if (resultCode == Activity.RESULT_OK) {
            // A missing ID leaves the banner unchanged and sends nothing.
            val id = data?.getStringExtra("ID")
            id?.let {
                // For gallery picks the part name becomes a JSON key holding the chosen ID, and no
                // file is attached.
                updateTournamentImage("update-tournament-banner", "GALLERY_TOURNAMENT_BANNER", null, id)
            } // Post XSC
        }
    }

    private val startForLogoResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        val resultCode= result.resultCode
        val data = result.data
        if (resultCode == Activity.RESULT_OK) {
            val pictures = data?.getParcelableArrayListExtra<Uri>("PICTURES") as ArrayList<Uri>
            if (pictures.size > 0) {
                updateTournamentImage("update-tournament-logo", "IMAGE", pictures[0], "") // Post XSC
            }
        }
    }

    private val startForLogoGalleryResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        val resultCode= result.resultCode
        val data = result.data
        if (resultCode == Activity.RESULT_OK) {
            val id = data?.getStringExtra("ID")
            id?.let{
                updateTournamentImage("update-tournament-logo", "GALLERY_TOURNAMENT_IMAGE", null, id)
            }// Post XSC
        }
    }

    /**
     * Builds the subAction JSON and then chooses how to send it. With a Uri, the image goes as a
     * file part named partName. With an ID such as "abc" for the logo, the subAction becomes
     * {"DEVICE_KEY":…,"TOURNAMENT_ID":…,"GALLERY_TOURNAMENT_IMAGE":"abc"} and is sent as a plain
     * form.
     */
    private fun updateTournamentImage(actionType: String, partName: String, imageUri: Uri?, imageId: String) {
        val jsonObject = JSONObject()
        // If JSONObject.put throws, the exception is only logged, and the request still goes out
        // with whatever keys were already added.
        try {
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObject.put("TOURNAMENT_ID", viewModel.tournamentId)
            if (imageId.isNotEmpty()) {
                jsonObject.put(partName, imageId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val subAction = jsonObject.toString()
        // Set before the call so that the success observer does not take this write for a
        // cancellation.
        viewModel.apiType = "DetailUpdate"
        if (imageUri != null) {
            val list = ArrayList<MultipartBody.Part>()
            val keyValue = HashMap<String, RequestBody>()
            keyValue["mod"] = Utils.createPartFromString("Tournament")
            keyValue["actionType"] = Utils.createPartFromString(actionType)
            keyValue["subAction"] = Utils.createPartFromString(subAction)
            // The same partName that would key an ID in the JSON here names the multipart file
            // part, for example "IMAGE" for a logo upload.
            list.add(Utils.prepareFilePart(partName, imageUri))
            viewModel.makeApiCallWithImg(list, keyValue)
        } else {
            val keyValue = mapOf(
                    "mod" to "Tournament",
                    "actionType" to actionType,
                    "subAction" to subAction
            )
            viewModel.makeApiCall(keyValue)
        }
    }

    /**
     * Asks before cancelling; only the Yes button sends the request, and close or back just
     * dismisses. It uses the platform AlertDialog, not the appcompat one used for image picking.
     */
    private fun confirmToCancelTournament() {
        val dialogBuilder = android.app.AlertDialog.Builder(this@TournamentDetailActivity)
        val dialogLayoutBinding = DialogConfirmPopupBinding.inflate(layoutInflater)
        val dialog = dialogBuilder.create()
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialogLayoutBinding.apply {
            txtTitle.text = "CANCEL TOURNAMENT"
            showDetail.text = "Are you sure to cancel this tournament?"
            txtUpdate.text = "Yes"
            txtUpdate.setOnClickListener {
                cancelTournament()
                dialog.dismiss()
            }
            close.setOnClickListener {
                dialog.dismiss()
            }
            dialog.setView(root)
            dialog.show()
            dialog.setCancelable(true)
            dialog.window!!.setBackgroundDrawable(null)
        }
    }

    /**
     * On success, the xscResponse observer sees apiType CancelTournament, shows a toast and closes
     * this screen.
     */
    private fun cancelTournament() {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObject.put("TOURNAMENT_ID", viewModel.tournamentId)
        } catch (e: Exception) {
            Log.e("Cancel-Tournament", "Exception: $e")
        }
        val subAction = jsonObject.toString()
        viewModel.apiType = "CancelTournament"
        val keyValue = mapOf(
                "mod" to "Tournament",
                "actionType" to "cancel-tournament",
                "subAction" to subAction
        )
        viewModel.makeApiCall(keyValue)
    }

    /**
     * Keeps fragments and titles in two parallel lists; createFragment hands back the stored
     * instance at that position instead of building a new one.
     */
    private class ViewPagerFragmentAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        val mFragmentList: MutableList<Fragment> = ArrayList()
        val mFragmentTitleList: MutableList<String> = ArrayList()
        override fun getItemCount(): Int = mFragmentList.size

        override fun createFragment(position: Int): Fragment = mFragmentList[position]

        /**
         * A null fragment or title is skipped on its own. Every caller here passes both, so the
         * two lists stay the same length and position i pairs a fragment with its title.
         */
        fun addFragment(fragment: Fragment?, title: String?) {
            fragment?.let { mFragmentList.add(it) }
            title?.let { mFragmentTitleList.add(it) }
        }
    }

    /**
     * Reports a gateway result to the server. The tournament id is the param1 echoed back by the
     * gateway, not the view model's current id.
     */
    private fun proPaymentUpdate(transactionStatus: Int, transactionId: String?, paymentOrderId: String?, order_id: String?, paymentSignature: String?, tournamentId: String?, amount: String?) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObject.put("TOURNAMENT_ID", tournamentId)
            jsonObject.put("TRANSACTION_ID", transactionId)
            // The transaction mode is fixed as RAZORPAY whatever gateway screen returned the data.
            jsonObject.put("MODE_TRANSACTION", "RAZORPAY")
            jsonObject.put("AMOUNT", amount!!.toDouble())
            // Only PAYMENT_SUCCESS is sent as is; any other value, including the PAYMENT_CANCELED
            // default from a missing result, is sent as PAYMENT_FAILED.
            jsonObject.put("PAYMENT_STATUS", if (transactionStatus == PaymentConstant.PAYMENT_SUCCESS) PaymentConstant.PAYMENT_SUCCESS else PaymentConstant.PAYMENT_FAILED)
            jsonObject.put("PAYMENT_SIGNATURE", paymentSignature)
            jsonObject.put("PAYMENT_ORDER_ID", paymentOrderId)
            jsonObject.put("ORDER_ID", order_id)
        } catch (e: Exception) {
            Log.e("Cancel-Tournament", "Exception: $e")
        }
        val subAction = jsonObject.toString()
        // DetailUpdate means a successful report only reveals the pager and leaves the screen
        // open.
        viewModel.apiType = "DetailUpdate"
        val keyValue = mapOf(
                "mod" to "Tournament",
                "actionType" to "pro-tournament-payment",
                "subAction" to subAction
        )
        viewModel.makeApiCall(keyValue)
    }

    /**
     * Item visibility is recomputed from the current tournament info each time the menu opens.
     */
    private fun openMenu(view: View) {
        val popupMenu = PopupMenu(this,view)
        val inflater = popupMenu.menuInflater
        inflater.inflate(R.menu.menu_tournament_detail,popupMenu.menu)

        popupMenu.menu.findItem(R.id.upgrade_pro).apply {
            // Upgrade is offered only to admins or organizers of a tournament with IS_PRO 0;
            // before any info loads, isTournamentAdmin is false and the item stays hidden.
            isVisible = isTournamentAdmin() && viewModel.tournamentInfo.value?.XSCData?.INFO_TAB?.IS_PRO == 0
        }

        val tournamentDetailData=viewModel.tournamentInfo.value?.XSCData
        // Cancel appears only when info is loaded, the user is an admin or organizer, and the
        // tournament is neither completed nor already cancelled.
        val isVisible = isTournamentAdmin() && tournamentDetailData!=null && !tournamentDetailData.IS_COMPLETED && !tournamentDetailData.IS_CANCELLED
        popupMenu.menu.findItem(R.id.cancel_tournament).apply {
            this.isVisible = isVisible
        }

        popupMenu.setOnMenuItemClickListener { menuItem ->
            when(menuItem.itemId){
                R.id.upgrade_pro -> {
                    openProBottomSheet()
                }
                R.id.cancel_tournament -> {
                    confirmToCancelTournament()
                }
                R.id.share -> {
                     // Share does nothing while no tournament id is set.
                     viewModel.tournamentId?.let { shareTournamentDetail(it) }
                }
                R.id.close -> finish()
            }
            // Returning false reports the click as unhandled to PopupMenu, though the chosen
            // action has already run.
            false
        }
        popupMenu.show()
    }

    private fun shareTournamentDetail(tournamentID: String) {

        // The metadata carries the tournament type and id, so a link opened in the app can point
        // to this tournament.
        val branchUniversalObject = BranchUniversalObject()
                .setCanonicalIdentifier("app/launch")
                .setTitle("CricDost")
                .setContentDescription("CricDost Scorecard")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setContentMetadata(ContentMetadata()
                        .addCustomMetadata("install", "true")
                        .addCustomMetadata("TYPE", "TOURNAMENT")
                        .addCustomMetadata("tournamentID", "$tournamentID"))

        // custom_random is the current time in milliseconds, so its value differs between shares
        // of the same tournament.
        val lp = LinkProperties()
                .setChannel("url_share")
                .setFeature("sharing")
                .setCampaign("score share")
                .setStage("cricspace")
                .addControlParameter("\$desktop_url", "https://www.scoreapp.example/")
                .addControlParameter("TYPE", "TOURNAMENT")
                .addControlParameter("mobile", viewModel.userMobile)
                .addControlParameter("tournamentID", "$tournamentID")
                .addControlParameter("env_type", "release")
                .addControlParameter("custom_random", Calendar.getInstance().timeInMillis.toString())

        // If link generation fails, the message is shared without the link.
        branchUniversalObject.generateShortUrl(this, lp){ url: String?, error: BranchError? ->
            val tournamentName = viewModel.tournamentInfo.value?.XSCData?.INFO_TAB?.NAME
            // On success the short URL is placed twice in the message: after the tournament name
            // and again at the end.
            val shareMsg = if (error == null && url != null) "Hi, Checkout this tournament: $tournamentName\n$url and join it with your team, if you are interested $url"
                    else "Hi, Checkout this tournament: $tournamentName"
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                // FLAG_ACTIVITY_NEW_TASK is set on the inner send intent, which the chooser wraps.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(Intent.EXTRA_TEXT, shareMsg)
                putExtra(Intent.EXTRA_SUBJECT, "CricDost Tournament")
                type = "text/plain"
            }

            startActivity(Intent.createChooser(shareIntent, "Share via"))
        }



    }

    /**
     * True if the user is either admin or organizer; false while no tournament info has arrived.
     */
    private fun isTournamentAdmin():Boolean{
        val infoTab = viewModel.tournamentInfo.value?.XSCData?.INFO_TAB
        return infoTab?.IS_ADMIN == true || infoTab?.IS_ORGANIZER == true
    }

    private fun openProBottomSheet() {
        // Non-admins get nothing. The second argument tells the sheet whether the tournament is
        // already pro.
        if (isTournamentAdmin()) {
            ProTournamentBottomSheetFragment
                    .newInstance(false, viewModel.tournamentInfo.value?.XSCData?.INFO_TAB?.IS_PRO == 1)
                    .show(this@TournamentDetailActivity.supportFragmentManager, "ProBottomSheet")
        }
    }

    /**
     * Called from the pro sheet. The amount stays a string, and the tournament id goes out as
     * param1, which the gateway returns and proPaymentUpdate uses as TOURNAMENT_ID.
     */
    override fun goForProPayment(amount: String) {
        val paymentIntent = Intent(this, PaymentGatewayActivity::class.java)
        paymentIntent.putExtra("title", "Pro Tournament")
        paymentIntent.putExtra("description", "PAY FOR PRO TOURNAMENT")
        paymentIntent.putExtra("amount", amount)
        paymentIntent.putExtra("payFor", PayFor.PRO_TOURNAMENT)
        paymentIntent.putExtra("param1", viewModel.tournamentId)
        startForPaymentResult.launch(paymentIntent)
    }

    /**
     * Only RESULT_OK with data is handled. Any other result code, such as leaving the gateway with
     * back, reports nothing to the server and shows no sheet.
     */
    private val startForPaymentResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        val resultCode= result.resultCode
        val data = result.data
        if (resultCode == Activity.RESULT_OK) {
            data?.apply {
                // PAYMENT_CANCELED is used when no result was sent
                val transactionStatus =
                    getIntExtra("paymentResult", PaymentConstant.PAYMENT_CANCELED)
                val paymentId = getStringExtra("payment_id")
                val paymentOrderId = getStringExtra("payment_order_id")
                val order_id = getStringExtra("order_id")
                val paymentSignature = getStringExtra("payment_signature")
                val payFor = getSerializableExtra("payFor") as PayFor
                val param1 = getStringExtra("param1")
                val amount = getStringExtra("amount")
                // The server is told of failures as well as successes, and this happens before
                // either result sheet is shown.
                proPaymentUpdate(
                    transactionStatus,
                    paymentId,
                    paymentOrderId,
                    order_id,
                    paymentSignature,
                    param1,
                    amount
                )

                // The same status that proPaymentUpdate mapped decides which sheet appears, so a
                // missing status shows the failed sheet.
                if (transactionStatus == PaymentConstant.PAYMENT_SUCCESS) {

                    PaymentSuccessBottomSheet.newInstance(paymentId, paymentOrderId, "Pro Tournament", amount)
                        .show(supportFragmentManager, "PaymentSuccess")
                } else {
                    PaymentFailedBottomSheet.newInstance(paymentId, paymentOrderId, "Pro Tournament", amount)
                        .show(supportFragmentManager, "PaymentFailed")

                }
            }
        }
    }
}
