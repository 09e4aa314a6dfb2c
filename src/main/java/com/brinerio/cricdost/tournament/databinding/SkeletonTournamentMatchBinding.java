/*
 * Binds a placeholder match card, whose root is a CardView, to typed fields for a toss button,
 * date and time texts, two team names, a team B layout and two FrameLayout areas for date/time and
 * match interest. inflate builds the view from skeleton_tournament_match and hands it to bind,
 * which takes the card itself from the root and finds the other seven views by id. A missing child
 * ends bind with a NullPointerException naming its id; otherwise the private constructor stores
 * all fields.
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

public final class SkeletonTournamentMatchBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as CardView, so callers can use card methods without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnToss;

  /**
   * The same object as rootView, since bind takes it from the root rather than looking it up.
   */
  @NonNull
  public final CardView cardViewMatch;

  @NonNull
  public final FrameLayout dateTimeLayout;

  @NonNull
  public final FrameLayout matchInterestLayout;

  @NonNull
  public final LinearLayout teamBLayout;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtTeamOneName;

  @NonNull
  public final TextView txtTeamTwoName;

  @NonNull
  public final TextView txtTime;

  /**
   * Private, so only bind creates instances and all nine views are checked or cast before it runs.
   */
  private SkeletonTournamentMatchBinding(@NonNull CardView rootView, @NonNull TextView btnToss,
      @NonNull CardView cardViewMatch, @NonNull FrameLayout dateTimeLayout,
      @NonNull FrameLayout matchInterestLayout, @NonNull LinearLayout teamBLayout,
      @NonNull TextView txtDate, @NonNull TextView txtTeamOneName, @NonNull TextView txtTeamTwoName,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnToss = btnToss;
    this.cardViewMatch = cardViewMatch;
    this.dateTimeLayout = dateTimeLayout;
    this.matchInterestLayout = matchInterestLayout;
    this.teamBLayout = teamBLayout;
    this.txtDate = txtDate;
    this.txtTeamOneName = txtTeamOneName;
    this.txtTeamTwoName = txtTeamTwoName;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonTournamentMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonTournamentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.skeleton_tournament_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonTournamentMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below with id holding the failing id; a complete set
    // returns from inside the block.
    missingId: {
      // The ids in this layout are camelCase, such as btnToss and txtDate, and must match exactly
      // as written here.
      id = R.id.btnToss;
      TextView btnToss = ViewBindings.findChildViewById(rootView, id);
      if (btnToss == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root itself; if the root is not a
      // CardView this cast throws ClassCastException before the remaining lookups, so a wrongly
      // typed root with a missing child fails on the cast, not with the missing-view message.
      CardView cardViewMatch = (CardView) rootView;

      id = R.id.dateTimeLayout;
      FrameLayout dateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeLayout == null) {
        break missingId;
      }

      id = R.id.matchInterestLayout;
      FrameLayout matchInterestLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchInterestLayout == null) {
        break missingId;
      }

      id = R.id.teamBLayout;
      LinearLayout teamBLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamBLayout == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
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

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Casts the same root again for rootView; it cannot fail here because the cast above already
      // succeeded.
      return new SkeletonTournamentMatchBinding((CardView) rootView, btnToss, cardViewMatch,
          dateTimeLayout, matchInterestLayout, teamBLayout, txtDate, txtTeamOneName, txtTeamTwoName,
          txtTime);
    }
    // id holds the last lookup attempted, which failed; getResourceName gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
