/*
 * Binds the chartworm_marker_view layout, a LinearLayout with two text views for an over and a run
 * value. inflate always routes through bind, which finds txt_over and then txt_run and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.match.R;

/**
 * Helper class for binding views of [chartworm_marker_view] layout
 */
public final class ChartwormMarkerViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtOver;

    @NonNull
    public final TextView txtRun;

    private ChartwormMarkerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView txtOver,
            @NonNull TextView txtRun) {
        this.rootView = rootView;
        this.txtOver = txtOver;
        this.txtRun = txtRun;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChartwormMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent just for layout params and never attaches; the root is added by
     * addView afterwards when attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static ChartwormMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chartworm_marker_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChartwormMarkerViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Leaving this block early is the only route to the exception below, and id tells which
        // lookup failed.
        missingId: {
            id = R.id.txt_over;
            TextView txtOver = ViewBindings.findChildViewById(rootView, id);
            if (txtOver == null) {
                break missingId;
            }

            id = R.id.txt_run;
            TextView txtRun = ViewBindings.findChildViewById(rootView, id);
            if (txtRun == null) {
                break missingId;
            }

            // Reached only after both text views are found; the cast requires a LinearLayout root.
            return new ChartwormMarkerViewBinding((LinearLayout) rootView, txtOver, txtRun);
        }
        // Example: with txt_over present and txt_run absent, id is R.id.txt_run and the message
        // ends with id/txt_run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
