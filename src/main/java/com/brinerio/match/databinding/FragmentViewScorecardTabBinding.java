/*
 * Gives typed handles to the fragment_view_scorecard_tab layout under a LinearLayout root. It
 * covers two team tab frames with indicator views, a LinearLayout named tab_layout, team name and
 * score texts, a result text and a ViewPager2. Both inflate overloads end in bind, which checks
 * eleven IDs in order. bind creates the instance through the private constructor only when all
 * eleven are present.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brinerio.match.R;

public final class FragmentViewScorecardTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so the lookup accepts any view class under tab_a_indicator, and only
   * View methods are available through this field.
   */
  @NonNull
  public final View tabAIndicator;

  @NonNull
  public final View tabBIndicator;

  /**
   * This is a LinearLayout here, unlike the TabLayout of the same name in
   * FragmentViewMatchBinding, so TabLayout methods do not apply.
   */
  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final FrameLayout tabTeamA;

  @NonNull
  public final FrameLayout tabTeamB;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final TextView txtTeamA;

  @NonNull
  public final TextView txtTeamAScore;

  @NonNull
  public final TextView txtTeamB;

  @NonNull
  public final TextView txtTeamBScore;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, once all eleven views are found, so the public final fields are never
   * null.
   */
  private FragmentViewScorecardTabBinding(@NonNull LinearLayout rootView,
      @NonNull View tabAIndicator, @NonNull View tabBIndicator, @NonNull LinearLayout tabLayout,
      @NonNull FrameLayout tabTeamA, @NonNull FrameLayout tabTeamB, @NonNull TextView txtResult,
      @NonNull TextView txtTeamA, @NonNull TextView txtTeamAScore, @NonNull TextView txtTeamB,
      @NonNull TextView txtTeamBScore, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabAIndicator = tabAIndicator;
    this.tabBIndicator = tabBIndicator;
    this.tabLayout = tabLayout;
    this.tabTeamA = tabTeamA;
    this.tabTeamB = tabTeamB;
    this.txtResult = txtResult;
    this.txtTeamA = txtTeamA;
    this.txtTeamAScore = txtTeamAScore;
    this.txtTeamB = txtTeamB;
    this.txtTeamBScore = txtTeamBScore;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewScorecardTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewScorecardTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so root is the inflated layout. The parent only lends layout
    // parameters, and addView attaches it by hand.
    View root = inflater.inflate(R.layout.fragment_view_scorecard_tab, parent, false);
    // A true value needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewScorecardTabBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Each miss breaks out with id left on the ID just tried. For example, with tab_team_b absent,
    // four lookups pass, id is R.id.tab_team_b, and txt_result onward are never tried.
    missingId: {
      id = R.id.tab_a_indicator;
      View tabAIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabAIndicator == null) {
        break missingId;
      }

      id = R.id.tab_b_indicator;
      View tabBIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabBIndicator == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_team_a;
      FrameLayout tabTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tabTeamA == null) {
        break missingId;
      }

      id = R.id.tab_team_b;
      FrameLayout tabTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tabTeamB == null) {
        break missingId;
      }

      id = R.id.txt_result;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txt_team_a;
      TextView txtTeamA = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamA == null) {
        break missingId;
      }

      id = R.id.txt_team_a_score;
      TextView txtTeamAScore = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamAScore == null) {
        break missingId;
      }

      id = R.id.txt_team_b;
      TextView txtTeamB = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamB == null) {
        break missingId;
      }

      id = R.id.txt_team_b_score;
      TextView txtTeamBScore = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamBScore == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; otherwise it throws ClassCastException after all
      // eleven lookups have passed.
      return new FragmentViewScorecardTabBinding((LinearLayout) rootView, tabAIndicator,
          tabBIndicator, tabLayout, tabTeamA, tabTeamB, txtResult, txtTeamA, txtTeamAScore,
          txtTeamB, txtTeamBScore, viewPager);
    }
    // Maps the int in id to its package:type/entry name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
