/*
 * Stand-in for RootEncoder's AndroidViewFilterRender (not served here): a view drawn into the
 * published video. It keeps the view; drawing into frames is not rebuilt.
 */
package com.pedro.encoder.input.gl.render.filters

import android.view.View

class AndroidViewFilterRender {
    var view: View? = null
        private set

    fun setView(view: View) {
        this.view = view
    }
}
