/*
 * Binds one row_ticker_package row under a FrameLayout root: a CardView, two LinearLayouts
 * (borderLayout and countLayout) and eight TextViews. inflate builds the row and passes its root
 * to bind. bind looks up all eleven children in a fixed order and builds the binding only when
 * every one is present. Otherwise it throws a NullPointerException that names the first absent id.
 * The fields are final and set once in the private constructor.
 */
package com.brinerio.streaming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.streaming.R;

public final class RowTickerPackageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout borderLayout;

  /**
   * Typed as CardView, so the layout element with id card_view must be a CardView or a subclass of
   * it. Any other type makes bind fail with ClassCastException.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView count;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView offerPrice;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView packageIndex;

  @NonNull
  public final TextView scoreTickerLabel;

  @NonNull
  public final TextView selectLabel;

  @NonNull
  public final TextView title;

  /**
   * Private. bind is the only caller and passes only views it has already found.
   */
  private RowTickerPackageBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout borderLayout, @NonNull CardView cardView, @NonNull TextView count,
      @NonNull LinearLayout countLayout, @NonNull TextView description,
      @NonNull TextView offerPrice, @NonNull TextView originalPrice, @NonNull TextView packageIndex,
      @NonNull TextView scoreTickerLabel, @NonNull TextView selectLabel, @NonNull TextView title) {
    this.rootView = rootView;
    this.borderLayout = borderLayout;
    this.cardView = cardView;
    this.count = count;
    this.countLayout = countLayout;
    this.description = description;
    this.offerPrice = offerPrice;
    this.originalPrice = originalPrice;
    this.packageIndex = packageIndex;
    this.scoreTickerLabel = scoreTickerLabel;
    this.selectLabel = selectLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTickerPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTickerPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here. Attaching happens below and
    // requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.row_ticker_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTickerPackageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // One exit serves all eleven lookups: the first null breaks out with id set to that view's id.
    missingId: {
      // border_layout and card_view are also used by row_ticker_template. Lookups stay under this
      // rootView, so the two rows' views are never mixed.
      id = R.id.border_layout;
      LinearLayout borderLayout = ViewBindings.findChildViewById(rootView, id);
      if (borderLayout == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.count_layout;
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.offer_price;
      TextView offerPrice = ViewBindings.findChildViewById(rootView, id);
      if (offerPrice == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.package_index;
      TextView packageIndex = ViewBindings.findChildViewById(rootView, id);
      if (packageIndex == null) {
        break missingId;
      }

      id = R.id.score_ticker_label;
      TextView scoreTickerLabel = ViewBindings.findChildViewById(rootView, id);
      if (scoreTickerLabel == null) {
        break missingId;
      }

      id = R.id.select_label;
      TextView selectLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectLabel == null) {
        break missingId;
      }

      // title is checked last, so a row missing only its title still completes ten successful
      // lookups before failing.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even with all eleven children
      // found.
      return new RowTickerPackageBinding((FrameLayout) rootView, borderLayout, cardView, count,
          countLayout, description, offerPrice, originalPrice, packageIndex, scoreTickerLabel,
          selectLabel, title);
    }
    // With count_layout absent, the message ends in id/count_layout, the full resource name of the
    // id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
