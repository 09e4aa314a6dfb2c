/*
 * Shows the user's referral link and reward points, lets them share or copy the link, and handles
 * reward claims along with the delivery address for each claim. Server requests all go through the
 * view model's makeApiCall, and each one first writes a tag into viewModel.apiType. The
 * xscResponse observer reads that tag to decide the next step, so a claim runs as a chain: claim,
 * then point update, then a refresh of the reward info. The referral link is built from a saved
 * code when one exists; otherwise it is generated as a short link, saved locally and sent to the
 * server.
 */
package com.brinerio.cd.rewards

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.scorer.databinding.ActivityInviteAndEarnBinding
import com.brinerio.cricdost.scorer.databinding.RewardClaimAddressPopupBinding
import com.brinerio.cricdost.scorer.rewards.InviteAndEarnViewModel
import com.brinerio.cricdost.scorer.rewards.InviteAndEarnViewModelProviderFactory
import com.brinerio.cricdost.scorer.rewards.RewardAdapter
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import java.util.Calendar
import kotlinx.coroutines.launch
import org.json.JSONObject

class InviteAndEarnActivity : AppCompatActivity() {

    /**
     * Nullable backing field for the view binding; it is assigned in onCreate before any view is
     * touched.
     */
    private var _binding: ActivityInviteAndEarnBinding? = null
    /**
     * Non-null view of _binding; reading it before onCreate has run throws.
     */
    private val binding get() = _binding!!

    private val repository: AppRepository by lazy { AppRepository() }

    internal val viewModel: InviteAndEarnViewModel by viewModels {
        InviteAndEarnViewModelProviderFactory(application, repository)
    }

    /**
     * Tapping an entry in the claim history opens the address form for that entry's
     * CLAIM_HISTORY_ID, so the address is tied to one claim.
     */
    private val adapter = RewardAdapter { claimHistory ->
        addressClaimPopUp(claimHistory.CLAIM_HISTORY_ID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityInviteAndEarnBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The recycler and observers are set up before any request is sent, so the first responses
        // already have a list and handlers to reach.
        initRecyclerView()
        observeResponse()
        getRewardDetails()
        handleClickEvents()
        lifecycleScope.launch {
            // the stored referral code and device key are read before they are used
            viewModel.prefsRead.join()
            // A stored code that is empty, null, or the literal text "null" counts as missing and
            // triggers link generation; any other value is turned into a URL by appending it to
            // Utils.referralUrl.
            if(viewModel.referralCode.isNullOrEmpty() || viewModel.referralCode.equals("null", ignoreCase = true)){
                generateDeepLink()
            }else{
                viewModel.deepLinkReferralUrl = Utils.referralUrl + viewModel.referralCode
                binding.referralUrl.text = viewModel.deepLinkReferralUrl
            }
            // Sent only after the preferences are read, because the request carries
            // viewModel.deviceKey.
            getRewardsInfo()
        }
    }

    private fun handleClickEvents() {
        binding.inviteFriends.setOnClickListener {

            // deepLinkReferralUrl stays empty until a link is built or loaded, so until then this
            // button and the copy button do nothing.
            if(viewModel.deepLinkReferralUrl.isNotEmpty()){
                inviteUser()
            }
        }
        binding.inviteBack.setOnClickListener {
            finish()
        }
        binding.referralCodeCopy.setOnClickListener {
            if(viewModel.deepLinkReferralUrl.isNotEmpty()){
                val myClipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val myClip = ClipData.newPlainText("Referral Url", viewModel.deepLinkReferralUrl)
                myClipboard.setPrimaryClip(myClip)
                Utils.showToast(this, "Copied to clipboard")
            }
        }
        binding.claimRewards.setOnClickListener {
            claimRewardPoint()
        }
    }

    private fun initRecyclerView() {
        // A horizontal list combined with PagerSnapHelper scrolls the claim history one card at a
        // time.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rewardsClaimedRecycler.layoutManager = layoutManager
        binding.rewardsClaimedRecycler.adapter = adapter

        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.rewardsClaimedRecycler)
    }

    private fun observeResponse() {
        viewModel.rewardsData.observe(this, { response ->
            adapter.submitList(response.XSCData.CLAIM_HISTORY)
            // Both values are cached on the view model because the claim chain later subtracts the
            // threshold from the credits.
            viewModel.claimThreshold = response.XSCData.PRICE_POINTS
            viewModel.rewardCredits = response.XSCData.REWARD_POINTS
            // A threshold of 0 from the server is replaced by 1000 so that being eligible still
            // needs points.
            if (viewModel.claimThreshold == 0) {
                viewModel.claimThreshold = 1000
            }

            // Example: threshold 1000 and 750 points give needPoint 250, so the message asks for
            // 250 more and the claim button is hidden; 1200 points give -200, so the gift message
            // shows and the button appears.
            val needPoint = viewModel.claimThreshold - response.XSCData.REWARD_POINTS
            binding.rewardPoints.text = "${response.XSCData.REWARD_POINTS}"
            if (needPoint <= 0) {
                binding.remainingRewardPoints.text =
                    Html.fromHtml("You are eligible for a gift, GRAB IT NOW!!")
                binding.claimRewards.visibility = View.VISIBLE

            } else {
                binding.remainingRewardPoints.text =
                    Html.fromHtml("You still need $needPoint  points to grab your new gift")
                binding.claimRewards.visibility = View.GONE

            }
        })

        // getContentIfNotHandled hands over each event only once, so a re-attached observer does
        // not run the same success or error a second time.
        viewModel.xscResponse.observe(this, { event ->
            event.getContentIfNotHandled()?.let { response ->
                when (response) {
                    is Resource.Success -> {
                        // The branch follows whichever apiType was written last. With credits 1200
                        // and threshold 1000, a successful claim leaves 200, and that value is
                        // then saved on the server.
                        if (viewModel.apiType.equals("ClaimRewardPoints", true)) {
                            viewModel.rewardCredits = viewModel.rewardCredits - viewModel.claimThreshold
                            updateMyRewardPoint()

                        } else if (viewModel.apiType.equals("UpdateRewardPoints", true) ||
                            viewModel.apiType.equals("AddClaimAddress", false)
                        ) {
                            // Reloading the reward info makes rewardsData refresh the points text,
                            // the eligibility message and the claim history.
                            getRewardsInfo()
                        }

                    }
                    is Resource.Error -> {
                        // Any failed request, whatever its apiType, shows the server's message as
                        // a toast.
                        Utils.showToast(this, response.message)
                    }
                    is Resource.Loading -> {
                    }
                }
            }
        })
    }

    /**
     * Sends the current device key and referral code to the server; generateDeepLink calls it
     * after it saves a new code.
     */
    internal fun updateUserReferralCode() {
        val params = JSONObject()
        // If a put throws, the error is only logged and the request still goes out with whatever
        // fields were already added.
        try {
            params.put("DEVICE_KEY", viewModel.deviceKey)
            params.put("REFERRAL_CODE", viewModel.referralCode)

        } catch (e: Exception) {
            Log.e("error", e.toString())
        }

        val subAction = params.toString()
        viewModel.apiType = "ReferralCode"
        val data = mapOf("mod" to "Users", "actionType" to "update-user-referral-code", "subAction" to subAction)
        viewModel.makeApiCall(data)
    }

    private fun updateMyRewardPoint() {
        val params = JSONObject()
        try {
            params.put("DEVICE_KEY", viewModel.deviceKey)
            // Sends the credits that the claim success handler has already reduced, not a value
            // read from the screen.
            params.put("REWARD_POINTS", viewModel.rewardCredits)

        } catch (e: Exception) {
            Log.e("error", e.toString())
        }

        val subAction = params.toString()
        viewModel.apiType = "UpdateRewardPoints"
        val data = mapOf("mod" to "Users", "actionType" to "update-user-reward-points", "subAction" to subAction)
        viewModel.makeApiCall(data)
    }

    /**
     * Only the device key is sent. The button that calls this is visible only while the last
     * rewards data showed enough points.
     */
    private fun claimRewardPoint() {
        val params = JSONObject()
        try {
            params.put("DEVICE_KEY", viewModel.deviceKey)

        } catch (e: Exception) {
            Log.e("error", e.toString())
        }

        val subAction = params.toString()
        viewModel.apiType = "ClaimRewardPoints"
        val data = mapOf("mod" to "Reward", "actionType" to "claim-product", "subAction" to subAction)
        viewModel.makeApiCall(data)
    }

    private fun getRewardsInfo() {
        val params = JSONObject()
        try {
            params.put("DEVICE_KEY", viewModel.deviceKey)

        } catch (e: Exception) {
            Log.e("error", e.toString())
        }

        val subAction = params.toString()
        viewModel.apiType = "RewardInfo"
        val data = mapOf("mod" to "Reward", "actionType" to "get-invite-info", "subAction" to subAction)
        viewModel.makeApiCall(data)
    }

    /**
     * Every address field is forwarded as entered. Its success response triggers a reload of the
     * reward info.
     */
    private fun callApiForRewardAddress(
        claimId: Int, line1: String,
        line2: String,
        city: String,
        state: String,
        pincode: String,
        contact: String
    ) {
        val params = JSONObject()
        try {
            params.put("DEVICE_KEY", viewModel.deviceKey)
            params.put("CLAIM_HISTORY_ID", claimId)
            params.put("ADDRESS_LINE_1", line1)
            params.put("ADDRESS_LINE_2", line2)
            params.put("CITY", city)
            params.put("STATE", state)
            params.put("PINCODE", pincode)
            params.put("CONTACT", contact)

        } catch (e: Exception) {
            Log.e("error", e.toString())
        }

        val subAction = params.toString()
        viewModel.apiType = "AddClaimAddress"
        val data = mapOf("mod" to "Reward", "actionType" to "add-claim-address", "subAction" to subAction)
        viewModel.makeApiCall(data)
    }

    private fun inviteUser() {
        val i = Intent()
        // A plain-text ACTION_SEND intent lets any app that accepts shared text deliver the invite
        // message with the link.
        i.action = Intent.ACTION_SEND
        i.putExtra(Intent.EXTRA_SUBJECT, "CricDost")
        i.putExtra(
            Intent.EXTRA_TEXT,
            "Hey Dost! I'm inviting you to join CricDost. Click the link below to join and win a chance to get exciting gifts. ${viewModel.deepLinkReferralUrl}"
        )
        i.type = "text/plain"
        startActivity(i)
    }

    private fun generateDeepLink() {
        val branchUniversalObject = BranchUniversalObject()
            .setCanonicalIdentifier("app/launch")
            .setTitle("CricDost - Live Streaming and Scoring for your Cricket Matches")
            .setContentDescription("Download cricdost to play cricket, and do live scoring and live streaming for your match and earn rewards.")
            .setContentImageUrl("https://app.example/img/logo.png")
            .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .setContentMetadata(
                ContentMetadata().addCustomMetadata("install", "true")
            )
        // Link properties for the referral short link. The user's mobile number is attached as a
        // control parameter, and the current time in milliseconds is added as custom_random, so
        // links generated at different moments carry different parameter values.
        val lp: LinkProperties = LinkProperties()
            .setChannel("url_share")
            .setFeature("sharing")
            .setCampaign("refer and earn")
            .setStage("new user")
            .addControlParameter(
                "\$desktop_url",
                "https://www.app.example/"
            )
            .addControlParameter(
                "mobile",
                viewModel.mobileNumber
            )
            .addControlParameter(
                "env_type",
                "release"
            )
            .addControlParameter(
                "custom_random",
                Calendar.getInstance().timeInMillis.toString()
            )

        // If the callback reports an error, nothing is stored and the URL stays empty, which keeps
        // the invite and copy buttons inert.
        branchUniversalObject.generateShortUrl(
            this,
            lp
        ) { url: String?, error: BranchError? ->
            if (error == null) {
                // The referral code is the last path segment of the short link
                viewModel.referralCode = url!!.substring(url.lastIndexOf("/") + 1)
                // Example: a short URL ending in "/abc123" gives the code "abc123", while the full
                // URL becomes the shareable link.
                viewModel.deepLinkReferralUrl = url
                binding.referralUrl.text = url
                // The code is saved to preferences first and then sent to the server, so the next
                // launch finds it and skips generation.
                lifecycleScope.launch {
                    PrefUtils.setReferralCode(viewModel.referralCode)
                    updateUserReferralCode()
                }
            }
        }
    }

    private fun getRewardDetails() {
        // Asks the Branch SDK to load reward credits and, when the load succeeds, stores the
        // returned credits in viewModel.credits.
        Branch.getInstance().loadRewards { changed: Boolean, error: BranchError? ->
            if (error == null && applicationContext != null) {
                viewModel.credits = Branch.getInstance().credits
                viewModel.rewardCredits
                viewModel.credits
                lifecycleScope.launch {
                }
            }
        }
    }

    /**
     * Builds a modal address form for one claim; the submit button sends the address and the
     * cancel button closes the form without sending anything.
     */
    private fun addressClaimPopUp(claimId: Int) {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val addressPopUpBinding = RewardClaimAddressPopupBinding.inflate(inflater)
        val dialog = builder.create()
        // The window is read right after create(), which is why the non-null assertion is used
        // here.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        with(addressPopUpBinding) {
            toolbar.header.text = "ENTER YOUR ADDRESS"

            submit.setOnClickListener {
                val line1 = addLine1.text.toString()
                val line2 = addLine2.text.toString()
                val city = addCity.text.toString()
                val state = addState.text.toString()
                val pincode = addPincode.text.toString()
                val contact = addContact.text.toString()

                // The checks run in order and report only the first empty field. The snackbar is
                // shown on the activity's root view, not inside the dialog.
                if (line1.isEmpty()) {
                    Utils.showSnackBar(binding.root, "Enter your address")
                } else if (line2.isEmpty()) {
                    Utils.showSnackBar(binding.root, "Enter your address")
                } else if (city.isEmpty()) {
                    Utils.showSnackBar(binding.root, "Enter your city")
                } else if (state.isEmpty()) {
                    Utils.showSnackBar(binding.root, "Enter your state")
                } else if (pincode.isEmpty()) {
                    Utils.showSnackBar(binding.root, "Enter your pin code")
                } else if (contact.isEmpty()) {
                    Utils.showSnackBar(binding.root, "Enter your contact number")

                } else {
                    // The dialog closes once the request is handed off; the result comes back
                    // through the xscResponse observer.
                    callApiForRewardAddress(claimId, line1, line2, city, state, pincode, contact)
                    dialog.dismiss()
                }
            }

            toolbar.cancel.setOnClickListener {
                dialog.dismiss()
            }
            // The inflated form is set as the dialog's content before show(), and tapping outside
            // the dialog or pressing back also dismisses it.
            dialog.setView(root)
            dialog.show()
            dialog.setCancelable(true)

            dialog.window!!.setBackgroundDrawable(null)
        }
    }
}
