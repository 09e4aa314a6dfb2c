/*
 * Binds the team join-request screen to typed fields: a FrameLayout root holding a header, a back
 * container, and two parallel sections, each with a title, a recycler view and an empty-state text
 * view, plus a progress bar and a LinearLayout. The inflate overloads create the tree and delegate
 * to bind, which resolves all ten children by id before calling the private constructor. A failed
 * lookup aborts with a NullPointerException naming the missing id, so no partly filled binding is
 * ever returned. Every field is final and is set once.
 */
package com.brinerio.cricdost.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.team.R;

public final class FragmentTeamJoinRequestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final LinearLayout bowlingStyle;

  @NonNull
  public final TextView headerText;

  /**
   * This field and noSendRequest are looked up independently of the two recyclers. Each one is
   * required, so a layout cannot drop one section's empty-state text and still bind.
   */
  @NonNull
  public final TextView noReceiveRequest;

  @NonNull
  public final TextView noSendRequest;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView receiveTitle;

  @NonNull
  public final RecyclerView requestReceiveRecycler;

  @NonNull
  public final RecyclerView requestSendRecycler;

  @NonNull
  public final TextView sendTitle;

  /**
   * Five parameters are TextViews and two are RecyclerViews. Swapped arguments of the same type
   * would still compile, so the order must match the call at the end of bind.
   */
  private FragmentTeamJoinRequestBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backLayout, @NonNull LinearLayout bowlingStyle,
      @NonNull TextView headerText, @NonNull TextView noReceiveRequest,
      @NonNull TextView noSendRequest, @NonNull ProgressBar progressBar,
      @NonNull TextView receiveTitle, @NonNull RecyclerView requestReceiveRecycler,
      @NonNull RecyclerView requestSendRecycler, @NonNull TextView sendTitle) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.bowlingStyle = bowlingStyle;
    this.headerText = headerText;
    this.noReceiveRequest = noReceiveRequest;
    this.noSendRequest = noSendRequest;
    this.progressBar = progressBar;
    this.receiveTitle = receiveTitle;
    this.requestReceiveRecycler = requestReceiveRecycler;
    this.requestSendRecycler = requestSendRecycler;
    this.sendTitle = sendTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamJoinRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamJoinRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach off. The layout root, not the parent, is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_team_join_request, parent, false);
    // A true flag with a null parent would fail here, since addView is called on parent without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamJoinRequestBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each missing view break to a single error path. The variable id
    // records which lookup failed.
    missingId: {
      id = R.id.back_layout;
      FrameLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      // This id is camelCase while the others are snake_case. bind depends on the exact generated
      // R.id name, so a renamed layout entry must be matched here.
      id = R.id.bowlingStyle;
      LinearLayout bowlingStyle = ViewBindings.findChildViewById(rootView, id);
      if (bowlingStyle == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.no_receive_request;
      TextView noReceiveRequest = ViewBindings.findChildViewById(rootView, id);
      if (noReceiveRequest == null) {
        break missingId;
      }

      id = R.id.no_send_request;
      TextView noSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (noSendRequest == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.receive_title;
      TextView receiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiveTitle == null) {
        break missingId;
      }

      // The receive and send recyclers share a type but have distinct ids. Confusing the two ids
      // would bind each section's list to the other's view without any error.
      id = R.id.request_receive_recycler;
      RecyclerView requestReceiveRecycler = ViewBindings.findChildViewById(rootView, id);
      if (requestReceiveRecycler == null) {
        break missingId;
      }

      id = R.id.request_send_recycler;
      RecyclerView requestSendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (requestSendRecycler == null) {
        break missingId;
      }

      id = R.id.send_title;
      TextView sendTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendTitle == null) {
        break missingId;
      }

      // All ten views were found, so the binding is complete. The cast requires the layout root to
      // be a FrameLayout.
      return new FragmentTeamJoinRequestBinding((FrameLayout) rootView, backLayout, bowlingStyle,
          headerText, noReceiveRequest, noSendRequest, progressBar, receiveTitle,
          requestReceiveRecycler, requestSendRecycler, sendTitle);
    }
    // The resource name is resolved only on failure, so a successful bind never calls
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
