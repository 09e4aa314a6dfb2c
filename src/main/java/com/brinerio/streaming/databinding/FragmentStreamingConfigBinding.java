/*
 * Gives typed, non-null access to the streaming settings screen under a LinearLayout root: a back
 * image, a save label, four text fields, four TextInputLayouts, an audio settings container, a
 * resolution spinner and five switches. Both inflate overloads build the layout and hand its root
 * to bind, which can also be called on a root view that already exists. bind checks all eighteen
 * children before constructing anything. A caller therefore gets either an instance with every
 * field set or a NullPointerException naming the first absent id. Instances hold only these
 * references and never reassign them.
 */
package com.brinerio.streaming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brinerio.streaming.R;

public final class FragmentStreamingConfigBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot. bind casts the root to LinearLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText edtAudioBitrate;

  @NonNull
  public final EditText edtFps;

  @NonNull
  public final EditText edtSampleRate;

  @NonNull
  public final EditText edtVideoBitrate;

  @NonNull
  public final TextInputLayout layoutAudioBitrate;

  @NonNull
  public final LinearLayout layoutAudioConfig;

  @NonNull
  public final TextInputLayout layoutFps;

  @NonNull
  public final TextInputLayout layoutSampleRate;

  @NonNull
  public final TextInputLayout layoutVideoBitrate;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final AppCompatSpinner spnResolution;

  @NonNull
  public final SwitchCompat switchEchoCanceller;

  @NonNull
  public final SwitchCompat switchFullscore;

  @NonNull
  public final SwitchCompat switchHwRotation;

  @NonNull
  public final SwitchCompat switchIsStereo;

  @NonNull
  public final SwitchCompat switchNoiseSuppressor;

  /**
   * Private: every instance comes from bind, which has already rejected a null for each of these
   * arguments.
   */
  private FragmentStreamingConfigBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView btnSave,
      @NonNull EditText edtAudioBitrate, @NonNull EditText edtFps, @NonNull EditText edtSampleRate,
      @NonNull EditText edtVideoBitrate, @NonNull TextInputLayout layoutAudioBitrate,
      @NonNull LinearLayout layoutAudioConfig, @NonNull TextInputLayout layoutFps,
      @NonNull TextInputLayout layoutSampleRate, @NonNull TextInputLayout layoutVideoBitrate,
      @NonNull TextView pageTitle, @NonNull AppCompatSpinner spnResolution,
      @NonNull SwitchCompat switchEchoCanceller, @NonNull SwitchCompat switchFullscore,
      @NonNull SwitchCompat switchHwRotation, @NonNull SwitchCompat switchIsStereo,
      @NonNull SwitchCompat switchNoiseSuppressor) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnSave = btnSave;
    this.edtAudioBitrate = edtAudioBitrate;
    this.edtFps = edtFps;
    this.edtSampleRate = edtSampleRate;
    this.edtVideoBitrate = edtVideoBitrate;
    this.layoutAudioBitrate = layoutAudioBitrate;
    this.layoutAudioConfig = layoutAudioConfig;
    this.layoutFps = layoutFps;
    this.layoutSampleRate = layoutSampleRate;
    this.layoutVideoBitrate = layoutVideoBitrate;
    this.pageTitle = pageTitle;
    this.spnResolution = spnResolution;
    this.switchEchoCanceller = switchEchoCanceller;
    this.switchFullscore = switchFullscore;
    this.switchHwRotation = switchHwRotation;
    this.switchIsStereo = switchIsStereo;
    this.switchNoiseSuppressor = switchNoiseSuppressor;
  }

  /**
   * Returns the exact view given to bind, which inflate also attaches to the parent when asked.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, because LayoutInflater
   * applies the root's layout_ attributes only when a parent is given.
   */
  @NonNull
  public static FragmentStreamingConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStreamingConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout_ attributes are resolved against it. Attaching is
    // done separately below, and bind works on the same root either way.
    View root = inflater.inflate(R.layout.fragment_streaming_config, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStreamingConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block gives all lookups one exit: a null result breaks out with id still
    // holding that view's id, which skips the return at the end.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first in this list is
      // reported. With back_button and page_title both gone, the message names back_button.
      id = R.id.back_button;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment. A view
      // with this id but another type fails with ClassCastException rather than with the
      // missing-view message.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_audio_bitrate;
      EditText edtAudioBitrate = ViewBindings.findChildViewById(rootView, id);
      if (edtAudioBitrate == null) {
        break missingId;
      }

      id = R.id.edt_fps;
      EditText edtFps = ViewBindings.findChildViewById(rootView, id);
      if (edtFps == null) {
        break missingId;
      }

      id = R.id.edt_sample_rate;
      EditText edtSampleRate = ViewBindings.findChildViewById(rootView, id);
      if (edtSampleRate == null) {
        break missingId;
      }

      id = R.id.edt_video_bitrate;
      EditText edtVideoBitrate = ViewBindings.findChildViewById(rootView, id);
      if (edtVideoBitrate == null) {
        break missingId;
      }

      id = R.id.layout_audio_bitrate;
      TextInputLayout layoutAudioBitrate = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioBitrate == null) {
        break missingId;
      }

      id = R.id.layout_audio_config;
      LinearLayout layoutAudioConfig = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioConfig == null) {
        break missingId;
      }

      id = R.id.layout_fps;
      TextInputLayout layoutFps = ViewBindings.findChildViewById(rootView, id);
      if (layoutFps == null) {
        break missingId;
      }

      id = R.id.layout_sample_rate;
      TextInputLayout layoutSampleRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutSampleRate == null) {
        break missingId;
      }

      id = R.id.layout_video_bitrate;
      TextInputLayout layoutVideoBitrate = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoBitrate == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.spn_resolution;
      // The element with id spn_resolution must likewise be an AppCompatSpinner or a subclass of
      // it.
      AppCompatSpinner spnResolution = ViewBindings.findChildViewById(rootView, id);
      if (spnResolution == null) {
        break missingId;
      }

      id = R.id.switch_echo_canceller;
      SwitchCompat switchEchoCanceller = ViewBindings.findChildViewById(rootView, id);
      if (switchEchoCanceller == null) {
        break missingId;
      }

      id = R.id.switch_fullscore;
      SwitchCompat switchFullscore = ViewBindings.findChildViewById(rootView, id);
      if (switchFullscore == null) {
        break missingId;
      }

      id = R.id.switch_hw_rotation;
      SwitchCompat switchHwRotation = ViewBindings.findChildViewById(rootView, id);
      if (switchHwRotation == null) {
        break missingId;
      }

      id = R.id.switch_is_stereo;
      SwitchCompat switchIsStereo = ViewBindings.findChildViewById(rootView, id);
      if (switchIsStereo == null) {
        break missingId;
      }

      id = R.id.switch_noise_suppressor;
      SwitchCompat switchNoiseSuppressor = ViewBindings.findChildViewById(rootView, id);
      if (switchNoiseSuppressor == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast still throws ClassCastException
      // if the root passed in is not a LinearLayout.
      return new FragmentStreamingConfigBinding((LinearLayout) rootView, backButton, btnSave,
          edtAudioBitrate, edtFps, edtSampleRate, edtVideoBitrate, layoutAudioBitrate,
          layoutAudioConfig, layoutFps, layoutSampleRate, layoutVideoBitrate, pageTitle,
          spnResolution, switchEchoCanceller, switchFullscore, switchHwRotation, switchIsStereo,
          switchNoiseSuppressor);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so a missing page_title yields a message ending in id/page_title
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no instance is ever built with a null field, so callers can use every
    // field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
