/*
 * Drives a match-details screen: a header, a tab pager whose tabs depend on match state and
 * feature flags, footer action buttons and a share menu. Data moves in a chain. A change to
 * matchCommonVM.lastUpdateTime fetches details and the full scorecard, and successful details push
 * into matchCommonVM, update the header and then request the summary. The summary sets the status
 * text and the footer, and the scorecard goes to matchCommonVM, whose matchFullScore observer
 * builds the tabs and pager. InfoViewModel, ScorecardViewModel and MatchCommonVM are
 * activity-scoped and so shared with the tab fragments, while SummaryViewModel belongs to this
 * fragment alone.
 */
package com.brinerio.match.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Constants
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.SharedPrefUtils
import com.brinerio.match.R
import com.brinerio.match.ScoringActivity
import com.brinerio.match.ViewMatchActivity
import com.brinerio.match.data.MatchDetails
import com.brinerio.match.data.MatchScorecard
import com.brinerio.match.databinding.FragmentViewMatchBinding
import com.brinerio.match.details.viewmodel.InfoViewModel
import com.brinerio.match.details.viewmodel.MatchCommonVM
import com.brinerio.match.details.viewmodel.ScorecardViewModel
import com.brinerio.match.details.viewmodel.SummaryViewModel
import com.brinerio.match.details.viewmodel.VMProviderFactoryViewMatch
import com.brinerio.matchscoring.toss.TossManageActivity
import com.brinerio.streaming.live.ui.LiveStreamActivity
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import java.util.Calendar

/**
 * Hosts the tab pager and shares selection, defaults and fetched data with its tabs through the
 * activity-scoped MatchCommonVM.
 */
class ViewMatchFragment : Fragment() {
    /**
     * This screen's tab titles, read by SectionsPagerAdapter. The names must match the strings in
     * createFragment and the ones passed to switchTab.
     */
    var tabs = arrayListOf<String>()
    private lateinit var binding: FragmentViewMatchBinding
    /**
     * Stays 0 until onCreate reads the intent extras; Bundle.getInt also yields 0 when "match_id"
     * is absent.
     */
    var matchId: Int = 0
    /**
     * Lazy, so one AppRepository is made on the first view-model lookup and then reused by all
     * three factories.
     */
    private val repository by lazy {
        AppRepository()
    }
    /**
     * The factory runs only when the activity has no InfoViewModel yet; later lookups return the
     * existing shared instance.
     */
    val viewModel by activityViewModels<InfoViewModel> {
        VMProviderFactoryViewMatch(requireActivity().application, repository)
    }
    private val summaryViewModel by viewModels<SummaryViewModel> {
        VMProviderFactoryViewMatch(requireActivity().application, repository)
    }
    private val fullScoreViewModel by activityViewModels<ScorecardViewModel> {
        VMProviderFactoryViewMatch(requireActivity().application, repository)
    }
    /**
     * Built by the default factory, so MatchCommonVM needs no repository argument.
     */
    private val matchCommonVM: MatchCommonVM by activityViewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true)
        requireActivity().intent.extras?.let { extra ->
            matchId = extra.getInt("match_id")
            // Written only when the key exists, so a value already held by the shared view model
            // is otherwise kept.
            if (extra.containsKey("DEFAULT_PAGE")) {
                matchCommonVM.defaultPage = (
                    extra.getString(
                        "DEFAULT_PAGE",
                        ""
                    )
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentViewMatchBinding.inflate(layoutInflater, container, false)
        // A recreated view starts with no tabs, so the matchFullScore observer sees an empty list
        // and builds a fresh adapter for the new ViewPager2.
        tabs.clear()
        setupToolbar()
        observeResponse()
        handleClickEvents()
        matchCommonVM.listenMatchUpdates(matchId)
        return binding.root
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val startForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Reached only on RESULT_OK from the toss screen: details are refreshed and
                // scoring opens at once.
                matchCommonVM.fetchMatchDetails()
                startActivity(
                    Intent(
                        requireContext(),
                        ScoringActivity::class.java
                    ).putExtra("match_id", matchId))
            }
        }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from scoring, toss or streaming screens, so
        // the header and footer reflect changes made there.
        matchCommonVM.fetchMatchDetails()
    }

    private fun observeResponse() {

        viewModel.xscMatchDetails.observe(viewLifecycleOwner) {
            // Error and Loading are ignored, so the header keeps its last successful values.
            when (val response = it.peekContent()) {
                is Resource.Success -> {
                    response.data?.let { matchDetails ->
                        matchCommonVM.updateMatchInfo(matchDetails)
                        updateHeaderUI(matchDetails)
                        // The summary is requested only after a successful details load, so each
                        // details refresh also refreshes the summary.
                        summaryViewModel.getMatchSummary(matchId)
                    }
                }
                is Resource.Error -> {
                }
                is Resource.Loading -> {
                }
            }
        }

        summaryViewModel.xscMatchSummary.observe(viewLifecycleOwner) {
            when (val response = it.peekContent()) {
                is Resource.Success -> {
                    response.data?.let { matchSummary ->
                        matchCommonVM.updateMatchSummary(matchSummary)
                        // uppercase() uses a locale-independent mapping, so the status text looks
                        // the same on every device language.
                        binding.txtMatchStatus.text =
                            matchSummary.CURRENT_STATUS.uppercase()
                    }
                }
                is Resource.Error -> {
                }
                is Resource.Loading -> {

                }
            }
        }

        fullScoreViewModel.xscMatchScorecard.observe(viewLifecycleOwner) {
            when (val response = it.peekContent()) {
                is Resource.Success -> {
                    response.data?.let { scorecard ->
                        matchCommonVM.updateMatchFullScore(scorecard)
                    }
                }
                is Resource.Error -> {
                }
                is Resource.Loading -> {

                }
            }
        }

        // Build the tabs once, and again when play starts and only the pre-match tabs exist
        matchCommonVM.matchFullScore.observe(viewLifecycleOwner) {
            // The pre-match list holds at most INFO, VIDEOS and MOMENTS. A started match always adds
            // OVERS, so a list without it means the play tabs are not built yet.
            if(it != null && (tabs.isEmpty() || (!tabs.contains("OVERS") && it.isPlayStarted()))){
                // Tabs must be filled before the adapter is set, since getItemCount and the
                // mediator read the list.
                setupTabs(it.isPlayStarted())
                setupViewPager(it)
            }
        }

        // The emitted value is unused; any change to it triggers a new details and scorecard
        // fetch.
        matchCommonVM.lastUpdateTime.observe(viewLifecycleOwner) {
            viewModel.getMatchDataApi(matchId)
            fullScoreViewModel.getFullScore(matchId)
        }

        matchCommonVM.selectedTab.observe(viewLifecycleOwner) {
            Handler(Looper.getMainLooper()).postDelayed({
                // A name missing from tabs gives indexOf -1, which ViewPager2 clamps to the first
                // page.
                binding.viewPager.currentItem = tabs.indexOf(it)
            }, Constants.DELAY_SWITCH_TAB)
        }


        matchCommonVM.matchSummary.observe(viewLifecycleOwner) {
            if (null != it) {
                // The footer needs both the summary and the details, so updateFooterUI checks both
                // again.
                updateFooterUI()
            }
        }

    }

    /**
     * Order of adds is the tab order. Example: started, not completed, every flag on and not the
     * scorer build gives INFO, LIVE, SCORECARD, OVERS, COMMENTARY, MVP, STATISTICS, VIDEOS,
     * MOMENTS, nine tabs; a completed match gets SUMMARY in place of LIVE.
     */
    private fun setupTabs(isMatchStarted: Boolean) {
        tabs.clear()
        if (SharedPrefUtils.canShowMatchInfo()) {
            tabs.add("INFO")
        }
        if (isMatchStarted) {
            if (!matchCommonVM.isMatchCompleted()) {
                if (SharedPrefUtils.canShowLiveMatch()) {
                    tabs.add("LIVE")
                }
            } else {
                if (SharedPrefUtils.canShowMatchSummary()) {
                    tabs.add("SUMMARY")
                }
            }
            if (SharedPrefUtils.canShowFullScoreCard()) {
                tabs.add("SCORECARD")
            }
            // Added with no flag check, which is what lets the matchFullScore observer use OVERS
            // as the sign that the play tabs exist.
            tabs.add("OVERS")
            if (SharedPrefUtils.canShowMatchCommentary()) {
                tabs.add("COMMENTARY")
            }
            if (SharedPrefUtils.canShowMatchMVP()) {
                tabs.add("MVP")
            }
            if (SharedPrefUtils.canShowMatchStatistics()) {
                tabs.add("STATISTICS")
            }
        }
        if (SharedPrefUtils.canShowMatchVideo()) {
            // The VIDEOS tab is left out when the app_type string resource is "scorer".
            if (getString(R.string.app_type) != "scorer") {
                tabs.add("VIDEOS")
            }
        }
        if (SharedPrefUtils.canShowMatchMoments()) {
            tabs.add("MOMENTS")
        }
    }

    private fun handleClickEvents() {
        binding.txtAction.setOnClickListener {
            // Dispatches on the label set by updateFooterUI, so the two label strings there must
            // match these exactly.
            when (binding.txtAction.text) {
                "Start Scoring" -> {
                    startActivity(
                        Intent(
                            requireContext(),
                            ScoringActivity::class.java
                        ).putExtra("match_id", matchId))
                }
                "Go For Toss" -> {
                    // Launched through startForResult so that a successful toss leads straight on
                    // to scoring.
                    startForResult.launch(
                        Intent(
                            requireContext(),
                            TossManageActivity::class.java
                        ).putExtra("match_id", matchId)
                    )
                }
            }
        }

        binding.txtActionTwo.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    LiveStreamActivity::class.java
                ).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                ).putExtra("match_id", matchId)
            )
        }
    }

    private fun updateHeaderUI(matchDetails: MatchDetails) {
        matchDetails.INFO.let {
            binding.txtMatchCode.text = it.MATCH_CODE

            // Hidden first and shown only for admins, so a refresh for a non-admin never leaves an
            // earlier VCODE visible.
            binding.layoutMatchVcode.visibility = View.GONE
            if (it.getIsAdmin()) {
                binding.layoutMatchVcode.visibility = View.VISIBLE
                binding.txtMatchVcode.text = it.VCODE
            }
        }
    }

    private fun updateFooterUI() {
        val matchSummary = matchCommonVM.matchSummary.value
        val matchDetails = matchCommonVM.matchDetails.value
        // The main action starts hidden and stays hidden when the summary or the details are still
        // null; txtActionTwo is left untouched in that case.
        binding.txtAction.visibility = View.GONE
        if (matchSummary != null && matchDetails != null) {

            // Streaming is offered only to a camera man (IS_CAMERA_MAN == 1) on a fixed or live
            // match.
            if (matchDetails.INFO.IS_CAMERA_MAN == 1) {
                if (matchDetails.INFO.isFixedMatch || matchDetails.INFO.isLiveMatch) {
                    binding.txtActionTwo.visibility = View.VISIBLE
                    binding.txtActionTwo.text = "Start Streaming"
                } else {
                    binding.txtActionTwo.visibility = View.GONE
                }
            } else {
                binding.txtActionTwo.visibility = View.GONE
            }

            // Only the user recorded as SCORER gets the action: "Start Scoring" for a live match,
            // "Go For Toss" otherwise, and nothing once the match is completed.
            if (matchSummary.SCORER == viewModel.userId.toInt()) {
                if (!matchSummary.isMatchCompleted()) {
                    binding.txtAction.visibility = View.VISIBLE
                    binding.txtAction.text = if (matchSummary.isLiveMatch())
                        "Start Scoring" else "Go For Toss"
                }
            } else {
                binding.txtAction.visibility = View.GONE
            }
        }
    }

    private fun setupViewPager(match: MatchScorecard) {
        // A new adapter is set on every tab rebuild, because the adapter's count and fragments
        // come straight from tabs.
        binding.viewPager.adapter = SectionsPagerAdapter(this, matchId)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabs[position]
        }.attach()

        // isFirstTime lives in the activity-scoped view model, so the opening tab is picked once
        // per activity. Priority: the DEFAULT_PAGE extra, then SCORECARD for a completed match,
        // LIVE for a started one, else INFO; a later rebuild keeps the user's position.
        if (matchCommonVM.isFirstTime) {
            if (matchCommonVM.defaultPage.isNotEmpty()) {
                matchCommonVM.switchTab(matchCommonVM.defaultPage)
            } else if (matchCommonVM.isMatchCompleted()) {
                matchCommonVM.switchTab("SCORECARD")
            } else if (match.isPlayStarted()) {
                matchCommonVM.switchTab("LIVE")
            } else {
                matchCommonVM.switchTab("INFO")
            }
        }
        // Cleared so the DEFAULT_PAGE extra applies to the first setup only.
        matchCommonVM.defaultPage = ""
        matchCommonVM.isFirstTime = false
    }

    /**
     * Inner so it reads the enclosing fragment's tabs list rather than a copy.
     */
    inner class SectionsPagerAdapter(
        fa: Fragment,
        private val matchId: Int
    ) : FragmentStateAdapter(fa) {
        /**
         * The count comes from the fragment's list, so the list must not change while this adapter
         * is attached without a new adapter being set.
         */
        override fun getItemCount(): Int = tabs.size

        override fun createFragment(position: Int): Fragment {
            // Names with no branch fall back to the summary tab.
            return when (tabs[position]) {
                "INFO" -> {
                    InfoFragment.newInstance(matchId)
                }
                "SUMMARY" -> {
                    SummaryFragment.newInstance(matchId)
                }
                "LIVE" -> {
                    LiveFragment.newInstance(matchId)
                }
                "SCORECARD" -> {
                    ScorecardTabFragment.newInstance(matchId)
                }
                "OVERS" -> {
                    OversFragment.newInstance(matchId)
                }
                "COMMENTARY" -> {
                    CommentaryFragment.newInstance(matchId)
                }
                "MVP" -> {
                    MvpFragment.newInstance(matchId)
                }
                "STATISTICS" -> {
                    StatisticsFragment.newInstance(matchId)
                }
                "VIDEOS" -> {
                    VideosFragment.newInstance(matchId)
                }
                "MOMENTS" -> {
                    MomentsFragment.newInstance(matchId)
                }
                else -> SummaryFragment.newInstance(matchId)
            }
        }
    }

    private fun setupToolbar() {
        (getActivity() as ViewMatchActivity).supportActionBar?.title = "MATCH DETAILS"
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_view_match, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_share -> {
                shareMatchDetail(matchId)
                return true
            }
            R.id.menu_refresh -> {
                matchCommonVM.fetchMatchDetails()
                return true
            }
        }
        // Items not handled here still reach super, but false is returned no matter what super
        // returns.
        super.onOptionsItemSelected(item)
        return false
    }

    private fun shareMatchDetail(matchId: Int) {

        // The shared link carries the match in custom metadata (TYPE MATCH plus the match id),
        // which a receiving app can read to open this match.
        val buo = BranchUniversalObject()
            .setCanonicalIdentifier("app/launch")
            .setTitle("Scorebook")
            .setContentDescription("Scorebook Scorecard")
            .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .setContentMetadata(
                ContentMetadata().addCustomMetadata("install", true.toString())
                    .addCustomMetadata("TYPE", "MATCH")
                    .addCustomMetadata("matchID", "$matchId")
            )

        // custom_random takes the current time in milliseconds, so each share builds link
        // parameters that differ from every earlier one.
        val lp = LinkProperties()
            .setChannel("url_share")
            .setFeature("sharing")
            .setCampaign("score share")
            .setStage("cricspace")
            .addControlParameter("\$desktop_url", "https://www.scorebook.example/")
            .addControlParameter("TYPE", "MATCH")
            .addControlParameter("userID", viewModel.userId)
            .addControlParameter("matchID", "" + matchId)
            .addControlParameter("env_type", "release")
            .addControlParameter("custom_random", Calendar.getInstance().timeInMillis.toString())

        // The short URL arrives in an asynchronous callback; isAdded guards startActivity, which
        // would throw if the fragment had been detached meanwhile, and an error leaves the screen
        // unchanged.
        buo.generateShortUrl(requireContext(), lp) { url, error ->
            if (error == null && isAdded) {
                val shareText: String =
                    "Hi, Checkout this match: $url"
                val intent = Intent(Intent.ACTION_SEND)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra(Intent.EXTRA_TEXT, shareText)
                intent.putExtra(Intent.EXTRA_SUBJECT, "Scorebook Match")
                intent.type = "text/plain"
                startActivity(Intent.createChooser(intent, "Share via"))
            }
        }
    }
}
