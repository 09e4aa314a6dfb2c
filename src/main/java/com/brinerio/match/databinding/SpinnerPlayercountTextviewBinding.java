/*
 * Wraps the spinner_playercount_textview layout, whose root is a single TextView. bind checks the
 * view for null and casts it, and text1 refers to that same root view.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinerio.match.R;

public final class SpinnerPlayercountTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as the root, because the layout has no child views to look up.
   */
  @NonNull
  public final TextView text1;

  private SpinnerPlayercountTextviewBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerPlayercountTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerPlayercountTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_playercount_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerPlayercountTextviewBinding bind(@NonNull View rootView) {
    // There are no id lookups to fail, so a null view is rejected explicitly with its own
    // exception message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not a TextView.
    TextView text1 = (TextView) rootView;
    return new SpinnerPlayercountTextviewBinding((TextView) rootView, text1);
  }
}
