/*
 * Gives typed access to four views of the fragment_show_battery_level layout, whose root is a
 * LinearLayout. It follows the same inflate-then-bind path: the layout is inflated, each required
 * id is looked up below the root in turn, and the first absent one raises a NullPointerException
 * naming it. When all are present, the private constructor stores them in final fields.
 */
package com.brinerio.matchscoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.matchscoring.R;

public final class FragmentShowBatteryLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView batteryLevel;

  @NonNull
  public final TextView changeScorer;

  @NonNull
  public final TextView skip;

  /**
   * Private, so every instance has passed bind's null checks; the argument order matches the field
   * order.
   */
  private FragmentShowBatteryLevelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView batteryLevel,
      @NonNull TextView changeScorer, @NonNull TextView skip) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.batteryLevel = batteryLevel;
    this.changeScorer = changeScorer;
    this.skip = skip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowBatteryLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowBatteryLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself, which bind
    // then requires to be a LinearLayout.
    View root = inflater.inflate(R.layout.fragment_show_battery_level, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowBatteryLevelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.battery_level;
      TextView batteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevel == null) {
        break missingId;
      }

      id = R.id.change_scorer;
      TextView changeScorer = ViewBindings.findChildViewById(rootView, id);
      if (changeScorer == null) {
        break missingId;
      }

      // Last of the four checks, so skip is reported missing only when back_button, battery_level
      // and change_scorer all exist.
      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a LinearLayout, even though
      // every view was found.
      return new FragmentShowBatteryLevelBinding((LinearLayout) rootView, backButton, batteryLevel,
          changeScorer, skip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
