/*
 * Binds the squad-tab layout: a TabLayout with a ViewPager2, a toolbar, back and next texts, and a
 * loading overlay. inflate builds R.layout.fragment_create_squad_tab and passes the tree to bind.
 * bind looks up the six required children in order and throws at the first missing one. Two of
 * them, the loader and the toolbar, are included layouts, so each is wrapped in its own nested
 * binding before construction.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brinerio.cricdost.databinding.LayoutLoadingNewBinding;
import com.brinerio.cricdost.databinding.LayoutToolbarBinding;
import com.brinerio.match.R;

public final class FragmentCreateSquadTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the included loading layout; callers reach its views through this object
   * rather than through a raw view.
   */
  @NonNull
  public final LayoutLoadingNewBinding loader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind is the only caller and passes only non-null, already wrapped values.
   */
  private FragmentCreateSquadTabBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutLoadingNewBinding loader, @NonNull TabLayout tabLayout,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextView txtBack, @NonNull TextView txtNext,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.loader = loader;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.txtBack = txtBack;
    this.txtNext = txtNext;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateSquadTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateSquadTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the layout root; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_create_squad_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateSquadTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loader;
      // Loader is the first lookup, so if both it and the toolbar are missing, the error names the
      // loader.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Wrapped right after its null check, so the nested binding is never built on a missing
      // view.
      LayoutLoadingNewBinding binding_loader = LayoutLoadingNewBinding.bind(loader);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Same pattern as the loader: the raw included view is checked for null, then wrapped in its
      // own binding.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.txt_back;
      TextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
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

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new FragmentCreateSquadTabBinding((FrameLayout) rootView, binding_loader, tabLayout,
          binding_toolbar, txtBack, txtNext, viewPager);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
