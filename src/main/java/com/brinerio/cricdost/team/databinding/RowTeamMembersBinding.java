/*
 * Binds the row_team_members layout: a CardView root with thirteen required children, five
 * ImageViews, six TextViews and two FrameLayouts. Both inflate overloads inflate without
 * attaching, add the root to the parent only when asked, and end in bind. bind exposes the root as
 * cardLayout, then looks up each child by ID in a fixed order. It returns a complete instance or
 * throws a NullPointerException that names the first ID it could not find.
 */
package com.brinerio.cricdost.team.databinding;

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

import com.brinerio.cricdost.team.R;

/**
 * All fifteen view references are final and non-null after construction, and cardLayout is the
 * same object as rootView.
 */
public final class RowTeamMembersBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView countryImg;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final FrameLayout layoutDelete;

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

  @NonNull
  public final FrameLayout selectPlayer;

  @NonNull
  public final ImageView selectPlayerImg;

  @NonNull
  public final TextView txtAdmin;

  @NonNull
  public final TextView txtInvite;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found.
   */
  private RowTeamMembersBinding(@NonNull CardView rootView, @NonNull CardView cardLayout,
      @NonNull ImageView close, @NonNull ImageView countryImg, @NonNull TextView countryName,
      @NonNull FrameLayout layoutDelete, @NonNull TextView mobileNo, @NonNull ImageView playerImg,
      @NonNull TextView playerName, @NonNull TextView playerSkillType,
      @NonNull ImageView playerTypeImage, @NonNull FrameLayout selectPlayer,
      @NonNull ImageView selectPlayerImg, @NonNull TextView txtAdmin, @NonNull TextView txtInvite) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.close = close;
    this.countryImg = countryImg;
    this.countryName = countryName;
    this.layoutDelete = layoutDelete;
    this.mobileNo = mobileNo;
    this.playerImg = playerImg;
    this.playerName = playerName;
    this.playerSkillType = playerSkillType;
    this.playerTypeImage = playerTypeImage;
    this.selectPlayer = selectPlayer;
    this.selectPlayerImg = selectPlayerImg;
    this.txtAdmin = txtAdmin;
    this.txtInvite = txtInvite;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTeamMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTeamMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.row_team_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTeamMembersBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Every break follows an assignment to id, which is why id is definitely assigned when control
    // reaches the getResourceName call after the block.
    missingId: {
      // The root is used directly as cardLayout because findChildViewById does not match the root
      // view. A root of another type throws ClassCastException here, before any lookup runs.
      CardView cardLayout = (CardView) rootView;

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.country_img;
      ImageView countryImg = ViewBindings.findChildViewById(rootView, id);
      if (countryImg == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      FrameLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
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

      // select_player and select_player_img are separate required IDs; if either is absent the
      // binding stops, and whichever is checked first is reported.
      id = R.id.select_player_img;
      ImageView selectPlayerImg = ViewBindings.findChildViewById(rootView, id);
      if (selectPlayerImg == null) {
        break missingId;
      }

      id = R.id.txt_admin;
      TextView txtAdmin = ViewBindings.findChildViewById(rootView, id);
      if (txtAdmin == null) {
        break missingId;
      }

      id = R.id.txt_invite;
      TextView txtInvite = ViewBindings.findChildViewById(rootView, id);
      if (txtInvite == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed.
      return new RowTeamMembersBinding((CardView) rootView, cardLayout, close, countryImg,
          countryName, layoutDelete, mobileNo, playerImg, playerName, playerSkillType,
          playerTypeImage, selectPlayer, selectPlayerImg, txtAdmin, txtInvite);
    }
    // Converts the failed ID to the package:id/entry form so the message names the view, for
    // example ending in id/txt_invite when only that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
