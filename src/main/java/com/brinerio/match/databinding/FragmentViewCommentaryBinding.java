/*
 * Gives typed references to the commentary layout: a RecyclerView for entries, a filter container
 * and two Spinners, one for highlights and one for teams. inflate builds
 * R.layout.fragment_view_commentary and hands the tree to bind. bind checks the four children in
 * order and returns a binding only when all are found; otherwise it throws with the resource name
 * of the first missing ID.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.match.R;

public final class FragmentViewCommentaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerCommentary;

  /**
   * Declared as a LinearLayout container, which holds the filter views rather than being a filter
   * itself; its type must match the layout element.
   */
  @NonNull
  public final LinearLayout showFilter;

  @NonNull
  public final Spinner spnHighlightFilter;

  @NonNull
  public final Spinner spnTeamFilter;

  /**
   * Private; only bind constructs instances, after every argument has passed its null check.
   */
  private FragmentViewCommentaryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerCommentary, @NonNull LinearLayout showFilter,
      @NonNull Spinner spnHighlightFilter, @NonNull Spinner spnTeamFilter) {
    this.rootView = rootView;
    this.recyclerCommentary = recyclerCommentary;
    this.showFilter = showFilter;
    this.spnHighlightFilter = spnHighlightFilter;
    this.spnTeamFilter = spnTeamFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewCommentaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewCommentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned for bind; attaching requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_commentary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewCommentaryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. For example, with both spinners missing, the exception names
    // spn_highlight_filter, because it is checked first.
    missingId: {
      id = R.id.recycler_commentary;
      RecyclerView recyclerCommentary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCommentary == null) {
        break missingId;
      }

      id = R.id.show_filter;
      LinearLayout showFilter = ViewBindings.findChildViewById(rootView, id);
      if (showFilter == null) {
        break missingId;
      }

      id = R.id.spn_highlight_filter;
      Spinner spnHighlightFilter = ViewBindings.findChildViewById(rootView, id);
      if (spnHighlightFilter == null) {
        break missingId;
      }

      id = R.id.spn_team_filter;
      Spinner spnTeamFilter = ViewBindings.findChildViewById(rootView, id);
      if (spnTeamFilter == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentViewCommentaryBinding((LinearLayout) rootView, recyclerCommentary,
          showFilter, spnHighlightFilter, spnTeamFilter);
    }
    // id holds the failed lookup's ID, which getResourceName turns into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
