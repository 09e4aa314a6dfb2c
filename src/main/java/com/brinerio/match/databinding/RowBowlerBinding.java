/*
 * Binds row_bowler, a LinearLayout root holding six TextViews, to public fields. inflate builds
 * the row and hands it to bind. bind looks up each text view in a fixed order and returns an
 * immutable holder. On the first missing view, it throws a NullPointerException carrying that
 * view's resource name.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.match.R;

public final class RowBowlerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtBowler;

  @NonNull
  public final TextView txtEconomy;

  @NonNull
  public final TextView txtMaiden;

  @NonNull
  public final TextView txtOvers;

  @NonNull
  public final TextView txtRuns;

  @NonNull
  public final TextView txtWickets;

  /**
   * Private, so the only way to get an instance is bind, after every view lookup has succeeded.
   */
  private RowBowlerBinding(@NonNull LinearLayout rootView, @NonNull TextView txtBowler,
      @NonNull TextView txtEconomy, @NonNull TextView txtMaiden, @NonNull TextView txtOvers,
      @NonNull TextView txtRuns, @NonNull TextView txtWickets) {
    this.rootView = rootView;
    this.txtBowler = txtBowler;
    this.txtEconomy = txtEconomy;
    this.txtMaiden = txtMaiden;
    this.txtOvers = txtOvers;
    this.txtRuns = txtRuns;
    this.txtWickets = txtWickets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBowlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBowlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the row the parent's layout parameters.
    // The addView below attaches it only on request.
    View root = inflater.inflate(R.layout.row_bowler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBowlerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Order is txt_bowler, txt_economy, txt_maiden, txt_overs, txt_runs, txt_wickets. For example,
    // if txt_maiden and txt_wickets are both absent, id still holds txt_maiden at the break, so
    // only txt_maiden is reported.
    missingId: {
      id = R.id.txt_bowler;
      TextView txtBowler = ViewBindings.findChildViewById(rootView, id);
      if (txtBowler == null) {
        break missingId;
      }

      id = R.id.txt_economy;
      TextView txtEconomy = ViewBindings.findChildViewById(rootView, id);
      if (txtEconomy == null) {
        break missingId;
      }

      id = R.id.txt_maiden;
      TextView txtMaiden = ViewBindings.findChildViewById(rootView, id);
      if (txtMaiden == null) {
        break missingId;
      }

      id = R.id.txt_overs;
      TextView txtOvers = ViewBindings.findChildViewById(rootView, id);
      if (txtOvers == null) {
        break missingId;
      }

      id = R.id.txt_runs;
      TextView txtRuns = ViewBindings.findChildViewById(rootView, id);
      if (txtRuns == null) {
        break missingId;
      }

      id = R.id.txt_wickets;
      TextView txtWickets = ViewBindings.findChildViewById(rootView, id);
      if (txtWickets == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row root is not a LinearLayout.
      return new RowBowlerBinding((LinearLayout) rootView, txtBowler, txtEconomy, txtMaiden,
          txtOvers, txtRuns, txtWickets);
    }
    // The message reports the first missing child in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
