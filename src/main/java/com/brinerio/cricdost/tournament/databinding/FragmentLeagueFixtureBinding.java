/*
 * Gives typed access to the views of the league fixture screen: three TextViews, two ImageViews,
 * two RecyclerViews, a LinearLayout and a FrameLayout. inflate builds the tree from
 * R.layout.fragment_league_fixture and passes it to bind, and callers can also bind a tree they
 * already hold. bind finds each child by ID in a fixed order and builds the object only when all
 * nine are present; otherwise it throws, naming the first ID that was absent.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

public final class FragmentLeagueFixtureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addPreQuarterFinal;

  @NonNull
  public final TextView addQuarterFinal;

  @NonNull
  public final TextView addSemiFinal;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView contextMenu;

  @NonNull
  public final RecyclerView knockoutRecycler;

  @NonNull
  public final LinearLayout knockoutRecyclerLayout;

  @NonNull
  public final RecyclerView leagueRecycler;

  /**
   * Despite its name, this is a FrameLayout, so the view with ID progressBar in the layout must be
   * one.
   */
  @NonNull
  public final FrameLayout progressBar;

  /**
   * Private, so instances come only from bind after each lookup has returned a view.
   */
  private FragmentLeagueFixtureBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addPreQuarterFinal, @NonNull TextView addQuarterFinal,
      @NonNull TextView addSemiFinal, @NonNull ImageView backButton,
      @NonNull ImageView contextMenu, @NonNull RecyclerView knockoutRecycler,
      @NonNull LinearLayout knockoutRecyclerLayout, @NonNull RecyclerView leagueRecycler,
      @NonNull FrameLayout progressBar) {
    this.rootView = rootView;
    this.addPreQuarterFinal = addPreQuarterFinal;
    this.addQuarterFinal = addQuarterFinal;
    this.addSemiFinal = addSemiFinal;
    this.backButton = backButton;
    this.contextMenu = contextMenu;
    this.knockoutRecycler = knockoutRecycler;
    this.knockoutRecyclerLayout = knockoutRecyclerLayout;
    this.leagueRecycler = leagueRecycler;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no parent-based layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater uses the parent only to build layout params; the next step
    // does the adding, and bind receives the same root either way.
    View root = inflater.inflate(R.layout.fragment_league_fixture, parent, false);
    // A true flag with a null parent fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueFixtureBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block to the error code below. id is assigned before each
    // search, so it still names the failing ID after the break; if the three TextViews are found
    // but back_button is not, the message names back_button.
    missingId: {
      id = R.id.add_pre_quarter_final;
      TextView addPreQuarterFinal = ViewBindings.findChildViewById(rootView, id);
      if (addPreQuarterFinal == null) {
        break missingId;
      }

      id = R.id.add_quarter_final;
      TextView addQuarterFinal = ViewBindings.findChildViewById(rootView, id);
      if (addQuarterFinal == null) {
        break missingId;
      }

      id = R.id.add_semi_final;
      TextView addSemiFinal = ViewBindings.findChildViewById(rootView, id);
      if (addSemiFinal == null) {
        break missingId;
      }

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

      id = R.id.knockout_recycler;
      RecyclerView knockoutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (knockoutRecycler == null) {
        break missingId;
      }

      id = R.id.knockout_recycler_layout;
      LinearLayout knockoutRecyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (knockoutRecyclerLayout == null) {
        break missingId;
      }

      id = R.id.league_recycler;
      RecyclerView leagueRecycler = ViewBindings.findChildViewById(rootView, id);
      if (leagueRecycler == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The search is typed by the variable, so a view with this ID of another class throws
      // ClassCastException here rather than the missing-view error.
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; a different root type throws ClassCastException here.
      return new FragmentLeagueFixtureBinding((FrameLayout) rootView, addPreQuarterFinal,
          addQuarterFinal, addSemiFinal, backButton, contextMenu, knockoutRecycler,
          knockoutRecyclerLayout, leagueRecycler, progressBar);
    }
    // Reached only after a break; getResourceName gives the readable name of the missing ID for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
