/*
 * Inflates the pro-tournament bottom-sheet layout and keeps typed references to its FrameLayout
 * root and ten named children. These include text views for the amount, the currency and the
 * subscription state, skip and submit actions, a RecyclerView, a progress bar and two container
 * layouts. Both inflate overloads funnel into bind, which also works on a view inflated elsewhere.
 * bind checks the children one by one in a fixed order and builds the holder only when every one
 * is present, so none of the public fields can be null.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

public final class FragmentProTournamentBottomSheetBinding implements ViewBinding {
  /**
   * getRoot returns this as a FrameLayout. The other fields are public but final, so a holder's
   * set of views cannot change after bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView alreadySubscribed;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView currencySymbol;

  @NonNull
  public final FrameLayout proTournamentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView serviceAmount;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView submit;

  @NonNull
  public final LinearLayout subscribeLayout;

  /**
   * The arguments come in the same order as the lookups in bind, and bind is the only caller.
   */
  private FragmentProTournamentBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull TextView alreadySubscribed, @NonNull ImageView close,
      @NonNull TextView currencySymbol, @NonNull FrameLayout proTournamentLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView serviceAmount, @NonNull TextView skip, @NonNull TextView submit,
      @NonNull LinearLayout subscribeLayout) {
    this.rootView = rootView;
    this.alreadySubscribed = alreadySubscribed;
    this.close = close;
    this.currencySymbol = currencySymbol;
    this.proTournamentLayout = proTournamentLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.serviceAmount = serviceAmount;
    this.skip = skip;
    this.submit = submit;
    this.subscribeLayout = subscribeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProTournamentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProTournamentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false makes inflate return the sheet's root instead of the parent. When
    // attachToParent is true, the root is added to the parent afterwards, and a null parent in
    // that case fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_pro_tournament_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProTournamentBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The lookups run in declared order and stop at the first miss. For example, if
    // already_subscribed and close exist but currency_symbol does not, id is left at
    // R.id.currency_symbol and the seven later lookups never run.
    missingId: {
      id = R.id.already_subscribed;
      TextView alreadySubscribed = ViewBindings.findChildViewById(rootView, id);
      if (alreadySubscribed == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.currency_symbol;
      TextView currencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbol == null) {
        break missingId;
      }

      id = R.id.pro_tournament_layout;
      FrameLayout proTournamentLayout = ViewBindings.findChildViewById(rootView, id);
      if (proTournamentLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The variable's declared type sets the expected class. If the view under this id is of
      // another class, assignment fails with ClassCastException, not with the missing-view error
      // below.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.service_amount;
      TextView serviceAmount = ViewBindings.findChildViewById(rootView, id);
      if (serviceAmount == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.subscribe_layout;
      LinearLayout subscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups return non-null views. The cast requires the layout root
      // to be a FrameLayout.
      return new FragmentProTournamentBottomSheetBinding((FrameLayout) rootView, alreadySubscribed,
          close, currencySymbol, proTournamentLayout, progressBar, recyclerView, serviceAmount,
          skip, submit, subscribeLayout);
    }
    // The full resource name of the first missing id goes into the exception text, so the message
    // points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
