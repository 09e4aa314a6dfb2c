/*
 * Holds direct references to the views of the row_player_search layout: a CardView root with two
 * images, a selection frame and three text views. There are two ways to get an instance: inflate
 * builds the layout and passes its root to bind, or a caller passes an already inflated row
 * straight to bind. bind looks up each child by id and throws on the first one that is absent, so
 * once an instance exists every public field is set and never changes.
 */
package com.brinerio.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.search.R;

public final class RowPlayerSearchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgPlayerDp;

  @NonNull
  public final ImageView imgSkills;

  @NonNull
  public final FrameLayout layoutSelect;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSkills;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field is
   * assigned exactly once from a view already found under the root.
   */
  private RowPlayerSearchBinding(@NonNull CardView rootView, @NonNull ImageView imgPlayerDp,
      @NonNull ImageView imgSkills, @NonNull FrameLayout layoutSelect, @NonNull TextView txtMobile,
      @NonNull TextView txtName, @NonNull TextView txtSkills) {
    this.rootView = rootView;
    this.imgPlayerDp = imgPlayerDp;
    this.imgSkills = imgSkills;
    this.layoutSelect = layoutSelect;
    this.txtMobile = txtMobile;
    this.txtName = txtName;
    this.txtSkills = txtSkills;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPlayerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached;
    // the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPlayerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately so that bind always receives the row root rather than the parent. Calling
    // with attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.row_player_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPlayerSearchBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that is reported.
    int id;
    // Lookups run in a fixed order, and the first missing view ends the search. Later views are
    // not checked, so only one missing id is reported per failure.
    missingId: {
      id = R.id.img_player_dp;
      ImageView imgPlayerDp = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayerDp == null) {
        break missingId;
      }

      id = R.id.img_skills;
      ImageView imgSkills = ViewBindings.findChildViewById(rootView, id);
      if (imgSkills == null) {
        break missingId;
      }

      id = R.id.layout_select;
      FrameLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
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

      id = R.id.txt_skills;
      TextView txtSkills = ViewBindings.findChildViewById(rootView, id);
      if (txtSkills == null) {
        break missingId;
      }

      // The root is cast to CardView, so binding a view whose root is another type throws
      // ClassCastException rather than the missing-view error.
      return new RowPlayerSearchBinding((CardView) rootView, imgPlayerDp, imgSkills, layoutSelect,
          txtMobile, txtName, txtSkills);
    }
    // This is reached only through a break. The stored id is turned into its resource name, in the
    // package:type/entry form, so the message names the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
