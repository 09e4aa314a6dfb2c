/*
 * Binds the fragment_man_of_match layout, whose root is a FrameLayout, and exposes ten child
 * views: three RecyclerViews, a LottieAnimationView, a ProgressBar, two LinearLayouts, two
 * TextViews and an ImageView. Callers get an instance through inflate, which builds the tree and
 * may attach it to a parent before calling bind, or through bind on a tree they already hold. bind
 * finds each required view by id in a fixed order and calls the private constructor only when
 * every lookup succeeds. If a view is absent, no instance is made and a NullPointerException names
 * the first missing id.
 */
package com.brinerio.matchscoring.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.brinerio.matchscoring.R;

public final class FragmentManOfMatchBinding implements ViewBinding {
  /**
   * Set from the view handed to bind after a cast to FrameLayout, so binding a tree with another
   * root type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is resolved by bind under the root and stays final for the life of this
   * object.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView cancelScreen;

  @NonNull
  public final LinearLayout linearPlayerRecyclerlist;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final RecyclerView playersList;

  @NonNull
  public final LinearLayout progressBarLay;

  @NonNull
  public final ProgressBar progressLoader;

  /**
   * playersList, recyclerView and recyclerView1 are three distinct RecyclerViews bound by their
   * own ids, so each needs its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so instances exist only through bind, which has already checked all ten views.
   */
  private FragmentManOfMatchBinding(@NonNull FrameLayout rootView, @NonNull TextView btnNext,
      @NonNull ImageView cancelScreen, @NonNull LinearLayout linearPlayerRecyclerlist,
      @NonNull LottieAnimationView loadingLottie, @NonNull RecyclerView playersList,
      @NonNull LinearLayout progressBarLay, @NonNull ProgressBar progressLoader,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView1,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cancelScreen = cancelScreen;
    this.linearPlayerRecyclerlist = linearPlayerRecyclerlist;
    this.loadingLottie = loadingLottie;
    this.playersList = playersList;
    this.progressBarLay = progressBarLay;
    this.progressLoader = progressLoader;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManOfMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManOfMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only supplies layout params, and
    // attachToParent true requires parent to be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_man_of_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManOfMatchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Lookups run from btnNext to text_title; the first null result breaks out with id still
    // holding the missing view's id.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cancelScreen;
      ImageView cancelScreen = ViewBindings.findChildViewById(rootView, id);
      if (cancelScreen == null) {
        break missingId;
      }

      // Ids use underscores where the fields use camelCase; the error message shows the id form,
      // such as linear_player_recyclerlist.
      id = R.id.linear_player_recyclerlist;
      LinearLayout linearPlayerRecyclerlist = ViewBindings.findChildViewById(rootView, id);
      if (linearPlayerRecyclerlist == null) {
        break missingId;
      }

      // The lookup result is cast to LottieAnimationView like any other view, so a view with this
      // id but a different class throws ClassCastException instead of being reported missing.
      id = R.id.loadingLottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.players_list;
      RecyclerView playersList = ViewBindings.findChildViewById(rootView, id);
      if (playersList == null) {
        break missingId;
      }

      id = R.id.progressBarLay;
      LinearLayout progressBarLay = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLay == null) {
        break missingId;
      }

      id = R.id.progressLoader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, which is what lets every field be marked
      // NonNull.
      return new FragmentManOfMatchBinding((FrameLayout) rootView, btnNext, cancelScreen,
          linearPlayerRecyclerlist, loadingLottie, playersList, progressBarLay, progressLoader,
          recyclerView, recyclerView1, textTitle);
    }
    // Converts the stored id into a name such as com.brinerio.matchscoring:id/recyclerView1, which
    // makes it clear which of the similarly named views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
