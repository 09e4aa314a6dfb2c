/*
 * Wraps the row_tourn_rules layout, whose FrameLayout root holds a rule's name and two images, one
 * for an applied rule and one for a rule that is not applied. The inflate overloads build the
 * layout and call bind, which finds the three children by id. bind either returns a fully
 * populated instance or throws a NullPointerException that names the first id it could not find.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

public final class RowTournRulesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgRuleApplied;

  @NonNull
  public final ImageView imgRuleNotApplied;

  @NonNull
  public final TextView ruleName;

  /**
   * Private; instances exist only through bind, which has already checked every view for null.
   */
  private RowTournRulesBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgRuleApplied,
      @NonNull ImageView imgRuleNotApplied, @NonNull TextView ruleName) {
    this.rootView = rootView;
    this.imgRuleApplied = imgRuleApplied;
    this.imgRuleNotApplied = imgRuleNotApplied;
    this.ruleName = ruleName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTournRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTournRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so attaching happens only through addView when attachToParent is
    // true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.row_tourn_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTournRulesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order: if img_rule_applied is absent, the error names it even when
      // rule_name is also absent.
      id = R.id.img_rule_applied;
      ImageView imgRuleApplied = ViewBindings.findChildViewById(rootView, id);
      if (imgRuleApplied == null) {
        break missingId;
      }

      id = R.id.img_rule_not_applied;
      ImageView imgRuleNotApplied = ViewBindings.findChildViewById(rootView, id);
      if (imgRuleNotApplied == null) {
        break missingId;
      }

      id = R.id.rule_name;
      TextView ruleName = ViewBindings.findChildViewById(rootView, id);
      if (ruleName == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a different root type throws ClassCastException.
      return new RowTournRulesBinding((FrameLayout) rootView, imgRuleApplied, imgRuleNotApplied,
          ruleName);
    }
    // Reached only by a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
