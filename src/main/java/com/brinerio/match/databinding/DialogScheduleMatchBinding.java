/*
 * Binds the dialog_schedule_match layout: a LinearLayout root, three TextViews found by id, and a
 * nested DialogToolbarBinding for the view with id toolbar. inflate builds the tree and passes it
 * to bind. bind checks the four ids in order and calls the private constructor only if all exist.
 * On the first missing id it throws a NullPointerException naming it.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.databinding.DialogToolbarBinding;
import com.brinerio.match.R;

public final class DialogScheduleMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final DialogToolbarBinding toolbar;

  private DialogScheduleMatchBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull TextView negativeButton, @NonNull TextView positiveButton,
      @NonNull DialogToolbarBinding toolbar) {
    this.rootView = rootView;
    this.message = message;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, narrowed to LinearLayout.
    return rootView;
  }

  @NonNull
  public static DialogScheduleMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScheduleMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, is returned and bound.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_schedule_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScheduleMatchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, so the constructor call at its end runs only after
    // all four lookups succeed.
    missingId: {
      // Ids are checked alphabetically. If message and toolbar are both absent, only message is
      // reported.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negative_button;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding, so callers reach its contents through the
      // toolbar field rather than through a View.
      DialogToolbarBinding binding_toolbar = DialogToolbarBinding.bind(toolbar);

      // The cast requires the layout root to be a LinearLayout; any other root type passed to bind
      // throws ClassCastException.
      return new DialogScheduleMatchBinding((LinearLayout) rootView, message, negativeButton,
          positiveButton, binding_toolbar);
    }
    // Reached only by break, with id holding the failed lookup, which getResourceName expands to
    // its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
