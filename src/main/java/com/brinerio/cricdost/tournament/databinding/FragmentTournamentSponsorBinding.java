/*
 * Gives typed access to the sponsor screen's views: a root FrameLayout plus four required
 * children, one of them a RecyclerView. inflate builds the tree from
 * R.layout.fragment_tournament_sponsor and passes its root to bind, which finds each child by id,
 * throws on the first one absent, and otherwise hands them all to the private constructor.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

public final class FragmentTournamentSponsorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addSponsor;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final TextView noSponsorMsg;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTournamentSponsorBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addSponsor, @NonNull FrameLayout loadingLayout,
      @NonNull TextView noSponsorMsg, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addSponsor = addSponsor;
    this.loadingLayout = loadingLayout;
    this.noSponsorMsg = noSponsorMsg;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentSponsorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is done by hand below, so the inflater
    // returns the new root, not parent.
    View root = inflater.inflate(R.layout.fragment_tournament_sponsor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentSponsorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the view not found; when several
    // are absent, the order here decides which one is reported.
    missingId: {
      id = R.id.add_sponsor;
      LinearLayout addSponsor = ViewBindings.findChildViewById(rootView, id);
      if (addSponsor == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.no_sponsor_msg;
      TextView noSponsorMsg = ViewBindings.findChildViewById(rootView, id);
      if (noSponsorMsg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reaching here means all four children were found; the cast needs the root to be a
      // FrameLayout.
      return new FragmentTournamentSponsorBinding((FrameLayout) rootView, addSponsor, loadingLayout,
          noSponsorMsg, recyclerView);
    }
    // getResourceName turns the numeric id back into its package:id/name text so the error names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
