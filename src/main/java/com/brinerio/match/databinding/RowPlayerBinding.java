/*
 * Holds typed references to the views of the row_player layout: a card root plus three images and
 * three text fields. Either inflate overload builds the view tree and passes it to bind, which
 * looks up each child by id. bind either returns a binding with every field set or throws an
 * exception naming the first view it could not find. Callers fill a row through the public fields,
 * which are final, so a binding stays tied to the tree it was built from.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.match.R;

public final class RowPlayerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as the root, because bind casts the root view itself instead of
   * looking it up by id.
   */
  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ImageView imgAction;

  @NonNull
  public final ImageView imgDp;

  @NonNull
  public final ImageView imgSkills;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSubs;

  private RowPlayerBinding(@NonNull CardView rootView, @NonNull CardView cardLayout,
      @NonNull ImageView imgAction, @NonNull ImageView imgDp, @NonNull ImageView imgSkills,
      @NonNull TextView txtMobile, @NonNull TextView txtName, @NonNull TextView txtSubs) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.imgAction = imgAction;
    this.imgDp = imgDp;
    this.imgSkills = imgSkills;
    this.txtMobile = txtMobile;
    this.txtName = txtName;
    this.txtSubs = txtSubs;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it while leaving
    // attachment to the addView below. parent must therefore be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.row_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root itself must be a CardView. Any other root type fails here with
      // ClassCastException, before any id lookup runs.
      CardView cardLayout = (CardView) rootView;

      id = R.id.img_action;
      ImageView imgAction = ViewBindings.findChildViewById(rootView, id);
      if (imgAction == null) {
        break missingId;
      }

      id = R.id.img_dp;
      ImageView imgDp = ViewBindings.findChildViewById(rootView, id);
      if (imgDp == null) {
        break missingId;
      }

      id = R.id.img_skills;
      ImageView imgSkills = ViewBindings.findChildViewById(rootView, id);
      if (imgSkills == null) {
        break missingId;
      }

      id = R.id.txt_mobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_subs;
      TextView txtSubs = ViewBindings.findChildViewById(rootView, id);
      if (txtSubs == null) {
        break missingId;
      }

      return new RowPlayerBinding((CardView) rootView, cardLayout, imgAction, imgDp, imgSkills,
          txtMobile, txtName, txtSubs);
    }
    // id still holds the lookup that failed. For a missing img_dp, the message ends with a name
    // such as id/img_dp instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
