/*
 * Binds the edit-name dialog layout to typed fields: an update text view, a cancel image, a
 * header, a new-name input and the root. inflate creates the layout and passes it to bind, and
 * bind can also be called on a view tree inflated elsewhere. bind checks four child ids in turn
 * and throws on the first one it cannot find, so any binding it returns has all fields set.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

public final class EditNameDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView header;

  /**
   * Refers to the root view itself, filled in by a cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final EditText newName;

  private EditNameDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnUpdate,
      @NonNull ImageView cancel, @NonNull TextView header, @NonNull LinearLayout layoutRoot,
      @NonNull EditText newName) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.cancel = cancel;
    this.header = header;
    this.layoutRoot = layoutRoot;
    this.newName = newName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditNameDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditNameDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built unattached so that attaching stays under this method's control below.
    View root = inflater.inflate(R.layout.edit_name_dialog_layout, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditNameDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so after a break it names exactly the view that was
    // not found.
    missingId: {
      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // This line does not change id; if the root is not a LinearLayout, ClassCastException is
      // thrown instead of the missing-view message.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.new_name;
      EditText newName = ViewBindings.findChildViewById(rootView, id);
      if (newName == null) {
        break missingId;
      }

      return new EditNameDialogLayoutBinding((LinearLayout) rootView, btnUpdate, cancel, header,
          layoutRoot, newName);
    }
    // The numeric id is turned back into its resource name, so a missing new_name input yields a
    // message ending in id/new_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
