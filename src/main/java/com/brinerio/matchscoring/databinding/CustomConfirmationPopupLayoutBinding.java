/*
 * Holds typed references to a confirmation popup's views under a LinearLayout root: header,
 * message and bowler-name TextViews, a cancel image, positive and negative text buttons, and a
 * nested LinearLayout. The inflate overloads inflate the popup and hand its root to bind. bind
 * looks up the seven children in field order and constructs the holder only when every one is
 * found. Because bind demands all seven, each must exist in the layout, including
 * retire_bowler_layout.
 */
package com.brinerio.matchscoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.matchscoring.R;

public final class CustomConfirmationPopupLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bowlerName;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final LinearLayout retireBowlerLayout;

  /**
   * Private because bind is the only caller, so every argument has already been checked for null.
   */
  private CustomConfirmationPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bowlerName, @NonNull ImageView cancel, @NonNull TextView header,
      @NonNull TextView message, @NonNull TextView negativeButton,
      @NonNull TextView positiveButton, @NonNull LinearLayout retireBowlerLayout) {
    this.rootView = rootView;
    this.bowlerName = bowlerName;
    this.cancel = cancel;
    this.header = header;
    this.message = message;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.retireBowlerLayout = retireBowlerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomConfirmationPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomConfirmationPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the popup root, not parent, is returned to bind; parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.custom_confirmation_popup_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. The single-argument inflate passes null together with false and
      // never reaches this.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomConfirmationPopupLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The seven lookups run in this fixed order. For example, if only negative_button and
      // retire_bowler_layout are missing, the first one hit leaves id as R.id.negative_button, so
      // the error names it and not retire_bowler_layout.
      id = R.id.bowler_name;
      TextView bowlerName = ViewBindings.findChildViewById(rootView, id);
      if (bowlerName == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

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

      id = R.id.retire_bowler_layout;
      LinearLayout retireBowlerLayout = ViewBindings.findChildViewById(rootView, id);
      if (retireBowlerLayout == null) {
        break missingId;
      }

      return new CustomConfirmationPopupLayoutBinding((LinearLayout) rootView, bowlerName, cancel,
          header, message, negativeButton, positiveButton, retireBowlerLayout);
    }
    // Resolves the numeric id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
