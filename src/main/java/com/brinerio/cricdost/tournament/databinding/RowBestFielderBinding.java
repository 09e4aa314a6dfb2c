/*
 * Binds the fielder row layout, a CardView with a player's image, name, rank, team and fielding
 * counts, to typed public fields. Either inflate overload inflates the layout and passes its root
 * to bind. bind finds each of fifteen required children and only then builds the binding through
 * the private constructor. A missing child ends binding with a NullPointerException that names its
 * ID.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

/**
 * Holds view references only and stores no player data, so the caller must set every value shown
 * on the fields.
 */
public final class RowBestFielderBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView assistRunOuts;

    @NonNull
    public final TextView catches;

    @NonNull
    public final TextView caughtAndBowl;

    /**
     * One of several fields typed as plain View rather than TextView; its lookup accepts a view of
     * any type with that ID.
     */
    @NonNull
    public final View hsView;

    @NonNull
    public final View innView;

    @NonNull
    public final View mView;

    @NonNull
    public final TextView matches;

    @NonNull
    public final View noView;

    @NonNull
    public final ImageView playerImage;

    @NonNull
    public final TextView playerName;

    @NonNull
    public final TextView playerRank;

    @NonNull
    public final TextView playerTeamName;

    @NonNull
    public final TextView runOuts;

    @NonNull
    public final View runView;

    @NonNull
    public final TextView stumping;

    /**
     * Called only from bind, with arguments in this parameter order. Two TextView parameters
     * swapped at the call would compile and silently mislabel the row.
     */
    private RowBestFielderBinding(@NonNull CardView rootView, @NonNull TextView assistRunOuts,
            @NonNull TextView catches, @NonNull TextView caughtAndBowl, @NonNull View hsView,
            @NonNull View innView, @NonNull View mView, @NonNull TextView matches,
            @NonNull View noView, @NonNull ImageView playerImage, @NonNull TextView playerName,
            @NonNull TextView playerRank, @NonNull TextView playerTeamName,
            @NonNull TextView runOuts, @NonNull View runView, @NonNull TextView stumping) {
        this.rootView = rootView;
        this.assistRunOuts = assistRunOuts;
        this.catches = catches;
        this.caughtAndBowl = caughtAndBowl;
        this.hsView = hsView;
        this.innView = innView;
        this.mView = mView;
        this.matches = matches;
        this.noView = noView;
        this.playerImage = playerImage;
        this.playerName = playerName;
        this.playerRank = playerRank;
        this.playerTeamName = playerTeamName;
        this.runOuts = runOuts;
        this.runView = runView;
        this.stumping = stumping;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RowBestFielderBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the card's layout parameters from XML unresolved; use the
        // three-argument form when the row goes into a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowBestFielderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the CardView root, not the parent, is returned and
        // passed to bind. With attachToParent true, the parent must be non-null for the addView
        // below.
        View root = inflater.inflate(R.layout.row_best_fielder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes any root already inflated from a layout that has these child IDs and a CardView root,
     * without inflating or attaching anything.
     */
    @NonNull
    public static RowBestFielderBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so the exception below names the first missing view.
        int id;
        // Breaking out of this block on any null lookup skips the return, so the code after the
        // block runs only on failure, with id naming the missing child.
        missingId: {
            id = R.id.assistRunOuts;
            // findChildViewById searches only under rootView and returns null when nothing
            // matches. A match of the wrong type throws ClassCastException on assignment.
            TextView assistRunOuts = ViewBindings.findChildViewById(rootView, id);
            if (assistRunOuts == null) {
                break missingId;
            }

            id = R.id.catches;
            TextView catches = ViewBindings.findChildViewById(rootView, id);
            if (catches == null) {
                break missingId;
            }

            id = R.id.caughtAndBowl;
            TextView caughtAndBowl = ViewBindings.findChildViewById(rootView, id);
            if (caughtAndBowl == null) {
                break missingId;
            }

            id = R.id.hs_view;
            View hsView = ViewBindings.findChildViewById(rootView, id);
            if (hsView == null) {
                break missingId;
            }

            id = R.id.inn_view;
            View innView = ViewBindings.findChildViewById(rootView, id);
            if (innView == null) {
                break missingId;
            }

            id = R.id.m_view;
            View mView = ViewBindings.findChildViewById(rootView, id);
            if (mView == null) {
                break missingId;
            }

            id = R.id.matches;
            TextView matches = ViewBindings.findChildViewById(rootView, id);
            if (matches == null) {
                break missingId;
            }

            id = R.id.no_view;
            View noView = ViewBindings.findChildViewById(rootView, id);
            if (noView == null) {
                break missingId;
            }

            id = R.id.player_image;
            ImageView playerImage = ViewBindings.findChildViewById(rootView, id);
            if (playerImage == null) {
                break missingId;
            }

            id = R.id.player_name;
            TextView playerName = ViewBindings.findChildViewById(rootView, id);
            if (playerName == null) {
                break missingId;
            }

            id = R.id.player_rank;
            TextView playerRank = ViewBindings.findChildViewById(rootView, id);
            if (playerRank == null) {
                break missingId;
            }

            id = R.id.player_team_name;
            TextView playerTeamName = ViewBindings.findChildViewById(rootView, id);
            if (playerTeamName == null) {
                break missingId;
            }

            // Lookups run in ascending order of ID name, and capital letters sort before the
            // underscore. runOuts is therefore checked before run_view and would be reported first
            // if both were missing.
            id = R.id.runOuts;
            TextView runOuts = ViewBindings.findChildViewById(rootView, id);
            if (runOuts == null) {
                break missingId;
            }

            id = R.id.run_view;
            View runView = ViewBindings.findChildViewById(rootView, id);
            if (runView == null) {
                break missingId;
            }

            id = R.id.stumping;
            TextView stumping = ViewBindings.findChildViewById(rootView, id);
            if (stumping == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed. The CardView cast throws
            // ClassCastException if the root is of another type.
            return new RowBestFielderBinding((CardView) rootView, assistRunOuts, catches,
                    caughtAndBowl, hsView, innView, mView, matches, noView, playerImage, playerName,
                    playerRank, playerTeamName, runOuts, runView, stumping);
        }
        // Converts the integer ID into its package:type/name resource name, such as
        // com.brinerio.cricdost.tournament:id/stumping, for use in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
