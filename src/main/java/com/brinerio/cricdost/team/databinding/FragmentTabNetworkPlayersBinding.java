/*
 * Binds the network-players tab layout to typed fields: a country code picker, a search field, a
 * spinner, a list container, a nested scroll view, a progress bar and a recycler view, all under a
 * LinearLayout root. Either factory method ends in bind, which looks up all seven views and fails
 * as a whole if any one is absent. A constructed instance therefore never holds a null view. The
 * fields are final and are set only in the private constructor.
 */
package com.brinerio.cricdost.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.brinerio.cricdost.team.R;

public final class FragmentTabNetworkPlayersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This type comes from the hbb20 country code picker library rather than the Android framework.
   * The view under this id must be that class or a subclass, or the typed assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LinearLayout layoutPlayerList;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinner;

  private FragmentTabNetworkPlayersBinding(@NonNull LinearLayout rootView,
      @NonNull CountryCodePicker countryCodePicker, @NonNull EditText edtSearch,
      @NonNull LinearLayout layoutPlayerList, @NonNull NestedScrollView nestedScroll,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.countryCodePicker = countryCodePicker;
    this.edtSearch = edtSearch;
    this.layoutPlayerList = layoutPlayerList;
    this.nestedScroll = nestedScroll;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabNetworkPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this form when there is no container: the view comes back detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabNetworkPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives matching layout params. Attaching is done by
    // hand below, so the inflater returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_tab_network_players, parent, false);
    // Setting attachToParent to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabNetworkPlayersBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below either succeeds or breaks here. After a break, id holds the first id that
    // found no view, and the code after the block reports it.
    missingId: {
      id = R.id.country_code_picker;
      // findChildViewById is generic over the View subtype, so the cast to CountryCodePicker
      // happens at this assignment. A null result means no view under rootView carries the id.
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.layout_player_list;
      LinearLayout layoutPlayerList = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayerList == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The constructor arguments follow the field order. A mismatched root type fails at the
      // LinearLayout cast.
      return new FragmentTabNetworkPlayersBinding((LinearLayout) rootView, countryCodePicker,
          edtSearch, layoutPlayerList, nestedScroll, progressBar, recyclerView, spinner);
    }
    // The message carries the full resource name of the missing id, for example something ending
    // in id/spinner if only the spinner is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
