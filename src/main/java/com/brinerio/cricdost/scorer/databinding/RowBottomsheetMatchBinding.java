/*
 * Binds one row layout, R.layout.row_bottomsheet_match, to typed references for 34 of its child
 * views: 19 TextViews, 7 LinearLayouts, 3 FrameLayouts, a CardView and 4 CircleImageViews. Both
 * inflate overloads build the view tree and hand it to bind. bind looks up every child by id in a
 * fixed order and either returns a binding with all fields set or throws a NullPointerException
 * naming the first id it could not find. Instances share no state; each holds only the views of
 * the one tree it was bound to, and the row's contents are set by whoever uses these fields.
 */
package com.brinerio.cricdost.scorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.scorer.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every public field is final and assigned once in the constructor, so a binding always points at
 * the same views for its whole life.
 */
public final class RowBottomsheetMatchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBtns;

  @NonNull
  public final LinearLayout actionBtnsLoder;

  @NonNull
  public final TextView btnChangeScorer;

  @NonNull
  public final TextView btnStartScoring;

  @NonNull
  public final TextView btnToss;

  /**
   * Typed as the androidx CardView, so the view under R.id.cardViewMatch must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final CardView cardViewMatch;

  @NonNull
  public final FrameLayout dateTimeLayout;

  @NonNull
  public final FrameLayout frameIconRematch;

  /**
   * This and the other three CircleImageView fields come from the de.hdodenhof circleimageview
   * library, so the layout must declare that class for these ids.
   */
  @NonNull
  public final CircleImageView imgTeamOne;

  @NonNull
  public final CircleImageView imgTeamTwo;

  @NonNull
  public final TextView interestCount;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final TextView liveMatchLocation;

  /**
   * Filled from R.id.match_code; the field name is the camel-case form of that id, unlike the
   * other fields, whose ids match their names as written.
   */
  @NonNull
  public final TextView matchCode;

  @NonNull
  public final FrameLayout matchInterestLayout;

  @NonNull
  public final LinearLayout matchResult;

  @NonNull
  public final CircleImageView playerInTeamA;

  @NonNull
  public final CircleImageView playerInTeamB;

  @NonNull
  public final LinearLayout scoreCard;

  @NonNull
  public final TextView teamAScore;

  @NonNull
  public final TextView teamAScore2;

  @NonNull
  public final LinearLayout teamBLayout;

  @NonNull
  public final TextView teamBScore;

  @NonNull
  public final TextView teamBScore2;

  @NonNull
  public final TextView txtAdmin;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtLive;

  @NonNull
  public final LinearLayout txtLiveIcon;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtPlayers;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final TextView txtTeamOneName;

  @NonNull
  public final TextView txtTeamTwoName;

  @NonNull
  public final TextView txtTime;

  private RowBottomsheetMatchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBtns, @NonNull LinearLayout actionBtnsLoder,
      @NonNull TextView btnChangeScorer, @NonNull TextView btnStartScoring,
      @NonNull TextView btnToss, @NonNull CardView cardViewMatch,
      @NonNull FrameLayout dateTimeLayout, @NonNull FrameLayout frameIconRematch,
      @NonNull CircleImageView imgTeamOne, @NonNull CircleImageView imgTeamTwo,
      @NonNull TextView interestCount, @NonNull LinearLayout layoutActions,
      @NonNull TextView liveMatchLocation, @NonNull TextView matchCode,
      @NonNull FrameLayout matchInterestLayout, @NonNull LinearLayout matchResult,
      @NonNull CircleImageView playerInTeamA, @NonNull CircleImageView playerInTeamB,
      @NonNull LinearLayout scoreCard, @NonNull TextView teamAScore, @NonNull TextView teamAScore2,
      @NonNull LinearLayout teamBLayout, @NonNull TextView teamBScore,
      @NonNull TextView teamBScore2, @NonNull TextView txtAdmin, @NonNull TextView txtDate,
      @NonNull TextView txtLive, @NonNull LinearLayout txtLiveIcon, @NonNull TextView txtLocation,
      @NonNull TextView txtPlayers, @NonNull TextView txtResult, @NonNull TextView txtTeamOneName,
      @NonNull TextView txtTeamTwoName, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.actionBtns = actionBtns;
    this.actionBtnsLoder = actionBtnsLoder;
    this.btnChangeScorer = btnChangeScorer;
    this.btnStartScoring = btnStartScoring;
    this.btnToss = btnToss;
    this.cardViewMatch = cardViewMatch;
    this.dateTimeLayout = dateTimeLayout;
    this.frameIconRematch = frameIconRematch;
    this.imgTeamOne = imgTeamOne;
    this.imgTeamTwo = imgTeamTwo;
    this.interestCount = interestCount;
    this.layoutActions = layoutActions;
    this.liveMatchLocation = liveMatchLocation;
    this.matchCode = matchCode;
    this.matchInterestLayout = matchInterestLayout;
    this.matchResult = matchResult;
    this.playerInTeamA = playerInTeamA;
    this.playerInTeamB = playerInTeamB;
    this.scoreCard = scoreCard;
    this.teamAScore = teamAScore;
    this.teamAScore2 = teamAScore2;
    this.teamBLayout = teamBLayout;
    this.teamBScore = teamBScore;
    this.teamBScore2 = teamBScore2;
    this.txtAdmin = txtAdmin;
    this.txtDate = txtDate;
    this.txtLive = txtLive;
    this.txtLiveIcon = txtLiveIcon;
    this.txtLocation = txtLocation;
    this.txtPlayers = txtPlayers;
    this.txtResult = txtResult;
    this.txtTeamOneName = txtTeamOneName;
    this.txtTeamTwoName = txtTeamTwoName;
    this.txtTime = txtTime;
  }

  /**
   * Returns the exact object bind received, narrowed from View to LinearLayout by the cast in
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBottomsheetMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means layout attributes on the row's root that need a parent's
    // LayoutParams are dropped; use the three-argument overload when the row goes into a known
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBottomsheetMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent supply LayoutParams for the root
    // without adding it yet, so the attach step below stays under the caller's control.
    View root = inflater.inflate(R.layout.row_bottomsheet_match, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a required id has already been added to
    // parent before the NullPointerException is thrown.
    return bind(root);
  }

  /**
   * Accepts any View, but the lookups search only below rootView, and the final cast requires
   * rootView itself to be a LinearLayout.
   */
  @NonNull
  public static RowBottomsheetMatchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in field-name order; if both txtDate and txtTime were absent, only txtDate
      // would be reported, because the block exits at the first miss.
      id = R.id.actionBtns;
      // findChildViewById is generic, so the declared local type sets the cast; a view of another
      // class under this id throws ClassCastException at this assignment rather than breaking out
      // of the block.
      LinearLayout actionBtns = ViewBindings.findChildViewById(rootView, id);
      if (actionBtns == null) {
        break missingId;
      }

      id = R.id.actionBtnsLoder;
      LinearLayout actionBtnsLoder = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnsLoder == null) {
        break missingId;
      }

      id = R.id.btnChangeScorer;
      TextView btnChangeScorer = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeScorer == null) {
        break missingId;
      }

      id = R.id.btnStartScoring;
      TextView btnStartScoring = ViewBindings.findChildViewById(rootView, id);
      if (btnStartScoring == null) {
        break missingId;
      }

      id = R.id.btnToss;
      TextView btnToss = ViewBindings.findChildViewById(rootView, id);
      if (btnToss == null) {
        break missingId;
      }

      // Same pattern for the CardView: the id must resolve to a CardView, otherwise the assignment
      // fails with ClassCastException instead of the missing-view error below.
      id = R.id.cardViewMatch;
      CardView cardViewMatch = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMatch == null) {
        break missingId;
      }

      id = R.id.dateTimeLayout;
      FrameLayout dateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeLayout == null) {
        break missingId;
      }

      id = R.id.frameIconRematch;
      FrameLayout frameIconRematch = ViewBindings.findChildViewById(rootView, id);
      if (frameIconRematch == null) {
        break missingId;
      }

      // The four CircleImageView lookups (imgTeamOne, imgTeamTwo, playerInTeamA, playerInTeamB)
      // are each checked on their own, so an error names the specific image id that is absent.
      id = R.id.imgTeamOne;
      CircleImageView imgTeamOne = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamOne == null) {
        break missingId;
      }

      id = R.id.imgTeamTwo;
      CircleImageView imgTeamTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamTwo == null) {
        break missingId;
      }

      id = R.id.interestCount;
      TextView interestCount = ViewBindings.findChildViewById(rootView, id);
      if (interestCount == null) {
        break missingId;
      }

      id = R.id.layoutActions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.liveMatchLocation;
      TextView liveMatchLocation = ViewBindings.findChildViewById(rootView, id);
      if (liveMatchLocation == null) {
        break missingId;
      }

      // Looks up R.id.match_code, the one id here whose spelling differs from its field; an error
      // for this view names match_code, not matchCode.
      id = R.id.match_code;
      TextView matchCode = ViewBindings.findChildViewById(rootView, id);
      if (matchCode == null) {
        break missingId;
      }

      id = R.id.matchInterestLayout;
      FrameLayout matchInterestLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchInterestLayout == null) {
        break missingId;
      }

      id = R.id.matchResult;
      LinearLayout matchResult = ViewBindings.findChildViewById(rootView, id);
      if (matchResult == null) {
        break missingId;
      }

      id = R.id.playerInTeamA;
      CircleImageView playerInTeamA = ViewBindings.findChildViewById(rootView, id);
      if (playerInTeamA == null) {
        break missingId;
      }

      id = R.id.playerInTeamB;
      CircleImageView playerInTeamB = ViewBindings.findChildViewById(rootView, id);
      if (playerInTeamB == null) {
        break missingId;
      }

      id = R.id.scoreCard;
      LinearLayout scoreCard = ViewBindings.findChildViewById(rootView, id);
      if (scoreCard == null) {
        break missingId;
      }

      id = R.id.teamAScore;
      TextView teamAScore = ViewBindings.findChildViewById(rootView, id);
      if (teamAScore == null) {
        break missingId;
      }

      id = R.id.teamAScore2;
      TextView teamAScore2 = ViewBindings.findChildViewById(rootView, id);
      if (teamAScore2 == null) {
        break missingId;
      }

      id = R.id.teamBLayout;
      LinearLayout teamBLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamBLayout == null) {
        break missingId;
      }

      id = R.id.teamBScore;
      TextView teamBScore = ViewBindings.findChildViewById(rootView, id);
      if (teamBScore == null) {
        break missingId;
      }

      id = R.id.teamBScore2;
      TextView teamBScore2 = ViewBindings.findChildViewById(rootView, id);
      if (teamBScore2 == null) {
        break missingId;
      }

      id = R.id.txtAdmin;
      TextView txtAdmin = ViewBindings.findChildViewById(rootView, id);
      if (txtAdmin == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtLive;
      TextView txtLive = ViewBindings.findChildViewById(rootView, id);
      if (txtLive == null) {
        break missingId;
      }

      id = R.id.txtLiveIcon;
      LinearLayout txtLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveIcon == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtPlayers;
      TextView txtPlayers = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayers == null) {
        break missingId;
      }

      id = R.id.txtResult;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txtTeamOneName;
      TextView txtTeamOneName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamOneName == null) {
        break missingId;
      }

      id = R.id.txtTeamTwoName;
      TextView txtTeamTwoName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamTwoName == null) {
        break missingId;
      }

      // Last of the 34 lookups; reaching the constructor below means every id resolved.
      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The cast is unchecked until now, so a root that is not a LinearLayout fails here with
      // ClassCastException even after all children were found.
      return new RowBottomsheetMatchBinding((LinearLayout) rootView, actionBtns, actionBtnsLoder,
          btnChangeScorer, btnStartScoring, btnToss, cardViewMatch, dateTimeLayout,
          frameIconRematch, imgTeamOne, imgTeamTwo, interestCount, layoutActions, liveMatchLocation,
          matchCode, matchInterestLayout, matchResult, playerInTeamA, playerInTeamB, scoreCard,
          teamAScore, teamAScore2, teamBLayout, teamBScore, teamBScore2, txtAdmin, txtDate, txtLive,
          txtLiveIcon, txtLocation, txtPlayers, txtResult, txtTeamOneName, txtTeamTwoName,
          txtTime);
    }
    // id still holds the last value assigned before the break, which is the first lookup that
    // returned null; getResourceName turns it into package:type/entry form, e.g. ending in
    // id/txtLive.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see a missing layout view as that exception type,
    // with the resolved resource name appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
