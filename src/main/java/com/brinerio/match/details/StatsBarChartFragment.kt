/*
 * Draws a grouped bar chart of runs per over for the two teams of one match, with wicket counts
 * shown as icons above the bars. A dialog switches between both teams and either one alone.
 * onCreateView registers the observer, styles the chart, sets the filter click and then asks the
 * view model for data by match id. Each successful response stores the data in chartData and
 * rebuilds the bars through updateUI and setBothTeamData. chartData and selectedOption are shared
 * between that rebuild path and the filter dialog, and the dialog does nothing until a response
 * has set chartData.
 */
package com.brinerio.match.details

import android.app.AlertDialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.utils.MPPointF
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.match.R
import com.brinerio.match.data.ChartBarData
import com.brinerio.match.databinding.DialogChartFilterBinding
import com.brinerio.match.databinding.FragmentViewStatsBarChartBinding
import com.brinerio.match.details.viewmodel.ChartBarViewModel
import com.brinerio.match.details.viewmodel.VMProviderFactoryViewMatch
import com.brinerio.match.utils.TextDrawable

/**
 * A simple [Fragment] subclass.
 * Use the [StatsBarChartFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
private const val ARG_MATCH_ID = "match_id"

class StatsBarChartFragment : Fragment() {

    /**
     * Created on first use, when the view-model factory below first needs it.
     */
    private val repository: AppRepository by lazy { AppRepository() }
    /**
     * Scoped to this fragment, so each instance loads and holds its own chart data.
     */
    private val viewModel: ChartBarViewModel by viewModels {
        VMProviderFactoryViewMatch(requireActivity().application, repository)
    }
    private lateinit var binding: FragmentViewStatsBarChartBinding

    private var matchId: Int = 0
    /**
     * Current filter: 1 shows both teams, 2 team A only, 3 team B only. It decides which option
     * the dialog marks.
     */
    private var selectedOption: Int = 1
    /**
     * Set only by a successful response, and showFilterDialog checks that it is initialized before
     * reading it.
     */
    private lateinit var chartData: ChartBarData

    companion object {
        @JvmStatic
        fun newInstance(matchId: Int) =
            StatsBarChartFragment().apply {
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
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentViewStatsBarChartBinding.inflate(
            inflater,
            container,
            false
        )
        observeResponse()
        initChart()
        handleClickEvents()
        // Results come back through xscResponse to the observer registered above.
        viewModel.getChartDataApi(matchId)
        return binding.root
    }

    private fun handleClickEvents() {
        binding.txtFilter.setOnClickListener {
            showFilterDialog()
        }
    }

    private fun observeResponse() {
        viewModel.xscResponse.observe(viewLifecycleOwner) { res ->
            when (val xsc = res.peekContent()) {
                is Resource.Success -> {
                    // A success with null data is ignored, leaving any bars already drawn in
                    // place.
                    xsc.data?.let {
                        this.chartData = it
                        updateUI()
                    }
                }
                is Resource.Error -> {}
                is Resource.Loading -> {}
            }
        }
    }

    private fun updateUI() {
        try {
            val xVals: XAxis = binding.chartBar.xAxis
            // Provisional bound. setBothTeamData replaces it with a value derived from the group
            // width.
            xVals.axisMaximum = chartData.totOvers.toFloat()

            // Every new response resets the filter to both teams.
            selectedOption = 1
            // The no-data text is shown only when both teams have no overs. If just one team is
            // empty, it still gets a row of zero bars.
            if (chartData.TEAM_A.DATA.size == 0 && chartData.TEAM_B.DATA.size == 0) {
                binding.chartBar.setNoDataText("No chart data available")
                binding.chartBar.invalidate()
            } else {
                setBothTeamData()
            }
        } catch (e: Exception) {
            // Any exception while building the chart is logged, and the chart falls back to the
            // no-data text.
            Log.e("error=", e.toString())
            binding.chartBar.setNoDataText("No chart data available")
            binding.chartBar.invalidate()
        }
    }

    private fun initChart() {
        // The legend sits below the plot at the left, in one row, outside the drawing area.
        val legend: Legend = binding.chartBar.legend
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.setDrawInside(false)
        legend.yOffset = 0f
        legend.xOffset = 10f
        legend.yEntrySpace = 0f
        legend.textSize = 8f

        //XAxis
        val xAxis: XAxis = binding.chartBar.xAxis
        // One label per over. Centred labels sit between axis steps, under each group of bars.
        xAxis.granularity = 1f
        xAxis.setCenterAxisLabels(true)
        xAxis.textSize = 10f
        xAxis.setTextColor(Color.parseColor("#d4d4d4"))
        xAxis.mDecimals = 0
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        //YAxis
        val yAxis: YAxis = binding.chartBar.axisLeft
        // The left axis is pinned to start at 0 runs.
        yAxis.axisMinimum = 0f
        yAxis.mDecimals = 0
        yAxis.setDrawLabels(true)
        yAxis.setDrawAxisLine(false)
        yAxis.setDrawGridLines(true)
        yAxis.gridColor = Color.parseColor("#d4d4d4")
        yAxis.textColor = Color.parseColor("#d4d4d4")

        yAxis.isEnabled = true
        // Only the left axis shows values.
        binding.chartBar.axisRight.isEnabled = false

        binding.chartBar.animateY(1000)
        binding.chartBar.isDragEnabled = true
        binding.chartBar.setScaleEnabled(true)
        binding.chartBar.description.isEnabled = false
        // All highlighting is off, so taps and drags never select a bar.
        binding.chartBar.isHighlightFullBarEnabled = false
        binding.chartBar.isHighlightPerTapEnabled = false
        binding.chartBar.isHighlightPerDragEnabled = false
        // With pinch zoom off, the x and y axes scale separately.
        binding.chartBar.setPinchZoom(false)
        // This property exists only from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.chartBar.defaultFocusHighlightEnabled = false
        }

        // While the chart is scrolled away from both ends, keep the parent from stealing the drag
        binding.chartBar.setOnTouchListener { v, event ->
            if (binding.chartBar.getLowestVisibleX() != binding.chartBar.xAxis.axisMinimum &&
                binding.chartBar.getHighestVisibleX() != binding.chartBar.xAxis.axisMaximum
            ) {
                // Down and move ask the parent not to intercept, and up and cancel hand events
                // back to it. Every path returns false, so the chart's own drag and scale handling
                // still receives the event.
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> v.parent.requestDisallowInterceptTouchEvent(true)
                    MotionEvent.ACTION_MOVE -> {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        return@setOnTouchListener false
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.parent.requestDisallowInterceptTouchEvent(
                        false
                    )
                    else -> return@setOnTouchListener false
                }
            }
            return@setOnTouchListener false
        }
    }

    private fun setBothTeamData() {
        // Any existing data is cleared before the new columns are built.
        if (binding.chartBar.data != null) {
            binding.chartBar.barData.clearValues()
        }
        var teamAColumns: MutableList<BarEntry> = ArrayList<BarEntry>()
        var teamBColumns: MutableList<BarEntry> = ArrayList<BarEntry>()
        // The number of overs, which sets how many bar groups are drawn.
        val maxVal = chartData.totOvers
        // With 0 or fewer overs the loop is skipped and both lists stay empty. Otherwise the
        // do-while adds exactly maxVal entries per team, for indices 0 to maxVal - 1. For example,
        // 20 overs gives 20 bars per team at x 1 to 20.
        if (maxVal > 0) {
            var i = 0
            do {
                teamAColumns.add(addTeamData(i, chartData.TEAM_A.DATA))
                teamBColumns.add(addTeamData(i, chartData.TEAM_B.DATA))
            } while (++i < maxVal)
        }
        // If the chart still holds data sets, their values are swapped in place and the chart is
        // notified. Otherwise two new sets are built. Set 0 is team A and set 1 is team B, which
        // the filter dialog relies on.
        if (binding.chartBar.data != null && binding.chartBar.data!!.dataSetCount > 0) {
            val barSet1 = binding.chartBar.data!!.getDataSetByIndex(0)
            (barSet1 as BarDataSet).values = teamAColumns

            if (binding.chartBar.data!!.dataSetCount > 1) {
                val barSet2 = binding.chartBar.data!!.getDataSetByIndex(1)
                (barSet2 as BarDataSet).values = teamBColumns
            }
            binding.chartBar.data!!.notifyDataChanged()
            binding.chartBar.notifyDataSetChanged()
        } else {
            // The legend label is the team name. Values are hidden, and wicket icons are offset 16
            // upward from the bar top.
            var barData1 = BarDataSet(teamAColumns, (chartData.TEAM_A.TEAM_NAME))
            barData1.color = ContextCompat.getColor(requireContext(), R.color.color_chart_team_a)
            barData1.setDrawValues(false)
            barData1.iconsOffset = MPPointF(0F, -16f)
            barData1.setDrawIcons(true)

            var barData2 = BarDataSet(teamBColumns, (chartData.TEAM_B.TEAM_NAME))
            barData2.color = ContextCompat.getColor(requireContext(), R.color.color_chart_team_b)
            barData2.setDrawValues(false)
            barData2.iconsOffset = MPPointF(0F, -16f)
            barData2.setDrawIcons(true)

            var bardata = BarData(barData1, barData2)

            binding.chartBar.data = bardata
        }
        // Widths are in x-axis units. Each group is 2 × (0.4 + 0.1) + 0.05 = 1.05 wide, and
        // groupBars starting at x 1 lays the groups side by side.
        val barWidth = 0.4f
        val barSpace = 0.1f
        val groupSpace = 0.05f
        binding.chartBar.barData.barWidth = barWidth
        binding.chartBar.xAxis.axisMinimum = 1f
        // Leaves room for one extra group after the last over. With 20 overs, the axis ends at 1 +
        // 1.05 × 21 = 23.05.
        binding.chartBar.xAxis.axisMaximum =
            1f + binding.chartBar.barData.getGroupWidth(barSpace, groupSpace) * (maxVal + 1)
        // Grouping places bars using the bar width set above, so it has to follow that assignment.
        binding.chartBar.groupBars(1f, barSpace, groupSpace)
        binding.chartBar.invalidate()
        // The filter label becomes usable once bars exist.
        binding.txtFilter.isClickable = true
    }

    /**
     * Builds the bar for one over. x is index + 1, so the first over sits at 1. An index past the
     * team's data gets a zero bar, so both teams have the same count. An over with wickets carries
     * a text icon, for example 2 wickets gives "2W".
     */
    private fun addTeamData(
        index: Int,
        teamData: ArrayList<ChartBarData.TeamData.OverData>
    ): BarEntry {
        return if (index < teamData.size) {
            if (teamData[index].WICKETS > 0) {
                BarEntry(
                    (index + 1).toFloat(),
                    teamData[index].RUNS.toFloat(),
                    getWicketDrawable("${teamData[index].WICKETS}W")
                )
            } else {
                BarEntry(
                    (index + 1).toFloat(),
                    teamData[index].RUNS.toFloat()
                )
            }
        } else {
            BarEntry(
                (index + 1).toFloat(),
                0f
            )
        }
    }

    /**
     * A round text badge, 32 by 32 with font size 12, used as the icon above a bar.
     */
    private fun getWicketDrawable(wkt: String): TextDrawable {
        val targetWidth = 32
        val targetHeight = 32
        val textSize = 12
        val textColor = Color.parseColor("#be1e1e")
        return TextDrawable.builder()
            .beginConfig()
            .width(targetWidth)
            .height(targetHeight)
            .fontSize(textSize) /* size */
            .endConfig()
            .buildRound(wkt, textColor)
    }

    private fun showFilterDialog() {
        // There is nothing to filter before the first successful response.
        if (!this::chartData.isInitialized) return
        val dialogView: DialogChartFilterBinding =
            DialogChartFilterBinding.inflate(layoutInflater)
        val dialog: AlertDialog = AlertDialog.Builder(requireContext()).create()
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        // Clears any highlight before the dialog opens.
        binding.chartBar.highlightValue(null)
        dialogView.filterTeamA.text = chartData.TEAM_A.TEAM_NAME
        dialogView.filterTeamB.text = chartData.TEAM_B.TEAM_NAME

        // Marks the current option in the highlight colour. An unknown value marks none.
        when (selectedOption) {
            1 -> dialogView.filterAll.setTextColor(Color.parseColor("#FF0000"))
            2 -> dialogView.filterTeamA.setTextColor(Color.parseColor("#FF0000"))
            3 -> dialogView.filterTeamB.setTextColor(Color.parseColor("#FF0000"))
            else -> {}
        }
        dialog.setView(dialogView.root)
        dialogView.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialogView.filterAll.setOnClickListener {
            selectedOption = 1
            // Each option sets the visibility of set 0 (team A) and set 1 (team B), guarded by the
            // set count. It then replays the rise animation and shows the choice on the filter
            // label.
            if (binding.chartBar.barData.dataSetCount > 0) {
                binding.chartBar.barData.getDataSetByIndex(0).isVisible = true
            }
            if (binding.chartBar.barData.dataSetCount > 1) {
                binding.chartBar.barData.getDataSetByIndex(1).isVisible = true
            }

            // animateY redraws the chart, so the visibility change appears without a separate
            // invalidate.
            binding.chartBar.animateY(1000)
            binding.txtFilter.text = getString(R.string.both)
            dialog.dismiss()
        }
        dialogView.filterTeamA.setOnClickListener {
            selectedOption = 2
            if (binding.chartBar.barData.dataSetCount > 0) {
                binding.chartBar.barData.getDataSetByIndex(0).isVisible = true
            }
            if (binding.chartBar.barData.dataSetCount > 1) {
                binding.chartBar.barData.getDataSetByIndex(1).isVisible = false
            }

            binding.chartBar.animateY(1000)
            binding.txtFilter.text = chartData.TEAM_A.TEAM_NAME
            dialog.dismiss()
        }
        dialogView.filterTeamB.setOnClickListener {
            selectedOption = 3
            if (binding.chartBar.barData.dataSetCount > 0) {
                binding.chartBar.barData.getDataSetByIndex(0).isVisible = false
            }
            if (binding.chartBar.barData.dataSetCount > 1) {
                binding.chartBar.barData.getDataSetByIndex(1).isVisible = true
            }

            binding.chartBar.animateY(1000)
            binding.txtFilter.text = chartData.TEAM_B.TEAM_NAME
            dialog.dismiss()
        }

        dialog.show()
        // The dialog is not cancelable, so back presses and outside taps do not close it. Only
        // Cancel or an option does.
        dialog.setCancelable(false)
        // Clears the window background once the dialog is shown, so only the dialog layout's own
        // background is drawn.
        dialog.window!!.setBackgroundDrawable(null)
    }
}
