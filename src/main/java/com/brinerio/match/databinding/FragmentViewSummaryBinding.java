/*
 * Turns an inflated fragment_view_summary tree into typed view references. inflate builds the tree
 * and hands its root to bind. bind finds each of the 51 required child views by id and only then
 * calls the private constructor, which stores them in final fields. The first absent id stops bind
 * with a NullPointerException that names it, so a binding either holds all the views or isn't
 * made. The lookups, the constructor's parameters and the fields all follow the ids sorted by
 * name.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.match.R;

/**
 * Holds the views of fragment_view_summary: a finished match's result, both teams' scores, each innings' top batsmen and bowlers and the player of the match.
 */
public final class FragmentViewSummaryBinding implements ViewBinding {
  /**
   * The top view, a LinearLayout by bind's cast; it is kept private and is reached through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like each field below, it is assigned once in the constructor and can't be swapped later,
   * because it is final.
   */
  @NonNull
  public final Button btnChooseAwards;

  /**
   * Typed as ImageView, so it can be passed straight to Utils.loadImage, which shows a placeholder
   * and then the fetched picture.
   */
  @NonNull
  public final ImageView imgTeamA;

  /**
   * Looked up right after img_team_a, so if that id is missing this one is never searched for.
   */
  @NonNull
  public final ImageView imgTeamB;

  /**
   * findChildViewById is generic, so if this id names another view type in the XML, bind throws
   * ClassCastException at the assignment instead of reporting a missing view.
   */
  @NonNull
  public final LinearLayout layoutInn2;

  /**
   * layout_mom sorts before layout_moments, a shorter prefix coming first, so it is looked up
   * first.
   */
  @NonNull
  public final LinearLayout layoutMom;

  @NonNull
  public final LinearLayout layoutMoments;

  @NonNull
  public final LinearLayout layoutStreaming;

  /**
   * First of 18 text views for innings 1: the batting side's name, four per batsman row (name,
   * balls, runs, Sr) for two batsmen, then the bowling side's name and four per bowler row for two
   * bowlers.
   */
  @NonNull
  public final TextView txtInn1BatTeamName;

  @NonNull
  public final TextView txtInn1Batsman1;

  @NonNull
  public final TextView txtInn1Batsman1Balls;

  @NonNull
  public final TextView txtInn1Batsman1Runs;

  /**
   * A plain TextView like the rest, so the code that sets its text chooses how the number is
   * formatted.
   */
  @NonNull
  public final TextView txtInn1Batsman1Sr;

  @NonNull
  public final TextView txtInn1Batsman2;

  @NonNull
  public final TextView txtInn1Batsman2Balls;

  @NonNull
  public final TextView txtInn1Batsman2Runs;

  @NonNull
  public final TextView txtInn1Batsman2Sr;

  /**
   * Comes before the bowler views because '_' sorts before 'e', and the fields keep that sequence.
   */
  @NonNull
  public final TextView txtInn1BowlTeamName;

  @NonNull
  public final TextView txtInn1Bowler1;

  @NonNull
  public final TextView txtInn1Bowler1Ovrs;

  @NonNull
  public final TextView txtInn1Bowler1Runs;

  @NonNull
  public final TextView txtInn1Bowler1Wkts;

  @NonNull
  public final TextView txtInn1Bowler2;

  @NonNull
  public final TextView txtInn1Bowler2Ovrs;

  @NonNull
  public final TextView txtInn1Bowler2Runs;

  @NonNull
  public final TextView txtInn1Bowler2Wkts;

  /**
   * Innings 2 repeats innings 1's 18 views under inn2 ids. They are required too, because bind
   * checks that a view is present, not whether it is visible.
   */
  @NonNull
  public final TextView txtInn2BatTeamName;

  @NonNull
  public final TextView txtInn2Batsman1;

  @NonNull
  public final TextView txtInn2Batsman1Balls;

  @NonNull
  public final TextView txtInn2Batsman1Runs;

  @NonNull
  public final TextView txtInn2Batsman1Sr;

  @NonNull
  public final TextView txtInn2Batsman2;

  @NonNull
  public final TextView txtInn2Batsman2Balls;

  @NonNull
  public final TextView txtInn2Batsman2Runs;

  @NonNull
  public final TextView txtInn2Batsman2Sr;

  @NonNull
  public final TextView txtInn2BowlTeamName;

  @NonNull
  public final TextView txtInn2Bowler1;

  @NonNull
  public final TextView txtInn2Bowler1Ovrs;

  @NonNull
  public final TextView txtInn2Bowler1Runs;

  @NonNull
  public final TextView txtInn2Bowler1Wkts;

  @NonNull
  public final TextView txtInn2Bowler2;

  @NonNull
  public final TextView txtInn2Bowler2Ovrs;

  @NonNull
  public final TextView txtInn2Bowler2Runs;

  @NonNull
  public final TextView txtInn2Bowler2Wkts;

  @NonNull
  public final TextView txtMatchInfo;

  @NonNull
  public final TextView txtMomPlayer;

  /**
   * Team A's three views precede team B's, and within a team the order is name, overs, runs, as
   * the ids sort.
   */
  @NonNull
  public final TextView txtTeamAName;

  @NonNull
  public final TextView txtTeamAOvers;

  @NonNull
  public final TextView txtTeamARuns;

  @NonNull
  public final TextView txtTeamBName;

  @NonNull
  public final TextView txtTeamBOvers;

  @NonNull
  public final TextView txtTeamBRuns;

  private FragmentViewSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChooseAwards,
      @NonNull ImageView imgTeamA,
      @NonNull ImageView imgTeamB,
      @NonNull LinearLayout layoutInn2,
      @NonNull LinearLayout layoutMom,
      @NonNull LinearLayout layoutMoments,
      @NonNull LinearLayout layoutStreaming,
      @NonNull TextView txtInn1BatTeamName,
      @NonNull TextView txtInn1Batsman1,
      @NonNull TextView txtInn1Batsman1Balls,
      @NonNull TextView txtInn1Batsman1Runs,
      @NonNull TextView txtInn1Batsman1Sr,
      @NonNull TextView txtInn1Batsman2,
      @NonNull TextView txtInn1Batsman2Balls,
      @NonNull TextView txtInn1Batsman2Runs,
      @NonNull TextView txtInn1Batsman2Sr,
      @NonNull TextView txtInn1BowlTeamName,
      @NonNull TextView txtInn1Bowler1,
      @NonNull TextView txtInn1Bowler1Ovrs,
      @NonNull TextView txtInn1Bowler1Runs,
      @NonNull TextView txtInn1Bowler1Wkts,
      @NonNull TextView txtInn1Bowler2,
      @NonNull TextView txtInn1Bowler2Ovrs,
      @NonNull TextView txtInn1Bowler2Runs,
      @NonNull TextView txtInn1Bowler2Wkts,
      @NonNull TextView txtInn2BatTeamName,
      @NonNull TextView txtInn2Batsman1,
      @NonNull TextView txtInn2Batsman1Balls,
      @NonNull TextView txtInn2Batsman1Runs,
      @NonNull TextView txtInn2Batsman1Sr,
      @NonNull TextView txtInn2Batsman2,
      @NonNull TextView txtInn2Batsman2Balls,
      @NonNull TextView txtInn2Batsman2Runs,
      @NonNull TextView txtInn2Batsman2Sr,
      @NonNull TextView txtInn2BowlTeamName,
      @NonNull TextView txtInn2Bowler1,
      @NonNull TextView txtInn2Bowler1Ovrs,
      @NonNull TextView txtInn2Bowler1Runs,
      @NonNull TextView txtInn2Bowler1Wkts,
      @NonNull TextView txtInn2Bowler2,
      @NonNull TextView txtInn2Bowler2Ovrs,
      @NonNull TextView txtInn2Bowler2Runs,
      @NonNull TextView txtInn2Bowler2Wkts,
      @NonNull TextView txtMatchInfo,
      @NonNull TextView txtMomPlayer,
      @NonNull TextView txtTeamAName,
      @NonNull TextView txtTeamAOvers,
      @NonNull TextView txtTeamARuns,
      @NonNull TextView txtTeamBName,
      @NonNull TextView txtTeamBOvers,
      @NonNull TextView txtTeamBRuns) {
    // Plain stores into final fields. The binding never looks views up again, so it doesn't see
    // views replaced in the tree after bind.
    this.rootView = rootView;
    this.btnChooseAwards = btnChooseAwards;
    this.imgTeamA = imgTeamA;
    this.imgTeamB = imgTeamB;
    this.layoutInn2 = layoutInn2;
    this.layoutMom = layoutMom;
    this.layoutMoments = layoutMoments;
    this.layoutStreaming = layoutStreaming;
    this.txtInn1BatTeamName = txtInn1BatTeamName;
    this.txtInn1Batsman1 = txtInn1Batsman1;
    this.txtInn1Batsman1Balls = txtInn1Batsman1Balls;
    this.txtInn1Batsman1Runs = txtInn1Batsman1Runs;
    this.txtInn1Batsman1Sr = txtInn1Batsman1Sr;
    this.txtInn1Batsman2 = txtInn1Batsman2;
    this.txtInn1Batsman2Balls = txtInn1Batsman2Balls;
    this.txtInn1Batsman2Runs = txtInn1Batsman2Runs;
    this.txtInn1Batsman2Sr = txtInn1Batsman2Sr;
    this.txtInn1BowlTeamName = txtInn1BowlTeamName;
    this.txtInn1Bowler1 = txtInn1Bowler1;
    this.txtInn1Bowler1Ovrs = txtInn1Bowler1Ovrs;
    this.txtInn1Bowler1Runs = txtInn1Bowler1Runs;
    this.txtInn1Bowler1Wkts = txtInn1Bowler1Wkts;
    this.txtInn1Bowler2 = txtInn1Bowler2;
    this.txtInn1Bowler2Ovrs = txtInn1Bowler2Ovrs;
    this.txtInn1Bowler2Runs = txtInn1Bowler2Runs;
    this.txtInn1Bowler2Wkts = txtInn1Bowler2Wkts;
    this.txtInn2BatTeamName = txtInn2BatTeamName;
    this.txtInn2Batsman1 = txtInn2Batsman1;
    this.txtInn2Batsman1Balls = txtInn2Batsman1Balls;
    this.txtInn2Batsman1Runs = txtInn2Batsman1Runs;
    this.txtInn2Batsman1Sr = txtInn2Batsman1Sr;
    this.txtInn2Batsman2 = txtInn2Batsman2;
    this.txtInn2Batsman2Balls = txtInn2Batsman2Balls;
    this.txtInn2Batsman2Runs = txtInn2Batsman2Runs;
    this.txtInn2Batsman2Sr = txtInn2Batsman2Sr;
    this.txtInn2BowlTeamName = txtInn2BowlTeamName;
    this.txtInn2Bowler1 = txtInn2Bowler1;
    this.txtInn2Bowler1Ovrs = txtInn2Bowler1Ovrs;
    this.txtInn2Bowler1Runs = txtInn2Bowler1Runs;
    this.txtInn2Bowler1Wkts = txtInn2Bowler1Wkts;
    this.txtInn2Bowler2 = txtInn2Bowler2;
    this.txtInn2Bowler2Ovrs = txtInn2Bowler2Ovrs;
    this.txtInn2Bowler2Runs = txtInn2Bowler2Runs;
    this.txtInn2Bowler2Wkts = txtInn2Bowler2Wkts;
    this.txtMatchInfo = txtMatchInfo;
    this.txtMomPlayer = txtMomPlayer;
    this.txtTeamAName = txtTeamAName;
    this.txtTeamAOvers = txtTeamAOvers;
    this.txtTeamARuns = txtTeamARuns;
    this.txtTeamBName = txtTeamBName;
    this.txtTeamBOvers = txtTeamBOvers;
    this.txtTeamBRuns = txtTeamBRuns;
  }

  /**
   * Narrows ViewBinding's View return to LinearLayout, so callers get the layout type without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML aren't turned into LayoutParams,
   * and a later addView gives it default ones.
   */
  @NonNull
  public static FragmentViewSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams can be built from the XML. Attaching happens
    // separately below, so bind always gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_view_summary, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, as long as rootView is a LinearLayout with every
   * required id among its descendants.
   */
  @NonNull
  public static FragmentViewSummaryBinding bind(@NonNull View rootView) {
    // Declared outside the block so that it still holds the last id tried after a break.
    int id;
    // Labeled block: each failed lookup breaks straight to the error code below and skips the
    // lookups left.
    missingId: {
      // Example: if only txt_mom_player were missing, the first 44 lookups would succeed, the
      // break would leave id at R.id.txt_mom_player, and the message would name it.
      id = R.id.btn_choose_awards;
      // Searches the descendants of rootView only, so a view with this id elsewhere on the screen
      // isn't found.
      Button btnChooseAwards = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseAwards == null) {
        break missingId;
      }

      id = R.id.img_team_a;
      ImageView imgTeamA = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamA == null) {
        break missingId;
      }

      id = R.id.img_team_b;
      ImageView imgTeamB = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamB == null) {
        break missingId;
      }

      id = R.id.layout_inn2;
      LinearLayout layoutInn2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInn2 == null) {
        break missingId;
      }

      id = R.id.layout_mom;
      LinearLayout layoutMom = ViewBindings.findChildViewById(rootView, id);
      if (layoutMom == null) {
        break missingId;
      }

      id = R.id.layout_moments;
      LinearLayout layoutMoments = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoments == null) {
        break missingId;
      }

      id = R.id.layout_streaming;
      LinearLayout layoutStreaming = ViewBindings.findChildViewById(rootView, id);
      if (layoutStreaming == null) {
        break missingId;
      }

      // The innings 1 lookups start here. A change to the layout's ids must be matched in the
      // field, the parameter and the constructor call, all kept in this same order.
      id = R.id.txt_inn1_bat_team_name;
      TextView txtInn1BatTeamName = ViewBindings.findChildViewById(rootView, id);
      if (txtInn1BatTeamName == null) {
        break missingId;
      }

      id = R.id.txt_inn1_batsman1;
      TextView txtInn1Batsman1 = ViewBindings.findChildViewById(rootView, id);
      if (txtInn1Batsman1 == null) {
        break missingId;
      }

      id = R.id.txt_inn1_batsman1_balls;
      TextView txtInn1Batsman1Balls = ViewBindings.findChildViewById(rootView, id);
      if (txtInn1Batsman1Balls == null) {
        break missingId;
      }

      id = R.id.txt_inn1_batsman1_runs;
      TextView txtInn1Batsman1Runs = ViewBindings.findChildViewById(rootView, id);
      if (txtInn1Batsman1Runs == null) {
        break missingId;
      }

      id = R.id.txt_inn1_batsman1_sr;
      TextView txtInn1Batsman1Sr = ViewBindings.findChildViewById(rootView, id);
      if (txtInn1Batsman1Sr == null) {
        break missingId;
      }

      id = R.id.txt_inn1_batsman2;
      TextView txtInn1Batsman2 = ViewBindings.findChildViewById(rootView, id);
      if (txtInn1Batsman2 == null) {
        break missingId;
      }

      id = R.id.txt_inn1_batsman2_balls;
      TextView txtInn1Batsman2Balls = ViewBindings.findChildViewById(rootView, id);
      if (txtInn1Batsman2Balls == null) {
        break missingId;
      }

      id = R.id.txt_inn1_batsman2_runs;
      TextView txtInn1Batsman2Runs = ViewBindings.findChildViewById(rootView, id);
      if (txtInn1Batsman2Runs == null) {
        break missingId;
      }

      id = R.id.txt_inn1_batsman2_sr;
      TextView txtInn1Batsman2Sr = ViewBindings.findChildViewById(rootView, id);
      if (txtInn1Batsman2Sr == null) {
        break missingId;
      }

      id = R.id.txt_inn1_bowl_team_name;
      TextView txtInn1BowlTeamName = ViewBindings.findChildViewById(rootView, id);
      if (txtInn1BowlTeamName == null) {
        break missingId;
      }

      id = R.id.txt_inn1_bowler1;
      TextView txtInn1Bowler1 = ViewBindings.findChildViewById(rootView, id);
      if (txtInn1Bowler1 == null) {
        break missingId;
      }

      id = R.id.txt_inn1_bowler1_ovrs;
      TextView txtInn1Bowler1Ovrs = ViewBindings.findChildViewById(rootView, id);
      if (txtInn1Bowler1Ovrs == null) {
        break missingId;
      }

      id = R.id.txt_inn1_bowler1_runs;
      TextView txtInn1Bowler1Runs = ViewBindings.findChildViewById(rootView, id);
      if (txtInn1Bowler1Runs == null) {
        break missingId;
      }

      id = R.id.txt_inn1_bowler1_wkts;
      TextView txtInn1Bowler1Wkts = ViewBindings.findChildViewById(rootView, id);
      if (txtInn1Bowler1Wkts == null) {
        break missingId;
      }

      id = R.id.txt_inn1_bowler2;
      TextView txtInn1Bowler2 = ViewBindings.findChildViewById(rootView, id);
      if (txtInn1Bowler2 == null) {
        break missingId;
      }

      id = R.id.txt_inn1_bowler2_ovrs;
      TextView txtInn1Bowler2Ovrs = ViewBindings.findChildViewById(rootView, id);
      if (txtInn1Bowler2Ovrs == null) {
        break missingId;
      }

      id = R.id.txt_inn1_bowler2_runs;
      TextView txtInn1Bowler2Runs = ViewBindings.findChildViewById(rootView, id);
      if (txtInn1Bowler2Runs == null) {
        break missingId;
      }

      id = R.id.txt_inn1_bowler2_wkts;
      TextView txtInn1Bowler2Wkts = ViewBindings.findChildViewById(rootView, id);
      if (txtInn1Bowler2Wkts == null) {
        break missingId;
      }

      // Mirrors innings 1 lookup for lookup. A layout that lacks the whole section fails on
      // txt_inn2_bat_team_name, the first id in it, because the break stops at the first gap.
      id = R.id.txt_inn2_bat_team_name;
      TextView txtInn2BatTeamName = ViewBindings.findChildViewById(rootView, id);
      if (txtInn2BatTeamName == null) {
        break missingId;
      }

      id = R.id.txt_inn2_batsman1;
      TextView txtInn2Batsman1 = ViewBindings.findChildViewById(rootView, id);
      if (txtInn2Batsman1 == null) {
        break missingId;
      }

      id = R.id.txt_inn2_batsman1_balls;
      TextView txtInn2Batsman1Balls = ViewBindings.findChildViewById(rootView, id);
      if (txtInn2Batsman1Balls == null) {
        break missingId;
      }

      id = R.id.txt_inn2_batsman1_runs;
      TextView txtInn2Batsman1Runs = ViewBindings.findChildViewById(rootView, id);
      if (txtInn2Batsman1Runs == null) {
        break missingId;
      }

      id = R.id.txt_inn2_batsman1_sr;
      TextView txtInn2Batsman1Sr = ViewBindings.findChildViewById(rootView, id);
      if (txtInn2Batsman1Sr == null) {
        break missingId;
      }

      id = R.id.txt_inn2_batsman2;
      TextView txtInn2Batsman2 = ViewBindings.findChildViewById(rootView, id);
      if (txtInn2Batsman2 == null) {
        break missingId;
      }

      id = R.id.txt_inn2_batsman2_balls;
      TextView txtInn2Batsman2Balls = ViewBindings.findChildViewById(rootView, id);
      if (txtInn2Batsman2Balls == null) {
        break missingId;
      }

      id = R.id.txt_inn2_batsman2_runs;
      TextView txtInn2Batsman2Runs = ViewBindings.findChildViewById(rootView, id);
      if (txtInn2Batsman2Runs == null) {
        break missingId;
      }

      id = R.id.txt_inn2_batsman2_sr;
      TextView txtInn2Batsman2Sr = ViewBindings.findChildViewById(rootView, id);
      if (txtInn2Batsman2Sr == null) {
        break missingId;
      }

      id = R.id.txt_inn2_bowl_team_name;
      TextView txtInn2BowlTeamName = ViewBindings.findChildViewById(rootView, id);
      if (txtInn2BowlTeamName == null) {
        break missingId;
      }

      id = R.id.txt_inn2_bowler1;
      TextView txtInn2Bowler1 = ViewBindings.findChildViewById(rootView, id);
      if (txtInn2Bowler1 == null) {
        break missingId;
      }

      id = R.id.txt_inn2_bowler1_ovrs;
      TextView txtInn2Bowler1Ovrs = ViewBindings.findChildViewById(rootView, id);
      if (txtInn2Bowler1Ovrs == null) {
        break missingId;
      }

      id = R.id.txt_inn2_bowler1_runs;
      TextView txtInn2Bowler1Runs = ViewBindings.findChildViewById(rootView, id);
      if (txtInn2Bowler1Runs == null) {
        break missingId;
      }

      id = R.id.txt_inn2_bowler1_wkts;
      TextView txtInn2Bowler1Wkts = ViewBindings.findChildViewById(rootView, id);
      if (txtInn2Bowler1Wkts == null) {
        break missingId;
      }

      id = R.id.txt_inn2_bowler2;
      TextView txtInn2Bowler2 = ViewBindings.findChildViewById(rootView, id);
      if (txtInn2Bowler2 == null) {
        break missingId;
      }

      id = R.id.txt_inn2_bowler2_ovrs;
      TextView txtInn2Bowler2Ovrs = ViewBindings.findChildViewById(rootView, id);
      if (txtInn2Bowler2Ovrs == null) {
        break missingId;
      }

      id = R.id.txt_inn2_bowler2_runs;
      TextView txtInn2Bowler2Runs = ViewBindings.findChildViewById(rootView, id);
      if (txtInn2Bowler2Runs == null) {
        break missingId;
      }

      id = R.id.txt_inn2_bowler2_wkts;
      TextView txtInn2Bowler2Wkts = ViewBindings.findChildViewById(rootView, id);
      if (txtInn2Bowler2Wkts == null) {
        break missingId;
      }

      id = R.id.txt_match_info;
      TextView txtMatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchInfo == null) {
        break missingId;
      }

      id = R.id.txt_mom_player;
      TextView txtMomPlayer = ViewBindings.findChildViewById(rootView, id);
      if (txtMomPlayer == null) {
        break missingId;
      }

      id = R.id.txt_team_a_name;
      TextView txtTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamAName == null) {
        break missingId;
      }

      id = R.id.txt_team_a_overs;
      TextView txtTeamAOvers = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamAOvers == null) {
        break missingId;
      }

      id = R.id.txt_team_a_runs;
      TextView txtTeamARuns = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamARuns == null) {
        break missingId;
      }

      id = R.id.txt_team_b_name;
      TextView txtTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamBName == null) {
        break missingId;
      }

      id = R.id.txt_team_b_overs;
      TextView txtTeamBOvers = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamBOvers == null) {
        break missingId;
      }

      // Reaching this last lookup means the other 50 views were already found.
      id = R.id.txt_team_b_runs;
      TextView txtTeamBRuns = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamBRuns == null) {
        break missingId;
      }

      // Reached only when all 51 lookups succeed; the arguments must stay in the constructor's
      // order.
      return new FragmentViewSummaryBinding((LinearLayout) rootView, btnChooseAwards, imgTeamA, imgTeamB, layoutInn2, layoutMom, layoutMoments, layoutStreaming, txtInn1BatTeamName, txtInn1Batsman1, txtInn1Batsman1Balls, txtInn1Batsman1Runs, txtInn1Batsman1Sr, txtInn1Batsman2, txtInn1Batsman2Balls, txtInn1Batsman2Runs, txtInn1Batsman2Sr, txtInn1BowlTeamName, txtInn1Bowler1, txtInn1Bowler1Ovrs, txtInn1Bowler1Runs, txtInn1Bowler1Wkts, txtInn1Bowler2, txtInn1Bowler2Ovrs, txtInn1Bowler2Runs, txtInn1Bowler2Wkts, txtInn2BatTeamName, txtInn2Batsman1, txtInn2Batsman1Balls, txtInn2Batsman1Runs, txtInn2Batsman1Sr, txtInn2Batsman2, txtInn2Batsman2Balls, txtInn2Batsman2Runs, txtInn2Batsman2Sr, txtInn2BowlTeamName, txtInn2Bowler1, txtInn2Bowler1Ovrs, txtInn2Bowler1Runs, txtInn2Bowler1Wkts, txtInn2Bowler2, txtInn2Bowler2Ovrs, txtInn2Bowler2Runs, txtInn2Bowler2Wkts, txtMatchInfo, txtMomPlayer, txtTeamAName, txtTeamAOvers, txtTeamARuns, txtTeamBName, txtTeamBOvers, txtTeamBRuns);
    }
    // getResourceName gives the full name, package:id/entry, so the message shows, for example,
    // id/txt_team_a_runs after the package.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends the caller's inflate with nothing partly bound, since the constructor never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
