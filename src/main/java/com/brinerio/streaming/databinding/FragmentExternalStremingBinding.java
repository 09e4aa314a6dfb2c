/*
 * Maps the fragment_external_streming layout onto fifteen typed public fields for the views it
 * contains. inflate creates the tree without attaching it, optionally adds it to a parent, then
 * calls bind. bind looks up each required id in a fixed order, from activate_button to used_count.
 * The first absent id aborts the whole binding with a NullPointerException naming that resource,
 * so a partly filled holder never exists. The class keeps no state beyond these final references
 * to views inside the single root it was bound to.
 */
package com.brinerio.streaming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.streaming.R;

public final class FragmentExternalStremingBinding implements ViewBinding {
  /**
   * Reached only through getRoot. The public fields are all descendants of this view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button activateButton;

  @NonNull
  public final LinearLayout activateExternalLayout;

  @NonNull
  public final TextView activateMessage;

  @NonNull
  public final LinearLayout availableTickerPackageLayout;

  @NonNull
  public final TextView expiryDate;

  @NonNull
  public final LinearLayout expiryDateLayout;

  @NonNull
  public final LinearLayout notActivatedLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView remainingCount;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final NestedScrollView streamingDetailView;

  @NonNull
  public final Button subscribePackage;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final TextView usedCount;

  /**
   * Private, so the only way to get an instance is through bind or inflate. That guarantees every
   * argument was checked against null first.
   */
  private FragmentExternalStremingBinding(@NonNull FrameLayout rootView,
      @NonNull Button activateButton, @NonNull LinearLayout activateExternalLayout,
      @NonNull TextView activateMessage, @NonNull LinearLayout availableTickerPackageLayout,
      @NonNull TextView expiryDate, @NonNull LinearLayout expiryDateLayout,
      @NonNull LinearLayout notActivatedLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView remainingCount,
      @NonNull ImageView shareButton, @NonNull NestedScrollView streamingDetailView,
      @NonNull Button subscribePackage, @NonNull TextView totalCount, @NonNull TextView usedCount) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.activateExternalLayout = activateExternalLayout;
    this.activateMessage = activateMessage;
    this.availableTickerPackageLayout = availableTickerPackageLayout;
    this.expiryDate = expiryDate;
    this.expiryDateLayout = expiryDateLayout;
    this.notActivatedLayout = notActivatedLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.remainingCount = remainingCount;
    this.shareButton = shareButton;
    this.streamingDetailView = streamingDetailView;
    this.subscribePackage = subscribePackage;
    this.totalCount = totalCount;
    this.usedCount = usedCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExternalStremingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: there is no parent, so the root gets no container layout parameters
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExternalStremingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the root itself. The
    // parent only supplies layout parameters, and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_external_streming, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The root is added before bind
      // runs, so a failed bind leaves it already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExternalStremingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // ViewBindings.findChildViewById searches each child of rootView and its descendants, but
    // never rootView itself. It returns null when no child has the id, or when rootView is not a
    // ViewGroup. Any null breaks out of this labeled block.
    missingId: {
      id = R.id.activate_button;
      // The result type is generic, so if a view with this id exists but is not a Button, the
      // assignment throws ClassCastException instead of breaking to the error path.
      Button activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.activate_external_layout;
      LinearLayout activateExternalLayout = ViewBindings.findChildViewById(rootView, id);
      if (activateExternalLayout == null) {
        break missingId;
      }

      id = R.id.activate_message;
      TextView activateMessage = ViewBindings.findChildViewById(rootView, id);
      if (activateMessage == null) {
        break missingId;
      }

      id = R.id.available_ticker_package_layout;
      LinearLayout availableTickerPackageLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableTickerPackageLayout == null) {
        break missingId;
      }

      id = R.id.expiry_date;
      TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.expiry_date_layout;
      LinearLayout expiryDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateLayout == null) {
        break missingId;
      }

      id = R.id.not_activated_layout;
      LinearLayout notActivatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (notActivatedLayout == null) {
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

      id = R.id.remaining_count;
      TextView remainingCount = ViewBindings.findChildViewById(rootView, id);
      if (remainingCount == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.streaming_detail_view;
      NestedScrollView streamingDetailView = ViewBindings.findChildViewById(rootView, id);
      if (streamingDetailView == null) {
        break missingId;
      }

      id = R.id.subscribe_package;
      Button subscribePackage = ViewBindings.findChildViewById(rootView, id);
      if (subscribePackage == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.used_count;
      TextView usedCount = ViewBindings.findChildViewById(rootView, id);
      if (usedCount == null) {
        break missingId;
      }

      // All fifteen lookups succeeded by this point. The cast still fails with ClassCastException
      // if the root given to bind is not a FrameLayout.
      return new FragmentExternalStremingBinding((FrameLayout) rootView, activateButton,
          activateExternalLayout, activateMessage, availableTickerPackageLayout, expiryDate,
          expiryDateLayout, notActivatedLayout, progressBar, recyclerView, remainingCount,
          shareButton, streamingDetailView, subscribePackage, totalCount, usedCount);
    }
    // id still holds the lookup that failed. For example, if every view up to progress_bar is
    // found but recycler_view is not, the message ends with recycler_view's resource name, and the
    // five ids after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
