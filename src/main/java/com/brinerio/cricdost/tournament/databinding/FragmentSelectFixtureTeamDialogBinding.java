/*
 * Inflates the fixture team-selection dialog layout and keeps typed references to its LinearLayout
 * root and four children: an update action, a cancel icon, a header and a RecyclerView. Both
 * inflate overloads end in bind, which resolves each child in a fixed order and builds the holder
 * only when all four are present.
 */
package com.brinerio.cricdost.tournament.databinding;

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

import com.brinerio.cricdost.tournament.R;

public final class FragmentSelectFixtureTeamDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, with the arguments in the same order as its lookups.
   */
  private FragmentSelectFixtureTeamDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnUpdate, @NonNull ImageView cancel, @NonNull TextView header,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.cancel = cancel;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectFixtureTeamDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no layout params are made for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectFixtureTeamDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the dialog root. If attachToParent is
    // true, the root is added afterwards and parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_select_fixture_team_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectFixtureTeamDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The first failed lookup leaves its id here. For example, if btn_update is found but cancel
    // is not, the message names cancel and the header and recycler_view lookups are skipped.
    missingId: {
      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentSelectFixtureTeamDialogBinding((LinearLayout) rootView, btnUpdate, cancel,
          header, recyclerView);
    }
    // getResourceName turns the id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
