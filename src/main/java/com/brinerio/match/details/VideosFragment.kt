package com.brinerio.match.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brinerio.match.databinding.FragmentVideosBinding

/**
 * A simple [Fragment] subclass.
 */
private const val mTag = "Videos Fragment"

class VideosFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentVideosBinding.inflate(layoutInflater)
        val videos = arrayListOf<String>()
        val args: GridVideosFragmentArgs by navArgs()
        // Id 1 keeps the DEMO_VIDEOS order and 0 shuffles the full list. Any other id shows a
        // random half, rounded down: 10 videos give 5 and 9 give 4.
        when (args.matchId) {
            1 -> videos.addAll(DEMO_VIDEOS)
            0 -> videos.addAll(DEMO_VIDEOS.shuffled())
            else -> videos.addAll(DEMO_VIDEOS.shuffled().subList(0, DEMO_VIDEOS.size / 2))
        }

        binding.recyclerView.adapter = VideosAdapter(videos, plusMode = true).apply {
            // A tap navigates with the tapped item's value as the argument.
            itemClick = { findNavController().navigateSafe(HomeFragmentDirections.actionVideo(it)) }
        }

        binding.recyclerView.adapterOnClick<String> { position, view, element ->

        }
        return binding.root
    }
}
