/*
 * Binds the row_featured_match layout, pairing its LinearLayout root with a title TextView and the
 * live_matches_recycler RecyclerView. inflate creates the tree and passes it to bind, which
 * requires both children and throws, naming the first one missing, if either lookup fails.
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

public final class RowFeaturedMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView liveMatchesRecycler;

  @NonNull
  public final TextView title;

  private RowFeaturedMatchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView liveMatchesRecycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.liveMatchesRecycler = liveMatchesRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFeaturedMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no container is touched and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFeaturedMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root; attaching is deferred to the flag below, and a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.row_featured_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFeaturedMatchBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed, which the
    // message then names.
    int id;
    missingId: {
      id = R.id.live_matches_recycler;
      // The RecyclerView is looked up first. If it is missing, the title is never searched for and
      // the error names live_matches_recycler.
      RecyclerView liveMatchesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (liveMatchesRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. The adapter and layout manager for the recycler are
      // not set here and are left to the caller.
      return new RowFeaturedMatchBinding((LinearLayout) rootView, liveMatchesRecycler, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
