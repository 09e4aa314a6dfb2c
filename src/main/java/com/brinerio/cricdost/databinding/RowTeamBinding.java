/*
 * Binds the row_team layout, whose root is a CardView, to its admin card, location text, logo
 * image and name text. inflate creates the views and bind finds each child by ID. bind returns a
 * binding only when all four are found, and otherwise throws with the missing view's resource
 * name.
 */
package com.brinerio.cricdost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.R;

public final class RowTeamBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is a second CardView, found by the team_admin ID, and held separately from the private
   * root card.
   */
  @NonNull
  public final CardView teamAdmin;

  @NonNull
  public final TextView teamLocation;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final TextView teamName;

  private RowTeamBinding(@NonNull CardView rootView, @NonNull CardView teamAdmin,
      @NonNull TextView teamLocation, @NonNull ImageView teamLogo, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.teamAdmin = teamAdmin;
    this.teamLocation = teamLocation;
    this.teamLogo = teamLogo;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so root is the card itself. Attaching happens only through the
    // addView below, when attachToParent is true.
    View root = inflater.inflate(R.layout.row_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTeamBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, and a null result breaks out with id still naming that view.
    // For example, a layout without team_logo reports team_logo and never searches for team_name.
    missingId: {
      id = R.id.team_admin;
      CardView teamAdmin = ViewBindings.findChildViewById(rootView, id);
      if (teamAdmin == null) {
        break missingId;
      }

      id = R.id.team_location;
      TextView teamLocation = ViewBindings.findChildViewById(rootView, id);
      if (teamLocation == null) {
        break missingId;
      }

      id = R.id.team_logo;
      ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // The root is cast to CardView here, so a row_team layout with a different root class fails
      // with ClassCastException even when all four children exist.
      return new RowTeamBinding((CardView) rootView, teamAdmin, teamLocation, teamLogo, teamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
