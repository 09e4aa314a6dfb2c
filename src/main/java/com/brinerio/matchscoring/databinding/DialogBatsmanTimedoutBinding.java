/*
 * Holds typed references to the batsman-timed-out dialog under a LinearLayout root: a cancel
 * ImageView, a next TextView and a RecyclerView of players. The inflate overloads inflate the
 * dialog and pass its root to bind. bind checks the three children in order and either builds the
 * holder or throws, naming the first id it could not find.
 */
package com.brinerio.matchscoring.databinding;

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

import com.brinerio.matchscoring.R;

public final class DialogBatsmanTimedoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final RecyclerView recyclerPlayers;

  /**
   * Private so instances exist only once bind has found all three children.
   */
  private DialogBatsmanTimedoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCancel,
      @NonNull TextView btnNext, @NonNull RecyclerView recyclerPlayers) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.recyclerPlayers = recyclerPlayers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatsmanTimedoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatsmanTimedoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the view is added explicitly below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_batsman_timedout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatsmanTimedoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Example: if btn_cancel and btn_next exist but recycler_players does not, id is
      // R.id.recycler_players at the break and the message names it.
      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.recycler_players;
      RecyclerView recyclerPlayers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlayers == null) {
        break missingId;
      }

      // The cast requires the dialog root to be a LinearLayout.
      return new DialogBatsmanTimedoutBinding((LinearLayout) rootView, btnCancel, btnNext,
          recyclerPlayers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
