/*
 * Holds direct references to the views of the row_team_search layout: a CardView root with a logo
 * image, a selection frame and four text views. inflate builds the layout and passes its root to
 * bind. A caller holding an inflated row can also call bind directly. bind looks up all six
 * children by id in a fixed order and throws on the first absent one, so a constructed binding
 * never has a null field.
 */
package com.brinerio.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.search.R;

public final class RowTeamSearchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout layoutSelect;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView playerCount;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final TextView teamRating;

  /**
   * Only bind calls this, and only once every lookup has returned a view; it just stores the
   * references.
   */
  private RowTeamSearchBinding(@NonNull CardView rootView, @NonNull FrameLayout layoutSelect,
      @NonNull TextView location, @NonNull TextView name, @NonNull TextView playerCount,
      @NonNull ImageView teamLogo, @NonNull TextView teamRating) {
    this.rootView = rootView;
    this.layoutSelect = layoutSelect;
    this.location = location;
    this.name = name;
    this.playerCount = playerCount;
    this.teamLogo = teamLogo;
    this.teamRating = teamRating;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTeamSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and remains
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTeamSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens explicitly afterward. That
    // way bind always gets the row root, and passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.row_team_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTeamSearchBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that is reported.
    int id;
    // The search order is layout_select, location, name, player_count, team_logo, team_rating. The
    // first null result breaks out, so with two views missing only the earlier one is reported.
    missingId: {
      id = R.id.layout_select;
      FrameLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.player_count;
      TextView playerCount = ViewBindings.findChildViewById(rootView, id);
      if (playerCount == null) {
        break missingId;
      }

      id = R.id.team_logo;
      ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.team_rating;
      TextView teamRating = ViewBindings.findChildViewById(rootView, id);
      if (teamRating == null) {
        break missingId;
      }

      // The root is cast to CardView, so a root of another type throws ClassCastException even
      // when all the children were found.
      return new RowTeamSearchBinding((CardView) rootView, layoutSelect, location, name,
          playerCount, teamLogo, teamRating);
    }
    // This runs only after a break. The failing id becomes its package:type/entry name, so the
    // message shows which layout entry was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
