/*
 * Binds the change-admin dialog layout, rooted in a FrameLayout, to typed fields for its cancel
 * icon, header, the chosen player's photo, name, skill, type icon and mobile number, a
 * player-select area and an update button. Either inflate overload passes the new root to bind.
 * bind checks the nine children in declaration order, and the binding is built only if none is
 * missing. Otherwise a NullPointerException reports the first absent ID by resource name.
 */
package com.brinerio.cricdost.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.team.R;

public final class ChangeAdminDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView mobileNo;

  @NonNull
  public final ImageView playerImg;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerSkillType;

  @NonNull
  public final ImageView playerTypeImage;

  /**
   * A FrameLayout, not a button, so any tap handling is set on this container.
   */
  @NonNull
  public final FrameLayout selectPlayer;

  /**
   * The update action is a LinearLayout, so click listeners go on the layout rather than on a
   * Button.
   */
  @NonNull
  public final LinearLayout update;

  private ChangeAdminDialogLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView cancel,
      @NonNull TextView header, @NonNull TextView mobileNo, @NonNull ImageView playerImg,
      @NonNull TextView playerName, @NonNull TextView playerSkillType,
      @NonNull ImageView playerTypeImage, @NonNull FrameLayout selectPlayer,
      @NonNull LinearLayout update) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.header = header;
    this.mobileNo = mobileNo;
    this.playerImg = playerImg;
    this.playerName = playerName;
    this.playerSkillType = playerSkillType;
    this.playerTypeImage = playerTypeImage;
    this.selectPlayer = selectPlayer;
    this.update = update;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeAdminDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeAdminDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the root itself while still applying the parent's
    // layout params when a parent is given.
    View root = inflater.inflate(R.layout.change_admin_dialog_layout, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeAdminDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    // Each step overwrites id before its lookup, so a break always leaves id on the view that
    // failed; e.g. a missing mobile_no stops here before player_img is searched.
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

      id = R.id.mobile_no;
      TextView mobileNo = ViewBindings.findChildViewById(rootView, id);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.player_img;
      ImageView playerImg = ViewBindings.findChildViewById(rootView, id);
      if (playerImg == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.player_skill_type;
      TextView playerSkillType = ViewBindings.findChildViewById(rootView, id);
      if (playerSkillType == null) {
        break missingId;
      }

      id = R.id.player_type_image;
      ImageView playerTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (playerTypeImage == null) {
        break missingId;
      }

      id = R.id.select_player;
      FrameLayout selectPlayer = ViewBindings.findChildViewById(rootView, id);
      if (selectPlayer == null) {
        break missingId;
      }

      id = R.id.update;
      LinearLayout update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a FrameLayout.
      return new ChangeAdminDialogLayoutBinding((FrameLayout) rootView, cancel, header, mobileNo,
          playerImg, playerName, playerSkillType, playerTypeImage, selectPlayer, update);
    }
    // This is reachable only through a break, so id is never unset here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
