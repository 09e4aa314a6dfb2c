/*
 * Inflates the rule-list dialog layout and keeps typed references to its LinearLayout root and
 * eight children. These include two RecyclerViews, a title, a no-rules text, cancel and close
 * controls, a next text and a margin container. A caller gets an instance from either inflate
 * overload or by passing an existing view to bind. bind checks the children in a fixed order, and
 * an instance exists only once every required view has been found.
 */
package com.brinerio.cricdost.tournament.databinding;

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

import com.brinerio.cricdost.tournament.R;

public final class FragmentRuleListDialogBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout applyMargin;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView closeRulesEdit;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView noRulesTxt;

  @NonNull
  public final RecyclerView ruleCustomRecyclerView;

  @NonNull
  public final RecyclerView ruleRecyclerView;

  @NonNull
  public final TextView txtTournamentNxt;

  /**
   * Only bind calls this. The arguments follow the order of the lookups there, so a new child has
   * to be added in both places.
   */
  private FragmentRuleListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout applyMargin, @NonNull ImageView btnCancel,
      @NonNull TextView closeRulesEdit, @NonNull TextView dialogTitle,
      @NonNull TextView noRulesTxt, @NonNull RecyclerView ruleCustomRecyclerView,
      @NonNull RecyclerView ruleRecyclerView, @NonNull TextView txtTournamentNxt) {
    this.rootView = rootView;
    this.applyMargin = applyMargin;
    this.btnCancel = btnCancel;
    this.closeRulesEdit = closeRulesEdit;
    this.dialogTitle = dialogTitle;
    this.noRulesTxt = noRulesTxt;
    this.ruleCustomRecyclerView = ruleCustomRecyclerView;
    this.ruleRecyclerView = ruleRecyclerView;
    this.txtTournamentNxt = txtTournamentNxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRuleListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRuleListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is false so that inflate returns the dialog root itself.
    // Attaching, if it is asked for, happens by hand below.
    View root = inflater.inflate(R.layout.fragment_rule_list_dialog, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRuleListDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup exits this block with id set to the view it was looking for. For example,
    // if apply_margin is present but btn_cancel is absent, the message names btn_cancel and the
    // other six lookups are skipped.
    missingId: {
      id = R.id.apply_margin;
      LinearLayout applyMargin = ViewBindings.findChildViewById(rootView, id);
      if (applyMargin == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.closeRulesEdit;
      TextView closeRulesEdit = ViewBindings.findChildViewById(rootView, id);
      if (closeRulesEdit == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.no_rules_txt;
      TextView noRulesTxt = ViewBindings.findChildViewById(rootView, id);
      if (noRulesTxt == null) {
        break missingId;
      }

      // Both RecyclerViews are required. rule_custom_recycler_view is looked up first, so if both
      // are absent only that one is reported.
      id = R.id.rule_custom_recycler_view;
      RecyclerView ruleCustomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ruleCustomRecyclerView == null) {
        break missingId;
      }

      id = R.id.rule_recycler_view;
      RecyclerView ruleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ruleRecyclerView == null) {
        break missingId;
      }

      id = R.id.txtTournamentNxt;
      TextView txtTournamentNxt = ViewBindings.findChildViewById(rootView, id);
      if (txtTournamentNxt == null) {
        break missingId;
      }

      // All eight views were found. The cast throws ClassCastException if the layout's top view is
      // not a LinearLayout.
      return new FragmentRuleListDialogBinding((LinearLayout) rootView, applyMargin, btnCancel,
          closeRulesEdit, dialogTitle, noRulesTxt, ruleCustomRecyclerView, ruleRecyclerView,
          txtTournamentNxt);
    }
    // getResourceName gives the package:type/entry form of the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
