/*
 * Maps the nine views of the fragment_manage_stream layout onto typed fields. A caller either
 * inflates the layout or hands an existing root to bind. bind resolves the ids in a fixed order
 * and fails fast on the first one that is absent. Once bind returns, each field refers to a
 * distinct view under the same FrameLayout root, and none of them is null.
 */
package com.brinerio.streaming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.streaming.R;

public final class FragmentManageStreamBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final LinearLayout explanationLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView howToArrow;

  @NonNull
  public final LinearLayout infoTitleLayout;

  @NonNull
  public final ImageView mobileOption;

  @NonNull
  public final CardView mobileStreaming;

  @NonNull
  public final ImageView professionalOption;

  @NonNull
  public final CardView professionalStreaming;

  /**
   * Only bind calls this, once it has confirmed that all nine views exist, so the non-null
   * annotations hold.
   */
  private FragmentManageStreamBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backLayout, @NonNull LinearLayout explanationLayout,
      @NonNull TextView headerText, @NonNull ImageView howToArrow,
      @NonNull LinearLayout infoTitleLayout, @NonNull ImageView mobileOption,
      @NonNull CardView mobileStreaming, @NonNull ImageView professionalOption,
      @NonNull CardView professionalStreaming) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.explanationLayout = explanationLayout;
    this.headerText = headerText;
    this.howToArrow = howToArrow;
    this.infoTitleLayout = infoTitleLayout;
    this.mobileOption = mobileOption;
    this.mobileStreaming = mobileStreaming;
    this.professionalOption = professionalOption;
    this.professionalStreaming = professionalStreaming;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding manually keeps the parent's layout parameters
    // on the root. The addView below throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_manage_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageStreamBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup stores its id before searching, so when a null result breaks out of this block,
    // the error path knows which view was missing.
    missingId: {
      id = R.id.back_layout;
      // The lookup searches only below the root. A root that is itself a FrameLayout with this id
      // does not count.
      FrameLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.explanation_layout;
      LinearLayout explanationLayout = ViewBindings.findChildViewById(rootView, id);
      if (explanationLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.how_to_arrow;
      ImageView howToArrow = ViewBindings.findChildViewById(rootView, id);
      if (howToArrow == null) {
        break missingId;
      }

      id = R.id.info_title_layout;
      LinearLayout infoTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleLayout == null) {
        break missingId;
      }

      id = R.id.mobile_option;
      ImageView mobileOption = ViewBindings.findChildViewById(rootView, id);
      if (mobileOption == null) {
        break missingId;
      }

      id = R.id.mobile_streaming;
      CardView mobileStreaming = ViewBindings.findChildViewById(rootView, id);
      if (mobileStreaming == null) {
        break missingId;
      }

      id = R.id.professional_option;
      ImageView professionalOption = ViewBindings.findChildViewById(rootView, id);
      if (professionalOption == null) {
        break missingId;
      }

      id = R.id.professional_streaming;
      CardView professionalStreaming = ViewBindings.findChildViewById(rootView, id);
      if (professionalStreaming == null) {
        break missingId;
      }

      // The root's own type is checked only here, after all children are found. A non-FrameLayout
      // root throws ClassCastException rather than the missing-view error.
      return new FragmentManageStreamBinding((FrameLayout) rootView, backLayout, explanationLayout,
          headerText, howToArrow, infoTitleLayout, mobileOption, mobileStreaming,
          professionalOption, professionalStreaming);
    }
    // Reports only the first absent view. If both mobile_option and professional_streaming are
    // missing, the message names mobile_option.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
