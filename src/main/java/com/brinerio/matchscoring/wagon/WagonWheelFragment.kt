/*
 * Lets the scorer mark where a ball went on a wagon-wheel image and reports that direction to the
 * host activity, which must implement WagonInterface. Arguments supply the ScoreData and the runs
 * string, and onCreateView picks the right- or left-handed image and wires up the touch listener
 * and buttons. Each touch event goes from onTouch to getXYCoordinates, which halves the point and
 * snaps it to a radius chosen by runs, and then to drawLine, which redraws the line on a fresh
 * bitmap and stores wagonX and wagonY. Done forwards those strings only once a touch has set them.
 * Switching the wagon off saves the settings to the local database and returns to the score card.
 */
package com.brinerio.matchscoring.wagon

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.google.gson.Gson
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.database.DbUtil
import com.brinerio.matchscoring.databinding.FragmentScoringWagonWheelBinding
import com.brinerio.matchscoring.scoring.models.ScoreData
import com.brinerio.matchscoring.scoring.viewmodel.ApiViewModel
import com.brinerio.matchscoring.scoring.viewmodel.VMProviderFactory

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

import org.json.JSONException
import org.json.JSONObject

/**
 * Host for the wagon-wheel picker. The marked direction is kept in wagonX/wagonY as offsets from
 * the wheel centre, in segment units, and passed to the host on Done.
 */
class WagonWheelFragment : Fragment(), View.OnTouchListener {
    private lateinit var binding: FragmentScoringWagonWheelBinding
    private var scoreData: ScoreData? = null
    private var runs: String? = null
    private var mListener: WagonInterface? = null
    /**
     * Set to true when the settings dialog is opened, never reset here, and passed with every call
     * to the host.
     */
    private var isWagonSettingsUpdated = false
    private var startx = 0f
    private var starty = 0f
    /**
     * Empty until the first touch reaches drawLine, and Done checks this to require a mark.
     */
    private var wagonX: String = ""
    private var wagonY: String = ""
    private var matchId = 0

    private var batsManName: String? = null
    private var battingStyle: String? = null
    var color: String = "#FF0000"

    private val repository: AppRepository by lazy {
        AppRepository()
    }

    /**
     * Only its deviceKey is read, when the wagon is switched off.
     */
    private val viewModel: ApiViewModel by viewModels {
        VMProviderFactory(requireActivity().application, repository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Either argument may be null, and runs is later parsed as an integer in
            // getXYCoordinates.
            scoreData = requireArguments().getParcelable(ARG_SCORE_DATA)
            runs = requireArguments().getString(ARG_RUNS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScoringWagonWheelBinding.inflate(inflater, container, false)
        scoreData?.let {
            batsManName = it.getStrikerName(context)
            battingStyle = it.getStrikerBattingStyle()
            matchId = it.matchId
        }
        // Only an empty style defaults to RHB. A null style, as when scoreData is absent, falls
        // through to the left-handed image below.
        if ("" == battingStyle) {
            battingStyle = "RHB"
        }
        if ("RHB".equals(battingStyle, ignoreCase = true)) {
            binding.imgWagon.background =
                ContextCompat.getDrawable(requireActivity(), R.drawable.img_scoring_wagon_rhb)
        } else {
            binding.imgWagon.background =
                ContextCompat.getDrawable(requireActivity(), R.drawable.img_scoring_wagon_lhb)
        }

        binding.apply {
            // A null name or style shows as the text "null" through the string template.
            txtBatsman.text = "$batsManName($battingStyle)"
            txtRuns.text = runs
            imgWagon.setOnTouchListener(this@WagonWheelFragment)
        }
        handleClickEvents()
        return binding.root
    }


    fun handleClickEvents() {
        binding.imgBack.setOnClickListener {
            // Back and Cancel behave the same, leaving without a mark and reporting whether the
            // settings dialog was opened.
            mListener?.backToScoreCard(isWagonSettingsUpdated)
        }
        binding.cancel.setOnClickListener {
            mListener?.backToScoreCard(isWagonSettingsUpdated)
        }
        binding.done.setOnClickListener {
            // drawLine sets both strings together, so this check fails only before the first
            // touch.
            if (wagonX.isNotEmpty() && wagonY.isNotEmpty())
                mListener?.callScoreAddApi(wagonX, wagonY, isWagonSettingsUpdated)
            else
                Toast.makeText(
                    getActivity(),
                    "Please mark the direction of the ball",
                    Toast.LENGTH_SHORT
                ).show()
        }
        binding.imgMenu.setOnClickListener {
            wagonWheelMenu(it)
        }
        binding.wagonSwitch.setOnClickListener {
            turnOffWagon()
        }
    }

    private fun wagonWheelMenu(view: View) {
        val popupMenu = PopupMenu(context, view)
        popupMenu.menu.add("Wagon Wheel Settings")
        popupMenu.show()
        popupMenu.setOnMenuItemClickListener { menuItem ->
            if (menuItem.title.toString() == "Wagon Wheel Settings") {
                // The flag below is set as soon as the dialog opens, whether or not any setting is
                // changed in it. Because the dialog is not cancelable, it must be closed through
                // its own controls.
                var fullscreenDialog = WagonWheelSettingsDialog.newInstance(scoreData)
                fullscreenDialog.show(childFragmentManager, "Score Settings")
                fullscreenDialog.isCancelable = false
                isWagonSettingsUpdated = true
            }
            true
        }
    }

    private fun turnOffWagon() {
        // A disabled switch ignores further taps, and nothing here enables it again, so the save
        // below runs at most once per view.
        binding.wagonSwitch.isEnabled = false
        scoreData?.let {
            // The flags are cleared before the JSON and the Gson snapshot are built, so both
            // record the wagon as off.
            it.isShowWagon = false
            it.isShowSingleRuns = false
            it.isShowDotBalls = false
            it.isShowBoundariesBalls = false
        }
        //updating local data
        var subAction = ""
        val json = JSONObject()
        try {
            json.put("DEVICE_KEY", viewModel.deviceKey)
            json.put("MATCH_ID", matchId)
            val scoreSettings = JSONObject()
            // With no scoreData, SCORE_SETTINGS is saved as an empty object.
            scoreData?.let {
                scoreSettings.put("WIDE", it.isWideEnabled)
                scoreSettings.put("NO BALL", it.isNoBallEnabled)
                scoreSettings.put("BYES", it.isByesEnabled)
                scoreSettings.put("LEG BYES", it.isLegByesEnabled)
                scoreSettings.put("WAGON WHEEL", it.isShowWagon)
                scoreSettings.put("WAGON RUNS", it.isShowSingleRuns)
                scoreSettings.put("WAGON ZERO", it.isShowDotBalls)
            }
            json.put("SCORE_SETTINGS", scoreSettings)
            // If building the JSON fails, subAction stays empty and that empty string is what gets
            // saved.
            subAction = json.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // updating local db
        var dbUtil = DbUtil(getActivity())
        // The match id is stored as a string and the whole ScoreData is serialised with Gson, so a
        // null scoreData is saved as the text null.
        dbUtil.saveScoreData(
            "" + matchId,
            "MatchScore",
            "add-scorecard-settings",
            subAction,
            Gson().toJson(scoreData)
        )

        // This always passes true, because the settings have just changed, whatever the dialog
        // flag holds.
        mListener?.backToScoreCard(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement WagonInterface, and any other context fails at attach
        // time.
        if (context is WagonInterface) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that clicks arriving after detach do nothing instead of reaching a detached
        // activity.
        mListener = null
    }

    /**
     * Callbacks to the host: either leave without a mark, or submit the mark as the wagonX and
     * wagonY strings.
     */
    interface WagonInterface {
        fun backToScoreCard(updateWagonSettings: Boolean)
        fun callScoreAddApi(x: String, y: String, updateWagonSettings: Boolean)
    }

    /**
     * We get touch event coardinates using this  function
     */
    private fun getXYCoordinates(mx: Float, my: Float) {
        var x: Float
        var y: Float

        // Touch points are in view pixels. Halving maps them onto the half-size bitmap drawn by
        // drawLine, whose centre is startx and starty.
        var motionx = mx / 2
        var motiony = my / 2

        var imageWidth: Int
        var runRadius: Int
        var runRadius2: Int
        binding.imgWagon.width.also { imageWidth = it }
        // The angle is converted to degrees and straight back to radians, so angle ends up in
        // radians for cos/sin.
        var angle =
            Math.toDegrees(
                atan2(
                    (motiony - starty).toDouble(),
                    (motionx - startx).toDouble()
                )
            ) //first we will know what is angle
        angle = (angle * Math.PI) / 180.0f
        // runRadius is 4% and runRadius2 is 2% of the view width, both with integer division. For
        // width 800 the wheel radius is 200, runRadius is 32 and runRadius2 is 16, so a clamped
        // line ends 168 from the centre, a four at 184 and a six at 200.
        runRadius2 = ((imageWidth * 2) / 100).also { runRadius = (imageWidth * 4) / 100 }
        var distance = (imageWidth / 4) - runRadius
        var xx1: Float = ((cos(angle) * distance).toFloat() + startx)
        var yy1: Float = ((sin(angle) * distance).toFloat() + starty)

        // A six always reaches the rim. It uses the height for the vertical radius, so the
        // endpoint lies on an ellipse when width and height differ.
        if (runs == "6") {
            x = ((imageWidth / 4) * cos(angle)).toFloat() + startx
            y = ((binding.imgWagon.height / 4) * sin(angle)).toFloat() + starty
        } else if (runs == "4") {
            // A four is snapped to this fixed radius wherever the touch is, even inside the wheel.
            distance = (imageWidth / 4) - runRadius2
            x = ((cos(angle) * distance).toFloat() + startx)
            y = ((sin(angle) * distance).toFloat() + starty)
        } else if (Integer.parseInt(runs!!) < 4 && (sqrt((((motionx - startx) * (motionx - startx) + (motiony - starty) * (motiony - starty)).toDouble())) >= (imageWidth / 4.0f - runRadius))) {
            x = xx1
            y = yy1
        } else {
            x = motionx
            y = motiony
        }

        drawLine(x, y)
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // Recomputed on every event from the current view size. These are bitmap coordinates, a
        // quarter of the view size, because the bitmap is half the view.
        this.startx = (binding.imgWagon.width / 4.0).toFloat()
        this.starty = (binding.imgWagon.height / 4.0).toFloat()

        // Masking strips the pointer index so that only the action code is compared.
        when (motionEvent.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> this.getXYCoordinates(motionEvent.x, motionEvent.y)
            MotionEvent.ACTION_MOVE -> this.getXYCoordinates(motionEvent.x, motionEvent.y)
            MotionEvent.ACTION_UP -> this.getXYCoordinates(motionEvent.x, motionEvent.y)
        }
        // Returning true consumes the gesture, so MOVE and UP events keep arriving after DOWN and
        // the line follows the finger.
        return true
    }

    /**
     * this function draws line on theImageview from starting of the object to dragged or movie position of fingure
     *
     * @param x,y
     */
    private fun drawLine(x: Float, y: Float) {
        var imageWidth: Int
        var imageHeight: Int
        binding.imgWagon.width.also {
            imageWidth = (it / 2.0).roundToInt()
            imageHeight = (binding.imgWagon.height / 2.0).roundToInt()
        }
        // A new blank bitmap replaces the image on every call, so only the latest line is shown.
        // Its size is half the view, rounded.
        val bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888)
        binding.imgWagon.setImageBitmap(bitmap)
        val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.style = Paint.Style.STROKE
        runs?.let {
            when (it) {
                "1" -> color = "#FFFFFF"
                "2" -> color = "#F9FF00"
                "3" -> color = "#00FF00"
                "4" -> color = "#1362D3"
                "6" -> color = "#FF0000"
                "0" -> color = "#000000"
            }
        }


        // Runs with no entry above, such as "5", keep whichever colour was used last, initially
        // red.
        mPaint.color = Color.parseColor(color)
        mPaint.strokeWidth = 2f

        val canvas = Canvas(bitmap)
        // The line starts 3% of the view width above the centre, for example 24 pixels for width
        // 800. wagonX and wagonY below are still measured from the true centre.
        canvas.drawLine(
            this.startx,
            (this.starty - (binding.imgWagon.width * 3.0f / 100)),
            x,
            y,
            mPaint
        )

        // Twelve segments span the centre-to-edge distance. For example, width 800 gives 200/12,
        // which is 16 after integer division, so x = 264 yields wagonX "4.0".
        var segmentRadius: Int = (binding.imgWagon.width / 4) / 12
        // Both branches give the same signed value: positive right of centre, negative left of it.
        // The division is done in Float, so a width under 48 makes segmentRadius zero and gives
        // Infinity or NaN text rather than an exception.
        wagonX = if (x > this.startx) {
            ("" + ((x - this.startx) / segmentRadius))

        } else {
            ("" + ((x - this.startx) / segmentRadius))

        }

        // Screen y grows downward, so the sign is flipped and a point below the centre is
        // negative. With centre 200 and segment 16, y 232 gives "-2.0" and y 168 gives "2.0".
        wagonY = if (y > this.starty) {
            ("-" + ((y - this.starty) / segmentRadius))
        } else {
            ("" + ((this.starty - y) / segmentRadius))

        }
        //compare with width
        if (x > binding.imgWagon.width / 2f) {
            ("" + (this.startx / segmentRadius)).also { wagonX = it }
        } else if (x < 0) {
            ("-" + (this.startx / segmentRadius)).also { wagonX = it }
        }
        // A point outside the bitmap, which happens when the finger drags beyond the image, is
        // pinned to the wheel radius in segments, as was just done for x. With centre 200 and
        // segment 16, y past the bottom becomes "-12.5" and y above the top becomes "12.5".
        if (y > binding.imgWagon.height / 2f) {
            ("-" + (this.starty / segmentRadius)).also { wagonY = it }
        } else if (y < 0) {
            ("" + (this.starty / segmentRadius)).also { wagonY = it }
        }
    }

    companion object {
        /**
         * newInstance writes these argument keys and onCreate reads them, so both must use the
         * same constants.
         */
        private val ARG_SCORE_DATA = "param6"
        private val ARG_RUNS = "param7"


        /**
         * Use this factory so that onCreate finds both arguments. Either argument may be null.
         */
        fun newInstance(scoreData: ScoreData?, runs: String?): WagonWheelFragment {
            val fragment = WagonWheelFragment()
            val args = Bundle()
            args.putString(ARG_RUNS, runs)
            args.putParcelable(ARG_SCORE_DATA, scoreData)
            fragment.arguments = args
            return fragment
        }
    }
}
