/*
 * Holds references to a LinearLayout row from row_overs that contains a RecyclerView and four
 * TextViews, all of them required. inflate builds the row and passes it to bind. bind checks each
 * ID in field order and either constructs the holder or throws for the first ID it cannot find.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.match.R;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class RowOversBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    // bind only locates this RecyclerView and sets no adapter or layout manager, so those come
    // from the layout or the caller.
    @NonNull
    public final RecyclerView recyclerBalls;

    @NonNull
    @SuppressWarnings("NullableProblems")
    public final TextView txtInnBreak;

    @NonNull
    public final TextView txtOver;

    @NonNull
    public final TextView txtOverDetail;

    @NonNull
    public final TextView txtRuns;

    // The constructor is private, and bind fills it once all five children are confirmed non-null.
    private RowOversBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerBalls, @NonNull TextView txtInnBreak, @NonNull TextView txtOver, @NonNull TextView txtOverDetail, @NonNull TextView txtRuns) {
        this.rootView = rootView;
        this.recyclerBalls = recyclerBalls;
        this.txtInnBreak = txtInnBreak;
        this.txtOver = txtOver;
        this.txtOverDetail = txtOverDetail;
        this.txtRuns = txtRuns;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowOversBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and never attaches, so the returned row is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowOversBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is forced false so the call returns the row, not parent, and when attachToParent
        // is true, parent must be non-null.
        View view = inflater.inflate(R.layout.row_overs, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RowOversBinding bind(@NonNull View view) {
        int id;
        // A null lookup breaks out of this labelled block, and id then holds that lookup's ID for
        // the message after the block.
        missingId:
        {
            // The RecyclerView lookup comes first, so a layout lacking recycler_balls is reported
            // under that ID even if other children are also absent.
            id = R.id.recycler_balls;
            RecyclerView recyclerBalls = ViewBindings.findChildViewById(view, id);
            if (recyclerBalls == null) {
                break missingId;
            }

            id = R.id.txt_inn_break;
            TextView txtInnBreak = ViewBindings.findChildViewById(view, id);
            if (txtInnBreak == null) {
                break missingId;
            }

            id = R.id.txt_over;
            TextView txtOver = ViewBindings.findChildViewById(view, id);
            if (txtOver == null) {
                break missingId;
            }

            id = R.id.txt_over_detail;
            TextView txtOverDetail = ViewBindings.findChildViewById(view, id);
            if (txtOverDetail == null) {
                break missingId;
            }

            id = R.id.txt_runs;
            TextView txtRuns = ViewBindings.findChildViewById(view, id);
            if (txtRuns == null) {
                break missingId;
            }

            // The root cast needs a LinearLayout, and a root of any other type throws
            // ClassCastException even after every child was found.
            return new RowOversBinding((LinearLayout) view, recyclerBalls, txtInnBreak, txtOver, txtOverDetail, txtRuns);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
