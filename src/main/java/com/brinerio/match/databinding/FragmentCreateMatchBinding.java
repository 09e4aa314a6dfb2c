/*
 * Gives typed, ready-made references to every view of the create-match layout, so screen code
 * never looks up views by ID itself. There are two ways in. inflate builds the layout from
 * R.layout.fragment_create_match and passes the new tree to bind, or a caller can call bind
 * directly on a tree that is already inflated. bind looks up twenty-one required views in a fixed
 * order and stops at the first one that is absent, throwing an exception that names that view's
 * resource. Only when every lookup succeeds does bind call the private constructor, so no field of
 * a returned binding is ever null.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.customviews.BackHandledAutoTextView;
import com.brinerio.cricdost.customviews.CricDostEditText;
import com.brinerio.cricdost.databinding.LayoutToolbarBinding;
import com.brinerio.match.R;

// View binding for the Create Match fragment
public final class FragmentCreateMatchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackHandledAutoTextView autocompleteCity;

  @NonNull
  public final BackHandledAutoTextView autocompleteGround;

  @NonNull
  public final Button btnSquadTeamA;

  @NonNull
  public final Button btnSquadTeamB;

  @NonNull
  public final CricDostEditText edtLocation;

  @NonNull
  public final CricDostEditText edtTotalOvers;

  @NonNull
  public final ImageView imgMap;

  @NonNull
  public final ImageView imgTeamA;

  @NonNull
  public final ImageView imgTeamB;

  @NonNull
  public final CardView layoutTeamA;

  @NonNull
  public final CardView layoutTeamB;

  @NonNull
  public final Spinner spinnerPlayerCount;

  /**
   * A nested binding wrapped around the included toolbar layout, so the toolbar's own children are
   * reached through this object rather than through fields here.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final CricDostEditText txtMatchDate;

  @NonNull
  public final CricDostEditText txtMatchTime;

  @NonNull
  public final TextView txtNext;

  /**
   * Declared as a FrameLayout container, not a TextView, because bind looks it up with that type.
   * If the layout changes this element's type, this field and its lookup in bind must change
   * together.
   */
  @NonNull
  public final FrameLayout txtPlayerCount;

  @NonNull
  public final TextView txtSchedule;

  @NonNull
  public final TextView txtTeamA;

  @NonNull
  public final TextView txtTeamB;

  @NonNull
  public final TextView txtToss;

  /**
   * Private, so bind is the only way to create an instance. bind has already null-checked every
   * argument by the time this runs.
   */
  private FragmentCreateMatchBinding(@NonNull LinearLayout rootView,
      @NonNull BackHandledAutoTextView autocompleteCity,
      @NonNull BackHandledAutoTextView autocompleteGround, @NonNull Button btnSquadTeamA,
      @NonNull Button btnSquadTeamB, @NonNull CricDostEditText edtLocation,
      @NonNull CricDostEditText edtTotalOvers, @NonNull ImageView imgMap,
      @NonNull ImageView imgTeamA, @NonNull ImageView imgTeamB, @NonNull CardView layoutTeamA,
      @NonNull CardView layoutTeamB, @NonNull Spinner spinnerPlayerCount,
      @NonNull LayoutToolbarBinding toolbar, @NonNull CricDostEditText txtMatchDate,
      @NonNull CricDostEditText txtMatchTime, @NonNull TextView txtNext,
      @NonNull FrameLayout txtPlayerCount, @NonNull TextView txtSchedule,
      @NonNull TextView txtTeamA, @NonNull TextView txtTeamB, @NonNull TextView txtToss) {
    this.rootView = rootView;
    this.autocompleteCity = autocompleteCity;
    this.autocompleteGround = autocompleteGround;
    this.btnSquadTeamA = btnSquadTeamA;
    this.btnSquadTeamB = btnSquadTeamB;
    this.edtLocation = edtLocation;
    this.edtTotalOvers = edtTotalOvers;
    this.imgMap = imgMap;
    this.imgTeamA = imgTeamA;
    this.imgTeamB = imgTeamB;
    this.layoutTeamA = layoutTeamA;
    this.layoutTeamB = layoutTeamB;
    this.spinnerPlayerCount = spinnerPlayerCount;
    this.toolbar = toolbar;
    this.txtMatchDate = txtMatchDate;
    this.txtMatchTime = txtMatchTime;
    this.txtNext = txtNext;
    this.txtPlayerCount = txtPlayerCount;
    this.txtSchedule = txtSchedule;
    this.txtTeamA = txtTeamA;
    this.txtTeamB = txtTeamB;
    this.txtToss = txtToss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params generated from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because, with true, LayoutInflater returns the parent
    // instead of the layout root. bind needs the layout's own root, so attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_create_match, parent, false);
    // Precondition: passing true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateMatchBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, for the error message below.
    int id;
    // Every path through this block either returns a complete binding or breaks out to the throw
    // after it.
    missingId: {
      id = R.id.autocomplete_city;
      // Each step sets id before the lookup. For example, if autocomplete_city is found but
      // autocomplete_ground is not, the break happens with id equal to R.id.autocomplete_ground,
      // and the message names that view.
      BackHandledAutoTextView autocompleteCity = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteCity == null) {
        break missingId;
      }

      id = R.id.autocomplete_ground;
      BackHandledAutoTextView autocompleteGround = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteGround == null) {
        break missingId;
      }

      id = R.id.btn_squad_team_a;
      Button btnSquadTeamA = ViewBindings.findChildViewById(rootView, id);
      if (btnSquadTeamA == null) {
        break missingId;
      }

      id = R.id.btn_squad_team_b;
      Button btnSquadTeamB = ViewBindings.findChildViewById(rootView, id);
      if (btnSquadTeamB == null) {
        break missingId;
      }

      id = R.id.edt_location;
      CricDostEditText edtLocation = ViewBindings.findChildViewById(rootView, id);
      if (edtLocation == null) {
        break missingId;
      }

      id = R.id.edt_total_overs;
      CricDostEditText edtTotalOvers = ViewBindings.findChildViewById(rootView, id);
      if (edtTotalOvers == null) {
        break missingId;
      }

      id = R.id.img_map;
      ImageView imgMap = ViewBindings.findChildViewById(rootView, id);
      if (imgMap == null) {
        break missingId;
      }

      id = R.id.img_team_a;
      ImageView imgTeamA = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamA == null) {
        break missingId;
      }

      id = R.id.img_team_b;
      ImageView imgTeamB = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamB == null) {
        break missingId;
      }

      id = R.id.layout_team_a;
      CardView layoutTeamA = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamA == null) {
        break missingId;
      }

      id = R.id.layout_team_b;
      CardView layoutTeamB = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamB == null) {
        break missingId;
      }

      id = R.id.spinner_player_count;
      Spinner spinnerPlayerCount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPlayerCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only its presence is checked here; typed access comes from
      // wrapping it in its own binding on the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so the nested binding is always built on a
      // view that exists.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.txt_match_date;
      CricDostEditText txtMatchDate = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchDate == null) {
        break missingId;
      }

      id = R.id.txt_match_time;
      CricDostEditText txtMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchTime == null) {
        break missingId;
      }

      id = R.id.txt_next;
      TextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txt_player_count;
      FrameLayout txtPlayerCount = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerCount == null) {
        break missingId;
      }

      id = R.id.txt_schedule;
      TextView txtSchedule = ViewBindings.findChildViewById(rootView, id);
      if (txtSchedule == null) {
        break missingId;
      }

      id = R.id.txt_team_a;
      TextView txtTeamA = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamA == null) {
        break missingId;
      }

      id = R.id.txt_team_b;
      TextView txtTeamB = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamB == null) {
        break missingId;
      }

      id = R.id.txt_toss;
      TextView txtToss = ViewBindings.findChildViewById(rootView, id);
      if (txtToss == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. A different root type fails
      // here with a ClassCastException, even though every child lookup has already succeeded.
      return new FragmentCreateMatchBinding((LinearLayout) rootView, autocompleteCity,
          autocompleteGround, btnSquadTeamA, btnSquadTeamB, edtLocation, edtTotalOvers, imgMap,
          imgTeamA, imgTeamB, layoutTeamA, layoutTeamB, spinnerPlayerCount, binding_toolbar,
          txtMatchDate, txtMatchTime, txtNext, txtPlayerCount, txtSchedule, txtTeamA, txtTeamB,
          txtToss);
    }
    // Reached only by a break. getResourceName turns the numeric ID into its "package:type/entry"
    // name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
