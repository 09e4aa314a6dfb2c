/*
 * Holds wagon wheel entries whose mutable coordinates and segmented points can be turned into
 * drawable lines from a center.
 */
package com.brinerio.match.data

import android.graphics.Path
import android.graphics.PointF

data class ChartWagonData(
    val WAGON_WHEEL_DETAILS: ArrayList<WagonData>,
) {

    data class  WagonData(
        val WICKET: Int = 0,
        val RUNS: Int = 0,
        val OVER: String = "",
        var X_AXIS: Double = 0.0,
        var Y_AXIS: Double = 0.0,
        var segmentedPoints:ArrayList<PointF> = arrayListOf()
    ){
        /**
         * A point on either axis, such as X 0.0 and Y 4.5, counts as having no data.
         */
        fun haveData() = X_AXIS != 0.0 && Y_AXIS != 0.0

        fun getSegmentedPointAt(index: Int) = segmentedPoints[index]

        /**
         * Draws one straight segment from the given center to segmentedPoints[index]; an
         * out-of-range index throws.
         */
        fun getSegmentedPathAt(centerX:Float,centerY:Float, index: Int):Path{
            val point = getSegmentedPointAt(index)

            val path = Path()
            path.moveTo(centerX, centerY)
            path.lineTo(point.x, point.y)

            return path
        }
    }
}
