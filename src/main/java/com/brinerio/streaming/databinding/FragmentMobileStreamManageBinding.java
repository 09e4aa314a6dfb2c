/*
 * Maps the fragment_mobile_stream_manage layout onto thirteen typed fields. inflate builds the
 * tree, optionally attaches it to a parent, and passes the root to bind. bind resolves each id in
 * order, from activation_progress to txt_support_whatsapp. It stops at the first id with no
 * matching child and throws an exception that carries that id's resource name. Two of the fields
 * are ProgressBars, looked up under different ids, so they are separate views.
 */
package com.brinerio.streaming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.streaming.R;

public final class FragmentMobileStreamManageBinding implements ViewBinding {
  /**
   * Exposed through getRoot. Because bind casts to FrameLayout, any root bound successfully is a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout activationProgress;

  @NonNull
  public final TextView addMoreStream;

  @NonNull
  public final TextView availableCount;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final TextView matchCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submitLabel;

  @NonNull
  public final ProgressBar submitProgress;

  @NonNull
  public final TextView txtSupportCall;

  @NonNull
  public final TextView txtSupportWhatsapp;

  /**
   * Private, so every instance comes from bind, after all thirteen lookups have returned a view.
   */
  private FragmentMobileStreamManageBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout activationProgress, @NonNull TextView addMoreStream,
      @NonNull TextView availableCount, @NonNull FrameLayout backLayout,
      @NonNull TextView headerText, @NonNull ImageView loadingImage, @NonNull TextView matchCode,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView submitLabel, @NonNull ProgressBar submitProgress,
      @NonNull TextView txtSupportCall, @NonNull TextView txtSupportWhatsapp) {
    this.rootView = rootView;
    this.activationProgress = activationProgress;
    this.addMoreStream = addMoreStream;
    this.availableCount = availableCount;
    this.backLayout = backLayout;
    this.headerText = headerText;
    this.loadingImage = loadingImage;
    this.matchCode = matchCode;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.submitLabel = submitLabel;
    this.submitProgress = submitProgress;
    this.txtSupportCall = txtSupportCall;
    this.txtSupportWhatsapp = txtSupportWhatsapp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileStreamManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileStreamManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root pick up the parent's layout parameters.
    // Attaching is done by the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_mobile_stream_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileStreamManageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any null lookup result breaks to the code after this block. id is left pointing at the view
    // that could not be found.
    missingId: {
      id = R.id.activation_progress;
      // If a view with this id exists but is not a LinearLayout, this assignment throws
      // ClassCastException instead of taking the missing-view path.
      LinearLayout activationProgress = ViewBindings.findChildViewById(rootView, id);
      if (activationProgress == null) {
        break missingId;
      }

      id = R.id.add_more_stream;
      TextView addMoreStream = ViewBindings.findChildViewById(rootView, id);
      if (addMoreStream == null) {
        break missingId;
      }

      id = R.id.available_count;
      TextView availableCount = ViewBindings.findChildViewById(rootView, id);
      if (availableCount == null) {
        break missingId;
      }

      id = R.id.back_layout;
      FrameLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.match_code;
      TextView matchCode = ViewBindings.findChildViewById(rootView, id);
      if (matchCode == null) {
        break missingId;
      }

      // This id and submit_progress below are distinct, so progressBar and submitProgress are two
      // different ProgressBar views.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit_label;
      TextView submitLabel = ViewBindings.findChildViewById(rootView, id);
      if (submitLabel == null) {
        break missingId;
      }

      id = R.id.submit_progress;
      ProgressBar submitProgress = ViewBindings.findChildViewById(rootView, id);
      if (submitProgress == null) {
        break missingId;
      }

      id = R.id.txt_support_call;
      TextView txtSupportCall = ViewBindings.findChildViewById(rootView, id);
      if (txtSupportCall == null) {
        break missingId;
      }

      id = R.id.txt_support_whatsapp;
      TextView txtSupportWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (txtSupportWhatsapp == null) {
        break missingId;
      }

      // Every child was found by this point. The cast still requires the root passed to bind to be
      // a FrameLayout.
      return new FragmentMobileStreamManageBinding((FrameLayout) rootView, activationProgress,
          addMoreStream, availableCount, backLayout, headerText, loadingImage, matchCode,
          progressBar, recyclerView, submitLabel, submitProgress, txtSupportCall,
          txtSupportWhatsapp);
    }
    // Names just the first missing id. For example, with add_more_stream absent, the message names
    // add_more_stream even if later views such as match_code are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
