/*
 * Binds the ticker subscription row: a radio button, a title, a description, a ticker count, and
 * the original and offer prices. inflate builds the tree, attaches it only when asked, and hands
 * it to bind. bind looks up all six children by ID in a fixed order and builds the object only
 * when each one is found, so no field is null.
 */
package com.brinerio.streaming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.streaming.R;

/**
 * Holds direct references to the views in R.layout.ticker_subscription_item.
 */
public final class TickerSubscriptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView offerPrice;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView tickerCount;

  @NonNull
  public final TextView title;

  private TickerSubscriptionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView description, @NonNull TextView offerPrice, @NonNull TextView originalPrice, @NonNull RadioButton radioButton, @NonNull TextView tickerCount, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.offerPrice = offerPrice;
    this.originalPrice = originalPrice;
    this.radioButton = radioButton;
    this.tickerCount = tickerCount;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TickerSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TickerSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, the root is added
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ticker_subscription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TickerSubscriptionItemBinding bind(@NonNull View rootView) {
    int id;
    // On the first lookup that returns null, the block is left with id still holding that view's
    // ID. For example, if description is found and offer_price is not, the message names
    // offer_price and the four later views are never looked up.
    missingId: {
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

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.ticker_count;
      TextView tickerCount = ViewBindings.findChildViewById(rootView, id);
      if (tickerCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout gets past every lookup and fails only at this cast, with
      // ClassCastException.
      return new TickerSubscriptionItemBinding((LinearLayout) rootView, description, offerPrice, originalPrice, radioButton, tickerCount, title);
    }
    // getResourceName gives the resource name of the ID that was not found, and the thrown
    // NullPointerException carries it after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
