/*
 * Inflates the post footer layout resource, finds seventeen named child views in it and keeps
 * them, along with the root LinearLayout, in final fields, so callers can use each view without
 * looking up its id. Callers usually go through an inflate overload, which inflates the resource
 * and passes the new root to bind. bind can also be called on a tree already inflated from the
 * same layout. An instance is built only after every lookup succeeds, so all fields are non-null
 * and do not change after construction.
 */
package com.brinerio.cricdost.cricspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.cricspace.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutPostFooterBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to LinearLayout. Every view in the public fields below is a
   * descendant of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final CircleImageView imgLikeUser1;

  @NonNull
  public final CircleImageView imgLikeUser2;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutLike;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final TextView likeLabel;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final FrameLayout likeUserLayout;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView txtLikeMsg;

  @NonNull
  public final TextView txtSixCount;

  @NonNull
  public final LinearLayout viewLikeLayout;

  /**
   * Stores the references as passed, with no checks. bind is the only caller, and it calls this
   * only after each lookup has returned non-null.
   */
  private LayoutPostFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView commentCount,
      @NonNull ImageView commentImage, @NonNull LinearLayout commentLayout,
      @NonNull RecyclerView commentRecyclerView, @NonNull CircleImageView imgLikeUser1,
      @NonNull CircleImageView imgLikeUser2, @NonNull LinearLayout layoutComment,
      @NonNull LinearLayout layoutLike, @NonNull LinearLayout layoutShare,
      @NonNull ImageView likeImage, @NonNull TextView likeLabel, @NonNull LinearLayout likeLayout,
      @NonNull FrameLayout likeUserLayout, @NonNull ImageView shareImage,
      @NonNull TextView txtLikeMsg, @NonNull TextView txtSixCount,
      @NonNull LinearLayout viewLikeLayout) {
    this.rootView = rootView;
    this.commentCount = commentCount;
    this.commentImage = commentImage;
    this.commentLayout = commentLayout;
    this.commentRecyclerView = commentRecyclerView;
    this.imgLikeUser1 = imgLikeUser1;
    this.imgLikeUser2 = imgLikeUser2;
    this.layoutComment = layoutComment;
    this.layoutLike = layoutLike;
    this.layoutShare = layoutShare;
    this.likeImage = likeImage;
    this.likeLabel = likeLabel;
    this.likeLayout = likeLayout;
    this.likeUserLayout = likeUserLayout;
    this.shareImage = shareImage;
    this.txtLikeMsg = txtLikeMsg;
    this.txtSixCount = txtSixCount;
    this.viewLikeLayout = viewLikeLayout;
  }

  /**
   * Returns the LinearLayout that bind was given, which is the view a caller adds or shows to
   * display the whole footer.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater builds no layout
   * parameters for the root, so the container the caller adds it to must supply them.
   */
  @NonNull
  public static LayoutPostFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build the root's layout parameters, and
   * attaching is always switched off there. If the inflater attached, it would return the parent
   * instead of the new root, and bind would search the wrong tree. Attaching is done here with
   * addView, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static LayoutPostFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_post_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids one by one in a fixed order and returns a binding only if all
   * seventeen are found. Otherwise it throws a NullPointerException that names the first missing
   * id. The root must be a LinearLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static LayoutPostFooterBinding bind(@NonNull View rootView) {
    // Leaving the labelled block means the view with the current id was not found.
    int id;
    // Each lookup sets id first, and a break leaves it unchanged, so after the block it names the
    // view that failed. For example, if comment_count is found but comment_image is not, the break
    // happens with id equal to R.id.comment_image.
    missingId: {
      id = R.id.comment_count;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant carries the id.
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.comment_image;
      ImageView commentImage = ViewBindings.findChildViewById(rootView, id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comment_recycler_view;
      RecyclerView commentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentRecyclerView == null) {
        break missingId;
      }

      id = R.id.img_like_user_1;
      CircleImageView imgLikeUser1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeUser1 == null) {
        break missingId;
      }

      id = R.id.img_like_user_2;
      CircleImageView imgLikeUser2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeUser2 == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layout_like;
      LinearLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.like_image;
      ImageView likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.like_label;
      TextView likeLabel = ViewBindings.findChildViewById(rootView, id);
      if (likeLabel == null) {
        break missingId;
      }

      id = R.id.like_layout;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.like_user_layout;
      FrameLayout likeUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeUserLayout == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.txt_like_msg;
      TextView txtLikeMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtLikeMsg == null) {
        break missingId;
      }

      id = R.id.txtSixCount;
      TextView txtSixCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSixCount == null) {
        break missingId;
      }

      id = R.id.viewLikeLayout;
      LinearLayout viewLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLikeLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null.
      return new LayoutPostFooterBinding((LinearLayout) rootView, commentCount, commentImage,
          commentLayout, commentRecyclerView, imgLikeUser1, imgLikeUser2, layoutComment, layoutLike,
          layoutShare, likeImage, likeLabel, likeLayout, likeUserLayout, shareImage, txtLikeMsg,
          txtSixCount, viewLikeLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
