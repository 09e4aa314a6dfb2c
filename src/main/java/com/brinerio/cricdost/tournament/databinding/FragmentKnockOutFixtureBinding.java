/*
 * Binds the view tree from R.layout.fragment_knock_out_fixture, whose root is a LinearLayout, to
 * four typed fields. inflate creates the tree and passes it to bind, which searches beneath the
 * root for each id in turn and throws a NullPointerException naming the first one that is absent.
 * Only bind calls the private constructor, so every field of an existing instance is non-null.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

public final class FragmentKnockOutFixtureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView contextMenu;

  @NonNull
  public final RecyclerView matchFixturesRecycler;

  /**
   * Declared as FrameLayout, the class bind expects for R.id.progress_bar, so code using this
   * field gets only FrameLayout methods and no progress-bar ones.
   */
  @NonNull
  public final FrameLayout progressBar;

  private FragmentKnockOutFixtureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView contextMenu,
      @NonNull RecyclerView matchFixturesRecycler, @NonNull FrameLayout progressBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contextMenu = contextMenu;
    this.matchFixturesRecycler = matchFixturesRecycler;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnockOutFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnockOutFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the new LinearLayout root. The parent
    // is used only for layout params before the manual addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_knock_out_fixture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnockOutFixtureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order back_button, context_menu, match_fixtures_recycler, progress_bar.
    // If context_menu is absent, id is left at R.id.context_menu and the two later ids are never
    // searched.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.context_menu;
      ImageView contextMenu = ViewBindings.findChildViewById(rootView, id);
      if (contextMenu == null) {
        break missingId;
      }

      id = R.id.match_fixtures_recycler;
      RecyclerView matchFixturesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (matchFixturesRecycler == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws a ClassCastException if bind is handed a root of
      // another type.
      return new FragmentKnockOutFixtureBinding((LinearLayout) rootView, backButton, contextMenu,
          matchFixturesRecycler, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
