/*
 * Gives typed access to the eight views of the fragment_scoring_wagon_wheel layout, whose root is
 * a LinearLayout. inflate builds the view tree and passes its root to bind. bind looks up each id
 * in turn, stops at the first missing one with a NullPointerException naming it, and otherwise
 * builds the binding through the private constructor. Fields are final and set once, so a binding
 * always refers to a single tree.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.matchscoring.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentScoringWagonWheelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView done;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMenu;

  /**
   * View type from the hdodenhof circleimageview library, so the img_wagon id must be declared
   * with that type in the layout.
   */
  @NonNull
  public final CircleImageView imgWagon;

  @NonNull
  public final TextView txtBatsman;

  @NonNull
  public final TextView txtRuns;

  /**
   * AppCompat SwitchCompat, not the platform Switch, so the wagonSwitch id in the layout must use
   * that class.
   */
  @NonNull
  public final SwitchCompat wagonSwitch;

  /**
   * Private so that only bind, after its null checks, can create instances; the argument order
   * mirrors the field order.
   */
  private FragmentScoringWagonWheelBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView done, @NonNull ImageView imgBack, @NonNull ImageView imgMenu,
      @NonNull CircleImageView imgWagon, @NonNull TextView txtBatsman, @NonNull TextView txtRuns,
      @NonNull SwitchCompat wagonSwitch) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.done = done;
    this.imgBack = imgBack;
    this.imgMenu = imgMenu;
    this.imgWagon = imgWagon;
    this.txtBatsman = txtBatsman;
    this.txtRuns = txtRuns;
    this.wagonSwitch = wagonSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoringWagonWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoringWagonWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout's own root; parent, if given,
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_scoring_wagon_wheel, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoringWagonWheelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first gap. If cancel and done exist but img_back
      // does not, the break leaves id at R.id.img_back and that is the name reported.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_menu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.img_wagon;
      CircleImageView imgWagon = ViewBindings.findChildViewById(rootView, id);
      if (imgWagon == null) {
        break missingId;
      }

      id = R.id.txt_batsman;
      TextView txtBatsman = ViewBindings.findChildViewById(rootView, id);
      if (txtBatsman == null) {
        break missingId;
      }

      id = R.id.txt_runs;
      TextView txtRuns = ViewBindings.findChildViewById(rootView, id);
      if (txtRuns == null) {
        break missingId;
      }

      id = R.id.wagonSwitch;
      SwitchCompat wagonSwitch = ViewBindings.findChildViewById(rootView, id);
      if (wagonSwitch == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast, with a ClassCastException, even when
      // all eight views were found.
      return new FragmentScoringWagonWheelBinding((LinearLayout) rootView, cancel, done, imgBack,
          imgMenu, imgWagon, txtBatsman, txtRuns, wagonSwitch);
    }
    // Reached only through a break. getResourceName turns the numeric id into a "package:id/name"
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
