/*
 * Gives typed handles to the fragment_view_overs layout: two team images, one RecyclerView and
 * seven TextViews under a LinearLayout root. Both inflate overloads end in bind, which tries the
 * ten IDs in a fixed order. It passes them to the private constructor only when all ten are found.
 * Every field is final and set once, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.brinerio.match.databinding;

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

import com.brinerio.match.R;

public final class FragmentViewOversBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTeamA;

  @NonNull
  public final ImageView imgTeamB;

  @NonNull
  public final RecyclerView recylcerOver;

  @NonNull
  public final TextView txtMatchInfo;

  @NonNull
  public final TextView txtTeamAName;

  @NonNull
  public final TextView txtTeamAOvers;

  @NonNull
  public final TextView txtTeamARuns;

  @NonNull
  public final TextView txtTeamBName;

  @NonNull
  public final TextView txtTeamBOvers;

  @NonNull
  public final TextView txtTeamBRuns;

  /**
   * Called only from bind after all ten lookups succeed, so none of these fields is null.
   */
  private FragmentViewOversBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTeamA,
      @NonNull ImageView imgTeamB, @NonNull RecyclerView recylcerOver,
      @NonNull TextView txtMatchInfo, @NonNull TextView txtTeamAName,
      @NonNull TextView txtTeamAOvers, @NonNull TextView txtTeamARuns,
      @NonNull TextView txtTeamBName, @NonNull TextView txtTeamBOvers,
      @NonNull TextView txtTeamBRuns) {
    this.rootView = rootView;
    this.imgTeamA = imgTeamA;
    this.imgTeamB = imgTeamB;
    this.recylcerOver = recylcerOver;
    this.txtMatchInfo = txtMatchInfo;
    this.txtTeamAName = txtTeamAName;
    this.txtTeamAOvers = txtTeamAOvers;
    this.txtTeamARuns = txtTeamARuns;
    this.txtTeamBName = txtTeamBName;
    this.txtTeamBOvers = txtTeamBOvers;
    this.txtTeamBRuns = txtTeamBRuns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewOversBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewOversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so inflate returns the layout itself. The parent only lends layout
    // parameters, and attaching is done below by hand.
    View root = inflater.inflate(R.layout.fragment_view_overs, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewOversBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Only the first absent view is reported. For example, if both txt_team_a_runs and
    // txt_team_b_name are missing, the checks stop at txt_team_a_runs, the seventh ID, and later
    // IDs are never tried.
    missingId: {
      id = R.id.img_team_a;
      ImageView imgTeamA = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamA == null) {
        break missingId;
      }

      id = R.id.img_team_b;
      ImageView imgTeamB = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamB == null) {
        break missingId;
      }

      id = R.id.recylcer_over;
      RecyclerView recylcerOver = ViewBindings.findChildViewById(rootView, id);
      if (recylcerOver == null) {
        break missingId;
      }

      id = R.id.txt_match_info;
      TextView txtMatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchInfo == null) {
        break missingId;
      }

      id = R.id.txt_team_a_name;
      TextView txtTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamAName == null) {
        break missingId;
      }

      id = R.id.txt_team_a_overs;
      TextView txtTeamAOvers = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamAOvers == null) {
        break missingId;
      }

      id = R.id.txt_team_a_runs;
      TextView txtTeamARuns = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamARuns == null) {
        break missingId;
      }

      id = R.id.txt_team_b_name;
      TextView txtTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamBName == null) {
        break missingId;
      }

      id = R.id.txt_team_b_overs;
      TextView txtTeamBOvers = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamBOvers == null) {
        break missingId;
      }

      id = R.id.txt_team_b_runs;
      TextView txtTeamBRuns = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamBRuns == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type fails here with
      // ClassCastException, even though every child was found.
      return new FragmentViewOversBinding((LinearLayout) rootView, imgTeamA, imgTeamB,
          recylcerOver, txtMatchInfo, txtTeamAName, txtTeamAOvers, txtTeamARuns, txtTeamBName,
          txtTeamBOvers, txtTeamBRuns);
    }
    // getResourceName turns the int left in id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
