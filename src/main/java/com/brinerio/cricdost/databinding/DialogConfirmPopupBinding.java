/*
 * Binds the dialog_confirm_popup layout, a LinearLayout root holding a close image and three text
 * views, into final fields that dialog code can fill and wire up. inflate creates the view tree
 * and passes its root to bind. bind resolves close, show_detail, txt_title and txtUpdate in that
 * order and throws a NullPointerException naming the first id it cannot find.
 */
package com.brinerio.cricdost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.R;

public final class DialogConfirmPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Refers to the root itself, not a child. It and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout customDialogLayoutDesignUserInput;

  @NonNull
  public final TextView showDetail;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUpdate;

  private DialogConfirmPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout customDialogLayoutDesignUserInput, @NonNull TextView showDetail,
      @NonNull TextView txtTitle, @NonNull TextView txtUpdate) {
    this.rootView = rootView;
    this.close = close;
    this.customDialogLayoutDesignUserInput = customDialogLayoutDesignUserInput;
    this.showDetail = showDetail;
    this.txtTitle = txtTitle;
    this.txtUpdate = txtUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the layout root, then added to
    // parent by hand when asked. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_confirm_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmPopupBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it needs no null check. The cast sits after
      // the close lookup, so a missing close is reported before a wrong root type would raise
      // ClassCastException.
      LinearLayout customDialogLayoutDesignUserInput = (LinearLayout) rootView;

      id = R.id.show_detail;
      TextView showDetail = ViewBindings.findChildViewById(rootView, id);
      if (showDetail == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtUpdate;
      TextView txtUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdate == null) {
        break missingId;
      }

      return new DialogConfirmPopupBinding((LinearLayout) rootView, close,
          customDialogLayoutDesignUserInput, showDetail, txtTitle, txtUpdate);
    }
    // Resolves the recorded id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
