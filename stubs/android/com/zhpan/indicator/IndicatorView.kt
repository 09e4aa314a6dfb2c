/*
 * Stand-in for zhpan's ViewPager2 page indicator (com.zhpan.indicator, not served here): one dot
 * per page of the pager it is set up with, the current page's dot filled.
 */
package com.zhpan.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2

class IndicatorView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var pageCount = 0
        private set
    var currentPage = 0
        private set

    fun setupWithViewPager(pager: ViewPager2) {
        pageCount = pager.adapter?.itemCount ?: 0
        currentPage = pager.currentItem
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                pageCount = pager.adapter?.itemCount ?: 0
                currentPage = position
                invalidate()
            }
        })
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Dots are a fixed 24 px apart, not set by the library's slider options, so 5 pages ask
        // for 120 px of width.
        setMeasuredDimension(resolveSize(pageCount * 24, widthMeasureSpec), resolveSize(24, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until pageCount) {
            paint.color = if (i == currentPage) Color.WHITE else Color.GRAY
            canvas.drawCircle(12f + i * 24, 12f, 8f, paint)
        }
    }
}
