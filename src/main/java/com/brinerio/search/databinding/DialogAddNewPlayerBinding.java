/*
 * Binds the dialog_add_new_player layout under a LinearLayout root. It holds a country code
 * picker, two CricDostEditText fields, a player image, a positive button text, two FrameLayouts,
 * and an included toolbar wrapped as DialogToolbarBinding. inflate passes the new root to bind,
 * which checks each id in order. bind builds the instance only when all eight are present;
 * otherwise it throws with the first missing id's resource name. Fields are final, so callers can
 * keep the binding and reuse the references for the life of the view tree.
 */
package com.brinerio.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.brinerio.cricdost.customviews.CricDostEditText;
import com.brinerio.cricdost.databinding.DialogToolbarBinding;
import com.brinerio.search.R;

public final class DialogAddNewPlayerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CountryCodePicker countryCode;

    @NonNull
    public final CricDostEditText edtMobile;

    @NonNull
    public final CricDostEditText edtName;

    @NonNull
    public final ImageView imgPlayerDp;

    @NonNull
    public final TextView positiveButton;

    @NonNull
    public final FrameLayout progressBar;

    @NonNull
    public final FrameLayout selectLogo;

    @NonNull
    public final DialogToolbarBinding toolbar;

    private DialogAddNewPlayerBinding(@NonNull LinearLayout rootView, @NonNull CountryCodePicker countryCode,
            @NonNull CricDostEditText edtMobile, @NonNull CricDostEditText edtName, @NonNull ImageView imgPlayerDp,
            @NonNull TextView positiveButton, @NonNull FrameLayout progressBar, @NonNull FrameLayout selectLogo,
            @NonNull DialogToolbarBinding toolbar) {
        this.rootView = rootView;
        this.countryCode = countryCode;
        this.edtMobile = edtMobile;
        this.edtName = edtName;
        this.imgPlayerDp = imgPlayerDp;
        this.positiveButton = positiveButton;
        this.progressBar = progressBar;
        this.selectLogo = selectLogo;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddNewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddNewPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here, so inflate returns the layout root. Attaching happens
        // separately through addView when requested.
        View root = inflater.inflate(R.layout.dialog_add_new_player, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddNewPlayerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A break leaves id set to the lookup that failed, and the code after the block reports
        // it. Lookups stop at the first failure, so a layout missing several views reports only
        // the earliest one in this order.
        missingId: {
            id = R.id.country_code;
            // The found view must be a CountryCodePicker. A view of another type under
            // country_code throws ClassCastException on assignment rather than taking the
            // missing-id path.
            CountryCodePicker countryCode = ViewBindings.findChildViewById(rootView, id);
            if (countryCode == null) {
                break missingId;
            }

            id = R.id.edt_mobile;
            // edt_mobile and edt_name are both CricDostEditText. Each is checked separately, so an
            // absent edt_mobile is reported before edt_name is ever looked up.
            CricDostEditText edtMobile = ViewBindings.findChildViewById(rootView, id);
            if (edtMobile == null) {
                break missingId;
            }

            id = R.id.edt_name;
            CricDostEditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.img_player_dp;
            ImageView imgPlayerDp = ViewBindings.findChildViewById(rootView, id);
            if (imgPlayerDp == null) {
                break missingId;
            }

            id = R.id.positive_button;
            TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            // progress_bar is bound as a FrameLayout, so only FrameLayout and View methods are
            // available through this field.
            FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.select_logo;
            FrameLayout selectLogo = ViewBindings.findChildViewById(rootView, id);
            if (selectLogo == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar binding is created last, after all other checks have passed. An
            // exception from DialogToolbarBinding.bind escapes directly, without the missing-id
            // message.
            DialogToolbarBinding binding_toolbar = DialogToolbarBinding.bind(toolbar);

            // A root that is not a LinearLayout throws ClassCastException here.
            return new DialogAddNewPlayerBinding((LinearLayout) rootView, countryCode, edtMobile, edtName,
                    imgPlayerDp, positiveButton, progressBar, selectLogo, binding_toolbar);
        }
        // getResourceName throws Resources.NotFoundException for an id these resources do not
        // know, which would surface instead of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
