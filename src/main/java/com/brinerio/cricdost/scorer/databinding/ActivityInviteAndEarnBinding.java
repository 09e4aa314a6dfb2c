/*
 * Holds typed references to the nine child views of the invite-and-earn layout, whose root is a
 * NestedScrollView. Both inflate methods inflate the layout and pass its root to bind, and bind
 * can also be called directly on a view that is already inflated. bind looks up each required
 * child by ID in a fixed order and builds an instance only when all nine are found. The first
 * absent ID stops the lookups and is reported by its resource name in a NullPointerException. The
 * fields are final, so the view references never change after construction.
 */
package com.brinerio.cricdost.scorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.scorer.R;

public final class ActivityInviteAndEarnBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to NestedScrollView, and every field
   * below was found among its descendants.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView addReferralCode;

  @NonNull
  public final TextView claimRewards;

  @NonNull
  public final FrameLayout inviteBack;

  @NonNull
  public final TextView inviteFriends;

  @NonNull
  public final ImageView referralCodeCopy;

  @NonNull
  public final TextView referralUrl;

  @NonNull
  public final TextView remainingRewardPoints;

  @NonNull
  public final TextView rewardPoints;

  @NonNull
  public final RecyclerView rewardsClaimedRecycler;

  /**
   * Private, so instances come only from bind, which passes arguments only after each lookup has
   * returned a non-null view.
   */
  private ActivityInviteAndEarnBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView addReferralCode, @NonNull TextView claimRewards,
      @NonNull FrameLayout inviteBack, @NonNull TextView inviteFriends,
      @NonNull ImageView referralCodeCopy, @NonNull TextView referralUrl,
      @NonNull TextView remainingRewardPoints, @NonNull TextView rewardPoints,
      @NonNull RecyclerView rewardsClaimedRecycler) {
    this.rootView = rootView;
    this.addReferralCode = addReferralCode;
    this.claimRewards = claimRewards;
    this.inviteBack = inviteBack;
    this.inviteFriends = inviteFriends;
    this.referralCodeCopy = referralCodeCopy;
    this.referralUrl = referralUrl;
    this.remainingRewardPoints = remainingRewardPoints;
    this.rewardPoints = rewardPoints;
    this.rewardsClaimedRecycler = rewardsClaimedRecycler;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteAndEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteAndEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot is false, so the inflater returns the
    // layout's own root rather than the parent. Any attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_invite_and_earn, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteAndEarnBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. For example, if addReferralCode and claimRewards exist but invite_back does
    // not, id ends as R.id.invite_back.
    missingId: {
      id = R.id.addReferralCode;
      TextView addReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (addReferralCode == null) {
        break missingId;
      }

      id = R.id.claimRewards;
      TextView claimRewards = ViewBindings.findChildViewById(rootView, id);
      if (claimRewards == null) {
        break missingId;
      }

      id = R.id.invite_back;
      FrameLayout inviteBack = ViewBindings.findChildViewById(rootView, id);
      if (inviteBack == null) {
        break missingId;
      }

      id = R.id.inviteFriends;
      TextView inviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriends == null) {
        break missingId;
      }

      id = R.id.referralCodeCopy;
      ImageView referralCodeCopy = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeCopy == null) {
        break missingId;
      }

      id = R.id.referral_url;
      TextView referralUrl = ViewBindings.findChildViewById(rootView, id);
      if (referralUrl == null) {
        break missingId;
      }

      id = R.id.remainingRewardPoints;
      TextView remainingRewardPoints = ViewBindings.findChildViewById(rootView, id);
      if (remainingRewardPoints == null) {
        break missingId;
      }

      id = R.id.rewardPoints;
      TextView rewardPoints = ViewBindings.findChildViewById(rootView, id);
      if (rewardPoints == null) {
        break missingId;
      }

      id = R.id.rewardsClaimedRecycler;
      RecyclerView rewardsClaimedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rewardsClaimedRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a NestedScrollView.
      return new ActivityInviteAndEarnBinding((NestedScrollView) rootView, addReferralCode,
          claimRewards, inviteBack, inviteFriends, referralCodeCopy, referralUrl,
          remainingRewardPoints, rewardPoints, rewardsClaimedRecycler);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. It throws
    // Resources.NotFoundException instead if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
