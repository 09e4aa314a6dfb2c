/*
 * Wraps a CoordinatorLayout-rooted profile header so callers reach each widget through a final
 * public field instead of doing their own lookups. bind resolves seven descendant views by id in a
 * fixed order and passes them to the private constructor. Both inflate overloads build the view
 * tree and hand its root to bind, and NavHeaderMenulistBinding calls bind directly on an included
 * view. One field, layoutHeader, is the root itself rather than a looked-up child.
 */
package com.brinerio.cricdost.scorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.scorer.R;

public final class NavHeaderProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed as layoutHeader.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imgSkills;

  @NonNull
  public final CoordinatorLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView showProStatus;

  @NonNull
  public final TextView txtSkills;

  @NonNull
  public final ImageView userDp;

  @NonNull
  public final TextView userName;

  /**
   * Private so instances come only from bind, which has already checked that every argument
   * exists.
   */
  private NavHeaderProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imgSkills, @NonNull CoordinatorLayout layoutHeader,
      @NonNull LinearLayout layoutUser, @NonNull TextView ratingText,
      @NonNull TextView showProStatus, @NonNull TextView txtSkills, @NonNull ImageView userDp,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.imgSkills = imgSkills;
    this.layoutHeader = layoutHeader;
    this.layoutUser = layoutUser;
    this.ratingText = ratingText;
    this.showProStatus = showProStatus;
    this.txtSkills = txtSkills;
    this.userDp = userDp;
    this.userName = userName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderProfileBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the labelled block, it still names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.img_skills;
      // findChildViewById returns null when no descendant carries the id; the result is typed to
      // the declared widget, so a view of an incompatible class in the layout throws
      // ClassCastException here.
      ImageView imgSkills = ViewBindings.findChildViewById(rootView, id);
      if (imgSkills == null) {
        break missingId;
      }

      // The root is cast at this point, so a root that is not a CoordinatorLayout throws
      // ClassCastException before the remaining lookups run.
      CoordinatorLayout layoutHeader_ = (CoordinatorLayout) rootView;

      id = R.id.layoutUser;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.show_pro_status;
      TextView showProStatus = ViewBindings.findChildViewById(rootView, id);
      if (showProStatus == null) {
        break missingId;
      }

      id = R.id.txt_skills;
      TextView txtSkills = ViewBindings.findChildViewById(rootView, id);
      if (txtSkills == null) {
        break missingId;
      }

      id = R.id.user_dp;
      ImageView userDp = ViewBindings.findChildViewById(rootView, id);
      if (userDp == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new NavHeaderProfileBinding((CoordinatorLayout) rootView, imgSkills,
          layoutHeader_, layoutUser, ratingText, showProStatus, txtSkills, userDp, userName);
    }
    // Reached only through a break; e.g. if rating_text is absent, img_skills and layoutUser
    // resolve, id is left at R.id.rating_text and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
