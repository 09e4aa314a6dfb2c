/*
 * Gives typed access to the views of the comment sheet: the addComment image, the comment input,
 * the no-comments text, a progress bar, the list and the user's image. Instances come from
 * inflate, which builds fragment_comment_bottom_sheet and calls bind, or from bind on an existing
 * tree. bind resolves all six views before constructing, so every field of a returned binding is
 * set. getRoot returns the LinearLayout root.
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

public final class FragmentCommentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addComment;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final TextView noComments;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CircleImageView userImage;

  /**
   * Private: only bind creates an instance, and only after checking every view.
   */
  private FragmentCommentBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView addComment, @NonNull EditText commentInput, @NonNull TextView noComments, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.addComment = addComment;
    this.commentInput = commentInput;
    this.noComments = noComments;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the no-parent case. The root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attaching is done by the
    // addView that follows, so root remains the sheet's LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_comment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id still holding that view's id. For
    // example, with comment_input absent, add_comment is found, id becomes comment_input, the
    // lookup fails, and the error names comment_input without the later four ids being checked.
    missingId: {
      id = R.id.add_comment;
      ImageView addComment = ViewBindings.findChildViewById(rootView, id);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.comment_input;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.no_comments;
      TextView noComments = ViewBindings.findChildViewById(rootView, id);
      if (noComments == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.user_image;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new FragmentCommentBottomSheetBinding((LinearLayout) rootView, addComment, commentInput, noComments, progressBar, recyclerView, userImage);
    }
    // getResourceName yields the id's full resource name for the message, so the missing view can
    // be identified in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
