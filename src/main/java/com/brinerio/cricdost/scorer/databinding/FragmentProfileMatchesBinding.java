/*
 * Binds the fragment_profile_matches layout to nine typed child views, among them a RecyclerView,
 * a ProgressBar and several TextViews. inflate builds the tree and passes its root to bind, which
 * looks each child up by id in the order listed and hands them to the private constructor. The
 * root itself is held only privately and exposed through getRoot. Any absent id stops binding with
 * a NullPointerException naming that id, so the layout file and this class must agree on every id.
 */
package com.brinerio.cricdost.scorer.databinding;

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

import com.brinerio.cricdost.scorer.R;

public final class FragmentProfileMatchesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ImageView imgTeams;

  /**
   * Typed as FrameLayout; bind casts the found view to this type, so the layout must use a
   * FrameLayout for this id.
   */
  @NonNull
  public final FrameLayout linearLayoutForMatchList;

  @NonNull
  public final TextView noMatch;

  @NonNull
  public final RecyclerView profileMatchesRecyler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textCreateMatch;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTeams;

  /**
   * Private; bind is the only caller, after confirming all nine views.
   */
  private FragmentProfileMatchesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterLayout, @NonNull ImageView imgTeams,
      @NonNull FrameLayout linearLayoutForMatchList, @NonNull TextView noMatch,
      @NonNull RecyclerView profileMatchesRecyler, @NonNull ProgressBar progressBar,
      @NonNull TextView textCreateMatch, @NonNull TextView txtMsg, @NonNull TextView txtTeams) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
    this.imgTeams = imgTeams;
    this.linearLayoutForMatchList = linearLayoutForMatchList;
    this.noMatch = noMatch;
    this.profileMatchesRecyler = profileMatchesRecyler;
    this.progressBar = progressBar;
    this.textCreateMatch = textCreateMatch;
    this.txtMsg = txtMsg;
    this.txtTeams = txtTeams;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below rather than by the inflater, so bind always receives this
    // layout's root.
    View root = inflater.inflate(R.layout.fragment_profile_matches, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileMatchesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow field order. With filterLayout and imgTeams present but
    // linearLayoutForMatchList absent, id holds linearLayoutForMatchList at the break, so the
    // message names it and the remaining six ids are never checked.
    missingId: {
      id = R.id.filterLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.imgTeams;
      ImageView imgTeams = ViewBindings.findChildViewById(rootView, id);
      if (imgTeams == null) {
        break missingId;
      }

      id = R.id.linearLayoutForMatchList;
      FrameLayout linearLayoutForMatchList = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutForMatchList == null) {
        break missingId;
      }

      id = R.id.noMatch;
      TextView noMatch = ViewBindings.findChildViewById(rootView, id);
      if (noMatch == null) {
        break missingId;
      }

      id = R.id.profileMatchesRecyler;
      // Each lookup casts to its declared type, so a view with this id of another class fails with
      // ClassCastException rather than the missing-view message.
      RecyclerView profileMatchesRecyler = ViewBindings.findChildViewById(rootView, id);
      if (profileMatchesRecyler == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textCreateMatch;
      TextView textCreateMatch = ViewBindings.findChildViewById(rootView, id);
      if (textCreateMatch == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txtTeams;
      TextView txtTeams = ViewBindings.findChildViewById(rootView, id);
      if (txtTeams == null) {
        break missingId;
      }

      // Casting the root assumes fragment_profile_matches has a LinearLayout at its top.
      return new FragmentProfileMatchesBinding((LinearLayout) rootView, filterLayout, imgTeams,
          linearLayoutForMatchList, noMatch, profileMatchesRecyler, progressBar, textCreateMatch,
          txtMsg, txtTeams);
    }
    // id still holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
