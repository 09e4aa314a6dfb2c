/*
 * Binds the bowler row layout, a CardView with a player's image, name, rank, team and bowling
 * figures, to typed public fields. Either inflate overload leads into bind, and only bind
 * constructs the binding, after it has found each required child under the given root. The fields
 * are final, so one binding serves exactly one inflated row. Binding fails with a
 * NullPointerException naming the first ID not found, or with a ClassCastException if the root is
 * not a CardView.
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
 * Several field names match those in the batsman row binding, but the two classes share no type
 * beyond ViewBinding, so code that fills either row has to be written against each class
 * separately.
 */
public final class RowBestBowlerBinding implements ViewBinding {
    /**
     * Returned by getRoot; no field of the binding is reassigned after construction.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView average;

    @NonNull
    public final View avgView;

    @NonNull
    public final TextView balls;

    @NonNull
    public final TextView bestBowlingInnings;

    @NonNull
    public final TextView economy;

    /**
     * Bound like the figure TextViews but typed as plain View, so only View methods are available
     * on it without a cast.
     */
    @NonNull
    public final View fiftyView;

    @NonNull
    public final TextView fiveWickets;

    @NonNull
    public final View foursView;

    @NonNull
    public final View hsView;

    @NonNull
    public final View hundredsView;

    @NonNull
    public final View innView;

    @NonNull
    public final TextView innings;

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
    public final View runView;

    @NonNull
    public final TextView runs;

    @NonNull
    public final View srView;

    @NonNull
    public final TextView strikeRate;

    @NonNull
    public final TextView tenWickets;

    @NonNull
    public final TextView wickets;

    /**
     * Only bind calls this, in parameter order. A mix-up between two TextView arguments, such as
     * tenWickets and wickets, would still compile but would wire the wrong view.
     */
    private RowBestBowlerBinding(@NonNull CardView rootView, @NonNull TextView average,
            @NonNull View avgView, @NonNull TextView balls, @NonNull TextView bestBowlingInnings,
            @NonNull TextView economy, @NonNull View fiftyView, @NonNull TextView fiveWickets,
            @NonNull View foursView, @NonNull View hsView, @NonNull View hundredsView,
            @NonNull View innView, @NonNull TextView innings, @NonNull View mView,
            @NonNull TextView matches, @NonNull View noView, @NonNull ImageView playerImage,
            @NonNull TextView playerName, @NonNull TextView playerRank,
            @NonNull TextView playerTeamName, @NonNull View runView, @NonNull TextView runs,
            @NonNull View srView, @NonNull TextView strikeRate, @NonNull TextView tenWickets,
            @NonNull TextView wickets) {
        this.rootView = rootView;
        this.average = average;
        this.avgView = avgView;
        this.balls = balls;
        this.bestBowlingInnings = bestBowlingInnings;
        this.economy = economy;
        this.fiftyView = fiftyView;
        this.fiveWickets = fiveWickets;
        this.foursView = foursView;
        this.hsView = hsView;
        this.hundredsView = hundredsView;
        this.innView = innView;
        this.innings = innings;
        this.mView = mView;
        this.matches = matches;
        this.noView = noView;
        this.playerImage = playerImage;
        this.playerName = playerName;
        this.playerRank = playerRank;
        this.playerTeamName = playerTeamName;
        this.runView = runView;
        this.runs = runs;
        this.srView = srView;
        this.strikeRate = strikeRate;
        this.tenWickets = tenWickets;
        this.wickets = wickets;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RowBestBowlerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the card's own layout parameters from XML stay unresolved.
        // Prefer the three-argument form when a container is available.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowBestBowlerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so that the inflater returns the CardView root instead of the
        // parent; attaching, if requested, happens in the next step.
        View root = inflater.inflate(R.layout.row_best_bowler, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any root already inflated from row_best_bowler, or from a layout with the same
     * child IDs and a CardView root.
     */
    @NonNull
    public static RowBestBowlerBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so the exception below names the first missing view.
        int id;
        // Any failed lookup breaks out of this block and skips the return. Control therefore
        // reaches the exception only on failure, with id holding the missing ID.
        missingId: {
            // R.id constants are app-wide, and the batsman row uses this same average ID, so which
            // view is found depends only on the root passed in.
            id = R.id.average;
            TextView average = ViewBindings.findChildViewById(rootView, id);
            if (average == null) {
                break missingId;
            }

            id = R.id.avg_view;
            View avgView = ViewBindings.findChildViewById(rootView, id);
            if (avgView == null) {
                break missingId;
            }

            id = R.id.balls;
            TextView balls = ViewBindings.findChildViewById(rootView, id);
            if (balls == null) {
                break missingId;
            }

            // This ID is camelCase while neighbours such as fifty_view are snake_case. The
            // constant must match the layout spelling exactly, so a field name does not show which
            // form its ID uses.
            id = R.id.bestBowlingInnings;
            TextView bestBowlingInnings = ViewBindings.findChildViewById(rootView, id);
            if (bestBowlingInnings == null) {
                break missingId;
            }

            id = R.id.economy;
            TextView economy = ViewBindings.findChildViewById(rootView, id);
            if (economy == null) {
                break missingId;
            }

            id = R.id.fifty_view;
            View fiftyView = ViewBindings.findChildViewById(rootView, id);
            if (fiftyView == null) {
                break missingId;
            }

            // Lookups follow ascending ID name, for example fifty_view, then fiveWickets, then
            // fours_view. When several IDs are missing, the one earliest in that order is the one
            // reported.
            id = R.id.fiveWickets;
            TextView fiveWickets = ViewBindings.findChildViewById(rootView, id);
            if (fiveWickets == null) {
                break missingId;
            }

            id = R.id.fours_view;
            View foursView = ViewBindings.findChildViewById(rootView, id);
            if (foursView == null) {
                break missingId;
            }

            id = R.id.hs_view;
            View hsView = ViewBindings.findChildViewById(rootView, id);
            if (hsView == null) {
                break missingId;
            }

            id = R.id.hundreds_view;
            View hundredsView = ViewBindings.findChildViewById(rootView, id);
            if (hundredsView == null) {
                break missingId;
            }

            id = R.id.inn_view;
            View innView = ViewBindings.findChildViewById(rootView, id);
            if (innView == null) {
                break missingId;
            }

            id = R.id.innings;
            TextView innings = ViewBindings.findChildViewById(rootView, id);
            if (innings == null) {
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

            id = R.id.run_view;
            View runView = ViewBindings.findChildViewById(rootView, id);
            if (runView == null) {
                break missingId;
            }

            id = R.id.runs;
            TextView runs = ViewBindings.findChildViewById(rootView, id);
            if (runs == null) {
                break missingId;
            }

            id = R.id.sr_view;
            View srView = ViewBindings.findChildViewById(rootView, id);
            if (srView == null) {
                break missingId;
            }

            // The batsman row looks up strike_rate, but this row uses strikeRate, so helpers
            // shared between the two rows cannot rely on a single ID for strike rate.
            id = R.id.strikeRate;
            TextView strikeRate = ViewBindings.findChildViewById(rootView, id);
            if (strikeRate == null) {
                break missingId;
            }

            id = R.id.tenWickets;
            TextView tenWickets = ViewBindings.findChildViewById(rootView, id);
            if (tenWickets == null) {
                break missingId;
            }

            id = R.id.wickets;
            TextView wickets = ViewBindings.findChildViewById(rootView, id);
            if (wickets == null) {
                break missingId;
            }

            // Reached only when all twenty-five lookups have found a view. The CardView cast is
            // the last check and throws ClassCastException for any other root type.
            return new RowBestBowlerBinding((CardView) rootView, average, avgView, balls,
                    bestBowlingInnings, economy, fiftyView, fiveWickets, foursView, hsView,
                    hundredsView, innView, innings, mView, matches, noView, playerImage, playerName,
                    playerRank, playerTeamName, runView, runs, srView, strikeRate, tenWickets,
                    wickets);
        }
        // getResourceName yields the package:type/name form, for example
        // com.brinerio.cricdost.tournament:id/wickets, and that form is what the message shows.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means bind never returns a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
