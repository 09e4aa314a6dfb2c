/*
 * Wraps a LinearLayout row from row_live_bowler that has seven required children, one ImageView
 * and six TextViews. inflate produces the view, and bind checks each child by ID, then either
 * returns the filled holder or throws for the first absent one.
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
public final class RowLiveBowlerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    // Looked up with R.id.img_striker, the same app-wide constant the batsman row uses. IDs only
    // need to be distinct within the subtree being searched, so the two rows can share it.
    @NonNull
    public final ImageView imgStriker;

    @NonNull
    public final TextView txtBowler;

    @NonNull
    @SuppressWarnings("NullableProblems")
    public final TextView txtEconomy;

    @NonNull
    public final TextView txtMaiden;

    @NonNull
    public final TextView txtOvers;

    @NonNull
    public final TextView txtRuns;

    @NonNull
    public final TextView txtWickets;

    // Every argument comes from bind's checks, so none is null, and nothing else can build an
    // instance.
    private RowLiveBowlerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgStriker, @NonNull TextView txtBowler, @NonNull TextView txtEconomy, @NonNull TextView txtMaiden, @NonNull TextView txtOvers, @NonNull TextView txtRuns, @NonNull TextView txtWickets) {
        this.rootView = rootView;
        this.imgStriker = imgStriker;
        this.txtBowler = txtBowler;
        this.txtEconomy = txtEconomy;
        this.txtMaiden = txtMaiden;
        this.txtOvers = txtOvers;
        this.txtRuns = txtRuns;
        this.txtWickets = txtWickets;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowLiveBowlerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowLiveBowlerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false attach flag keeps the inflater's return value as the row rather than parent,
        // and the row is what bind must receive.
        View view = inflater.inflate(R.layout.row_live_bowler, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RowLiveBowlerBinding bind(@NonNull View view) {
        int id;
        // A null lookup breaks out of this labelled block, and id then names that lookup's ID,
        // which the code after the block turns into the exception message.
        missingId:
        {
            id = R.id.img_striker;
            ImageView imgStriker = ViewBindings.findChildViewById(view, id);
            if (imgStriker == null) {
                break missingId;
            }

            id = R.id.txt_bowler;
            TextView txtBowler = ViewBindings.findChildViewById(view, id);
            if (txtBowler == null) {
                break missingId;
            }

            id = R.id.txt_economy;
            TextView txtEconomy = ViewBindings.findChildViewById(view, id);
            if (txtEconomy == null) {
                break missingId;
            }

            id = R.id.txt_maiden;
            TextView txtMaiden = ViewBindings.findChildViewById(view, id);
            if (txtMaiden == null) {
                break missingId;
            }

            id = R.id.txt_overs;
            TextView txtOvers = ViewBindings.findChildViewById(view, id);
            if (txtOvers == null) {
                break missingId;
            }

            // txt_runs is another ID shared with the batsman row, but the search is scoped to this
            // row's descendants, so a view from another row is never picked up.
            id = R.id.txt_runs;
            TextView txtRuns = ViewBindings.findChildViewById(view, id);
            if (txtRuns == null) {
                break missingId;
            }

            id = R.id.txt_wickets;
            TextView txtWickets = ViewBindings.findChildViewById(view, id);
            if (txtWickets == null) {
                break missingId;
            }

            // Reached only once all seven lookups return non-null, and the root must be a
            // LinearLayout or this cast throws.
            return new RowLiveBowlerBinding((LinearLayout) view, imgStriker, txtBowler, txtEconomy, txtMaiden, txtOvers, txtRuns, txtWickets);
        }
        // getResourceName returns a package:type/entry string, so a missing txt_economy yields a
        // message ending in id/txt_economy.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
