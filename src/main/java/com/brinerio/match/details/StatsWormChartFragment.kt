/*
 * Draws a worm chart of each ball's TOT_RUNS against its OVER for both teams. Wicket balls get "W"
 * icons, touched points show a marker view, and a dialog shows both teams or just one.
 * onCreateView registers the observer, styles the chart, sets the filter click and requests data
 * by match id. Each successful response stores chartData and rebuilds both lines via updateUI and
 * setBothTeamData. After a rebuild, the axis bounds are recorded so the touch listener can ask
 * chartIsZoomed whether to keep drags from the parent.
 */
package com.brinerio.match.details

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.match.R
import com.brinerio.match.data.ChartWormData
import com.brinerio.match.databinding.DialogChartFilterBinding
import com.brinerio.match.databinding.FragmentViewStatsWormChartBinding
import com.brinerio.match.details.viewmodel.ChartWormViewModel
import com.brinerio.match.details.viewmodel.VMProviderFactoryViewMatch
import com.brinerio.match.utils.MyMarkerView
import com.brinerio.match.utils.TextDrawable

/**
 * A simple [Fragment] subclass.
 * Use the [StatsWormChartFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
private const val ARG_MATCH_ID = "match_id"

class StatsWormChartFragment : Fragment() {

    private lateinit var binding: FragmentViewStatsWormChartBinding

    private var matchId: Int = 0

    private val repository: AppRepository by lazy { AppRepository() }

    private lateinit var chartData: ChartWormData

    /**
     * Unzoomed axis bounds, captured at the end of setBothTeamData. chartIsZoomed compares the
     * visible area with them, and all four stay 0 until the first rebuild.
     */
    private var axisXMin = 0f
    private var axisXMax = 0f
    private var axisYMin = 0f
    private var axisYMax = 0f

    private var selectedOption = 1
    // 1- all 2- team a 3- team b

    private val viewModel: ChartWormViewModel by viewModels {
        VMProviderFactoryViewMatch(
            requireActivity().application,
            repository
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(matchId: Int) =
            StatsWormChartFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_MATCH_ID, matchId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            matchId = it.getInt(ARG_MATCH_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentViewStatsWormChartBinding.inflate(inflater, container, false)

        observeResponse()
        initChart()
        handleClickEvents()
        viewModel.getChartDataApi(matchId)
        return binding.root
    }

    private fun handleClickEvents() {
        binding.txtFilter.setOnClickListener {
            // The dialog opens only after a response has set chartData and the chart holds line
            // data.
            if (::chartData.isInitialized && binding.chartWorm.lineData != null) showFilterDialog()
        }
    }

    private fun observeResponse() {

        viewModel.xscResponse.observe(viewLifecycleOwner) { response ->
            when (val result = response.peekContent()) {
                is Resource.Success -> {
                    // Null data on success is ignored.
                    result.data?.let {
                        chartData = it
                        updateUI()
                    }
                }
                is Resource.Error -> {

                }
                is Resource.Loading -> {

                }
            }
        }
    }

    private fun updateUI() {
        try {
            // Sets the x bound from the over count before the lines are built.
            binding.chartWorm.xAxis.setAxisMaximum(chartData.totOvers.toFloat())

            selectedOption = 1
            // Only team A's list decides here. When it is empty, the no-data text shows, whatever
            // team B holds.
            if (chartData.TEAM_A.DATA.size == 0) {
                if (chartData.TEAM_A.DATA.size == 0) {
                    binding.chartWorm.setNoDataText("No chart data available")
                    binding.chartWorm.invalidate()
                }
            } else {
                setBothTeamData()
            }
        } catch (e: Exception) {
            // Any exception during the rebuild is logged, and the no-data text is shown.
            Log.e("error=", e.toString())
            binding.chartWorm.setNoDataText("No chart data available")
            binding.chartWorm.invalidate()
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initChart() {

        // Clears any data so styling starts on an empty chart.
        binding.chartWorm.clear()
        binding.chartWorm.setDrawMarkers(true)

        binding.chartWorm.xAxis.position = XAxis.XAxisPosition.BOTTOM
        // The x axis steps by one over.
        binding.chartWorm.xAxis.mDecimals = 1
        binding.chartWorm.xAxis.granularity = 1f
        binding.chartWorm.xAxis.textColor = Color.parseColor("#d4d4d4")

        val yAxisLeft = binding.chartWorm.axisLeft
        yAxisLeft.setDrawLabels(true)
        yAxisLeft.setDrawAxisLine(false)
        yAxisLeft.setDrawGridLines(true)
        yAxisLeft.gridColor = Color.parseColor("#d4d4d4")
        yAxisLeft.textColor = Color.parseColor("#d4d4d4")
        yAxisLeft.isEnabled = true
        // The left axis is pinned to start at 0.
        yAxisLeft.axisMinimum = 0f
        yAxisLeft.mDecimals = 0
        binding.chartWorm.axisRight.isEnabled = false

        binding.chartWorm.setDrawGridBackground(false)
        binding.chartWorm.description.isEnabled = false
        binding.chartWorm.setDrawBorders(false)

        // Down and move ask the parent not to intercept only while chartIsZoomed reports a zoomed
        // view, and up and cancel hand events back. The listener always returns false, so the
        // chart still handles the gesture.
        binding.chartWorm.setOnTouchListener { view, motionEvent ->

            if (chartIsZoomed()) {
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> view.parent.requestDisallowInterceptTouchEvent(true)
                    MotionEvent.ACTION_MOVE -> view.parent.requestDisallowInterceptTouchEvent(true)
                    MotionEvent.ACTION_UP ->
                        // Re-enable scrolling
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    MotionEvent.ACTION_CANCEL ->
                        // Re-enable scrolling
                        view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }

        // The marker is linked to this chart and set as its marker for touched entries.
        val mv = MyMarkerView(
            activity as Context,
            R.layout.chartworm_marker_view
        )
        // Set the marker to the chart
        mv.setChartView(binding.chartWorm)
        binding.chartWorm.marker = mv
        binding.chartWorm.axisRight.setDrawAxisLine(false)
        binding.chartWorm.xAxis.setDrawGridLines(false)
        binding.chartWorm.xAxis.setDrawAxisLine(true)
        binding.chartWorm.setTouchEnabled(true)
        binding.chartWorm.setDragEnabled(true)
        binding.chartWorm.setScaleEnabled(true)
        // With pinch zoom off, the x and y axes scale separately.
        binding.chartWorm.setPinchZoom(false)
    }

    private fun setBothTeamData() {
        val values1 = ArrayList<Entry>()
        val values2 = ArrayList<Entry>()

        val dataSets = java.util.ArrayList<ILineDataSet>()

        // Each line starts at the origin (0, 0) with an empty BallData payload, so both worms
        // begin from zero.
        var ballData = ChartWormData.TeamData.BallData()
        values1.add(Entry(0f, 0f, ballData))

        ballData = ChartWormData.TeamData.BallData()
        values2.add(Entry(0f, 0f, ballData))

        // Six ball indices per over: 20 overs gives indices 0 to 119. A team's entries at index
        // 120 or later are not plotted, and a shorter list simply ends its line early.
        val size = chartData.totOvers * 6
        if (size > 0) {
            for (currentIndex in 0 until size) {
                if (currentIndex < chartData.TEAM_A.DATA.size) {
                    ballData = chartData.TEAM_A.DATA[currentIndex]

                    // x is the ball's OVER and y its TOT_RUNS. The BallData rides along as the
                    // entry's data object.
                    val entry = Entry(
                        ballData.OVER.toFloat(), ballData.TOT_RUNS.toFloat(), ballData
                    )
                    // Any nonzero WICKET marks the point with a "W" icon.
                    if (ballData.WICKET != 0) {
                        entry.icon = getWicketDrawable()
                    }
                    values1.add(entry)
                }

                if (currentIndex < chartData.TEAM_B.DATA.size) {
                    ballData = chartData.TEAM_B.DATA[currentIndex]

                    val entry = Entry(
                        ballData.OVER.toFloat(), ballData.TOT_RUNS.toFloat(), ballData
                    )
                    if (ballData.WICKET != 0) {
                        entry.icon = getWicketDrawable()
                    }
                    values2.add(entry)
                }
            }
        }

        // Set 0 is team A and set 1 is team B, and the filter dialog toggles them by that index.
        // Lines are 2.5 wide and straight, with no circles or values.
        val set1 = LineDataSet(values1, chartData.TEAM_A.TEAM_NAME)
        set1.lineWidth = 2.5f
        set1.setDrawCircles(false)
        set1.setDrawValues(false)
        set1.setColor(ContextCompat.getColor(requireContext(), R.color.color_chart_team_a))
        set1.mode = LineDataSet.Mode.LINEAR
        dataSets.add(set1)

        val set2 = LineDataSet(values2, chartData.TEAM_B.TEAM_NAME)
        set2.lineWidth = 2.5f
        set2.setDrawCircles(false)
        set2.setDrawValues(false)
        set2.setColor(ContextCompat.getColor(requireContext(), R.color.color_chart_team_b))
        set2.mode = LineDataSet.Mode.LINEAR
        dataSets.add(set2)

        val data = LineData(dataSets)
        binding.chartWorm.data = data

        val left = binding.chartWorm.axisLeft
        // A left-axis maximum of 0 is replaced by 100, so the axis still has a range.
        if (left.axisMaximum == 0f) {
            left.axisMaximum = 100f
        }

        binding.chartWorm.invalidate()

        // Read after the data is set, so these are the bounds of the full, unzoomed chart.
        axisXMin = binding.chartWorm.xAxis.axisMinimum
        axisXMax = binding.chartWorm.xAxis.axisMaximum
        axisYMin = binding.chartWorm.axisLeft.axisMinimum
        axisYMax = binding.chartWorm.axisLeft.axisMaximum

        binding.txtFilter.isClickable = true
    }

    /**
     * Converts the content area's top-left and bottom-right corners to chart values. It reports
     * zoom when any visible edge lies inside the recorded bounds. The maximum edges are compared
     * as whole numbers: against a recorded x max of 20.0, a visible 20.4 counts as not zoomed,
     * while 19.6 counts as zoomed.
     */
    private fun chartIsZoomed(): Boolean {
        val vph = binding.chartWorm.viewPortHandler

        val topLeft = binding.chartWorm.getValuesByTouchPoint(
            vph.contentLeft(),
            vph.contentTop(), YAxis.AxisDependency.LEFT
        )
        val bottomRight = binding.chartWorm.getValuesByTouchPoint(
            vph.contentRight(),
            vph.contentBottom(), YAxis.AxisDependency.LEFT
        )

        val xMin = topLeft.x
        val yMax = topLeft.y
        val xMax = bottomRight.x
        val yMin = bottomRight.y

        return (axisXMin < xMin || axisXMax.toInt() > xMax.toInt()
                || axisYMin < yMin || axisYMax.toInt() > yMax.toInt())
    }

    /**
     * A round "W" badge with font size 12, drawn at wicket points.
     */
    private fun getWicketDrawable(): TextDrawable {
        return TextDrawable.builder()
            .beginConfig()
            .width(24)  // width in px
            .height(24) // height in px
            .fontSize(12)
            .endConfig()
            .buildRound("W", Color.parseColor("#be1e1e"))
    }

    /**
     * Marks the current option in the highlight colour before showing. Each option sets which line
     * is visible.
     */
    private fun showFilterDialog() {

        val filterBinding = DialogChartFilterBinding.inflate(layoutInflater)
        val alertDialog = AlertDialog.Builder(requireContext()).create()
        alertDialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        binding.chartWorm.highlightValue(null)
        filterBinding.filterTeamA.text = chartData.TEAM_A.TEAM_NAME
        filterBinding.filterTeamB.text = chartData.TEAM_B.TEAM_NAME

        when (selectedOption) {
            1 -> filterBinding.filterAll.setTextColor(Color.parseColor("#FF0000"))
            2 -> filterBinding.filterTeamA.setTextColor(Color.parseColor("#FF0000"))
            3 -> filterBinding.filterTeamB.setTextColor(Color.parseColor("#FF0000"))
        }

        alertDialog.setView(filterBinding.root)
        filterBinding.btnCancel.setOnClickListener {
            alertDialog.dismiss()
        }

        filterBinding.filterAll.setOnClickListener {
            selectedOption = 1
            // Visibility is set by set index, guarded by the set count. The chart is then
            // invalidated, the left-to-right animation replays, and the label shows the choice.
            if (binding.chartWorm.lineData.dataSetCount > 0) {
                binding.chartWorm.lineData.getDataSetByIndex(0).isVisible = true
            }
            if (binding.chartWorm.lineData.dataSetCount > 1) {
                binding.chartWorm.lineData.getDataSetByIndex(1).isVisible = true
            }
            binding.chartWorm.invalidate()
            binding.chartWorm.animateX(1000)
            binding.txtFilter.setText(getString(R.string.both))
            alertDialog.dismiss()
        }

        filterBinding.filterTeamA.setOnClickListener {
            selectedOption = 2
            if (binding.chartWorm.lineData.dataSetCount > 0) {
                binding.chartWorm.lineData.getDataSetByIndex(0).isVisible = true
            }
            if (binding.chartWorm.lineData.dataSetCount > 1) {
                binding.chartWorm.lineData.getDataSetByIndex(1).isVisible = false
            }
            binding.chartWorm.invalidate()
            binding.chartWorm.animateX(1000)
            binding.txtFilter.setText(chartData.TEAM_A.TEAM_NAME)
            alertDialog.dismiss()
        }

        filterBinding.filterTeamB.setOnClickListener {
            selectedOption = 3
            if (binding.chartWorm.lineData.dataSetCount > 0) {
                binding.chartWorm.lineData.getDataSetByIndex(0).isVisible = false
            }
            if (binding.chartWorm.lineData.dataSetCount > 1) {
                binding.chartWorm.lineData.getDataSetByIndex(1).isVisible = true
            }
            binding.chartWorm.invalidate()
            binding.chartWorm.animateX(1000)
            binding.txtFilter.setText(chartData.TEAM_B.TEAM_NAME)
            alertDialog.dismiss()
        }
        alertDialog.show()
        // The dialog is not cancelable, so back presses and outside taps are ignored. Only Cancel
        // or an option closes it.
        alertDialog.setCancelable(false)
        alertDialog.window!!.setBackgroundDrawable(null)
    }
}
