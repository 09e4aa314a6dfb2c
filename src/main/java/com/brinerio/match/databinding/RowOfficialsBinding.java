/*
 * Binds a LinearLayout row from row_officials that has four required children, two ImageViews and
 * two TextViews. inflate always finishes in bind, which looks the children up in field order. It
 * returns the holder only if every child exists, and otherwise throws with the first missing ID.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.match.R;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class RowOfficialsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgDelete;

    @NonNull
    public final ImageView imgOfficialDp;

    @NonNull
    @SuppressWarnings("NullableProblems")
    public final TextView txtName;

    @NonNull
    @SuppressWarnings("NullableProblems")
    public final TextView txtType;

    // The constructor is private, and bind is its only caller and passes only non-null views.
    private RowOfficialsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete, @NonNull ImageView imgOfficialDp, @NonNull TextView txtName, @NonNull TextView txtType) {
        this.rootView = rootView;
        this.imgDelete = imgDelete;
        this.imgOfficialDp = imgOfficialDp;
        this.txtName = txtName;
        this.txtType = txtType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowOfficialsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the row is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowOfficialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the row itself. Any attach happens
        // below and needs parent to be non-null.
        View view = inflater.inflate(R.layout.row_officials, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RowOfficialsBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.img_delete;
            ImageView imgDelete = ViewBindings.findChildViewById(view, id);
            if (imgDelete == null) {
                break missingId;
            }

            id = R.id.img_official_dp;
            ImageView imgOfficialDp = ViewBindings.findChildViewById(view, id);
            if (imgOfficialDp == null) {
                break missingId;
            }

            // txt_name is also used by the squad row, but the lookup stays within this row's
            // descendants, so the other row's view cannot match.
            id = R.id.txt_name;
            TextView txtName = ViewBindings.findChildViewById(view, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txt_type;
            TextView txtType = ViewBindings.findChildViewById(view, id);
            if (txtType == null) {
                break missingId;
            }

            // Reached after the fourth check passes, whereas a missing img_delete would fail the
            // first check and leave id at img_delete for the message.
            return new RowOfficialsBinding((LinearLayout) view, imgDelete, imgOfficialDp, txtName, txtType);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
