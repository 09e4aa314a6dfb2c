/*
 * Binds the views of the dialog_choose_playing_players layout to typed fields. inflate builds the
 * tree and hands it to bind, which checks the eight required children in a fixed order and
 * constructs the object only if all are present, so every field of a returned instance is
 * non-null; otherwise it throws with the name of the first absent id.
 */
package com.brinerio.matchscoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.matchscoring.R;

public final class DialogChoosePlayingPlayersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView batsmanRecyclerView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView selectedCount;

  @NonNull
  public final ProgressBar showProgress;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final LinearLayout topLay;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, after the eight lookups have each returned a view.
   */
  private DialogChoosePlayingPlayersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView batsmanRecyclerView, @NonNull TextView btnNext,
      @NonNull ImageView close, @NonNull TextView selectedCount, @NonNull ProgressBar showProgress,
      @NonNull TextView teamName, @NonNull LinearLayout topLay, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.batsmanRecyclerView = batsmanRecyclerView;
    this.btnNext = btnNext;
    this.close = close;
    this.selectedCount = selectedCount;
    this.showProgress = showProgress;
    this.teamName = teamName;
    this.topLay = topLay;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the root as a LinearLayout, not a plain View, so no cast is needed by callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, via the overload below.
   */
  @NonNull
  public static DialogChoosePlayingPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePlayingPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only shapes the root's LayoutParams, and
    // addView below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_playing_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePlayingPlayersBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // Setting id before every lookup lets the code after the block report exactly which view was
    // not found; earlier ids in the list win when several are missing.
    missingId: {
      id = R.id.batsmanRecyclerView;
      RecyclerView batsmanRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (batsmanRecyclerView == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.selectedCount;
      TextView selectedCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedCount == null) {
        break missingId;
      }

      id = R.id.show_progress;
      ProgressBar showProgress = ViewBindings.findChildViewById(rootView, id);
      if (showProgress == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.topLay;
      LinearLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new DialogChoosePlayingPlayersBinding((LinearLayout) rootView, batsmanRecyclerView,
          btnNext, close, selectedCount, showProgress, teamName, topLay, txtTitle);
    }
    // Reached only through a break; the resource name, in package:type/entry form, makes the
    // message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
