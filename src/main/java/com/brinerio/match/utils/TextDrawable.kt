/*
 * Draws a lettered badge into whatever bounds it is given. The Builder only fixes the text,
 * colour, intrinsic size and font size at creation. Three paints are made once per instance. draw
 * stacks the white fill, then the coloured ring, then the centred text, so the ring and letters
 * sit on top. Alpha and colour-filter changes go to all three paints together, so the badge fades
 * or tints as one.
 */
package com.brinerio.match.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A round badge with a short text, such as the "W" that marks a wicket on the charts: a white disc
 * ringed and lettered in the given colour, of the configured size in pixels.
 */
class TextDrawable private constructor(
    private val text: String,
    private val color: Int,
    private val width: Int,
    private val height: Int,
    fontSize: Int
) : Drawable() {

    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = Color.WHITE }
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Qualified because inside apply a bare color would name the Paint's own colour, not the
        // constructor value; the same holds for the text paint.
        this.color = this@TextDrawable.color
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = this@TextDrawable.color
        textSize = fontSize.toFloat()
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }

    override fun draw(canvas: Canvas) {
        // The 1px inset keeps the 2px stroke, which is centred on the outline, inside the bounds.
        // For example, 40x30 bounds give radius 14, so the ring reaches 15 from the centre and
        // touches the edge without being clipped.
        val radius = minOf(bounds.width(), bounds.height()) / 2f - 1f
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, fill)
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, ring)
        // ascent is negative, so with ascent -20 and descent 5 the baseline sits 7.5 below the
        // centre, which centres the glyph box vertically.
        val baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint)
    }

    override fun getIntrinsicWidth() = width

    override fun getIntrinsicHeight() = height

    override fun setAlpha(alpha: Int) {
        fill.alpha = alpha
        ring.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fill.colorFilter = colorFilter
        ring.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    class Builder {
        /**
         * Values left at -1 when a setter is skipped are passed straight through; -1 as an
         * intrinsic width or height means the drawable has no intrinsic size.
         */
        private var width = -1
        private var height = -1
        private var fontSize = -1

        fun beginConfig() = this

        fun width(width: Int) = apply { this.width = width }

        fun height(height: Int) = apply { this.height = height }

        fun fontSize(size: Int) = apply { fontSize = size }

        fun endConfig() = this

        fun buildRound(text: String, color: Int) = TextDrawable(text, color, width, height, fontSize)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
