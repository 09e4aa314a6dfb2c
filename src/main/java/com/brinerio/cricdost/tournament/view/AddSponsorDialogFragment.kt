/*
 * Shows a dialog where the user picks one image and enters a title and an optional URL for a
 * sponsor, then hands them to the parent fragment. newInstance stores the sponsor id in the
 * arguments, onCreate reads it back, and onCreateDialog inflates the layout, binds the parent as
 * listener and wires the buttons. Picking an image launches ImagePickActivity through a result
 * launcher that keeps the first returned Uri and previews it. The add button validates the input,
 * then calls submitDetails and dismisses.
 */
package com.brinerio.cricdost.tournament.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Window
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.brinerio.cricdost.imagepicker.ImagePickActivity
import com.brinerio.cricdost.imagepicker.ImagePickerConst
import com.brinerio.cricdost.tournament.databinding.FragmentAddSponsorDialogBinding
import com.brinerio.cricdost.utils.Utils.Companion.loadImage
import com.brinerio.cricdost.utils.Utils.Companion.showToast

/**
 * Bundle key shared by newInstance, which writes the id, and onCreate, which reads it back.
 */
private const val ARG_SPONSOR_ID = "sponsorId"

/**
 * A simple [DialogFragment] subclass.
 * Use the [AddSponsorDialogFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class AddSponsorDialogFragment : DialogFragment() {
    /**
     * Stays null when the fragment was created without arguments.
     */
    private var sponsorId: String? = null
    /**
     * Assigned in onCreateDialog from the parent fragment; reading this lateinit before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mListener: OnFragmentInteractionListener
    /**
     * Holds the first Uri from the last successful pick; it stays null until then, which the add
     * button treats as no image chosen.
     */
    private var imageUri: Uri? = null
    /**
     * Non-null accessor over _binding; it throws until onCreateDialog assigns _binding.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentAddSponsorDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            sponsorId = it.getString(ARG_SPONSOR_ID)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding must exist before handleClickEvents runs, because that method reads binding
        // to attach its listeners.
        _binding = FragmentAddSponsorDialogBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(binding.root)
        setStyle(
            STYLE_NO_TITLE,
            android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth
        )
        val alertDialog = builder.create()
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // requireParentFragment throws if the dialog was not shown from inside a fragment, so it
        // has to be shown through a fragment's child fragment manager.
        val fragment = requireParentFragment()
        onAttachToParentFragment(fragment)
        handleClickEvents()
        return alertDialog
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts,
     * which the Activity Result API requires before launch can be called.
     */
    private val startForImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val resultCode = result.resultCode
            val data = result.data
            if (resultCode == Activity.RESULT_OK) {
                // The picker returns its chosen Uris under the PICTURES extra; only the first is
                // kept, so picking three images still stores one.
                val fileUris = data?.getParcelableArrayListExtra<Uri>("PICTURES")
                if (fileUris!!.size > 0) {
                    imageUri = fileUris[0]
                    val bitmapImage =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            val source: ImageDecoder.Source =
                                ImageDecoder.createSource(
                                    requireContext().contentResolver,
                                    imageUri!!
                                )
                            ImageDecoder.decodeBitmap(source)
                        } else {
                            MediaStore.Images.Media.getBitmap(
                                requireContext().contentResolver,
                                imageUri
                            )
                        }
                    // Previews the chosen image in sponsorImage.
                    imageUri?.let { binding.sponsorImage.loadImage(it) }
                }
            }
        }

    private fun handleClickEvents() {
        binding.selectImage.setOnClickListener {
            val intent = Intent(context, ImagePickActivity::class.java)
            intent.putExtra("CROP_TYPE", ImagePickerConst.cropTypeNone)
            startForImageResult.launch(intent)
        }

        binding.addSponsor.setOnClickListener {
            // Checks run in order: the image first, then a non-empty title; the URL is not checked
            // and may be passed on empty.
            if (imageUri == null) {
                showToast(context, "Select Sponsor Image")
            } else if (binding.sponsorTitle.text.toString().isEmpty()) {
                showToast(context, "Enter Sponsor Title")
            } else {
                // submitDetails is called only when a sponsor id came from the arguments; the
                // dismiss below runs either way.
                sponsorId?.let { it1 ->
                    imageUri?.let { it2 ->
                        mListener.submitDetails(
                            it2,
                            binding.sponsorTitle.text.toString(),
                            binding.sponsorUrl.text.toString(),
                            it1
                        )
                    }
                }
                dismiss()
            }
        }
        binding.close.setOnClickListener {
            dismiss()
        }
    }

    private fun onAttachToParentFragment(fragment: Fragment) {
        // Casts the parent to the listener, and rethrows a ClassCastException naming the fragment
        // when the parent does not implement the interface.
        mListener = try {
            fragment as OnFragmentInteractionListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "$fragment must implement onTeamSelectListener"
            )
        }
    }

    /**
     * Implemented by the parent fragment to receive the image Uri, the title, the redirect URL and
     * the sponsor id given to newInstance.
     */
    interface OnFragmentInteractionListener {
        fun submitDetails(imageUri: Uri, title: String, redirectUrl: String, sponsorId: String)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param sponsorId Id of the sponsor the image is added to.
         * @return A new instance of fragment AddSponsorDialogFragment.
         */
        @JvmStatic
        fun newInstance(sponsorId: String) =
            AddSponsorDialogFragment().apply {
                // Keeping the id in arguments rather than only in a field lets onCreate read it
                // again when the fragment is recreated.
                arguments = Bundle().apply {
                    putString(ARG_SPONSOR_ID, sponsorId)
                }
            }
    }
}
