/*
 * Gives typed access to the views of the activity_tournament_detail layout, whose root is a
 * CoordinatorLayout. inflate parses the layout and passes its root to bind, which looks up each
 * required child by ID and only then builds an immutable binding through the private constructor.
 * A missing ID makes bind throw a NullPointerException naming the first absent ID in lookup order,
 * so no binding exists with a null view.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brinerio.cricdost.tournament.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityTournamentDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final FrameLayout contextMenu;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPro;

  @NonNull
  public final FrameLayout notificationIcon;

  @NonNull
  public final ImageView proActive;

  /**
   * Bound as an ImageView here, while ActivityCreateTournamentBinding binds the same select_banner
   * ID as a FrameLayout. The class used in bind must match this layout's view, or the assignment
   * there throws ClassCastException.
   */
  @NonNull
  public final ImageView selectBanner;

  @NonNull
  public final FrameLayout selectLogo;

  /**
   * tabLayout and viewPager are only looked up here, not linked to each other. Any connection
   * between tabs and pages is made by the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CircleImageView tournamentLogo;

  @NonNull
  public final TextView txtTournCode;

  @NonNull
  public final TextView txtTournName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called only from bind, after every lookup succeeds. Several parameters share the ImageView or
   * FrameLayout type, so their order must track the arguments in bind, or a view would land in the
   * wrong field without a compile error.
   */
  private ActivityTournamentDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView bannerImage, @NonNull FrameLayout contextMenu, @NonNull ImageView imgBack,
      @NonNull ImageView imgPro, @NonNull FrameLayout notificationIcon,
      @NonNull ImageView proActive, @NonNull ImageView selectBanner,
      @NonNull FrameLayout selectLogo, @NonNull TabLayout tabLayout,
      @NonNull CircleImageView tournamentLogo, @NonNull TextView txtTournCode,
      @NonNull TextView txtTournName, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.contextMenu = contextMenu;
    this.imgBack = imgBack;
    this.imgPro = imgPro;
    this.notificationIcon = notificationIcon;
    this.proActive = proActive;
    this.selectBanner = selectBanner;
    this.selectLogo = selectLogo;
    this.tabLayout = tabLayout;
    this.tournamentLogo = tournamentLogo;
    this.txtTournCode = txtTournCode;
    this.txtTournName = txtTournName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTournamentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTournamentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root that bind expects.
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_tournament_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTournamentDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just tried, and the
    // code after the block turns that ID into a resource name for the exception message.
    missingId: {
      // Lookup order decides which ID is named when several are absent. With both banner_image and
      // view_pager missing, the message names banner_image.
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.context_menu;
      FrameLayout contextMenu = ViewBindings.findChildViewById(rootView, id);
      if (contextMenu == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_pro;
      ImageView imgPro = ViewBindings.findChildViewById(rootView, id);
      if (imgPro == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      FrameLayout notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.pro_active;
      ImageView proActive = ViewBindings.findChildViewById(rootView, id);
      if (proActive == null) {
        break missingId;
      }

      id = R.id.select_banner;
      ImageView selectBanner = ViewBindings.findChildViewById(rootView, id);
      if (selectBanner == null) {
        break missingId;
      }

      id = R.id.select_logo;
      FrameLayout selectLogo = ViewBindings.findChildViewById(rootView, id);
      if (selectLogo == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tournament_logo;
      CircleImageView tournamentLogo = ViewBindings.findChildViewById(rootView, id);
      if (tournamentLogo == null) {
        break missingId;
      }

      id = R.id.txt_tourn_code;
      TextView txtTournCode = ViewBindings.findChildViewById(rootView, id);
      if (txtTournCode == null) {
        break missingId;
      }

      id = R.id.txt_tourn_name;
      TextView txtTournName = ViewBindings.findChildViewById(rootView, id);
      if (txtTournName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CoordinatorLayout, matching getRoot's return type.
      // Any other root class throws ClassCastException here, even though every lookup has passed.
      return new ActivityTournamentDetailBinding((CoordinatorLayout) rootView, bannerImage,
          contextMenu, imgBack, imgPro, notificationIcon, proActive, selectBanner, selectLogo,
          tabLayout, tournamentLogo, txtTournCode, txtTournName, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
