/*
 * Binds the row_ground_list layout: a LinearLayout root and three required TextViews, distance,
 * groundName and locationInfo. Both inflate overloads end in bind. bind checks the three ids in
 * that order and throws, naming the first missing one. Otherwise it returns a binding whose fields
 * are all non-null.
 */
package com.brinerio.cricdost.gmappick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.gmappick.R;

public final class RowGroundListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView groundName;

  @NonNull
  public final TextView locationInfo;

  /**
   * Private, so every instance comes from bind with views already checked for null.
   */
  private RowGroundListBinding(@NonNull LinearLayout rootView, @NonNull TextView distance,
      @NonNull TextView groundName, @NonNull TextView locationInfo) {
    this.rootView = rootView;
    this.distance = distance;
    this.groundName = groundName;
    this.locationInfo = locationInfo;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGroundListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the tree; a non-null parent only supplies layout params, and
   * attachToParent true adds the root afterwards, so it needs a non-null parent.
   */
  @NonNull
  public static RowGroundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_ground_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGroundListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    // The order affects only the error: if groundName and locationInfo are both absent, only
    // groundName is named, because the break happens at the first failure.
    missingId: {
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.groundName;
      TextView groundName = ViewBindings.findChildViewById(rootView, id);
      if (groundName == null) {
        break missingId;
      }

      id = R.id.locationInfo;
      TextView locationInfo = ViewBindings.findChildViewById(rootView, id);
      if (locationInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found, so a wrong root
      // type throws a ClassCastException rather than the missing-view exception.
      return new RowGroundListBinding((LinearLayout) rootView, distance, groundName, locationInfo);
    }
    // id holds the value set just before the failed lookup, so the message names that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
