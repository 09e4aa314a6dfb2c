package com.brinerio.matchscoring.scoring

import android.app.AlertDialog
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.brinerio.cricdost.app.SocketIOHandler
import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.database.DbUtil
import com.brinerio.matchscoring.databinding.CustomConfirmationPopupLayoutBinding
import com.brinerio.matchscoring.scoring.models.MultipartModel
import com.brinerio.matchscoring.scoring.models.ScoreData
import java.io.File
import java.io.IOException
import org.json.JSONObject

// This file shows one part of the ScoringFragment class. This part handles file naming and
// caching, the moment and confirmation popups, and the undo-ball flow with its API calls.
// Members declared in other parts that this part uses:
//   fun getViewModel(): ScoringViewModel
//   private fun loadMatchInfo()
//   fun checkLocalData()
//   private fun showLoading()
//   fun showToast(msg: String?)
//   private fun getPath1(context: Context, uri: Uri): String?
//   private fun haveInternet(context: Context): Boolean
//   private fun uploadMomentApi()
class ScoringFragment : Fragment() {



    internal var matchId = 0
    private var scoreData: ScoreData? = null
    private val mTag = ""
    private val multipartModelList: ArrayList<MultipartModel> = arrayListOf()
    private var canPost: Int = 0
    interface OnPopActionButtonClicked {
        fun onOkay()
        fun onCancel()
    }

    /**
     * Returns a new empty file in directory, adding "(n)" before the extension on a name clash: if
     * "photo.jpg" and "photo(1).jpg" exist, "photo(2).jpg" is created. Returns null for a null
     * name, when createNewFile returns false, or on IOException.
     */
    private fun generateFileName(fName: String?, directory: File): File? {
        if(fName==null){
            return null
        }
        var name= fName
        //since we are going to append a suffix to new file name if our first file with current name already exist
        var file = File(directory, name)
        if (file.exists()) {
            //this variable is used to separate base file name from extension
            val lastDot = name.lastIndexOf('.')
            var baseName: String? = null
            var extension: String? = null
            var number = 0
            //we will not have lastDot value as 0 since every file name will contain some character as file name before
            // a dot (.) else it isn't a valid file (might be hidden)
            if (lastDot > 0) {
                baseName = name.substring(0, lastDot)
                extension = name.substring(lastDot)
            } else {
                baseName = name
                extension = ""
            }
            var newName = ""
            while (file.exists()) {
                // The pre-increment makes the first suffix tried "(1)".
                newName = baseName + "(" + ++number + ")" + extension
                file = File(directory, newName)
            }
        }
        return try {
            if (file.createNewFile()) file else null
        } catch (e: IOException) {
            null
        }
    }

    private fun getDocumentCacheDir(context: Context): File {
        val dir = File(context.cacheDir, "")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }
    private fun getName(filename: String?): String? {
        if (filename == null) {
            return null
        }
        // With no '/', index is -1 and the whole string is returned; "a/b/img.png" gives
        // "img.png".
        val index = filename.lastIndexOf('/')
        return filename.substring(index + 1)
    }

    private fun getFileName(context: Context, uri: Uri): String? {
        var result: String? = null

        // A Uri with no MIME type is resolved through a file path, else through its DISPLAY_NAME
        // column.
        if (context.contentResolver.getType(uri)==null) {
            // uri is probably a simple Uri
            // try to resolve with filepath
            val path:String? = getPath1(context, uri)
            if (path == null) {
                // probably an unresolved Uri
                // extract name from uri directly
                result = getName(uri.toString())
            } else {
                result = File(path).name
            }

        } else {
            //its probably a normal Uri
            // resolve it as a DocumentFile Uri
            var cursor: Cursor? = null
            cursor  = context.contentResolver.query(uri, null, null, null, null)
            if (cursor != null) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                cursor.moveToFirst()
                result = cursor.getString(nameIndex)
                cursor.close()
            }
        }

        return result
    }
    /**
     * Returns null for no rows or any exception; a null uri throws inside the try and also ends as
     * null.
     */
    private fun getDataColumn(context: Context, uri: Uri?, selection: String?,
                              selectionArgs: Array<String>?): String? {
        var cursor: Cursor? = null
        val projection = arrayOf(MediaStore.MediaColumns.DATA)
        try {
            cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                return cursor.getString(index)
            }
        } catch (ex: Exception) {
        } finally {
            cursor?.close()
        }
        return null
    }
    /**
     * Scales so the longer side equals maxSize, keeping the ratio and truncating the other side:
     * 4000x3000 at 1000 gives 1000x750, and 3000x4000 gives 750x1000. A square image takes the
     * else branch.
     */
    private fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {
        var w = image.width
        var h = image.height
        // images already within the limit are returned unchanged
        if (w <= maxSize && h <= maxSize) {
            return image
        }
        val bitmapRatio = w.toFloat() / h.toFloat()
        val width: Int
        val height: Int
        if (bitmapRatio > 1) {
            width = maxSize
            height = (width / bitmapRatio).toInt()
        } else {
            height = maxSize
            width = (height * bitmapRatio).toInt()
        }
        return Bitmap.createScaledBitmap(image, width, height, true)
    }


    /**
     * multipartModelList must hold at least one item, since its first image is shown.
     */
    private fun openConfirmationPopUp() {
        val builder = AlertDialog.Builder(requireContext())
        val view = layoutInflater.inflate(R.layout.moments_dialog_confirmation,null)

        val alertDialog = builder.create()
        val imageHolder: ImageView = view.findViewById(R.id.momentsImgPopup)
        val checkBox: CheckBox = view.findViewById(R.id.popupCheckbox)
        val doneButton  :TextView = view.findViewById(R.id.popUpDone)


        imageHolder.setImageBitmap(multipartModelList[0].imageBitMap)
        doneButton.setOnClickListener {
            // canPost is set before uploadMomentApi so the upload sees the checkbox state.
            canPost = if (checkBox.isChecked) 1 else 0

            uploadMomentApi()

            alertDialog.dismiss()
        }
        alertDialog.setView(view)
        alertDialog.show()


    }


    fun updateWagonSettings() {
        checkLocalData()
    }
    /**
     * The socket update is sent before the reload, and an exception from either is shown as a
     * toast.
     */
    fun matchUpdated(){
        try {
            scoreUpdated()
            loadMatchInfo()
        } catch (e: Exception) {
            showToast(e.message)
        }

    }

    private fun scoreUpdated() {
        SocketIOHandler.scoreUpdated(matchId.toString())

    }





    private fun promptForUndoBall() {
        showConfirmationPopup(
            "UNDO LAST BALL",
            "Are you sure to undo last ball ?",
            object: OnPopActionButtonClicked{
                override fun onOkay() {
                    // undoLastBall dereferences scoreData with !!, so a null value triggers a
                    // reload instead.
                    if (scoreData == null) {
                        loadMatchInfo()
                        return
                    }
                    undoLastBall()
                }

                override fun onCancel() {

                }
            },
            showCancelButton = true, isCancelable = true
        )
    }

    private fun showConfirmationPopup(
        header: String,
        message: String,
        onPopActionButtonClicked: OnPopActionButtonClicked,
        showCancelButton: Boolean,
        isCancelable: Boolean
    ) {
        val builder = AlertDialog.Builder(requireContext())

        val binding = CustomConfirmationPopupLayoutBinding.inflate(layoutInflater)

        val alertDialog = builder.create()
        alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        binding.header.text = header.uppercase()
        binding.message.text = message


        // Headers are compared ignoring case. The retire-bowler layout needs scoreData and its
        // bowler to be non-null.
        if ("RETIRE BOWLER".equals(header, ignoreCase = true)) {
            binding.retireBowlerLayout.visibility = View.VISIBLE
            binding.bowlerName.text = scoreData!!.bowler!!.fullName
            binding.positiveButton.text = "YES"
        } else {
            binding.retireBowlerLayout.visibility = View.GONE
            if ("SCORER CHANGED".equals(header, ignoreCase = true)) {
                binding.positiveButton.text = "CLOSE"
            }
        }

        if (showCancelButton) {
            binding.cancel.visibility = View.VISIBLE
        } else {
            binding.cancel.visibility = View.GONE
        }
        // The callback runs before the dialog is dismissed, for both buttons.
        binding.positiveButton.setOnClickListener {
            onPopActionButtonClicked.onOkay()
            alertDialog.dismiss()
        }
        binding.cancel.setOnClickListener {
            onPopActionButtonClicked.onCancel()
            alertDialog.dismiss()
        }

        alertDialog.setView(binding.root)
        alertDialog.setCancelable(isCancelable)
        alertDialog.show()
        alertDialog.getWindow()!!.setBackgroundDrawable(null)
    }

    internal fun undoLastBall() {
        try {
            // A null scoreData throws here, and the catch below only logs it.
            if (!scoreData!!.inningsStarted()) {
                Toast.makeText(requireContext(), "There is nothing to UNDO!", Toast.LENGTH_SHORT)
                    .show()
                return
            }
            val dbUtil = DbUtil(requireContext())
            val undoColumnId = dbUtil.undoBall("" + matchId)

            // A zero id means no local ball row was found, so the undo goes straight to the
            // server, which needs internet.
            if (undoColumnId != 0) {
                val colInfoObj = dbUtil.checkSynOrNot("" + undoColumnId, "" + matchId)

                val `val` = colInfoObj.getInt("sync")
                // With sync 0, deleting the local row is all that is done and no undo action is
                // queued.
                if (`val` == 0) {
                    val result = dbUtil.deleteUndoBall(undoColumnId, "" + matchId)
                    if (result > 0) {
                        loadMatchInfo()
                    }
                } else {
                    val actionType = colInfoObj.getString("actionType")
                    val subAction = colInfoObj.getString("subAction")
                    if (actionType == "add-penalty-runs") {
                        val scoreObj = colInfoObj.getString("scoreObj")
                        // An empty scoreObj leaves the local row in place and queues nothing.
                        if ("" != scoreObj) {
                            val gson = Gson()
                            val sData = gson.fromJson<ScoreData>(scoreObj, ScoreData::class.java)
                            var runs = "0"
                            var matchScoreId = "0"
                            // teamA is checked first, and a null teamA throws into the outer
                            // catch. penaltyRuns_2 picks the team but penaltyRuns is the value
                            // sent. If neither team matches, "0" is sent for both runs and
                            // matchScoreId.
                            if (sData.teamA!!.penaltyRuns_2 > 0) {
                                runs = "" + sData.teamA!!.penaltyRuns
                                matchScoreId = sData.teamA!!.matchScoreId
                            } else if ((sData.teamB?.penaltyRuns_2 ?: 0) > 0) {
                                runs = "" + sData.teamB!!.penaltyRuns
                                matchScoreId = sData.teamB!!.matchScoreId
                            }
                            undoPenaltyApiCall(undoColumnId, runs, matchScoreId)
                        }
                    } else if (actionType == "time-out-batsman") {
                        // subAction must be JSON with BATSMAN and MATCH_TEAM_ID, or getString
                        // throws into the outer catch.
                        val json = JSONObject(subAction)
                        val matchTeamPlayerId = json.getString("BATSMAN")
                        val matchTeamId = json.getString("MATCH_TEAM_ID")
                        undoTimeoutApiCall(undoColumnId, matchTeamPlayerId, matchTeamId)
                    } else {
                        undoApiCall(undoColumnId)
                    }
                }
            } else if (haveInternet(requireContext())) {
                undoApiCallForNewScorer()
            } else {
                showToast("Please check your internet connection!")
            }
        } catch (e: Exception) {
            Log.e("error", e.toString())
        }

    }

    private fun undoApiCall(undoColumnId: Int) {
        val stage = scoreData!!.status
        val apiType = "undo-ball"
        val payload = JSONObject()

        // A failed put is only logged, so the action goes out with whatever fields were added.
        try {
            payload.put("DEVICE_KEY", getViewModel().deviceKey)
            payload.put("MATCH_ID", matchId)
            payload.put("OVER_COUNT", scoreData!!.battingTeam!!.overs)
            payload.put("RUNS", scoreData!!.battingTeam!!.runs)

        } catch (e: Exception) {
            Log.e(mTag, "undo $e")
        }

        // INNINGS_BREAK maps to undo-first-innings; SYNC, COMPLETED and ABANDONED map to
        // undo-second-innings; any other status sends undo-ball.
        val apiType2 = if (stage == ScoreData.MatchStatus.INNINGS_BREAK || stage == ScoreData.MatchStatus.SYNC) {
            if (stage == ScoreData.MatchStatus.INNINGS_BREAK)
                "undo-first-innings"
            else
                "undo-second-innings"
        } else if (stage == ScoreData.MatchStatus.COMPLETED) {
            "undo-second-innings"
        } else if (stage== ScoreData.MatchStatus.ABANDONED){
            "undo-second-innings"
        }
        else {
            apiType
        }
        val dbUtil = DbUtil(requireContext())

        // The local row is deleted first. If nothing is deleted, nothing is sent or queued.
        val result = dbUtil.deleteUndoBall(undoColumnId, "" + matchId)
        if (result > 0) {
            // checkLocalData runs before the null check. A null scoreData sends the action
            // straight to the server; otherwise it is queued with a JSON snapshot of scoreData.
            checkLocalData()
            if (scoreData == null) {
                if (haveInternet(requireContext())) {
                    callDirectAPI("MatchScore", apiType2, payload.toString())
                } else {
                    showToast("Please check your internet connection!")
                }
            } else {
                dbUtil.saveScoreData(
                    "" + matchId,
                    "MatchScore",
                    apiType2,
                    "" + payload,
                    Gson().toJson(scoreData)
                )
                loadMatchInfo()

            }

        }

    }

    private fun callDirectAPI(mod: String, actionType: String, subAction: String) {
        showLoading()
        val map = mapOf(
            "mod" to mod,
            "actionType" to actionType,
            "subAction" to subAction
        )
        getViewModel().makeApi(map)
    }

    private fun undoApiCallForNewScorer() {
        // No local row is deleted on this path, and the request goes through the view model right
        // away.
        showLoading()
        val stage = scoreData!!.status
        val apiType = "undo-ball"
        val payload = JSONObject()


        try {
            payload.put("DEVICE_KEY", getViewModel().deviceKey)
            payload.put("MATCH_ID", matchId)
            payload.put("OVER_COUNT", scoreData!!.battingTeam!!.overs)
            payload.put("RUNS", scoreData!!.battingTeam!!.runs)
        } catch (e: Exception) {
            Log.e(mTag, "err undo ball $e")
        }

        // Same mapping as undoApiCall, except that ABANDONED falls through to undo-ball here.
        val apiType2 = if (stage == ScoreData.MatchStatus.INNINGS_BREAK || stage == ScoreData.MatchStatus.SYNC) {
            if (stage == ScoreData.MatchStatus.INNINGS_BREAK)
                "undo-first-innings"
            else
                "undo-second-innings"
        } else if (stage == ScoreData.MatchStatus.COMPLETED) {
            "undo-second-innings"
        } else {
            apiType
        }

        val map = mapOf(
            "mod" to "MatchScore",
            "actionType" to apiType2,
            "subAction" to payload.toString()
        )
        getViewModel().makeApi(map)
    }

    private fun undoPenaltyApiCall(undoColumnId: Int, runs: String, matchScoreId: String) {
        val payload = JSONObject()


        try {
            payload.put("DEVICE_KEY", getViewModel().deviceKey)
            payload.put("MATCH_ID", matchId)
            payload.put("RUNS", runs)
            payload.put("MATCH_SCORE_ID", matchScoreId)
        } catch (e: Exception) {
            Log.e(mTag, "penalty $e")
        }
        val apiType = "undo-penalty-runs"

        val dbUtil = DbUtil(requireContext())
        // The undo action is saved only after its local row was removed, so a failed delete queues
        // nothing.
        val result = dbUtil.deleteUndoBall(undoColumnId, "" + matchId)
        if (result > 0) {
            dbUtil.saveScoreData("" + matchId, "MatchScore", apiType, payload.toString(), Gson().toJson(scoreData))
            loadMatchInfo()

        }
    }

    private fun undoTimeoutApiCall(undoColumnId: Int, matchTeamPlayerId: String?, matchTeamId: String?) {
        val payload = JSONObject()
        try {
            payload.put("DEVICE_KEY", getViewModel().deviceKey)
            payload.put("MATCH_ID", matchId)
            payload.put("MATCH_TEAM_PLAYER_ID", matchTeamPlayerId)
            payload.put("MATCH_TEAM_ID", matchTeamId)
        } catch (e: Exception) {
            Log.e(mTag, "undo timeout $e")
        }
        val apiType = "undo-timeout-batsman"

        val dbUtil = DbUtil(requireContext())
        val result = dbUtil.deleteUndoBall(undoColumnId, "" + matchId)
        if (result > 0) {
            dbUtil.saveScoreData("" + matchId, "MatchScore", apiType, payload.toString(), Gson().toJson(scoreData))
            loadMatchInfo()
        }
    }

}
