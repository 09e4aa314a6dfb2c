/*
 * Holds direct references to the activity_youtube_broadcast layout. The FrameLayout root is also
 * exposed as activityExampleRtmp. Its children are text views, images, frames, a LinearLayout of
 * controls, a Spinner, a SwitchCompat, two WebViews and an OpenGlView from the
 * com.pedro.rtplibrary package. inflate builds the layout and hands the root to bind. bind takes
 * the root as activityExampleRtmp and then looks up sixteen children by id in a fixed order,
 * throwing on the first one absent. The seventeen public fields are therefore either all set or no
 * binding is returned.
 */
package com.brinerio.streaming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pedro.rtplibrary.view.OpenGlView;
import com.brinerio.streaming.R;

public final class ActivityYoutubeBroadcastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the root view itself and is not found by id; it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final FrameLayout activityExampleRtmp;

  @NonNull
  public final TextView btnFullscore;

  @NonNull
  public final ImageView imgGif;

  @NonNull
  public final ImageView imgMute;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final ImageView imgStartStop;

  @NonNull
  public final ImageView imgTourn;

  @NonNull
  public final LinearLayout layoutControls;

  @NonNull
  public final FrameLayout layoutScore;

  @NonNull
  public final FrameLayout layoutStartStop;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final Spinner spinner;

  /**
   * Declared as the library's OpenGlView type. The generic lookup only checks that the id is
   * present, so a view of another class under surface_view fails with ClassCastException at
   * assignment, not with the missing-view message.
   */
  @NonNull
  public final OpenGlView surfaceView;

  @NonNull
  public final SwitchCompat switchScore;

  @NonNull
  public final TextView txtTimer;

  @NonNull
  public final WebView webView;

  @NonNull
  public final WebView webView2;

  /**
   * Takes the root plus seventeen references in field order. Only bind calls it, after all sixteen
   * id lookups have succeeded, and it passes the root twice: once as rootView and once as
   * activityExampleRtmp.
   */
  private ActivityYoutubeBroadcastBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityExampleRtmp, @NonNull TextView btnFullscore,
      @NonNull ImageView imgGif, @NonNull ImageView imgMute, @NonNull ImageView imgSettings,
      @NonNull ImageView imgStartStop, @NonNull ImageView imgTourn,
      @NonNull LinearLayout layoutControls, @NonNull FrameLayout layoutScore,
      @NonNull FrameLayout layoutStartStop, @NonNull ImageView refresh, @NonNull Spinner spinner,
      @NonNull OpenGlView surfaceView, @NonNull SwitchCompat switchScore,
      @NonNull TextView txtTimer, @NonNull WebView webView, @NonNull WebView webView2) {
    this.rootView = rootView;
    this.activityExampleRtmp = activityExampleRtmp;
    this.btnFullscore = btnFullscore;
    this.imgGif = imgGif;
    this.imgMute = imgMute;
    this.imgSettings = imgSettings;
    this.imgStartStop = imgStartStop;
    this.imgTourn = imgTourn;
    this.layoutControls = layoutControls;
    this.layoutScore = layoutScore;
    this.layoutStartStop = layoutStartStop;
    this.refresh = refresh;
    this.spinner = spinner;
    this.surfaceView = surfaceView;
    this.switchScore = switchScore;
    this.txtTimer = txtTimer;
    this.webView = webView;
    this.webView2 = webView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoutubeBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubeBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching is a separate step so that
    // bind always receives this layout's root. Calling with attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_youtube_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubeBroadcastBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that is reported.
    int id;
    missingId: {
      // Taking the root as activityExampleRtmp comes before any lookup, so a root that is not a
      // FrameLayout fails here with ClassCastException.
      FrameLayout activityExampleRtmp = (FrameLayout) rootView;

      // The lookups below run from btn_fullscore to webView2. Each one records its id before
      // searching, so if, for example, img_settings is missing, the search stops there and the
      // five ids after it are never checked.
      id = R.id.btn_fullscore;
      TextView btnFullscore = ViewBindings.findChildViewById(rootView, id);
      if (btnFullscore == null) {
        break missingId;
      }

      id = R.id.imgGif;
      ImageView imgGif = ViewBindings.findChildViewById(rootView, id);
      if (imgGif == null) {
        break missingId;
      }

      id = R.id.img_mute;
      ImageView imgMute = ViewBindings.findChildViewById(rootView, id);
      if (imgMute == null) {
        break missingId;
      }

      id = R.id.img_settings;
      ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.img_start_stop;
      ImageView imgStartStop = ViewBindings.findChildViewById(rootView, id);
      if (imgStartStop == null) {
        break missingId;
      }

      id = R.id.imgTourn;
      ImageView imgTourn = ViewBindings.findChildViewById(rootView, id);
      if (imgTourn == null) {
        break missingId;
      }

      id = R.id.layout_controls;
      LinearLayout layoutControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutControls == null) {
        break missingId;
      }

      id = R.id.layoutScore;
      FrameLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.layout_start_stop;
      FrameLayout layoutStartStop = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartStop == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.surface_view;
      OpenGlView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.switch_score;
      SwitchCompat switchScore = ViewBindings.findChildViewById(rootView, id);
      if (switchScore == null) {
        break missingId;
      }

      id = R.id.txt_timer;
      TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      // The two WebViews are looked up under separate ids, and binding fails if either one is
      // missing.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webView2;
      WebView webView2 = ViewBindings.findChildViewById(rootView, id);
      if (webView2 == null) {
        break missingId;
      }

      // The root is cast again for rootView, so this argument and activityExampleRtmp refer to the
      // same FrameLayout.
      return new ActivityYoutubeBroadcastBinding((FrameLayout) rootView, activityExampleRtmp,
          btnFullscore, imgGif, imgMute, imgSettings, imgStartStop, imgTourn, layoutControls,
          layoutScore, layoutStartStop, refresh, spinner, surfaceView, switchScore, txtTimer,
          webView, webView2);
    }
    // This is reached only through a break. The id recorded by the failed lookup becomes its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
