/*
 * Holds typed references to the views of the add-post layout, so callers read them as fields
 * instead of looking each one up by id. An instance comes from inflate, which builds
 * activity_add_post and then runs bind, or from bind called on a view tree that already exists.
 * bind looks up all fifteen views first and calls the private constructor only after every lookup
 * succeeds, so no field of a returned binding is ever null. getRoot hands back the top
 * LinearLayout to be set as the screen's content.
 */
package com.brinerio.cricdost.cricspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.cricspace.R;

import androidx.recyclerview.widget.RecyclerView;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAddPostBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addPost;

  @NonNull
  public final LinearLayout addPostLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView cameraImg;

  @NonNull
  public final LinearLayout compressingProcess;

  @NonNull
  public final TextView header;

  @NonNull
  public final EditText postText;

  @NonNull
  public final CircleImageView profileImage;

  /**
   * progress and progressBar are two separate ProgressBar views under the ids progress and
   * progress_bar. bind requires both, so removing either one from the layout makes bind throw.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView userAddress;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView videoImg;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityAddPostBinding(@NonNull LinearLayout rootView, @NonNull TextView addPost, @NonNull LinearLayout addPostLayout, @NonNull ImageView backButton, @NonNull ImageView cameraImg, @NonNull LinearLayout compressingProcess, @NonNull TextView header, @NonNull EditText postText, @NonNull CircleImageView profileImage, @NonNull ProgressBar progress, @NonNull ProgressBar progressBar, @NonNull TextView progressText, @NonNull RecyclerView recyclerView, @NonNull TextView userAddress, @NonNull TextView userName, @NonNull ImageView videoImg) {
    this.rootView = rootView;
    this.addPost = addPost;
    this.addPostLayout = addPostLayout;
    this.backButton = backButton;
    this.cameraImg = cameraImg;
    this.compressingProcess = compressingProcess;
    this.header = header;
    this.postText = postText;
    this.profileImage = profileImage;
    this.progress = progress;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.recyclerView = recyclerView;
    this.userAddress = userAddress;
    this.userName = userName;
    this.videoImg = videoImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, even when attachToParent is true. The parent only
    // supplies layout params here, and the returned view stays the layout's own root, which is
    // what bind needs. When attachToParent is true, parent must be non-null, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.activity_add_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPostBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it still holds the id of the view that was not
    // found.
    int id;
    // Any missing view breaks out of this labeled block to the error path below. Lookups run in
    // the listed order and stop at the first failure. For example, if back_button and header were
    // both absent, the error would name back_button, which is checked third, and header would
    // never be looked up.
    missingId: {
      id = R.id.add_post;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id. The result is cast to TextView at this assignment, so a view of another type under
      // add_post throws ClassCastException instead of taking the missing-id path.
      TextView addPost = ViewBindings.findChildViewById(rootView, id);
      if (addPost == null) {
        break missingId;
      }

      id = R.id.add_post_layout;
      LinearLayout addPostLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPostLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.camera_img;
      ImageView cameraImg = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg == null) {
        break missingId;
      }

      id = R.id.compressing_process;
      LinearLayout compressingProcess = ViewBindings.findChildViewById(rootView, id);
      if (compressingProcess == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.post_text;
      EditText postText = ViewBindings.findChildViewById(rootView, id);
      if (postText == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.user_address;
      TextView userAddress = ViewBindings.findChildViewById(rootView, id);
      if (userAddress == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.video_img;
      ImageView videoImg = ViewBindings.findChildViewById(rootView, id);
      if (videoImg == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, matching getRoot's declared type. A root of any other type
      // throws ClassCastException here.
      return new ActivityAddPostBinding((LinearLayout) rootView, addPost, addPostLayout, backButton, cameraImg, compressingProcess, header, postText, profileImage, progress, progressBar, progressText, recyclerView, userAddress, userName, videoImg);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full type/entry
    // resource name, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: the caller gets either a fully populated instance or
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
