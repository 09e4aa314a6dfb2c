/*
 * Gives typed handles to the three children of the fragment_view_mvp layout and to its FrameLayout
 * root. inflate leads to bind, which builds the instance through the private constructor only
 * after all three ID lookups succeed.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.match.R;

public final class FragmentViewMvpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final RecyclerView mvpRecycler;

  @NonNull
  public final TextView noValue;

  /**
   * Only bind calls this, with views it has already checked, so the public final fields are never
   * null.
   */
  private FragmentViewMvpBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadingLayout, @NonNull RecyclerView mvpRecycler,
      @NonNull TextView noValue) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.mvpRecycler = mvpRecycler;
    this.noValue = noValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewMvpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewMvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so root is the inflated layout; the parent, when given, only shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_view_mvp, parent, false);
    // Needs a non-null parent when true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewMvpBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks here with id on the missed ID. For example, a missing no_value
    // child leaves id at R.id.no_value after the first two lookups pass.
    missingId: {
      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.mvp_recycler;
      RecyclerView mvpRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mvpRecycler == null) {
        break missingId;
      }

      id = R.id.no_value;
      TextView noValue = ViewBindings.findChildViewById(rootView, id);
      if (noValue == null) {
        break missingId;
      }

      // Fails with ClassCastException if the given root is not a FrameLayout.
      return new FragmentViewMvpBinding((FrameLayout) rootView, loadingLayout, mvpRecycler,
          noValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
