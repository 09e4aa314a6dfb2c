/*
 * Stand-in for EasyFlipView (com.wajahatkarim:EasyFlipView, not served here): a frame that shows
 * its front or back side. Each flip turns it over, showing the other child when it has two.
 */
package com.wajahatkarim3.easyflipview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class EasyFlipView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var isBackSide = false
        private set

    fun flipTheView() {
        isBackSide = !isBackSide
        rotationY = if (isBackSide) 180f else 0f
        if (childCount == 2) {
            getChildAt(0).visibility = if (isBackSide) View.GONE else View.VISIBLE
            getChildAt(1).visibility = if (isBackSide) View.VISIBLE else View.GONE
        }
    }
}
