/*
 * Binds the row_nearby_players layout, giving callers its LinearLayout root, the near_by_players
 * TextView and the player_recycler RecyclerView. inflate builds the tree and calls bind, which
 * finds the text first and the recycler second. If either is absent, bind throws a
 * NullPointerException whose message carries the missing resource name instead of returning a
 * partial binding.
 */
package com.brinerio.cricdost.cricspace.databinding;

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

import com.brinerio.cricdost.cricspace.R;

public final class RowNearbyPlayersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nearByPlayers;

  @NonNull
  public final RecyclerView playerRecycler;

  private RowNearbyPlayersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nearByPlayers, @NonNull RecyclerView playerRecycler) {
    this.rootView = rootView;
    this.nearByPlayers = nearByPlayers;
    this.playerRecycler = playerRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNearbyPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the root is returned detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNearbyPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; adding the root to it happens below when
    // requested, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.row_nearby_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNearbyPlayersBinding bind(@NonNull View rootView) {
    // id holds whichever lookup is in progress, so after a break it names the absent view. A tree
    // with the text but no player_recycler reports R.id.player_recycler.
    int id;
    missingId: {
      id = R.id.near_by_players;
      TextView nearByPlayers = ViewBindings.findChildViewById(rootView, id);
      if (nearByPlayers == null) {
        break missingId;
      }

      id = R.id.player_recycler;
      RecyclerView playerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (playerRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; both children are known non-null here.
      return new RowNearbyPlayersBinding((LinearLayout) rootView, nearByPlayers, playerRecycler);
    }
    // The id is converted to its resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
