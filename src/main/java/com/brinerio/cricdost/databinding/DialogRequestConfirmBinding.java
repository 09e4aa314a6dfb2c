/*
 * Binds the dialog_request_confirm layout: a LinearLayout root with a submit button, a message
 * text and an included toolbar wrapped in a nested DialogToolbarBinding. inflate builds the tree
 * and calls bind. bind finds btn_submit, the toolbar and txt_msg in that order, and throws a
 * NullPointerException naming the first missing id. The root appears as both getRoot() and
 * customDialogLayoutDesignUserInput.
 */
package com.brinerio.cricdost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.R;

public final class DialogRequestConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Same LinearLayout as rootView; bind takes it from the cast root instead of a lookup.
   */
  @NonNull
  public final LinearLayout customDialogLayoutDesignUserInput;

  @NonNull
  public final DialogToolbarBinding toolbar;

  @NonNull
  public final TextView txtMsg;

  private DialogRequestConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull LinearLayout customDialogLayoutDesignUserInput,
      @NonNull DialogToolbarBinding toolbar, @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.customDialogLayoutDesignUserInput = customDialogLayoutDesignUserInput;
    this.toolbar = toolbar;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, then added to parent by hand when attachToParent is true. A null
    // parent in that case throws at addView.
    View root = inflater.inflate(R.layout.dialog_request_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Cast after the btn_submit lookup, so a missing button is reported before a
      // non-LinearLayout root raises ClassCastException.
      LinearLayout customDialogLayoutDesignUserInput = (LinearLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any failure inside the toolbar, such as a missing header, is thrown by
      // DialogToolbarBinding.bind with that inner id, not by the labelled block here.
      DialogToolbarBinding binding_toolbar = DialogToolbarBinding.bind(toolbar);

      // Looked up after the toolbar is bound, so a broken toolbar is reported even when txt_msg is
      // also missing.
      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      return new DialogRequestConfirmBinding((LinearLayout) rootView, btnSubmit,
          customDialogLayoutDesignUserInput, binding_toolbar, txtMsg);
    }
    // Converts the last assigned id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
