/*
 * Wraps the row_player_mvp layout, whose root is a CardView, and exposes ten views under it as
 * final fields. inflate creates the hierarchy and hands it to bind. bind is the only place the
 * private constructor is called, so every instance holds views that were all found at bind time.
 * If any of the ten ids is absent, no binding is returned and a NullPointerException names the
 * missing resource.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

public final class RowPlayerMvpBinding implements ViewBinding {
  /**
   * bind fills this by casting its argument to CardView, and getRoot returns this same object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView battingRate;

  /**
   * Typed only as View, so bind accepts any kind of view carrying batting_view; bowlingView below
   * works the same way.
   */
  @NonNull
  public final View battingView;

  @NonNull
  public final TextView bowlingRate;

  @NonNull
  public final View bowlingView;

  @NonNull
  public final TextView fieldingRate;

  @NonNull
  public final ImageView playerImage;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerRank;

  @NonNull
  public final TextView playerTeamName;

  @NonNull
  public final TextView totalMvp;

  /**
   * Fields are assigned once here and never reassigned, so callers can read them many times
   * without checking for null.
   */
  private RowPlayerMvpBinding(@NonNull CardView rootView, @NonNull TextView battingRate,
      @NonNull View battingView, @NonNull TextView bowlingRate, @NonNull View bowlingView,
      @NonNull TextView fieldingRate, @NonNull ImageView playerImage,
      @NonNull TextView playerName, @NonNull TextView playerRank,
      @NonNull TextView playerTeamName, @NonNull TextView totalMvp) {
    this.rootView = rootView;
    this.battingRate = battingRate;
    this.battingView = battingView;
    this.bowlingRate = bowlingRate;
    this.bowlingView = bowlingView;
    this.fieldingRate = fieldingRate;
    this.playerImage = playerImage;
    this.playerName = playerName;
    this.playerRank = playerRank;
    this.playerTeamName = playerTeamName;
    this.totalMvp = totalMvp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPlayerMvpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which yields a detached CardView without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPlayerMvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView rather than the inflater. Layout params still come from parent
    // when one is given, and if attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.row_player_mvp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPlayerMvpBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id still in "id".
    int id;
    // The ten lookups run in declaration order, so when several ids are missing the error reports
    // only the earliest. With batting_rate present but batting_view absent, the failure names
    // batting_view even if total_mvp is also gone.
    missingId: {
      id = R.id.batting_rate;
      TextView battingRate = ViewBindings.findChildViewById(rootView, id);
      if (battingRate == null) {
        break missingId;
      }

      id = R.id.batting_view;
      View battingView = ViewBindings.findChildViewById(rootView, id);
      if (battingView == null) {
        break missingId;
      }

      id = R.id.bowling_rate;
      TextView bowlingRate = ViewBindings.findChildViewById(rootView, id);
      if (bowlingRate == null) {
        break missingId;
      }

      id = R.id.bowling_view;
      View bowlingView = ViewBindings.findChildViewById(rootView, id);
      if (bowlingView == null) {
        break missingId;
      }

      id = R.id.fielding_rate;
      TextView fieldingRate = ViewBindings.findChildViewById(rootView, id);
      if (fieldingRate == null) {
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

      id = R.id.player_rank;
      TextView playerRank = ViewBindings.findChildViewById(rootView, id);
      if (playerRank == null) {
        break missingId;
      }

      id = R.id.player_team_name;
      TextView playerTeamName = ViewBindings.findChildViewById(rootView, id);
      if (playerTeamName == null) {
        break missingId;
      }

      id = R.id.total_mvp;
      TextView totalMvp = ViewBindings.findChildViewById(rootView, id);
      if (totalMvp == null) {
        break missingId;
      }

      // This line is reached only after all ten lookups returned non-null. The cast throws
      // ClassCastException if the layout's root is not a CardView.
      return new RowPlayerMvpBinding((CardView) rootView, battingRate, battingView, bowlingRate,
          bowlingView, fieldingRate, playerImage, playerName, playerRank, playerTeamName,
          totalMvp);
    }
    // getResourceName turns the numeric id into its full resource name, so the thrown message is
    // readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
