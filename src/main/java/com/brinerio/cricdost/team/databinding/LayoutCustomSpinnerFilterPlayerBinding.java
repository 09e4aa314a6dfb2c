/*
 * Binds the layout_custom_spinner_filter_player layout, whose FrameLayout root holds a single
 * required TextView. The inflate overloads build the tree detached, optionally add it to the
 * parent, and pass the root to bind.
 */
package com.brinerio.cricdost.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.team.R;

public final class LayoutCustomSpinnerFilterPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView txtContent;

  private LayoutCustomSpinnerFilterPlayerBinding(@NonNull FrameLayout rootView,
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
  public static LayoutCustomSpinnerFilterPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomSpinnerFilterPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_spinner_filter_player, parent, false);
    // Attaching requires a non-null parent; the one-argument overload passes null with false, so
    // it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomSpinnerFilterPlayerBinding bind(@NonNull View rootView) {
    // The root itself is exposed as container, so it needs no lookup; this cast throws
    // ClassCastException before any ID check if the root is not a FrameLayout.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    // txt_content is the only lookup, so it is the only ID the exception below can ever name.
    missingId: {
      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      return new LayoutCustomSpinnerFilterPlayerBinding((FrameLayout) rootView, container,
          txtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
