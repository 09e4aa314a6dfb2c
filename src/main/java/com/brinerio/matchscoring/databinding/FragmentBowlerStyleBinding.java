/*
 * Binds the fragment_bowler_style layout to a LinearLayout root and gives callers typed access to
 * seven views: a Spinner, two TextViews, two LinearLayouts, an ImageView and a ProgressBar.
 * inflate produces the tree from the layout resource and may add it to a parent before bind is
 * applied to the same root. bind finds each view by id in a fixed order and only then creates the
 * instance, so every field it sets is non-null. Any missing view aborts binding with a
 * NullPointerException naming that view's id.
 */
package com.brinerio.matchscoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.matchscoring.R;

public final class FragmentBowlerStyleBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; a tree with another root type throws
   * ClassCastException at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields are assigned once by bind from lookups under the root and never change
   * afterwards.
   */
  @NonNull
  public final Spinner bowlerActionSpinner;

  @NonNull
  public final TextView bowlingAction;

  @NonNull
  public final LinearLayout bowlingStyle;

  @NonNull
  public final LinearLayout bowlingStyleLoad;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView submitBowlerStyle;

  /**
   * Private constructor; bind calls it with all seven views already resolved.
   */
  private FragmentBowlerStyleBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner bowlerActionSpinner, @NonNull TextView bowlingAction,
      @NonNull LinearLayout bowlingStyle, @NonNull LinearLayout bowlingStyleLoad,
      @NonNull ImageView cancel, @NonNull ProgressBar progressLoading,
      @NonNull TextView submitBowlerStyle) {
    this.rootView = rootView;
    this.bowlerActionSpinner = bowlerActionSpinner;
    this.bowlingAction = bowlingAction;
    this.bowlingStyle = bowlingStyle;
    this.bowlingStyleLoad = bowlingStyleLoad;
    this.cancel = cancel;
    this.progressLoading = progressLoading;
    this.submitBowlerStyle = submitBowlerStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBowlerStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root starts with no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBowlerStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching, when asked for, happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bowler_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the just-inflated root keeps lookups inside this one tree.
    return bind(root);
  }

  @NonNull
  public static FragmentBowlerStyleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Lookups go from bowlerActionSpinner to submitBowlerStyle; the first null result leaves the
    // block with id holding that view's id.
    missingId: {
      id = R.id.bowlerActionSpinner;
      // If the view with this id is not a Spinner, the cast of the result throws
      // ClassCastException rather than reporting it as missing.
      Spinner bowlerActionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bowlerActionSpinner == null) {
        break missingId;
      }

      id = R.id.bowlingAction;
      TextView bowlingAction = ViewBindings.findChildViewById(rootView, id);
      if (bowlingAction == null) {
        break missingId;
      }

      id = R.id.bowlingStyle;
      LinearLayout bowlingStyle = ViewBindings.findChildViewById(rootView, id);
      if (bowlingStyle == null) {
        break missingId;
      }

      id = R.id.bowlingStyleLoad;
      LinearLayout bowlingStyleLoad = ViewBindings.findChildViewById(rootView, id);
      if (bowlingStyleLoad == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.submitBowlerStyle;
      TextView submitBowlerStyle = ViewBindings.findChildViewById(rootView, id);
      if (submitBowlerStyle == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new FragmentBowlerStyleBinding((LinearLayout) rootView, bowlerActionSpinner,
          bowlingAction, bowlingStyle, bowlingStyleLoad, cancel, progressLoading,
          submitBowlerStyle);
    }
    // Converts the stored id into its resource name, such as com.brinerio.matchscoring:id/cancel,
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
