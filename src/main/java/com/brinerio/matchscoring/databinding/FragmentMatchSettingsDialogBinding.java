/*
 * Holds typed references to the views of the match settings dialog layout, so callers reach its
 * switches, option icons, overs field and containers without doing their own id lookups. Both
 * inflate overloads expand the layout and pass its root to bind. bind resolves each required child
 * by id, in the same order as the constructor parameters, and builds one instance through the
 * private constructor. The fields are final and set once, so a binding keeps pointing at the same
 * view objects for as long as it lives. If any child is absent, bind stops at the first missing id
 * and throws with that id's resource name instead of returning a partial binding.
 */
package com.brinerio.matchscoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * Exposes twenty child views as public final fields and the root through getRoot; because the
 * constructor is private, instances come only from bind.
 */
public final class FragmentMatchSettingsDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to FrameLayout, so the layout's root
   * element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout boundariesLayout;

  /**
   * Declared as SwitchCompat although named as a check box, so callers use the switch API such as
   * isChecked and setOnCheckedChangeListener.
   */
  @NonNull
  public final SwitchCompat byesCheckBox;

  @NonNull
  public final ImageView byesOption;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout dotBallLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final SwitchCompat legByeCheckBox;

  @NonNull
  public final ImageView legByesOption;

  @NonNull
  public final SwitchCompat noBallCheckBox;

  @NonNull
  public final ImageView noBallOption;

  @NonNull
  public final LinearLayout runsLayout;

  @NonNull
  public final TextView submit;

  /**
   * Raw text entry: this binding does no parsing or range checking of the overs value, so whatever
   * the user types reaches the caller as text.
   */
  @NonNull
  public final EditText totalOvers;

  @NonNull
  public final LinearLayout wagonSettings;

  @NonNull
  public final SwitchCompat wagonWheelBoundariesSwitch;

  @NonNull
  public final SwitchCompat wagonWheelRunsSwitch;

  @NonNull
  public final SwitchCompat wagonWheelSwitch;

  @NonNull
  public final SwitchCompat wagonWheelZeroSwitch;

  @NonNull
  public final SwitchCompat wideCheckBox;

  @NonNull
  public final ImageView wideOption;

  private FragmentMatchSettingsDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout boundariesLayout, @NonNull SwitchCompat byesCheckBox,
      @NonNull ImageView byesOption, @NonNull ImageView cancel, @NonNull LinearLayout dotBallLayout,
      @NonNull TextView header, @NonNull SwitchCompat legByeCheckBox,
      @NonNull ImageView legByesOption, @NonNull SwitchCompat noBallCheckBox,
      @NonNull ImageView noBallOption, @NonNull LinearLayout runsLayout, @NonNull TextView submit,
      @NonNull EditText totalOvers, @NonNull LinearLayout wagonSettings,
      @NonNull SwitchCompat wagonWheelBoundariesSwitch, @NonNull SwitchCompat wagonWheelRunsSwitch,
      @NonNull SwitchCompat wagonWheelSwitch, @NonNull SwitchCompat wagonWheelZeroSwitch,
      @NonNull SwitchCompat wideCheckBox, @NonNull ImageView wideOption) {
    this.rootView = rootView;
    this.boundariesLayout = boundariesLayout;
    this.byesCheckBox = byesCheckBox;
    this.byesOption = byesOption;
    this.cancel = cancel;
    this.dotBallLayout = dotBallLayout;
    this.header = header;
    this.legByeCheckBox = legByeCheckBox;
    this.legByesOption = legByesOption;
    this.noBallCheckBox = noBallCheckBox;
    this.noBallOption = noBallOption;
    this.runsLayout = runsLayout;
    this.submit = submit;
    this.totalOvers = totalOvers;
    this.wagonSettings = wagonSettings;
    this.wagonWheelBoundariesSwitch = wagonWheelBoundariesSwitch;
    this.wagonWheelRunsSwitch = wagonWheelRunsSwitch;
    this.wagonWheelSwitch = wagonWheelSwitch;
    this.wagonWheelZeroSwitch = wagonWheelZeroSwitch;
    this.wideCheckBox = wideCheckBox;
    this.wideOption = wideOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater cannot turn the root's layout_width and layout_height into
   * LayoutParams, so those attributes take effect only once the caller adds the root to a
   * container.
   */
  @NonNull
  public static FragmentMatchSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build LayoutParams that match
    // parent. It still returns the layout's own root, which is what bind needs, and attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.fragment_match_settings_dialog, parent, false);
    // True requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the root is already inside parent when the children are
    // resolved.
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each id; rootView itself must be the layout's
   * FrameLayout root because it is cast when the instance is built.
   */
  @NonNull
  public static FragmentMatchSettingsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block, skipping the return and falling through to the
    // throw with id still holding the failing id. For example, if header is missing, the five
    // earlier lookups have succeeded, id equals R.id.header, and none of the later lookups run.
    missingId: {
      id = R.id.boundaries_layout;
      LinearLayout boundariesLayout = ViewBindings.findChildViewById(rootView, id);
      if (boundariesLayout == null) {
        break missingId;
      }

      id = R.id.byes_check_box;
      // The generic lookup is cast to the declared type on assignment, so a different widget type
      // under this id throws ClassCastException here instead of being reported as missing.
      SwitchCompat byesCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (byesCheckBox == null) {
        break missingId;
      }

      id = R.id.byes_option;
      ImageView byesOption = ViewBindings.findChildViewById(rootView, id);
      if (byesOption == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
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

      id = R.id.leg_bye_check_box;
      SwitchCompat legByeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (legByeCheckBox == null) {
        break missingId;
      }

      id = R.id.leg_byes_option;
      ImageView legByesOption = ViewBindings.findChildViewById(rootView, id);
      if (legByesOption == null) {
        break missingId;
      }

      id = R.id.no_ball_check_box;
      SwitchCompat noBallCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (noBallCheckBox == null) {
        break missingId;
      }

      id = R.id.no_ball_option;
      ImageView noBallOption = ViewBindings.findChildViewById(rootView, id);
      if (noBallOption == null) {
        break missingId;
      }

      id = R.id.runs_layout;
      LinearLayout runsLayout = ViewBindings.findChildViewById(rootView, id);
      if (runsLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.totalOvers;
      EditText totalOvers = ViewBindings.findChildViewById(rootView, id);
      if (totalOvers == null) {
        break missingId;
      }

      id = R.id.wagonSettings;
      LinearLayout wagonSettings = ViewBindings.findChildViewById(rootView, id);
      if (wagonSettings == null) {
        break missingId;
      }

      id = R.id.wagon_wheel_boundaries_switch;
      SwitchCompat wagonWheelBoundariesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (wagonWheelBoundariesSwitch == null) {
        break missingId;
      }

      id = R.id.wagon_wheel_runs_switch;
      SwitchCompat wagonWheelRunsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (wagonWheelRunsSwitch == null) {
        break missingId;
      }

      id = R.id.wagon_wheel_switch;
      SwitchCompat wagonWheelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (wagonWheelSwitch == null) {
        break missingId;
      }

      id = R.id.wagon_wheel_zero_switch;
      SwitchCompat wagonWheelZeroSwitch = ViewBindings.findChildViewById(rootView, id);
      if (wagonWheelZeroSwitch == null) {
        break missingId;
      }

      id = R.id.wide_check_box;
      SwitchCompat wideCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (wideCheckBox == null) {
        break missingId;
      }

      id = R.id.wide_option;
      ImageView wideOption = ViewBindings.findChildViewById(rootView, id);
      if (wideOption == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found their views.
      return new FragmentMatchSettingsDialogBinding((FrameLayout) rootView, boundariesLayout,
          byesCheckBox, byesOption, cancel, dotBallLayout, header, legByeCheckBox, legByesOption,
          noBallCheckBox, noBallOption, runsLayout, submit, totalOvers, wagonSettings,
          wagonWheelBoundariesSwitch, wagonWheelRunsSwitch, wagonWheelSwitch, wagonWheelZeroSwitch,
          wideCheckBox, wideOption);
    }
    // getResourceName yields the package:type/entry form, so the message names the id as written
    // in the layout rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast instead of returning null, so no caller ever holds a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
