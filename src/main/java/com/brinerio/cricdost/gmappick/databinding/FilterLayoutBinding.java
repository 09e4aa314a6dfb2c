/*
 * Binds the filter_layout views, whose top view is a CardView that serves as both the root and
 * filterCard. The inflate overloads hand the new tree to bind. bind casts the root first, then
 * checks three child ids in order and throws, naming the first one that is absent.
 */
package com.brinerio.cricdost.gmappick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.gmappick.R;

public final class FilterLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final CardView filterCard;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final TextView filterName;

  @NonNull
  public final LinearLayout filterSelection;

  private FilterLayoutBinding(@NonNull CardView rootView, @NonNull CardView filterCard,
      @NonNull ImageView filterImage, @NonNull TextView filterName,
      @NonNull LinearLayout filterSelection) {
    this.rootView = rootView;
    this.filterCard = filterCard;
    this.filterImage = filterImage;
    this.filterName = filterName;
    this.filterSelection = filterSelection;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a given parent only supplies layout params, and attachToParent true adds
    // the root afterwards, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    CardView filterCard = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.filter_image;
      ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.filter_name;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.filter_selection;
      LinearLayout filterSelection = ViewBindings.findChildViewById(rootView, id);
      if (filterSelection == null) {
        break missingId;
      }

      return new FilterLayoutBinding((CardView) rootView, filterCard, filterImage, filterName,
          filterSelection);
    }
    // id still holds the id of the lookup that broke out. For example, if filter_image was found
    // but filter_name was not, the message names filter_name and filter_selection is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
