/*
 * Wraps the scoring screen layout in an object that holds one typed, non-null reference per
 * required view, so callers reach those views through fields instead of repeated id lookups. Both
 * inflate overloads inflate the layout, optionally add it to a parent, and pass the result to
 * bind, which is the single place instances are built. bind looks up 62 ids beneath the root in a
 * fixed order, and at the first one absent it stops and throws with that id's resource name.
 * Otherwise it casts the root to FrameLayout and hands all views to the private constructor. The
 * binding keeps no state beyond these final references.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.matchscoring.R;

/**
 * Every field is final and set once by the private constructor, so an instance stays tied to the
 * one view tree it was built from; inflating again yields a new instance with new references.
 */
public final class ActivityScoringBinding implements ViewBinding {
  /**
   * The root view passed to bind, after the cast to FrameLayout; it is kept private and exposed
   * only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public view fields appear in the same alphabetical order as the constructor parameters and the
   * lookups in bind. The constructor call is positional and many neighbouring parameters share a
   * type, so a field added or moved out of step can compile yet bind the wrong view.
   */
  @NonNull
  public final FrameLayout actionButton;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView addMoments;

  @NonNull
  public final TextView addScore;

  @NonNull
  public final ImageView backButton;

  /**
   * These RecyclerView fields are plain references; nothing in this class sets an adapter or
   * layout manager on them.
   */
  @NonNull
  public final RecyclerView ballRecycler;

  @NonNull
  public final RecyclerView battingRecycler;

  @NonNull
  public final RecyclerView bowlerRecycler;

  @NonNull
  public final CardView byeCard;

  @NonNull
  public final ImageView byeImg;

  @NonNull
  public final TextView byeText;

  @NonNull
  public final TextView changeStriker;

  @NonNull
  public final LinearLayout currentScoreLayout;

  @NonNull
  public final ImageView infoImg;

  @NonNull
  public final LinearLayout layoutShowInfo;

  @NonNull
  public final CardView legByeCard;

  @NonNull
  public final ImageView legByeImg;

  @NonNull
  public final TextView legByeText;

  @NonNull
  public final TextView matchCode;

  @NonNull
  public final CardView moreRuns;

  @NonNull
  public final TextView moreRunsText;

  @NonNull
  public final FrameLayout nextBtn;

  @NonNull
  public final CardView noBallCard;

  @NonNull
  public final ImageView noBallImg;

  @NonNull
  public final TextView noBallText;

  @NonNull
  public final ImageView noInternetIcon;

  @NonNull
  public final TextView noInternetMsg;

  @NonNull
  public final LinearLayout offlineMsgLayout;

  /**
   * Declared as plain View, so whatever class the layout uses for this id satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView overs;

  @NonNull
  public final ImageView popUpMenu;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final TextView resultMsg;

  @NonNull
  public final TextView runRate;

  @NonNull
  public final TextView runsLabel;

  @NonNull
  public final LinearLayout scoreActionLayout;

  @NonNull
  public final CardView scoreFour;

  @NonNull
  public final LinearLayout scoreKeyboard;

  @NonNull
  public final CardView scoreOne;

  @NonNull
  public final CardView scoreSix;

  @NonNull
  public final CardView scoreThree;

  @NonNull
  public final CardView scoreTwo;

  @NonNull
  public final CardView scoreZero;

  @NonNull
  public final TextView scoredRuns;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final ImageView textInfoImg;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final FrameLayout undo;

  @NonNull
  public final FrameLayout undoBall;

  @NonNull
  public final CardView wicket;

  @NonNull
  public final TextView wicketText;

  @NonNull
  public final CardView wideCard;

  @NonNull
  public final ImageView wideImg;

  @NonNull
  public final TextView wideText;

  @NonNull
  public final TextView zeroDot;

  /**
   * Only bind calls this, and only after every lookup succeeded, which is what makes the NonNull
   * markings on the fields hold.
   */
  private ActivityScoringBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout actionButton,
      @NonNull TextView actionText, @NonNull ImageView addMoments, @NonNull TextView addScore,
      @NonNull ImageView backButton, @NonNull RecyclerView ballRecycler,
      @NonNull RecyclerView battingRecycler, @NonNull RecyclerView bowlerRecycler,
      @NonNull CardView byeCard, @NonNull ImageView byeImg, @NonNull TextView byeText,
      @NonNull TextView changeStriker, @NonNull LinearLayout currentScoreLayout,
      @NonNull ImageView infoImg, @NonNull LinearLayout layoutShowInfo,
      @NonNull CardView legByeCard, @NonNull ImageView legByeImg, @NonNull TextView legByeText,
      @NonNull TextView matchCode, @NonNull CardView moreRuns, @NonNull TextView moreRunsText,
      @NonNull FrameLayout nextBtn, @NonNull CardView noBallCard, @NonNull ImageView noBallImg,
      @NonNull TextView noBallText, @NonNull ImageView noInternetIcon,
      @NonNull TextView noInternetMsg, @NonNull LinearLayout offlineMsgLayout,
      @NonNull View overlayView, @NonNull TextView overs, @NonNull ImageView popUpMenu,
      @NonNull FrameLayout progressLayout, @NonNull TextView resultMsg, @NonNull TextView runRate,
      @NonNull TextView runsLabel, @NonNull LinearLayout scoreActionLayout,
      @NonNull CardView scoreFour, @NonNull LinearLayout scoreKeyboard, @NonNull CardView scoreOne,
      @NonNull CardView scoreSix, @NonNull CardView scoreThree, @NonNull CardView scoreTwo,
      @NonNull CardView scoreZero, @NonNull TextView scoredRuns, @NonNull ImageView shareButton,
      @NonNull TextView teamName, @NonNull TextView textFour, @NonNull ImageView textInfoImg,
      @NonNull TextView textOne, @NonNull TextView textSix, @NonNull TextView textThree,
      @NonNull TextView textTwo, @NonNull TextView toolbarTitle, @NonNull TextView txtInfo,
      @NonNull FrameLayout undo, @NonNull FrameLayout undoBall, @NonNull CardView wicket,
      @NonNull TextView wicketText, @NonNull CardView wideCard, @NonNull ImageView wideImg,
      @NonNull TextView wideText, @NonNull TextView zeroDot) {
    // Each assignment only stores a reference; no view is touched or configured, so building the
    // binding leaves the layout as inflated.
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionText = actionText;
    this.addMoments = addMoments;
    this.addScore = addScore;
    this.backButton = backButton;
    this.ballRecycler = ballRecycler;
    this.battingRecycler = battingRecycler;
    this.bowlerRecycler = bowlerRecycler;
    this.byeCard = byeCard;
    this.byeImg = byeImg;
    this.byeText = byeText;
    this.changeStriker = changeStriker;
    this.currentScoreLayout = currentScoreLayout;
    this.infoImg = infoImg;
    this.layoutShowInfo = layoutShowInfo;
    this.legByeCard = legByeCard;
    this.legByeImg = legByeImg;
    this.legByeText = legByeText;
    this.matchCode = matchCode;
    this.moreRuns = moreRuns;
    this.moreRunsText = moreRunsText;
    this.nextBtn = nextBtn;
    this.noBallCard = noBallCard;
    this.noBallImg = noBallImg;
    this.noBallText = noBallText;
    this.noInternetIcon = noInternetIcon;
    this.noInternetMsg = noInternetMsg;
    this.offlineMsgLayout = offlineMsgLayout;
    this.overlayView = overlayView;
    this.overs = overs;
    this.popUpMenu = popUpMenu;
    this.progressLayout = progressLayout;
    this.resultMsg = resultMsg;
    this.runRate = runRate;
    this.runsLabel = runsLabel;
    this.scoreActionLayout = scoreActionLayout;
    this.scoreFour = scoreFour;
    this.scoreKeyboard = scoreKeyboard;
    this.scoreOne = scoreOne;
    this.scoreSix = scoreSix;
    this.scoreThree = scoreThree;
    this.scoreTwo = scoreTwo;
    this.scoreZero = scoreZero;
    this.scoredRuns = scoredRuns;
    this.shareButton = shareButton;
    this.teamName = teamName;
    this.textFour = textFour;
    this.textInfoImg = textInfoImg;
    this.textOne = textOne;
    this.textSix = textSix;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.toolbarTitle = toolbarTitle;
    this.txtInfo = txtInfo;
    this.undo = undo;
    this.undoBall = undoBall;
    this.wicket = wicket;
    this.wicketText = wicketText;
    this.wideCard = wideCard;
    this.wideImg = wideImg;
    this.wideText = wideText;
    this.zeroDot = zeroDot;
  }

  /**
   * Returns the same FrameLayout instance given to bind, the top of the inflated tree that
   * contains every other field's view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with no parent, LayoutInflater ignores the
   * layout_ attributes on the layout's root element, so size and margins set there have no effect.
   */
  @NonNull
  public static ActivityScoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attach step calls addView on
   * it.
   */
  @NonNull
  public static ActivityScoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose: with true, LayoutInflater would return the
    // parent rather than the layout root, and bind would then receive the parent. Passing the
    // parent still lets the inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.activity_scoring, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation adds the view the same way attachToRoot true would,
      // while root stays the inflated layout's own top view.
      parent.addView(root);
    }
    // bind runs after any attach, but its lookups only search beneath root, so attaching does not
    // change what is found.
    return bind(root);
  }

  /**
   * Accepts any view but requires a FrameLayout containing all 62 ids. A missing id ends in a
   * NullPointerException, a root of another class in a ClassCastException at the constructor call,
   * and a view of the wrong class for its id in a ClassCastException at the assignment where that
   * id is looked up.
   */
  @NonNull
  public static ActivityScoringBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    // A break from this labelled block skips the return and lands on the error path below, with id
    // still holding the id that was just looked up.
    missingId: {
      // Lookup order decides which id is reported when several are missing, because only the first
      // in this order is named; for example, with both bye_img and wide_text absent the message
      // names bye_img.
      id = R.id.action_button;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches. Its generic result is cast to the variable's type
      // here, so a different view class for this id fails at this assignment.
      FrameLayout actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.add_moments;
      ImageView addMoments = ViewBindings.findChildViewById(rootView, id);
      if (addMoments == null) {
        break missingId;
      }

      id = R.id.add_score;
      TextView addScore = ViewBindings.findChildViewById(rootView, id);
      if (addScore == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ball_recycler;
      RecyclerView ballRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ballRecycler == null) {
        break missingId;
      }

      id = R.id.batting_recycler;
      RecyclerView battingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (battingRecycler == null) {
        break missingId;
      }

      id = R.id.bowler_recycler;
      RecyclerView bowlerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bowlerRecycler == null) {
        break missingId;
      }

      id = R.id.bye_card;
      CardView byeCard = ViewBindings.findChildViewById(rootView, id);
      if (byeCard == null) {
        break missingId;
      }

      id = R.id.bye_img;
      ImageView byeImg = ViewBindings.findChildViewById(rootView, id);
      if (byeImg == null) {
        break missingId;
      }

      id = R.id.bye_text;
      TextView byeText = ViewBindings.findChildViewById(rootView, id);
      if (byeText == null) {
        break missingId;
      }

      id = R.id.change_striker;
      TextView changeStriker = ViewBindings.findChildViewById(rootView, id);
      if (changeStriker == null) {
        break missingId;
      }

      id = R.id.current_score_layout;
      LinearLayout currentScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentScoreLayout == null) {
        break missingId;
      }

      id = R.id.info_img;
      ImageView infoImg = ViewBindings.findChildViewById(rootView, id);
      if (infoImg == null) {
        break missingId;
      }

      id = R.id.layout_show_info;
      LinearLayout layoutShowInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowInfo == null) {
        break missingId;
      }

      id = R.id.leg_bye_card;
      CardView legByeCard = ViewBindings.findChildViewById(rootView, id);
      if (legByeCard == null) {
        break missingId;
      }

      id = R.id.leg_bye_img;
      ImageView legByeImg = ViewBindings.findChildViewById(rootView, id);
      if (legByeImg == null) {
        break missingId;
      }

      id = R.id.leg_bye_text;
      TextView legByeText = ViewBindings.findChildViewById(rootView, id);
      if (legByeText == null) {
        break missingId;
      }

      id = R.id.match_code;
      TextView matchCode = ViewBindings.findChildViewById(rootView, id);
      if (matchCode == null) {
        break missingId;
      }

      id = R.id.more_runs;
      CardView moreRuns = ViewBindings.findChildViewById(rootView, id);
      if (moreRuns == null) {
        break missingId;
      }

      id = R.id.more_runs_text;
      TextView moreRunsText = ViewBindings.findChildViewById(rootView, id);
      if (moreRunsText == null) {
        break missingId;
      }

      id = R.id.next_btn;
      FrameLayout nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.no_ball_card;
      CardView noBallCard = ViewBindings.findChildViewById(rootView, id);
      if (noBallCard == null) {
        break missingId;
      }

      id = R.id.no_ball_img;
      ImageView noBallImg = ViewBindings.findChildViewById(rootView, id);
      if (noBallImg == null) {
        break missingId;
      }

      id = R.id.no_ball_text;
      TextView noBallText = ViewBindings.findChildViewById(rootView, id);
      if (noBallText == null) {
        break missingId;
      }

      id = R.id.no_internet_icon;
      ImageView noInternetIcon = ViewBindings.findChildViewById(rootView, id);
      if (noInternetIcon == null) {
        break missingId;
      }

      id = R.id.no_internet_msg;
      TextView noInternetMsg = ViewBindings.findChildViewById(rootView, id);
      if (noInternetMsg == null) {
        break missingId;
      }

      id = R.id.offline_msg_layout;
      LinearLayout offlineMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineMsgLayout == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.overs;
      TextView overs = ViewBindings.findChildViewById(rootView, id);
      if (overs == null) {
        break missingId;
      }

      id = R.id.pop_up_menu;
      ImageView popUpMenu = ViewBindings.findChildViewById(rootView, id);
      if (popUpMenu == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.result_msg;
      TextView resultMsg = ViewBindings.findChildViewById(rootView, id);
      if (resultMsg == null) {
        break missingId;
      }

      id = R.id.run_rate;
      TextView runRate = ViewBindings.findChildViewById(rootView, id);
      if (runRate == null) {
        break missingId;
      }

      id = R.id.runs_label;
      TextView runsLabel = ViewBindings.findChildViewById(rootView, id);
      if (runsLabel == null) {
        break missingId;
      }

      id = R.id.score_action_layout;
      LinearLayout scoreActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreActionLayout == null) {
        break missingId;
      }

      id = R.id.score_four;
      CardView scoreFour = ViewBindings.findChildViewById(rootView, id);
      if (scoreFour == null) {
        break missingId;
      }

      id = R.id.score_keyboard;
      LinearLayout scoreKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (scoreKeyboard == null) {
        break missingId;
      }

      id = R.id.score_one;
      CardView scoreOne = ViewBindings.findChildViewById(rootView, id);
      if (scoreOne == null) {
        break missingId;
      }

      id = R.id.score_six;
      CardView scoreSix = ViewBindings.findChildViewById(rootView, id);
      if (scoreSix == null) {
        break missingId;
      }

      id = R.id.score_three;
      CardView scoreThree = ViewBindings.findChildViewById(rootView, id);
      if (scoreThree == null) {
        break missingId;
      }

      id = R.id.score_two;
      CardView scoreTwo = ViewBindings.findChildViewById(rootView, id);
      if (scoreTwo == null) {
        break missingId;
      }

      id = R.id.score_zero;
      CardView scoreZero = ViewBindings.findChildViewById(rootView, id);
      if (scoreZero == null) {
        break missingId;
      }

      id = R.id.scored_runs;
      TextView scoredRuns = ViewBindings.findChildViewById(rootView, id);
      if (scoredRuns == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.text_four;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.text_info_img;
      ImageView textInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (textInfoImg == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_six;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.undo;
      FrameLayout undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      id = R.id.undo_ball;
      FrameLayout undoBall = ViewBindings.findChildViewById(rootView, id);
      if (undoBall == null) {
        break missingId;
      }

      id = R.id.wicket;
      CardView wicket = ViewBindings.findChildViewById(rootView, id);
      if (wicket == null) {
        break missingId;
      }

      id = R.id.wicket_text;
      TextView wicketText = ViewBindings.findChildViewById(rootView, id);
      if (wicketText == null) {
        break missingId;
      }

      id = R.id.wide_card;
      CardView wideCard = ViewBindings.findChildViewById(rootView, id);
      if (wideCard == null) {
        break missingId;
      }

      id = R.id.wide_img;
      ImageView wideImg = ViewBindings.findChildViewById(rootView, id);
      if (wideImg == null) {
        break missingId;
      }

      id = R.id.wide_text;
      TextView wideText = ViewBindings.findChildViewById(rootView, id);
      if (wideText == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local is non-null and the constructor call below is
      // reached.
      id = R.id.zero_dot;
      TextView zeroDot = ViewBindings.findChildViewById(rootView, id);
      if (zeroDot == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all lookups pass, so a root of another class still
      // gets through every id check before failing here. Arguments are positional and must follow
      // the constructor's parameter order exactly.
      return new ActivityScoringBinding((FrameLayout) rootView, actionButton, actionText, addMoments,
          addScore, backButton, ballRecycler, battingRecycler, bowlerRecycler, byeCard, byeImg,
          byeText, changeStriker, currentScoreLayout, infoImg, layoutShowInfo, legByeCard,
          legByeImg, legByeText, matchCode, moreRuns, moreRunsText, nextBtn, noBallCard, noBallImg,
          noBallText, noInternetIcon, noInternetMsg, offlineMsgLayout, overlayView, overs,
          popUpMenu, progressLayout, resultMsg, runRate, runsLabel, scoreActionLayout, scoreFour,
          scoreKeyboard, scoreOne, scoreSix, scoreThree, scoreTwo, scoreZero, scoredRuns,
          shareButton, teamName, textFour, textInfoImg, textOne, textSix, textThree, textTwo,
          toolbarTitle, txtInfo, undo, undoBall, wicket, wicketText, wideCard, wideImg, wideText,
          zeroDot);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/entry name, so a missing action_text is reported with a name ending in
    // id/action_text.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though no null was dereferenced, so callers that want to
    // handle a broken layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
