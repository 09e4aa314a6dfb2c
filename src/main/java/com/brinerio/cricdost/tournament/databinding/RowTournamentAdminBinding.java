/*
 * Wraps the row_tournament_admin layout: a CardView root with an admin's picture, name and mobile
 * number, plus add, close and pop-up menu controls. The inflate overloads build the layout and
 * pass the root to bind. bind checks six child ids in turn and throws at the first one it cannot
 * find. Once it returns, every public field holds a non-null view that never changes.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowTournamentAdminBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout addAdmin;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView mobileNumber;

  /**
   * Comes from the CircleImageView library, so the player_image view in the layout must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView playerImage;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final FrameLayout popUpMenu;

  /**
   * Reachable only from bind, which supplies views already checked for null.
   */
  private RowTournamentAdminBinding(@NonNull CardView rootView, @NonNull LinearLayout addAdmin,
      @NonNull ImageView close, @NonNull TextView mobileNumber,
      @NonNull CircleImageView playerImage, @NonNull TextView playerName,
      @NonNull FrameLayout popUpMenu) {
    this.rootView = rootView;
    this.addAdmin = addAdmin;
    this.close = close;
    this.mobileNumber = mobileNumber;
    this.playerImage = playerImage;
    this.playerName = playerName;
    this.popUpMenu = popUpMenu;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTournamentAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, leaving the caller to place the card in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTournamentAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; attaching happens only in addView below, which
    // fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.row_tournament_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTournamentAdminBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is reassigned before each search, so on a break it names exactly the lookup that
      // returned null.
      id = R.id.add_admin;
      LinearLayout addAdmin = ViewBindings.findChildViewById(rootView, id);
      if (addAdmin == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      TextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.player_image;
      CircleImageView playerImage = ViewBindings.findChildViewById(rootView, id);
      if (playerImage == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.pop_up_menu;
      FrameLayout popUpMenu = ViewBindings.findChildViewById(rootView, id);
      if (popUpMenu == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root view is a CardView.
      return new RowTournamentAdminBinding((CardView) rootView, addAdmin, close, mobileNumber,
          playerImage, playerName, popUpMenu);
    }
    // Builds the message from the resource's package:type/name form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
