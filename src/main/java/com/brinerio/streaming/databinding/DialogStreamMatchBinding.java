/*
 * Binds the stream-match dialog layout. inflate builds the tree, and bind resolves the two
 * CricDostEditText fields, the positive button and the toolbar by id, throwing on the first one
 * that is absent. The toolbar is not kept as a raw view. Its view is handed to
 * DialogToolbarBinding.bind and the nested binding is stored, so the toolbar's contents are
 * reached through the toolbar field.
 */
package com.brinerio.streaming.databinding;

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
import com.brinerio.streaming.R;

public final class DialogStreamMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CricDostEditText edtMatchId;

  @NonNull
  public final CricDostEditText edtMatchVcode;

  @NonNull
  public final TextView positiveButton;

  /**
   * Typed as a nested binding, not a view; it wraps the view found under R.id.toolbar in this
   * layout.
   */
  @NonNull
  public final DialogToolbarBinding toolbar;

  private DialogStreamMatchBinding(@NonNull LinearLayout rootView,
      @NonNull CricDostEditText edtMatchId, @NonNull CricDostEditText edtMatchVcode,
      @NonNull TextView positiveButton, @NonNull DialogToolbarBinding toolbar) {
    this.rootView = rootView;
    this.edtMatchId = edtMatchId;
    this.edtMatchVcode = edtMatchVcode;
    this.positiveButton = positiveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStreamMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStreamMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_stream_match, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStreamMatchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edt_match_id;
      // The result is assigned to the declared type, so a view with this id but of another class
      // fails with ClassCastException, not with the missing-view message.
      CricDostEditText edtMatchId = ViewBindings.findChildViewById(rootView, id);
      if (edtMatchId == null) {
        break missingId;
      }

      id = R.id.edt_match_vcode;
      CricDostEditText edtMatchVcode = ViewBindings.findChildViewById(rootView, id);
      if (edtMatchVcode == null) {
        break missingId;
      }

      id = R.id.positive_button;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only DialogToolbarBinding.bind needs its concrete type.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only after every outer id has been found, so a missing outer view is always
      // reported before the toolbar's contents are examined.
      DialogToolbarBinding binding_toolbar = DialogToolbarBinding.bind(toolbar);

      return new DialogStreamMatchBinding((LinearLayout) rootView, edtMatchId, edtMatchVcode,
          positiveButton, binding_toolbar);
    }
    // Example: if edt_match_id and edt_match_vcode exist but positive_button does not, id still
    // holds R.id.positive_button here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
