/*
 * Binds the tabbed team-search screen: toolbar, search box, tab strip, pager, and the create-team,
 * clear and next views, each required. inflate hands the inflated root to bind. bind checks seven
 * ids in a fixed order and wraps the toolbar's view in LayoutToolbarBinding. It then either
 * returns the binding or throws with the first missing id's name.
 */
package com.brinerio.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.brinerio.cricdost.databinding.LayoutToolbarBinding;
import com.brinerio.search.R;

/**
 * Holds the views of fragment_search_team_tab: the toolbar, the search box, the tabs of team lists and the actions.
 */
public final class FragmentSearchTeamTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createNewTeam;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView txtClear;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSearchTeamTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createNewTeam,
      @NonNull EditText edtSearch,
      @NonNull TabLayout tabLayout,
      @NonNull LayoutToolbarBinding toolbar,
      @NonNull TextView txtClear,
      @NonNull TextView txtNext,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.createNewTeam = createNewTeam;
    this.edtSearch = edtSearch;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.txtClear = txtClear;
    this.txtNext = txtNext;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchTeamTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchTeamTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because false is passed; the root is added by hand
    // afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_team_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchTeamTabBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so whichever check breaks out leaves its own id behind
    // for the message. Because of this order, create_new_team is reported before any later missing
    // view.
    missingId: {
      id = R.id.create_new_team;
      TextView createNewTeam = ViewBindings.findChildViewById(rootView, id);
      if (createNewTeam == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The local's type sets the expected class, so a view under tab_layout that is not a
      // TabLayout fails with ClassCastException instead of being reported as missing.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped only once its view is found, so a missing toolbar never reaches
      // LayoutToolbarBinding.bind.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.txt_clear;
      TextView txtClear = ViewBindings.findChildViewById(rootView, id);
      if (txtClear == null) {
        break missingId;
      }

      id = R.id.txt_next;
      TextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must be a LinearLayout for the cast.
      return new FragmentSearchTeamTabBinding((LinearLayout) rootView, createNewTeam, edtSearch, tabLayout, binding_toolbar, txtClear, txtNext, viewPager);
    }
    // For example, if view_pager is absent, the message ends with package:id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
