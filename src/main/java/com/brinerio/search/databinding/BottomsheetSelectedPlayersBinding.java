/*
 * Binds the bottomsheet_selected_players layout: a FrameLayout root holding a RecyclerView and an
 * included toolbar. bind finds the RecyclerView, then finds the toolbar view and wraps it in its
 * own DialogToolbarBinding, storing that binding rather than the raw view. A missing id aborts
 * with a NullPointerException naming the first id not found. Both inflate overloads lead to bind,
 * so every instance has passed those checks.
 */
package com.brinerio.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.databinding.DialogToolbarBinding;
import com.brinerio.search.R;

public final class BottomsheetSelectedPlayersBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerTeamPlayers;

    @NonNull
    public final DialogToolbarBinding toolbar;

    private BottomsheetSelectedPlayersBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerTeamPlayers, @NonNull DialogToolbarBinding toolbar) {
        this.rootView = rootView;
        this.recyclerTeamPlayers = recyclerTeamPlayers;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetSelectedPlayersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetSelectedPlayersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly, so root is always the layout root. The optional
        // addView below handles attaching.
        View root = inflater.inflate(R.layout.bottomsheet_selected_players, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetSelectedPlayersBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.recycler_team_players;
            // The RecyclerView is looked up first, so if both it and the toolbar are missing, only
            // recycler_team_players is reported.
            RecyclerView recyclerTeamPlayers = ViewBindings.findChildViewById(rootView, id);
            if (recyclerTeamPlayers == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The toolbar is fetched as a plain View because it is handed on to
            // DialogToolbarBinding.bind instead of being stored directly.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Any exception thrown inside DialogToolbarBinding.bind propagates out unchanged,
            // bypassing the missing-id message below.
            DialogToolbarBinding binding_toolbar = DialogToolbarBinding.bind(toolbar);

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new BottomsheetSelectedPlayersBinding((FrameLayout) rootView, recyclerTeamPlayers,
                binding_toolbar);
        }
        // After a break, id holds the id that was not found; getResourceName converts it to a
        // readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
