/*
 * Holds direct references to the views of the row_fixture layout so callers can set text and
 * images without looking each one up again. An instance comes only from bind. You can call bind on
 * a view that is already inflated, or call an inflate overload, which inflates the layout and
 * passes its root to bind. bind resolves all nineteen child views in a fixed order and passes
 * them, with the root, to the private constructor, so a returned binding never holds a null view.
 * If any view is absent, bind stops at the first gap and throws with that view's resource name.
 */
package com.brinerio.cricdost.tournament.databinding;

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

import com.brinerio.cricdost.tournament.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowFixtureBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. getRoot returns it typed as LinearLayout, which
   * narrows the ViewBinding return type so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so it keeps pointing at the same
   * child of rootView for the binding's whole life. A different row view needs its own call to
   * bind.
   */
  @NonNull
  public final FrameLayout deleteLevel;

  @NonNull
  public final CardView fixtureCard;

  @NonNull
  public final View horizontalViewBg;

  @NonNull
  public final FrameLayout layoutBg;

  @NonNull
  public final TextView matchDate;

  @NonNull
  public final TextView matchLevel;

  @NonNull
  public final TextView matchLocation;

  @NonNull
  public final TextView matchStatus;

  @NonNull
  public final TextView matchTime;

  @NonNull
  public final LinearLayout teamADetails;

  @NonNull
  public final CircleImageView teamAImage;

  @NonNull
  public final TextView teamAName;

  @NonNull
  public final TextView teamAScore;

  @NonNull
  public final TextView teamB;

  @NonNull
  public final LinearLayout teamBDetails;

  @NonNull
  public final CircleImageView teamBImage;

  @NonNull
  public final TextView teamBScore;

  @NonNull
  public final View verticalViewBg;

  @NonNull
  public final FrameLayout vsBackground;

  /**
   * Private, so bind is the only way to build an instance. It stores the references without checks
   * and relies on bind having already rejected nulls.
   */
  private RowFixtureBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout deleteLevel,
      @NonNull CardView fixtureCard, @NonNull View horizontalViewBg,
      @NonNull FrameLayout layoutBg, @NonNull TextView matchDate, @NonNull TextView matchLevel,
      @NonNull TextView matchLocation, @NonNull TextView matchStatus, @NonNull TextView matchTime,
      @NonNull LinearLayout teamADetails, @NonNull CircleImageView teamAImage,
      @NonNull TextView teamAName, @NonNull TextView teamAScore, @NonNull TextView teamB,
      @NonNull LinearLayout teamBDetails, @NonNull CircleImageView teamBImage,
      @NonNull TextView teamBScore, @NonNull View verticalViewBg,
      @NonNull FrameLayout vsBackground) {
    this.rootView = rootView;
    this.deleteLevel = deleteLevel;
    this.fixtureCard = fixtureCard;
    this.horizontalViewBg = horizontalViewBg;
    this.layoutBg = layoutBg;
    this.matchDate = matchDate;
    this.matchLevel = matchLevel;
    this.matchLocation = matchLocation;
    this.matchStatus = matchStatus;
    this.matchTime = matchTime;
    this.teamADetails = teamADetails;
    this.teamAImage = teamAImage;
    this.teamAName = teamAName;
    this.teamAScore = teamAScore;
    this.teamB = teamB;
    this.teamBDetails = teamBDetails;
    this.teamBImage = teamBImage;
    this.teamBScore = teamBScore;
    this.verticalViewBg = verticalViewBg;
    this.vsBackground = vsBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_fixture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFixtureBinding bind(@NonNull View rootView) {
    // Set just before each lookup. When a lookup fails and the block is left, id still names the
    // view that was not found.
    int id;
    // Each lookup breaks out of this labeled block on null, and only a full run reaches the
    // return, so the code after the block runs only on failure. Because lookups go in the order
    // below, only the first missing view is reported. For example, if delete_level is found but
    // fixture_card is not, id ends as R.id.fixture_card and the remaining seventeen lookups are
    // skipped.
    missingId: {
      id = R.id.delete_level;
      FrameLayout deleteLevel = ViewBindings.findChildViewById(rootView, id);
      if (deleteLevel == null) {
        break missingId;
      }

      id = R.id.fixture_card;
      CardView fixtureCard = ViewBindings.findChildViewById(rootView, id);
      if (fixtureCard == null) {
        break missingId;
      }

      id = R.id.horizontal_view_bg;
      View horizontalViewBg = ViewBindings.findChildViewById(rootView, id);
      if (horizontalViewBg == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      FrameLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.match_date;
      TextView matchDate = ViewBindings.findChildViewById(rootView, id);
      if (matchDate == null) {
        break missingId;
      }

      id = R.id.match_level;
      TextView matchLevel = ViewBindings.findChildViewById(rootView, id);
      if (matchLevel == null) {
        break missingId;
      }

      id = R.id.match_Location;
      TextView matchLocation = ViewBindings.findChildViewById(rootView, id);
      if (matchLocation == null) {
        break missingId;
      }

      id = R.id.match_status;
      TextView matchStatus = ViewBindings.findChildViewById(rootView, id);
      if (matchStatus == null) {
        break missingId;
      }

      id = R.id.match_time;
      TextView matchTime = ViewBindings.findChildViewById(rootView, id);
      if (matchTime == null) {
        break missingId;
      }

      id = R.id.team_a_details;
      LinearLayout teamADetails = ViewBindings.findChildViewById(rootView, id);
      if (teamADetails == null) {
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

      id = R.id.team_a_score;
      TextView teamAScore = ViewBindings.findChildViewById(rootView, id);
      if (teamAScore == null) {
        break missingId;
      }

      id = R.id.team_b;
      TextView teamB = ViewBindings.findChildViewById(rootView, id);
      if (teamB == null) {
        break missingId;
      }

      id = R.id.team_b_details;
      LinearLayout teamBDetails = ViewBindings.findChildViewById(rootView, id);
      if (teamBDetails == null) {
        break missingId;
      }

      id = R.id.team_b_image;
      CircleImageView teamBImage = ViewBindings.findChildViewById(rootView, id);
      if (teamBImage == null) {
        break missingId;
      }

      id = R.id.team_b_score;
      TextView teamBScore = ViewBindings.findChildViewById(rootView, id);
      if (teamBScore == null) {
        break missingId;
      }

      id = R.id.vertical_view_bg;
      View verticalViewBg = ViewBindings.findChildViewById(rootView, id);
      if (verticalViewBg == null) {
        break missingId;
      }

      id = R.id.vs_background;
      FrameLayout vsBackground = ViewBindings.findChildViewById(rootView, id);
      if (vsBackground == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups return non-null views. getRoot depends on this
      // cast to return a LinearLayout.
      return new RowFixtureBinding((LinearLayout) rootView, deleteLevel, fixtureCard,
          horizontalViewBg, layoutBg, matchDate, matchLevel, matchLocation, matchStatus, matchTime,
          teamADetails, teamAImage, teamAName, teamAScore, teamB, teamBDetails, teamBImage,
          teamBScore, verticalViewBg, vsBackground);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. The message then ends
    // in something like :id/fixture_card rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind declares no exception. A layout that does not
    // match fails here at bind time, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
