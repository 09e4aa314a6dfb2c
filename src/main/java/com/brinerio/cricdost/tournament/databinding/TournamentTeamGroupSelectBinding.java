/*
 * Binds a group-selection panel, a LinearLayout root holding a header text, a Spinner of groups, a
 * cancel icon and an update LinearLayout, to typed fields. inflate builds the view from
 * tournament_team_group_select and passes it to bind, which finds all four children by id before
 * calling the private constructor. A missing child ends bind with a NullPointerException naming
 * that id, so every field of a built instance is non-null.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

public final class TournamentTeamGroupSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final Spinner groupSpinner;

  @NonNull
  public final TextView header;

  /**
   * update is a LinearLayout, not a Button; any click handling on it is attached by callers.
   */
  @NonNull
  public final LinearLayout update;

  private TournamentTeamGroupSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancel, @NonNull Spinner groupSpinner, @NonNull TextView header,
      @NonNull LinearLayout update) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.groupSpinner = groupSpinner;
    this.header = header;
    this.update = update;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentTeamGroupSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentTeamGroupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.tournament_team_group_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentTeamGroupSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the throw below with id holding the failing id; success returns
    // from inside.
    missingId: {
      // Lookups run cancel, group_spinner, header, update and stop at the first failure, so with
      // header and update both missing only header is named.
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.group_spinner;
      // If group_spinner exists but is not a Spinner, this assignment throws ClassCastException
      // rather than the missing-view error.
      Spinner groupSpinner = ViewBindings.findChildViewById(rootView, id);
      if (groupSpinner == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.update;
      LinearLayout update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TournamentTeamGroupSelectBinding((LinearLayout) rootView, cancel, groupSpinner,
          header, update);
    }
    // getResourceName turns the failing id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
