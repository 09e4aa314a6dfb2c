/*
 * Wraps the row_sponsor_item layout and holds typed references to its LinearLayout root and six
 * child views, so callers reach them without repeated lookups. Instances come only from bind.
 * Callers can use bind on a view they already have, or use the inflate overloads, which build the
 * layout and then pass its root to bind. bind resolves each child by id in a fixed order and
 * either builds the object or throws, so a returned instance never has a null field.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

public final class RowSponsorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sponserName;

  @NonNull
  public final ImageView sponsorDelete;

  @NonNull
  public final ImageView sponsorEdit;

  @NonNull
  public final LinearLayout sponsorEditDeleteLayout;

  @NonNull
  public final LinearLayout sponsorTitleLayout;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already checked for null.
   */
  private RowSponsorItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView sponserName,
      @NonNull ImageView sponsorDelete, @NonNull ImageView sponsorEdit,
      @NonNull LinearLayout sponsorEditDeleteLayout, @NonNull LinearLayout sponsorTitleLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sponserName = sponserName;
    this.sponsorDelete = sponsorDelete;
    this.sponsorEdit = sponsorEdit;
    this.sponsorEditDeleteLayout = sponsorEditDeleteLayout;
    this.sponsorTitleLayout = sponsorTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSponsorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSponsorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for, so the parent only lends
    // layout parameters here and addView below does the attaching. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_sponsor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSponsorItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names: if both sponser_name and
      // sponsor_edit are absent, the block stops at sponser_name.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sponser_name;
      TextView sponserName = ViewBindings.findChildViewById(rootView, id);
      if (sponserName == null) {
        break missingId;
      }

      id = R.id.sponsor_delete;
      ImageView sponsorDelete = ViewBindings.findChildViewById(rootView, id);
      if (sponsorDelete == null) {
        break missingId;
      }

      id = R.id.sponsor_edit;
      ImageView sponsorEdit = ViewBindings.findChildViewById(rootView, id);
      if (sponsorEdit == null) {
        break missingId;
      }

      id = R.id.sponsor_edit_delete_layout;
      LinearLayout sponsorEditDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (sponsorEditDeleteLayout == null) {
        break missingId;
      }

      id = R.id.sponsor_title_layout;
      LinearLayout sponsorTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (sponsorTitleLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RowSponsorItemBinding((LinearLayout) rootView, recyclerView, sponserName,
          sponsorDelete, sponsorEdit, sponsorEditDeleteLayout, sponsorTitleLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
