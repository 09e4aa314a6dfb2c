/*
 * Wraps the row_tournament_awards layout, whose LinearLayout root holds an award's checkbox, name,
 * trophy images, an editable prize amount with its currency symbol, and an underline layout. Both
 * inflate overloads build the layout and pass it to bind. bind resolves all seven children by id
 * in order. It throws a NullPointerException that names the first missing id, or returns an
 * instance whose fields stay fixed.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

public final class RowTournamentAwardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox awardCheckbox;

  @NonNull
  public final TextView currencySymbol;

  @NonNull
  public final LinearLayout layoutUnderLine;

  @NonNull
  public final ImageView noTrophyImg;

  /**
   * An EditText, so text typed into the row lives in this view; the binding itself stores no prize
   * value.
   */
  @NonNull
  public final EditText prizeAmount;

  @NonNull
  public final ImageView trophyImg;

  @NonNull
  public final TextView txtAwardName;

  /**
   * Private; only bind calls it, after each view has passed its null check.
   */
  private RowTournamentAwardsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox awardCheckbox, @NonNull TextView currencySymbol,
      @NonNull LinearLayout layoutUnderLine, @NonNull ImageView noTrophyImg,
      @NonNull EditText prizeAmount, @NonNull ImageView trophyImg,
      @NonNull TextView txtAwardName) {
    this.rootView = rootView;
    this.awardCheckbox = awardCheckbox;
    this.currencySymbol = currencySymbol;
    this.layoutUnderLine = layoutUnderLine;
    this.noTrophyImg = noTrophyImg;
    this.prizeAmount = prizeAmount;
    this.trophyImg = trophyImg;
    this.txtAwardName = txtAwardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTournamentAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTournamentAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent, when present, only supplies layout parameters;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_tournament_awards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTournamentAwardsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.award_checkbox;
      CheckBox awardCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (awardCheckbox == null) {
        break missingId;
      }

      id = R.id.currency_symbol;
      TextView currencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbol == null) {
        break missingId;
      }

      // The id layoutUnderLine is also looked up by RowTournamentCustomRulesBinding; this causes
      // no clash because the search is limited to views under this rootView.
      id = R.id.layoutUnderLine;
      LinearLayout layoutUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnderLine == null) {
        break missingId;
      }

      id = R.id.no_trophy_img;
      ImageView noTrophyImg = ViewBindings.findChildViewById(rootView, id);
      if (noTrophyImg == null) {
        break missingId;
      }

      id = R.id.prize_amount;
      EditText prizeAmount = ViewBindings.findChildViewById(rootView, id);
      if (prizeAmount == null) {
        break missingId;
      }

      id = R.id.trophy_img;
      ImageView trophyImg = ViewBindings.findChildViewById(rootView, id);
      if (trophyImg == null) {
        break missingId;
      }

      // txt_award_name is also used by RowTournAwardsBinding; as with layoutUnderLine, the lookup
      // stays inside this row.
      id = R.id.txt_award_name;
      TextView txtAwardName = ViewBindings.findChildViewById(rootView, id);
      if (txtAwardName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RowTournamentAwardsBinding((LinearLayout) rootView, awardCheckbox, currencySymbol,
          layoutUnderLine, noTrophyImg, prizeAmount, trophyImg, txtAwardName);
    }
    // Reached only through a break; id holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
