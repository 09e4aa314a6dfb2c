/*
 * Wraps the team list layout in an object holding its root FrameLayout and eight required child
 * views, among them a RecyclerView and a CircleImageView. Callers build it through inflate, which
 * inflates R.layout.fragment_tournament_team_list and delegates to bind, or call bind directly on
 * a tree inflated elsewhere. bind resolves every child before constructing, so an instance exists
 * only when all eight are present, and its fields never change afterwards.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentTournamentTeamListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final FrameLayout broadCastAnimation;

  @NonNull
  public final ImageView imgPublish;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final LinearLayout noTeams;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final CircleImageView showTeamImage;

  @NonNull
  public final RecyclerView teamRecyclerView;

  /**
   * Private and unchecked; only bind calls it, after each view has been found non-null.
   */
  private FragmentTournamentTeamListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView address, @NonNull FrameLayout broadCastAnimation,
      @NonNull ImageView imgPublish, @NonNull FrameLayout loadingLayout,
      @NonNull LinearLayout noTeams, @NonNull LinearLayout share,
      @NonNull CircleImageView showTeamImage, @NonNull RecyclerView teamRecyclerView) {
    this.rootView = rootView;
    this.address = address;
    this.broadCastAnimation = broadCastAnimation;
    this.imgPublish = imgPublish;
    this.loadingLayout = loadingLayout;
    this.noTeams = noTeams;
    this.share = share;
    this.showTeamImage = showTeamImage;
    this.teamRecyclerView = teamRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent: the root is returned detached and without
   * parent-derived layout params.
   */
  @NonNull
  public static FragmentTournamentTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tournament_team_list, parent, false);
    // Added after inflation, so a true flag with a null parent throws NullPointerException on this
    // call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a FrameLayout holding all eight ids, not only one built by
   * inflate.
   */
  @NonNull
  public static FragmentTournamentTeamListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if address and broad_cast_animation are found but img_publish is not, the break
    // leaves id at R.id.img_publish and the thrown message names img_publish.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.broad_cast_animation;
      FrameLayout broadCastAnimation = ViewBindings.findChildViewById(rootView, id);
      if (broadCastAnimation == null) {
        break missingId;
      }

      id = R.id.img_publish;
      ImageView imgPublish = ViewBindings.findChildViewById(rootView, id);
      if (imgPublish == null) {
        break missingId;
      }

      // The same id name is bound in FragmentTournamentSponsorBinding; each lookup is scoped to
      // its own rootView, so the two screens resolve separate views.
      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.no_teams;
      LinearLayout noTeams = ViewBindings.findChildViewById(rootView, id);
      if (noTeams == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.show_team_image;
      CircleImageView showTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (showTeamImage == null) {
        break missingId;
      }

      id = R.id.team_recycler_view;
      RecyclerView teamRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (teamRecyclerView == null) {
        break missingId;
      }

      return new FragmentTournamentTeamListBinding((FrameLayout) rootView, address,
          broadCastAnimation, imgPublish, loadingLayout, noTeams, share, showTeamImage,
          teamRecyclerView);
    }
    // Runs only after a break; the resource name makes the message readable instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
