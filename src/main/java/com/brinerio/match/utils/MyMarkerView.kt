/*
 * A chart marker for MPAndroidChart that shows a runs value and an over label for the highlighted
 * entry and draws itself centred above the touched point. refreshContent picks the texts by entry
 * type, and getOffset positions the view.
 */
package com.brinerio.match.utils

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.brinerio.match.R
import com.brinerio.match.data.ChartWormData

@SuppressLint("ViewConstructor", "setTextI18n")
class MyMarkerView(
    context: Context,
    layoutResource: Int
) : MarkerView(context, layoutResource) {

    /**
     * Looked up once from the inflated layout and reused on every highlight.
     */
    private val runs: TextView = findViewById(R.id.txt_run)
    private val overs: TextView = findViewById(R.id.txt_over)

    // runs once the marker is re-drawn and can be used to update the view
    override fun refreshContent(
        entry: Entry,
        highlight: Highlight
    ) {
        when (entry) {
            is CandleEntry -> {
                // For candle entries, high supplies the runs text and low is shown unformatted as
                // the over text.
                val ce = entry

                runs.text = Utils.formatNumber(ce.high, 0, true)
                overs.text = ce.low.toString()
            }
            else -> {
                // Worm-chart points carry BallData, whose OVER string replaces the numeric x value
                // as the over label.
                if (entry.data is ChartWormData.TeamData.BallData) {
                    val ballData = entry.data as ChartWormData.TeamData.BallData
                    // Formatted with zero decimals and thousands grouping, so a y of 1234.0 shows
                    // as "1,234".
                    runs.text = Utils.formatNumber(entry.y, 0, true)
                    overs.text = ballData.OVER

                } else {
                    runs.text = Utils.formatNumber(entry.y, 0, true)
                    overs.text = Utils.formatNumber(entry.x, 0, true)
                }


            }
        }

        // The base call measures and lays out the marker, so it must come after the texts change
        // for the new sizes to apply.
        super.refreshContent(entry, highlight)
    }

    /**
     * With a width of 200 and a height of 80 the offset is (-100, -80), which centres the marker
     * horizontally and puts its bottom edge on the point.
     */
    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }
}
