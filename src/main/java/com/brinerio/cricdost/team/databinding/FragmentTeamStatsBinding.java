/*
 * Binds the fragment_team_stats layout to typed fields under a LinearLayout root: an ImageButton,
 * a ProgressBar, a RecyclerView, three count TextViews and an inner LinearLayout. Both inflate
 * overloads build the view tree without attaching it, add it to the parent only on request, then
 * call bind. bind can also be called directly on a root inflated elsewhere. It looks up each child
 * by ID in a fixed order and constructs the object only when every lookup succeeds; otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package com.brinerio.cricdost.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.team.R;

/**
 * Every field is final and set once by the private constructor, so an instance exists only after
 * bind has found all seven children.
 */
public final class FragmentTeamStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton addPlayer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtLostCount;

  @NonNull
  public final TextView txtMatchCount;

  @NonNull
  public final TextView txtWonCount;

  @NonNull
  public final LinearLayout viewMatch;

  private FragmentTeamStatsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton addPlayer,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtLostCount, @NonNull TextView txtMatchCount,
      @NonNull TextView txtWonCount, @NonNull LinearLayout viewMatch) {
    this.rootView = rootView;
    this.addPlayer = addPlayer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.txtLostCount = txtLostCount;
    this.txtMatchCount = txtMatchCount;
    this.txtWonCount = txtWonCount;
    this.viewMatch = viewMatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this call returns the layout's own root rather than parent,
    // and parent, when given, only supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_team_stats, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly; the
    // one-argument overload passes null with false and never gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamStatsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Checks run top to bottom, so if progress_bar and view_match are both absent, only
    // progress_bar is reported.
    missingId: {
      id = R.id.add_player;
      // findChildViewById searches the root's descendants and returns null when nothing matches,
      // which sends control to the exception after the block.
      ImageButton addPlayer = ViewBindings.findChildViewById(rootView, id);
      if (addPlayer == null) {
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

      id = R.id.txt_lost_count;
      TextView txtLostCount = ViewBindings.findChildViewById(rootView, id);
      if (txtLostCount == null) {
        break missingId;
      }

      id = R.id.txt_match_count;
      TextView txtMatchCount = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchCount == null) {
        break missingId;
      }

      id = R.id.txt_won_count;
      TextView txtWonCount = ViewBindings.findChildViewById(rootView, id);
      if (txtWonCount == null) {
        break missingId;
      }

      id = R.id.view_match;
      LinearLayout viewMatch = ViewBindings.findChildViewById(rootView, id);
      if (viewMatch == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new FragmentTeamStatsBinding((LinearLayout) rootView, addPlayer, progressBar,
          recyclerView, txtLostCount, txtMatchCount, txtWonCount, viewMatch);
    }
    // getResourceName yields the package:id/entry form, so the message ends with, for example,
    // id/txt_won_count instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
