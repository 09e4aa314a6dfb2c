/*
 * Binds the ticker template layout to typed fields: an image, a radio button and a ticker name.
 * inflate builds the tree and passes it to bind. bind requires all three children, checks them in
 * that order, and stops at the first one it does not find.
 */
package com.brinerio.streaming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.streaming.R;

/**
 * Holds direct references to the views in R.layout.ticker_template_layout.
 */
public final class TickerTemplateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView tickerName;

  private TickerTemplateLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull RadioButton radioButton, @NonNull TextView tickerName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.radioButton = radioButton;
    this.tickerName = tickerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TickerTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TickerTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the root detached even when a parent is given, since the parent
    // only sizes it. The addView below attaches it and fails on a null parent.
    View root = inflater.inflate(R.layout.ticker_template_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TickerTemplateLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If image_view is found but radio_button is not, id is left at R.id.radio_button,
      // ticker_name is never looked up, and the message names radio_button.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.ticker_name;
      TextView tickerName = ViewBindings.findChildViewById(rootView, id);
      if (tickerName == null) {
        break missingId;
      }

      return new TickerTemplateLayoutBinding((LinearLayout) rootView, imageView, radioButton, tickerName);
    }
    // This line is reached only through a break, so id is always the first required view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
