/*
 * Exposes the views of the dialog_declare_inning layout, whose root is a CardView, as typed
 * fields. Callers inflate through one of the two inflate overloads or pass an existing tree to
 * bind. bind searches for eleven required children in the order listed, and the private
 * constructor runs only after all were found, so no public field is null. When one is missing,
 * bind stops at it and throws with its resource name.
 */
package com.brinerio.matchscoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.matchscoring.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogDeclareInningBinding implements ViewBinding {
  /**
   * Root view; bind casts whatever root it is given to CardView, which throws ClassCastException
   * for any other type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final EditText edtTeamAOver;

  @NonNull
  public final EditText edtTeamARuns;

  @NonNull
  public final EditText edtTeamAWkts;

  @NonNull
  public final EditText edtTotalOvers;

  @NonNull
  public final CircleImageView imgTeamA;

  @NonNull
  public final TextView txtTargetRuns;

  @NonNull
  public final TextView txtTeamA;

  @NonNull
  public final TextView txtTeamB;

  /**
   * Private, so the only path to an instance is bind with every view already non-null.
   */
  private DialogDeclareInningBinding(@NonNull CardView rootView, @NonNull ImageView btnCancel,
      @NonNull TextView btnNext, @NonNull EditText edtReason, @NonNull EditText edtTeamAOver,
      @NonNull EditText edtTeamARuns, @NonNull EditText edtTeamAWkts,
      @NonNull EditText edtTotalOvers, @NonNull CircleImageView imgTeamA,
      @NonNull TextView txtTargetRuns, @NonNull TextView txtTeamA, @NonNull TextView txtTeamB) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.edtReason = edtReason;
    this.edtTeamAOver = edtTeamAOver;
    this.edtTeamARuns = edtTeamARuns;
    this.edtTeamAWkts = edtTeamAWkts;
    this.edtTotalOvers = edtTotalOvers;
    this.imgTeamA = imgTeamA;
    this.txtTargetRuns = txtTargetRuns;
    this.txtTeamA = txtTeamA;
    this.txtTeamB = txtTeamB;
  }

  /**
   * Narrows the return type to CardView so callers can use card methods directly.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for no parent and no attaching; the root then gets no LayoutParams from a parent.
   */
  @NonNull
  public static DialogDeclareInningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeclareInningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the view is added below instead, which
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_declare_inning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeclareInningBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // Because id is reassigned before each lookup, a break leaves it holding the id that failed;
    // with several missing, the first in this sequence is reported, e.g. a tree lacking both
    // edt_reason and txt_team_b reports edt_reason.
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

      id = R.id.edt_reason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.edt_team_a_over;
      EditText edtTeamAOver = ViewBindings.findChildViewById(rootView, id);
      if (edtTeamAOver == null) {
        break missingId;
      }

      id = R.id.edt_team_a_runs;
      EditText edtTeamARuns = ViewBindings.findChildViewById(rootView, id);
      if (edtTeamARuns == null) {
        break missingId;
      }

      id = R.id.edt_team_a_wkts;
      EditText edtTeamAWkts = ViewBindings.findChildViewById(rootView, id);
      if (edtTeamAWkts == null) {
        break missingId;
      }

      id = R.id.edt_total_overs;
      EditText edtTotalOvers = ViewBindings.findChildViewById(rootView, id);
      if (edtTotalOvers == null) {
        break missingId;
      }

      id = R.id.img_team_a;
      CircleImageView imgTeamA = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamA == null) {
        break missingId;
      }

      id = R.id.txt_target_runs;
      TextView txtTargetRuns = ViewBindings.findChildViewById(rootView, id);
      if (txtTargetRuns == null) {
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

      // Reached only when all eleven lookups returned a view.
      return new DialogDeclareInningBinding((CardView) rootView, btnCancel, btnNext, edtReason,
          edtTeamAOver, edtTeamARuns, edtTeamAWkts, edtTotalOvers, imgTeamA, txtTargetRuns,
          txtTeamA, txtTeamB);
    }
    // Converts the numeric id to its package:type/entry name for the message, then throws
    // NullPointerException instead of returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
