/*
 * Wraps the login options layout. inflate builds fragment_login_option, and bind finds five views:
 * a logo image, the guest text, a progress bar, the mobile sign-in text and a linear layout for
 * another sign-in option. Unlike the other login bindings, its root is a FrameLayout, and bind
 * casts it to that type. All five views must be present under the root, or no instance is made.
 */
package com.brinerio.cricdost.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.login.R;

public final class FragmentLoginOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cdLogo;

  @NonNull
  public final TextView guestUser;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView singInMobileNo;

  @NonNull
  public final LinearLayout singInTrueCaller;

  private FragmentLoginOptionBinding(@NonNull FrameLayout rootView, @NonNull ImageView cdLogo,
      @NonNull TextView guestUser, @NonNull ProgressBar progressBar,
      @NonNull TextView singInMobileNo, @NonNull LinearLayout singInTrueCaller) {
    this.rootView = rootView;
    this.cdLogo = cdLogo;
    this.guestUser = guestUser;
    this.progressBar = progressBar;
    this.singInMobileNo = singInMobileNo;
    this.singInTrueCaller = singInTrueCaller;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper layout parameters.
    // addView below attaches it only on request, and bind does the lookups.
    View root = inflater.inflate(R.layout.fragment_login_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup searches only under this rootView, so reusing the progress_bar id name in other
    // layouts causes no clash. The order decides which missing id is reported when more than one
    // is absent.
    missingId: {
      id = R.id.cd_logo;
      ImageView cdLogo = ViewBindings.findChildViewById(rootView, id);
      if (cdLogo == null) {
        break missingId;
      }

      id = R.id.guest_user;
      TextView guestUser = ViewBindings.findChildViewById(rootView, id);
      if (guestUser == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sing_in_mobile_no;
      TextView singInMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (singInMobileNo == null) {
        break missingId;
      }

      id = R.id.sing_in_true_caller;
      LinearLayout singInTrueCaller = ViewBindings.findChildViewById(rootView, id);
      if (singInTrueCaller == null) {
        break missingId;
      }

      // The root must be a FrameLayout here, not the LinearLayout that most login screens use, or
      // the cast throws ClassCastException.
      return new FragmentLoginOptionBinding((FrameLayout) rootView, cdLogo, guestUser, progressBar,
          singInMobileNo, singInTrueCaller);
    }
    // This only runs after a break, so id is the first view that was not found, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
