/*
 * Inflates the award-winner selection layout and keeps typed references to its FrameLayout root
 * and twelve children. Several of these children are FrameLayouts used as the back, cancel, filter
 * and submit controls, and the rest include a toolbar, a header title, a loading overlay, a
 * no-value text and separate RecyclerViews for players and teams. Both inflate overloads route
 * into bind, which can also wrap a view inflated elsewhere. bind resolves every child in a fixed
 * order before it builds the holder, so an instance never has a missing view.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

public final class FragmentSelectAwardWinnerBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a FrameLayout. The public child fields are final and are filled
   * only by the private constructor.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionButtonLayout;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final FrameLayout cancelAction;

  @NonNull
  public final FrameLayout filter;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final TextView noValue;

  @NonNull
  public final RecyclerView playerRecycler;

  @NonNull
  public final FrameLayout submit;

  @NonNull
  public final LinearLayout teamLayout;

  @NonNull
  public final RecyclerView teamRecyclerView;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Private, so bind is the only route to an instance. Each argument lines up with one lookup in
   * bind, in the same order.
   */
  private FragmentSelectAwardWinnerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionButtonLayout, @NonNull FrameLayout backButton,
      @NonNull FrameLayout cancelAction, @NonNull FrameLayout filter,
      @NonNull TextView headerTitle, @NonNull FrameLayout loadingLayout, @NonNull TextView noValue,
      @NonNull RecyclerView playerRecycler, @NonNull FrameLayout submit,
      @NonNull LinearLayout teamLayout, @NonNull RecyclerView teamRecyclerView,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionButtonLayout = actionButtonLayout;
    this.backButton = backButton;
    this.cancelAction = cancelAction;
    this.filter = filter;
    this.headerTitle = headerTitle;
    this.loadingLayout = loadingLayout;
    this.noValue = noValue;
    this.playerRecycler = playerRecycler;
    this.submit = submit;
    this.teamLayout = teamLayout;
    this.teamRecyclerView = teamRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectAwardWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectAwardWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that layout params can be built. The inflater's attach flag
    // stays false so that the returned view is the layout root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_select_award_winner, parent, false);
    // When this is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectAwardWinnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A miss breaks out of this labeled block with id still pointing at the missing view. For
    // example, if action_button_layout, back_button and cancel_action resolve but filter does not,
    // id is R.id.filter and the eight later lookups do not run.
    missingId: {
      id = R.id.action_button_layout;
      LinearLayout actionButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      // back_button is bound as a FrameLayout here. The expected class comes from the declared
      // variable, so a view of another class under this id throws ClassCastException instead of
      // being reported as missing.
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cancel_action;
      FrameLayout cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.filter;
      FrameLayout filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.no_value;
      TextView noValue = ViewBindings.findChildViewById(rootView, id);
      if (noValue == null) {
        break missingId;
      }

      id = R.id.player_recycler;
      RecyclerView playerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (playerRecycler == null) {
        break missingId;
      }

      id = R.id.submit;
      FrameLayout submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.team_layout;
      LinearLayout teamLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamLayout == null) {
        break missingId;
      }

      // player_recycler above and team_recycler_view here are both required. The first one absent
      // in this order is the one reported.
      id = R.id.team_recycler_view;
      RecyclerView teamRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (teamRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All twelve lookups have succeeded. The cast requires the layout's top view to be a
      // FrameLayout, or it throws ClassCastException.
      return new FragmentSelectAwardWinnerBinding((FrameLayout) rootView, actionButtonLayout,
          backButton, cancelAction, filter, headerTitle, loadingLayout, noValue, playerRecycler,
          submit, teamLayout, teamRecyclerView, toolbar);
    }
    // The numeric id is turned into its package:type/entry name so the exception says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
