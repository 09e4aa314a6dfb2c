/*
 * Binds the dialog_add_new_team layout under a LinearLayout root. It holds a map image, a positive
 * button text, two FrameLayouts, a team image, two EditText fields, and an included toolbar kept
 * as a DialogToolbarBinding. inflate creates the tree and hands its root to bind. bind resolves
 * the ids in a fixed order and throws a NullPointerException naming the first missing one. An
 * instance exists only after every lookup has succeeded.
 */
package com.brinerio.search.databinding;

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

import com.brinerio.cricdost.databinding.DialogToolbarBinding;
import com.brinerio.search.R;

public final class DialogAddNewTeamBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView mapImg;

    @NonNull
    public final TextView positiveButton;

    @NonNull
    public final FrameLayout progressBar;

    @NonNull
    public final FrameLayout selectLogo;

    @NonNull
    public final ImageView teamImage;

    @NonNull
    public final DialogToolbarBinding toolbar;

    @NonNull
    public final EditText txtLocation;

    @NonNull
    public final EditText txtTeamName;

    private DialogAddNewTeamBinding(@NonNull LinearLayout rootView, @NonNull ImageView mapImg,
            @NonNull TextView positiveButton, @NonNull FrameLayout progressBar, @NonNull FrameLayout selectLogo,
            @NonNull ImageView teamImage, @NonNull DialogToolbarBinding toolbar, @NonNull EditText txtLocation,
            @NonNull EditText txtTeamName) {
        this.rootView = rootView;
        this.mapImg = mapImg;
        this.positiveButton = positiveButton;
        this.progressBar = progressBar;
        this.selectLogo = selectLogo;
        this.teamImage = teamImage;
        this.toolbar = toolbar;
        this.txtLocation = txtLocation;
        this.txtTeamName = txtTeamName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddNewTeamBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddNewTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps root as the layout root. Attaching is handled by
        // the addView below.
        View root = inflater.inflate(R.layout.dialog_add_new_team, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddNewTeamBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step sets id before its lookup, so after a break id identifies the view that was
        // not found. For example, if map_img exists but positive_button does not, the search stops
        // there and the message names positive_button.
        missingId: {
            id = R.id.map_img;
            ImageView mapImg = ViewBindings.findChildViewById(rootView, id);
            if (mapImg == null) {
                break missingId;
            }

            id = R.id.positive_button;
            TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.select_logo;
            FrameLayout selectLogo = ViewBindings.findChildViewById(rootView, id);
            if (selectLogo == null) {
                break missingId;
            }

            id = R.id.team_image;
            ImageView teamImage = ViewBindings.findChildViewById(rootView, id);
            if (teamImage == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar is wrapped before txt_location and txt_team_name are checked. If either
            // of those is missing, the binding made here is discarded and the thrown message names
            // the EditText id. An exception from DialogToolbarBinding.bind itself escapes without
            // that message.
            DialogToolbarBinding binding_toolbar = DialogToolbarBinding.bind(toolbar);

            id = R.id.txt_location;
            // txt_location is typed as a plain EditText; a view of an incompatible type throws
            // ClassCastException on assignment.
            EditText txtLocation = ViewBindings.findChildViewById(rootView, id);
            if (txtLocation == null) {
                break missingId;
            }

            id = R.id.txt_team_name;
            EditText txtTeamName = ViewBindings.findChildViewById(rootView, id);
            if (txtTeamName == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogAddNewTeamBinding((LinearLayout) rootView, mapImg, positiveButton, progressBar,
                    selectLogo, teamImage, binding_toolbar, txtLocation, txtTeamName);
        }
        // getResourceName converts the failing id to a readable resource name. It throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
