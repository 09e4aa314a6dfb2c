/*
 * Binds the layout_row_custom_spinner_filter tree, whose LinearLayout root holds one text view.
 * inflate builds the tree and calls bind. bind finds the text view by id and builds the binding,
 * or throws naming txt_content.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

public final class LayoutRowCustomSpinnerFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView txtContent;

  private LayoutRowCustomSpinnerFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.container = container;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRowCustomSpinnerFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRowCustomSpinnerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; the optional attach happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_row_custom_spinner_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRowCustomSpinnerFilterBinding bind(@NonNull View rootView) {
    // container is the root view cast to LinearLayout, so it is the same object getRoot returns. A
    // root of another type fails this cast before the text view is searched.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // The single lookup for txt_content; on null, the block is left and id still names that view
    // for the message.
    missingId: {
      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // The root is cast a second time, to the same type already checked at the container cast, so
      // this cast cannot fail.
      return new LayoutRowCustomSpinnerFilterBinding((LinearLayout) rootView, container, txtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when txt_content was not found under the root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
