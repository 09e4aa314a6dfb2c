/*
 * Binds the team-creation layout, whose root is a FrameLayout, to eleven typed view fields: text
 * inputs for the name and location, images, a header, and several FrameLayout containers including
 * a submit area with its own label and progress bar. Inflation goes through bind, which checks
 * each id in order and throws on the first one the tree lacks. The private constructor is reached
 * only after all eleven views are found, so no field is ever null. The object holds no state
 * beyond these final references.
 */
package com.brinerio.cricdost.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.team.R;

public final class FragmentTeamCreateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final EditText location;

  @NonNull
  public final ImageView mapImg;

  /**
   * This field is typed FrameLayout, not ProgressBar. The separate submitProgress field is the one
   * of ProgressBar type, so code needing ProgressBar methods must use that field.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final FrameLayout selectLogo;

  /**
   * Typed as FrameLayout, so only View and ViewGroup members are available here. The submit label
   * and progress views are bound as separate fields.
   */
  @NonNull
  public final FrameLayout submit;

  @NonNull
  public final TextView submitLabel;

  @NonNull
  public final ProgressBar submitProgress;

  @NonNull
  public final ImageView teamImage;

  @NonNull
  public final EditText teamName;

  /**
   * Several parameters share a type: four FrameLayouts, two EditTexts, two ImageViews and two
   * TextViews. The compiler cannot catch two of these swapped, so the call in bind must keep
   * exactly this order.
   */
  private FragmentTeamCreateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backLayout, @NonNull TextView headerText, @NonNull EditText location,
      @NonNull ImageView mapImg, @NonNull FrameLayout progressBar,
      @NonNull FrameLayout selectLogo, @NonNull FrameLayout submit,
      @NonNull TextView submitLabel, @NonNull ProgressBar submitProgress,
      @NonNull ImageView teamImage, @NonNull EditText teamName) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.headerText = headerText;
    this.location = location;
    this.mapImg = mapImg;
    this.progressBar = progressBar;
    this.selectLogo = selectLogo;
    this.submit = submit;
    this.submitLabel = submitLabel;
    this.submitProgress = submitProgress;
    this.teamImage = teamImage;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root. The optional parent only
    // shapes its layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_team_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamCreateBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order the fields are declared, and the first null breaks out with id
    // set to that id. A later view is never looked up once an earlier one is missing.
    missingId: {
      id = R.id.back_layout;
      FrameLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.location;
      EditText location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.map_img;
      ImageView mapImg = ViewBindings.findChildViewById(rootView, id);
      if (mapImg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The layout must declare a FrameLayout, or a subclass of it, under progress_bar. A
      // ProgressBar there would fail the typed assignment with ClassCastException.
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.select_logo;
      FrameLayout selectLogo = ViewBindings.findChildViewById(rootView, id);
      if (selectLogo == null) {
        break missingId;
      }

      id = R.id.submit;
      FrameLayout submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submit_label;
      TextView submitLabel = ViewBindings.findChildViewById(rootView, id);
      if (submitLabel == null) {
        break missingId;
      }

      id = R.id.submit_progress;
      ProgressBar submitProgress = ViewBindings.findChildViewById(rootView, id);
      if (submitProgress == null) {
        break missingId;
      }

      id = R.id.team_image;
      ImageView teamImage = ViewBindings.findChildViewById(rootView, id);
      if (teamImage == null) {
        break missingId;
      }

      id = R.id.team_name;
      EditText teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. A root that is not a FrameLayout
      // fails at this cast.
      return new FragmentTeamCreateBinding((FrameLayout) rootView, backLayout, headerText, location,
          mapImg, progressBar, selectLogo, submit, submitLabel, submitProgress, teamImage,
          teamName);
    }
    // getResourceName turns the failing int id back into its full name, such as one ending in
    // id/team_name, so the error points at the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
