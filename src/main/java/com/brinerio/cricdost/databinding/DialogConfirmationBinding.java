/*
 * Binds the dialog_confirmation layout: a LinearLayout root with a message, negative and positive
 * text buttons, and an included toolbar that gets its own nested binding. bind looks up the three
 * text views and the toolbar view in turn. It then passes the toolbar view to
 * DialogToolbarBinding.bind, so callers reach the header and cancel icon through toolbar.
 */
package com.brinerio.cricdost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.R;

public final class DialogConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  /**
   * A nested binding over the included toolbar view, not a View. Its header and cancel fields are
   * already resolved when this binding is built.
   */
  @NonNull
  public final DialogToolbarBinding toolbar;

  private DialogConfirmationBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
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
    return rootView;
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, then added to parent only on request.
    // That path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception below names the first missing view.
    int id;
    missingId: {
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
      // Fetched as a plain View because its children are resolved by DialogToolbarBinding, not
      // here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs outside this method's id tracking. If the toolbar lacks cancel or header, the
      // NullPointerException comes from DialogToolbarBinding.bind and names that inner id. A
      // toolbar root that is not a FrameLayout fails there with ClassCastException.
      DialogToolbarBinding binding_toolbar = DialogToolbarBinding.bind(toolbar);

      // The root is cast only here, after every lookup, so a missing view is reported before a
      // wrong root type.
      return new DialogConfirmationBinding((LinearLayout) rootView, message, negativeButton,
          positiveButton, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
