/*
 * Binds the views of layout_choose_batsman_style, whose root is a LinearLayout with four required
 * children: three TextViews and a cancel ImageView. inflate creates the tree and passes its root
 * to bind. bind finds each child by id in field order and either returns a fully populated binding
 * or throws for the first id it could not find. No header lookup is made, so this bind also
 * succeeds on a LinearLayout tree that contains extra views such as a header.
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

public final class LayoutChooseBatsmanStyleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView batsmanStyleString;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final TextView leftHandBatsman;

    @NonNull
    public final TextView rightHandBatsman;

    /**
     * Private, so every instance passes through bind's null checks first.
     */
    private LayoutChooseBatsmanStyleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView batsmanStyleString, @NonNull ImageView cancel,
            @NonNull TextView leftHandBatsman, @NonNull TextView rightHandBatsman) {
        this.rootView = rootView;
        this.batsmanStyleString = batsmanStyleString;
        this.cancel = cancel;
        this.leftHandBatsman = leftHandBatsman;
        this.rightHandBatsman = rightHandBatsman;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChooseBatsmanStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Because false is passed to the inflater, parent only shapes the root's LayoutParams. When
     * attachToParent is true, parent must not be null, because addView is called on it.
     */
    @NonNull
    public static LayoutChooseBatsmanStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_choose_batsman_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches only below rootView. The cast to LinearLayout in the return throws if the root has
     * another type, even after every lookup has succeeded.
     */
    @NonNull
    public static LayoutChooseBatsmanStyleBinding bind(@NonNull View rootView) {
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

            // The assignment casts to TextView, so a view with this id but another type throws
            // ClassCastException instead of breaking out.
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

            // Reached only when the four lookups all found a view.
            return new LayoutChooseBatsmanStyleBinding((LinearLayout) rootView, batsmanStyleString,
                    cancel, leftHandBatsman, rightHandBatsman);
        }
        // e.g. "com.brinerio.matchscoring:id/cancel" when the cancel view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing means no binding is ever returned with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
