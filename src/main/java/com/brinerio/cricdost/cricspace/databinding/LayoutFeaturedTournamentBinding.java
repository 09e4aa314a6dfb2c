/*
 * Binds the featured-tournament card, a FrameLayout root holding a banner image, the pro image, a
 * circular logo, and text views for the tournament's name, code and date. inflate builds
 * R.layout.layout_featured_tournament and hands the root to bind. bind looks up all six children
 * in field order and only then calls the private constructor, so every public field is set and
 * non-null. Callers keep the instance, write content into the fields, and add getRoot to their
 * hierarchy.
 */
package com.brinerio.cricdost.cricspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.cricspace.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutFeaturedTournamentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView pro;

  @NonNull
  public final TextView tournamentCode;

  @NonNull
  public final TextView tournamentDate;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library; bind assigns the lookup
   * result to this type, so a plain ImageView with this ID would fail with ClassCastException.
   */
  @NonNull
  public final CircleImageView tournamentLogo;

  @NonNull
  public final TextView tournamentName;

  private LayoutFeaturedTournamentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bannerImage, @NonNull ImageView pro, @NonNull TextView tournamentCode,
      @NonNull TextView tournamentDate, @NonNull CircleImageView tournamentLogo,
      @NonNull TextView tournamentName) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.pro = pro;
    this.tournamentCode = tournamentCode;
    this.tournamentDate = tournamentDate;
    this.tournamentLogo = tournamentLogo;
    this.tournamentName = tournamentName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater does not turn the root's XML layout_ attributes into
   * LayoutParams, so whoever adds getRoot later supplies them.
   */
  @NonNull
  public static LayoutFeaturedTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeaturedTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the card's FrameLayout root, which bind
    // and the constructor cast to FrameLayout.
    View root = inflater.inflate(R.layout.layout_featured_tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeaturedTournamentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from this labeled block skips the constructor and falls through to the throw below,
    // so a single exit handles all six failed lookups.
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.pro;
      ImageView pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      id = R.id.tournament_code;
      TextView tournamentCode = ViewBindings.findChildViewById(rootView, id);
      if (tournamentCode == null) {
        break missingId;
      }

      // If banner_image, pro and tournament_code are found but this lookup returns null, id stays
      // at R.id.tournament_date and the message ends in id/tournament_date.
      id = R.id.tournament_date;
      TextView tournamentDate = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDate == null) {
        break missingId;
      }

      id = R.id.tournament_logo;
      CircleImageView tournamentLogo = ViewBindings.findChildViewById(rootView, id);
      if (tournamentLogo == null) {
        break missingId;
      }

      id = R.id.tournament_name;
      TextView tournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tournamentName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is ever changed to
      // something other than a FrameLayout.
      return new LayoutFeaturedTournamentBinding((FrameLayout) rootView, bannerImage, pro,
          tournamentCode, tournamentDate, tournamentLogo, tournamentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
