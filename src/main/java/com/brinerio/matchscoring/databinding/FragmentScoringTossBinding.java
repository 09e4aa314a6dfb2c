/*
 * Gives typed, non-null access to the views of the fragment_scoring_toss layout through one final
 * field per view, each set once when the binding is built. Callers either use inflate, which
 * inflates the layout and passes the new root to bind, or call bind directly on a root inflated
 * elsewhere. bind looks up every required id below the root in a fixed order and calls the private
 * constructor only when all of them are found. The first absent id ends the lookup with a
 * NullPointerException that names it. An instance holds references to the live views and keeps no
 * other state.
 */
package com.brinerio.matchscoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wajahatkarim3.easyflipview.EasyFlipView;
import com.brinerio.matchscoring.R;

/**
 * Each instance belongs to exactly one inflated view tree, and that tree's root must be a
 * FrameLayout because bind casts it to that type.
 */
public final class FragmentScoringTossBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; its type matches the
   * cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final LinearLayout batBowlSelectLayout;

  @NonNull
  public final TextView battingLabel;

  @NonNull
  public final LinearLayout battingLayout;

  @NonNull
  public final ImageView battingTick;

  @NonNull
  public final TextView bowlingLabel;

  @NonNull
  public final LinearLayout bowlingLayout;

  @NonNull
  public final ImageView bowlingTick;

  @NonNull
  public final FrameLayout coinOverLay;

  /**
   * Widget from the EasyFlipView library. Like the platform views, it is fetched through the
   * generic findChildViewById, so the layout must declare this type for the easyFlipView id, or
   * the assignment fails with a ClassCastException.
   */
  @NonNull
  public final EasyFlipView easyFlipView;

  @NonNull
  public final ImageView imgCoinHead;

  @NonNull
  public final ImageView imgCoinTail;

  @NonNull
  public final TextView manualToss;

  @NonNull
  public final LinearLayout reToss;

  @NonNull
  public final FrameLayout submitButton;

  @NonNull
  public final TextView submitLabel;

  @NonNull
  public final ProgressBar submitProgressBar;

  @NonNull
  public final ImageView teamAImage;

  @NonNull
  public final LinearLayout teamALayout;

  @NonNull
  public final TextView teamAName;

  @NonNull
  public final ImageView teamATick;

  @NonNull
  public final ImageView teamBImage;

  @NonNull
  public final LinearLayout teamBLayout;

  @NonNull
  public final TextView teamBName;

  @NonNull
  public final ImageView teamBTick;

  @NonNull
  public final LinearLayout tossSelectLayout;

  @NonNull
  public final FrameLayout tossWinLayout;

  @NonNull
  public final TextView tossWinTxt;

  @NonNull
  public final FrameLayout tossingLayout;

  @NonNull
  public final TextView virtualToss;

  @NonNull
  public final ImageView wonTeamImage;

  @NonNull
  public final TextView wonTeamName;

  /**
   * Private, so instances come only from bind, which passes every view after checking that it is
   * non-null. Arguments follow the field order, so adding or removing a view means editing this
   * list, the assignments below and the call in bind together.
   */
  private FragmentScoringTossBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backLayout, @NonNull LinearLayout batBowlSelectLayout,
      @NonNull TextView battingLabel, @NonNull LinearLayout battingLayout,
      @NonNull ImageView battingTick, @NonNull TextView bowlingLabel,
      @NonNull LinearLayout bowlingLayout, @NonNull ImageView bowlingTick,
      @NonNull FrameLayout coinOverLay, @NonNull EasyFlipView easyFlipView,
      @NonNull ImageView imgCoinHead, @NonNull ImageView imgCoinTail, @NonNull TextView manualToss,
      @NonNull LinearLayout reToss, @NonNull FrameLayout submitButton, @NonNull TextView submitLabel,
      @NonNull ProgressBar submitProgressBar, @NonNull ImageView teamAImage,
      @NonNull LinearLayout teamALayout, @NonNull TextView teamAName, @NonNull ImageView teamATick,
      @NonNull ImageView teamBImage, @NonNull LinearLayout teamBLayout, @NonNull TextView teamBName,
      @NonNull ImageView teamBTick, @NonNull LinearLayout tossSelectLayout,
      @NonNull FrameLayout tossWinLayout, @NonNull TextView tossWinTxt,
      @NonNull FrameLayout tossingLayout, @NonNull TextView virtualToss,
      @NonNull ImageView wonTeamImage, @NonNull TextView wonTeamName) {
    // Plain assignments with no further checks, relying on bind having already rejected every
    // null.
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.batBowlSelectLayout = batBowlSelectLayout;
    this.battingLabel = battingLabel;
    this.battingLayout = battingLayout;
    this.battingTick = battingTick;
    this.bowlingLabel = bowlingLabel;
    this.bowlingLayout = bowlingLayout;
    this.bowlingTick = bowlingTick;
    this.coinOverLay = coinOverLay;
    this.easyFlipView = easyFlipView;
    this.imgCoinHead = imgCoinHead;
    this.imgCoinTail = imgCoinTail;
    this.manualToss = manualToss;
    this.reToss = reToss;
    this.submitButton = submitButton;
    this.submitLabel = submitLabel;
    this.submitProgressBar = submitProgressBar;
    this.teamAImage = teamAImage;
    this.teamALayout = teamALayout;
    this.teamAName = teamAName;
    this.teamATick = teamATick;
    this.teamBImage = teamBImage;
    this.teamBLayout = teamBLayout;
    this.teamBName = teamBName;
    this.teamBTick = teamBTick;
    this.tossSelectLayout = tossSelectLayout;
    this.tossWinLayout = tossWinLayout;
    this.tossWinTxt = tossWinTxt;
    this.tossingLayout = tossingLayout;
    this.virtualToss = virtualToss;
    this.wonTeamImage = wonTeamImage;
    this.wonTeamName = wonTeamName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root on every call, so the view a fragment shows and the fields of this
    // binding refer to one tree.
    return rootView;
  }

  @NonNull
  public static FragmentScoringTossBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_* attributes on the layout's root have no container to
    // resolve against and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoringTossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent. Passing parent still lets the root get LayoutParams generated for that
    // container.
    View root = inflater.inflate(R.layout.fragment_scoring_toss, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // From here the same id checks run as for a root inflated elsewhere.
    return bind(root);
  }

  /**
   * Accepts any View, but findChildViewById searches only the root's descendants and not the root
   * itself. If rootView is not a ViewGroup, every lookup returns null and the first id checked,
   * back_layout, is the one reported missing.
   */
  @NonNull
  public static FragmentScoringTossBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The success path returns from inside this labelled block, so the code after it runs only
    // when some break has fired.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed. For example, if back_layout is present but bat_bowl_select_layout is not, id ends
      // as R.id.bat_bowl_select_layout.
      id = R.id.back_layout;
      FrameLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.bat_bowl_select_layout;
      LinearLayout batBowlSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (batBowlSelectLayout == null) {
        break missingId;
      }

      id = R.id.batting_label;
      TextView battingLabel = ViewBindings.findChildViewById(rootView, id);
      if (battingLabel == null) {
        break missingId;
      }

      id = R.id.batting_layout;
      LinearLayout battingLayout = ViewBindings.findChildViewById(rootView, id);
      if (battingLayout == null) {
        break missingId;
      }

      id = R.id.batting_tick;
      ImageView battingTick = ViewBindings.findChildViewById(rootView, id);
      if (battingTick == null) {
        break missingId;
      }

      id = R.id.bowling_label;
      TextView bowlingLabel = ViewBindings.findChildViewById(rootView, id);
      if (bowlingLabel == null) {
        break missingId;
      }

      id = R.id.bowling_layout;
      LinearLayout bowlingLayout = ViewBindings.findChildViewById(rootView, id);
      if (bowlingLayout == null) {
        break missingId;
      }

      id = R.id.bowling_tick;
      ImageView bowlingTick = ViewBindings.findChildViewById(rootView, id);
      if (bowlingTick == null) {
        break missingId;
      }

      id = R.id.coin_over_lay;
      FrameLayout coinOverLay = ViewBindings.findChildViewById(rootView, id);
      if (coinOverLay == null) {
        break missingId;
      }

      // This id and the two imgCoin ids below are spelled in camel case, unlike the snake-case ids
      // around them, and the fields take their names as written.
      id = R.id.easyFlipView;
      EasyFlipView easyFlipView = ViewBindings.findChildViewById(rootView, id);
      if (easyFlipView == null) {
        break missingId;
      }

      id = R.id.imgCoinHead;
      ImageView imgCoinHead = ViewBindings.findChildViewById(rootView, id);
      if (imgCoinHead == null) {
        break missingId;
      }

      id = R.id.imgCoinTail;
      ImageView imgCoinTail = ViewBindings.findChildViewById(rootView, id);
      if (imgCoinTail == null) {
        break missingId;
      }

      id = R.id.manual_toss;
      TextView manualToss = ViewBindings.findChildViewById(rootView, id);
      if (manualToss == null) {
        break missingId;
      }

      id = R.id.re_toss;
      LinearLayout reToss = ViewBindings.findChildViewById(rootView, id);
      if (reToss == null) {
        break missingId;
      }

      id = R.id.submit_button;
      FrameLayout submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submit_label;
      TextView submitLabel = ViewBindings.findChildViewById(rootView, id);
      if (submitLabel == null) {
        break missingId;
      }

      id = R.id.submit_progress_bar;
      ProgressBar submitProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (submitProgressBar == null) {
        break missingId;
      }

      id = R.id.team_a_image;
      ImageView teamAImage = ViewBindings.findChildViewById(rootView, id);
      if (teamAImage == null) {
        break missingId;
      }

      id = R.id.team_a_layout;
      LinearLayout teamALayout = ViewBindings.findChildViewById(rootView, id);
      if (teamALayout == null) {
        break missingId;
      }

      id = R.id.team_a_name;
      TextView teamAName = ViewBindings.findChildViewById(rootView, id);
      if (teamAName == null) {
        break missingId;
      }

      id = R.id.team_a_tick;
      ImageView teamATick = ViewBindings.findChildViewById(rootView, id);
      if (teamATick == null) {
        break missingId;
      }

      id = R.id.team_b_image;
      ImageView teamBImage = ViewBindings.findChildViewById(rootView, id);
      if (teamBImage == null) {
        break missingId;
      }

      id = R.id.team_b_layout;
      LinearLayout teamBLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamBLayout == null) {
        break missingId;
      }

      id = R.id.team_b_name;
      TextView teamBName = ViewBindings.findChildViewById(rootView, id);
      if (teamBName == null) {
        break missingId;
      }

      id = R.id.team_b_tick;
      ImageView teamBTick = ViewBindings.findChildViewById(rootView, id);
      if (teamBTick == null) {
        break missingId;
      }

      id = R.id.toss_select_layout;
      LinearLayout tossSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (tossSelectLayout == null) {
        break missingId;
      }

      id = R.id.toss_win_layout;
      FrameLayout tossWinLayout = ViewBindings.findChildViewById(rootView, id);
      if (tossWinLayout == null) {
        break missingId;
      }

      id = R.id.toss_win_txt;
      TextView tossWinTxt = ViewBindings.findChildViewById(rootView, id);
      if (tossWinTxt == null) {
        break missingId;
      }

      id = R.id.tossing_layout;
      FrameLayout tossingLayout = ViewBindings.findChildViewById(rootView, id);
      if (tossingLayout == null) {
        break missingId;
      }

      id = R.id.virtual_toss;
      TextView virtualToss = ViewBindings.findChildViewById(rootView, id);
      if (virtualToss == null) {
        break missingId;
      }

      id = R.id.won_team_image;
      ImageView wonTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (wonTeamImage == null) {
        break missingId;
      }

      // Last check in the order, so won_team_name can be reported only when every earlier view
      // exists. Because the checks stop at the first gap, a layout missing several views shows
      // only one of them per failure.
      id = R.id.won_team_name;
      TextView wonTeamName = ViewBindings.findChildViewById(rootView, id);
      if (wonTeamName == null) {
        break missingId;
      }

      // Every view has been found. This unchecked cast is where a root that is not a FrameLayout
      // fails, with a ClassCastException rather than the missing-view error.
      return new FragmentScoringTossBinding((FrameLayout) rootView, backLayout,
          batBowlSelectLayout, battingLabel, battingLayout, battingTick, bowlingLabel,
          bowlingLayout, bowlingTick, coinOverLay, easyFlipView, imgCoinHead, imgCoinTail,
          manualToss, reToss, submitButton, submitLabel, submitProgressBar, teamAImage,
          teamALayout, teamAName, teamATick, teamBImage, teamBLayout, teamBName, teamBTick,
          tossSelectLayout, tossWinLayout, tossWinTxt, tossingLayout, virtualToss, wonTeamImage,
          wonTeamName);
    }
    // Reached only after a break, when id holds the first missing view's id. getResourceName makes
    // it readable, for example "com.brinerio.matchscoring:id/won_team_name".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a missing view have to catch NullPointerException, since that is
    // the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
