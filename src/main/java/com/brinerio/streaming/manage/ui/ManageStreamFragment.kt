/*
 * Inflates the streaming start screen and routes its two choices through the navigation graph. The
 * view binding exists only between onCreateView and onDestroyView, and the click handlers are
 * attached in onViewCreated, once the view is there.
 */
package com.brinerio.streaming.manage.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.brinerio.streaming.databinding.FragmentManageStreamBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The streaming graph's start screen: choose mobile (free, from phones) or professional (score
 * ticker) streaming for the match that ManageLiveStreamActivity was opened with.
 */
class ManageStreamFragment : Fragment() {

    /**
     * Non-null only while the view exists; the binding getter below throws if it is read outside
     * that window.
     */
    private var _binding: FragmentManageStreamBinding? = null
    private val binding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentManageStreamBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back control defers to the activity's own back handling.
        binding.backLayout.setOnClickListener { requireActivity().onBackPressed() }
        binding.mobileStreaming.setOnClickListener {
            // Navigates using the graph action ids wrapped by ManageStreamFragmentDirections, so
            // no ids are hard-coded here.
            findNavController().navigate(ManageStreamFragmentDirections.actionManageStreamFragmentToActivateMobileStreamFragment())
        }
        binding.professionalStreaming.setOnClickListener {
            findNavController().navigate(ManageStreamFragmentDirections.actionManageStreamFragmentToActivateProfessionalStreamFragment())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment itself
        // lives on.
        _binding = null
    }
}
