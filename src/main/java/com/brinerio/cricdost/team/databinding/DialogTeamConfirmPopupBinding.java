/*
 * Binds the team confirmation popup, a LinearLayout root with a close icon, a detail text, a title
 * and an update label. inflate builds the tree and calls bind, which finds the children by ID and
 * throws a NullPointerException naming the first one missing. One field is the root itself, so it
 * is stored by cast rather than by lookup. The constructor runs only after all lookups succeed.
 */
package com.brinerio.cricdost.team.databinding;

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

import com.brinerio.cricdost.team.R;

public final class DialogTeamConfirmPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * This is the same object as rootView, kept under a second name and type.
   */
  @NonNull
  public final LinearLayout customDialogLayoutDesignUserInput;

  @NonNull
  public final TextView showDetail;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUpdate;

  private DialogTeamConfirmPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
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
  public static DialogTeamConfirmPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamConfirmPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned view is the root, which bind and the casts below
    // rely on.
    View root = inflater.inflate(R.layout.dialog_team_confirm_popup, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamConfirmPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root is taken as-is rather than searched for, because a lookup among the root's
      // children would not return the root itself; the cast throws if the root is not a
      // LinearLayout.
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

      // Unlike the snake_case IDs around it, this resource ID is camelCase, and it must match the
      // layout exactly.
      id = R.id.txtUpdate;
      TextView txtUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdate == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as the second field.
      return new DialogTeamConfirmPopupBinding((LinearLayout) rootView, close,
          customDialogLayoutDesignUserInput, showDetail, txtTitle, txtUpdate);
    }
    // id holds whichever of close, show_detail, txt_title or txtUpdate failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
