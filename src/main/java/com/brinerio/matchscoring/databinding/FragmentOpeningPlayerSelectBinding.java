/*
 * Holds typed references to the views of the opening player selection layout, so callers reach
 * them without their own id lookups. The fields cover the two team name texts, the striker,
 * non-striker and bowler groups (each with image, label, name, type text, type icon and layouts),
 * a back container, and a submit container with its label and progress bar. Both inflate overloads
 * expand the layout and pass its root to bind, which resolves twenty-seven required children by id
 * in constructor order and builds one instance through the private constructor. All fields are
 * final and set once. If any child is absent, bind stops at the first missing id and throws with
 * its resource name rather than return a partial binding.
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

import com.brinerio.matchscoring.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Exposes twenty-seven child views as public final fields and the root through getRoot; the
 * private constructor means instances come only from bind.
 */
public final class FragmentOpeningPlayerSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's root element to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout rather than a button widget, so click handling set through this field attaches
   * to the container itself.
   */
  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final TextView battingTeamName;

  /**
   * CircleImageView is an ImageView subclass, so ImageView methods such as setImageResource and
   * setImageDrawable apply to it.
   */
  @NonNull
  public final CircleImageView bowlerImage;

  @NonNull
  public final TextView bowlerLabel;

  @NonNull
  public final TextView bowlerName;

  @NonNull
  public final TextView bowlerPlayerType;

  @NonNull
  public final ImageView bowlerPlayingTypeIcon;

  @NonNull
  public final LinearLayout bowlerPlayingTypeLayout;

  @NonNull
  public final LinearLayout bowlingLayout;

  @NonNull
  public final TextView bowlingTeamName;

  @NonNull
  public final CircleImageView nonStrikerImage;

  @NonNull
  public final TextView nonStrikerLabel;

  @NonNull
  public final LinearLayout nonStrikerLayout;

  @NonNull
  public final TextView nonStrikerName;

  /**
   * Named PlayingType where the striker and bowler text fields use PlayerType, following its
   * layout id. When changing all three roles together, search by each exact name.
   */
  @NonNull
  public final TextView nonStrikerPlayingType;

  @NonNull
  public final ImageView nonStrikerPlayingTypeIcon;

  @NonNull
  public final LinearLayout nonStrikerPlayingTypeLayout;

  @NonNull
  public final CircleImageView strikerImage;

  @NonNull
  public final TextView strikerLabel;

  @NonNull
  public final LinearLayout strikerLayout;

  @NonNull
  public final TextView strikerName;

  @NonNull
  public final TextView strikerPlayerType;

  @NonNull
  public final ImageView strikerPlayingTypeIcon;

  @NonNull
  public final LinearLayout strikerPlayingTypeLayout;

  /**
   * Its label and progress bar are bound as separate fields below, so each is addressed directly
   * rather than found through this container.
   */
  @NonNull
  public final FrameLayout submitButton;

  @NonNull
  public final TextView submitLabel;

  @NonNull
  public final ProgressBar submitProgressBar;

  private FragmentOpeningPlayerSelectBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backLayout, @NonNull TextView battingTeamName,
      @NonNull CircleImageView bowlerImage, @NonNull TextView bowlerLabel,
      @NonNull TextView bowlerName, @NonNull TextView bowlerPlayerType,
      @NonNull ImageView bowlerPlayingTypeIcon, @NonNull LinearLayout bowlerPlayingTypeLayout,
      @NonNull LinearLayout bowlingLayout, @NonNull TextView bowlingTeamName,
      @NonNull CircleImageView nonStrikerImage, @NonNull TextView nonStrikerLabel,
      @NonNull LinearLayout nonStrikerLayout, @NonNull TextView nonStrikerName,
      @NonNull TextView nonStrikerPlayingType, @NonNull ImageView nonStrikerPlayingTypeIcon,
      @NonNull LinearLayout nonStrikerPlayingTypeLayout, @NonNull CircleImageView strikerImage,
      @NonNull TextView strikerLabel, @NonNull LinearLayout strikerLayout,
      @NonNull TextView strikerName, @NonNull TextView strikerPlayerType,
      @NonNull ImageView strikerPlayingTypeIcon, @NonNull LinearLayout strikerPlayingTypeLayout,
      @NonNull FrameLayout submitButton, @NonNull TextView submitLabel,
      @NonNull ProgressBar submitProgressBar) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.battingTeamName = battingTeamName;
    this.bowlerImage = bowlerImage;
    this.bowlerLabel = bowlerLabel;
    this.bowlerName = bowlerName;
    this.bowlerPlayerType = bowlerPlayerType;
    this.bowlerPlayingTypeIcon = bowlerPlayingTypeIcon;
    this.bowlerPlayingTypeLayout = bowlerPlayingTypeLayout;
    this.bowlingLayout = bowlingLayout;
    this.bowlingTeamName = bowlingTeamName;
    this.nonStrikerImage = nonStrikerImage;
    this.nonStrikerLabel = nonStrikerLabel;
    this.nonStrikerLayout = nonStrikerLayout;
    this.nonStrikerName = nonStrikerName;
    this.nonStrikerPlayingType = nonStrikerPlayingType;
    this.nonStrikerPlayingTypeIcon = nonStrikerPlayingTypeIcon;
    this.nonStrikerPlayingTypeLayout = nonStrikerPlayingTypeLayout;
    this.strikerImage = strikerImage;
    this.strikerLabel = strikerLabel;
    this.strikerLayout = strikerLayout;
    this.strikerName = strikerName;
    this.strikerPlayerType = strikerPlayerType;
    this.strikerPlayingTypeIcon = strikerPlayingTypeIcon;
    this.strikerPlayingTypeLayout = strikerPlayingTypeLayout;
    this.submitButton = submitButton;
    this.submitLabel = submitLabel;
    this.submitProgressBar = submitProgressBar;
  }

  /**
   * The covariant return narrows ViewBinding's View to FrameLayout, so callers need no cast to use
   * FrameLayout methods.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root's layout_width and layout_height cannot be turned into LayoutParams,
   * so they apply only once the caller adds the root to a container.
   */
  @NonNull
  public static FragmentOpeningPlayerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpeningPlayerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can create matching LayoutParams. Attach stays false so
    // the returned view is the layout's root rather than parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_opening_player_select, parent, false);
    // True needs a non-null parent because addView is called on it directly; the root is attached
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each id up among the descendants of rootView; rootView must be the layout's FrameLayout
   * root because it is cast when the instance is built.
   */
  @NonNull
  public static FragmentOpeningPlayerSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of the block, skipping the return so control reaches the throw with
    // id set to the failing id. Lookups follow constructor order, so when several views are
    // missing only the first is reported. For example, if both striker_name and submit_label are
    // absent, twenty lookups succeed, striker_name fails as the twenty-first, and submit_label is
    // never checked.
    missingId: {
      id = R.id.back_layout;
      FrameLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.batting_team_name;
      TextView battingTeamName = ViewBindings.findChildViewById(rootView, id);
      if (battingTeamName == null) {
        break missingId;
      }

      id = R.id.bowler_image;
      // The generic lookup result is cast to CircleImageView on assignment, so a plain ImageView
      // under this id would throw ClassCastException here instead of being reported as missing.
      CircleImageView bowlerImage = ViewBindings.findChildViewById(rootView, id);
      if (bowlerImage == null) {
        break missingId;
      }

      id = R.id.bowler_label;
      TextView bowlerLabel = ViewBindings.findChildViewById(rootView, id);
      if (bowlerLabel == null) {
        break missingId;
      }

      id = R.id.bowler_name;
      TextView bowlerName = ViewBindings.findChildViewById(rootView, id);
      if (bowlerName == null) {
        break missingId;
      }

      id = R.id.bowler_player_type;
      TextView bowlerPlayerType = ViewBindings.findChildViewById(rootView, id);
      if (bowlerPlayerType == null) {
        break missingId;
      }

      id = R.id.bowler_playing_type_icon;
      ImageView bowlerPlayingTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (bowlerPlayingTypeIcon == null) {
        break missingId;
      }

      id = R.id.bowler_playing_type_layout;
      LinearLayout bowlerPlayingTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bowlerPlayingTypeLayout == null) {
        break missingId;
      }

      id = R.id.bowling_layout;
      LinearLayout bowlingLayout = ViewBindings.findChildViewById(rootView, id);
      if (bowlingLayout == null) {
        break missingId;
      }

      id = R.id.bowling_team_name;
      TextView bowlingTeamName = ViewBindings.findChildViewById(rootView, id);
      if (bowlingTeamName == null) {
        break missingId;
      }

      id = R.id.non_striker_image;
      CircleImageView nonStrikerImage = ViewBindings.findChildViewById(rootView, id);
      if (nonStrikerImage == null) {
        break missingId;
      }

      id = R.id.non_striker_label;
      TextView nonStrikerLabel = ViewBindings.findChildViewById(rootView, id);
      if (nonStrikerLabel == null) {
        break missingId;
      }

      id = R.id.non_striker_layout;
      LinearLayout nonStrikerLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonStrikerLayout == null) {
        break missingId;
      }

      id = R.id.non_striker_name;
      TextView nonStrikerName = ViewBindings.findChildViewById(rootView, id);
      if (nonStrikerName == null) {
        break missingId;
      }

      id = R.id.non_striker_playing_type;
      TextView nonStrikerPlayingType = ViewBindings.findChildViewById(rootView, id);
      if (nonStrikerPlayingType == null) {
        break missingId;
      }

      id = R.id.non_striker_playing_type_icon;
      ImageView nonStrikerPlayingTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (nonStrikerPlayingTypeIcon == null) {
        break missingId;
      }

      id = R.id.non_striker_playing_type_layout;
      LinearLayout nonStrikerPlayingTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonStrikerPlayingTypeLayout == null) {
        break missingId;
      }

      id = R.id.striker_image;
      CircleImageView strikerImage = ViewBindings.findChildViewById(rootView, id);
      if (strikerImage == null) {
        break missingId;
      }

      id = R.id.striker_label;
      TextView strikerLabel = ViewBindings.findChildViewById(rootView, id);
      if (strikerLabel == null) {
        break missingId;
      }

      id = R.id.striker_layout;
      LinearLayout strikerLayout = ViewBindings.findChildViewById(rootView, id);
      if (strikerLayout == null) {
        break missingId;
      }

      id = R.id.striker_name;
      TextView strikerName = ViewBindings.findChildViewById(rootView, id);
      if (strikerName == null) {
        break missingId;
      }

      id = R.id.striker_player_type;
      TextView strikerPlayerType = ViewBindings.findChildViewById(rootView, id);
      if (strikerPlayerType == null) {
        break missingId;
      }

      id = R.id.striker_playing_type_icon;
      ImageView strikerPlayingTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (strikerPlayingTypeIcon == null) {
        break missingId;
      }

      id = R.id.striker_playing_type_layout;
      LinearLayout strikerPlayingTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (strikerPlayingTypeLayout == null) {
        break missingId;
      }

      id = R.id.submit_button;
      // submitButton is looked up as a FrameLayout, so the layout must use that type or a subclass
      // under submit_button.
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

      // Reached only when all twenty-seven lookups found their views; rootView is cast to
      // FrameLayout here, after the children are resolved.
      return new FragmentOpeningPlayerSelectBinding((FrameLayout) rootView, backLayout,
          battingTeamName, bowlerImage, bowlerLabel, bowlerName, bowlerPlayerType,
          bowlerPlayingTypeIcon, bowlerPlayingTypeLayout, bowlingLayout, bowlingTeamName,
          nonStrikerImage, nonStrikerLabel, nonStrikerLayout, nonStrikerName, nonStrikerPlayingType,
          nonStrikerPlayingTypeIcon, nonStrikerPlayingTypeLayout, strikerImage, strikerLabel,
          strikerLayout, strikerName, strikerPlayerType, strikerPlayingTypeIcon,
          strikerPlayingTypeLayout, submitButton, submitLabel, submitProgressBar);
    }
    // getResourceName returns the package:type/entry form, so the message carries the id's name
    // from the layout rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast rather than returning null, so a caller never holds a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
