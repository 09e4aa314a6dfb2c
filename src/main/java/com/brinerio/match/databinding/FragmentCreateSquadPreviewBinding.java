/*
 * Gives typed references to the squad-preview layout: a team header with icon, name and location,
 * a player RecyclerView, a toolbar and action texts. inflate builds
 * R.layout.fragment_create_squad_preview and calls bind. bind checks the nine required children in
 * order and throws, naming the first ID it cannot find. It constructs the binding only when all
 * nine are present, with the toolbar wrapped in its own LayoutToolbarBinding.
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

import com.brinerio.cricdost.databinding.LayoutToolbarBinding;
import com.brinerio.match.R;

public final class FragmentCreateSquadPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTeamIcon;

  @NonNull
  public final LinearLayout layoutChangeTeam;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for the included toolbar layout; its children are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView txtAddPlayer;

  @NonNull
  public final TextView txtContinue;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTeamLocation;

  @NonNull
  public final TextView txtTeamName;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FragmentCreateSquadPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTeamIcon, @NonNull LinearLayout layoutChangeTeam,
      @NonNull RecyclerView recyclerView, @NonNull LayoutToolbarBinding toolbar,
      @NonNull TextView txtAddPlayer, @NonNull TextView txtContinue, @NonNull TextView txtMsg,
      @NonNull TextView txtTeamLocation, @NonNull TextView txtTeamName) {
    this.rootView = rootView;
    this.imgTeamIcon = imgTeamIcon;
    this.layoutChangeTeam = layoutChangeTeam;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.txtAddPlayer = txtAddPlayer;
    this.txtContinue = txtContinue;
    this.txtMsg = txtMsg;
    this.txtTeamLocation = txtTeamLocation;
    this.txtTeamName = txtTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateSquadPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateSquadPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root that bind expects;
    // attaching, when asked for, happens on the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_squad_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateSquadPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_team_icon;
      ImageView imgTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamIcon == null) {
        break missingId;
      }

      id = R.id.layout_change_team;
      LinearLayout layoutChangeTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeTeam == null) {
        break missingId;
      }

      // Uses the same ID name as the squad-list binding. There is no clash because the lookup only
      // searches beneath this binding's own root.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Checked as a plain View first, so a missing toolbar is reported by this binding's message
      // before any nested binding is built.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.txt_add_player;
      TextView txtAddPlayer = ViewBindings.findChildViewById(rootView, id);
      if (txtAddPlayer == null) {
        break missingId;
      }

      id = R.id.txt_continue;
      TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_team_location;
      TextView txtTeamLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamLocation == null) {
        break missingId;
      }

      id = R.id.txt_team_name;
      TextView txtTeamName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamName == null) {
        break missingId;
      }

      // Requires the root element to be a LinearLayout; another root type throws
      // ClassCastException after all lookups have passed.
      return new FragmentCreateSquadPreviewBinding((LinearLayout) rootView, imgTeamIcon,
          layoutChangeTeam, recyclerView, binding_toolbar, txtAddPlayer, txtContinue, txtMsg,
          txtTeamLocation, txtTeamName);
    }
    // id still holds the ID of the first lookup that failed, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
