/*
 * Stand-in for RootEncoder's SpriteGestureController (not served here): moves and scales an overlay
 * drawn on the GL view. The stand-in's overlay is not drawn on the surface, so no touch reaches it.
 */
package com.pedro.encoder.input.gl

import android.view.MotionEvent
import android.view.View

class SpriteGestureController {
    fun spriteTouched(view: View, motionEvent: MotionEvent): Boolean = false

    fun moveSprite(view: View, motionEvent: MotionEvent) {}

    fun scaleSprite(motionEvent: MotionEvent) {}
}
