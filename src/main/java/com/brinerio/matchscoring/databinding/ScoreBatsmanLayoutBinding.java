/*
 * Binds the score_batsman_layout tree to final typed fields: a FrameLayout root with six text
 * views, one image and two linear layouts. A caller inflates via either overload or passes an
 * existing tree to bind, which searches for the nine children in a fixed order and constructs the
 * binding only when all are present. A missing child stops the search at once and raises
 * NullPointerException carrying that child's resource name. A child of the wrong class raises
 * ClassCastException at its assignment.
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

public final class ScoreBatsmanLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ballCount;

  @NonNull
  public final ImageView batsmanStrike;

  @NonNull
  public final LinearLayout dummyPlayer;

  @NonNull
  public final TextView fourCount;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout playerLayout;

  @NonNull
  public final TextView runCount;

  @NonNull
  public final TextView sixCount;

  @NonNull
  public final TextView strikeRate;

  /**
   * Private, so instances exist only after bind has found every child; the fields are final and
   * never reassigned.
   */
  private ScoreBatsmanLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView ballCount,
      @NonNull ImageView batsmanStrike, @NonNull LinearLayout dummyPlayer,
      @NonNull TextView fourCount, @NonNull TextView name, @NonNull LinearLayout playerLayout,
      @NonNull TextView runCount, @NonNull TextView sixCount, @NonNull TextView strikeRate) {
    this.rootView = rootView;
    this.ballCount = ballCount;
    this.batsmanStrike = batsmanStrike;
    this.dummyPlayer = dummyPlayer;
    this.fourCount = fourCount;
    this.name = name;
    this.playerLayout = playerLayout;
    this.runCount = runCount;
    this.sixCount = sixCount;
    this.strikeRate = strikeRate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreBatsmanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params come from a container, so the root's layout_ attributes
    // have no effect until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreBatsmanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflated root is returned and handed to
    // bind; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.score_batsman_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreBatsmanLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.ball_count;
      TextView ballCount = ViewBindings.findChildViewById(rootView, id);
      if (ballCount == null) {
        break missingId;
      }

      id = R.id.batsman_strike;
      ImageView batsmanStrike = ViewBindings.findChildViewById(rootView, id);
      if (batsmanStrike == null) {
        break missingId;
      }

      id = R.id.dummy_player;
      LinearLayout dummyPlayer = ViewBindings.findChildViewById(rootView, id);
      if (dummyPlayer == null) {
        break missingId;
      }

      id = R.id.four_count;
      TextView fourCount = ViewBindings.findChildViewById(rootView, id);
      if (fourCount == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Here player_layout is a descendant found by id, not the root, which is held separately as
      // rootView.
      id = R.id.player_layout;
      LinearLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.run_count;
      TextView runCount = ViewBindings.findChildViewById(rootView, id);
      if (runCount == null) {
        break missingId;
      }

      id = R.id.six_count;
      TextView sixCount = ViewBindings.findChildViewById(rootView, id);
      if (sixCount == null) {
        break missingId;
      }

      id = R.id.strike_rate;
      TextView strikeRate = ViewBindings.findChildViewById(rootView, id);
      if (strikeRate == null) {
        break missingId;
      }

      // The cast demands a FrameLayout root; it runs only after all nine lookups succeed.
      return new ScoreBatsmanLayoutBinding((FrameLayout) rootView, ballCount, batsmanStrike,
          dummyPlayer, fourCount, name, playerLayout, runCount, sixCount, strikeRate);
    }
    // Example: if dummy_player is absent, ball_count and batsman_strike were found, four_count
    // onward is never checked, and the message reports dummy_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
