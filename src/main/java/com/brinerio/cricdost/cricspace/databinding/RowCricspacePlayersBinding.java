/*
 * Binds the row_cricspace_players layout: a CardView root and seven children, among them follow
 * with its ProgressBar and the player image, name, skill and view_profile views. Either inflate
 * path ends in bind, which resolves each child by resource id in a fixed order. The first child
 * not found ends the search, and its resource name goes into a NullPointerException, so a returned
 * binding holds all seven views.
 */
package com.brinerio.cricdost.cricspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.cricspace.R;

public final class RowCricspacePlayersBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView follow;

  @NonNull
  public final ProgressBar followProgressbar;

  @NonNull
  public final LinearLayout playerCard;

  @NonNull
  public final ImageView playerImg;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView skill;

  @NonNull
  public final TextView viewProfile;

  private RowCricspacePlayersBinding(@NonNull CardView rootView, @NonNull TextView follow,
      @NonNull ProgressBar followProgressbar, @NonNull LinearLayout playerCard,
      @NonNull ImageView playerImg, @NonNull TextView playerName, @NonNull TextView skill,
      @NonNull TextView viewProfile) {
    this.rootView = rootView;
    this.follow = follow;
    this.followProgressbar = followProgressbar;
    this.playerCard = playerCard;
    this.playerImg = playerImg;
    this.playerName = playerName;
    this.skill = skill;
    this.viewProfile = viewProfile;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCricspacePlayersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCricspacePlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout params. Attachment happens on the next
    // lines, and only when the flag asks for it.
    View root = inflater.inflate(R.layout.row_cricspace_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCricspacePlayersBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. If player_img is missing, id is left at R.id.player_img
    // when the block breaks, and the exception names that resource, not a later one.
    int id;
    missingId: {
      id = R.id.follow;
      // Lookups are scoped to this root's descendants, so ids shared with other row layouts do not
      // clash. A null result means the id is absent from this tree.
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.follow_progressbar;
      ProgressBar followProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (followProgressbar == null) {
        break missingId;
      }

      id = R.id.player_card;
      LinearLayout playerCard = ViewBindings.findChildViewById(rootView, id);
      if (playerCard == null) {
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

      id = R.id.skill;
      TextView skill = ViewBindings.findChildViewById(rootView, id);
      if (skill == null) {
        break missingId;
      }

      id = R.id.view_profile;
      TextView viewProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewProfile == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed. The seven children were all checked
      // for null above, in the order the ids were assigned.
      return new RowCricspacePlayersBinding((CardView) rootView, follow, followProgressbar,
          playerCard, playerImg, playerName, skill, viewProfile);
    }
    // getResourceName turns the stored id into its package:type/entry form for the message. A
    // layout whose root is not a ViewGroup has no children to search, so it also ends here, naming
    // the first id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
