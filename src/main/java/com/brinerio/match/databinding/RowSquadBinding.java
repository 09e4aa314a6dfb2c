/*
 * Binds the row_squad layout to typed fields. The layout has a CardView root holding a name, a
 * player image, a skills image and text, a roles container, and three text views named captain,
 * viceCaptain and wicketKeeper. inflate creates the tree and delegates to bind, which looks up all
 * eight children in a fixed order. bind either builds the binding or throws an exception naming
 * the first id it could not find. Every field is final and non-null, so code filling a row can
 * read any of them without null checks.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.match.R;

public final class RowSquadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView captain;

  @NonNull
  public final ImageView imgPlayerDp;

  @NonNull
  public final ImageView imgSkills;

  @NonNull
  public final LinearLayout layoutRoles;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSkills;

  @NonNull
  public final TextView viceCaptain;

  @NonNull
  public final TextView wicketKeeper;

  private RowSquadBinding(@NonNull CardView rootView, @NonNull TextView captain,
      @NonNull ImageView imgPlayerDp, @NonNull ImageView imgSkills,
      @NonNull LinearLayout layoutRoles, @NonNull TextView txtName, @NonNull TextView txtSkills,
      @NonNull TextView viceCaptain, @NonNull TextView wicketKeeper) {
    this.rootView = rootView;
    this.captain = captain;
    this.imgPlayerDp = imgPlayerDp;
    this.imgSkills = imgSkills;
    this.layoutRoles = layoutRoles;
    this.txtName = txtName;
    this.txtSkills = txtSkills;
    this.viceCaptain = viceCaptain;
    this.wicketKeeper = wicketKeeper;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSquadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root carries no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSquadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it. Attachment is
    // deferred to addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_squad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSquadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The eight lookups stop at the first miss and never check the ids after it. Restoring one
      // missing view in the layout can therefore expose the next missing one on the following run.
      id = R.id.captain;
      TextView captain = ViewBindings.findChildViewById(rootView, id);
      if (captain == null) {
        break missingId;
      }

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

      id = R.id.layout_roles;
      // findChildViewById is generic, so the cast happens in this assignment. A view with id
      // layout_roles that is not a LinearLayout throws ClassCastException instead of being
      // reported as missing.
      LinearLayout layoutRoles = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoles == null) {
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

      id = R.id.vice_captain;
      TextView viceCaptain = ViewBindings.findChildViewById(rootView, id);
      if (viceCaptain == null) {
        break missingId;
      }

      id = R.id.wicket_keeper;
      TextView wicketKeeper = ViewBindings.findChildViewById(rootView, id);
      if (wicketKeeper == null) {
        break missingId;
      }

      // Reached only when all eight lookups return non-null. The root's cast to CardView is
      // unchecked at this point.
      return new RowSquadBinding((CardView) rootView, captain, imgPlayerDp, imgSkills, layoutRoles,
          txtName, txtSkills, viceCaptain, wicketKeeper);
    }
    // Converts the numeric id of the failed lookup into its resource name, so the message names
    // the view, for example one ending in id/layout_roles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
