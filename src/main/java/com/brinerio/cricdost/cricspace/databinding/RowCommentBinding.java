/*
 * Wraps the row_comment layout so callers reach its LinearLayout root and four child views through
 * final fields instead of repeated lookups. Both inflate overloads build the view tree and hand it
 * to bind, and callers that already hold a tree call bind directly. Either way the private
 * constructor runs only after every child has been found, so no child field of a returned binding
 * is null.
 */
package com.brinerio.cricdost.cricspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.cricspace.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final TextView commentorName;

  @NonNull
  public final CircleImageView userImage;

  private RowCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView comment,
      @NonNull TextView commentTime, @NonNull TextView commentorName,
      @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentTime = commentTime;
    this.commentorName = commentorName;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the flag below, so with attachToParent false the returned root has no parent.
    View root = inflater.inflate(R.layout.row_comment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent is dereferenced here and must be non-null. The
      // one-argument inflate passes false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCommentBinding bind(@NonNull View rootView) {
    // id always holds the resource looked up last, so after a break it names the view that was not
    // found. For example, a missing comment_time leaves R.id.comment_time for the message.
    int id;
    missingId: {
      id = R.id.comment;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // id, which sends control out of the labelled block.
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_time;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.commentor_name;
      TextView commentorName = ViewBindings.findChildViewById(rootView, id);
      if (commentorName == null) {
        break missingId;
      }

      id = R.id.user_image;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException rather than the missing-view error.
      return new RowCommentBinding((LinearLayout) rootView, comment, commentTime, commentorName,
          userImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
