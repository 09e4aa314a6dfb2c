/*
 * Wraps one inflated dialog_match_info view tree and gives callers typed references to nine of its
 * views, so they need no repeated lookups. Callers either inflate the layout through an inflate
 * overload, which delegates to bind, or call bind on a view tree that already exists. bind
 * resolves every required child in a fixed order and builds an instance only when all of them are
 * found, so a finished instance holds no null fields. The root is kept private and is reached
 * through getRoot, which is the view a dialog or container should show.
 */
package com.brinerio.matchscoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.matchscoring.R;

public final class DialogMatchInfoBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the incoming view to LinearLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, set once by bind from a lookup under the root and never
   * reassigned.
   */
  @NonNull
  public final LinearLayout Layoutcontainer;

  @NonNull
  public final FrameLayout closePopUp;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView matchBallType;

  @NonNull
  public final TextView matchDateTime;

  @NonNull
  public final TextView matchId;

  @NonNull
  public final TextView matchLocation;

  @NonNull
  public final TextView matchOvers;

  @NonNull
  public final TextView matchTotalPlayers;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * found.
   */
  private DialogMatchInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout Layoutcontainer, @NonNull FrameLayout closePopUp,
      @NonNull TextView header, @NonNull TextView matchBallType, @NonNull TextView matchDateTime,
      @NonNull TextView matchId, @NonNull TextView matchLocation, @NonNull TextView matchOvers,
      @NonNull TextView matchTotalPlayers) {
    this.rootView = rootView;
    this.Layoutcontainer = Layoutcontainer;
    this.closePopUp = closePopUp;
    this.header = header;
    this.matchBallType = matchBallType;
    this.matchDateTime = matchDateTime;
    this.matchId = matchId;
    this.matchLocation = matchLocation;
    this.matchOvers = matchOvers;
    this.matchTotalPlayers = matchTotalPlayers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, so layout_ attributes on the
    // root tag have no effect until the view is added somewhere with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done below instead, but parent
    // still lets it build layout params for the root; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_match_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same root is bound whether or not it was attached, so lookups search only this newly
    // inflated tree.
    return bind(root);
  }

  @NonNull
  public static DialogMatchInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Each step stores its id before the lookup, so after a miss id already names the view that
    // was absent; the checks run in field order, so when several views are missing only the first
    // is reported.
    missingId: {
      id = R.id.Layoutcontainer;
      LinearLayout Layoutcontainer = ViewBindings.findChildViewById(rootView, id);
      if (Layoutcontainer == null) {
        break missingId;
      }

      id = R.id.closePopUp;
      FrameLayout closePopUp = ViewBindings.findChildViewById(rootView, id);
      if (closePopUp == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.matchBallType;
      TextView matchBallType = ViewBindings.findChildViewById(rootView, id);
      if (matchBallType == null) {
        break missingId;
      }

      id = R.id.matchDateTime;
      TextView matchDateTime = ViewBindings.findChildViewById(rootView, id);
      if (matchDateTime == null) {
        break missingId;
      }

      id = R.id.matchId;
      TextView matchId = ViewBindings.findChildViewById(rootView, id);
      if (matchId == null) {
        break missingId;
      }

      id = R.id.matchLocation;
      TextView matchLocation = ViewBindings.findChildViewById(rootView, id);
      if (matchLocation == null) {
        break missingId;
      }

      id = R.id.matchOvers;
      TextView matchOvers = ViewBindings.findChildViewById(rootView, id);
      if (matchOvers == null) {
        break missingId;
      }

      id = R.id.matchTotalPlayers;
      TextView matchTotalPlayers = ViewBindings.findChildViewById(rootView, id);
      if (matchTotalPlayers == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the root cast comes last, after the child
      // checks.
      return new DialogMatchInfoBinding((LinearLayout) rootView, Layoutcontainer, closePopUp,
          header, matchBallType, matchDateTime, matchId, matchLocation, matchOvers,
          matchTotalPlayers);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example com.brinerio.matchscoring:id/matchOvers when matchOvers was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
