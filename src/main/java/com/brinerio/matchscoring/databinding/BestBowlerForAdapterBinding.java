/*
 * Holds typed references to the three required views of the best-bowler adapter item: two
 * CircleImageViews and a TextView under a LinearLayout root. The inflate overloads inflate that
 * item and pass its root to bind. bind resolves the children one by one and builds the holder only
 * when all three exist, so callers can use the fields without null checks.
 */
package com.brinerio.matchscoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.matchscoring.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BestBowlerForAdapterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView bstPlayer;

    @NonNull
    public final CircleImageView bstPlayerSelectImg;

    @NonNull
    public final TextView pNameId;

    /**
     * Private so the only way to get an instance is through bind, after every child has been
     * found.
     */
    private BestBowlerForAdapterBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView bstPlayer, @NonNull CircleImageView bstPlayerSelectImg,
            @NonNull TextView pNameId) {
        this.rootView = rootView;
        this.bstPlayer = bstPlayer;
        this.bstPlayerSelectImg = bstPlayerSelectImg;
        this.pNameId = pNameId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BestBowlerForAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BestBowlerForAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with attach false, so the item gets parent's layout parameters while
        // the returned view stays the item root. When attachToParent is true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.best_bowler_for_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BestBowlerForAdapterBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Lookups run in this order. If bst_player is found but bst_player_select_img is not,
            // id still holds R.id.bst_player_select_img at the break, so the error names that view
            // and pName_id is never checked.
            id = R.id.bst_player;
            CircleImageView bstPlayer = ViewBindings.findChildViewById(rootView, id);
            if (bstPlayer == null) {
                break missingId;
            }

            id = R.id.bst_player_select_img;
            CircleImageView bstPlayerSelectImg = ViewBindings.findChildViewById(rootView, id);
            if (bstPlayerSelectImg == null) {
                break missingId;
            }

            id = R.id.pName_id;
            TextView pNameId = ViewBindings.findChildViewById(rootView, id);
            if (pNameId == null) {
                break missingId;
            }

            return new BestBowlerForAdapterBinding((LinearLayout) rootView, bstPlayer,
                    bstPlayerSelectImg, pNameId);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
