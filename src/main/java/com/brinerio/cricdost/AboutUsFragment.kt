/*
 * Fills an about screen with the build's version name, the current calendar year and the app name,
 * and wires two taps: one opens Constants.CD_WEB_URL with a VIEW intent, the other starts
 * FeedbackActivity. The view binding is held only between onCreateView and onDestroyView.
 */
package com.brinerio.cricdost

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brinerio.cricdost.databinding.FragmentAboutUsBinding
import com.brinerio.cricdost.scorer.BuildConfig
import com.brinerio.cricdost.utils.Constants
import java.util.Calendar

/**
 * The app's version, copyright and website, with the way to send feedback.
 */
class AboutUsFragment : Fragment() {

    private var _binding: FragmentAboutUsBinding? = null
    /**
     * This is a non-null view of _binding. It is usable only between onCreateView and
     * onDestroyView and throws outside that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAboutUsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appVersion.text = "Version ${BuildConfig.VERSION_NAME}"
        // The year is read from the device clock each time the view is created, so it is not fixed
        // at build time.
        binding.appCopyRight.text = "© ${Calendar.getInstance().get(Calendar.YEAR)} ${getString(R.string.app_name)}"
        binding.appLink.text = Constants.CD_WEB_URL
        binding.appLink.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Constants.CD_WEB_URL)))
        }
        binding.appFeedback.setOnClickListener {
            startActivity(Intent(requireContext(), FeedbackActivity::class.java))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view hierarchy after
        // it outlives its view.
        _binding = null
    }
}
