/*
 * Binds the fragment_score_players layout, which has a LinearLayout root, to seven typed child
 * fields: a RecyclerView, two text views used as buttons, a cancel image, a title and two nested
 * LinearLayouts. inflate builds the view tree and passes its root to bind, which must find every
 * child by id. On success the private constructor stores them; otherwise a NullPointerException
 * names the first missing id. An instance therefore never holds a null child view.
 */
package com.brinerio.matchscoring.databinding;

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

import com.brinerio.matchscoring.R;

public final class FragmentScorePlayersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView batsmanRecyclerView;

  @NonNull
  public final TextView btnDeclare;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView cancelScreen;

  @NonNull
  public final TextView pageTitle;

  /**
   * Typed as a LinearLayout, not a ProgressBar, so any visibility change made through this field
   * applies to the whole container.
   */
  @NonNull
  public final LinearLayout scorePlayersProgress;

  @NonNull
  public final LinearLayout topLay;

  /**
   * Private; bind is the only path that constructs it.
   */
  private FragmentScorePlayersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView batsmanRecyclerView, @NonNull TextView btnDeclare,
      @NonNull TextView btnNext, @NonNull ImageView cancelScreen, @NonNull TextView pageTitle,
      @NonNull LinearLayout scorePlayersProgress, @NonNull LinearLayout topLay) {
    this.rootView = rootView;
    this.batsmanRecyclerView = batsmanRecyclerView;
    this.btnDeclare = btnDeclare;
    this.btnNext = btnNext;
    this.cancelScreen = cancelScreen;
    this.pageTitle = pageTitle;
    this.scorePlayersProgress = scorePlayersProgress;
    this.topLay = topLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScorePlayersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScorePlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_score_players, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScorePlayersBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup and left unchanged on a break, so the error names the failing
    // view. For example, if batsmanRecyclerView and btnDeclare are found but btnNext is not, id is
    // R.id.btnNext.
    missingId: {
      id = R.id.batsmanRecyclerView;
      RecyclerView batsmanRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (batsmanRecyclerView == null) {
        break missingId;
      }

      id = R.id.btnDeclare;
      TextView btnDeclare = ViewBindings.findChildViewById(rootView, id);
      if (btnDeclare == null) {
        break missingId;
      }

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

      id = R.id.pageTitle;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.scorePlayersProgress;
      LinearLayout scorePlayersProgress = ViewBindings.findChildViewById(rootView, id);
      if (scorePlayersProgress == null) {
        break missingId;
      }

      id = R.id.topLay;
      LinearLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException.
      return new FragmentScorePlayersBinding((LinearLayout) rootView, batsmanRecyclerView,
          btnDeclare, btnNext, cancelScreen, pageTitle, scorePlayersProgress, topLay);
    }
    // getResourceName gives "package:type/entry" text, for example ending in id/topLay when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break; a successful bind returns from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
