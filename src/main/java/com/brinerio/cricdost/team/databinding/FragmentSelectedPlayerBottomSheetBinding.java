/*
 * Binds the selected-player bottom sheet layout, a FrameLayout root with a cancel icon, a header
 * and a RecyclerView of team players. inflate creates the views and calls bind. bind locates the
 * three children in order and constructs the binding only if all are found. Otherwise it throws a
 * NullPointerException that names the first missing resource.
 */
package com.brinerio.cricdost.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.team.R;

public final class FragmentSelectedPlayerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView header;

  /**
   * The list view only; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView recyclerTeamPlayers;

  private FragmentSelectedPlayerBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cancel, @NonNull TextView header,
      @NonNull RecyclerView recyclerTeamPlayers) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.header = header;
    this.recyclerTeamPlayers = recyclerTeamPlayers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectedPlayerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectedPlayerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root itself is returned; the parent, if any, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_selected_player_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectedPlayerBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    // A missing cancel is reported even if header and recycler_team_players are also absent, since
    // the block breaks at the first null.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler_team_players;
      RecyclerView recyclerTeamPlayers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTeamPlayers == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentSelectedPlayerBottomSheetBinding((FrameLayout) rootView, cancel, header,
          recyclerTeamPlayers);
    }
    // Reached only after a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
