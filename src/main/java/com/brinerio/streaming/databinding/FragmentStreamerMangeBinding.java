/*
 * Maps the fragment_streamer_mange layout onto typed fields, including a nested
 * LayoutToolbarBinding for the view with the toolbar id. inflate creates the tree and passes its
 * root to bind. bind resolves the ids in order and hands the found toolbar view to
 * LayoutToolbarBinding.bind. It aborts with a NullPointerException naming the first id that has no
 * matching child.
 */
package com.brinerio.streaming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brinerio.cricdost.databinding.LayoutToolbarBinding;
import com.brinerio.streaming.R;

public final class FragmentStreamerMangeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it to FrameLayout, so a differently typed root fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutCamera;

  @NonNull
  public final TabLayout matchesTabs;

  @NonNull
  public final ImageView supportChat;

  /**
   * Holds the nested binding created in bind, not the raw toolbar view. Reach its root through
   * toolbar.getRoot().
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView txtCameramenCount;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances exist only after bind has found every view and built the toolbar
   * binding.
   */
  private FragmentStreamerMangeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutCamera, @NonNull TabLayout matchesTabs,
      @NonNull ImageView supportChat, @NonNull LayoutToolbarBinding toolbar,
      @NonNull TextView txtCameramenCount, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.layoutCamera = layoutCamera;
    this.matchesTabs = matchesTabs;
    this.supportChat = supportChat;
    this.toolbar = toolbar;
    this.txtCameramenCount = txtCameramenCount;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStreamerMangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStreamerMangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The explicit addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_streamer_mange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStreamerMangeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this block, and the code after it reports the id that was being
    // searched.
    missingId: {
      id = R.id.layout_camera;
      FrameLayout layoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutCamera == null) {
        break missingId;
      }

      id = R.id.matches_tabs;
      TabLayout matchesTabs = ViewBindings.findChildViewById(rootView, id);
      if (matchesTabs == null) {
        break missingId;
      }

      id = R.id.support_chat;
      ImageView supportChat = ViewBindings.findChildViewById(rootView, id);
      if (supportChat == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its presence is checked here. The nested binding
      // class resolves its own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything LayoutToolbarBinding.bind throws surfaces
      // even when txt_cameramen_count or viewpager is also missing.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.txt_cameramen_count;
      TextView txtCameramenCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCameramenCount == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // All lookups succeeded, and the toolbar field receives the nested binding built above.
      return new FragmentStreamerMangeBinding((FrameLayout) rootView, layoutCamera, matchesTabs,
          supportChat, binding_toolbar, txtCameramenCount, viewpager);
    }
    // id names the first missing view. For example, if support_chat is absent, the message names
    // support_chat and the toolbar is never bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
