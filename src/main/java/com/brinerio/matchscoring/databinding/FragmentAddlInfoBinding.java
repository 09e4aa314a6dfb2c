/*
 * Binds the fragment_addl_info layout to a LinearLayout root and exposes six child views,
 * including an EditText and a ProgressBar. inflate builds the tree, optionally attaches it, then
 * passes the root to bind. bind resolves each child by id in order and constructs the object only
 * when every lookup succeeds, otherwise it throws naming the first missing id.
 */
package com.brinerio.matchscoring.databinding;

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

import com.brinerio.matchscoring.R;

public final class FragmentAddlInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to LinearLayout by bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is filled once by bind and stays final for the life of this object.
   */
  @NonNull
  public final TextView addInfo;

  @NonNull
  public final ImageView cancelScreen;

  @NonNull
  public final EditText edtNotes;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final LinearLayout showButton;

  /**
   * Reachable only through bind, which guarantees each argument was found in the tree.
   */
  private FragmentAddlInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView addInfo,
      @NonNull ImageView cancelScreen, @NonNull EditText edtNotes, @NonNull TextView pageTitle,
      @NonNull ProgressBar progressbar, @NonNull LinearLayout showButton) {
    this.rootView = rootView;
    this.addInfo = addInfo;
    this.cancelScreen = cancelScreen;
    this.edtNotes = edtNotes;
    this.pageTitle = pageTitle;
    this.progressbar = progressbar;
    this.showButton = showButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddlInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container when inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddlInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, while parent still supplies matching layout params;
    // with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_addl_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddlInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Each id is assigned before its lookup so that a miss leaves id pointing at the view that was
    // absent.
    missingId: {
      id = R.id.addInfo;
      TextView addInfo = ViewBindings.findChildViewById(rootView, id);
      if (addInfo == null) {
        break missingId;
      }

      id = R.id.cancelScreen;
      ImageView cancelScreen = ViewBindings.findChildViewById(rootView, id);
      if (cancelScreen == null) {
        break missingId;
      }

      // The id is written with underscores while the field is camelCase; error messages use the id
      // form, for example edt_notes.
      id = R.id.edt_notes;
      EditText edtNotes = ViewBindings.findChildViewById(rootView, id);
      if (edtNotes == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.show_button;
      LinearLayout showButton = ViewBindings.findChildViewById(rootView, id);
      if (showButton == null) {
        break missingId;
      }

      // All six lookups passed; the root cast is the last check.
      return new FragmentAddlInfoBinding((LinearLayout) rootView, addInfo, cancelScreen, edtNotes,
          pageTitle, progressbar, showButton);
    }
    // A failed lookup ends here and throws NullPointerException with the resource name, for
    // example com.brinerio.matchscoring:id/progressbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
