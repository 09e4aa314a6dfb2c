/*
 * Holds direct references to the cameramen_count_dialog layout: a LinearLayout root with a count
 * input field, a text view used as the select control, a loading frame and a title. inflate builds
 * the layout and passes its root to bind. bind looks up the four children by id in order and
 * throws naming the first missing one, so every field of a returned binding points at a real view.
 */
package com.brinerio.streaming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.streaming.R;

public final class CameramenCountDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtCount;

  @NonNull
  public final TextView selectButton;

  @NonNull
  public final FrameLayout showLoading;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, after all four lookups have returned non-null views; the references are
   * stored and never reassigned.
   */
  private CameramenCountDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText edtCount,
      @NonNull TextView selectButton, @NonNull FrameLayout showLoading, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.edtCount = edtCount;
    this.selectButton = selectButton;
    this.showLoading = showLoading;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameramenCountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the dialog root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameramenCountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching is done explicitly
    // afterward, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cameramen_count_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameramenCountDialogBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that is reported.
    int id;
    // The search order is edt_count, select_button, show_loading, txt_title. If both show_loading
    // and txt_title are missing, for example, only show_loading is reported.
    missingId: {
      id = R.id.edt_count;
      EditText edtCount = ViewBindings.findChildViewById(rootView, id);
      if (edtCount == null) {
        break missingId;
      }

      id = R.id.select_button;
      TextView selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.show_loading;
      FrameLayout showLoading = ViewBindings.findChildViewById(rootView, id);
      if (showLoading == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new CameramenCountDialogBinding((LinearLayout) rootView, edtCount, selectButton,
          showLoading, txtTitle);
    }
    // The failing id is turned into its package:type/entry resource name, so the exception
    // identifies the missing layout entry by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
