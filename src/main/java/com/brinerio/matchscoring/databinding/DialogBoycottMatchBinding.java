/*
 * Gives typed access to the views of the dialog_boycott_match layout, so callers reach each child
 * through a field instead of a lookup. Both inflate overloads create the view tree and pass it to
 * bind, which can also be called on a tree inflated elsewhere. bind finds every required child by
 * id, wraps the toolbar child in its own binding, and only then calls the private constructor, so
 * a returned instance has no null fields. A missing child makes bind throw instead of returning a
 * partial binding.
 */
package com.brinerio.matchscoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brinerio.cricdost.databinding.DialogToolbarBinding;
import com.brinerio.matchscoring.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogBoycottMatchBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts it to LinearLayout, so a layout with another root type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final ImageView imgAccept;

  @NonNull
  public final ImageView imgAccept1;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout showLoading;

  @NonNull
  public final TextView submit;

  @NonNull
  public final CircleImageView teamAImage;

  @NonNull
  public final LinearLayout teamALayout;

  @NonNull
  public final TextView teamAName;

  @NonNull
  public final RadioButton teamARadio;

  @NonNull
  public final CircleImageView teamBImage;

  @NonNull
  public final LinearLayout teamBLayout;

  @NonNull
  public final TextView teamBName;

  @NonNull
  public final RadioButton teamBRadio;

  /**
   * Holds the nested binding that bind builds from the child with id toolbar, not the raw view.
   */
  @NonNull
  public final DialogToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind after each argument was checked for null.
   */
  private DialogBoycottMatchBinding(@NonNull LinearLayout rootView, @NonNull EditText edtReason,
      @NonNull ImageView imgAccept, @NonNull ImageView imgAccept1,
      @NonNull LottieAnimationView loadingLottie, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout showLoading, @NonNull TextView submit,
      @NonNull CircleImageView teamAImage, @NonNull LinearLayout teamALayout,
      @NonNull TextView teamAName, @NonNull RadioButton teamARadio,
      @NonNull CircleImageView teamBImage, @NonNull LinearLayout teamBLayout,
      @NonNull TextView teamBName, @NonNull RadioButton teamBRadio,
      @NonNull DialogToolbarBinding toolbar) {
    this.rootView = rootView;
    this.edtReason = edtReason;
    this.imgAccept = imgAccept;
    this.imgAccept1 = imgAccept1;
    this.loadingLottie = loadingLottie;
    this.progressBar = progressBar;
    this.showLoading = showLoading;
    this.submit = submit;
    this.teamAImage = teamAImage;
    this.teamALayout = teamALayout;
    this.teamAName = teamAName;
    this.teamARadio = teamARadio;
    this.teamBImage = teamBImage;
    this.teamBLayout = teamBLayout;
    this.teamBName = teamBName;
    this.teamBRadio = teamBRadio;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; with a null parent the
   * inflater leaves the root without LayoutParams from any parent.
   */
  @NonNull
  public static DialogBoycottMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoycottMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here and the view is added below by hand; the parent, if given, still
    // supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_boycott_match, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoycottMatchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // The id variable is set before each lookup, so after a break it still holds the id that was
    // not found; if several are missing, the first in this order is the one reported.
    missingId: {
      id = R.id.edt_reason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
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

      id = R.id.loadingLottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.show_loading;
      FrameLayout showLoading = ViewBindings.findChildViewById(rootView, id);
      if (showLoading == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.teamAImage;
      CircleImageView teamAImage = ViewBindings.findChildViewById(rootView, id);
      if (teamAImage == null) {
        break missingId;
      }

      id = R.id.team_a_layout;
      LinearLayout teamALayout = ViewBindings.findChildViewById(rootView, id);
      if (teamALayout == null) {
        break missingId;
      }

      id = R.id.team_a_name;
      TextView teamAName = ViewBindings.findChildViewById(rootView, id);
      if (teamAName == null) {
        break missingId;
      }

      id = R.id.team_a_radio;
      RadioButton teamARadio = ViewBindings.findChildViewById(rootView, id);
      if (teamARadio == null) {
        break missingId;
      }

      id = R.id.teamBImage;
      CircleImageView teamBImage = ViewBindings.findChildViewById(rootView, id);
      if (teamBImage == null) {
        break missingId;
      }

      id = R.id.team_b_layout;
      LinearLayout teamBLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamBLayout == null) {
        break missingId;
      }

      id = R.id.team_b_name;
      TextView teamBName = ViewBindings.findChildViewById(rootView, id);
      if (teamBName == null) {
        break missingId;
      }

      id = R.id.team_b_radio;
      RadioButton teamBRadio = ViewBindings.findChildViewById(rootView, id);
      if (teamBRadio == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, because only the nested binding built from it is kept.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method unchanged.
      DialogToolbarBinding binding_toolbar = DialogToolbarBinding.bind(toolbar);

      // Reached only when all sixteen lookups found a view.
      return new DialogBoycottMatchBinding((LinearLayout) rootView, edtReason, imgAccept,
          imgAccept1, loadingLottie, progressBar, showLoading, submit, teamAImage, teamALayout,
          teamAName, teamARadio, teamBImage, teamBLayout, teamBName, teamBRadio, binding_toolbar);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so the
    // message reads like a layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the null lookup with the view's name; no binding object exists yet, so nothing
    // partly built escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
