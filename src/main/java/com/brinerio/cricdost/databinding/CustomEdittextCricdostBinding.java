/*
 * Binds the views of the custom_edittext_cricdost layout to typed final fields, so callers reach
 * the edit field, hint, mandatory marker, currency symbol and their containers without repeated
 * lookups. Instances come only from inflate or bind. inflate builds the view tree and hands its
 * root to bind. bind looks up each required child in a fixed order and throws if one is absent, so
 * a returned binding has every field set.
 */
package com.brinerio.cricdost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.R;

public final class CustomEdittextCricdostBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind fills it and container from the same cast
   * root, so both refer to one FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView currencySymbol;

  @NonNull
  public final EditText edtText;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutCurrency;

  @NonNull
  public final TextView txtHint;

  @NonNull
  public final TextView txtMandatory;

  @NonNull
  public final TextView txtText;

  private CustomEdittextCricdostBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView currencySymbol, @NonNull EditText edtText,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutCurrency,
      @NonNull TextView txtHint, @NonNull TextView txtMandatory, @NonNull TextView txtText) {
    this.rootView = rootView;
    this.container = container;
    this.currencySymbol = currencySymbol;
    this.edtText = edtText;
    this.layoutContent = layoutContent;
    this.layoutCurrency = layoutCurrency;
    this.txtHint = txtHint;
    this.txtMandatory = txtMandatory;
    this.txtText = txtText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEdittextCricdostBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEdittextCricdostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout parameters and the
    // call returns the layout's own root rather than parent. The root is then added by hand, so
    // bind always receives the layout root. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.custom_edittext_cricdost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEdittextCricdostBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout. Any other root type fails this cast with ClassCastException
    // before any child is looked up.
    FrameLayout container = (FrameLayout) rootView;

    // id is assigned before each lookup. When a lookup breaks out of the labelled block, id still
    // holds the id that was not found.
    int id;
    missingId: {
      id = R.id.currency_symbol;
      TextView currencySymbol = ViewBindings.findChildViewById(rootView, id);
      // A missing child skips the rest of the block. Because lookups run in this order, a layout
      // lacking both currency_symbol and edt_text reports only currency_symbol.
      if (currencySymbol == null) {
        break missingId;
      }

      id = R.id.edt_text;
      EditText edtText = ViewBindings.findChildViewById(rootView, id);
      if (edtText == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_currency;
      LinearLayout layoutCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrency == null) {
        break missingId;
      }

      id = R.id.txt_hint;
      TextView txtHint = ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      id = R.id.txt_mandatory;
      TextView txtMandatory = ViewBindings.findChildViewById(rootView, id);
      if (txtMandatory == null) {
        break missingId;
      }

      id = R.id.txt_text;
      TextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      return new CustomEdittextCricdostBinding((FrameLayout) rootView, container, currencySymbol,
          edtText, layoutContent, layoutCurrency, txtHint, txtMandatory, txtText);
    }
    // Converts the failing integer id into its resource name, in the package:id/entry form, so a
    // missing txt_text produces a message ending in id/txt_text rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
