/*
 * Provides typed access to the row_pro_tournament_item layout: a FrameLayout root with two
 * TextViews and an ImageView. inflate builds the tree and passes it to bind. bind fetches the
 * three children in order and throws on the first one that is absent.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

public final class RowProTournamentItemBinding implements ViewBinding {
  /**
   * Kept as the FrameLayout that bind cast from its argument.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Reachable only from bind, so description, icon and title are always non-null once set.
   */
  private RowProTournamentItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView description, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProTournamentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the result is a standalone FrameLayout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProTournamentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater; a true attachToParent with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.row_pro_tournament_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProTournamentItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id still in "id".
    int id;
    // Checks description, then icon, then title. If description and title are both missing, only
    // description is reported.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowProTournamentItemBinding((FrameLayout) rootView, description, icon, title);
    }
    // The id is converted to its resource name, so the error text identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
