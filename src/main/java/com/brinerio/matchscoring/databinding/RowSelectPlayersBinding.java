/*
 * Binds the row_select_players layout: a CircleImageView, a radio button and a text view found
 * under a LinearLayout root. bind looks up these three children by id in order and exposes the
 * root twice, as getRoot and as playerLayout, before the private constructor stores them.
 */
package com.brinerio.matchscoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.matchscoring.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowSelectPlayersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final LinearLayout playerLayout;

  @NonNull
  public final RadioButton radioSelected;

  @NonNull
  public final TextView txtPlayerName;

  private RowSelectPlayersBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgPlayer, @NonNull LinearLayout playerLayout,
      @NonNull RadioButton radioSelected, @NonNull TextView txtPlayerName) {
    this.rootView = rootView;
    this.imgPlayer = imgPlayer;
    this.playerLayout = playerLayout;
    this.radioSelected = radioSelected;
    this.txtPlayerName = txtPlayerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSelectPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller adds the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSelectPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, only supplies layout params during inflation; attaching is done by
    // addView so the root passed to bind is the inflated view.
    View root = inflater.inflate(R.layout.row_select_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSelectPlayersBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.img_player;
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      // playerLayout is the root itself rather than a lookup, since findChildViewById skips the
      // view it starts from; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout playerLayout = (LinearLayout) rootView;

      id = R.id.radio_selected;
      RadioButton radioSelected = ViewBindings.findChildViewById(rootView, id);
      if (radioSelected == null) {
        break missingId;
      }

      id = R.id.txt_player_name;
      TextView txtPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerName == null) {
        break missingId;
      }

      return new RowSelectPlayersBinding((LinearLayout) rootView, imgPlayer, playerLayout,
          radioSelected, txtPlayerName);
    }
    // With img_player present but radio_selected absent, the break leaves id at radio_selected and
    // that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
