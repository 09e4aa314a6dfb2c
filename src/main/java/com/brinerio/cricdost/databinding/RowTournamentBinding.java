/*
 * Binds the row_tournament layout, whose root is a CardView, to eleven child views. Nine are text
 * views: entry fee, players per team, overs, team count, location, name, date, admin and code. The
 * other two are a logo image button and an image with the ID pro. inflate builds the views and
 * hands the root to bind, which finds every child by ID in a fixed order before constructing the
 * binding. Each public field is therefore non-null once an instance exists.
 */
package com.brinerio.cricdost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.R;

public final class RowTournamentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView entryFee;

  /**
   * Typed as AppCompatImageButton, so the img_logo view must be that class or a subclass. A plain
   * ImageView there fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final AppCompatImageButton imgLogo;

  @NonNull
  public final TextView playerPerTeam;

  /**
   * Typed only as ImageView, so any ImageView subclass with the pro ID satisfies bind.
   */
  @NonNull
  public final ImageView pro;

  @NonNull
  public final TextView totalOver;

  @NonNull
  public final TextView totalTeams;

  @NonNull
  public final TextView tournLocation;

  @NonNull
  public final TextView tournName;

  @NonNull
  public final TextView tournamentDate;

  @NonNull
  public final TextView txtAdmin;

  @NonNull
  public final TextView txtCode;

  private RowTournamentBinding(@NonNull CardView rootView, @NonNull TextView entryFee,
      @NonNull AppCompatImageButton imgLogo, @NonNull TextView playerPerTeam, @NonNull ImageView pro,
      @NonNull TextView totalOver, @NonNull TextView totalTeams, @NonNull TextView tournLocation,
      @NonNull TextView tournName, @NonNull TextView tournamentDate, @NonNull TextView txtAdmin,
      @NonNull TextView txtCode) {
    this.rootView = rootView;
    this.entryFee = entryFee;
    this.imgLogo = imgLogo;
    this.playerPerTeam = playerPerTeam;
    this.pro = pro;
    this.totalOver = totalOver;
    this.totalTeams = totalTeams;
    this.tournLocation = tournLocation;
    this.tournName = tournName;
    this.tournamentDate = tournamentDate;
    this.txtAdmin = txtAdmin;
    this.txtCode = txtCode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static RowTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the card and not the parent. bind
    // relies on this when it casts the root to CardView.
    View root = inflater.inflate(R.layout.row_tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTournamentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order and stop at the first null, leaving id set to that view's ID.
    // For example, if total_teams is missing, entry_fee through total_over succeed, the break
    // happens with id equal to R.id.total_teams, and tourn_location onward is never searched.
    missingId: {
      id = R.id.entry_fee;
      TextView entryFee = ViewBindings.findChildViewById(rootView, id);
      if (entryFee == null) {
        break missingId;
      }

      id = R.id.img_logo;
      AppCompatImageButton imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.player_per_team;
      TextView playerPerTeam = ViewBindings.findChildViewById(rootView, id);
      if (playerPerTeam == null) {
        break missingId;
      }

      id = R.id.pro;
      ImageView pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      id = R.id.total_over;
      TextView totalOver = ViewBindings.findChildViewById(rootView, id);
      if (totalOver == null) {
        break missingId;
      }

      id = R.id.total_teams;
      TextView totalTeams = ViewBindings.findChildViewById(rootView, id);
      if (totalTeams == null) {
        break missingId;
      }

      id = R.id.tourn_location;
      TextView tournLocation = ViewBindings.findChildViewById(rootView, id);
      if (tournLocation == null) {
        break missingId;
      }

      id = R.id.tourn_name;
      TextView tournName = ViewBindings.findChildViewById(rootView, id);
      if (tournName == null) {
        break missingId;
      }

      id = R.id.tournament_date;
      TextView tournamentDate = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDate == null) {
        break missingId;
      }

      id = R.id.txt_admin;
      TextView txtAdmin = ViewBindings.findChildViewById(rootView, id);
      if (txtAdmin == null) {
        break missingId;
      }

      id = R.id.txt_code;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      // This is reached only once all eleven views are found.
      return new RowTournamentBinding((CardView) rootView, entryFee, imgLogo, playerPerTeam, pro,
          totalOver, totalTeams, tournLocation, tournName, tournamentDate, txtAdmin, txtCode);
    }
    // getResourceName gives the readable package:id/name form of id, and that becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
