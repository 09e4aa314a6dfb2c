/*
 * Binds the add-sponsor dialog layout to typed fields: a text view, a cancel image, a frame
 * container, a title and a sponsor name input. inflate builds the layout from its resource and
 * passes the result to bind, which finds each child by id below the root and either returns a
 * fully populated binding or throws. The root must be a LinearLayout, because bind casts it after
 * the lookups succeed.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

public final class AddSponsorDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addSponsor;

  @NonNull
  public final ImageView btnCancel;

  /**
   * This FrameLayout is looked up separately from the btnCancel image, and bind fails if either is
   * absent.
   */
  @NonNull
  public final FrameLayout close;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText sponsorName;

  private AddSponsorDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addSponsor, @NonNull ImageView btnCancel, @NonNull FrameLayout close,
      @NonNull TextView dialogTitle, @NonNull EditText sponsorName) {
    this.rootView = rootView;
    this.addSponsor = addSponsor;
    this.btnCancel = btnCancel;
    this.close = close;
    this.dialogTitle = dialogTitle;
    this.sponsorName = sponsorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSponsorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSponsorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the optional attach is a separate step
    // below.
    View root = inflater.inflate(R.layout.add_sponsor_dialog_layout, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSponsorDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in order, add_sponsor, btn_cancel, close, dialog_title, sponsor_name, and
    // the first null one breaks to the throw with id still holding its value.
    missingId: {
      id = R.id.add_sponsor;
      TextView addSponsor = ViewBindings.findChildViewById(rootView, id);
      if (addSponsor == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.close;
      FrameLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.sponsor_name;
      EditText sponsorName = ViewBindings.findChildViewById(rootView, id);
      if (sponsorName == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a wrong root type surfaces here
      // as ClassCastException.
      return new AddSponsorDialogLayoutBinding((LinearLayout) rootView, addSponsor, btnCancel,
          close, dialogTitle, sponsorName);
    }
    // For example, if only dialog_title is absent, the first three lookups succeed, id holds the
    // dialog_title id at the break, and the message names id/dialog_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
