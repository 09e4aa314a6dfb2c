/*
 * Binds layout_custom_spinner_comm, a FrameLayout root holding one TextView, to typed fields.
 * inflate builds the tree and passes it to bind, which finds the text view or throws with the
 * missing id's resource name.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.match.R;

public final class LayoutCustomSpinnerCommBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a child view but the root FrameLayout itself under a second name, so container and
   * getRoot() return the same object.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView txtContent;

  private LayoutCustomSpinnerCommBinding(@NonNull FrameLayout rootView,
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
  public static LayoutCustomSpinnerCommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomSpinnerCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is attached below when attachToParent
    // is true, then bound.
    View root = inflater.inflate(R.layout.layout_custom_spinner_comm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomSpinnerCommBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // rather than the missing-view error.
    FrameLayout container = (FrameLayout) rootView;

    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      return new LayoutCustomSpinnerCommBinding((FrameLayout) rootView, container, txtContent);
    }
    // getResourceName turns the int id into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
