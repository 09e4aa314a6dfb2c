/*
 * Binds the dialog_official_types layout: its LinearLayout root, three LinearLayout children found
 * by id, and a nested DialogToolbarBinding for the view with id toolbar. inflate builds the tree
 * and defers to bind. bind looks the four ids up in order and calls the private constructor only
 * when none is missing. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.databinding.DialogToolbarBinding;
import com.brinerio.match.R;

public final class DialogOfficialTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCommentator;

  @NonNull
  public final LinearLayout layoutScorer;

  @NonNull
  public final LinearLayout layoutUmpire;

  @NonNull
  public final DialogToolbarBinding toolbar;

  private DialogOfficialTypesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCommentator, @NonNull LinearLayout layoutScorer,
      @NonNull LinearLayout layoutUmpire, @NonNull DialogToolbarBinding toolbar) {
    this.rootView = rootView;
    this.layoutCommentator = layoutCommentator;
    this.layoutScorer = layoutScorer;
    this.layoutUmpire = layoutUmpire;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, narrowed to LinearLayout.
    return rootView;
  }

  @NonNull
  public static DialogOfficialTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfficialTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned and bound. If
    // attachToParent is true with a null parent, addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_official_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfficialTypesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block. The constructor is reached only when all four
    // were found.
    missingId: {
      id = R.id.layout_commentator;
      LinearLayout layoutCommentator = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentator == null) {
        break missingId;
      }

      id = R.id.layout_scorer;
      LinearLayout layoutScorer = ViewBindings.findChildViewById(rootView, id);
      if (layoutScorer == null) {
        break missingId;
      }

      id = R.id.layout_umpire;
      LinearLayout layoutUmpire = ViewBindings.findChildViewById(rootView, id);
      if (layoutUmpire == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View and converted by DialogToolbarBinding.bind, so this class exposes
      // a toolbar binding rather than the view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      DialogToolbarBinding binding_toolbar = DialogToolbarBinding.bind(toolbar);

      // The cast needs the layout root to be a LinearLayout; any other view given to bind throws
      // ClassCastException.
      return new DialogOfficialTypesBinding((LinearLayout) rootView, layoutCommentator, layoutScorer,
          layoutUmpire, binding_toolbar);
    }
    // Reached only by break, with id set to the failed lookup. For example, a layout with neither
    // layout_scorer nor layout_umpire fails naming layout_scorer, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
