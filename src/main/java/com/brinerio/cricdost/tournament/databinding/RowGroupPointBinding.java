/*
 * Gives typed access to the four child views of the row_group_point layout: a group name label, a
 * no-data label, a nested RecyclerView and a header container. Instances come only from bind,
 * which the inflate overloads call after inflating the layout. bind checks each view in turn and
 * throws, naming the first one missing, so a returned binding holds no null field.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

public final class RowGroupPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView noData;

  /**
   * A nested list inside the row. This binding only holds the reference, so the caller must set
   * any adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout showGroupHead;

  private RowGroupPointBinding(@NonNull LinearLayout rootView, @NonNull TextView groupName,
      @NonNull TextView noData, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout showGroupHead) {
    this.rootView = rootView;
    this.groupName = groupName;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.showGroupHead = showGroupHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGroupPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGroupPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches afterwards so that bind receives the inflated root rather than the
    // parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.row_group_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGroupPointBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the error after the block can name the missing
    // view. For example, if group_name and no_data are found but the list is not, id is left as
    // R.id.recycler_view and show_group_head is never looked up.
    int id;
    missingId: {
      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.show_group_head;
      LinearLayout showGroupHead = ViewBindings.findChildViewById(rootView, id);
      if (showGroupHead == null) {
        break missingId;
      }

      return new RowGroupPointBinding((LinearLayout) rootView, groupName, noData, recyclerView,
          showGroupHead);
    }
    // Converts the int ID into a readable package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
