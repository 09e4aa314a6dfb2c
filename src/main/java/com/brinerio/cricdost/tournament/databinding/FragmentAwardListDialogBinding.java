/*
 * Binds the award list dialog layout to typed fields: a RecyclerView, a cancel image, a title and
 * two further text views, under a LinearLayout root. inflate creates the layout and then calls
 * bind, and bind may also be called on a view tree inflated elsewhere. bind finds the five
 * children by id in a fixed order and throws a NullPointerException naming the first one it cannot
 * find, so a returned binding never has a null field. The RecyclerView is only referenced here;
 * its adapter and layout manager are set by whoever holds the binding.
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

public final class FragmentAwardListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView awardRecyclerView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView dialogTitle;

  /**
   * A plain TextView bound to no_award_prize_avail, held next to the list so that both can be
   * reached from one binding.
   */
  @NonNull
  public final TextView noAwardPrizeAvail;

  @NonNull
  public final TextView update;

  private FragmentAwardListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView awardRecyclerView, @NonNull ImageView btnCancel,
      @NonNull TextView dialogTitle, @NonNull TextView noAwardPrizeAvail,
      @NonNull TextView update) {
    this.rootView = rootView;
    this.awardRecyclerView = awardRecyclerView;
    this.btnCancel = btnCancel;
    this.dialogTitle = dialogTitle;
    this.noAwardPrizeAvail = noAwardPrizeAvail;
    this.update = update;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAwardListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAwardListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached while still passing the parent gives the root correct layout parameters
    // without adding it.
    View root = inflater.inflate(R.layout.fragment_award_list_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAwardListDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so a break out of this block leaves id naming the
    // view that was missing.
    missingId: {
      id = R.id.award_recycler_view;
      RecyclerView awardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (awardRecyclerView == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.no_award_prize_avail;
      TextView noAwardPrizeAvail = ViewBindings.findChildViewById(rootView, id);
      if (noAwardPrizeAvail == null) {
        break missingId;
      }

      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups pass; any other root type
      // throws ClassCastException.
      return new FragmentAwardListDialogBinding((LinearLayout) rootView, awardRecyclerView,
          btnCancel, dialogTitle, noAwardPrizeAvail, update);
    }
    // For example, a missing update view lets the first four lookups succeed and produces a
    // message ending in id/update.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
