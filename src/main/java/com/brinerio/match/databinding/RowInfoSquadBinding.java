/*
 * Wraps a CardView row from row_info_squad that has twelve required children: five TextViews, five
 * ImageViews, a FrameLayout and a LinearLayout. Both inflate overloads end in bind, which looks up
 * each child by ID in a fixed order and fills the final public fields through the private
 * constructor. A layout that lacks any of those IDs never yields a partly filled holder, because
 * bind throws instead and names the first absent ID.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.match.R;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class RowInfoSquadBinding implements ViewBinding {
    // This is the same object that was passed to bind, cast to CardView, and getRoot hands it out
    // so it can be added to a container.
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView captain;

    @NonNull
    @SuppressWarnings("NullableProblems")
    public final ImageView close;

    @NonNull
    public final ImageView imgPlayerDp;

    @NonNull
    @SuppressWarnings("NullableProblems")
    public final ImageView imgRename;

    @NonNull
    public final ImageView imgSkills;

    @NonNull
    @SuppressWarnings("NullableProblems")
    public final FrameLayout layoutDelete;

    @NonNull
    public final LinearLayout layoutRoles;

    @NonNull
    public final TextView txtName;

    // It is typed as ImageView even though its name has a txt prefix. Assigning the lookup result
    // to an ImageView local in bind adds a runtime cast, so the view under txt_replace must be an
    // ImageView.
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final ImageView txtReplace;

    @NonNull
    public final TextView txtSkills;

    @NonNull
    public final TextView viceCaptain;

    @NonNull
    public final TextView wicketKeeper;

    // The constructor is private, so instances come only from bind, after every reference has been
    // checked non-null.
    private RowInfoSquadBinding(@NonNull CardView rootView, @NonNull TextView captain, @NonNull ImageView close, @NonNull ImageView imgPlayerDp, @NonNull ImageView imgRename, @NonNull ImageView imgSkills, @NonNull FrameLayout layoutDelete, @NonNull LinearLayout layoutRoles, @NonNull TextView txtName, @NonNull ImageView txtReplace, @NonNull TextView txtSkills, @NonNull TextView viceCaptain, @NonNull TextView wicketKeeper) {
        this.rootView = rootView;
        this.captain = captain;
        this.close = close;
        this.imgPlayerDp = imgPlayerDp;
        this.imgRename = imgRename;
        this.imgSkills = imgSkills;
        this.layoutDelete = layoutDelete;
        this.layoutRoles = layoutRoles;
        this.txtName = txtName;
        this.txtReplace = txtReplace;
        this.txtSkills = txtSkills;
        this.viceCaptain = viceCaptain;
        this.wicketKeeper = wicketKeeper;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RowInfoSquadBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not turned into LayoutParams until
        // something adds the row to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowInfoSquadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build matching LayoutParams. Keeping attach false makes
        // the returned view the row that bind needs, since attaching here would return parent
        // instead.
        View view = inflater.inflate(R.layout.row_info_squad, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RowInfoSquadBinding bind(@NonNull View view) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still set to the ID just
        // tried, which skips the return and lands on the throw.
        missingId:
        {
            // Lookups follow this fixed order, so when several IDs are absent only the earliest
            // one in the order is reported.
            id = R.id.captain;
            TextView captain = ViewBindings.findChildViewById(view, id);
            if (captain == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(view, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.img_player_dp;
            ImageView imgPlayerDp = ViewBindings.findChildViewById(view, id);
            if (imgPlayerDp == null) {
                break missingId;
            }

            id = R.id.img_rename;
            ImageView imgRename = ViewBindings.findChildViewById(view, id);
            if (imgRename == null) {
                break missingId;
            }

            id = R.id.img_skills;
            ImageView imgSkills = ViewBindings.findChildViewById(view, id);
            if (imgSkills == null) {
                break missingId;
            }

            id = R.id.layout_delete;
            FrameLayout layoutDelete = ViewBindings.findChildViewById(view, id);
            if (layoutDelete == null) {
                break missingId;
            }

            id = R.id.layout_roles;
            LinearLayout layoutRoles = ViewBindings.findChildViewById(view, id);
            if (layoutRoles == null) {
                break missingId;
            }

            id = R.id.txt_name;
            TextView txtName = ViewBindings.findChildViewById(view, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txt_replace;
            ImageView txtReplace = ViewBindings.findChildViewById(view, id);
            if (txtReplace == null) {
                break missingId;
            }

            id = R.id.txt_skills;
            TextView txtSkills = ViewBindings.findChildViewById(view, id);
            if (txtSkills == null) {
                break missingId;
            }

            id = R.id.vice_captain;
            TextView viceCaptain = ViewBindings.findChildViewById(view, id);
            if (viceCaptain == null) {
                break missingId;
            }

            id = R.id.wicket_keeper;
            TextView wicketKeeper = ViewBindings.findChildViewById(view, id);
            if (wicketKeeper == null) {
                break missingId;
            }

            // This is reached only after all twelve checks pass, and the root cast throws
            // ClassCastException if the top element is not a CardView.
            return new RowInfoSquadBinding((CardView) view, captain, close, imgPlayerDp, imgRename, imgSkills, layoutDelete, layoutRoles, txtName, txtReplace, txtSkills, viceCaptain, wicketKeeper);
        }
        // For example, a row lacking only img_rename passes captain, close and img_player_dp,
        // breaks at the fourth check, and gives a message ending with id/img_rename.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
