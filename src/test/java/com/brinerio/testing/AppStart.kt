package com.brinerio.testing

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The README's start command: starts the backend stand-in, opens the app through the manifest's
 * launcher intent, follows the activities it starts, and prints the one that ends up showing with
 * its visible texts (and writes target/app-start.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // a new device: its own ANDROID_ID, unknown to the backend stand-in
        AppRun.onDevice(java.lang.Long.toHexString(System.nanoTime()))
        var activity: Activity = AppRun.launch().get()
        while (true) {
            // the next screen, if the current one opens another within a few seconds
            val current = activity
            val next = AppRun.poll(5000) { shadowOf(current).nextStartedActivity } ?: break
            val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(type, next).setup().get()
        }
        println("Showing: ${activity.javaClass.name}")
        AppRun.texts(activity.window.decorView).forEach { println("  $it") }
        val root = activity.window.decorView
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/app-start.png")
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${png.absolutePath}")
    }
}
