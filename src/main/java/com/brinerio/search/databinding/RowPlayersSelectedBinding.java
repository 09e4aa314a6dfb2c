/*
 * Holds direct references to the views of the row_players_selected layout: a CardView root with a
 * close icon, two images, a delete frame and two text views. The root CardView is also exposed as
 * cardLayout. inflate builds the layout and hands its root to bind. bind reuses the root as
 * cardLayout, then looks up the other seven children by id and throws on the first one that is
 * missing. An instance therefore exists only when all eight public fields point at real views.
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

public final class RowPlayersSelectedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imgPlayerDp;

  @NonNull
  public final ImageView imgSkills;

  @NonNull
  public final FrameLayout layoutDelete;

  @NonNull
  public final TextView mobileNo;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSkills;

  /**
   * Only bind calls this, after all seven lookups have succeeded; rootView and cardLayout arrive
   * as the same object.
   */
  private RowPlayersSelectedBinding(@NonNull CardView rootView, @NonNull CardView cardLayout,
      @NonNull ImageView close, @NonNull ImageView imgPlayerDp, @NonNull ImageView imgSkills,
      @NonNull FrameLayout layoutDelete, @NonNull TextView mobileNo, @NonNull TextView txtName,
      @NonNull TextView txtSkills) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.close = close;
    this.imgPlayerDp = imgPlayerDp;
    this.imgSkills = imgSkills;
    this.layoutDelete = layoutDelete;
    this.mobileNo = mobileNo;
    this.txtName = txtName;
    this.txtSkills = txtSkills;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPlayersSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPlayersSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for the
    // root while bind still receives the row root itself. Calling with attachToParent true
    // requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.row_players_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPlayersSelectedBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that is reported.
    int id;
    missingId: {
      // cardLayout is not looked up by id: it is the root itself, so cardLayout and getRoot()
      // return the same CardView. If the root is not a CardView, this cast throws
      // ClassCastException before any lookup runs.
      CardView cardLayout = (CardView) rootView;

      // Seven children are searched in the order below, and the first one not found stops the
      // search and goes to the error path.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.img_player_dp;
      ImageView imgPlayerDp = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayerDp == null) {
        break missingId;
      }

      id = R.id.img_skills;
      ImageView imgSkills = ViewBindings.findChildViewById(rootView, id);
      if (imgSkills == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      FrameLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.mobile_no;
      TextView mobileNo = ViewBindings.findChildViewById(rootView, id);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_skills;
      TextView txtSkills = ViewBindings.findChildViewById(rootView, id);
      if (txtSkills == null) {
        break missingId;
      }

      // The second cast of the root repeats the one made for cardLayout, so both arguments refer
      // to the same object.
      return new RowPlayersSelectedBinding((CardView) rootView, cardLayout, close, imgPlayerDp,
          imgSkills, layoutDelete, mobileNo, txtName, txtSkills);
    }
    // The id left by the failed lookup is turned into its package:type/entry resource name, so the
    // exception names the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
