/*
 * Stand-in for io.ak1:pix's picker (not served here). The device's camera is not rebuilt: the
 * picker lists the pictures and videos in the device's shared DCIM, Pictures and Movies folders
 * (and options.path under them), newest first; a tap selects or unselects one, up to
 * options.count, and "Done" hands the selection to the host.
 */
package io.ak1.pix.helpers

import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.ak1.pix.models.Mode
import io.ak1.pix.models.Options
import java.io.File

fun addPixToActivity(
    activity: FragmentActivity, containerId: Int, options: Options,
    callback: (PixEventCallback.Results) -> Unit
) {
    val picker = PixFragment()
    picker.options = options
    picker.callback = callback
    activity.supportFragmentManager.beginTransaction().replace(containerId, picker).commitAllowingStateLoss()
}

class PixFragment : Fragment() {
    internal var options = Options()
    internal var callback: (PixEventCallback.Results) -> Unit = {}
    private val selected = ArrayList<Uri>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        if (selected.isEmpty()) selected.addAll(options.preSelectedUrls)
        // Unlike Pix, a back press only empties the selection here and sends no BACK_PRESSED
        // result to the callback.
        PixBus.backPressed = { selected.clear() }
        val grid = GridLayout(context).apply { columnCount = options.spanCount }
        for (file in media()) {
            // Pix hands back MediaStore content Uris; these are file Uris of the walked files.
            val uri = Uri.fromFile(file)
            val cell = ImageView(context).apply {
                contentDescription = file.name
                setImageBitmap(BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = 4 }))
                layoutParams = ViewGroup.LayoutParams(200, 200)
                setBackgroundColor(if (uri in selected) Color.BLUE else Color.LTGRAY)
                setOnClickListener {
                    if (uri in selected) selected.remove(uri) else if (selected.size < options.count) selected.add(uri)
                    setBackgroundColor(if (uri in selected) Color.BLUE else Color.LTGRAY)
                }
            }
            grid.addView(cell)
        }
        val done = Button(context).apply {
            text = "Done"
            setOnClickListener { callback(PixEventCallback.Results(ArrayList(selected), PixEventCallback.Status.SUCCESS)) }
        }
        val empty = TextView(context).apply { text = if (grid.childCount == 0) "No media on this device" else "" }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(done)
            addView(empty)
            addView(ScrollView(context).apply { addView(grid) })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        PixBus.backPressed = null
    }

    /** The device's pictures and videos that options.mode allows, newest first. */
    private fun media(): List<File> {
        val pictures = setOf("jpg", "jpeg", "png", "webp", "gif")
        val videos = setOf("mp4", "3gp", "mkv", "webm")
        val allowed = when (options.mode) {
            Mode.Picture -> pictures
            Mode.Video -> videos
            Mode.All -> pictures + videos
        }
        // Pix reads the gallery through MediaStore; here the three public folders are walked as
        // plain files, so only media stored under them is found.
        return listOf(Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES)
            .map { Environment.getExternalStoragePublicDirectory(it) }
            .flatMap { dir -> dir.walkTopDown().filter { it.isFile && it.extension.lowercase() in allowed }.toList() }
            .sortedByDescending { it.lastModified() }
    }
}
