/*
 * Binds the row_tournament_select_players layout to typed fields: two layouts, four text views and
 * two CircleImageView images, under a LinearLayout root. bind checks the seven children in a fixed
 * order and takes playerLayout from the root instead of searching for it. Only then does it call
 * the private constructor, so each field is non-null. inflate builds a new tree on each call and
 * routes it through bind, the same path used for a tree the caller already holds.
 */
package com.brinerio.matchscoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.matchscoring.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowTournamentSelectPlayersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMvp;

  @NonNull
  public final TextView pNameId;

  @NonNull
  public final TextView pRoleId;

  @NonNull
  public final TextView pTeamId;

  @NonNull
  public final LinearLayout playerLayout;

  @NonNull
  public final CircleImageView trnmtPlayer;

  @NonNull
  public final CircleImageView trnmtPlayerSelectImg;

  @NonNull
  public final TextView txtMvp;

  private RowTournamentSelectPlayersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMvp, @NonNull TextView pNameId, @NonNull TextView pRoleId,
      @NonNull TextView pTeamId, @NonNull LinearLayout playerLayout,
      @NonNull CircleImageView trnmtPlayer, @NonNull CircleImageView trnmtPlayerSelectImg,
      @NonNull TextView txtMvp) {
    this.rootView = rootView;
    this.layoutMvp = layoutMvp;
    this.pNameId = pNameId;
    this.pRoleId = pRoleId;
    this.pTeamId = pTeamId;
    this.playerLayout = playerLayout;
    this.trnmtPlayer = trnmtPlayer;
    this.trnmtPlayerSelectImg = trnmtPlayerSelectImg;
    this.txtMvp = txtMvp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTournamentSelectPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTournamentSelectPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach even when attachToParent is true, so it returns the layout's
    // root; attachToParent true requires a non-null parent for the addView that follows.
    View root = inflater.inflate(R.layout.row_tournament_select_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTournamentSelectPlayersBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.layout_mvp;
      // The declared type on the left fixes the cast inside the generic lookup, so a layout_mvp
      // view that is not a LinearLayout throws ClassCastException.
      LinearLayout layoutMvp = ViewBindings.findChildViewById(rootView, id);
      if (layoutMvp == null) {
        break missingId;
      }

      id = R.id.pName_id;
      TextView pNameId = ViewBindings.findChildViewById(rootView, id);
      if (pNameId == null) {
        break missingId;
      }

      id = R.id.pRole_id;
      TextView pRoleId = ViewBindings.findChildViewById(rootView, id);
      if (pRoleId == null) {
        break missingId;
      }

      id = R.id.pTeam_id;
      TextView pTeamId = ViewBindings.findChildViewById(rootView, id);
      if (pTeamId == null) {
        break missingId;
      }

      // The root is the player layout, so it is cast rather than found; findChildViewById skips
      // the starting view, and getRoot later returns this same object.
      LinearLayout playerLayout = (LinearLayout) rootView;

      id = R.id.trnmt_player;
      CircleImageView trnmtPlayer = ViewBindings.findChildViewById(rootView, id);
      if (trnmtPlayer == null) {
        break missingId;
      }

      id = R.id.trnmt_player_select_img;
      CircleImageView trnmtPlayerSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (trnmtPlayerSelectImg == null) {
        break missingId;
      }

      id = R.id.txt_mvp;
      TextView txtMvp = ViewBindings.findChildViewById(rootView, id);
      if (txtMvp == null) {
        break missingId;
      }

      // rootView is cast again here; both casts refer to the same object, so playerLayout and
      // rootView are always identical.
      return new RowTournamentSelectPlayersBinding((LinearLayout) rootView, layoutMvp, pNameId,
          pRoleId, pTeamId, playerLayout, trnmtPlayer, trnmtPlayerSelectImg, txtMvp);
    }
    // The last id assigned before a break names the failure: if pName_id and txt_mvp are both
    // missing, id stops at pName_id and txt_mvp is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
