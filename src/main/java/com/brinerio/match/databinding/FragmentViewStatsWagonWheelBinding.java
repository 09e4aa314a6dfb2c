/*
 * Gives typed access to the wagon wheel layout: a LinearLayout root containing a drawing area,
 * eight filter rows, two circular images and three text views. inflate creates the tree and calls
 * bind, which checks all fourteen child ids in a fixed order and builds the binding only when each
 * one resolves. Every field is final and set once in the private constructor, so a binding stays
 * tied to the one view tree it was made from. Nothing here registers listeners or fills in
 * content.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.match.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding implementation for the {@code R.layout.fragment_view_stats_wagon_wheel} layout file.
 * This class provides access to the views within the layout and implements the {@link ViewBinding} interface.
 */

public final class FragmentViewStatsWagonWheelBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is not looked up by id but taken directly from the view passed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Layout to draw lines for wagon wheel visualization.
   */
  @NonNull
  public final LinearLayout drawLines;

  /**
   * Layout for the "all" filter.
   */
  @NonNull
  public final LinearLayout filterAll;

  /**
   * Layout for the dot ball filter.
   */
  @NonNull
  public final LinearLayout filterDot;

  /**
   * Layout for the four filter.
   */
  @NonNull
  public final LinearLayout filterFour;

  /**
   * Layout for the single run filter.
   */
  @NonNull
  public final LinearLayout filterOne;

  /**
   * Layout for the six filter.
   */
  @NonNull
  public final LinearLayout filterSix;

  /**
   * Layout for the three-run filter.
   */
  @NonNull
  public final LinearLayout filterThree;

  /**
   * Layout for the two-run filter.
   */
  @NonNull
  public final LinearLayout filterTwo;

  /**
   * Layout for the wicket filter.
   */
  @NonNull
  public final LinearLayout filterWicket;

  /**
   * Circular image view.
   */
  @NonNull
  public final CircleImageView image;

  /**
   * Circular profile image view.
   */
  @NonNull
  public final CircleImageView profileImage;

  /**
   * TextView displaying the current filter.
   */
  @NonNull
  public final TextView txtFilter;

  /**
   * TextView for the name.
   */
  @NonNull
  public final TextView txtName;

  /**
   * TextView for the runs and balls.
   */
  @NonNull
  public final TextView txtRunBall;

  /**
   * Private, so the only way in is bind, which has already rejected null for every argument.
   */
  private FragmentViewStatsWagonWheelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drawLines, @NonNull LinearLayout filterAll,
      @NonNull LinearLayout filterDot, @NonNull LinearLayout filterFour,
      @NonNull LinearLayout filterOne, @NonNull LinearLayout filterSix,
      @NonNull LinearLayout filterThree, @NonNull LinearLayout filterTwo,
      @NonNull LinearLayout filterWicket, @NonNull CircleImageView image,
      @NonNull CircleImageView profileImage, @NonNull TextView txtFilter,
      @NonNull TextView txtName, @NonNull TextView txtRunBall) {
    this.rootView = rootView;
    this.drawLines = drawLines;
    this.filterAll = filterAll;
    this.filterDot = filterDot;
    this.filterFour = filterFour;
    this.filterOne = filterOne;
    this.filterSix = filterSix;
    this.filterThree = filterThree;
    this.filterTwo = filterTwo;
    this.filterWicket = filterWicket;
    this.image = image;
    this.profileImage = profileImage;
    this.txtFilter = txtFilter;
    this.txtName = txtName;
    this.txtRunBall = txtRunBall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which after inflate is the freshly
    // inflated layout root.
    return rootView;
  }

  @NonNull
  public static FragmentViewStatsWagonWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewStatsWagonWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_view_stats_wagon_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewStatsWagonWheelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup uses ViewBindings.findChildViewById, which searches the root's descendants. A
    // null result breaks out of this labelled block with id still holding the id just tried.
    missingId: {
      id = R.id.draw_lines;
      LinearLayout drawLines = ViewBindings.findChildViewById(rootView, id);
      if (drawLines == null) {
        break missingId;
      }

      id = R.id.filter_all;
      LinearLayout filterAll = ViewBindings.findChildViewById(rootView, id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.filter_dot;
      LinearLayout filterDot = ViewBindings.findChildViewById(rootView, id);
      if (filterDot == null) {
        break missingId;
      }

      id = R.id.filter_four;
      LinearLayout filterFour = ViewBindings.findChildViewById(rootView, id);
      if (filterFour == null) {
        break missingId;
      }

      id = R.id.filter_one;
      LinearLayout filterOne = ViewBindings.findChildViewById(rootView, id);
      if (filterOne == null) {
        break missingId;
      }

      id = R.id.filter_six;
      LinearLayout filterSix = ViewBindings.findChildViewById(rootView, id);
      if (filterSix == null) {
        break missingId;
      }

      id = R.id.filter_three;
      LinearLayout filterThree = ViewBindings.findChildViewById(rootView, id);
      if (filterThree == null) {
        break missingId;
      }

      id = R.id.filter_two;
      LinearLayout filterTwo = ViewBindings.findChildViewById(rootView, id);
      if (filterTwo == null) {
        break missingId;
      }

      id = R.id.filter_wicket;
      LinearLayout filterWicket = ViewBindings.findChildViewById(rootView, id);
      if (filterWicket == null) {
        break missingId;
      }

      // Both circular images are required; a layout lacking either one makes bind throw rather
      // than return a partial binding.
      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.txt_filter;
      TextView txtFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtFilter == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_run_ball;
      TextView txtRunBall = ViewBindings.findChildViewById(rootView, id);
      if (txtRunBall == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentViewStatsWagonWheelBinding((LinearLayout) rootView, drawLines, filterAll,
          filterDot, filterFour, filterOne, filterSix, filterThree, filterTwo, filterWicket, image,
          profileImage, txtFilter, txtName, txtRunBall);
    }
    // id names the first missing view. For example, if every filter row exists but txt_name is
    // absent, id is R.id.txt_name and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
