/*
 * Binds the row_select_team layout: a LinearLayout root, two CircleImageView children and one
 * TextView. The ids looked up are written with capital letters (team_Image, team_Image_Selected,
 * team_Name), and they must match the layout exactly or bind fails. inflate hands the new tree to
 * bind, which either returns a filled binding or throws naming the missing id.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowSelectTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through R.id.team_Image; teamImageSelected is found separately through
   * R.id.team_Image_Selected, so the two fields are always distinct lookups.
   */
  @NonNull
  public final CircleImageView teamImage;

  @NonNull
  public final CircleImageView teamImageSelected;

  @NonNull
  public final TextView teamName;

  /**
   * Fields are final and set only here, from the views bind resolved.
   */
  private RowSelectTeamBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView teamImage,
      @NonNull CircleImageView teamImageSelected, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.teamImage = teamImage;
    this.teamImageSelected = teamImageSelected;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSelectTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent, and its layout params are not derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means attachment happens only through addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_select_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSelectTeamBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id still in "id".
    int id;
    // The lookups run in the order team_Image, team_Image_Selected, team_Name; the first null
    // stops the block with that id in id.
    missingId: {
      id = R.id.team_Image;
      CircleImageView teamImage = ViewBindings.findChildViewById(rootView, id);
      if (teamImage == null) {
        break missingId;
      }

      id = R.id.team_Image_Selected;
      CircleImageView teamImageSelected = ViewBindings.findChildViewById(rootView, id);
      if (teamImageSelected == null) {
        break missingId;
      }

      id = R.id.team_Name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // This line is reached only when all three children exist. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new RowSelectTeamBinding((LinearLayout) rootView, teamImage, teamImageSelected,
          teamName);
    }
    // For example, if team_Image_Selected is the only one missing, the message names it, and the
    // teamImage already found is dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
