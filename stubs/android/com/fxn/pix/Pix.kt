/*
 * Stand-in for the old Pix 1.x picker (com.fxn.pix, not served here): a screen that hosts the
 * io.ak1 Pix stand-in's picker and returns the picked files' paths under IMAGE_RESULTS.
 */
package com.fxn.pix

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import io.ak1.pix.helpers.PixEventCallback
import io.ak1.pix.helpers.addPixToActivity
import io.ak1.pix.models.Mode

class Pix : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        val options = io.ak1.pix.models.Options().apply {
            count = intent.getIntExtra("count", 1)
            mode = Mode.valueOf(intent.getStringExtra("mode") ?: Mode.All.name)
        }
        addPixToActivity(this, container.id, options) { results ->
            if (results.status == PixEventCallback.Status.SUCCESS) {
                setResult(RESULT_OK, Intent().putStringArrayListExtra(IMAGE_RESULTS, ArrayList(results.data.map { it.path })))
            }
            finish()
        }
    }

    companion object {
        const val IMAGE_RESULTS = "image_results"

        @JvmStatic
        fun start(fragment: Fragment, options: Options) {
            // Only the count and the mode reach the picker in this stub, and the front-facing,
            // orientation and path options are dropped, unlike Pix 1.x, which applies them.
            val intent = Intent(fragment.requireContext(), Pix::class.java)
                .putExtra("count", options.count).putExtra("mode", options.mode.name)
            fragment.startActivityForResult(intent, options.requestCode)
        }
    }
}
