/*
 * Binds the small dialog_toolbar layout, a FrameLayout holding a cancel image and a header text.
 * It also serves as the nested binding the confirmation dialogs build over their included toolbar
 * view. Used alone, inflate creates the tree. Nested, the outer binding passes the found toolbar
 * view straight to bind.
 */
package com.brinerio.cricdost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.R;

public final class DialogToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView header;

  private DialogToolbarBinding(@NonNull FrameLayout rootView, @NonNull ImageView cancel,
      @NonNull TextView header) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.header = header;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; attachment to a non-null parent is done by
    // hand afterwards.
    View root = inflater.inflate(R.layout.dialog_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToolbarBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a root of another type is detected only after both
      // children were found.
      return new DialogToolbarBinding((FrameLayout) rootView, cancel, header);
    }
    // Reports the missing view by resource name. When nested, this exception propagates out of the
    // outer binding's bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
