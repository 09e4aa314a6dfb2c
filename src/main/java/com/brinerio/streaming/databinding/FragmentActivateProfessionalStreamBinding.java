/*
 * Binds the activate-professional-stream fragment layout, whose root is a FrameLayout, to one
 * public final field per required child view. inflate creates the tree and hands its root to bind.
 * bind looks up every id in a fixed order, leaves its labelled block on the first absent view, and
 * throws a NullPointerException naming that id. When all views are found, they go through the
 * private constructor in the same order. The class keeps no state beyond these references, and it
 * sets no adapter, listener, text or visibility on them.
 */
package com.brinerio.streaming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.streaming.R;

/**
 * bind, the constructor and the field list must keep the same order. Most parameters share a type
 * such as TextView or LinearLayout, so swapping two of them would compile but swap the references.
 */
public final class FragmentActivateProfessionalStreamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView activateProfessionalStream;

  /**
   * A second TextView found under its own id, activate_professional_stream_two, so both it and
   * activateProfessionalStream must exist in the layout.
   */
  @NonNull
  public final TextView activateProfessionalStreamTwo;

  /**
   * activeSubscription, noSubscription, subscriptionLayout, expireInLayout and
   * streamingDetailLayout are all required LinearLayouts held at once; which of them is visible is
   * decided by callers, not here.
   */
  @NonNull
  public final LinearLayout activeSubscription;

  @NonNull
  public final FrameLayout backLayout;

  /**
   * The field name follows the layout id exipre_in used in bind; renaming the field alone does not
   * change which view is found.
   */
  @NonNull
  public final TextView exipreIn;

  @NonNull
  public final LinearLayout expireInLayout;

  @NonNull
  public final TextView goForMobile;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView howToArrow;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout noSubscription;

  /**
   * packageRecyclerView, themeRecyclerView and urlRecyclerView are returned without a layout
   * manager or adapter from this class; callers must attach both before any items appear.
   */
  @NonNull
  public final RecyclerView packageRecyclerView;

  @NonNull
  public final LinearLayout professionalStreamingStep;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout streamingDetailLayout;

  @NonNull
  public final TextView subscribeNow;

  @NonNull
  public final TextView subscribePackage;

  /**
   * Declared as a plain View, so whatever widget carries subscribe_pos is accepted without a type
   * check.
   */
  @NonNull
  public final View subscribePos;

  @NonNull
  public final LinearLayout subscriptionLayout;

  /**
   * The binding keeps no checked state of its own; callers read it from this CheckBox directly.
   */
  @NonNull
  public final CheckBox termConditionCheckBox;

  @NonNull
  public final RecyclerView themeRecyclerView;

  /**
   * tickerLeft, tickerUsed and totalTicker are three independent TextViews; nothing here computes
   * one from the others.
   */
  @NonNull
  public final TextView tickerLeft;

  @NonNull
  public final TextView tickerUsed;

  @NonNull
  public final TextView totalTicker;

  @NonNull
  public final TextView txtSupportCall;

  @NonNull
  public final TextView txtSupportWhatsapp;

  @NonNull
  public final RecyclerView urlRecyclerView;

  /**
   * Every argument is stored as given; bind has already checked that none of them is null, so the
   * constructor does no checks of its own.
   */
  private FragmentActivateProfessionalStreamBinding(@NonNull FrameLayout rootView,
      @NonNull TextView activateProfessionalStream,
      @NonNull TextView activateProfessionalStreamTwo, @NonNull LinearLayout activeSubscription,
      @NonNull FrameLayout backLayout, @NonNull TextView exipreIn,
      @NonNull LinearLayout expireInLayout, @NonNull TextView goForMobile,
      @NonNull TextView headerText, @NonNull ImageView howToArrow, @NonNull FrameLayout loader,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout noSubscription,
      @NonNull RecyclerView packageRecyclerView, @NonNull LinearLayout professionalStreamingStep,
      @NonNull ImageView shareButton, @NonNull TextView status,
      @NonNull LinearLayout streamingDetailLayout, @NonNull TextView subscribeNow,
      @NonNull TextView subscribePackage, @NonNull View subscribePos,
      @NonNull LinearLayout subscriptionLayout, @NonNull CheckBox termConditionCheckBox,
      @NonNull RecyclerView themeRecyclerView, @NonNull TextView tickerLeft,
      @NonNull TextView tickerUsed, @NonNull TextView totalTicker, @NonNull TextView txtSupportCall,
      @NonNull TextView txtSupportWhatsapp, @NonNull RecyclerView urlRecyclerView) {
    this.rootView = rootView;
    this.activateProfessionalStream = activateProfessionalStream;
    this.activateProfessionalStreamTwo = activateProfessionalStreamTwo;
    this.activeSubscription = activeSubscription;
    this.backLayout = backLayout;
    this.exipreIn = exipreIn;
    this.expireInLayout = expireInLayout;
    this.goForMobile = goForMobile;
    this.headerText = headerText;
    this.howToArrow = howToArrow;
    this.loader = loader;
    this.nestedScrollView = nestedScrollView;
    this.noSubscription = noSubscription;
    this.packageRecyclerView = packageRecyclerView;
    this.professionalStreamingStep = professionalStreamingStep;
    this.shareButton = shareButton;
    this.status = status;
    this.streamingDetailLayout = streamingDetailLayout;
    this.subscribeNow = subscribeNow;
    this.subscribePackage = subscribePackage;
    this.subscribePos = subscribePos;
    this.subscriptionLayout = subscriptionLayout;
    this.termConditionCheckBox = termConditionCheckBox;
    this.themeRecyclerView = themeRecyclerView;
    this.tickerLeft = tickerLeft;
    this.tickerUsed = tickerUsed;
    this.totalTicker = totalTicker;
    this.txtSupportCall = txtSupportCall;
    this.txtSupportWhatsapp = txtSupportWhatsapp;
    this.urlRecyclerView = urlRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivateProfessionalStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root, so its layout_width and
    // layout_height take effect only after a container adds it with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivateProfessionalStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and uses
    // the parent only to build layout params.
    View root = inflater.inflate(R.layout.fragment_activate_professional_stream, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivateProfessionalStreamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first miss. For example, if the first three views
      // exist but back_layout does not, id holds R.id.back_layout at the break, and the later ids
      // are never examined.
      id = R.id.activate_professional_stream;
      TextView activateProfessionalStream = ViewBindings.findChildViewById(rootView, id);
      if (activateProfessionalStream == null) {
        break missingId;
      }

      id = R.id.activate_professional_stream_two;
      TextView activateProfessionalStreamTwo = ViewBindings.findChildViewById(rootView, id);
      if (activateProfessionalStreamTwo == null) {
        break missingId;
      }

      id = R.id.active_subscription;
      LinearLayout activeSubscription = ViewBindings.findChildViewById(rootView, id);
      if (activeSubscription == null) {
        break missingId;
      }

      // R.id.back_layout is the same constant used by the mobile-stream binding; findChildViewById
      // searches only under this rootView, so each layout resolves its own view.
      id = R.id.back_layout;
      FrameLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.exipre_in;
      TextView exipreIn = ViewBindings.findChildViewById(rootView, id);
      if (exipreIn == null) {
        break missingId;
      }

      id = R.id.expire_in_layout;
      LinearLayout expireInLayout = ViewBindings.findChildViewById(rootView, id);
      if (expireInLayout == null) {
        break missingId;
      }

      id = R.id.go_for_mobile;
      TextView goForMobile = ViewBindings.findChildViewById(rootView, id);
      if (goForMobile == null) {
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

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.no_subscription;
      LinearLayout noSubscription = ViewBindings.findChildViewById(rootView, id);
      if (noSubscription == null) {
        break missingId;
      }

      id = R.id.package_recycler_view;
      // Each result is assigned to its declared type, so a view with this id but of another class
      // fails with ClassCastException instead of the missing-view message.
      RecyclerView packageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (packageRecyclerView == null) {
        break missingId;
      }

      id = R.id.professional_streaming_step;
      LinearLayout professionalStreamingStep = ViewBindings.findChildViewById(rootView, id);
      if (professionalStreamingStep == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.streaming_detail_layout;
      LinearLayout streamingDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (streamingDetailLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_now;
      TextView subscribeNow = ViewBindings.findChildViewById(rootView, id);
      if (subscribeNow == null) {
        break missingId;
      }

      id = R.id.subscribe_package;
      TextView subscribePackage = ViewBindings.findChildViewById(rootView, id);
      if (subscribePackage == null) {
        break missingId;
      }

      id = R.id.subscribe_pos;
      // Looked up as View, so only a missing view, never a wrong widget type, can make this step
      // fail.
      View subscribePos = ViewBindings.findChildViewById(rootView, id);
      if (subscribePos == null) {
        break missingId;
      }

      id = R.id.subscription_layout;
      LinearLayout subscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLayout == null) {
        break missingId;
      }

      id = R.id.term_condition_check_box;
      CheckBox termConditionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termConditionCheckBox == null) {
        break missingId;
      }

      id = R.id.theme_recycler_view;
      RecyclerView themeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (themeRecyclerView == null) {
        break missingId;
      }

      id = R.id.ticker_left;
      TextView tickerLeft = ViewBindings.findChildViewById(rootView, id);
      if (tickerLeft == null) {
        break missingId;
      }

      id = R.id.ticker_used;
      TextView tickerUsed = ViewBindings.findChildViewById(rootView, id);
      if (tickerUsed == null) {
        break missingId;
      }

      id = R.id.total_ticker;
      TextView totalTicker = ViewBindings.findChildViewById(rootView, id);
      if (totalTicker == null) {
        break missingId;
      }

      id = R.id.txt_support_call;
      TextView txtSupportCall = ViewBindings.findChildViewById(rootView, id);
      if (txtSupportCall == null) {
        break missingId;
      }

      id = R.id.txt_support_whatsapp;
      TextView txtSupportWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (txtSupportWhatsapp == null) {
        break missingId;
      }

      id = R.id.url_recycler_view;
      RecyclerView urlRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (urlRecyclerView == null) {
        break missingId;
      }

      // The root is cast only after all the lookups succeed, so a root that is not a FrameLayout
      // fails here with ClassCastException and not with the missing-view message.
      return new FragmentActivateProfessionalStreamBinding((FrameLayout) rootView,
          activateProfessionalStream, activateProfessionalStreamTwo, activeSubscription,
          backLayout, exipreIn, expireInLayout, goForMobile, headerText, howToArrow, loader,
          nestedScrollView, noSubscription, packageRecyclerView, professionalStreamingStep,
          shareButton, status, streamingDetailLayout, subscribeNow, subscribePackage, subscribePos,
          subscriptionLayout, termConditionCheckBox, themeRecyclerView, tickerLeft, tickerUsed,
          totalTicker, txtSupportCall, txtSupportWhatsapp, urlRecyclerView);
    }
    // getResourceName turns the id left by the break into a package:id/entry name, so the message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
