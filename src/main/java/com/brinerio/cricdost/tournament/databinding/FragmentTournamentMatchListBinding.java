/*
 * Keeps references to the two required views of the tournament match list layout under its
 * FrameLayout root. inflate creates the layout and calls bind, which looks up both views and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

public final class FragmentTournamentMatchListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout noMatchesLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Reached only from bind after both lookups succeed, so neither field is null.
   */
  private FragmentTournamentMatchListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout noMatchesLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noMatchesLayout = noMatchesLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentMatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tournament_match_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentMatchListBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID left in id.
    int id;
    // With only two checks, order still matters: if no_matches_layout is absent, recycler_view is
    // never looked up, and the message names no_matches_layout.
    missingId: {
      id = R.id.no_matches_layout;
      LinearLayout noMatchesLayout = ViewBindings.findChildViewById(rootView, id);
      if (noMatchesLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both lookups have
      // passed.
      return new FragmentTournamentMatchListBinding((FrameLayout) rootView, noMatchesLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
