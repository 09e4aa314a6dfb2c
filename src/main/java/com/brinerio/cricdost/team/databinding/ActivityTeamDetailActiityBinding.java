/*
 * Binds the team-detail screen layout, whose root is a LinearLayout, to typed fields for its
 * header buttons, five rating stars, team logo, counters, labels and an included loading layout.
 * inflate only creates the view tree and then calls bind on it. bind looks up the twenty children
 * in a fixed order and stops at the first one that is absent. Only after every lookup succeeds
 * does the private constructor store them all, so each public field is non-null for the life of
 * the binding.
 */
package com.brinerio.cricdost.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.databinding.LayoutLoadingNewBinding;
import com.brinerio.cricdost.team.R;

public final class ActivityTeamDetailActiityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMenu;

  /**
   * Despite its img prefix, this is looked up and typed as a TextView, so only TextView methods
   * are available on it.
   */
  @NonNull
  public final TextView imgSendRequest;

  /**
   * The five stars are separate views, each found by its own ID; a layout that drops any one of
   * them makes bind fail for the whole screen.
   */
  @NonNull
  public final ImageView imgStar1;

  @NonNull
  public final ImageView imgStar2;

  @NonNull
  public final ImageView imgStar3;

  @NonNull
  public final ImageView imgStar4;

  @NonNull
  public final ImageView imgStar5;

  @NonNull
  public final ImageView imgTeamLogo;

  @NonNull
  public final FrameLayout imgTeamNotification;

  @NonNull
  public final LinearLayout layoutRateTeam;

  /**
   * Holds a nested binding for the included loading layout rather than a plain View, so that
   * layout's own children are reached through this object.
   */
  @NonNull
  public final LayoutLoadingNewBinding loader;

  @NonNull
  public final TextView txtAvgRating;

  @NonNull
  public final TextView txtCountFollowers;

  @NonNull
  public final TextView txtCountNotification;

  @NonNull
  public final TextView txtFollowReq;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtTeamName;

  @NonNull
  public final TextView txtTitle;

  private ActivityTeamDetailActiityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView imgBack, @NonNull ImageView imgMenu,
      @NonNull TextView imgSendRequest, @NonNull ImageView imgStar1, @NonNull ImageView imgStar2,
      @NonNull ImageView imgStar3, @NonNull ImageView imgStar4, @NonNull ImageView imgStar5,
      @NonNull ImageView imgTeamLogo, @NonNull FrameLayout imgTeamNotification,
      @NonNull LinearLayout layoutRateTeam, @NonNull LayoutLoadingNewBinding loader,
      @NonNull TextView txtAvgRating, @NonNull TextView txtCountFollowers,
      @NonNull TextView txtCountNotification, @NonNull TextView txtFollowReq,
      @NonNull TextView txtLocation, @NonNull TextView txtTeamName, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.container = container;
    this.imgBack = imgBack;
    this.imgMenu = imgMenu;
    this.imgSendRequest = imgSendRequest;
    this.imgStar1 = imgStar1;
    this.imgStar2 = imgStar2;
    this.imgStar3 = imgStar3;
    this.imgStar4 = imgStar4;
    this.imgStar5 = imgStar5;
    this.imgTeamLogo = imgTeamLogo;
    this.imgTeamNotification = imgTeamNotification;
    this.layoutRateTeam = layoutRateTeam;
    this.loader = loader;
    this.txtAvgRating = txtAvgRating;
    this.txtCountFollowers = txtCountFollowers;
    this.txtCountNotification = txtCountNotification;
    this.txtFollowReq = txtFollowReq;
    this.txtLocation = txtLocation;
    this.txtTeamName = txtTeamName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamDetailActiityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params, so its layout_ attributes only
    // take effect once a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamDetailActiityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false applies the parent's layout params to the root
    // and still returns the root, which bind needs.
    View root = inflater.inflate(R.layout.activity_team_detail_actiity, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamDetailActiityBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    // Lookups run in this order, so the first absent ID wins: if both img_star_3 and txt_title
    // were missing, the error would name img_star_3.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_menu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.img_send_request;
      TextView imgSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (imgSendRequest == null) {
        break missingId;
      }

      id = R.id.img_star_1;
      ImageView imgStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar1 == null) {
        break missingId;
      }

      id = R.id.img_star_2;
      ImageView imgStar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar2 == null) {
        break missingId;
      }

      id = R.id.img_star_3;
      ImageView imgStar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar3 == null) {
        break missingId;
      }

      id = R.id.img_star_4;
      ImageView imgStar4 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar4 == null) {
        break missingId;
      }

      id = R.id.img_star_5;
      ImageView imgStar5 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar5 == null) {
        break missingId;
      }

      id = R.id.img_team_logo;
      ImageView imgTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamLogo == null) {
        break missingId;
      }

      id = R.id.img_team_notification;
      FrameLayout imgTeamNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamNotification == null) {
        break missingId;
      }

      id = R.id.layout_rate_team;
      LinearLayout layoutRateTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutRateTeam == null) {
        break missingId;
      }

      id = R.id.loader;
      // The include is first found as a plain View and null-checked like the others, and only then
      // wrapped.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The wrapping happens before the remaining lookups, so the loader binding is built even if
      // a later child then turns out to be missing.
      LayoutLoadingNewBinding binding_loader = LayoutLoadingNewBinding.bind(loader);

      id = R.id.txt_avg_rating;
      TextView txtAvgRating = ViewBindings.findChildViewById(rootView, id);
      if (txtAvgRating == null) {
        break missingId;
      }

      id = R.id.txt_count_followers;
      TextView txtCountFollowers = ViewBindings.findChildViewById(rootView, id);
      if (txtCountFollowers == null) {
        break missingId;
      }

      id = R.id.txt_count_notification;
      TextView txtCountNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtCountNotification == null) {
        break missingId;
      }

      id = R.id.txt_follow_req;
      TextView txtFollowReq = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowReq == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_team_name;
      TextView txtTeamName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamName == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a LinearLayout; argument
      // order must match the constructor's parameters exactly.
      return new ActivityTeamDetailActiityBinding((LinearLayout) rootView, container, imgBack,
          imgMenu, imgSendRequest, imgStar1, imgStar2, imgStar3, imgStar4, imgStar5, imgTeamLogo,
          imgTeamNotification, layoutRateTeam, binding_loader, txtAvgRating, txtCountFollowers,
          txtCountNotification, txtFollowReq, txtLocation, txtTeamName, txtTitle);
    }
    // id keeps the value from the failed step, so getResourceName turns it into the readable name
    // of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
