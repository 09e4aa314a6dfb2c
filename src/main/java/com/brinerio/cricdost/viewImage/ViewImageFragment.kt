/*
 * Shows one image per pager page. newInstance stores the URL and the Uri string in the arguments
 * bundle, and onCreate reads them back. onViewCreated then loads the parsed Uri, or the remote URL
 * when the Uri string is "null", through Utils.loadImage.
 */
package com.brinerio.cricdost.viewImage

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brinerio.cricdost.databinding.FragmentViewImageBinding
import com.brinerio.cricdost.utils.Utils

private const val ARG_IMAGE_URL = "imageUrl"
private const val ARG_IMAGE_URI = "imageUri"

class ViewImageFragment : Fragment() {
    private var imageUrl: String? = null
    private var imageUri: String? = null
    private var _binding: FragmentViewImageBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments survive fragment recreation, so the values are restored from them rather than
        // taken from a constructor.
        arguments?.let {
            imageUrl = it.getString(ARG_IMAGE_URL)
            imageUri = it.getString(ARG_IMAGE_URI)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentViewImageBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * When imageUri is "null" and imageUrl is null, nothing is loaded.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing Uri arrives as the string "null"; fall back to the remote URL then
        if(imageUri=="null") imageUrl?.let { Utils.loadImage(binding.imageView, it) }
        else Utils.loadImage(binding.imageView, Uri.parse(imageUri))
    }

    companion object {
        @JvmStatic
        fun newInstance(imageUrl: String?, imageUri: String) =
            ViewImageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_IMAGE_URL, imageUrl)
                    putString(ARG_IMAGE_URI, imageUri)
                }
            }
    }
}
