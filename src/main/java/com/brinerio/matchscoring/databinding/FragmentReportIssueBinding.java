/*
 * Gives typed access to the six child views of the fragment_report_issue layout, whose root is a
 * LinearLayout: two text views, an EditText, a cancel image, a progress bar and a LinearLayout
 * named showButton. inflate creates the view tree and passes its root to bind. bind finds each
 * child by id in declaration order and throws NullPointerException naming the first absent id;
 * otherwise it builds the binding through the private constructor. getRoot returns the same
 * LinearLayout that bind received.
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

public final class FragmentReportIssueBinding implements ViewBinding {
  /**
   * The same object that was passed to bind; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addInfo;

  @NonNull
  public final EditText additionalInfo;

  @NonNull
  public final ImageView cancelScreen;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final LinearLayout showButton;

  private FragmentReportIssueBinding(@NonNull LinearLayout rootView, @NonNull TextView addInfo,
      @NonNull EditText additionalInfo, @NonNull ImageView cancelScreen,
      @NonNull TextView pageTitle, @NonNull ProgressBar progressbar,
      @NonNull LinearLayout showButton) {
    this.rootView = rootView;
    this.addInfo = addInfo;
    this.additionalInfo = additionalInfo;
    this.cancelScreen = cancelScreen;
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
  public static FragmentReportIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout_ attributes are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below rather than passed to the inflater, so root stays
    // the inflated LinearLayout instead of becoming the parent.
    View root = inflater.inflate(R.layout.fragment_report_issue, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportIssueBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out, id
    // identifies exactly that view. For example, a missing pageTitle leaves id at R.id.pageTitle.
    missingId: {
      id = R.id.addInfo;
      TextView addInfo = ViewBindings.findChildViewById(rootView, id);
      if (addInfo == null) {
        break missingId;
      }

      id = R.id.additionalInfo;
      EditText additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.cancelScreen;
      ImageView cancelScreen = ViewBindings.findChildViewById(rootView, id);
      if (cancelScreen == null) {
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

      // ClassCastException results if the bound root is not a LinearLayout.
      return new FragmentReportIssueBinding((LinearLayout) rootView, addInfo, additionalInfo,
          cancelScreen, pageTitle, progressbar, showButton);
    }
    // Produces "package:type/entry" text, for example ending in id/show_button when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break; a successful bind returns from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
