/*
 * Caches the twenty child views of the row_highest_score layout, whose root is a CardView, behind
 * final public fields. The inflate overloads inflate that layout and hand its root to bind. bind
 * resolves each child by ID in a fixed order and builds the binding only when every one is
 * present. The first absent view ends the lookups and is reported by resource name in a
 * NullPointerException, so no field of a returned binding is null.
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

public final class RowHighestScoreBinding implements ViewBinding {
  /**
   * Private. getRoot returns it typed as CardView, which narrows the ViewBinding return type so
   * callers can use card methods without a cast.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Several fields, such as this one, are typed as plain View rather than TextView. Without a
   * cast, only View methods like setVisibility can be called on them.
   */
  @NonNull
  public final View avgView;

  @NonNull
  public final TextView ball;

  @NonNull
  public final TextView dots;

  @NonNull
  public final TextView fours;

  @NonNull
  public final View hsView;

  @NonNull
  public final View innView;

  @NonNull
  public final View mView;

  @NonNull
  public final View noView;

  @NonNull
  public final TextView ones;

  /**
   * Typed as ImageView. If the layout put a view of an unrelated type at this ID, bind would fail
   * with a ClassCastException at the assignment, not with a missing-view error.
   */
  @NonNull
  public final ImageView playerImage;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerRank;

  @NonNull
  public final TextView playerTeamName;

  @NonNull
  public final View runView;

  @NonNull
  public final TextView runs;

  @NonNull
  public final TextView sixes;

  @NonNull
  public final View srView;

  @NonNull
  public final TextView strikeRate;

  @NonNull
  public final TextView threes;

  @NonNull
  public final TextView twos;

  /**
   * Only bind calls this, after every lookup succeeds. The argument order must match the field
   * list exactly, because swapping two Views or two TextViews here would still compile but wire
   * the wrong widgets.
   */
  private RowHighestScoreBinding(@NonNull CardView rootView, @NonNull View avgView,
      @NonNull TextView ball, @NonNull TextView dots, @NonNull TextView fours, @NonNull View hsView,
      @NonNull View innView, @NonNull View mView, @NonNull View noView, @NonNull TextView ones,
      @NonNull ImageView playerImage, @NonNull TextView playerName, @NonNull TextView playerRank,
      @NonNull TextView playerTeamName, @NonNull View runView, @NonNull TextView runs,
      @NonNull TextView sixes, @NonNull View srView, @NonNull TextView strikeRate,
      @NonNull TextView threes, @NonNull TextView twos) {
    this.rootView = rootView;
    this.avgView = avgView;
    this.ball = ball;
    this.dots = dots;
    this.fours = fours;
    this.hsView = hsView;
    this.innView = innView;
    this.mView = mView;
    this.noView = noView;
    this.ones = ones;
    this.playerImage = playerImage;
    this.playerName = playerName;
    this.playerRank = playerRank;
    this.playerTeamName = playerTeamName;
    this.runView = runView;
    this.runs = runs;
    this.sixes = sixes;
    this.srView = srView;
    this.strikeRate = strikeRate;
    this.threes = threes;
    this.twos = twos;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHighestScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHighestScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_highest_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHighestScoreBinding bind(@NonNull View rootView) {
    // Updated before each lookup so it names the failing view once the labeled block is left.
    int id;
    // Each lookup breaks out on null, so the statements after the block run only on failure. The
    // twenty checks run in order, so a layout missing both ones and twos reports only ones,
    // because ones is checked first.
    missingId: {
      id = R.id.avg_view;
      View avgView = ViewBindings.findChildViewById(rootView, id);
      if (avgView == null) {
        break missingId;
      }

      id = R.id.ball;
      TextView ball = ViewBindings.findChildViewById(rootView, id);
      if (ball == null) {
        break missingId;
      }

      id = R.id.dots;
      TextView dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.fours;
      TextView fours = ViewBindings.findChildViewById(rootView, id);
      if (fours == null) {
        break missingId;
      }

      id = R.id.hs_view;
      View hsView = ViewBindings.findChildViewById(rootView, id);
      if (hsView == null) {
        break missingId;
      }

      id = R.id.inn_view;
      View innView = ViewBindings.findChildViewById(rootView, id);
      if (innView == null) {
        break missingId;
      }

      id = R.id.m_view;
      View mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }

      id = R.id.no_view;
      View noView = ViewBindings.findChildViewById(rootView, id);
      if (noView == null) {
        break missingId;
      }

      id = R.id.ones;
      TextView ones = ViewBindings.findChildViewById(rootView, id);
      if (ones == null) {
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

      id = R.id.run_view;
      View runView = ViewBindings.findChildViewById(rootView, id);
      if (runView == null) {
        break missingId;
      }

      id = R.id.runs;
      TextView runs = ViewBindings.findChildViewById(rootView, id);
      if (runs == null) {
        break missingId;
      }

      id = R.id.sixes;
      TextView sixes = ViewBindings.findChildViewById(rootView, id);
      if (sixes == null) {
        break missingId;
      }

      id = R.id.sr_view;
      View srView = ViewBindings.findChildViewById(rootView, id);
      if (srView == null) {
        break missingId;
      }

      id = R.id.strike_rate;
      TextView strikeRate = ViewBindings.findChildViewById(rootView, id);
      if (strikeRate == null) {
        break missingId;
      }

      id = R.id.threes;
      TextView threes = ViewBindings.findChildViewById(rootView, id);
      if (threes == null) {
        break missingId;
      }

      id = R.id.twos;
      TextView twos = ViewBindings.findChildViewById(rootView, id);
      if (twos == null) {
        break missingId;
      }

      // Reached only when all twenty lookups return non-null views.
      return new RowHighestScoreBinding((CardView) rootView, avgView, ball, dots, fours, hsView,
          innView, mView, noView, ones, playerImage, playerName, playerRank, playerTeamName, runView,
          runs, sixes, srView, strikeRate, threes, twos);
    }
    // Converts the int ID into a readable package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
