package com.brinerio.matchscoring.scoring

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.brinerio.cricdost.utils.AppConfigs
import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.database.DbUtil
import com.brinerio.matchscoring.scoring.models.MultipartModel
import com.brinerio.matchscoring.scoring.models.ScoreData
import com.brinerio.matchscoring.scoring.models.TeamData
import com.brinerio.matchscoring.utils.CommonConstants

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.BranchError
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import java.util.ArrayList
import java.util.Calendar
import java.util.UUID

import net.gotev.uploadservice.data.UploadNotificationAction
import net.gotev.uploadservice.data.UploadNotificationConfig
import net.gotev.uploadservice.data.UploadNotificationStatusConfig
import net.gotev.uploadservice.extensions.getCancelUploadIntent
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ScoringFragment : Fragment() {
    private var forceRefresh = false
    var mListener: OnScoringInteraction? = null
    private var matchId: Int = 0
    private var scoreData: ScoreData? = null
    private var runs: Int = 0
    private val multipartModelList = ArrayList<MultipartModel>()
    private var canPost = 0

    private fun resetMainKeys() {
        // Only keys that are not activated are reset, so the current selection keeps its look.
        if (!binding.scoreZero.isActivated) {
            deselectRun(binding.scoreZero, binding.zeroDot)
        }
        if (!binding.scoreOne.isActivated) {
            deselectRun(binding.scoreOne, binding.textOne)
        }
        if (!binding.scoreTwo.isActivated) {
            deselectRun(binding.scoreTwo, binding.textTwo)
        }
        if (!binding.scoreThree.isActivated) {
            deselectRun(binding.scoreThree, binding.textThree)
        }
        if (!binding.scoreFour.isActivated) {
            deselectRun(binding.scoreFour, binding.textFour)
        }
        if (!binding.scoreSix.isActivated) {
            deselectRun(binding.scoreSix, binding.textSix)
        }
        if (!binding.moreRuns.isActivated) {
            deselectRun(binding.moreRuns, binding.moreRunsText)
            binding.runsLabel.setTextColor(getResColor(R.color.colorSecondary))
            // Puts back the placeholder label for the 5, 7 or more runs key.
            binding.moreRunsText.text = "(5/7+)"
        }
    }

    private fun resetWicketKeys() {
        if (!binding.wicket.isActivated) {
            setWicketDefaultColor()
        }
    }

    private fun resetExtra1Keys() {
        if (!binding.noBallCard.isActivated) {
            deSelectExtraBall(binding.noBallCard, binding.noBallImg, binding.noBallText)
        }
        if (!binding.wideCard.isActivated) {
            deSelectExtraBall(binding.wideCard, binding.wideImg, binding.wideText)
        }
    }

    private fun resetExtra2Keys() {
        if (!binding.byeCard.isActivated) {
            deSelectExtraBall(binding.byeCard, binding.byeImg, binding.byeText)
        }
        if (!binding.legByeCard.isActivated) {
            deSelectExtraBall(binding.legByeCard, binding.legByeImg, binding.legByeText)
        }
    }

    private fun shareMatchLink(matchID:Int){
        // builds a Branch link for the match scorecard and shares it
        val buo = BranchUniversalObject()
            .setCanonicalIdentifier("app/launch")
            .setTitle("CricDost")
            .setContentDescription("CricDost Scorecard")
            .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .setContentMetadata(
                ContentMetadata()
                    .addCustomMetadata("install", "true")
                    .addCustomMetadata("TYPE", "SCORE")
                    .addCustomMetadata("MATCH_ID", "" + matchID)
            )
        val lp = LinkProperties()
            .setChannel("url_share")
            .setFeature("sharing")
            .setCampaign("score share")
            .setStage("cricspace")
            .addControlParameter("\$desktop_url", CommonConstants.CD_WEBSITE_URL)
            .addControlParameter("TYPE", "SCORE")
            .addControlParameter("mobile", viewModel.mobile)
            .addControlParameter("MATCH_ID", "" + matchID).addControlParameter("env_type", "dev")
            .addControlParameter("MATCH_TYPE", "CD_LOCAL")
            .addControlParameter("custom_random", Calendar.getInstance().timeInMillis.toString())
        buo.generateShortUrl(
            requireContext(),
            lp
        ) { url: String, error: BranchError? ->
            if (error == null) {
                var userName = viewModel.userName
                if (userName == "") {
                    userName = "CricDost User"
                }
                // The message reads "...View Now!<batting name>-<score>,<bowling name>-<score>
                // <url>". It throws if scoreData or either team is null.
                val shareMessage =
                    "Hi, $userName has shared a match scorecard with you. View Now!" +
                            scoreData!!.battingTeam!!.getName(requireContext())
                                .toString() + "-" + scoreData!!.battingTeam!!
                        .scoreStr + "," +
                            scoreData!!.bowlingTeam!!.getName(requireContext())
                                .toString() + "-" + scoreData!!.bowlingTeam!!
                        .scoreStr + " " + url
                val shareIntent = Intent(Intent.ACTION_SEND)
                // The share chooser is started from inside a callback, and this flag starts it in
                // a new task.
                shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "CricDost Score")
                shareIntent.type = "text/plain"
                startActivity(Intent.createChooser(shareIntent, "Share Score via"))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement OnScoringInteraction, mListener stays null and every
        // mListener?. call does nothing.
        if (context is OnScoringInteraction) {
            mListener = context
        }
    }

    internal fun openScorerSearch() {
        // Offline, a toast is shown. Online but not fully synced, the call does nothing.
        if (haveInternet(requireContext())) {
            if (this.isAllDataSynced()) {
                this.mListener?.searchNewScorer()
            }
        } else {
            this.showToast("Please check your internet connection!")
        }
    }

    fun onScorerChanged() {
        // Local match data is deleted before the reload, so loadMatchInfo cannot reuse stale rows
        // from the previous scorer.
        forceRefresh = true
        DbUtil(requireContext()).deleteMatchData(matchId.toString())
        loadMatchInfo()
    }

    private fun openWagonWheel() {
        // Page type 1 is passed along with the selected runs and the current score.
        mListener?.openWagonWheel(runs, scoreData, 1)
    }

    private fun uploadMomentApi() {
        val postmannParam = JSONObject()
        // A failed put is only logged, and the request goes on with whatever keys were set.
        try {
            postmannParam.put("DEVICE_KEY", viewModel.deviceKey)
            postmannParam.put("USER_ID", viewModel.userId)
            postmannParam.put("MATCH_ID", matchId)
            postmannParam.put("CAN_POST", canPost)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            // starting the upload service to upload the match best moments
            val uploadId = UUID.randomUUID().toString()
            var uplodaFiles = 0

            // On API 26 and up, the "CD Upload" channel must exist before the notification config
            // uses it as its channel id.
            createNotificationChannel(requireContext(), "CD Upload", false)
            val request =
                MultipartUploadRequest(requireContext(), AppConfigs.APIEndpoint)
                    .addParameter("mod", "CricSpace")
                    .addParameter("actionType", "add-match-best-moments")
                    .setMaxRetries(0)
            request.addParameter("app", "CricDost")
            request.addParameter("subMod", "")
            request.addParameter("otherAction", "")
            request.addParameter("appSession", CommonConstants.APP_LOGIN_SESSION_TOKEN)
            if (multipartModelList.size > 0) {
                val mediaArray = JSONArray()
                // Entries with a local path go up as files and entries with only a media id go
                // into POST_MEDIA_ID. Entries with neither are dropped.
                for (i in multipartModelList.indices) {
                    if (multipartModelList[i].urlPath != "") {
                        // The part name is the list index, so names follow list positions. With
                        // [file, id 7, file], parts "0" and "2" are sent and POST_MEDIA_ID is [7].
                        request.addFileToUpload(
                            multipartModelList[i].urlPath,
                            "" + i
                        )
                        uplodaFiles++
                    } else if (multipartModelList[i].mediaId != 0) {
                        mediaArray.put(multipartModelList[i].mediaId)
                    }
                }
                // A JSONException here is caught by the outer catch, so no upload starts.
                postmannParam.put("POST_MEDIA_ID", mediaArray)
            }
            // The JSON is turned into a string here, so POST_MEDIA_ID must be put before this line
            // or the server never sees it.
            request.addParameter("subAction", "$postmannParam")
            // A custom notification is set only when at least one file is attached. A
            // media-id-only post uses the library's default.
            if (uplodaFiles > 0) {
                request.setNotificationConfig { _, _ ->
                    getNotifyConfig(
                        uploadId,
                        "CD Upload"
                    )
                }
            }
            request.setUploadID(uploadId)
            request.startUpload()
        } catch (exc: Exception) {
            Log.e("AndroidUploadService", exc.message, exc)
        }
    }



    internal fun getNotifyConfig(uploadId: String, channelId: String): UploadNotificationConfig {
        // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every upload and
        // updates its extras each time.
        val clickIntent = PendingIntent.getActivity(
            requireContext(),
            1,
            Intent(requireContext(), ScoringFragment::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val cancelAction: UploadNotificationAction =
            UploadNotificationAction(
                R.drawable.ic_close_red,
                getString(R.string.cancel_upload),
                requireContext().getCancelUploadIntent(uploadId)
            )
        val cancelUploadActions: ArrayList<UploadNotificationAction> =
            ArrayList<UploadNotificationAction>(
                1
            )
        val uploadProgressStatusConfig =
            UploadNotificationStatusConfig(
                getString(R.string.uploading),
                getString(R.string.uploading_msg),
                R.drawable.sand_clock,
                Color.GREEN,
                null,
                clickIntent,
                cancelUploadActions,
                true,
                false,
                null
            )
        // The finished, error and cancelled states carry no action buttons.
        val uploadCompletedStatusConfig =
            UploadNotificationStatusConfig(
                "Finished",
                getString(R.string.upload_success),
                R.drawable.green_tick,
                Color.GREEN,
                null,
                clickIntent,
                ArrayList(),
                true,
                false,
                null
            )
        val uploadErrorStatusConfig =
            UploadNotificationStatusConfig(
                "Error",
                "Error while uploading",
                R.drawable.upload_error,
                Color.RED,
                null,
                clickIntent,
                ArrayList(),
                true,
                false,
                null
            )
        val uploadCancelledStatusConfig =
            UploadNotificationStatusConfig(
                "Cancelled",
                "Upload has been cancelled",
                R.drawable.upload_error,
                Color.YELLOW,
                null,
                clickIntent,
                ArrayList(),
                true,
                false,
                null
            )
        return UploadNotificationConfig(
            channelId,
            false,
            uploadProgressStatusConfig,
            uploadCompletedStatusConfig,
            uploadErrorStatusConfig,
            uploadCancelledStatusConfig
        )
    }

    private fun createNotificationChannel(
        context: Context,
        channelId: String,
        enableSound: Boolean
    ) {
        // Below API 26 there are no channels, so nothing is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = "CricDost"
            val description = "CricDost App"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, name, importance)
            // Without sound the importance drops from DEFAULT to LOW, so the upload notification
            // does not pop up or make noise.
            if (!enableSound) {
                channel.setSound(null, null)
                channel.importance = NotificationManager.IMPORTANCE_LOW
            }
            channel.description = description
            val notificationManager =
                context.getSystemService(NotificationManager::class.java)
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    private fun liveStreamConfigDialog() {}

    interface OnScoringInteraction {
        /**
         * choose the cameraman for the match
         *
         */
        fun chooseCameraman()

        /**
         * this will open match details page
         * @param matchId the match id
         * @param tournamentId the tournament id
         * @param status the match status
         * @param isScorer whether the user is the scorer
         */
        fun openMatchDetailPage(
            matchId: Int,
            tournamentId: Int,
            status: String,
            isScorer: Boolean
        )

        /**
         * start a re-toss for the match
         *
         */
        fun initReToss(matchId: Int, tournamentId: Int, status: String)

        /**
         * start match re start flow
         *
         * @param matchId the match id
         */
        fun startRematchFlow(matchId: Int, matchLocation: String, groundId: String)

        /**
         * start match awarding flow
         *
         * @param tournamentId the tournament id
         */
        fun startAwardFlow(tournamentId: String)

        /**
         * report a match issue
         *
         * @param matchId the match id
         */
        fun reportIssue(matchId: String, description: String)

        /**
         * open dls web page
         *
         */
        fun openDlsWebpage()

        /**
         * open new player search
         *
         */
        fun searchNewScorer()

        /**
         * open wagon wheel page
         *
         * @param runs the runs type
         * @param scoreData the current score data
         * @param pageType the page type
         */
        fun openWagonWheel(runs: Int, scoreData: ScoreData?, pageType: Int)
    }

    interface OnPopActionButtonClicked {
        /**
         * this will called on Alert dialog cancelled
         *
         */
        fun onCancel()

        /**
         * this will be called on OK click from alert dialog
         */
        fun onOkay()
    }

    companion object {
        private const val KEY_MATCH_ID = "match_id"

        fun newInstance(matchId: Int): ScoringFragment {
            val fragment = ScoringFragment()
            val bundle = Bundle()
            // The match id goes in the arguments bundle so it is still there when the system
            // recreates the fragment.
            bundle.putInt(KEY_MATCH_ID, matchId)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * this will insert the match teams and players into the local database
         * to access offline
         */
        fun insertMatchData(context: Context?, matchId: Int, teamA: TeamData, teamB: TeamData) {
            // initializing database
            val dbHandler = DbUtil(context)
            // Old rows are cleared first, so calling this again for the same match replaces the
            // teams instead of duplicating them.
            dbHandler.deleteMatchTeam(matchId)
            // inserting team data one by one
            dbHandler.addMatchTeamDetails(
                matchId,
                teamA.id!!.toInt(),
                teamA.matchTeamId!!.toInt(),
                teamA.name,
                teamA.imageUrl
            )
            dbHandler.addMatchTeamDetails(
                matchId,
                teamB.id!!.toInt(),
                teamB.matchTeamId!!.toInt(),
                teamB.name,
                teamB.imageUrl
            )
            // inserting the list of players of first team
            dbHandler.deleteMatchPlayers(matchId)
            for (data in teamA.players) {
                // Players are stored under the team id, not matchTeamId.
                dbHandler.addTeamPlayers(matchId, teamA.id!!.toInt(), data)
            }
            // inserting the list of players of second team
            for (data in teamB.players) {
                dbHandler.addTeamPlayers(matchId, teamB.id!!.toInt(), data)
            }
        }
    }

}
