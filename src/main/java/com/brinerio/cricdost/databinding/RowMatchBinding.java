/*
 * Binds the row_match layout, whose root is a FrameLayout, to seventeen typed fields. These hold
 * names, images, scores and overs for teams A and B, the ground, date, code and result text, a
 * header layout, and live, upcoming, completed and abandon labels. inflate creates the view tree
 * and hands its root to bind. bind finds every child by ID before the constructor runs, so an
 * instance only exists once all seventeen views were found.
 */
package com.brinerio.cricdost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowMatchBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which returns it typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * All four labels are bound, but this class sets no text or visibility on any of them. Choosing
   * which one shows is left to the code that fills the row.
   */
  @NonNull
  public final TextView abandonLabel;

  @NonNull
  public final TextView completedLabel;

  @NonNull
  public final TextView groundName;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView liveLabel;

  @NonNull
  public final TextView matchCode;

  @NonNull
  public final TextView matchDate;

  @NonNull
  public final TextView matchResult;

  /**
   * Both team images are typed as CircleImageView. A view of another class at team_a_image or
   * team_b_image therefore fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final CircleImageView teamAImage;

  @NonNull
  public final TextView teamAName;

  @NonNull
  public final TextView teamAOvs;

  @NonNull
  public final TextView teamAScore;

  @NonNull
  public final CircleImageView teamBImage;

  @NonNull
  public final TextView teamBName;

  @NonNull
  public final TextView teamBOvs;

  @NonNull
  public final TextView teamBScore;

  @NonNull
  public final TextView upcomingLabel;

  private RowMatchBinding(@NonNull FrameLayout rootView, @NonNull TextView abandonLabel,
      @NonNull TextView completedLabel, @NonNull TextView groundName,
      @NonNull LinearLayout layoutHeader, @NonNull TextView liveLabel, @NonNull TextView matchCode,
      @NonNull TextView matchDate, @NonNull TextView matchResult,
      @NonNull CircleImageView teamAImage, @NonNull TextView teamAName, @NonNull TextView teamAOvs,
      @NonNull TextView teamAScore, @NonNull CircleImageView teamBImage,
      @NonNull TextView teamBName, @NonNull TextView teamBOvs, @NonNull TextView teamBScore,
      @NonNull TextView upcomingLabel) {
    this.rootView = rootView;
    this.abandonLabel = abandonLabel;
    this.completedLabel = completedLabel;
    this.groundName = groundName;
    this.layoutHeader = layoutHeader;
    this.liveLabel = liveLabel;
    this.matchCode = matchCode;
    this.matchDate = matchDate;
    this.matchResult = matchResult;
    this.teamAImage = teamAImage;
    this.teamAName = teamAName;
    this.teamAOvs = teamAOvs;
    this.teamAScore = teamAScore;
    this.teamBImage = teamBImage;
    this.teamBName = teamBName;
    this.teamBOvs = teamBOvs;
    this.teamBScore = teamBScore;
    this.upcomingLabel = upcomingLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This overload uses no parent and does not attach, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static RowMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach here. That keeps root as the inflated FrameLayout,
    // which bind casts, and the optional addView attaches it afterwards.
    View root = inflater.inflate(R.layout.row_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMatchBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress. It is assigned before each search so that the
    // error path after the block can name the view that was not found.
    int id;
    // Lookups run in a fixed order and the first null ends the block. For example, if match_code
    // is missing, the five lookups before it succeed, id is R.id.match_code at the break, and the
    // eleven later lookups are skipped.
    missingId: {
      id = R.id.abandon_label;
      TextView abandonLabel = ViewBindings.findChildViewById(rootView, id);
      if (abandonLabel == null) {
        break missingId;
      }

      id = R.id.completed_label;
      TextView completedLabel = ViewBindings.findChildViewById(rootView, id);
      if (completedLabel == null) {
        break missingId;
      }

      id = R.id.ground_name;
      TextView groundName = ViewBindings.findChildViewById(rootView, id);
      if (groundName == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.live_label;
      TextView liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }

      id = R.id.match_code;
      TextView matchCode = ViewBindings.findChildViewById(rootView, id);
      if (matchCode == null) {
        break missingId;
      }

      id = R.id.match_date;
      TextView matchDate = ViewBindings.findChildViewById(rootView, id);
      if (matchDate == null) {
        break missingId;
      }

      id = R.id.match_result;
      TextView matchResult = ViewBindings.findChildViewById(rootView, id);
      if (matchResult == null) {
        break missingId;
      }

      id = R.id.team_a_image;
      CircleImageView teamAImage = ViewBindings.findChildViewById(rootView, id);
      if (teamAImage == null) {
        break missingId;
      }

      id = R.id.team_a_name;
      TextView teamAName = ViewBindings.findChildViewById(rootView, id);
      if (teamAName == null) {
        break missingId;
      }

      id = R.id.team_a_ovs;
      TextView teamAOvs = ViewBindings.findChildViewById(rootView, id);
      if (teamAOvs == null) {
        break missingId;
      }

      id = R.id.team_a_score;
      TextView teamAScore = ViewBindings.findChildViewById(rootView, id);
      if (teamAScore == null) {
        break missingId;
      }

      id = R.id.team_b_image;
      CircleImageView teamBImage = ViewBindings.findChildViewById(rootView, id);
      if (teamBImage == null) {
        break missingId;
      }

      id = R.id.team_b_name;
      TextView teamBName = ViewBindings.findChildViewById(rootView, id);
      if (teamBName == null) {
        break missingId;
      }

      id = R.id.team_b_ovs;
      TextView teamBOvs = ViewBindings.findChildViewById(rootView, id);
      if (teamBOvs == null) {
        break missingId;
      }

      id = R.id.team_b_score;
      TextView teamBScore = ViewBindings.findChildViewById(rootView, id);
      if (teamBScore == null) {
        break missingId;
      }

      id = R.id.upcoming_label;
      TextView upcomingLabel = ViewBindings.findChildViewById(rootView, id);
      if (upcomingLabel == null) {
        break missingId;
      }

      // This is reached only when all seventeen lookups succeed. The cast throws
      // ClassCastException if the row's root is not a FrameLayout.
      return new RowMatchBinding((FrameLayout) rootView, abandonLabel, completedLabel, groundName,
          layoutHeader, liveLabel, matchCode, matchDate, matchResult, teamAImage, teamAName,
          teamAOvs, teamAScore, teamBImage, teamBName, teamBOvs, teamBScore, upcomingLabel);
    }
    // Converts the numeric ID into its package:id/name resource name, so the exception message
    // shows a readable ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
