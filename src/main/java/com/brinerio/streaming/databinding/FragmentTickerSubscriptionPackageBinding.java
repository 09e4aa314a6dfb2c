/*
 * Binds the fragment_ticker_subscription_package layout under a FrameLayout root: a main
 * LinearLayout, a pay Button, a ProgressBar, two RecyclerViews and an included toolbar. inflate
 * builds the layout and passes its root to bind. bind finds the five plain children by id, then
 * wraps the toolbar view in LayoutToolbarBinding, and returns an instance only when all six were
 * found. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.brinerio.streaming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.databinding.LayoutToolbarBinding;
import com.brinerio.streaming.R;

public final class FragmentTickerSubscriptionPackageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final Button payNow;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView templateRecycler;

  /**
   * Held as a nested binding rather than a View, so the toolbar's own children are reached through
   * its fields and its root through toolbar.getRoot().
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  private FragmentTickerSubscriptionPackageBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull Button payNow, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView templateRecycler,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.payNow = payNow;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.templateRecycler = templateRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTickerSubscriptionPackageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTickerSubscriptionPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Attaching happens just below and needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ticker_subscription_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTickerSubscriptionPackageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Searched in this order, so with pay_now and toolbar both absent, the error names pay_now.
      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.pay_now;
      Button payNow = ViewBindings.findChildViewById(rootView, id);
      if (payNow == null) {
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

      id = R.id.template_recycler;
      RecyclerView templateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (templateRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because only its presence is checked here. Its inner views are
      // resolved by the nested bind below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so LayoutToolbarBinding.bind never receives null.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      return new FragmentTickerSubscriptionPackageBinding((FrameLayout) rootView, mainLayout,
          payNow, progressBar, recyclerView, templateRecycler, binding_toolbar);
    }
    // Only a break reaches here. For a missing template_recycler, the message ends in
    // id/template_recycler, the name getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
