/*
 * Binds the views of layout_choose_batsman_style_base, whose root is a LinearLayout with five
 * required children: four TextViews and one cancel ImageView. The inflate overloads pass the
 * inflated root to bind. bind checks the five ids in field order and either builds the binding or
 * throws, naming the first id it could not find. The fields match
 * LayoutChooseBatsmanStyleBinding's, with header as the one extra lookup.
 */
package com.brinerio.matchscoring.databinding;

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

import com.brinerio.matchscoring.R;

public final class LayoutChooseBatsmanStyleBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView batsmanStyleString;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final TextView header;

    @NonNull
    public final TextView leftHandBatsman;

    @NonNull
    public final TextView rightHandBatsman;

    /**
     * Private and called only from bind after every view has been found non-null.
     */
    private LayoutChooseBatsmanStyleBaseBinding(@NonNull LinearLayout rootView, @NonNull TextView batsmanStyleString,
            @NonNull ImageView cancel, @NonNull TextView header, @NonNull TextView leftHandBatsman,
            @NonNull TextView rightHandBatsman) {
        this.rootView = rootView;
        this.batsmanStyleString = batsmanStyleString;
        this.cancel = cancel;
        this.header = header;
        this.leftHandBatsman = leftHandBatsman;
        this.rightHandBatsman = rightHandBatsman;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChooseBatsmanStyleBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies LayoutParams only, because false is passed to the inflater; attaching
     * happens through addView, which requires a non-null parent when attachToParent is true.
     */
    @NonNull
    public static LayoutChooseBatsmanStyleBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_choose_batsman_style_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, or the cast in the return fails after all five lookups have
     * passed.
     */
    @NonNull
    public static LayoutChooseBatsmanStyleBaseBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.batsmanStyleString;
            TextView batsmanStyleString = ViewBindings.findChildViewById(rootView, id);
            if (batsmanStyleString == null) {
                break missingId;
            }

            id = R.id.cancel;
            ImageView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            // This is the lookup that LayoutChooseBatsmanStyleBinding does not make, so a tree
            // with no header view binds there but throws here, with id header reported.
            id = R.id.header;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.leftHandBatsman;
            TextView leftHandBatsman = ViewBindings.findChildViewById(rootView, id);
            if (leftHandBatsman == null) {
                break missingId;
            }

            id = R.id.rightHandBatsman;
            TextView rightHandBatsman = ViewBindings.findChildViewById(rootView, id);
            if (rightHandBatsman == null) {
                break missingId;
            }

            // Reached only when all five views are non-null.
            return new LayoutChooseBatsmanStyleBaseBinding((LinearLayout) rootView, batsmanStyleString, cancel, header,
                    leftHandBatsman, rightHandBatsman);
        }
        // Reports the failed id in full form, e.g. "com.brinerio.matchscoring:id/header".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
