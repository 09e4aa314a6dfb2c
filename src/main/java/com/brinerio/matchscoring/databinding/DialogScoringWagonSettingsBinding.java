/*
 * Binds the dialog_scoring_wagon_settings layout, whose root is a FrameLayout, and exposes eleven
 * of its child views as final fields, among them four SwitchCompat toggles and their surrounding
 * LinearLayouts. inflate creates the view tree and optionally adds it to a parent before handing
 * the root to bind. bind looks each child up by id in a set order, and only when every one is
 * present does it call the private constructor. A caller keeps the returned object for as long as
 * it needs the views and shows getRoot on screen.
 */
package com.brinerio.matchscoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.matchscoring.R;

public final class DialogScoringWagonSettingsBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to FrameLayout; binding a tree whose root is another
   * view type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds a view found under the root by bind; it is final, so swapping a view
   * later means binding again.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout dotBallLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout layoutBoundary;

  @NonNull
  public final LinearLayout runsLayout;

  @NonNull
  public final SwitchCompat switchBoundary;

  @NonNull
  public final SwitchCompat switchDot;

  @NonNull
  public final SwitchCompat switchRuns;

  /**
   * The lookup result is cast to the field's declared type, so a view that has this id but is not
   * a SwitchCompat throws ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public final SwitchCompat switchWagon;

  @NonNull
  public final TextView updateButton;

  @NonNull
  public final LinearLayout wagonSettings;

  /**
   * Stores the root and all eleven found views; callers reach it only through bind, which checks
   * each argument first.
   */
  private DialogScoringWagonSettingsBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout dotBallLayout, @NonNull TextView header,
      @NonNull LinearLayout layoutBoundary, @NonNull LinearLayout runsLayout,
      @NonNull SwitchCompat switchBoundary, @NonNull SwitchCompat switchDot,
      @NonNull SwitchCompat switchRuns, @NonNull SwitchCompat switchWagon,
      @NonNull TextView updateButton, @NonNull LinearLayout wagonSettings) {
    this.rootView = rootView;
    this.close = close;
    this.dotBallLayout = dotBallLayout;
    this.header = header;
    this.layoutBoundary = layoutBoundary;
    this.runsLayout = runsLayout;
    this.switchBoundary = switchBoundary;
    this.switchDot = switchDot;
    this.switchRuns = switchRuns;
    this.switchWagon = switchWagon;
    this.updateButton = updateButton;
    this.wagonSettings = wagonSettings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoringWagonSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is created with no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoringWagonSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent is still used to create layout params
    // that suit it.
    View root = inflater.inflate(R.layout.dialog_scoring_wagon_settings, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent was null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoringWagonSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Lookups run from close through wagonSettings; the first one that returns null leaves the
    // block with id still set to that view's id.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dot_ball_layout;
      LinearLayout dotBallLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotBallLayout == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout_boundary;
      LinearLayout layoutBoundary = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoundary == null) {
        break missingId;
      }

      id = R.id.runs_layout;
      LinearLayout runsLayout = ViewBindings.findChildViewById(rootView, id);
      if (runsLayout == null) {
        break missingId;
      }

      // The four switch lookups follow the three LinearLayouts, so a layout missing both a layout
      // and a switch reports the layout.
      id = R.id.switch_boundary;
      SwitchCompat switchBoundary = ViewBindings.findChildViewById(rootView, id);
      if (switchBoundary == null) {
        break missingId;
      }

      id = R.id.switch_dot;
      SwitchCompat switchDot = ViewBindings.findChildViewById(rootView, id);
      if (switchDot == null) {
        break missingId;
      }

      id = R.id.switch_runs;
      SwitchCompat switchRuns = ViewBindings.findChildViewById(rootView, id);
      if (switchRuns == null) {
        break missingId;
      }

      id = R.id.switch_wagon;
      SwitchCompat switchWagon = ViewBindings.findChildViewById(rootView, id);
      if (switchWagon == null) {
        break missingId;
      }

      id = R.id.updateButton;
      TextView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.wagonSettings;
      LinearLayout wagonSettings = ViewBindings.findChildViewById(rootView, id);
      if (wagonSettings == null) {
        break missingId;
      }

      // Only reachable once all eleven views are non-null, which is why every field can be marked
      // NonNull.
      return new DialogScoringWagonSettingsBinding((FrameLayout) rootView, close, dotBallLayout,
          header, layoutBoundary, runsLayout, switchBoundary, switchDot, switchRuns, switchWagon,
          updateButton, wagonSettings);
    }
    // For a missing switch_dot, for example, the message ends with
    // com.brinerio.matchscoring:id/switch_dot, the resource name rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
