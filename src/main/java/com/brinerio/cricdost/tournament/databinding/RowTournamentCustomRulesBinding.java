/*
 * Wraps the row_tournament_custom_rules layout: a LinearLayout root with a checkbox, an editable
 * rule text field, an add button and an underline layout. The inflate overloads build the layout
 * and call bind. bind finds the four children by id and either returns an instance with every
 * field set or throws a NullPointerException naming the first id it could not find.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

public final class RowTournamentCustomRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addCustomRule;

  @NonNull
  public final CheckBox chkRules;

  @NonNull
  public final EditText edtTmRules;

  @NonNull
  public final LinearLayout layoutUnderLine;

  /**
   * Private, so every instance comes from bind with views already checked for null.
   */
  private RowTournamentCustomRulesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addCustomRule, @NonNull CheckBox chkRules, @NonNull EditText edtTmRules,
      @NonNull LinearLayout layoutUnderLine) {
    this.rootView = rootView;
    this.addCustomRule = addCustomRule;
    this.chkRules = chkRules;
    this.edtTmRules = edtTmRules;
    this.layoutUnderLine = layoutUnderLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTournamentCustomRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTournamentCustomRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below attaches only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.row_tournament_custom_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTournamentCustomRulesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this order, so if add_custom_rule and chk_rules are both absent, the error
      // reports add_custom_rule.
      id = R.id.add_custom_rule;
      ImageView addCustomRule = ViewBindings.findChildViewById(rootView, id);
      if (addCustomRule == null) {
        break missingId;
      }

      id = R.id.chk_rules;
      CheckBox chkRules = ViewBindings.findChildViewById(rootView, id);
      if (chkRules == null) {
        break missingId;
      }

      id = R.id.edtTmRules;
      EditText edtTmRules = ViewBindings.findChildViewById(rootView, id);
      if (edtTmRules == null) {
        break missingId;
      }

      // Same id as in RowTournamentAwardsBinding; the search is limited to this rootView, so the
      // two layouts do not interfere.
      id = R.id.layoutUnderLine;
      LinearLayout layoutUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnderLine == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new RowTournamentCustomRulesBinding((LinearLayout) rootView, addCustomRule, chkRules,
          edtTmRules, layoutUnderLine);
    }
    // getResourceName turns the failing id into its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
