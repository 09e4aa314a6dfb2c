/*
 * Holds typed references to the thirteen child views of the fragment_retired_hurt layout, under a
 * LinearLayout root. They include matching striker and non-striker sets of radio button, circular
 * image and name, plus two runs-and-balls texts, two player layouts, a title, a cancel image and a
 * next text view. inflate inflates the layout and hands off to bind. bind resolves every child by
 * id and either returns a fully populated instance or throws NullPointerException naming the first
 * missing id.
 */
package com.brinerio.matchscoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.matchscoring.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentRetiredHurtBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView cancelScreen;

  /**
   * Bound from id non_striker_radio, while the neighbouring image and name fields come from ids
   * spelled nonstriker_img and nonstriker_name. A search using one spelling will miss the others.
   */
  @NonNull
  public final RadioButton nonStrikerRadio;

  @NonNull
  public final CircleImageView nonstrikerImg;

  @NonNull
  public final TextView nonstrikerName;

  @NonNull
  public final LinearLayout playerOneLayout;

  @NonNull
  public final LinearLayout playerTwoLayout;

  /**
   * runsAndBalls1 and runsAndBalls2 match ids runs_and_balls1 and runs_and_balls2; which player
   * each one shows is set by the layout.
   */
  @NonNull
  public final TextView runsAndBalls1;

  @NonNull
  public final TextView runsAndBalls2;

  @NonNull
  public final CircleImageView strikerImg;

  @NonNull
  public final TextView strikerName;

  @NonNull
  public final RadioButton strikerRadio;

  @NonNull
  public final TextView title;

  /**
   * Private; its only caller is bind, after every lookup has succeeded.
   */
  private FragmentRetiredHurtBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull ImageView cancelScreen, @NonNull RadioButton nonStrikerRadio,
      @NonNull CircleImageView nonstrikerImg, @NonNull TextView nonstrikerName,
      @NonNull LinearLayout playerOneLayout, @NonNull LinearLayout playerTwoLayout,
      @NonNull TextView runsAndBalls1, @NonNull TextView runsAndBalls2,
      @NonNull CircleImageView strikerImg, @NonNull TextView strikerName,
      @NonNull RadioButton strikerRadio, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cancelScreen = cancelScreen;
    this.nonStrikerRadio = nonStrikerRadio;
    this.nonstrikerImg = nonstrikerImg;
    this.nonstrikerName = nonstrikerName;
    this.playerOneLayout = playerOneLayout;
    this.playerTwoLayout = playerTwoLayout;
    this.runsAndBalls1 = runsAndBalls1;
    this.runsAndBalls2 = runsAndBalls2;
    this.strikerImg = strikerImg;
    this.strikerName = strikerName;
    this.strikerRadio = strikerRadio;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRetiredHurtBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRetiredHurtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout root; attachment,
    // if wanted, is done next.
    View root = inflater.inflate(R.layout.fragment_retired_hurt, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRetiredHurtBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field declaration order, and id is updated before each one, so a break leaves
    // it naming the failed view. For example, id is R.id.striker_img if the first nine views exist
    // and striker_img does not.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cancelScreen;
      ImageView cancelScreen = ViewBindings.findChildViewById(rootView, id);
      if (cancelScreen == null) {
        break missingId;
      }

      id = R.id.non_striker_radio;
      RadioButton nonStrikerRadio = ViewBindings.findChildViewById(rootView, id);
      if (nonStrikerRadio == null) {
        break missingId;
      }

      id = R.id.nonstriker_img;
      CircleImageView nonstrikerImg = ViewBindings.findChildViewById(rootView, id);
      if (nonstrikerImg == null) {
        break missingId;
      }

      id = R.id.nonstriker_name;
      TextView nonstrikerName = ViewBindings.findChildViewById(rootView, id);
      if (nonstrikerName == null) {
        break missingId;
      }

      id = R.id.player_one_layout;
      LinearLayout playerOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerOneLayout == null) {
        break missingId;
      }

      id = R.id.player_two_layout;
      LinearLayout playerTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerTwoLayout == null) {
        break missingId;
      }

      id = R.id.runs_and_balls1;
      TextView runsAndBalls1 = ViewBindings.findChildViewById(rootView, id);
      if (runsAndBalls1 == null) {
        break missingId;
      }

      id = R.id.runs_and_balls2;
      TextView runsAndBalls2 = ViewBindings.findChildViewById(rootView, id);
      if (runsAndBalls2 == null) {
        break missingId;
      }

      id = R.id.striker_img;
      CircleImageView strikerImg = ViewBindings.findChildViewById(rootView, id);
      if (strikerImg == null) {
        break missingId;
      }

      id = R.id.striker_name;
      TextView strikerName = ViewBindings.findChildViewById(rootView, id);
      if (strikerName == null) {
        break missingId;
      }

      id = R.id.striker_radio;
      RadioButton strikerRadio = ViewBindings.findChildViewById(rootView, id);
      if (strikerRadio == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise it throws ClassCastException,
      // even though all children were found.
      return new FragmentRetiredHurtBinding((LinearLayout) rootView, btnNext, cancelScreen,
          nonStrikerRadio, nonstrikerImg, nonstrikerName, playerOneLayout, playerTwoLayout,
          runsAndBalls1, runsAndBalls2, strikerImg, strikerName, strikerRadio, title);
    }
    // Reached only after a break; getResourceName turns the int id into readable text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
