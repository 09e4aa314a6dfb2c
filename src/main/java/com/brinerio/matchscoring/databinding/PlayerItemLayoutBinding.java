/*
 * Binds the player_item_layout tree to final typed fields: a FrameLayout root holding two linear
 * layouts, two text views and three images. A caller inflates through either inflate overload or
 * hands an existing tree to bind. bind resolves the seven children in a fixed order and constructs
 * the binding only when all are present. Each call produces a new binding and new lookups; nothing
 * is cached or shared between instances.
 */
package com.brinerio.matchscoring.databinding;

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

import com.brinerio.matchscoring.R;

public final class PlayerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final ImageView playerImg;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerType;

  @NonNull
  public final LinearLayout playerTypeLayout;

  @NonNull
  public final ImageView playingTypeIcon;

  @NonNull
  public final ImageView selectPlayerImg;

  /**
   * Private, so the only route to an instance is bind, after every lookup has returned non-null.
   */
  private PlayerItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cardLayout,
      @NonNull ImageView playerImg, @NonNull TextView playerName, @NonNull TextView playerType,
      @NonNull LinearLayout playerTypeLayout, @NonNull ImageView playingTypeIcon,
      @NonNull ImageView selectPlayerImg) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.playerImg = playerImg;
    this.playerName = playerName;
    this.playerType = playerType;
    this.playerTypeLayout = playerTypeLayout;
    this.playingTypeIcon = playingTypeIcon;
    this.selectPlayerImg = selectPlayerImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params for the root; attaching waits
    // for addView so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.player_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.card_layout;
      // findChildViewById searches descendants only; a view with this id but a different class
      // fails the implicit cast with ClassCastException rather than the missing-view error.
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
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

      id = R.id.player_type;
      TextView playerType = ViewBindings.findChildViewById(rootView, id);
      if (playerType == null) {
        break missingId;
      }

      id = R.id.player_type_layout;
      LinearLayout playerTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerTypeLayout == null) {
        break missingId;
      }

      id = R.id.playing_type_icon;
      ImageView playingTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (playingTypeIcon == null) {
        break missingId;
      }

      id = R.id.select_player_img;
      ImageView selectPlayerImg = ViewBindings.findChildViewById(rootView, id);
      if (selectPlayerImg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; otherwise bind throws
      // ClassCastException after all children were found.
      return new PlayerItemLayoutBinding((FrameLayout) rootView, cardLayout, playerImg, playerName,
          playerType, playerTypeLayout, playingTypeIcon, selectPlayerImg);
    }
    // Checks run in declaration order, so with card_layout and player_name both absent, id still
    // holds card_layout and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
