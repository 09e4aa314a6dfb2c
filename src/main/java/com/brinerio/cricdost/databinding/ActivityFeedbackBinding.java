/*
 * Gives typed access to the feedback screen's views: a back image, the feedback EditText and a
 * submit TextView, all under a LinearLayout root. inflate builds activity_feedback and calls bind.
 * bind checks back_button, feedback and submit_feedback in that order and throws naming the first
 * one absent, so a returned binding has every field set.
 */
package com.brinerio.cricdost.databinding;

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

import com.brinerio.cricdost.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText feedback;

  @NonNull
  public final TextView submitFeedback;

  /**
   * Private: instances come only from bind, after all three lookups have succeeded.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull EditText feedback, @NonNull TextView submitFeedback) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.feedback = feedback;
    this.submitFeedback = submitFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // parent must be non-null when this is true. The view is added here because inflate above
    // never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit to the error path, with id
    // telling which view was missing.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.feedback;
      // The result is cast to EditText at assignment, so a view of another type under the feedback
      // id throws ClassCastException rather than reaching the missing-id path.
      EditText feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.submit_feedback;
      TextView submitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (submitFeedback == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, matching getRoot's declared type.
      return new ActivityFeedbackBinding((LinearLayout) rootView, backButton, feedback, submitFeedback);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
