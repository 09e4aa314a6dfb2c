/*
 * Binds the layout_custom_spinner tree, whose FrameLayout root holds one text view. bind looks up
 * that text view by id and exposes both the root and the text view as fields.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

public final class LayoutCustomSpinnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView txtContent;

  private LayoutCustomSpinnerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.container = container;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; with attachToParent true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_custom_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomSpinnerBinding bind(@NonNull View rootView) {
    // container is the root view itself, not a child, so container and getRoot return the same
    // object. This cast runs before any lookup, so a root of another type fails with
    // ClassCastException before the id check.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    // Only txt_content is looked up; if it is absent, the block is left with its id still in id.
    missingId: {
      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      return new LayoutCustomSpinnerBinding((FrameLayout) rootView, container, txtContent);
    }
    // The numeric id becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
