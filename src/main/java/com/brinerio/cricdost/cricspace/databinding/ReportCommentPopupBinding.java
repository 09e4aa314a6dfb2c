/*
 * Inflates the report comment popup layout and keeps eleven views in final fields. Ten are child
 * views found by id, and the root LinearLayout is exposed twice, as rootView and as
 * customDialogLayoutDesignUserInput. Callers use an inflate overload, which inflates the resource
 * and passes the root to bind, or they call bind on a tree already inflated from this layout. An
 * instance is built only after each lookup succeeds, so every field is non-null and unchanged
 * after construction.
 */
package com.brinerio.cricdost.cricspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.cricspace.R;

public final class ReportCommentPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addInfo;

  @NonNull
  public final RadioButton badBehaviour;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final ImageView close;

  /**
   * Refers to the same LinearLayout object as rootView, not to a child view.
   */
  @NonNull
  public final LinearLayout customDialogLayoutDesignUserInput;

  @NonNull
  public final RadioButton feelsSpam;

  @NonNull
  public final RadioButton inappropriateMessage;

  @NonNull
  public final LinearLayout otherInfo;

  @NonNull
  public final RadioButton others;

  @NonNull
  public final RadioGroup radioReport;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private. bind passes rootView twice: once as the root and once as
   * customDialogLayoutDesignUserInput.
   */
  private ReportCommentPopupBinding(@NonNull LinearLayout rootView, @NonNull EditText addInfo,
      @NonNull RadioButton badBehaviour, @NonNull TextView btnUpdate, @NonNull ImageView close,
      @NonNull LinearLayout customDialogLayoutDesignUserInput, @NonNull RadioButton feelsSpam,
      @NonNull RadioButton inappropriateMessage, @NonNull LinearLayout otherInfo,
      @NonNull RadioButton others, @NonNull RadioGroup radioReport, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.addInfo = addInfo;
    this.badBehaviour = badBehaviour;
    this.btnUpdate = btnUpdate;
    this.close = close;
    this.customDialogLayoutDesignUserInput = customDialogLayoutDesignUserInput;
    this.feelsSpam = feelsSpam;
    this.inappropriateMessage = inappropriateMessage;
    this.otherInfo = otherInfo;
    this.others = others;
    this.radioReport = radioReport;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportCommentPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for the root's layout parameters. Attaching is left to
   * addView, because an attaching inflate would return the parent rather than the new root. parent
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static ReportCommentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_comment_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ten child ids in a fixed order and throws a NullPointerException naming the first one
   * not found. The root must be a LinearLayout, because two casts depend on it.
   */
  @NonNull
  public static ReportCommentPopupBinding bind(@NonNull View rootView) {
    // Leaving the labelled block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.add_info;
      // findChildViewById searches only below rootView and returns null if no descendant has the
      // id.
      EditText addInfo = ViewBindings.findChildViewById(rootView, id);
      if (addInfo == null) {
        break missingId;
      }

      id = R.id.bad_behaviour;
      RadioButton badBehaviour = ViewBindings.findChildViewById(rootView, id);
      if (badBehaviour == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because the child search never
      // matches rootView itself. This step sets no id, so it can never cause the missing-view
      // exception. Because the cast runs before the remaining lookups, a root that is not a
      // LinearLayout fails here with ClassCastException, even if feels_spam or a later id is also
      // missing.
      LinearLayout customDialogLayoutDesignUserInput = (LinearLayout) rootView;

      id = R.id.feels_spam;
      RadioButton feelsSpam = ViewBindings.findChildViewById(rootView, id);
      if (feelsSpam == null) {
        break missingId;
      }

      id = R.id.inappropriate_message;
      RadioButton inappropriateMessage = ViewBindings.findChildViewById(rootView, id);
      if (inappropriateMessage == null) {
        break missingId;
      }

      id = R.id.other_info;
      LinearLayout otherInfo = ViewBindings.findChildViewById(rootView, id);
      if (otherInfo == null) {
        break missingId;
      }

      id = R.id.others;
      RadioButton others = ViewBindings.findChildViewById(rootView, id);
      if (others == null) {
        break missingId;
      }

      id = R.id.radio_Report;
      RadioGroup radioReport = ViewBindings.findChildViewById(rootView, id);
      if (radioReport == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ReportCommentPopupBinding((LinearLayout) rootView, addInfo, badBehaviour,
          btnUpdate, close, customDialogLayoutDesignUserInput, feelsSpam, inappropriateMessage,
          otherInfo, others, radioReport, txtTitle);
    }
    // Reached only through a break, with id still holding the id that failed. For example, if
    // everything up to close is found but feels_spam is not, the message names feels_spam.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
