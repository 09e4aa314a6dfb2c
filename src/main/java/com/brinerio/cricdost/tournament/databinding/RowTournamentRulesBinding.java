/*
 * Binds the rules row, a FrameLayout root holding a CheckBox and a Material switch, to two typed
 * fields. inflate builds the view from row_tournament_rules and passes it to bind, which finds
 * both children by id and throws a NullPointerException naming the first missing one, so only a
 * complete pair reaches the private constructor.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brinerio.cricdost.tournament.R;

public final class RowTournamentRulesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox chkRules;

  @NonNull
  public final SwitchMaterial switchRuleOption;

  private RowTournamentRulesBinding(@NonNull FrameLayout rootView, @NonNull CheckBox chkRules,
      @NonNull SwitchMaterial switchRuleOption) {
    this.rootView = rootView;
    this.chkRules = chkRules;
    this.switchRuleOption = switchRuleOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTournamentRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTournamentRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; when attachToParent is true it must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.row_tournament_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTournamentRulesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // chk_rules is checked before switch_rule_option, so if both are missing the message names
    // chk_rules.
    missingId: {
      id = R.id.chk_rules;
      CheckBox chkRules = ViewBindings.findChildViewById(rootView, id);
      if (chkRules == null) {
        break missingId;
      }

      id = R.id.switch_rule_option;
      // If switch_rule_option exists but is not a SwitchMaterial, this assignment throws
      // ClassCastException instead of the missing-view error.
      SwitchMaterial switchRuleOption = ViewBindings.findChildViewById(rootView, id);
      if (switchRuleOption == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new RowTournamentRulesBinding((FrameLayout) rootView, chkRules, switchRuleOption);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
