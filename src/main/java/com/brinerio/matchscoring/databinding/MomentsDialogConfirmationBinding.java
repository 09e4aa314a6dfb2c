/*
 * Binds the views of moments_dialog_confirmation, whose root is a LinearLayout with three required
 * children: an ImageView, a TextView and a CheckBox. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up the three ids in field order and either returns a binding
 * with every field set or throws, naming the first id it could not find.
 */
package com.brinerio.matchscoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.matchscoring.R;

public final class MomentsDialogConfirmationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView momentsImgPopup;

    @NonNull
    public final TextView popUpDone;

    @NonNull
    public final CheckBox popupCheckbox;

    /**
     * Private, so instances come only from bind, once every view is known to be non-null.
     */
    private MomentsDialogConfirmationBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView momentsImgPopup, @NonNull TextView popUpDone,
            @NonNull CheckBox popupCheckbox) {
        this.rootView = rootView;
        this.momentsImgPopup = momentsImgPopup;
        this.popUpDone = popUpDone;
        this.popupCheckbox = popupCheckbox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentsDialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets false, so parent only provides LayoutParams for the root. When
     * attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static MomentsDialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.moments_dialog_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout; any other root type passes the lookups and then fails the
     * cast in the return.
     */
    @NonNull
    public static MomentsDialogConfirmationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.momentsImgPopup;
            ImageView momentsImgPopup = ViewBindings.findChildViewById(rootView, id);
            if (momentsImgPopup == null) {
                break missingId;
            }

            id = R.id.popUpDone;
            TextView popUpDone = ViewBindings.findChildViewById(rootView, id);
            if (popUpDone == null) {
                break missingId;
            }

            id = R.id.popupCheckbox;
            // The assignment casts to CheckBox, so a view with this id but another type throws
            // ClassCastException instead of breaking out.
            CheckBox popupCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (popupCheckbox == null) {
                break missingId;
            }

            // Reached only after all three views were found.
            return new MomentsDialogConfirmationBinding((LinearLayout) rootView, momentsImgPopup,
                    popUpDone, popupCheckbox);
        }
        // e.g. "com.brinerio.matchscoring:id/popupCheckbox" when the checkbox is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
