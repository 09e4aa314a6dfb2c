/*
 * Exposes the widgets of a LinearLayout-rooted player details layout as final public fields. The
 * widgets are text views, image views and two LinearLayout containers. bind runs 26 id lookups in
 * a fixed order and stops at the first absent one, throwing a NullPointerException that names it.
 * Otherwise it passes all of them by position to the private constructor. Both inflate overloads
 * end in bind, so every instance has all 26 children resolved.
 */
package com.brinerio.cricdost.scorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.scorer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PlayerdetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the 26 fields below are looked up beneath this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final TextView earnedCount;

  @NonNull
  public final TextView highScoreTxt;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the layout must declare that class
   * at this id or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final LinearLayout layoutCareer;

  @NonNull
  public final TextView matchCompletedCount;

  @NonNull
  public final TextView matchTxt;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView runTxt;

  @NonNull
  public final ImageView textDot;

  @NonNull
  public final TextView textFollowers;

  @NonNull
  public final TextView textFollowing;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtComma;

  @NonNull
  public final TextView txtFollowers;

  @NonNull
  public final TextView txtFollowing;

  @NonNull
  public final TextView txtHS;

  @NonNull
  public final TextView txtPlayerAge;

  @NonNull
  public final TextView txtPlayerName;

  @NonNull
  public final TextView txtPlayerType;

  @NonNull
  public final TextView txtRuns;

  @NonNull
  public final TextView txtTotalMatches;

  @NonNull
  public final TextView txtWickets;

  /**
   * Declared as plain View, so callers need a cast before using any subclass-specific method.
   */
  @NonNull
  public final View viewDot;

  /**
   * The 27 parameters are positional and most share the TextView type, so reordering one here
   * without matching the call in bind still compiles but wires fields to the wrong widgets.
   */
  private PlayerdetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView appLogo,
      @NonNull TextView btnFollow, @NonNull TextView earnedCount, @NonNull TextView highScoreTxt,
      @NonNull CircleImageView imgPlayer, @NonNull LinearLayout layoutCareer,
      @NonNull TextView matchCompletedCount, @NonNull TextView matchTxt,
      @NonNull LinearLayout moreLayout, @NonNull TextView moreText, @NonNull TextView runTxt,
      @NonNull ImageView textDot, @NonNull TextView textFollowers, @NonNull TextView textFollowing,
      @NonNull TextView txtAddress, @NonNull TextView txtComma, @NonNull TextView txtFollowers,
      @NonNull TextView txtFollowing, @NonNull TextView txtHS, @NonNull TextView txtPlayerAge,
      @NonNull TextView txtPlayerName, @NonNull TextView txtPlayerType, @NonNull TextView txtRuns,
      @NonNull TextView txtTotalMatches, @NonNull TextView txtWickets, @NonNull View viewDot) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.btnFollow = btnFollow;
    this.earnedCount = earnedCount;
    this.highScoreTxt = highScoreTxt;
    this.imgPlayer = imgPlayer;
    this.layoutCareer = layoutCareer;
    this.matchCompletedCount = matchCompletedCount;
    this.matchTxt = matchTxt;
    this.moreLayout = moreLayout;
    this.moreText = moreText;
    this.runTxt = runTxt;
    this.textDot = textDot;
    this.textFollowers = textFollowers;
    this.textFollowing = textFollowing;
    this.txtAddress = txtAddress;
    this.txtComma = txtComma;
    this.txtFollowers = txtFollowers;
    this.txtFollowing = txtFollowing;
    this.txtHS = txtHS;
    this.txtPlayerAge = txtPlayerAge;
    this.txtPlayerName = txtPlayerName;
    this.txtPlayerType = txtPlayerType;
    this.txtRuns = txtRuns;
    this.txtTotalMatches = txtTotalMatches;
    this.txtWickets = txtWickets;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind must cast to
    // LinearLayout; a given parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.playerdetails, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerdetailsBinding bind(@NonNull View rootView) {
    // Overwritten before every lookup; after a break it still holds the id that failed.
    int id;
    // The labelled block lets each failed check jump straight to the exception code after it,
    // skipping all remaining lookups.
    missingId: {
      id = R.id.appLogo;
      // A null result means no view under rootView has this id; a view of an incompatible class
      // throws ClassCastException on assignment instead.
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.earnedCount;
      TextView earnedCount = ViewBindings.findChildViewById(rootView, id);
      if (earnedCount == null) {
        break missingId;
      }

      id = R.id.high_score_txt;
      TextView highScoreTxt = ViewBindings.findChildViewById(rootView, id);
      if (highScoreTxt == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      // The layout must declare a CircleImageView here; a plain ImageView at this id fails the
      // assignment with ClassCastException.
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.layoutCareer;
      LinearLayout layoutCareer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCareer == null) {
        break missingId;
      }

      id = R.id.matchCompletedCount;
      TextView matchCompletedCount = ViewBindings.findChildViewById(rootView, id);
      if (matchCompletedCount == null) {
        break missingId;
      }

      id = R.id.match_txt;
      TextView matchTxt = ViewBindings.findChildViewById(rootView, id);
      if (matchTxt == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.moreText;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.run_txt;
      TextView runTxt = ViewBindings.findChildViewById(rootView, id);
      if (runTxt == null) {
        break missingId;
      }

      id = R.id.textDot;
      // Typed as ImageView, so the widget at this id must be an ImageView or a subclass of it.
      ImageView textDot = ViewBindings.findChildViewById(rootView, id);
      if (textDot == null) {
        break missingId;
      }

      id = R.id.textFollowers;
      TextView textFollowers = ViewBindings.findChildViewById(rootView, id);
      if (textFollowers == null) {
        break missingId;
      }

      id = R.id.textFollowing;
      TextView textFollowing = ViewBindings.findChildViewById(rootView, id);
      if (textFollowing == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtComma;
      TextView txtComma = ViewBindings.findChildViewById(rootView, id);
      if (txtComma == null) {
        break missingId;
      }

      id = R.id.txtFollowers;
      TextView txtFollowers = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowers == null) {
        break missingId;
      }

      id = R.id.txtFollowing;
      TextView txtFollowing = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowing == null) {
        break missingId;
      }

      id = R.id.txtHS;
      TextView txtHS = ViewBindings.findChildViewById(rootView, id);
      if (txtHS == null) {
        break missingId;
      }

      id = R.id.txtPlayerAge;
      TextView txtPlayerAge = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerAge == null) {
        break missingId;
      }

      id = R.id.txtPlayerName;
      TextView txtPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerName == null) {
        break missingId;
      }

      id = R.id.txtPlayerType;
      TextView txtPlayerType = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerType == null) {
        break missingId;
      }

      id = R.id.txtRuns;
      TextView txtRuns = ViewBindings.findChildViewById(rootView, id);
      if (txtRuns == null) {
        break missingId;
      }

      id = R.id.txtTotalMatches;
      TextView txtTotalMatches = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalMatches == null) {
        break missingId;
      }

      id = R.id.txtWickets;
      TextView txtWickets = ViewBindings.findChildViewById(rootView, id);
      if (txtWickets == null) {
        break missingId;
      }

      id = R.id.viewDot;
      // The target type is View, so any widget class is accepted and only a missing id can fail
      // this step.
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing child is reported before a wrong root
      // type; the argument order must match the constructor exactly.
      return new PlayerdetailsBinding((LinearLayout) rootView, appLogo, btnFollow, earnedCount,
          highScoreTxt, imgPlayer, layoutCareer, matchCompletedCount, matchTxt, moreLayout, moreText,
          runTxt, textDot, textFollowers, textFollowing, txtAddress, txtComma, txtFollowers,
          txtFollowing, txtHS, txtPlayerAge, txtPlayerName, txtPlayerType, txtRuns,
          txtTotalMatches, txtWickets, viewDot);
    }
    // For example, if txtComma is absent, the first 15 lookups pass, id stays at R.id.txtComma and
    // the message is the fixed prefix followed by that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates to whichever caller inflated or bound the view unless caught
    // there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
