/*
 * Binds the row_players layout: a CardView root and six children, including the layouts
 * main_layout and selected_view. Either inflate path ends in bind, which resolves the ids one
 * after another. bind stops at the first one that is absent and throws; otherwise it passes all
 * six to the private constructor. The resulting object is immutable and exposes exactly the views
 * found during that single pass.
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

public final class RowPlayersBinding implements ViewBinding {
  /**
   * This is the same view that bind received; it is kept as CardView so getRoot can return that
   * type without a further cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView playerImage;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerTeamName;

  @NonNull
  public final FrameLayout selectedView;

  @NonNull
  public final TextView txtMobile;

  /**
   * Private, so bind is the only way to obtain an instance, and that guarantees all six fields
   * refer to real views.
   */
  private RowPlayersBinding(@NonNull CardView rootView, @NonNull LinearLayout mainLayout,
      @NonNull ImageView playerImage, @NonNull TextView playerName,
      @NonNull TextView playerTeamName, @NonNull FrameLayout selectedView,
      @NonNull TextView txtMobile) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.playerImage = playerImage;
    this.playerName = playerName;
    this.playerTeamName = playerTeamName;
    this.selectedView = selectedView;
    this.txtMobile = txtMobile;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view. When attachToParent is true,
    // addView does the attaching after the layout params are resolved, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.row_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPlayersBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id still in "id".
    int id;
    // Checks main_layout, player_image, player_name, player_team_name, selected_view and
    // txt_mobile in that order. If player_name is the first absent id, the two earlier lookups
    // have already succeeded, but their results are discarded when the exception is thrown.
    missingId: {
      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.player_image;
      ImageView playerImage = ViewBindings.findChildViewById(rootView, id);
      if (playerImage == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.player_team_name;
      TextView playerTeamName = ViewBindings.findChildViewById(rootView, id);
      if (playerTeamName == null) {
        break missingId;
      }

      id = R.id.selected_view;
      FrameLayout selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      id = R.id.txt_mobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed to bind is not a CardView.
      return new RowPlayersBinding((CardView) rootView, mainLayout, playerImage, playerName,
          playerTeamName, selectedView, txtMobile);
    }
    // The exception type is NullPointerException even though nothing was dereferenced; callers
    // that catch missing-view failures must catch this type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
