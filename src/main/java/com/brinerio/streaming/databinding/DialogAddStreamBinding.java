/*
 * Holds direct references to the views of the add-stream dialog layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up every required child by id, stops at the first absent one, and stores the
 * found views in final fields through the private constructor. getRoot returns the same root view
 * that bind received, so a caller shows the dialog with getRoot and reads or changes its children
 * through the public fields.
 */
package com.brinerio.streaming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.streaming.R;

public final class DialogAddStreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableStream;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView count;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout customDialogLayoutDesignUserInput;

  @NonNull
  public final TextView decrement;

  @NonNull
  public final TextView increment;

  @NonNull
  public final TextView showDetail;

  @NonNull
  public final TextView streamCalculation;

  @NonNull
  public final TextView totalStream;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUpdate;

  private DialogAddStreamBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availableStream, @NonNull ImageView close, @NonNull TextView count,
      @NonNull LinearLayout customDialogLayoutDesignUserInput, @NonNull TextView decrement,
      @NonNull TextView increment, @NonNull TextView showDetail, @NonNull TextView streamCalculation,
      @NonNull TextView totalStream, @NonNull TextView txtTitle, @NonNull TextView txtUpdate) {
    this.rootView = rootView;
    this.availableStream = availableStream;
    this.close = close;
    this.count = count;
    this.customDialogLayoutDesignUserInput = customDialogLayoutDesignUserInput;
    this.decrement = decrement;
    this.increment = increment;
    this.showDetail = showDetail;
    this.streamCalculation = streamCalculation;
    this.totalStream = totalStream;
    this.txtTitle = txtTitle;
    this.txtUpdate = txtUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_width and layout_height attributes are dropped and the view gets default params when
    // it is added somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root; attaching is always false
    // here and done by hand below, so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_add_stream, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddStreamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: if available_stream and close
      // exist but count does not, id still holds R.id.count when the break runs, and the message
      // names count.
      id = R.id.available_stream;
      TextView availableStream = ViewBindings.findChildViewById(rootView, id);
      if (availableStream == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // This cast runs before decrement and the later ids are checked, so a root that is not a
      // LinearLayout fails here with ClassCastException rather than with a missing-view message.
      LinearLayout customDialogLayoutDesignUserInput = (LinearLayout) rootView;

      id = R.id.decrement;
      TextView decrement = ViewBindings.findChildViewById(rootView, id);
      if (decrement == null) {
        break missingId;
      }

      id = R.id.increment;
      TextView increment = ViewBindings.findChildViewById(rootView, id);
      if (increment == null) {
        break missingId;
      }

      id = R.id.show_detail;
      TextView showDetail = ViewBindings.findChildViewById(rootView, id);
      if (showDetail == null) {
        break missingId;
      }

      id = R.id.stream_calculation;
      TextView streamCalculation = ViewBindings.findChildViewById(rootView, id);
      if (streamCalculation == null) {
        break missingId;
      }

      id = R.id.total_stream;
      TextView totalStream = ViewBindings.findChildViewById(rootView, id);
      if (totalStream == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtUpdate;
      TextView txtUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdate == null) {
        break missingId;
      }

      return new DialogAddStreamBinding((LinearLayout) rootView, availableStream, close, count,
          customDialogLayoutDesignUserInput, decrement, increment, showDetail, streamCalculation,
          totalStream, txtTitle, txtUpdate);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. The
    // label and this local variable can both be called missingId because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
