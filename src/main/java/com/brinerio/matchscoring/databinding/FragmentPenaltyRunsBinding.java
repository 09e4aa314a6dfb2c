/*
 * Holds typed references to the thirteen child views of the fragment_penalty_runs layout, whose
 * root is a CardView. A caller gets an instance from either inflate overload, which inflates the
 * layout and passes its root to bind, or by calling bind on a view that is already inflated. bind
 * finds each child by id and throws a NullPointerException naming the first one that is absent, so
 * every field of a returned instance is non-null. All fields are final and set once in the private
 * constructor.
 */
package com.brinerio.matchscoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.matchscoring.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentPenaltyRunsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and returned by getRoot with its concrete
   * CardView type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText addReason;

  @NonNull
  public final EditText addRuns;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView imgAccept;

  @NonNull
  public final ImageView imgAccept1;

  @NonNull
  public final CircleImageView imgTeamA;

  @NonNull
  public final CircleImageView imgTeamB;

  @NonNull
  public final LinearLayout layoutTeamA;

  @NonNull
  public final LinearLayout layoutTeamB;

  @NonNull
  public final TextView txtTeamA;

  @NonNull
  public final TextView txtTeamB;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentPenaltyRunsBinding(@NonNull CardView rootView, @NonNull EditText addReason,
      @NonNull EditText addRuns, @NonNull ImageView btnCancel, @NonNull TextView btnNext,
      @NonNull ImageView imgAccept, @NonNull ImageView imgAccept1,
      @NonNull CircleImageView imgTeamA, @NonNull CircleImageView imgTeamB,
      @NonNull LinearLayout layoutTeamA, @NonNull LinearLayout layoutTeamB,
      @NonNull TextView txtTeamA, @NonNull TextView txtTeamB, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.addReason = addReason;
    this.addRuns = addRuns;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.imgAccept = imgAccept;
    this.imgAccept1 = imgAccept1;
    this.imgTeamA = imgTeamA;
    this.imgTeamB = imgTeamB;
    this.layoutTeamA = layoutTeamA;
    this.layoutTeamB = layoutTeamB;
    this.txtTeamA = txtTeamA;
    this.txtTeamB = txtTeamB;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPenaltyRunsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPenaltyRunsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater only uses parent for layout params. This keeps the
    // returned view the inflated root rather than the parent, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_penalty_runs, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite its @Nullable annotation; a
      // null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPenaltyRunsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. id always holds
    // the id of the lookup just attempted, so after a break it names the missing view.
    missingId: {
      id = R.id.addReason;
      // findChildViewById returns null when no child with this id exists, and that null ends the
      // block.
      EditText addReason = ViewBindings.findChildViewById(rootView, id);
      if (addReason == null) {
        break missingId;
      }

      id = R.id.addRuns;
      EditText addRuns = ViewBindings.findChildViewById(rootView, id);
      if (addRuns == null) {
        break missingId;
      }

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

      id = R.id.imgAccept;
      ImageView imgAccept = ViewBindings.findChildViewById(rootView, id);
      if (imgAccept == null) {
        break missingId;
      }

      id = R.id.imgAccept1;
      ImageView imgAccept1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAccept1 == null) {
        break missingId;
      }

      // For example, if every lookup through imgAccept1 succeeds but img_team_a is absent, id is
      // R.id.img_team_a when the block exits, and the message names it.
      id = R.id.img_team_a;
      CircleImageView imgTeamA = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamA == null) {
        break missingId;
      }

      id = R.id.img_team_b;
      CircleImageView imgTeamB = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamB == null) {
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

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; binding any other view type throws
      // ClassCastException here, even after all children were found.
      return new FragmentPenaltyRunsBinding((CardView) rootView, addReason, addRuns, btnCancel,
          btnNext, imgAccept, imgAccept1, imgTeamA, imgTeamB, layoutTeamA, layoutTeamB, txtTeamA,
          txtTeamB, txtTitle);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.brinerio.matchscoring:id/txt_title" when txt_title was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when the block was left by a break, because the success path returns from
    // inside it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
