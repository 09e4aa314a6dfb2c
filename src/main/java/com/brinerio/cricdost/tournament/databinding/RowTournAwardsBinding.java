/*
 * Wraps the row_tourn_awards layout: a FrameLayout root and seven children for an award's image,
 * name, cash prize, currency and two clickable areas. Both inflate overloads build the layout and
 * hand its root to bind. bind looks up every child by id, stops at the first one it cannot find,
 * and reports that id in a NullPointerException. Otherwise it returns an instance whose public
 * final fields are fixed for its lifetime.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

public final class RowTournAwardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgAward;

  @NonNull
  public final LinearLayout layoutCash;

  /**
   * Typed as FrameLayout, so the view with id remove_award must be a FrameLayout or subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout removeAward;

  @NonNull
  public final LinearLayout showJoinedTeams;

  @NonNull
  public final TextView txtAwardName;

  @NonNull
  public final TextView txtCashPrize;

  @NonNull
  public final TextView txtCurrency;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private RowTournAwardsBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgAward,
      @NonNull LinearLayout layoutCash, @NonNull FrameLayout removeAward,
      @NonNull LinearLayout showJoinedTeams, @NonNull TextView txtAwardName,
      @NonNull TextView txtCashPrize, @NonNull TextView txtCurrency) {
    this.rootView = rootView;
    this.imgAward = imgAward;
    this.layoutCash = layoutCash;
    this.removeAward = removeAward;
    this.showJoinedTeams = showJoinedTeams;
    this.txtAwardName = txtAwardName;
    this.txtCashPrize = txtCashPrize;
    this.txtCurrency = txtCurrency;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTournAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating into no parent without attaching; the returned root has no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTournAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflation from attaching the view itself, so the attachToParent flag
    // alone decides whether addView runs. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.row_tourn_awards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTournAwardsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id before searching, so when a break leaves the block, id still holds the
      // failing lookup's id for the message below.
      id = R.id.img_award;
      ImageView imgAward = ViewBindings.findChildViewById(rootView, id);
      if (imgAward == null) {
        break missingId;
      }

      id = R.id.layout_cash;
      LinearLayout layoutCash = ViewBindings.findChildViewById(rootView, id);
      if (layoutCash == null) {
        break missingId;
      }

      id = R.id.remove_award;
      FrameLayout removeAward = ViewBindings.findChildViewById(rootView, id);
      if (removeAward == null) {
        break missingId;
      }

      id = R.id.show_joined_teams;
      LinearLayout showJoinedTeams = ViewBindings.findChildViewById(rootView, id);
      if (showJoinedTeams == null) {
        break missingId;
      }

      id = R.id.txt_award_name;
      TextView txtAwardName = ViewBindings.findChildViewById(rootView, id);
      if (txtAwardName == null) {
        break missingId;
      }

      id = R.id.txt_cash_prize;
      TextView txtCashPrize = ViewBindings.findChildViewById(rootView, id);
      if (txtCashPrize == null) {
        break missingId;
      }

      id = R.id.txt_currency;
      TextView txtCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrency == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new RowTournAwardsBinding((FrameLayout) rootView, imgAward, layoutCash, removeAward,
          showJoinedTeams, txtAwardName, txtCashPrize, txtCurrency);
    }
    // getResourceName gives the id's full package:type/name string, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
