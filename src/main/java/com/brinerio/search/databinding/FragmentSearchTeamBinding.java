/*
 * Binds the team-search layout: search box, recycler view and toolbar, all required. inflate
 * passes the inflated root to bind. bind looks up the three ids in turn, wraps the toolbar in
 * LayoutToolbarBinding, and throws naming the first missing id.
 */
package com.brinerio.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.databinding.LayoutToolbarBinding;
import com.brinerio.search.R;

/**
 * Holds the views of fragment_search_team: the toolbar, the search box and the list of teams.
 */
public final class FragmentSearchTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  private FragmentSearchTeamBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSearch,
      @NonNull RecyclerView recyclerView,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView on request means the same bind call serves
    // both the attached and the detached case.
    View root = inflater.inflate(R.layout.fragment_search_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchTeamBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labelled block by break skips the return, so the code after the block runs only
    // for a missing view, with id left at the failed lookup.
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its root view is exposed through its own binding
      // class rather than as a plain View.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // Needs a LinearLayout root; any other root type fails the cast with ClassCastException.
      return new FragmentSearchTeamBinding((LinearLayout) rootView, edtSearch, recyclerView, binding_toolbar);
    }
    // getResourceName gives package:id/name, so the message ends in id/recycler_view when the list
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
