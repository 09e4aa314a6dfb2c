/*
 * Lists a match's videos in a RecyclerView. onCreateView builds the adapter with the view model's
 * API key, observes xscResponse, then requests the videos for the match id read in onCreate. Only
 * successful responses with data reach the list, and error and loading states leave it unchanged.
 * A tap opens the item's stream URL through a view intent.
 */
package com.brinerio.match.details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.match.databinding.FragmentVideosBinding
import com.brinerio.match.details.adapter.VideosAdapter
import com.brinerio.match.details.viewmodel.VMProviderFactoryViewMatch
import com.brinerio.match.details.viewmodel.VideosViewModel

/**
 * A simple [Fragment] subclass.
 */
private const val mTag = "Videos Fragment"

class VideosFragment : Fragment() {

    private val repository by lazy { AppRepository() }
    private val viewModel: VideosViewModel by viewModels {
        VMProviderFactoryViewMatch(requireActivity().application, repository)
    }
    /**
     * Stays 0 when no arguments were given, and the request is then made for id 0.
     */
    private var matchId: Int = 0

    companion object {
        @JvmStatic
        fun newInstance(matchId: Int) = VideosFragment().apply {
            arguments = Bundle().apply { putInt("match_id", matchId) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { matchId = it.getInt("match_id") }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentVideosBinding.inflate(layoutInflater)
        // A tap plays the tapped stream at its URL.
        val adapter = VideosAdapter(requireContext(), viewModel.apiKey) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.STREAM_URL)))
        }
        binding.recyclerView.adapter = adapter

        viewModel.xscResponse.observe(viewLifecycleOwner) { event ->
            (event.peekContent() as? Resource.Success)?.data?.let { adapter.submitList(it.XSCData) }
        }
        // The list fills only when the observer above receives the reply, and each reply replaces
        // the whole list.
        viewModel.getMatchVideos(matchId)
        return binding.root
    }
}
