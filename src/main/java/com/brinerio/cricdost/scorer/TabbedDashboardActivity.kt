/*
 * Runs the app's main dashboard: one fragment container that is loaded with the profile fragment,
 * and a side drawer whose header views act as the menu. onCreate inflates the binding and loads
 * the profile fragment. It then reads the launching intent for push and match extras, wires the
 * drawer's slide effect and header entries, and finally passes the view model's user id and device
 * key to the socket handler before connecting. onNewIntent repeats the intent handling for later
 * launches, but alreadyExecuted lets push handling run at most once per instance. The profile
 * fragment opens the drawer through the openNavigationDrawer callback.
 */
package com.brinerio.cricdost.scorer

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationView
import com.brinerio.cd.rewards.InviteAndEarnActivity
import com.brinerio.cricdost.AboutUsActivity
import com.brinerio.cricdost.HelperConstants
import com.brinerio.cricdost.app.SocketIOHandler
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.scorer.databinding.ActivityTabbedDashboardMainBinding
import com.brinerio.cricdost.scorer.databinding.NavHeaderMenulistBinding
import com.brinerio.cricdost.scorer.settings.DashboardViewModel
import com.brinerio.cricdost.scorer.settings.DashboardViewModelProviderFactory
import com.brinerio.cricdost.scorer.settings.ui.SettingsActivity
import com.brinerio.cricdost.utils.SharedPrefUtils
import com.brinerio.cricdost.utils.Utils
import com.brinerio.cricdost.team.view.CreateTeamActivity
import com.brinerio.cricdost.tournament.view.CreateTournamentActivity
import com.brinerio.cricdost.tournament.view.TournamentDetailActivity
import com.brinerio.match.CreateMatchActivity
import com.brinerio.search.SearchActivity

/**
 * Serves as the drawer's item listener and as the profile fragment's callback target. Every entry
 * is actually handled by click listeners on header views, because item selection below returns
 * false.
 */
class TabbedDashboardActivity : BaseActivity(),
    NavigationView.OnNavigationItemSelectedListener, MyProfileFragment.OnProfileInteraction {

    private val mTag = "myTabbedDashboard"
    /**
     * Set by whichever of onCreate or onNewIntent handles a push first, so later intents skip push
     * handling but still pass through deep-link handling.
     */
    var alreadyExecuted = false
    /**
     * Keeps the MATCH_ID of the latest intent that had one without a NOTIFICATION_TYPE extra, and
     * is not cleared by intents lacking it.
     */
    var matchId: String? = null
    /**
     * Starts at 0 and is passed as the request code when the share chooser is started.
     */
    var requestCodeInvite = 0

    /** A tournament created from the side drawer opens in its details. */
    private val tournamentCreated = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Both RESULT_OK and a TOURNAMENT_ID extra are required, so a cancelled creation or a
        // result without an id opens nothing. The launcher is registered at field initialisation
        // because the result API needs registration before the activity starts.
        val tournamentId = it.data?.getStringExtra("TOURNAMENT_ID")
        if (it.resultCode == RESULT_OK && tournamentId != null)
            startActivity(Intent(applicationContext, TournamentDetailActivity::class.java).putExtra("TOURNAMENT_ID", tournamentId))
    }
    /**
     * Built on first access, which comes from the view model factory below.
     */
    private val repository: AppRepository by lazy { AppRepository() }
    /**
     * The factory gets the application and the lazily built repository. The first read is in
     * initHeader, after the binding exists.
     */
    private val viewModel: DashboardViewModel by viewModels {
        DashboardViewModelProviderFactory(
            this.application,
            repository
        )
    }

    /**
     * Bound in initHeader from the nav view's first header, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var headerBinding: NavHeaderMenulistBinding
    /**
     * Assigned first thing in onCreate, and every drawer listener and openSideDrawer depend on it.
     */
    lateinit var binding: ActivityTabbedDashboardMainBinding

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Same guard as in onCreate, so a push that was already handled at creation is not handled
        // again here.
        if (!alreadyExecuted) {
            handlePushNotification(intent)
            alreadyExecuted = true
        }
        // Runs for every new intent, so a later match link replaces matchId.
        handleDeepLink(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTabbedDashboardMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The block works on the intent that launched the activity, held in this local rather
        // than read later from the activity.
        val intent = intent
        // onCreate runs on the main thread, where runOnUiThread executes the block at once. The
        // fragment load and intent handling therefore happen before the drawer listeners below are
        // set.
        runOnUiThread {
            loadHomeFragments(MyProfileFragment())
            if (!alreadyExecuted) {
                handlePushNotification(intent)
                alreadyExecuted = true
            }
            handleDeepLink(intent)
        }
        binding.navView.setNavigationItemSelectedListener(this)
        // A null tint list keeps the menu icons in their own colours instead of a uniform tint.
        binding.navView.itemIconTintList = null
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            // Moves the main content along with the opening drawer
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                binding.drawerLayout
                    .setScrimColor(resources.getColor(android.R.color.transparent))
                // Shifts the content by the open fraction of the drawer width; for example, a 300
                // px drawer at slideOffset 0.5 moves the content 150 px right.
                binding.drawerLayout.getChildAt(0)
                    .setTranslationX(slideOffset * drawerView.width)
                // Keeps the drawer drawn above the shifted content on each slide step.
                binding.drawerLayout.bringChildToFront(drawerView)
                binding.drawerLayout.requestLayout()
            }

            override fun onDrawerOpened(drawerView: View) {}
            override fun onDrawerClosed(drawerView: View) {}
            override fun onDrawerStateChanged(newState: Int) {}
        })
        // Must follow the binding setup, and it is also the first place the view model gets
        // created.
        initHeader()
        // The socket is configured with the user id and device key before the connection is
        // opened, and this order is kept.
        SocketIOHandler.setSocket(viewModel.userId, viewModel.deviceKey)
        SocketIOHandler.establishConnection()
    }

    private fun initHeader() {
        val headerView = binding.navView.getHeaderView(0)
        headerBinding = NavHeaderMenulistBinding.bind(headerView)
        // The observer is tied to this activity's lifecycle, and every new user value refreshes
        // the name, skills and picture. The skills icon is reloaded with the same bat drawable
        // each time.
        viewModel.user.observe(this) { user ->
            headerBinding.navigationHeader.userName.text = user.fullname
            headerBinding.navigationHeader.txtSkills.text = user.skills
            Utils.loadImage(
                headerBinding.navigationHeader.userDp,
                user.userDp,
                R.drawable.default_profile_pic
            )
            Utils.loadImage(headerBinding.navigationHeader.imgSkills, R.drawable.ic_bat)
        }
        setNavHeaderValues(headerView)

        // A tap on the header background only closes the drawer.
        headerBinding.navigationHeader.layoutHeader.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
    }


    /**
     * Returning false means no drawer menu item is shown as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return false
    }

    /**
     * Finds every entry by id inside the header view. The team, match, tournament, near-me and
     * feed entries are shown only when SharedPrefUtils allows them, and this check is read once
     * here, so a later change is not reflected until the header is set up again.
     */
    private fun setNavHeaderValues(headerView: View) {
        val livescore = headerView.findViewById<View>(R.id.livescore)
        val nearMe = headerView.findViewById<View>(R.id.near_me)
        val setting = headerView.findViewById<View>(R.id.setting)
        val invite = headerView.findViewById<View>(R.id.invite)
        val rateApp = headerView.findViewById<View>(R.id.rate_app)
        val aboutUs = headerView.findViewById<View>(R.id.about_us)
        val shareApp = headerView.findViewById<View>(R.id.share_app)
        val cricspace = headerView.findViewById<View>(R.id.cricspace)
        val createTeam = headerView.findViewById<View>(R.id.create_team)
        val searchTeam = headerView.findViewById<View>(R.id.search_team)
        val createMatch = headerView.findViewById<View>(R.id.create_match)
        val searchMatch = headerView.findViewById<View>(R.id.search_match)
        val searchTournament = headerView.findViewById<View>(R.id.search_tournament)

        createTeam.visibility = if (SharedPrefUtils.canCreateTeam()) View.VISIBLE else View.GONE
        createTeam.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            startActivity(Intent(applicationContext, CreateTeamActivity::class.java).putExtra("TEAM_ID", 0))
        }

        createMatch.visibility = if (SharedPrefUtils.canCreateMatch()) View.VISIBLE else View.GONE
        createMatch.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            startActivity(Intent(applicationContext, CreateMatchActivity::class.java))
        }

        val createTournament = headerView.findViewById<View>(R.id.create_tournament)
        createTournament.visibility = if (SharedPrefUtils.canCreateTournament()) View.VISIBLE else View.GONE
        createTournament.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            // Goes through the tournamentCreated launcher so that the returned id can open the
            // details screen.
            tournamentCreated.launch(Intent(applicationContext, CreateTournamentActivity::class.java))
        }

        searchTeam.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            // All search screens share one activity, which is chosen by the "type" extra:
            // "team_search", "match" or "tournament".
            startActivity(Intent(applicationContext, SearchActivity::class.java).putExtra("type", "team_search"))
        }

        searchMatch.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            startActivity(Intent(applicationContext, SearchActivity::class.java).putExtra("type", "match"))
        }

        searchTournament.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            startActivity(Intent(applicationContext, SearchActivity::class.java).putExtra("type", "tournament"))
        }

        shareApp.setOnClickListener {
            // Unlike most entries, share and rate leave the drawer open.
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                HelperConstants.API_APP_NAME
            )
            sendIntent.putExtra(
                Intent.EXTRA_TEXT, "Hey Dost! I'm inviting you to install "
                        + HelperConstants.API_APP_NAME
                        + " app. Click the link below to install the app.\nhttps://play.google.com/store/apps/details?id="
                        + packageName
            )
            sendIntent.type = "text/plain"
            startActivityForResult(
                Intent.createChooser(
                    sendIntent,
                    "Share using"
                ), requestCodeInvite
            )
        }

        livescore.setOnClickListener {
            val secondaryIntent = Intent(applicationContext, SecondaryActivity::class.java)
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            // SecondaryActivity picks its page from the pageType extra: PAGE_TYPE_MATCHES here,
            // and 17 and 18 for near-me and feed.
            secondaryIntent.putExtra("pageType", AppConstant.PAGE_TYPE_MATCHES)
            startActivity(secondaryIntent)
        }

        // The near-me map is shown when the app's features turn it on.
        nearMe.visibility = if (SharedPrefUtils.canShowBottomMenuNearByMe()) View.VISIBLE else View.GONE
        nearMe.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            startActivity(Intent(applicationContext, SecondaryActivity::class.java).putExtra("pageType", 17))
        }

        // The feed is shown when the app's features turn it on
        cricspace.visibility = if (SharedPrefUtils.canShowBottomMenuCricSpace()) View.VISIBLE else View.GONE
        cricspace.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            startActivity(Intent(applicationContext, SecondaryActivity::class.java).putExtra("pageType", 18))
        }

        invite.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            startActivity(Intent(applicationContext, InviteAndEarnActivity::class.java))
        }

        setting.setOnClickListener {
            val settingIntent = Intent(applicationContext, SettingsActivity::class.java)
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            startActivity(settingIntent)
        }

        rateApp.setOnClickListener {
            // Falls back to the web store page when no market app is installed
            try {
                startActivity(rateIntentForUrl("market://details"))
            } catch (e: ActivityNotFoundException) {
                startActivity(rateIntentForUrl("https://play.google.com/store/apps/details"))
            }
        }

        aboutUs.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            startActivity(Intent(applicationContext, AboutUsActivity::class.java))
        }
    }

    private fun rateIntentForUrl(url: String): Intent {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(String.format("%s?id=%s", url, packageName))
        )
        val flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        intent.addFlags(flags)
        return intent
    }

    /**
     * Records MATCH_ID only for intents without NOTIFICATION_TYPE, leaving notification intents to
     * handlePushNotification. Errors from reading extras are logged under mTag instead of being
     * thrown.
     */
    private fun handleDeepLink(intent: Intent) {
        try {
            if (!intent.hasExtra("NOTIFICATION_TYPE") && intent.hasExtra("MATCH_ID")) {
                matchId = intent.getStringExtra("MATCH_ID")
            }
        } catch (e: Exception) {
            Log.e(mTag, "excep deeplink $e")
        }
    }

    /**
     * Touches the extras only when NOTIFICATION_TYPE is present, and prints and swallows any
     * exception.
     */
    private fun handlePushNotification(intent: Intent) {
        try {
            if (intent.hasExtra("NOTIFICATION_TYPE")) {
                intent.extras
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Public so that fragments and the profile callback can open the drawer from the start edge.
     */
    fun openSideDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    private fun loadHomeFragments(fragment: Fragment) {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            // Replaces whatever the container holds and tags the fragment with mTag. commit
            // schedules the change instead of running it at once, and any exception is printed
            // rather than rethrown.
            transaction.replace(R.id.container_new, fragment, mTag)
            transaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Profile fragment callback, which delegates to openSideDrawer.
     */
    override fun openNavigationDrawer() {
        this@TabbedDashboardActivity.openSideDrawer()
    }

}
