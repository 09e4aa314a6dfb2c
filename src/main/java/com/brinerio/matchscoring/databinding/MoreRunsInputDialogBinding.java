/*
 * Gives typed access to the cancel image, run text field and submit text of the
 * more_runs_input_dialog layout, whose root must be a LinearLayout. Both inflate overloads build a
 * fresh view tree and pass it to bind. bind finds every child before calling the private
 * constructor, so no field is ever left null.
 */
package com.brinerio.matchscoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.matchscoring.R;

public final class MoreRunsInputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final EditText runInput;

  @NonNull
  public final TextView submit;

  private MoreRunsInputDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull EditText runInput, @NonNull TextView submit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.runInput = runInput;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreRunsInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout params, so the root's layout_ attributes
    // are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreRunsInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView, so the returned root is always the inflated view;
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.more_runs_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreRunsInputDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.run_input;
      EditText runInput = ViewBindings.findChildViewById(rootView, id);
      if (runInput == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new MoreRunsInputDialogBinding((LinearLayout) rootView, cancel, runInput, submit);
    }
    // Only a break reaches here, so id holds the lookup that failed: with cancel found but
    // run_input absent, the message ends in the resource name of run_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
