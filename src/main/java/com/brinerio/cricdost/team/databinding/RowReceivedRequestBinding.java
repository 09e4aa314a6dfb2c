/*
 * Binds the row_received_request layout: a CardView root holding several ImageViews, TextViews
 * including accept and reject, and a FrameLayout. The inflate overloads inflate detached,
 * optionally attach to the given parent, and delegate to bind. bind checks ten children by ID in
 * declaration order and exposes the root itself as cardLayout. It returns a fully populated
 * instance or throws a NullPointerException naming the first missing ID.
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
 * rootView and cardLayout refer to the same CardView object, so getRoot and cardLayout are
 * interchangeable.
 */
public final class RowReceivedRequestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView accept;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ImageView countryImg;

  @NonNull
  public final TextView countryName;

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
  public final TextView reject;

  @NonNull
  public final FrameLayout selectPlayer;

  private RowReceivedRequestBinding(@NonNull CardView rootView, @NonNull TextView accept,
      @NonNull CardView cardLayout, @NonNull ImageView countryImg, @NonNull TextView countryName,
      @NonNull TextView mobileNo, @NonNull ImageView playerImg, @NonNull TextView playerName,
      @NonNull TextView playerSkillType, @NonNull ImageView playerTypeImage,
      @NonNull TextView reject, @NonNull FrameLayout selectPlayer) {
    this.rootView = rootView;
    this.accept = accept;
    this.cardLayout = cardLayout;
    this.countryImg = countryImg;
    this.countryName = countryName;
    this.mobileNo = mobileNo;
    this.playerImg = playerImg;
    this.playerName = playerName;
    this.playerSkillType = playerSkillType;
    this.playerTypeImage = playerTypeImage;
    this.reject = reject;
    this.selectPlayer = selectPlayer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the CardView root rather than parent, which is the
    // view bind casts.
    View root = inflater.inflate(R.layout.row_received_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedRequestBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If the accept and country_img lookups pass but country_name fails, the break leaves id at
    // country_name and that name appears in the exception.
    missingId: {
      id = R.id.accept;
      TextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      // cardLayout is the root cast to CardView rather than a child lookup, since
      // findChildViewById only searches descendants. This step cannot break and sets no ID; a root
      // of another type throws ClassCastException here.
      CardView cardLayout = (CardView) rootView;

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

      id = R.id.reject;
      TextView reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.select_player;
      FrameLayout selectPlayer = ViewBindings.findChildViewById(rootView, id);
      if (selectPlayer == null) {
        break missingId;
      }

      // Reached only when all ten child lookups returned non-null views.
      return new RowReceivedRequestBinding((CardView) rootView, accept, cardLayout, countryImg,
          countryName, mobileNo, playerImg, playerName, playerSkillType, playerTypeImage, reject,
          selectPlayer);
    }
    // The resource name comes back in the package:id/entry form, giving the message a readable
    // view name instead of the integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
