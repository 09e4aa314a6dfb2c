/*
 * Binds a team row, a FrameLayout root, to typed fields for its card, team name, address and
 * image, an add-team area with its button, remove and close controls, and an upgrade icon. inflate
 * builds the view from row_tournament_team and passes it to bind, whose ten lookups must all
 * succeed before the private constructor runs. A failed lookup ends bind with a
 * NullPointerException naming that id, so every field of a built instance is non-null and fixed
 * for its lifetime.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

public final class RowTournamentTeamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addButton;

  /**
   * Both addTeamLayout and teamDetailLayout are present in every binding; this class never shows
   * or hides either, so switching between them is done by callers.
   */
  @NonNull
  public final FrameLayout addTeamLayout;

  @NonNull
  public final TextView address;

  /**
   * An androidx CardView; the layout view with id card_layout must be of this type.
   */
  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ImageView close;

  /**
   * removeTeam is a FrameLayout container while close is a separate ImageView, and each is looked
   * up on its own, so both ids must exist in the layout.
   */
  @NonNull
  public final FrameLayout removeTeam;

  @NonNull
  public final FrameLayout teamDetailLayout;

  @NonNull
  public final ImageView teamImage;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final ImageView upgradePro;

  /**
   * Private, so instances come only from bind with all ten views already checked.
   */
  private RowTournamentTeamBinding(@NonNull FrameLayout rootView, @NonNull TextView addButton,
      @NonNull FrameLayout addTeamLayout, @NonNull TextView address, @NonNull CardView cardLayout,
      @NonNull ImageView close, @NonNull FrameLayout removeTeam,
      @NonNull FrameLayout teamDetailLayout, @NonNull ImageView teamImage,
      @NonNull TextView teamName, @NonNull ImageView upgradePro) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addTeamLayout = addTeamLayout;
    this.address = address;
    this.cardLayout = cardLayout;
    this.close = close;
    this.removeTeam = removeTeam;
    this.teamDetailLayout = teamDetailLayout;
    this.teamImage = teamImage;
    this.teamName = teamName;
    this.upgradePro = upgradePro;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTournamentTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTournamentTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive layout params while attachment
    // happens below; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.row_tournament_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTournamentTeamBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw after this block with id naming the view that failed;
    // success returns from inside.
    missingId: {
      id = R.id.add_button;
      // The lookup's type comes from the assignment: if add_button exists but is not a TextView
      // this line throws ClassCastException rather than the missing-view error.
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.add_team_layout;
      // Lookups run in this fixed order and stop at the first failure, so with add_team_layout and
      // team_name both missing only add_team_layout is reported.
      FrameLayout addTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (addTeamLayout == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.card_layout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.remove_team;
      FrameLayout removeTeam = ViewBindings.findChildViewById(rootView, id);
      if (removeTeam == null) {
        break missingId;
      }

      id = R.id.team_detail_layout;
      FrameLayout teamDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamDetailLayout == null) {
        break missingId;
      }

      id = R.id.team_image;
      ImageView teamImage = ViewBindings.findChildViewById(rootView, id);
      if (teamImage == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.upgrade_pro;
      ImageView upgradePro = ViewBindings.findChildViewById(rootView, id);
      if (upgradePro == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException after every
      // lookup has succeeded.
      return new RowTournamentTeamBinding((FrameLayout) rootView, addButton, addTeamLayout, address,
          cardLayout, close, removeTeam, teamDetailLayout, teamImage, teamName, upgradePro);
    }
    // getResourceName turns the failing id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
