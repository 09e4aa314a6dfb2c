/*
 * Drives the CricSpace social feed and its screens through a SignedIn session that each test seeds
 * for itself. open() resets the feed's Room singleton, clears every backend post, runs the test's
 * seeding, opens the feed from the drawer and waits for its pages to settle; reopen() opens it
 * again on the same session. Helpers find rows by one of their texts, pick popup menu items by
 * title and click views in the latest dialog. Each test acts through the UI, then checks either
 * the backend's store (through app.store and AppRun.backend) or the intent the screen started.
 * Names and texts carry the test's own tag, such as I5, so that no row from another test can
 * match.
 */
package com.brinerio.cricdost.cricspace.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.backend.Store
import com.brinerio.cricdost.cricspace.R
import com.brinerio.cricdost.cricspace.room.CricSpaceFeedRoomDatabase
import com.brinerio.cricdost.scorer.SecondaryActivity
import com.brinerio.cricdost.scorer.SignedIn
import com.brinerio.cricdost.videoplayer.VideoPlayerActivity
import com.brinerio.cricdost.viewImage.ImageViewActivity
import com.brinerio.testing.AppRun
import com.brinerio.testing.Rows
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The social feed, opened from the side drawer of the dashboard, on a tall screen that shows its first rows at once. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h4000dp")
class CricSpaceFragmentTest {

    companion object {
        /** The stand-in runs before the app starts, so that Branch's link service setting reaches the app. */
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppRun.backend
        }
    }

    /**
     * Both are set by open(), so every test calls open() before any helper. reopen() replaces
     * screen while app, and with it the seeded store and user, stays the same.
     */
    private lateinit var app: SignedIn
    private lateinit var screen: SecondaryActivity

    /**
     * setUp runs inside SignedIn's seeding, after every existing post has been removed, so the
     * feed holds only what setUp adds. Values assigned in setUp, such as the lateinit vars in the
     * tests, are ready once open() returns.
     */
    private fun open(name: String, setUp: (Store, Store.User) -> Unit = { _, _ -> }) {
        // The feed's database is kept in a static, which outlives a test here: start it anew, as a
        // new process on a device does.
        CricSpaceFeedRoomDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // the feed holds this test's posts alone, on one page, whatever tests ran before
        app = SignedIn(name) { store, user -> store.posts().forEach(store::removePost); setUp(store, user) }
        reopen()
        // the feed loads page after page while the screen shows its end: a page that lands after a
        // row is removed would bring the row back, so the test acts once the pages are in
        Rows.settled { feed }
    }

    /** Opens the feed again from the drawer. */
    private fun reopen() {
        screen = app.fromDrawer(R.id.cricspace, SecondaryActivity::class.java)
    }

    /**
     * The getter looks the list up again each time, so after reopen() it reads the new screen's
     * feed, not the old one.
     */
    private val feed get() = screen.findViewById<RecyclerView>(R.id.cricspace_feed_recycler)

    /**
     * Only a ViewGroup's attached children are returned. For a RecyclerView these are the rows
     * laid out at the moment, which is why the class runs on a tall screen.
     */
    private fun rows(list: ViewGroup) = (0 until list.childCount).map { list.getChildAt(it) }

    /** The row of list (the feed by default) that shows text. */
    private fun row(text: String, list: ViewGroup = feed): View = AppRun.waitFor("a row showing \"$text\"") {
        // AppRun.texts gives a list of strings, so in matches one whole text of the row, not part
        // of one.
        rows(list).firstOrNull { text in AppRun.texts(it) }
    }

    /**
     * Waits until no laid-out row of the feed shows the text, as after a delete, report or block
     * removes a post.
     */
    private fun gone(text: String) = AppRun.waitFor("\"$text\" gone") { rows(feed).none { text in AppRun.texts(it) } }

    private fun click(row: View, id: Int) = row.findViewById<View>(id).performClick()

    /** Picks the item titled title from the menu that popped up last. */
    private fun choose(title: String) {
        // The menu is read from the last popup window the application shadow saw, so it is called
        // right after the click that opens the menu.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // Searches the popup's content depth first and returns the first ListView found; the !!
        // below fails if there is none.
        fun list(view: View): ListView? = view as? ListView ?: (view as? ViewGroup)?.let { group -> rows(group).firstNotNullOfOrNull { list(it) } }
        val menu = list(popup.contentView)!!
        // first throws if no item has exactly this title. The item click goes through the ListView
        // with a null view and id 0, as a tap on that row would.
        val position = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).title == title }
        menu.performItemClick(null, position, 0)
    }

    /** Clicks the view id of the dialog that showed last. */
    private fun inDialog(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    private fun other(store: Store, name: String) =
        store.addUser("device-$name-" + System.nanoTime(), "+91", System.nanoTime().toString().takeLast(10), name)

    /**
     * Looks in the backend store for the first post whose text is exactly this. It gives null once
     * the post is deleted or its text is edited away.
     */
    private fun postOf(text: String) = app.store.posts().firstOrNull { it.text == text }

    /**
     * Counts every feed request the backend has taken so far, in any test. Only the difference
     * across one reopen is compared.
     */
    private fun feedRequests() = AppRun.backend.calls().count { it.fields["actionType"] == "get-cricspace-feeds-new" }

    private fun nextStarted(): Intent = AppRun.nextStarted(screen)

    @Test
    fun browsesTheFeedAndReadsItAgainOffline() { // I1
        open("Reader I1") { store, _ -> store.addPost(other(store, "Ravi I1"), "Won by five wickets") }
        assertTrue("Ravi I1" in AppRun.texts(row("Won by five wickets")))
        // without a network the feed comes from what the phone kept
        val connectivity = screen.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the app treat the phone as offline for the reopen below.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val asked = feedRequests()
        reopen()
        assertTrue("Ravi I1" in AppRun.texts(row("Won by five wickets")))
        // An unchanged count shows the offline feed came from the phone's kept copy and not from a
        // new feed request.
        assertEquals(asked, feedRequests())
    }

    @Test
    fun postsTextAndAPhoto() { // I2
        open("Poster I2")
        // The add-post menu item starts AddPostActivity, and app.open builds the activity from
        // that start.
        shadowOf(screen).clickMenuItem(R.id.menu_add_post)
        val add = app.open(screen, AddPostActivity::class.java)
        // an empty post is refused on the phone
        add.findViewById<View>(R.id.add_post_layout).performClick()
        AppRun.showing(add, "Empty post can't be posted")
        add.findViewById<EditText>(R.id.post_text).setText("Nets at six I2")
        // The camera button starts a picker for a result. The result given below carries MODE
        // IMAGE and one picture, the file written to the cache.
        add.findViewById<View>(R.id.camera_img).performClick()
        // A 40 by 30 JPEG is wider than tall, which is why the backend media below must record
        // LANDSCAPE.
        val photo = File(add.cacheDir, "nets.jpg").also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        val picked = Intent().putExtra("MODE", "IMAGE").putParcelableArrayListExtra("PICTURES", arrayListOf(Uri.fromFile(photo)))
        // The result is sent back against the exact intent that was started for it, so the
        // activity matches it to its own request.
        shadowOf(add).receiveResult(shadowOf(add).nextStartedActivityForResult.intent, Activity.RESULT_OK, picked)
        AppRun.waitFor("the photo to post") { add.findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount == 1 }
        add.findViewById<View>(R.id.add_post_layout).performClick()
        // Waiting on the media as well as the text covers the photo's upload, which can land after
        // the post itself.
        val post = AppRun.waitFor("the post and its photo in the backend") { postOf("Nets at six I2")?.takeIf { it.media.isNotEmpty() } }
        assertEquals(listOf("IMAGE" to "LANDSCAPE"), post.media.map { it.fileType to it.orientation })
        AppRun.showing(screen, "Posted Successfully!")
        reopen()
        row("Nets at six I2")
    }

    @Test
    fun deletesMyPost() { // I4
        // The post belongs to the signed-in user, so its options menu offers Delete.
        open("Author I4") { store, user -> store.addPost(user, "Delete me I4") }
        click(row("Delete me I4"), R.id.img_options)
        choose("Delete")
        AppRun.waitFor("the post deleted") { postOf("Delete me I4") == null }
        gone("Delete me I4")
    }

    @Test
    fun likesAndUnlikesAPost() { // I5
        open("Fan I5") { store, _ -> store.addPost(other(store, "Batter I5"), "Century I5") }
        click(row("Century I5"), R.id.layout_like)
        // likedBy must hold exactly the signed-in user's id, once.
        AppRun.waitFor("the like in the backend") { postOf("Century I5")!!.likedBy == listOf(app.user.userId) }
        reopen()
        // the feed shows its stored copy first, then the backend's (a second first page, asked while the
        // stored copy shows, can add the backend's rows under the stored ones)
        val liked = AppRun.waitFor("the like shown") { rows(feed).firstOrNull { "Century I5" in AppRun.texts(it) && "Fan I5 is liked this" in AppRun.texts(it) } }
        // A liked post's label offers Unlike, and a second tap on it empties likedBy in the
        // backend.
        assertEquals("Unlike", liked.findViewById<TextView>(R.id.like_label).text.toString())
        click(liked, R.id.layout_like)
        AppRun.waitFor("the like taken back") { postOf("Century I5")!!.likedBy.isEmpty() }
    }

    @Test
    fun commentsListsAndDeletesMyComment() { // I6
        open("Commenter I6") { store, _ -> store.addPost(other(store, "Bowler I6"), "Five wickets I6") }
        click(row("Five wickets I6"), R.id.layout_comment)
        // The comments open in a bottom sheet added under the tag comment-list. The wait ends when
        // that fragment exists and its view has been created.
        val sheet = AppRun.waitFor("the comments") {
            (screen.supportFragmentManager.findFragmentByTag("comment-list") as? CommentBottomSheetFragment)?.view
        }
        AppRun.waitFor("no comments yet") { "No comments yet" in AppRun.texts(sheet) }
        sheet.findViewById<EditText>(R.id.comment_input).setText("Well bowled I6")
        // The comment must reach the backend as the post's only comment before its row is looked
        // for in the sheet.
        click(sheet, R.id.add_comment)
        AppRun.waitFor("the comment in the backend") { postOf("Five wickets I6")!!.comments.singleOrNull()?.text == "Well bowled I6" }
        val comment = row("Well bowled I6", sheet.findViewById(R.id.recycler_view))
        assertTrue("Commenter I6" in AppRun.texts(comment))
        // Tapping the user's own comment pops up a menu with Delete. After that the backend list
        // and the sheet both empty.
        comment.performClick()
        choose("Delete")
        AppRun.waitFor("the comment deleted") { postOf("Five wickets I6")!!.comments.isEmpty() }
        AppRun.waitFor("the list emptied") { "Well bowled I6" !in AppRun.texts(sheet) }
    }

    @Test
    fun reportsAPostForSpam() { // I7
        open("Reporter I7") { store, _ -> store.addPost(other(store, "Spammer I7"), "Buy now I7") }
        click(row("Buy now I7"), R.id.img_options)
        choose("Report")
        // a reason typed under "Others" is dropped once another reason is chosen
        inDialog(R.id.others)
        // The extra-info field belongs to the report dialog, the latest dialog shown.
        val info = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.add_info)
        info.setText("links")
        inDialog(R.id.feels_spam)
        // After the spam reason is chosen, the field is disabled, and the report sent carries an
        // empty ADDL_INFO.
        assertFalse(info.isEnabled)
        inDialog(R.id.btnUpdate)
        val report = AppRun.waitFor("the report") { postOf("Buy now I7")!!.reports.singleOrNull() }
        assertEquals("SPAM", report["REPORT_STATUS"].asString)
        assertEquals("", report["ADDL_INFO"].asString)
        // A reported post leaves the reporter's feed.
        gone("Buy now I7")
    }

    @Test
    fun blocksAUser() { // I9
        lateinit var troll: Store.User
        // troll is assigned inside setUp, which runs during open(), so it is set before the
        // assertions use it.
        open("Blocker I9") { store, _ -> troll = other(store, "Troll I9"); store.addPost(troll, "Troll post I9") }
        click(row("Troll post I9"), R.id.img_options)
        choose("Block")
        // The confirm button comes from the app module's R, not the cricspace R imported above.
        inDialog(com.brinerio.cricdost.R.id.txtUpdate)
        // blockedBy must list only the troll's id.
        AppRun.waitFor("the block in the backend") { app.store.blockedBy(app.user) == listOf(troll.userId) }
        gone("Troll post I9")
    }

    @Test
    fun followsAndOpensAPlayerNearBy() { // I13
        lateinit var near: Store.User
        open("Me I13") { store, user ->
            // far from the players of the other tests
            store.setPlace(user, 51.50, -0.12)
            near = other(store, "Near I13")
            store.setPlace(near, 51.51, -0.13)
        }
        // The section row headed Near by players is found first, then the player's row inside its
        // own player_recycler.
        val player = row("Near I13", row("Near by players").findViewById(R.id.player_recycler))
        click(player, R.id.view_profile)
        val profile = nextStarted()
        // The profile is opened by class name from Constants, with the user id passed as a string.
        assertEquals(com.brinerio.cricdost.utils.Constants.PLAYER_DETAILS_ACTIVITY, profile.component!!.className)
        assertEquals(near.userId.toString(), profile.getStringExtra(com.brinerio.cricdost.utils.Constants.ARG_USER_ID))
        click(player, R.id.follow)
        AppRun.waitFor("the follow in the backend") { app.store.followingOf(app.user) == listOf(near.userId) }
        // Once followed, the player is gone from the whole feed, suggestions included.
        AppRun.waitFor("the player off the list") { "Near I13" !in AppRun.texts(feed) }
    }

    @Test
    fun asksToJoinAndOpensATeamNearBy() { // I14
        lateinit var team: Store.Team
        open("Me I14") { store, user ->
            store.setPlace(user, 12.97, 77.59)
            // The team is placed 0.01 degrees from the user on each axis, close enough to be
            // listed as a nearby team.
            team = store.addTeam(other(store, "Captain I14"), "Lions I14", 12.98, 77.60)
        }
        val teams = row("Near by teams").findViewById<RecyclerView>(R.id.team_recycler)
        click(row("Lions I14", teams), R.id.team_detail)
        val detail = nextStarted()
        assertEquals("com.brinerio.cricdost.team.view.TeamDetailActivity", detail.component!!.className)
        // TEAM_ID goes as an int extra, where the tournament test below passes its id as a string.
        assertEquals(team.teamId, detail.getIntExtra("TEAM_ID", 0))
        click(row("Lions I14", teams), R.id.join_team)
        // players(false) must list only the signed-in user once the join request is made.
        AppRun.waitFor("the request in the backend") { team.players(false).map { it.userId } == listOf(app.user.userId) }
    }

    @Test
    fun featuredLiveMatchOpensTheMatch() { // I15
        lateinit var match: Store.Match
        // A LIVE match is featured in the feed's live_matches_recycler, and a tap on its row opens
        // the match view.
        open("Fan I15") { store, user -> match = store.addMatch(other(store, "Scorer I15"), "Lions I15", "Tigers I15", "LIVE") }
        row("Lions I15", row("Lions I15").findViewById(R.id.live_matches_recycler)).performClick()
        val details = nextStarted()
        assertEquals("com.brinerio.match.ViewMatchActivity", details.component!!.className)
        assertEquals(match.matchId, details.getIntExtra("match_id", 0))
    }

    @Test
    fun featuredTournamentOpensTheTournament() { // I16
        lateinit var cup: Store.Tournament
        val now = System.currentTimeMillis() / 1000
        // now is in seconds: the cup starts an hour ahead (3600) and ends ten days on (10 × 86400
        // = 864000).
        open("Fan I16") { store, _ -> cup = store.addTournament("Cup I16", now + 3600, now + 10 * 86400) }
        row("Cup I16", row("Cup I16").findViewById(R.id.recycler_view)).performClick()
        val tournament = nextStarted()
        assertEquals("com.brinerio.cricdost.tournament.view.TournamentDetailActivity", tournament.component!!.className)
        // TOURNAMENT_ID is a string extra holding the tournament id.
        assertEquals(cup.tournamentId.toString(), tournament.getStringExtra("TOURNAMENT_ID"))
    }

    @Test
    fun liveStreamOpensItsVideosAndTheCardCreatesAMatch() { // I17
        lateinit var match: Store.Match
        open("Viewer I17") { store, _ ->
            match = store.addMatch(other(store, "Streamer I17"), "Lions I17", "Tigers I17", "LIVE")
            // With a stream URL set, the live match shows as a stream card titled "Lions I17 vs
            // Tigers I17".
            match.streamUrl = "video-i17"
        }
        row("Lions I17 vs Tigers I17", row("Lions I17 vs Tigers I17").findViewById(R.id.recycler_view)).performClick()
        val videos = nextStarted()
        assertEquals(match.matchId, videos.getIntExtra("match_id", 0))
        // The stream card opens the match on its VIDEOS page.
        assertEquals("VIDEOS", videos.getStringExtra("DEFAULT_PAGE"))
        // The Create match row is a separate card in the feed, and it starts CreateMatchActivity.
        row("Create match").performClick()
        assertEquals("com.brinerio.match.CreateMatchActivity", nextStarted().component!!.className)
    }

    @Test
    fun editsMyPost() { // I3
        open("Author I3") { store, user -> store.addPost(user, "Draft I3") }
        click(row("Draft I3"), R.id.img_options)
        // Edit opens the same AddPostActivity as a new post, with the text filled in.
        choose("Edit")
        val edit = app.open(screen, AddPostActivity::class.java)
        val text = edit.findViewById<EditText>(R.id.post_text)
        assertEquals("Draft I3", text.text.toString())
        text.setText("Final I3")
        edit.findViewById<View>(R.id.add_post_layout).performClick()
        AppRun.waitFor("the post edited") { postOf("Final I3") }
        // The edit changes the stored post's text, so no post with the old text remains.
        assertEquals(null, postOf("Draft I3"))
    }

    @Test
    fun reportsAComment() { // I8
        lateinit var comment: Store.Comment
        open("Reader I8") { store, _ ->
            val post = store.addPost(other(store, "Poster I8"), "Match day I8")
            // The comment belongs to a third user, so the reader's menu on it offers Report.
            comment = store.addComment(post, other(store, "Rude I8"), "Rude words I8")
        }
        click(row("Match day I8"), R.id.layout_comment)
        val sheet = AppRun.waitFor("the comments") {
            (screen.supportFragmentManager.findFragmentByTag("comment-list") as? CommentBottomSheetFragment)?.view
        }
        row("Rude words I8", sheet.findViewById(R.id.recycler_view)).performClick()
        choose("Report")
        inDialog(R.id.bad_behaviour)
        inDialog(R.id.btnUpdate)
        val report = AppRun.waitFor("the report") { comment.reports.singleOrNull() }
        // The bad-behaviour reason is stored on the comment as BEHAVIOUR.
        assertEquals("BEHAVIOUR", report["REPORT_STATUS"].asString)
    }

    @Test
    fun sharesAPostWithALink() { // I10
        open("Sharer I10") { store, _ -> store.addPost(other(store, "Poster I10"), "Great catch I10") }
        click(row("Great catch I10"), R.id.layout_share)
        // The share button starts a chooser; the send intent is its EXTRA_INTENT extra.
        val send = nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.startsWith("Great catch I10\n"))
        // The shared text starts with the post's text and a newline, and ends in a link. The
        // link's last path segment must be a key the backend registered as a link.
        assertTrue(AppRun.backend.branchLinks().containsKey(text.substringAfterLast("/")))
    }

    @Test
    fun opensAPostsPhotoAndPlaysItsVideo() { // I11
        lateinit var video: String
        open("Viewer I11") { store, _ ->
            val poster = other(store, "Poster I11")
            // putFile gives back a string for the stored file; the photo is 40 by 30 and the video
            // 16 by 9.
            store.addMedia(store.addPost(poster, "Photo I11"), "IMAGE", store.putFile("p.jpg", ByteArray(8)), 40, 30)
            video = store.putFile("v.mp4", ByteArray(8))
            store.addMedia(store.addPost(poster, "Video I11"), "VIDEO", video, 16, 9)
        }
        click(row("Photo I11"), R.id.image_one)
        val photos = nextStarted()
        assertEquals(ImageViewActivity::class.java.name, photos.component!!.className)
        // IMAGE_POS 0 marks the post's first photo.
        assertEquals(0, photos.getIntExtra("IMAGE_POS", -1))
        click(row("Video I11"), R.id.player_view)
        val player = nextStarted()
        assertEquals(VideoPlayerActivity::class.java.name, player.component!!.className)
        // The player gets the stored video's string from putFile unchanged as SOURCE.
        assertEquals(video, player.getStringExtra("SOURCE"))
    }

    @Test
    fun showsALinksPreview() { // I12
        open("Reader I12") { store, _ ->
            val page = store.putFile("page.html", ("<html><head><meta property=\"og:title\" content=\"Final highlights I12\">" +
                "<meta name=\"description\" content=\"All the sixes I12\"></head></html>").toByteArray())
            store.addPost(other(store, "Linker I12"), "Watch $page")
        }
        // The wait is on the preview's title, which can show only after the linked page has been
        // fetched.
        val preview = AppRun.waitFor("the preview") { rows(feed).firstOrNull { "Final highlights I12" in AppRun.texts(it) } }
        assertTrue("All the sixes I12" in AppRun.texts(preview))
    }
}
