/*
 * Plays one video: after inflating its layout, onCreate passes the launching intent's "SOURCE"
 * string extra, when present and non-null, to the player view.
 */
package com.brinerio.cricdost.videoplayer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brinerio.cricdost.databinding.ActivityVideoPlayerBinding

class VideoPlayerActivity : AppCompatActivity() {
    private var _binding: ActivityVideoPlayerBinding? = null
    /**
     * Throws if read before onCreate assigns _binding.
     */
    val binding get() = _binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if(intent.hasExtra("SOURCE")) {
            intent.getStringExtra("SOURCE")?.let { binding.playerView.setSource(it) }
        }

    }


}
