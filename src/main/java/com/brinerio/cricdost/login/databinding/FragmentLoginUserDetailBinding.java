/*
 * Gives code typed access to the views of the fragment_login_user_detail layout, whose root is a
 * FrameLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up nine child views by id in a fixed order and either returns an instance holding all of
 * them or throws, naming the first id it could not find. Instances can only come from bind, so
 * every public field of an existing object is non-null.
 */
package com.brinerio.cricdost.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.login.R;

public final class FragmentLoginUserDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, held as FrameLayout because bind casts the root to that type
   * before construction; getRoot returns it with that narrower type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dob;

  @NonNull
  public final ImageView profilePic;

  @NonNull
  public final FrameLayout selectImage;

  @NonNull
  public final Spinner spinnerGender;

  @NonNull
  public final Spinner spinnerPlayerType;

  @NonNull
  public final FrameLayout submit;

  @NonNull
  public final TextView submitLabel;

  @NonNull
  public final ProgressBar submitProgress;

  @NonNull
  public final EditText userName;

  /**
   * Private, so bind, which null-checks every view first, is the only way to build an instance.
   */
  private FragmentLoginUserDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView dob,
      @NonNull ImageView profilePic, @NonNull FrameLayout selectImage,
      @NonNull Spinner spinnerGender, @NonNull Spinner spinnerPlayerType,
      @NonNull FrameLayout submit, @NonNull TextView submitLabel,
      @NonNull ProgressBar submitProgress, @NonNull EditText userName) {
    this.rootView = rootView;
    this.dob = dob;
    this.profilePic = profilePic;
    this.selectImage = selectImage;
    this.spinnerGender = spinnerGender;
    this.spinnerPlayerType = spinnerPlayerType;
    this.submit = submit;
    this.submitLabel = submitLabel;
    this.submitProgress = submitProgress;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams from the root's layout_ attributes,
    // and the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent
    // instead of the layout's root, and bind needs the root; passing parent still lets the root
    // get LayoutParams suited to that container.
    View root = inflater.inflate(R.layout.fragment_login_user_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginUserDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Each lookup sets id before searching. Example: if dob and user_name are both absent, the
    // break at dob runs first, so the message names dob and user_name is never checked.
    missingId: {
      id = R.id.dob;
      // findChildViewById searches the views beneath rootView, not rootView itself.
      TextView dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      ImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.select_image;
      FrameLayout selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.spinner_gender;
      Spinner spinnerGender = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGender == null) {
        break missingId;
      }

      id = R.id.spinner_player_type;
      Spinner spinnerPlayerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPlayerType == null) {
        break missingId;
      }

      id = R.id.submit;
      FrameLayout submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submit_label;
      TextView submitLabel = ViewBindings.findChildViewById(rootView, id);
      if (submitLabel == null) {
        break missingId;
      }

      id = R.id.submit_progress;
      ProgressBar submitProgress = ViewBindings.findChildViewById(rootView, id);
      if (submitProgress == null) {
        break missingId;
      }

      id = R.id.user_name;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentLoginUserDetailBinding((FrameLayout) rootView, dob, profilePic,
          selectImage, spinnerGender, spinnerPlayerType, submit, submitLabel, submitProgress,
          userName);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
