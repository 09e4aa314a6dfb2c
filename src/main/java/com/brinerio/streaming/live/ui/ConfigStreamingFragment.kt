/*
 * Shows a dialog for editing live-stream settings kept in the shared preferences file named by
 * HelperConstants.myPreference. When the view is created, stored values or defaults fill the text
 * fields, the switches and a resolution spinner that lists the back camera's sizes. Save reads the
 * widgets back, writes them under the same keys and closes the dialog. The preferences and the
 * resolution array must be loaded in onCreateView before either button listener runs, since saving
 * reads both.
 */
package com.brinerio.streaming.live.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import com.brinerio.streaming.HelperConstants
import com.brinerio.streaming.R
import com.brinerio.streaming.databinding.FragmentStreamingConfigBinding
import com.brinerio.streaming.live.rtmpUtil.Camera2ApiManager

class ConfigStreamingFragment : DialogFragment() {

    lateinit var binding: FragmentStreamingConfigBinding
    /**
     * Nullable, but onCreateView sets it before updateUI or any listener uses it, which is why
     * later reads use !!.
     */
    var pref: SharedPreferences? = null

    /**
     * initSpinner fills this in the same order as the spinner items, so a spinner position indexes
     * straight into this array when saving.
     */
    lateinit var cameraResolutions: Array<Size>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStreamingConfigBinding.inflate(inflater, container, false)

        pref = requireContext().getSharedPreferences(HelperConstants.myPreference, Context.MODE_PRIVATE)

        // Runs before handleClickEvents, so cameraResolutions is initialised before Save can read
        // it.
        updateUI()

        if ("false".equals("true", ignoreCase = true)) {
            binding.layoutFps.visibility = View.VISIBLE
            binding.layoutVideoBitrate.visibility = View.VISIBLE
            binding.layoutAudioBitrate.visibility = View.VISIBLE
            binding.layoutSampleRate.visibility = View.VISIBLE
            binding.switchHwRotation.visibility = View.VISIBLE
            binding.switchIsStereo.visibility = View.VISIBLE
            binding.switchNoiseSuppressor.visibility = View.VISIBLE
            binding.switchEchoCanceller.visibility = View.VISIBLE
            binding.layoutAudioConfig.visibility = View.VISIBLE
        } else {
            binding.layoutFps.visibility = View.GONE
            binding.layoutVideoBitrate.visibility = View.GONE
            binding.layoutAudioBitrate.visibility = View.GONE
            binding.layoutSampleRate.visibility = View.GONE
            binding.switchHwRotation.visibility = View.GONE
            binding.switchIsStereo.visibility = View.GONE
            binding.switchNoiseSuppressor.visibility = View.GONE
            binding.switchEchoCanceller.visibility = View.GONE
            binding.layoutAudioConfig.visibility = View.GONE
        }

        handleClickEvents()

        return binding.root
    }

    private fun updateUI() {
        val displayMetrics = resources.displayMetrics
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels

        // When no resolution was saved, the display size in pixels is the default. It is used only
        // for matching in initSpinner, so if no camera size equals it the spinner falls back to
        // position 0.
        val savedWidth = pref!!.getInt("sp_resol_width", width)
        val savedHeight = pref!!.getInt("sp_resol_height", height)
        val fps = "" + pref!!.getInt("sp_fps", 24)
        // Integers are turned into strings for the text fields. For example, the bitrate default
        // is 1200 * 1024 = 1228800.
        val videoBitrate = "" + pref!!.getInt("sp_video_bitrate", 1200 * 1024)
        val isHardwareRotationActive = pref!!.getBoolean("sp_hw_rotation", false)
        val audioBitrate = "" + pref!!.getInt("sp_audio_bitrate", 64000)
        val sampleRate = "" + pref!!.getInt("sp_sample_rate", 44100)
        val isStereo = pref!!.getBoolean("sp_is_stereo", true)
        val isEchoCancelerActive = pref!!.getBoolean("sp_echo_canceler", false)
        val isNoiseSuppressorActive = pref!!.getBoolean("sp_noise_suppressor", false)

        binding.edtFps.setText(fps)
        binding.edtVideoBitrate.setText(videoBitrate)
        binding.edtAudioBitrate.setText(audioBitrate)
        binding.edtSampleRate.setText(sampleRate)
        binding.switchHwRotation.isChecked = isHardwareRotationActive
        binding.switchIsStereo.isChecked = isStereo
        binding.switchNoiseSuppressor.isChecked = isNoiseSuppressorActive
        binding.switchEchoCanceller.isChecked = isEchoCancelerActive

        initSpinner(savedWidth, savedHeight)
    }

    private fun initSpinner(savedWidth: Int, savedHeight: Int) {
        var spinnerAdapter = ArrayAdapter<String>(requireContext(), R.layout.support_simple_spinner_dropdown_item)
        val resolutionsList = java.util.ArrayList<String>()
        var index = 0

        // Get camera resolutions of the back camera
        try {
            // Any exception while querying the camera leaves an empty array, so the spinner shows
            // no items and saving skips the resolution keys.
            cameraResolutions = Camera2ApiManager(context).cameraResolutionsBack
        } catch (e: Exception) {
            e.printStackTrace()
            cameraResolutions = arrayOf()
        }

        // The guard only checks that at least one size exists. Labels take the form width X
        // height, for example 1280X720.
        if (cameraResolutions.size - 1 >= 0) for (i in 0 until cameraResolutions.size) {
            val resolution = cameraResolutions[i]
            val resolutionStr =
                "" + resolution.width.toString() + "X" + resolution.height
            resolutionsList.add(resolutionStr)
            // Both dimensions must match exactly. With several matches the last one wins, and with
            // none index stays 0.
            if (savedWidth == resolution.width && savedHeight == resolution.height) {
                index = i
            }
        }

        spinnerAdapter.addAll(resolutionsList)
        binding.spnResolution.adapter = spinnerAdapter
        binding.spnResolution.setSelection(index)
    }

    fun handleClickEvents() {
        binding.backButton.setOnClickListener {
            dismiss()
        }

        binding.btnSave.setOnClickListener {
            updateNewConfig()
        }
    }

    private fun updateNewConfig() {
        // Trimming drops leading and trailing spaces and control characters, so a field holding
        // only whitespace counts as empty below.
        val fps = binding.edtFps.text.toString().trim { it <= ' ' }
        val videoBitrate = binding.edtVideoBitrate.text.toString().trim { it <= ' ' }
        val audioBitrate = binding.edtAudioBitrate.text.toString().trim { it <= ' ' }
        val sampleRate = binding.edtSampleRate.text.toString().trim { it <= ' ' }
        val isHardwareRotationActive = binding.switchHwRotation.isChecked
        val isStereo = binding.switchIsStereo.isChecked
        val isNoiseSuppressionActive = binding.switchNoiseSuppressor.isChecked
        val isEchoCancelerActive = binding.switchEchoCanceller.isChecked
        val resolutionIndex = binding.spnResolution.selectedItemPosition
        // With an empty spinner the selected position is -1 (AdapterView.INVALID_POSITION), and
        // getOrNull returns null instead of throwing.
        val resolution = cameraResolutions.getOrNull(resolutionIndex)
        val height = resolution?.height
        val width = resolution?.width
        val editor = pref!!.edit()

        // Inside this block apply() is the Editor's own method, so the edits reach the in-memory
        // preferences at once and are written to disk in the background.
        editor.apply {
            // A field left empty keeps the previously stored value rather than resetting it to a
            // default.
            if (fps != "") putInt("sp_fps", fps.toInt())
            if (videoBitrate != "") putInt("sp_video_bitrate", videoBitrate.toInt())
            if (audioBitrate != "") putInt("sp_audio_bitrate", audioBitrate.toInt())
            if (sampleRate != "") putInt("sp_sample_rate", sampleRate.toInt())
            // Width and height are written together from one Size, so the saved pair is
            // always a size the camera listed.
            if (width != null && height != null) {
                putInt("sp_resol_width", width)
                putInt("sp_resol_height", height)
            }
            putBoolean("sp_hw_rotation", isHardwareRotationActive)
            putBoolean("sp_is_stereo", isStereo)
            putBoolean("sp_echo_canceler", isEchoCancelerActive)
            putBoolean("sp_noise_suppressor", isNoiseSuppressionActive)
            apply()
        }

        // By the time the dialog closes, the in-memory preferences already hold the new values.
        // Back dismisses without writing anything.
        dismiss()
    }
}
