/*
 * Binds the fragment_edit_overs layout to a LinearLayout root and exposes five of its child views,
 * among them an EditText and a ProgressBar. inflate creates the tree and, if asked, attaches it
 * before binding, while bind may also be called on an existing tree. bind resolves each view by id
 * in turn and builds the instance only when all five are found.
 */
package com.brinerio.matchscoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.matchscoring.R;

public final class FragmentEditOversBinding implements ViewBinding {
  /**
   * Holds the root given to bind, cast to LinearLayout; getRoot returns this view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once by bind and never reassigned.
   */
  @NonNull
  public final TextView cancelScreen;

  @NonNull
  public final TextView editOvers;

  @NonNull
  public final ProgressBar pageLoading;

  @NonNull
  public final EditText totalOvers;

  @NonNull
  public final LinearLayout transitionsContainer;

  /**
   * Called only from bind, with every argument already checked for null.
   */
  private FragmentEditOversBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelScreen, @NonNull TextView editOvers,
      @NonNull ProgressBar pageLoading, @NonNull EditText totalOvers,
      @NonNull LinearLayout transitionsContainer) {
    this.rootView = rootView;
    this.cancelScreen = cancelScreen;
    this.editOvers = editOvers;
    this.pageLoading = pageLoading;
    this.totalOvers = totalOvers;
    this.transitionsContainer = transitionsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditOversBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditOversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the code below, while parent still shapes the root's
    // layout params; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_edit_overs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditOversBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // The id is written before each lookup, so on a miss it names the first absent view in the
    // order cancelScreen, editOvers, pageLoading, totalOvers, transitionsContainer.
    missingId: {
      id = R.id.cancelScreen;
      TextView cancelScreen = ViewBindings.findChildViewById(rootView, id);
      if (cancelScreen == null) {
        break missingId;
      }

      id = R.id.editOvers;
      TextView editOvers = ViewBindings.findChildViewById(rootView, id);
      if (editOvers == null) {
        break missingId;
      }

      id = R.id.pageLoading;
      ProgressBar pageLoading = ViewBindings.findChildViewById(rootView, id);
      if (pageLoading == null) {
        break missingId;
      }

      id = R.id.totalOvers;
      EditText totalOvers = ViewBindings.findChildViewById(rootView, id);
      if (totalOvers == null) {
        break missingId;
      }

      id = R.id.transitionsContainer;
      LinearLayout transitionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (transitionsContainer == null) {
        break missingId;
      }

      // All five views were found; the root cast is done last.
      return new FragmentEditOversBinding((LinearLayout) rootView, cancelScreen, editOvers,
          pageLoading, totalOvers, transitionsContainer);
    }
    // Turns the id into a name like com.brinerio.matchscoring:id/totalOvers for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
