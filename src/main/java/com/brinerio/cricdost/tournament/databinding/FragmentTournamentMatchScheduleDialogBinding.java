/*
 * Holds typed references to the views of the match-schedule dialog layout, so callers use fields
 * instead of repeated id lookups. Instances come only from bind, called directly or through
 * inflate, which first builds the tree from R.layout.fragment_tournament_match_schedule_dialog.
 * bind finds twenty required child views by id and passes them, with the root, to the private
 * constructor. Each reference is assigned once and never changes, so an instance stays tied to the
 * one view tree it was built from.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.customviews.CustomAutoCompleteTextView;
import com.brinerio.cricdost.tournament.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so code that handles bindings generically can reach the root through
 * getRoot; that root is a LinearLayout because bind casts it to one.
 */
public final class FragmentTournamentMatchScheduleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final CustomAutoCompleteTextView cityName;

  @NonNull
  public final CustomAutoCompleteTextView groundName;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout layoutMsg;

  @NonNull
  public final LinearLayout layoutTeamA;

  @NonNull
  public final LinearLayout layoutTeamB;

  @NonNull
  public final EditText location;

  @NonNull
  public final ImageView mapImg;

  @NonNull
  public final TextView matchDate;

  @NonNull
  public final TextView matchTime;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView scheduleButton;

  @NonNull
  public final TextView scorer;

  @NonNull
  public final CircleImageView teamAImage;

  @NonNull
  public final TextView teamAName;

  @NonNull
  public final CircleImageView teamBImage;

  @NonNull
  public final TextView teamBName;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtMsg;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null; the constructor only stores them.
   */
  private FragmentTournamentMatchScheduleDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCancel, @NonNull CustomAutoCompleteTextView cityName,
      @NonNull CustomAutoCompleteTextView groundName, @NonNull TextView header,
      @NonNull LinearLayout layoutMsg, @NonNull LinearLayout layoutTeamA,
      @NonNull LinearLayout layoutTeamB, @NonNull EditText location, @NonNull ImageView mapImg,
      @NonNull TextView matchDate, @NonNull TextView matchTime, @NonNull ProgressBar progressBar,
      @NonNull TextView scheduleButton, @NonNull TextView scorer,
      @NonNull CircleImageView teamAImage, @NonNull TextView teamAName,
      @NonNull CircleImageView teamBImage, @NonNull TextView teamBName, @NonNull TextView txtCount,
      @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.cityName = cityName;
    this.groundName = groundName;
    this.header = header;
    this.layoutMsg = layoutMsg;
    this.layoutTeamA = layoutTeamA;
    this.layoutTeamB = layoutTeamB;
    this.location = location;
    this.mapImg = mapImg;
    this.matchDate = matchDate;
    this.matchTime = matchTime;
    this.progressBar = progressBar;
    this.scheduleButton = scheduleButton;
    this.scorer = scorer;
    this.teamAImage = teamAImage;
    this.teamAName = teamAName;
    this.teamBImage = teamBImage;
    this.teamBName = teamBName;
    this.txtCount = txtCount;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params from, so the returned root is
   * detached and carries none until a caller adds it somewhere.
   */
  @NonNull
  public static FragmentTournamentMatchScheduleDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentMatchScheduleDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the new root rather than parent; parent
    // is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_tournament_match_schedule_dialog, parent, false);
    // A true flag needs a non-null parent, because addView is called on it here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one absent; rootView must
   * also be a LinearLayout, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static FragmentTournamentMatchScheduleDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is the single failure exit: any break skips the return and falls to the
    // throw below, with id still holding the id that just failed.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches below rootView and its generic result is assigned to the
      // declared type, so a view of another class under this id throws ClassCastException here.
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.city_name;
      CustomAutoCompleteTextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.ground_name;
      CustomAutoCompleteTextView groundName = ViewBindings.findChildViewById(rootView, id);
      if (groundName == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout_msg;
      LinearLayout layoutMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsg == null) {
        break missingId;
      }

      id = R.id.layout_team_a;
      LinearLayout layoutTeamA = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamA == null) {
        break missingId;
      }

      id = R.id.layout_team_b;
      LinearLayout layoutTeamB = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamB == null) {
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

      id = R.id.match_date;
      TextView matchDate = ViewBindings.findChildViewById(rootView, id);
      if (matchDate == null) {
        break missingId;
      }

      id = R.id.match_time;
      TextView matchTime = ViewBindings.findChildViewById(rootView, id);
      if (matchTime == null) {
        break missingId;
      }

      // Bound as a ProgressBar here, while FragmentTournamentTeamManageBinding binds the same id
      // name as a FrameLayout.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scheduleButton;
      TextView scheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleButton == null) {
        break missingId;
      }

      id = R.id.scorer;
      TextView scorer = ViewBindings.findChildViewById(rootView, id);
      if (scorer == null) {
        break missingId;
      }

      id = R.id.team_A_Image;
      CircleImageView teamAImage = ViewBindings.findChildViewById(rootView, id);
      if (teamAImage == null) {
        break missingId;
      }

      id = R.id.team_A_Name;
      TextView teamAName = ViewBindings.findChildViewById(rootView, id);
      if (teamAName == null) {
        break missingId;
      }

      id = R.id.team_B_Image;
      CircleImageView teamBImage = ViewBindings.findChildViewById(rootView, id);
      if (teamBImage == null) {
        break missingId;
      }

      id = R.id.team_B_Name;
      TextView teamBName = ViewBindings.findChildViewById(rootView, id);
      if (teamBName == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null, which is what lets each field
      // carry @NonNull.
      return new FragmentTournamentMatchScheduleDialogBinding((LinearLayout) rootView, btnCancel,
          cityName, groundName, header, layoutMsg, layoutTeamA, layoutTeamB, location, mapImg,
          matchDate, matchTime, progressBar, scheduleButton, scorer, teamAImage, teamAName,
          teamBImage, teamBName, txtCount, txtMsg);
    }
    // Example: if btn_cancel, city_name and ground_name are found but header is not, id is left at
    // R.id.header and the message ends with its name in package:id/header form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
