/*
 * Gives typed access to a row whose root LinearLayout holds a single required TextView. Both
 * inflate overloads end in bind, which looks the TextView up below the root and then either builds
 * the holder or throws an error that names the missing ID.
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

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class RowCustomSpinnerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    // Refers to the same LinearLayout as rootView, because bind casts the one root view for both
    // fields.
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final LinearLayout container;

    @NonNull
    @SuppressWarnings("NullableProblems")
    public final TextView txtContent;

    private RowCustomSpinnerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView txtContent) {
        this.rootView = rootView;
        this.container = container;
        this.txtContent = txtContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCustomSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCustomSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so the inflater returns the row itself rather than parent,
        // while parent still shapes the row's layout params. If attachToParent is true and parent
        // is null, the call fails at addView.
        View view = inflater.inflate(R.layout.row_custom_spinner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RowCustomSpinnerBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // This cast runs before the lookup, so a root of another type fails with
            // ClassCastException rather than the missing-ID error.
            LinearLayout container = (LinearLayout) view;
            id = R.id.txt_content;
            TextView txtContent = ViewBindings.findChildViewById(view, id);
            if (txtContent == null) {
                break missingId;
            }
            return new RowCustomSpinnerBinding((LinearLayout) view, container, txtContent);
        }
        // id still holds txt_content, the only ID tried, so the message ends with id/txt_content.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
