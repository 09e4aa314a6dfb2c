/*
 * Wraps a FrameLayout row from row_moments that holds four required children: two ImageViews, a
 * CardView and a FrameLayout. inflate produces the row and hands it to bind. bind checks each
 * child by ID and returns the holder, or throws for the first missing one.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.match.R;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class RowMomentsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    @SuppressWarnings("NullableProblems")
    public final ImageView close;

    @NonNull
    public final CardView imageLayout;

    @NonNull
    public final ImageView imgMoment;

    // It is a FrameLayout like the root, but it is found by searching below the root, so a root
    // carrying layout_delete would not satisfy the lookup.
    @NonNull
    public final FrameLayout layoutDelete;

    private RowMomentsBinding(@NonNull FrameLayout rootView, @NonNull ImageView close, @NonNull CardView imageLayout, @NonNull ImageView imgMoment, @NonNull FrameLayout layoutDelete) {
        this.rootView = rootView;
        this.close = close;
        this.imageLayout = imageLayout;
        this.imgMoment = imgMoment;
        this.layoutDelete = layoutDelete;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowMomentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root FrameLayout's layout_* attributes are not turned
        // into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowMomentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is forced false so that bind receives the row rather than parent, and a true
        // attachToParent with a null parent throws at addView.
        View view = inflater.inflate(R.layout.row_moments, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RowMomentsBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(view, id);
            if (close == null) {
                break missingId;
            }

            // This ID is camelCase, unlike the others, and the constant has the same name, so
            // renaming it in the layout also changes R.id.imageLayout.
            id = R.id.imageLayout;
            CardView imageLayout = ViewBindings.findChildViewById(view, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.img_moment;
            ImageView imgMoment = ViewBindings.findChildViewById(view, id);
            if (imgMoment == null) {
                break missingId;
            }

            id = R.id.layout_delete;
            FrameLayout layoutDelete = ViewBindings.findChildViewById(view, id);
            if (layoutDelete == null) {
                break missingId;
            }

            // All four children were found at this point, and the root cast requires a
            // FrameLayout.
            return new RowMomentsBinding((FrameLayout) view, close, imageLayout, imgMoment, layoutDelete);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
