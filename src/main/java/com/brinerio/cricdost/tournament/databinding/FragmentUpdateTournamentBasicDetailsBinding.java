/*
 * Gives typed access to the twelve child views of the fragment_update_tournament_basic_details
 * layout, either by inflating that layout here or by binding a root view that was already
 * inflated. Both inflate overloads end in bind. bind looks up every child view by id and passes
 * them, with the root, to the private constructor, so a binding object exists only when every view
 * was found. All fields are final and set once, so a binding stays tied to the one view tree it
 * was built from, and inflating again gives a new, separate binding.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.customviews.CustomAutoCompleteTextView;
import com.brinerio.cricdost.tournament.R;

public final class FragmentUpdateTournamentBasicDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reached through getRoot; bind casts it to FrameLayout, so a layout
   * whose top element is another type fails at that cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final CustomAutoCompleteTextView cityName;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final EditText entryFee;

  @NonNull
  public final CustomAutoCompleteTextView groundName;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView lastEntryDate;

  @NonNull
  public final EditText location;

  @NonNull
  public final ImageView mapImg;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final EditText tournamentName;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private FragmentUpdateTournamentBasicDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnCancel, @NonNull TextView btnNext,
      @NonNull CustomAutoCompleteTextView cityName, @NonNull TextView endDate,
      @NonNull EditText entryFee, @NonNull CustomAutoCompleteTextView groundName,
      @NonNull TextView header, @NonNull TextView lastEntryDate, @NonNull EditText location,
      @NonNull ImageView mapImg, @NonNull TextView startDate, @NonNull EditText tournamentName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.cityName = cityName;
    this.endDate = endDate;
    this.entryFee = entryFee;
    this.groundName = groundName;
    this.header = header;
    this.lastEntryDate = lastEntryDate;
    this.location = location;
    this.mapImg = mapImg;
    this.startDate = startDate;
    this.tournamentName = tournamentName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root object that bind received, on every call.
    return rootView;
  }

  @NonNull
  public static FragmentUpdateTournamentBasicDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateTournamentBasicDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params for the root.
    // Attaching is done below by hand, so the value returned here is the layout's own root and not
    // parent.
    View root = inflater.inflate(R.layout.fragment_update_tournament_basic_details, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateTournamentBasicDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so after an early exit id names the view just
    // found missing, and later views are not looked up. Example: if btn_cancel exists but btn_next
    // does not, id ends as R.id.btn_next and the message names it.
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.city_name;
      CustomAutoCompleteTextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.entry_fee;
      EditText entryFee = ViewBindings.findChildViewById(rootView, id);
      if (entryFee == null) {
        break missingId;
      }

      id = R.id.ground_name;
      CustomAutoCompleteTextView groundName = ViewBindings.findChildViewById(rootView, id);
      if (groundName == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.last_entry_date;
      TextView lastEntryDate = ViewBindings.findChildViewById(rootView, id);
      if (lastEntryDate == null) {
        break missingId;
      }

      id = R.id.location;
      EditText location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.map_img;
      ImageView mapImg = ViewBindings.findChildViewById(rootView, id);
      if (mapImg == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.tournament_name;
      EditText tournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tournamentName == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the cast requires the root view to be a
      // FrameLayout.
      return new FragmentUpdateTournamentBasicDetailsBinding((FrameLayout) rootView, btnCancel,
          btnNext, cityName, endDate, entryFee, groundName, header, lastEntryDate, location,
          mapImg, startDate, tournamentName);
    }
    // getResourceName turns the numeric id into its full package:type/name resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never built partly: a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
