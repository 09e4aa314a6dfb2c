/*
 * Binds the sponsor dialog layout to typed fields: two text views, two image views, two frame
 * containers, a linear container and two text inputs for a title and a link. inflate creates the
 * layout from its resource and passes it to bind, which searches below the root for each of nine
 * ids in a fixed order. Either every lookup succeeds and a binding holding all nine children plus
 * the LinearLayout root is returned, or the first missing id is reported in a
 * NullPointerException. The fields are final, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

public final class FragmentAddSponsorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addSponsor;

  /**
   * Found by its own id, so it is a child container and not the root, though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout cdGallery;

  @NonNull
  public final ImageView close;

  /**
   * selectImage and takePhoto are both FrameLayout containers; bind requires both to be present.
   */
  @NonNull
  public final FrameLayout selectImage;

  /**
   * Distinct from the close image; both ImageViews must exist under the root.
   */
  @NonNull
  public final ImageView sponsorImage;

  @NonNull
  public final EditText sponsorTitle;

  @NonNull
  public final EditText sponsorUrl;

  @NonNull
  public final FrameLayout takePhoto;

  @NonNull
  public final TextView txtTitle;

  private FragmentAddSponsorDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addSponsor, @NonNull LinearLayout cdGallery, @NonNull ImageView close,
      @NonNull FrameLayout selectImage, @NonNull ImageView sponsorImage,
      @NonNull EditText sponsorTitle, @NonNull EditText sponsorUrl, @NonNull FrameLayout takePhoto,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.addSponsor = addSponsor;
    this.cdGallery = cdGallery;
    this.close = close;
    this.selectImage = selectImage;
    this.sponsorImage = sponsorImage;
    this.sponsorTitle = sponsorTitle;
    this.sponsorUrl = sponsorUrl;
    this.takePhoto = takePhoto;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSponsorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSponsorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters at this point, and the root is returned
    // unattached unless the next step attaches it.
    View root = inflater.inflate(R.layout.fragment_add_sponsor_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSponsorDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in order from add_sponsor to txtTitle, and any null result breaks to the
    // throw below with id set to the id just searched.
    missingId: {
      id = R.id.add_sponsor;
      TextView addSponsor = ViewBindings.findChildViewById(rootView, id);
      if (addSponsor == null) {
        break missingId;
      }

      id = R.id.cd_gallery;
      LinearLayout cdGallery = ViewBindings.findChildViewById(rootView, id);
      if (cdGallery == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.select_image;
      FrameLayout selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.sponsor_image;
      ImageView sponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (sponsorImage == null) {
        break missingId;
      }

      id = R.id.sponsor_title;
      EditText sponsorTitle = ViewBindings.findChildViewById(rootView, id);
      if (sponsorTitle == null) {
        break missingId;
      }

      id = R.id.sponsor_url;
      EditText sponsorUrl = ViewBindings.findChildViewById(rootView, id);
      if (sponsorUrl == null) {
        break missingId;
      }

      id = R.id.take_photo;
      FrameLayout takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed; a root of another type throws
      // ClassCastException here.
      return new FragmentAddSponsorDialogBinding((LinearLayout) rootView, addSponsor, cdGallery,
          close, selectImage, sponsorImage, sponsorTitle, sponsorUrl, takePhoto, txtTitle);
    }
    // For example, if take_photo is the only absent view, the first seven lookups pass, the break
    // happens with id holding take_photo, and the message ends in id/take_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
