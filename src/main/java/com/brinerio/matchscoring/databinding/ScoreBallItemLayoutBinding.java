/*
 * Exposes typed views of the score_ball_item_layout tree: a FrameLayout, three text views and one
 * image under a LinearLayout root. Both inflate overloads end in bind, which resolves the five
 * children one by one and builds the binding only when every lookup returned a view. Any gap
 * raises NullPointerException naming the absent id.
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

public final class ScoreBallItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ballLayout;

  @NonNull
  public final TextView extraInfo;

  @NonNull
  public final ImageView imgSyncing;

  @NonNull
  public final TextView overBall;

  @NonNull
  public final TextView runsInfo;

  /**
   * Private: the only caller is bind, which has already null-checked every argument.
   */
  private ScoreBallItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout ballLayout, @NonNull TextView extraInfo, @NonNull ImageView imgSyncing,
      @NonNull TextView overBall, @NonNull TextView runsInfo) {
    this.rootView = rootView;
    this.ballLayout = ballLayout;
    this.extraInfo = extraInfo;
    this.imgSyncing = imgSyncing;
    this.overBall = overBall;
    this.runsInfo = runsInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreBallItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreBallItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from it
    // without adding the view; the separate addView handles attaching.
    View root = inflater.inflate(R.layout.score_ball_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreBallItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.ball_layout;
      // ball_layout is a FrameLayout nested in the root; a view of a different class at this id
      // fails the assignment with ClassCastException.
      FrameLayout ballLayout = ViewBindings.findChildViewById(rootView, id);
      if (ballLayout == null) {
        break missingId;
      }

      id = R.id.extra_info;
      TextView extraInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraInfo == null) {
        break missingId;
      }

      id = R.id.img_syncing;
      ImageView imgSyncing = ViewBindings.findChildViewById(rootView, id);
      if (imgSyncing == null) {
        break missingId;
      }

      id = R.id.over_ball;
      TextView overBall = ViewBindings.findChildViewById(rootView, id);
      if (overBall == null) {
        break missingId;
      }

      id = R.id.runs_info;
      TextView runsInfo = ViewBindings.findChildViewById(rootView, id);
      if (runsInfo == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; the root itself is never searched for by
      // id.
      return new ScoreBallItemLayoutBinding((LinearLayout) rootView, ballLayout, extraInfo,
          imgSyncing, overBall, runsInfo);
    }
    // With ball_layout and extra_info found but img_syncing absent, id still equals img_syncing
    // after the break, and getResourceName turns it into the text that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
