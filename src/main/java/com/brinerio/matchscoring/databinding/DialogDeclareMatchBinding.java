/*
 * Holds typed references to the views of the dialog_declare_match layout, whose root is a
 * CardView. inflate creates the tree and passes it to bind; bind can also take a tree inflated
 * elsewhere. bind looks up thirteen required children in turn and builds the object only when all
 * are found, so each public field is non-null. The first child found missing ends the search and
 * becomes the subject of the thrown exception.
 */
package com.brinerio.matchscoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.matchscoring.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogDeclareMatchBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the given root to CardView, so a different
   * root type fails with ClassCastException.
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
  public final CircleImageView imgTeamAIcon;

  @NonNull
  public final CircleImageView imgTeamBIcon;

  @NonNull
  public final LinearLayout layoutTeamA;

  @NonNull
  public final LinearLayout layoutTeamB;

  @NonNull
  public final RadioButton radioTeamA;

  @NonNull
  public final RadioButton radioTeamB;

  @NonNull
  public final TextView txtTeamAName;

  @NonNull
  public final TextView txtTeamAScore;

  @NonNull
  public final TextView txtTeamBName;

  @NonNull
  public final TextView txtTeamBScore;

  /**
   * Private; bind is the only caller and passes it only views it has already checked for null.
   */
  private DialogDeclareMatchBinding(@NonNull CardView rootView, @NonNull ImageView btnCancel,
      @NonNull TextView btnNext, @NonNull EditText edtReason, @NonNull CircleImageView imgTeamAIcon,
      @NonNull CircleImageView imgTeamBIcon, @NonNull LinearLayout layoutTeamA,
      @NonNull LinearLayout layoutTeamB, @NonNull RadioButton radioTeamA,
      @NonNull RadioButton radioTeamB, @NonNull TextView txtTeamAName,
      @NonNull TextView txtTeamAScore, @NonNull TextView txtTeamBName,
      @NonNull TextView txtTeamBScore) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.edtReason = edtReason;
    this.imgTeamAIcon = imgTeamAIcon;
    this.imgTeamBIcon = imgTeamBIcon;
    this.layoutTeamA = layoutTeamA;
    this.layoutTeamB = layoutTeamB;
    this.radioTeamA = radioTeamA;
    this.radioTeamB = radioTeamB;
    this.txtTeamAName = txtTeamAName;
    this.txtTeamAScore = txtTeamAScore;
    this.txtTeamBName = txtTeamBName;
    this.txtTeamBScore = txtTeamBScore;
  }

  /**
   * Covariant override of the ViewBinding method, returning CardView so callers skip the cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the result is detached and has no
   * LayoutParams from a parent until added.
   */
  @NonNull
  public static DialogDeclareMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeclareMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added below when requested; the parent
    // still supplies LayoutParams here.
    View root = inflater.inflate(R.layout.dialog_declare_match, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeclareMatchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // id is overwritten just before each lookup, so a break leaves it holding the failed id; when
    // several views are missing, the earliest in this order is reported, e.g. missing radio_team_b
    // and txt_team_a_name reports radio_team_b.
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

      id = R.id.img_team_a_icon;
      CircleImageView imgTeamAIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamAIcon == null) {
        break missingId;
      }

      id = R.id.img_team_b_icon;
      CircleImageView imgTeamBIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamBIcon == null) {
        break missingId;
      }

      id = R.id.layout_team_a;
      LinearLayout layoutTeamA = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamA == null) {
        break missingId;
      }

      id = R.id.layout_team_b;
      LinearLayout layoutTeamB = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamB == null) {
        break missingId;
      }

      id = R.id.radio_team_a;
      RadioButton radioTeamA = ViewBindings.findChildViewById(rootView, id);
      if (radioTeamA == null) {
        break missingId;
      }

      id = R.id.radio_team_b;
      RadioButton radioTeamB = ViewBindings.findChildViewById(rootView, id);
      if (radioTeamB == null) {
        break missingId;
      }

      id = R.id.txt_team_a_name;
      TextView txtTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamAName == null) {
        break missingId;
      }

      id = R.id.txt_team_a_score;
      TextView txtTeamAScore = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamAScore == null) {
        break missingId;
      }

      id = R.id.txt_team_b_name;
      TextView txtTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamBName == null) {
        break missingId;
      }

      id = R.id.txt_team_b_score;
      TextView txtTeamBScore = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamBScore == null) {
        break missingId;
      }

      // Only reached once all thirteen lookups returned a view.
      return new DialogDeclareMatchBinding((CardView) rootView, btnCancel, btnNext, edtReason,
          imgTeamAIcon, imgTeamBIcon, layoutTeamA, layoutTeamB, radioTeamA, radioTeamB,
          txtTeamAName, txtTeamAScore, txtTeamBName, txtTeamBScore);
    }
    // getResourceName maps the id back to its package:type/entry name so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException; no binding is constructed on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
