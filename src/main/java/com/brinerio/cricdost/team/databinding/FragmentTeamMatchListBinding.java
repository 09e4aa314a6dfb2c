/*
 * Binds the team match-list layout to typed fields: a back image, a status text, an empty-state
 * LinearLayout, a progress bar and a recycler view, all under a FrameLayout root. Inflation and
 * binding are split so that an existing view can also be bound directly through bind. bind checks
 * the five ids in a fixed order and throws on the first missing one. Otherwise it returns an
 * instance whose final fields are all non-null.
 */
package com.brinerio.cricdost.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.team.R;

public final class FragmentTeamMatchListBinding implements ViewBinding {
  /**
   * Private so that the root is read only through getRoot, which returns it already typed as
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView matchStatus;

  @NonNull
  public final LinearLayout noMatches;

  @NonNull
  public final ProgressBar showProgress;

  @NonNull
  public final RecyclerView teamMatchList;

  private FragmentTeamMatchListBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextView matchStatus, @NonNull LinearLayout noMatches,
      @NonNull ProgressBar showProgress, @NonNull RecyclerView teamMatchList) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.matchStatus = matchStatus;
    this.noMatches = noMatches;
    this.showProgress = showProgress;
    this.teamMatchList = teamMatchList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamMatchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, sets only layout params here. Attaching during inflation would make the
    // inflater return the parent instead of the root that bind expects.
    View root = inflater.inflate(R.layout.fragment_team_match_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamMatchListBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves the labeled block early with id set to the failing id. For example,
    // a layout without show_progress stops after no_matches and reports show_progress.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.match_status;
      TextView matchStatus = ViewBindings.findChildViewById(rootView, id);
      if (matchStatus == null) {
        break missingId;
      }

      id = R.id.no_matches;
      LinearLayout noMatches = ViewBindings.findChildViewById(rootView, id);
      if (noMatches == null) {
        break missingId;
      }

      id = R.id.show_progress;
      ProgressBar showProgress = ViewBindings.findChildViewById(rootView, id);
      if (showProgress == null) {
        break missingId;
      }

      id = R.id.team_match_list;
      RecyclerView teamMatchList = ViewBindings.findChildViewById(rootView, id);
      if (teamMatchList == null) {
        break missingId;
      }

      // The constructor runs only after all five lookups succeed. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new FragmentTeamMatchListBinding((FrameLayout) rootView, imgBack, matchStatus,
          noMatches, showProgress, teamMatchList);
    }
    // The id is converted to its resource name so the exception text shows a readable entry name
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
