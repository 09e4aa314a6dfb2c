/*
 * Binds the dialog_reschedule_match layout to a LinearLayout root and eight typed fields. Seven
 * are views found by id, including custom text inputs; the eighth is a nested DialogToolbarBinding
 * for the view with id toolbar. inflate builds the tree and passes it to bind, which can also be
 * called on an existing tree. bind checks the ids in alphabetical order and calls the private
 * constructor only when all are present. On the first missing one it throws a NullPointerException
 * naming it.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.customviews.BackHandledAutoTextView;
import com.brinerio.cricdost.customviews.CricDostEditText;
import com.brinerio.cricdost.databinding.DialogToolbarBinding;
import com.brinerio.match.R;

public final class DialogRescheduleMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackHandledAutoTextView autocompleteCity;

  @NonNull
  public final BackHandledAutoTextView autocompleteGround;

  @NonNull
  public final ImageView imgMap;

  @NonNull
  public final CricDostEditText location;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final DialogToolbarBinding toolbar;

  @NonNull
  public final CricDostEditText txtMatchDate;

  @NonNull
  public final CricDostEditText txtMatchTime;

  /**
   * Stores the views as given. bind is the only caller and reaches it only after every lookup
   * returned non-null.
   */
  private DialogRescheduleMatchBinding(@NonNull LinearLayout rootView,
      @NonNull BackHandledAutoTextView autocompleteCity,
      @NonNull BackHandledAutoTextView autocompleteGround, @NonNull ImageView imgMap,
      @NonNull CricDostEditText location, @NonNull TextView positiveButton,
      @NonNull DialogToolbarBinding toolbar, @NonNull CricDostEditText txtMatchDate,
      @NonNull CricDostEditText txtMatchTime) {
    this.rootView = rootView;
    this.autocompleteCity = autocompleteCity;
    this.autocompleteGround = autocompleteGround;
    this.imgMap = imgMap;
    this.location = location;
    this.positiveButton = positiveButton;
    this.toolbar = toolbar;
    this.txtMatchDate = txtMatchDate;
    this.txtMatchTime = txtMatchTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, narrowed to LinearLayout.
    return rootView;
  }

  @NonNull
  public static DialogRescheduleMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout parameters until the caller places
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRescheduleMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, comes back and is bound.
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_reschedule_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All eight entries are required; a layout without any one of them cannot be bound.
   */
  @NonNull
  public static DialogRescheduleMatchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the error path below, so the constructor call at
    // its end runs only when every view was found.
    missingId: {
      // Order decides which id is reported. If autocomplete_ground and txt_match_time are both
      // absent, only autocomplete_ground is named.
      id = R.id.autocomplete_city;
      BackHandledAutoTextView autocompleteCity = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteCity == null) {
        break missingId;
      }

      id = R.id.autocomplete_ground;
      BackHandledAutoTextView autocompleteGround = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteGround == null) {
        break missingId;
      }

      id = R.id.img_map;
      ImageView imgMap = ViewBindings.findChildViewById(rootView, id);
      if (imgMap == null) {
        break missingId;
      }

      id = R.id.location;
      // The lookup is generic, so it returns the type this variable declares; a view of a
      // different class under this id fails with ClassCastException rather than returning null.
      CricDostEditText location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.positive_button;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View only long enough to wrap it in its own binding below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before txt_match_date and txt_match_time are checked, so the toolbar is bound even
      // when one of those is later found missing.
      DialogToolbarBinding binding_toolbar = DialogToolbarBinding.bind(toolbar);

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

      // The cast requires the layout root to be a LinearLayout; any other root passed to bind
      // throws ClassCastException here.
      return new DialogRescheduleMatchBinding((LinearLayout) rootView, autocompleteCity,
          autocompleteGround, imgMap, location, positiveButton, binding_toolbar, txtMatchDate,
          txtMatchTime);
    }
    // Reached only by break; id still holds the failed lookup, and getResourceName yields its full
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
