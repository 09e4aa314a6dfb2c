/*
 * Binds the player-list fragment layout, a FrameLayout root with back, find-player and
 * team-profile areas, a progress bar, a team-name label and a RecyclerView for the list. inflate
 * produces the view tree and passes it to bind. bind fetches each of the six children in a fixed
 * order and builds the binding only when all are present. On the first missing one it throws a
 * NullPointerException with that view's resource name, so callers never receive a binding with a
 * null field.
 */
package com.brinerio.cricdost.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.team.R;

public final class FragmentPlayerListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The back control is a FrameLayout, so a click listener set here responds to taps anywhere in
   * it.
   */
  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final FrameLayout findPlayer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A bare RecyclerView; any layout manager and adapter have to be set by the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final FrameLayout teamProfile;

  private FragmentPlayerListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backLayout, @NonNull FrameLayout findPlayer,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView teamName, @NonNull FrameLayout teamProfile) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.findPlayer = findPlayer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.teamName = teamName;
    this.teamProfile = teamProfile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attach stays false so the root is returned.
    View root = inflater.inflate(R.layout.fragment_player_list, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    // Order matters only for the error message: with back_layout and team_name both absent, the
    // exception names back_layout.
    missingId: {
      id = R.id.back_layout;
      FrameLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.find_player;
      FrameLayout findPlayer = ViewBindings.findChildViewById(rootView, id);
      if (findPlayer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.team_profile;
      FrameLayout teamProfile = ViewBindings.findChildViewById(rootView, id);
      if (teamProfile == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentPlayerListBinding((FrameLayout) rootView, backLayout, findPlayer,
          progressBar, recyclerView, teamName, teamProfile);
    }
    // id is the ID whose lookup returned null, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
