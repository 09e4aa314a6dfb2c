/*
 * Gives typed, non-null access to the views of the player-list tab layout: a search field, a list
 * container, a nested scroll view, a progress bar and a recycler view, all under a LinearLayout
 * root. Both inflate overloads build the view tree and pass its root to bind, which resolves each
 * child by id and only then calls the private constructor. A constructed instance therefore holds
 * every required view, and its final fields never change afterwards. Callers reach the top-level
 * view through getRoot.
 */
package com.brinerio.cricdost.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.team.R;

public final class FragmentTabMyTeamPlayersBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LinearLayout layoutPlayerList;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTabMyTeamPlayersBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSearch, @NonNull LinearLayout layoutPlayerList,
      @NonNull NestedScrollView nestedScroll, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.layoutPlayerList = layoutPlayerList;
    this.nestedScroll = nestedScroll;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabMyTeamPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabMyTeamPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach turned off even when a parent is given. The parent then only supplies
    // layout params, and the call returns the layout's own root. Inflating with attach on would
    // return the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_tab_my_team_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabMyTeamPlayersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. Each miss breaks out of this labeled
    // block with id still holding the id that failed, so the code after the block can name that
    // view.
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.layout_player_list;
      LinearLayout layoutPlayerList = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayerList == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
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

      // The root is cast to LinearLayout, so a layout whose root is another view type throws
      // ClassCastException here instead of building the binding.
      return new FragmentTabMyTeamPlayersBinding((LinearLayout) rootView, edtSearch,
          layoutPlayerList, nestedScroll, progressBar, recyclerView);
    }
    // For example, if recycler_view is absent, getResourceName returns a name of the form
    // package:id/recycler_view, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
