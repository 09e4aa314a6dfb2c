/*
 * Binds the row_create_match layout and exposes its CardView root and one TextView. inflate builds
 * the tree and passes it to bind, which looks up create_match and throws with that resource name
 * if it is absent. cricSpacePost is not searched for among the children; it is the root itself, so
 * getRoot() and cricSpacePost return the same object.
 */
package com.brinerio.cricdost.cricspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.cricspace.R;

public final class RowCreateMatchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView createMatch;

  @NonNull
  public final CardView cricSpacePost;

  private RowCreateMatchBinding(@NonNull CardView rootView, @NonNull TextView createMatch,
      @NonNull CardView cricSpacePost) {
    this.rootView = rootView;
    this.createMatch = createMatch;
    this.cricSpacePost = cricSpacePost;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCreateMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCreateMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_create_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCreateMatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // create_match is the only child that is searched for, so it is the only id that can appear
      // in the missing-view message.
      id = R.id.create_match;
      TextView createMatch = ViewBindings.findChildViewById(rootView, id);
      if (createMatch == null) {
        break missingId;
      }

      // The root doubles as cricSpacePost. A root that is not a CardView fails this cast with
      // ClassCastException instead of reaching the missing-view path.
      CardView cricSpacePost = (CardView) rootView;

      return new RowCreateMatchBinding((CardView) rootView, createMatch, cricSpacePost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
