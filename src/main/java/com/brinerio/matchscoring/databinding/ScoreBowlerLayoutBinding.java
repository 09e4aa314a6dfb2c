/*
 * Inflates or wraps the score_bowler_layout view tree and keeps typed references to eight child
 * views alongside its FrameLayout root. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order. It builds an instance only when every child is found; otherwise it
 * throws, naming the first id it could not find. All fields are final and set once by the private
 * constructor, so an instance always holds a complete set of views from a single tree.
 */
package com.brinerio.matchscoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.matchscoring.R;

public final class ScoreBowlerLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout dummyPlayer;

    @NonNull
    public final TextView economy;

    @NonNull
    public final TextView maiden;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView over;

    @NonNull
    public final LinearLayout playerLayout;

    @NonNull
    public final TextView runs;

    @NonNull
    public final TextView wickets;

    private ScoreBowlerLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout dummyPlayer,
            @NonNull TextView economy, @NonNull TextView maiden, @NonNull TextView name, @NonNull TextView over,
            @NonNull LinearLayout playerLayout, @NonNull TextView runs, @NonNull TextView wickets) {
        this.rootView = rootView;
        this.dummyPlayer = dummyPlayer;
        this.economy = economy;
        this.maiden = maiden;
        this.name = name;
        this.over = over;
        this.playerLayout = playerLayout;
        this.runs = runs;
        this.wickets = wickets;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScoreBowlerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is inflated with no container to supply layout params, so
        // layout_* attributes on the XML root element are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScoreBowlerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false even when attaching. If it were true, inflate would
        // return the parent rather than the layout root, and bind would then search the wrong
        // view. The parent argument still supplies the root's layout params.
        View root = inflater.inflate(R.layout.score_bowler_layout, parent, false);
        if (attachToParent) {
            // attachToParent set to true requires a non-null parent; with a null parent this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScoreBowlerLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Any break skips the constructor and falls through to the throw below. At that point id
        // still holds the last lookup attempted, which is the missing one. For example, if
        // dummy_player is found but economy and runs are both absent, the search stops at economy
        // and only that id is reported.
        missingId: {
            id = R.id.dummy_player;
            LinearLayout dummyPlayer = ViewBindings.findChildViewById(rootView, id);
            if (dummyPlayer == null) {
                break missingId;
            }

            id = R.id.economy;
            TextView economy = ViewBindings.findChildViewById(rootView, id);
            if (economy == null) {
                break missingId;
            }

            id = R.id.maiden;
            TextView maiden = ViewBindings.findChildViewById(rootView, id);
            if (maiden == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.over;
            TextView over = ViewBindings.findChildViewById(rootView, id);
            if (over == null) {
                break missingId;
            }

            id = R.id.player_layout;
            LinearLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
            if (playerLayout == null) {
                break missingId;
            }

            id = R.id.runs;
            TextView runs = ViewBindings.findChildViewById(rootView, id);
            if (runs == null) {
                break missingId;
            }

            id = R.id.wickets;
            TextView wickets = ViewBindings.findChildViewById(rootView, id);
            if (wickets == null) {
                break missingId;
            }

            // The root must itself be a FrameLayout; a different root type throws
            // ClassCastException here, even after all eight children were found.
            return new ScoreBowlerLayoutBinding((FrameLayout) rootView, dummyPlayer, economy, maiden, name, over,
                    playerLayout, runs, wickets);
        }
        // getResourceName turns the numeric id into a readable package:type/entry name for the
        // message. It throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
