/*
 * Gives typed access to the row_awards layout, whose LinearLayout root holds a text view, a
 * RecyclerView, an inner LinearLayout and a second text view. inflate builds the tree and calls
 * bind. bind finds the four views by id and builds the binding only when all are present. Nothing
 * here sets up the RecyclerView; that is left to whoever holds the binding.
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

public final class RowAwardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awardName;

  @NonNull
  public final RecyclerView awardsRecyclerView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView noAwardsText;

  private RowAwardsBinding(@NonNull LinearLayout rootView, @NonNull TextView awardName,
      @NonNull RecyclerView awardsRecyclerView, @NonNull LinearLayout listLayout,
      @NonNull TextView noAwardsText) {
    this.rootView = rootView;
    this.awardName = awardName;
    this.awardsRecyclerView = awardsRecyclerView;
    this.listLayout = listLayout;
    this.noAwardsText = noAwardsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so the row's own root is returned; parent, when given, only provides layout
    // params, and addView below needs it non-null.
    View root = inflater.inflate(R.layout.row_awards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAwardsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run award_name, awards_recycler_view, listLayout, noAwardsText; id is set before
    // each, so the first missing view's id is what remains when the block is left.
    missingId: {
      id = R.id.award_name;
      TextView awardName = ViewBindings.findChildViewById(rootView, id);
      if (awardName == null) {
        break missingId;
      }

      id = R.id.awards_recycler_view;
      // Found as a RecyclerView; the binding holds it without an adapter or layout manager being
      // set here.
      RecyclerView awardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (awardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.noAwardsText;
      TextView noAwardsText = ViewBindings.findChildViewById(rootView, id);
      if (noAwardsText == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast requires the root to be a
      // LinearLayout.
      return new RowAwardsBinding((LinearLayout) rootView, awardName, awardsRecyclerView,
          listLayout, noAwardsText);
    }
    // The missing id is turned into a package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
