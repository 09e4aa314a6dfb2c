/*
 * Maps the views of the fragment_choose_cameramen layout onto typed public fields, so callers
 * avoid their own lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up six ids in a fixed order and stops at the first one that is absent. It then
 * either builds the holder or throws with that id's resource name. After construction every field
 * holds a non-null view and is never reassigned.
 */
package com.brinerio.streaming.databinding;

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

import com.brinerio.streaming.R;

public final class FragmentChooseCameramenBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed FrameLayout because bind casts whatever root it receives to
   * that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutSearchPlayer;

  @NonNull
  public final RecyclerView liveVideos;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtAddCameramen;

  @NonNull
  public final TextView txtDone;

  @NonNull
  public final TextView txtMsg;

  /**
   * Private, so instances come only from bind, after each of the six lookups has returned a
   * non-null view.
   */
  private FragmentChooseCameramenBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutSearchPlayer, @NonNull RecyclerView liveVideos,
      @NonNull ProgressBar progressBar, @NonNull TextView txtAddCameramen,
      @NonNull TextView txtDone, @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.layoutSearchPlayer = layoutSearchPlayer;
    this.liveVideos = liveVideos;
    this.progressBar = progressBar;
    this.txtAddCameramen = txtAddCameramen;
    this.txtDone = txtDone;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCameramenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCameramenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout parameters that fit it.
    // Attaching is left to the addView call below, so attachToParent may be true only when parent
    // is non-null.
    View root = inflater.inflate(R.layout.fragment_choose_cameramen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCameramenBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the error path. Reaching the return
    // inside it means all six views were found.
    missingId: {
      id = R.id.layoutSearchPlayer;
      LinearLayout layoutSearchPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchPlayer == null) {
        break missingId;
      }

      id = R.id.live_Videos;
      RecyclerView liveVideos = ViewBindings.findChildViewById(rootView, id);
      if (liveVideos == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtAddCameramen;
      TextView txtAddCameramen = ViewBindings.findChildViewById(rootView, id);
      if (txtAddCameramen == null) {
        break missingId;
      }

      id = R.id.txtDone;
      TextView txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // Even with every child present, this cast throws ClassCastException if the root passed to
      // bind is not a FrameLayout.
      return new FragmentChooseCameramenBinding((FrameLayout) rootView, layoutSearchPlayer,
          liveVideos, progressBar, txtAddCameramen, txtDone, txtMsg);
    }
    // Reached only through a break, so id names the first missing view in lookup order. For
    // example, if layoutSearchPlayer is found but live_Videos is not, the message names
    // live_Videos and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
