/*
 * Holds references to a LinearLayout row from row_live_batsman that has seven required children:
 * one ImageView and six TextViews. inflate builds the row and passes it to bind, and bind can also
 * wrap a row that was inflated elsewhere. Every child must be found below the root, or bind throws
 * with the first missing ID.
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
public final class RowLiveBatsmanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgStriker;

    @NonNull
    public final TextView txtBalls;

    @NonNull
    @SuppressWarnings("NullableProblems")
    public final TextView txtBatsman;

    @NonNull
    public final TextView txtFour;

    @NonNull
    public final TextView txtRuns;

    @NonNull
    public final TextView txtSix;

    @NonNull
    public final TextView txtSr;

    // Only bind calls this, after checking each of the seven children, so every final public field
    // is non-null for the object's lifetime.
    private RowLiveBatsmanBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgStriker, @NonNull TextView txtBalls, @NonNull TextView txtBatsman, @NonNull TextView txtFour, @NonNull TextView txtRuns, @NonNull TextView txtSix, @NonNull TextView txtSr) {
        this.rootView = rootView;
        this.imgStriker = imgStriker;
        this.txtBalls = txtBalls;
        this.txtBatsman = txtBatsman;
        this.txtFour = txtFour;
        this.txtRuns = txtRuns;
        this.txtSix = txtSix;
        this.txtSr = txtSr;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowLiveBatsmanBinding inflate(@NonNull LayoutInflater inflater) {
        // This is shorthand for inflating with no parent and no attach, so parent is never touched
        // and addView cannot be reached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowLiveBatsmanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.row_live_batsman, parent, false);
        // attachToParent true needs a non-null parent, and the row is appended as the parent's
        // last child before binding.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RowLiveBatsmanBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // findChildViewById searches only the root's descendants, so an ID carried by the root
            // itself does not count. A missing img_striker ends the block at once.
            id = R.id.img_striker;
            ImageView imgStriker = ViewBindings.findChildViewById(view, id);
            if (imgStriker == null) {
                break missingId;
            }

            id = R.id.txt_balls;
            TextView txtBalls = ViewBindings.findChildViewById(view, id);
            if (txtBalls == null) {
                break missingId;
            }

            id = R.id.txt_batsman;
            TextView txtBatsman = ViewBindings.findChildViewById(view, id);
            if (txtBatsman == null) {
                break missingId;
            }

            id = R.id.txt_four;
            TextView txtFour = ViewBindings.findChildViewById(view, id);
            if (txtFour == null) {
                break missingId;
            }

            id = R.id.txt_runs;
            TextView txtRuns = ViewBindings.findChildViewById(view, id);
            if (txtRuns == null) {
                break missingId;
            }

            id = R.id.txt_six;
            TextView txtSix = ViewBindings.findChildViewById(view, id);
            if (txtSix == null) {
                break missingId;
            }

            // txt_sr is the last check, so if only it is missing, id is left at txt_sr when the
            // block exits and that name appears in the exception.
            id = R.id.txt_sr;
            TextView txtSr = ViewBindings.findChildViewById(view, id);
            if (txtSr == null) {
                break missingId;
            }

            // The root must be a LinearLayout, and any other type throws ClassCastException here
            // even though every child was found.
            return new RowLiveBatsmanBinding((LinearLayout) view, imgStriker, txtBalls, txtBatsman, txtFour, txtRuns, txtSix, txtSr);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
