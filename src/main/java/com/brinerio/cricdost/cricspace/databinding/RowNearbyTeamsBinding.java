/*
 * Binds the row_nearby_teams layout, exposing its LinearLayout root, the near_by_teams TextView
 * and the team_recycler RecyclerView. Both inflate overloads end in bind, which looks the two
 * children up in order. bind throws, naming the first one not found, so any binding it returns
 * holds both views.
 */
package com.brinerio.cricdost.cricspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.cricspace.R;

public final class RowNearbyTeamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nearByTeams;

  @NonNull
  public final RecyclerView teamRecycler;

  private RowNearbyTeamsBinding(@NonNull LinearLayout rootView, @NonNull TextView nearByTeams,
      @NonNull RecyclerView teamRecycler) {
    this.rootView = rootView;
    this.nearByTeams = nearByTeams;
    this.teamRecycler = teamRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNearbyTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params, so the caller must place the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNearbyTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the flag below decides attachment, and true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_nearby_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNearbyTeamsBinding bind(@NonNull View rootView) {
    // id keeps the id of the current lookup. If near_by_teams is absent, the search stops there
    // and team_recycler is never checked.
    int id;
    missingId: {
      id = R.id.near_by_teams;
      TextView nearByTeams = ViewBindings.findChildViewById(rootView, id);
      if (nearByTeams == null) {
        break missingId;
      }

      id = R.id.team_recycler;
      // Only descendants of the root are searched, so a null here means this layout has no
      // team_recycler.
      RecyclerView teamRecycler = ViewBindings.findChildViewById(rootView, id);
      if (teamRecycler == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a different root type throws ClassCastException
      // instead of the missing-view error.
      return new RowNearbyTeamsBinding((LinearLayout) rootView, nearByTeams, teamRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
