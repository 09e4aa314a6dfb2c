/*
 * Exposes the eighteen required views of the team management layout as final fields beside its
 * root FrameLayout, including a Spinner, a RecyclerView and several FrameLayouts. Instances come
 * only from bind, reached directly or through the inflate methods, which first inflate
 * R.layout.fragment_tournament_team_manage. bind resolves each id in a fixed order and stops at
 * the first absent view with a NullPointerException naming it, so a constructed instance has every
 * field set. The references never change, so an instance belongs to exactly one view tree.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

public final class FragmentTournamentTeamManageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addCaptain;

  @NonNull
  public final LinearLayout addPlayer;

  @NonNull
  public final TextView address;

  /**
   * Typed as a FrameLayout rather than a button class; click listeners attach to this container
   * directly.
   */
  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final TextView choose;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView groupEditSubmit;

  /**
   * A Spinner, so choices arrive through its adapter and item-selected listener rather than
   * through click listeners.
   */
  @NonNull
  public final Spinner groupList;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final LinearLayout layoutGroup;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RecyclerView playerList;

  /**
   * Despite its name this is a FrameLayout, unlike the ProgressBar bound under the same id name in
   * FragmentTournamentMatchScheduleDialogBinding, so ProgressBar methods are not available on it.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final FrameLayout removeTeam;

  @NonNull
  public final ImageView teamImage;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Private; bind guarantees the nineteen arguments are non-null before calling it, and nothing
   * here checks them again.
   */
  private FragmentTournamentTeamManageBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addCaptain, @NonNull LinearLayout addPlayer,
      @NonNull TextView address, @NonNull FrameLayout backButton, @NonNull TextView choose,
      @NonNull ImageView close, @NonNull ImageView groupEditSubmit, @NonNull Spinner groupList,
      @NonNull TextView groupName, @NonNull LinearLayout layoutGroup, @NonNull TextView message,
      @NonNull TextView pageTitle, @NonNull RecyclerView playerList,
      @NonNull FrameLayout progressBar, @NonNull FrameLayout removeTeam,
      @NonNull ImageView teamImage, @NonNull TextView teamName, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.addCaptain = addCaptain;
    this.addPlayer = addPlayer;
    this.address = address;
    this.backButton = backButton;
    this.choose = choose;
    this.close = close;
    this.groupEditSubmit = groupEditSubmit;
    this.groupList = groupList;
    this.groupName = groupName;
    this.layoutGroup = layoutGroup;
    this.message = message;
    this.pageTitle = pageTitle;
    this.playerList = playerList;
    this.progressBar = progressBar;
    this.removeTeam = removeTeam;
    this.teamImage = teamImage;
    this.teamName = teamName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back detached and without parent-derived
   * layout params.
   */
  @NonNull
  public static FragmentTournamentTeamManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentTeamManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the new root for bind; the flag below does
    // the attaching instead.
    View root = inflater.inflate(R.layout.fragment_tournament_team_manage, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a FrameLayout containing all eighteen ids; a missing id or a
   * view of the wrong class makes it throw instead of returning.
   */
  @NonNull
  public static FragmentTournamentTeamManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break jumps past the return to the throw below, with id holding the id of the lookup
    // that failed.
    missingId: {
      id = R.id.add_captain;
      LinearLayout addCaptain = ViewBindings.findChildViewById(rootView, id);
      if (addCaptain == null) {
        break missingId;
      }

      id = R.id.add_player;
      LinearLayout addPlayer = ViewBindings.findChildViewById(rootView, id);
      if (addPlayer == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.back_button;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.choose;
      TextView choose = ViewBindings.findChildViewById(rootView, id);
      if (choose == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.groupEditSubmit;
      ImageView groupEditSubmit = ViewBindings.findChildViewById(rootView, id);
      if (groupEditSubmit == null) {
        break missingId;
      }

      // Example: if add_captain through groupEditSubmit are all found but groupList is missing,
      // the break after this check leaves id at R.id.groupList and the message names groupList.
      id = R.id.groupList;
      Spinner groupList = ViewBindings.findChildViewById(rootView, id);
      if (groupList == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.layoutGroup;
      LinearLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.player_list;
      RecyclerView playerList = ViewBindings.findChildViewById(rootView, id);
      if (playerList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remove_team;
      FrameLayout removeTeam = ViewBindings.findChildViewById(rootView, id);
      if (removeTeam == null) {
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

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast matches getRoot's FrameLayout return type; a root of another class would throw
      // ClassCastException here, after all eighteen lookups have succeeded.
      return new FragmentTournamentTeamManageBinding((FrameLayout) rootView, addCaptain, addPlayer,
          address, backButton, choose, close, groupEditSubmit, groupList, groupName, layoutGroup,
          message, pageTitle, playerList, progressBar, removeTeam, teamImage, teamName, toolbar);
    }
    // getResourceName maps the failing id to its full package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
