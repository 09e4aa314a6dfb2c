/*
 * Binds a CardView-rooted card layout holding an image, four text views and a LinearLayout, each
 * resolved by id in bind and held in a final field. The root itself doubles as rewardCard, so that
 * field and getRoot return the same object. inflate builds the view tree and passes its root to
 * bind. bind throws a NullPointerException naming the first id it cannot find.
 */
package com.brinerio.cricdost.scorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.scorer.R;

public final class RewardCardBinding implements ViewBinding {
  /**
   * Same reference as rewardCard; both come from casting the view given to bind.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up by id: it is rootView cast, so no missing-view check applies to it.
   */
  @NonNull
  public final CardView rewardCard;

  @NonNull
  public final ImageView rewardClaimImage;

  @NonNull
  public final TextView rewardClaimPrize;

  @NonNull
  public final TextView rewardCompleted;

  @NonNull
  public final TextView rewardInitiated;

  @NonNull
  public final TextView rewardProgress;

  @NonNull
  public final LinearLayout shareReward;

  private RewardCardBinding(@NonNull CardView rootView, @NonNull CardView rewardCard,
      @NonNull ImageView rewardClaimImage, @NonNull TextView rewardClaimPrize,
      @NonNull TextView rewardCompleted, @NonNull TextView rewardInitiated,
      @NonNull TextView rewardProgress, @NonNull LinearLayout shareReward) {
    this.rootView = rootView;
    this.rewardCard = rewardCard;
    this.rewardClaimImage = rewardClaimImage;
    this.rewardClaimPrize = rewardClaimPrize;
    this.rewardCompleted = rewardCompleted;
    this.rewardInitiated = rewardInitiated;
    this.rewardProgress = rewardProgress;
    this.shareReward = shareReward;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the card gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the card itself, which bind needs to cast to
    // CardView; passing true would return the parent instead.
    View root = inflater.inflate(R.layout.reward_card, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs first and outside any null check, so a root that is not a CardView throws
      // ClassCastException before any child is searched.
      CardView rewardCard = (CardView) rootView;

      id = R.id.rewardClaimImage;
      // Null means no view under the card has this id; a view of an incompatible class throws
      // ClassCastException on assignment instead.
      ImageView rewardClaimImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardClaimImage == null) {
        break missingId;
      }

      id = R.id.rewardClaimPrize;
      TextView rewardClaimPrize = ViewBindings.findChildViewById(rootView, id);
      if (rewardClaimPrize == null) {
        break missingId;
      }

      id = R.id.rewardCompleted;
      TextView rewardCompleted = ViewBindings.findChildViewById(rootView, id);
      if (rewardCompleted == null) {
        break missingId;
      }

      id = R.id.rewardInitiated;
      TextView rewardInitiated = ViewBindings.findChildViewById(rootView, id);
      if (rewardInitiated == null) {
        break missingId;
      }

      id = R.id.rewardProgress;
      TextView rewardProgress = ViewBindings.findChildViewById(rootView, id);
      if (rewardProgress == null) {
        break missingId;
      }

      id = R.id.shareReward;
      // Last lookup; if only shareReward is absent, the five earlier ones succeed and id is left
      // at R.id.shareReward for the message.
      LinearLayout shareReward = ViewBindings.findChildViewById(rootView, id);
      if (shareReward == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object already held in rewardCard.
      return new RewardCardBinding((CardView) rootView, rewardCard, rewardClaimImage,
          rewardClaimPrize, rewardCompleted, rewardInitiated, rewardProgress, shareReward);
    }
    // Reached only through a break, with id naming the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
