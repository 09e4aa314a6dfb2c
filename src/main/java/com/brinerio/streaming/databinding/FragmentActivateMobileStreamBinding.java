/*
 * Binds the activate-mobile-stream fragment layout, whose root is a FrameLayout. inflate creates
 * the tree, and bind looks up each required child in turn, throwing a NullPointerException that
 * names the first id it cannot find. Found views pass through the private constructor into public
 * final fields. The class only holds references; it never shows, hides or fills any view, so every
 * such change is left to the caller.
 */
package com.brinerio.streaming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.streaming.R;

public final class FragmentActivateMobileStreamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView activateMobileStream;

  /**
   * Found under R.id.back_layout inside the root; it is a separate FrameLayout from the root
   * returned by getRoot.
   */
  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final TextView goForProfessional;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView howToArrow;

  /**
   * Held only as a reference; switching visibility between this view and mainView is up to the
   * caller.
   */
  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final NestedScrollView mainView;

  @NonNull
  public final LinearLayout mobileStreamingStep;

  @NonNull
  public final TextView txtSupportCall;

  @NonNull
  public final TextView txtSupportWhatsapp;

  /**
   * The parameter order must match the argument order in bind. Several parameters share the
   * TextView type, so swapping two of them would still compile but point the fields at the wrong
   * views.
   */
  private FragmentActivateMobileStreamBinding(@NonNull FrameLayout rootView,
      @NonNull TextView activateMobileStream, @NonNull FrameLayout backLayout,
      @NonNull TextView goForProfessional, @NonNull TextView headerText,
      @NonNull ImageView howToArrow, @NonNull FrameLayout loader, @NonNull NestedScrollView mainView,
      @NonNull LinearLayout mobileStreamingStep, @NonNull TextView txtSupportCall,
      @NonNull TextView txtSupportWhatsapp) {
    this.rootView = rootView;
    this.activateMobileStream = activateMobileStream;
    this.backLayout = backLayout;
    this.goForProfessional = goForProfessional;
    this.headerText = headerText;
    this.howToArrow = howToArrow;
    this.loader = loader;
    this.mainView = mainView;
    this.mobileStreamingStep = mobileStreamingStep;
    this.txtSupportCall = txtSupportCall;
    this.txtSupportWhatsapp = txtSupportWhatsapp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivateMobileStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes are not applied until the view is
    // added to a container that supplies its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivateMobileStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses the parent only to build layout params, so the
    // returned view is the layout's own FrameLayout root.
    View root = inflater.inflate(R.layout.fragment_activate_mobile_stream, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivateMobileStreamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in this fixed order and stop at the first failure. For example, if
      // activate_mobile_stream is present but back_layout is absent, id holds R.id.back_layout at
      // the break, and only that id is reported even if later views are also missing.
      id = R.id.activate_mobile_stream;
      TextView activateMobileStream = ViewBindings.findChildViewById(rootView, id);
      if (activateMobileStream == null) {
        break missingId;
      }

      id = R.id.back_layout;
      FrameLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.go_for_professional;
      TextView goForProfessional = ViewBindings.findChildViewById(rootView, id);
      if (goForProfessional == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.how_to_arrow;
      ImageView howToArrow = ViewBindings.findChildViewById(rootView, id);
      if (howToArrow == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.main_view;
      NestedScrollView mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.mobile_streaming_step;
      LinearLayout mobileStreamingStep = ViewBindings.findChildViewById(rootView, id);
      if (mobileStreamingStep == null) {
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

      // The root is cast only after every child has been found, so a layout whose root is not a
      // FrameLayout but has all its children fails here with ClassCastException.
      return new FragmentActivateMobileStreamBinding((FrameLayout) rootView, activateMobileStream,
          backLayout, goForProfessional, headerText, howToArrow, loader, mainView,
          mobileStreamingStep, txtSupportCall, txtSupportWhatsapp);
    }
    // Converts the numeric id left by the break into a readable package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
