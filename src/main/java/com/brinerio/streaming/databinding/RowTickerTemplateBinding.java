/*
 * Binds one row_ticker_template row under a FrameLayout root: a border LinearLayout, a CardView,
 * an ImageView and three TextViews. inflate builds the row and hands its root to bind. bind checks
 * all six children in order and either returns a complete instance or throws a
 * NullPointerException naming the first absent id.
 */
package com.brinerio.streaming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.streaming.R;

public final class RowTickerTemplateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout borderLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView selected;

  @NonNull
  public final TextView viewMoew;

  private RowTickerTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout borderLayout, @NonNull CardView cardView, @NonNull ImageView image,
      @NonNull TextView name, @NonNull TextView selected, @NonNull TextView viewMoew) {
    this.rootView = rootView;
    this.borderLayout = borderLayout;
    this.cardView = cardView;
    this.image = image;
    this.name = name;
    this.selected = selected;
    this.viewMoew = viewMoew;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTickerTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTickerTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and attached by hand below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.row_ticker_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTickerTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first lookup that returns null breaks out here with id naming that view, which skips the
    // constructor call.
    missingId: {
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

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The name id is shared with row_streamer_layout. Since the search stays under this
      // rootView, each row binds its own name view.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.selected;
      TextView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.view_moew;
      TextView viewMoew = ViewBindings.findChildViewById(rootView, id);
      if (viewMoew == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a FrameLayout.
      return new RowTickerTemplateBinding((FrameLayout) rootView, borderLayout, cardView, image,
          name, selected, viewMoew);
    }
    // For a missing view_moew, the last lookup, the message ends in id/view_moew after five
    // successful searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
