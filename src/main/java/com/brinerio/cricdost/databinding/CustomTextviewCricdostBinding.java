/*
 * Holds typed references to the root and three text views of the custom_textview_cricdost layout.
 * An instance is made either from a fresh inflation through inflate or from an existing root
 * through bind. Both paths end in bind, which checks each required child and throws rather than
 * return a partly filled binding.
 */
package com.brinerio.cricdost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.R;

public final class CustomTextviewCricdostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind fills both from the one cast root.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Held as a TextView. bind accepts any TextView at edt_text, and a view of another type there
   * fails the implicit cast.
   */
  @NonNull
  public final TextView edtText;

  @NonNull
  public final TextView txtHint;

  @NonNull
  public final TextView txtMandatory;

  private CustomTextviewCricdostBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView edtText, @NonNull TextView txtHint,
      @NonNull TextView txtMandatory) {
    this.rootView = rootView;
    this.container = container;
    this.edtText = edtText;
    this.txtHint = txtHint;
    this.txtMandatory = txtMandatory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTextviewCricdostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTextviewCricdostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind always sees the layout root.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.custom_textview_cricdost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTextviewCricdostBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a FrameLayout fails here with
    // ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    missingId: {
      // Each lookup records its id first. If edt_text is present and txt_hint is not, the break
      // leaves id equal to R.id.txt_hint, and that name is reported.
      id = R.id.edt_text;
      TextView edtText = ViewBindings.findChildViewById(rootView, id);
      if (edtText == null) {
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

      return new CustomTextviewCricdostBinding((FrameLayout) rootView, container, edtText, txtHint,
          txtMandatory);
    }
    // Turns the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
