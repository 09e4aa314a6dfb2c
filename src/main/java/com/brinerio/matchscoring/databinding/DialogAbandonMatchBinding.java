/*
 * Holds typed references to the abandon-match dialog under a LinearLayout root: a
 * CricDostEditText, a positive TextView button and a nested DialogToolbarBinding for the toolbar.
 * bind resolves the two widgets, then finds the toolbar view and binds it through
 * DialogToolbarBinding. This holder is built only after that nested bind returns.
 */
package com.brinerio.matchscoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.customviews.CricDostEditText;
import com.brinerio.cricdost.databinding.DialogToolbarBinding;
import com.brinerio.matchscoring.R;

public final class DialogAbandonMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CricDostEditText edtReason;

  @NonNull
  public final TextView positiveButton;

  /**
   * A binding object rather than a view, so the toolbar's own views are reached through it.
   */
  @NonNull
  public final DialogToolbarBinding toolbar;

  private DialogAbandonMatchBinding(@NonNull LinearLayout rootView,
      @NonNull CricDostEditText edtReason, @NonNull TextView positiveButton,
      @NonNull DialogToolbarBinding toolbar) {
    this.rootView = rootView;
    this.edtReason = edtReason;
    this.positiveButton = positiveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAbandonMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAbandonMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached: parent only lends layout parameters, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_abandon_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAbandonMatchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.edt_reason;
      CricDostEditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.positive_button;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is passed on to DialogToolbarBinding.bind instead of
      // being stored directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // An exception thrown inside DialogToolbarBinding.bind propagates out of this method
      // unchanged; it does not go through the missingId path below.
      DialogToolbarBinding binding_toolbar = DialogToolbarBinding.bind(toolbar);

      // The cast requires the dialog root to be a LinearLayout.
      return new DialogAbandonMatchBinding((LinearLayout) rootView, edtReason, positiveButton,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
