/*
 * Binds the row_select_match_player layout, a LinearLayout root with one image and one text view,
 * to typed fields. The inflate overloads build the tree and hand it to bind. bind resolves both
 * children by id and throws an exception naming the first one that is absent.
 */
package com.brinerio.match.databinding;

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

import com.brinerio.match.R;

public final class RowSelectMatchPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView txtName;

  private RowSelectMatchPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSelect, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSelectMatchPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSelectMatchPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent.
    // Attachment happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_select_match_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSelectMatchPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_select;
      // Lookups run in a fixed order, img_select before txt_name, so when both are absent the
      // error names img_select.
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, and only after both lookups succeed. A
      // root of another type therefore surfaces as ClassCastException here, not as the
      // missing-view error.
      return new RowSelectMatchPlayerBinding((LinearLayout) rootView, imgSelect, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
