/*
 * Binds the place_select_card layout, a LinearLayout root with one required child, locationInfo.
 * inflate creates the tree detached and hands it to bind. bind either returns a binding holding
 * both views or throws, naming the missing id.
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

public final class PlaceSelectCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationInfo;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes locationInfo only after
   * checking it for null.
   */
  private PlaceSelectCardBinding(@NonNull LinearLayout rootView, @NonNull TextView locationInfo) {
    this.rootView = rootView;
    this.locationInfo = locationInfo;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceSelectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is never attached by the inflater itself; it is added to parent only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static PlaceSelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.place_select_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceSelectCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.locationInfo;
      TextView locationInfo = ViewBindings.findChildViewById(rootView, id);
      if (locationInfo == null) {
        break missingId;
      }

      // The root is cast only after locationInfo is found, so a missing child is reported before a
      // wrong root type would surface as a ClassCastException.
      return new PlaceSelectCardBinding((LinearLayout) rootView, locationInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
