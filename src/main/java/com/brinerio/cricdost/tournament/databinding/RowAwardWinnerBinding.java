/*
 * Gives typed access to the eight child views of the row_award_winner layout, whose root is a
 * FrameLayout. inflate builds the tree from that layout and calls bind. bind finds each view by id
 * in a fixed order and creates the binding only when all eight exist; otherwise it throws, naming
 * the first one missing. The fields are final, so one binding stays tied to one inflated row.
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

public final class RowAwardWinnerBinding implements ViewBinding {
  /**
   * Root of the row, kept private and returned by getRoot; bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addWinnerLayout;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView playerImage;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final FrameLayout removeWinner;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final FrameLayout winnerDetailLayout;

  /**
   * Private, so the only way to get a binding is bind, after every view passed here has been
   * found.
   */
  private RowAwardWinnerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addWinnerLayout, @NonNull CardView cardLayout,
      @NonNull ImageView close, @NonNull ImageView playerImage, @NonNull TextView playerName,
      @NonNull FrameLayout removeWinner, @NonNull TextView teamName,
      @NonNull FrameLayout winnerDetailLayout) {
    this.rootView = rootView;
    this.addWinnerLayout = addWinnerLayout;
    this.cardLayout = cardLayout;
    this.close = close;
    this.playerImage = playerImage;
    this.playerName = playerName;
    this.removeWinner = removeWinner;
    this.teamName = teamName;
    this.winnerDetailLayout = winnerDetailLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAwardWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must add the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAwardWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off here, so inflate returns the row's own root; parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.row_award_winner, parent, false);
    // Attaching by hand needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAwardWinnerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups go add_winner_layout, card_layout, close, player_image, player_name, remove_winner,
    // team_name, winner_detail_layout. Each assigns id first, so a failure at player_image, for
    // example, leaves id as R.id.player_image, and the five views after it are not searched.
    missingId: {
      id = R.id.add_winner_layout;
      LinearLayout addWinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (addWinnerLayout == null) {
        break missingId;
      }

      id = R.id.card_layout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // R.id.close is the same id constant the image picker binding uses, since both read this
      // module's R. The search is limited to this rootView, so the two do not clash.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      id = R.id.remove_winner;
      FrameLayout removeWinner = ViewBindings.findChildViewById(rootView, id);
      if (removeWinner == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.winner_detail_layout;
      FrameLayout winnerDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (winnerDetailLayout == null) {
        break missingId;
      }

      // All eight views exist at this point; the cast still requires the root itself to be a
      // FrameLayout, or ClassCastException is thrown.
      return new RowAwardWinnerBinding((FrameLayout) rootView, addWinnerLayout, cardLayout, close,
          playerImage, playerName, removeWinner, teamName, winnerDetailLayout);
    }
    // Converts the failing id into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
