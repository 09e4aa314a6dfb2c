/*
 * Holds typed references to the row_player_card views: two CircleImageView images from the
 * circleimageview library and three text views, under a LinearLayout root. Instances come from the
 * inflate overloads or from bind on an existing tree. bind finds all five children before building
 * the binding, so every public field is non-null once returned.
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

public final class RowPlayerCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView playerImage;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final CircleImageView scorerImageSelected;

  @NonNull
  public final TextView txtIndex;

  @NonNull
  public final TextView txtTeamName;

  private RowPlayerCardBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView playerImage, @NonNull TextView playerName,
      @NonNull CircleImageView scorerImageSelected, @NonNull TextView txtIndex,
      @NonNull TextView txtTeamName) {
    this.rootView = rootView;
    this.playerImage = playerImage;
    this.playerName = playerName;
    this.scorerImageSelected = scorerImageSelected;
    this.txtIndex = txtIndex;
    this.txtTeamName = txtTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPlayerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPlayerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added to parent
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_player_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPlayerCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.playerImage;
      CircleImageView playerImage = ViewBindings.findChildViewById(rootView, id);
      if (playerImage == null) {
        break missingId;
      }

      id = R.id.playerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      // The field scorerImageSelected is filled from the id scorer_Image_Selected; renaming the id
      // in the layout needs a matching change here.
      id = R.id.scorer_Image_Selected;
      CircleImageView scorerImageSelected = ViewBindings.findChildViewById(rootView, id);
      if (scorerImageSelected == null) {
        break missingId;
      }

      // A view under txtIndex whose class is not TextView makes the assignment throw
      // ClassCastException instead of reaching the null check.
      id = R.id.txtIndex;
      TextView txtIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtIndex == null) {
        break missingId;
      }

      id = R.id.txtTeamName;
      TextView txtTeamName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamName == null) {
        break missingId;
      }

      // Reaching here means all five lookups succeeded; the root cast still fails with
      // ClassCastException if the layout's root is not a LinearLayout.
      return new RowPlayerCardBinding((LinearLayout) rootView, playerImage, playerName,
          scorerImageSelected, txtIndex, txtTeamName);
    }
    // id holds whichever id was last assigned before the break, e.g. txtTeamName when only that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
