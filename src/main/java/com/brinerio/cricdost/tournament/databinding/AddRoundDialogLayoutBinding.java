/*
 * Holds typed references to the views of the add-round dialog layout: two text views, a cancel
 * image, a checkbox, two text inputs and the root itself. A caller gets an instance either from
 * inflate, which builds the layout and hands the result to bind, or from bind on a view tree that
 * is already inflated. bind looks up each required child and either returns a binding with every
 * field set or throws, so a caller never receives a partly filled binding.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

public final class AddRoundDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView header;

  @NonNull
  public final CheckBox isFinal;

  /**
   * This is the same object as rootView, not a separate child, because bind fills it by casting
   * the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final EditText levelName;

  @NonNull
  public final EditText matchCount;

  private AddRoundDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull ImageView cancel, @NonNull TextView header, @NonNull CheckBox isFinal,
      @NonNull LinearLayout layoutRoot, @NonNull EditText levelName, @NonNull EditText matchCount) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.cancel = cancel;
    this.header = header;
    this.isFinal = isFinal;
    this.layoutRoot = layoutRoot;
    this.levelName = levelName;
    this.matchCount = matchCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddRoundDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddRoundDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout parameters for the root without
    // attaching it, and attaching is then done explicitly below only when asked.
    View root = inflater.inflate(R.layout.add_round_dialog_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddRoundDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a failed lookup breaks out with id still
    // naming that view; lookups run in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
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

      id = R.id.isFinal;
      CheckBox isFinal = ViewBindings.findChildViewById(rootView, id);
      if (isFinal == null) {
        break missingId;
      }

      // No lookup happens here and id is left unchanged; a root that is not a LinearLayout fails
      // with ClassCastException, not with the missing-view exception below.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.level_name;
      EditText levelName = ViewBindings.findChildViewById(rootView, id);
      if (levelName == null) {
        break missingId;
      }

      id = R.id.match_count;
      EditText matchCount = ViewBindings.findChildViewById(rootView, id);
      if (matchCount == null) {
        break missingId;
      }

      return new AddRoundDialogLayoutBinding((LinearLayout) rootView, btnAdd, cancel, header,
          isFinal, layoutRoot, levelName, matchCount);
    }
    // getResourceName turns the numeric id into its package:id/name form, so a missing level_name
    // input gives a message ending in id/level_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
