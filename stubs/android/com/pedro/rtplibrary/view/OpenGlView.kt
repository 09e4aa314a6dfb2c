/*
 * Stand-in for RootEncoder's OpenGlView (not served here): the surface the camera preview is drawn
 * on. OpenGL rendering is not rebuilt; it is a plain SurfaceView that keeps the filter set on it.
 */
package com.pedro.rtplibrary.view

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import com.pedro.encoder.input.gl.render.filters.AndroidViewFilterRender

class OpenGlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SurfaceView(context, attrs) {

    var filter: AndroidViewFilterRender? = null
        private set

    fun setFilter(filterRender: AndroidViewFilterRender) {
        filter = filterRender
    }
}
