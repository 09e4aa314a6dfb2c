/*
 * Inflates the post header layout resource and keeps seven named child views, along with the root
 * LinearLayout, in final fields. The inflate overloads inflate the resource and pass the root to
 * bind, which can also be called on a tree already inflated from this layout. An instance exists
 * only once every lookup has succeeded, so every field is non-null and fixed from then on.
 */
package com.brinerio.cricdost.cricspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.cricspace.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutPostHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView creationTime;

  /**
   * Declared as a plain View, so bind accepts any view type that carries this id.
   */
  @NonNull
  public final View dot;

  @NonNull
  public final FrameLayout imgOptions;

  @NonNull
  public final LinearLayout layoutUserProfile;

  @NonNull
  public final TextView location;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextView userName;

  /**
   * Called only from bind, after every lookup has returned non-null.
   */
  private LayoutPostHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView creationTime,
      @NonNull View dot, @NonNull FrameLayout imgOptions, @NonNull LinearLayout layoutUserProfile,
      @NonNull TextView location, @NonNull CircleImageView userImage, @NonNull TextView userName) {
    this.rootView = rootView;
    this.creationTime = creationTime;
    this.dot = dot;
    this.imgOptions = imgOptions;
    this.layoutUserProfile = layoutUserProfile;
    this.location = location;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for the root's layout parameters. Attaching inside
   * the inflater would return the parent, and bind would then search the wrong tree, so attaching
   * is done here with addView instead. parent must therefore be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static LayoutPostHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_post_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostHeaderBinding bind(@NonNull View rootView) {
    // Leaving the labelled block means the view with the current id was not found.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found. For
    // example, if creation_time and dot are found but img_options is not, the exception names
    // img_options.
    missingId: {
      id = R.id.creation_time;
      TextView creationTime = ViewBindings.findChildViewById(rootView, id);
      if (creationTime == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.img_options;
      FrameLayout imgOptions = ViewBindings.findChildViewById(rootView, id);
      if (imgOptions == null) {
        break missingId;
      }

      id = R.id.layout_user_profile;
      LinearLayout layoutUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserProfile == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.user_image;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutPostHeaderBinding((LinearLayout) rootView, creationTime, dot, imgOptions,
          layoutUserProfile, location, userImage, userName);
    }
    // Reached only through a break. getResourceName gives the readable name of the failed id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
