/*
 * Binds the batsman row layout, a CardView showing a player's image, name, rank, team and batting
 * figures, to typed public fields so that code filling the row needs no repeated view lookups.
 * Both inflate overloads create the layout and pass its root to bind, which finds each child ID in
 * turn and hands the results to the private constructor; bind can also be called directly on a
 * root inflated elsewhere. Every field is final and set once, so a binding stays tied to the
 * single view tree it was built from. A missing child stops binding with an exception naming that
 * ID, and a root that is not a CardView fails the final cast.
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
 * An instance is built only after every child view has been found, so code holding a binding can
 * use any field without a null check.
 */
public final class RowBestBatsmanBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, whose CardView return type narrows the plain View
     * declared by ViewBinding.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView average;

    /**
     * The fields whose names end in View are typed only as View, so anything beyond View methods
     * such as visibility or background needs a cast.
     */
    @NonNull
    public final View avgView;

    @NonNull
    public final TextView fifties;

    @NonNull
    public final View fiftyView;

    @NonNull
    public final TextView fours;

    @NonNull
    public final View foursView;

    @NonNull
    public final TextView highestScore;

    @NonNull
    public final View hsView;

    @NonNull
    public final TextView hundreds;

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
    public final TextView notOut;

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
    public final TextView sixes;

    @NonNull
    public final View srView;

    @NonNull
    public final TextView strikeRate;

    /**
     * Private so that bind is the only way in. Swapping two arguments of the same type at the call
     * would still compile but would wire the wrong view to a field.
     */
    private RowBestBatsmanBinding(@NonNull CardView rootView, @NonNull TextView average,
            @NonNull View avgView, @NonNull TextView fifties, @NonNull View fiftyView,
            @NonNull TextView fours, @NonNull View foursView, @NonNull TextView highestScore,
            @NonNull View hsView, @NonNull TextView hundreds, @NonNull View hundredsView,
            @NonNull View innView, @NonNull TextView innings, @NonNull View mView,
            @NonNull TextView matches, @NonNull View noView, @NonNull TextView notOut,
            @NonNull ImageView playerImage, @NonNull TextView playerName,
            @NonNull TextView playerRank, @NonNull TextView playerTeamName, @NonNull View runView,
            @NonNull TextView runs, @NonNull TextView sixes, @NonNull View srView,
            @NonNull TextView strikeRate) {
        this.rootView = rootView;
        this.average = average;
        this.avgView = avgView;
        this.fifties = fifties;
        this.fiftyView = fiftyView;
        this.fours = fours;
        this.foursView = foursView;
        this.highestScore = highestScore;
        this.hsView = hsView;
        this.hundreds = hundreds;
        this.hundredsView = hundredsView;
        this.innView = innView;
        this.innings = innings;
        this.mView = mView;
        this.matches = matches;
        this.noView = noView;
        this.notOut = notOut;
        this.playerImage = playerImage;
        this.playerName = playerName;
        this.playerRank = playerRank;
        this.playerTeamName = playerTeamName;
        this.runView = runView;
        this.runs = runs;
        this.sixes = sixes;
        this.srView = srView;
        this.strikeRate = strikeRate;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater cannot resolve the root's layout parameters against a
     * container, so the card's XML layout_width and layout_height are not applied. Use the
     * three-argument form for rows placed in a ViewGroup.
     */
    @NonNull
    public static RowBestBatsmanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowBestBatsmanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. The parent only supplies layout
        // parameters, and the inflater returns the CardView itself rather than the parent, which
        // is what bind needs to cast.
        View root = inflater.inflate(R.layout.row_best_batsman, parent, false);
        // Attaching is a separate step. A true attachToParent with a null parent throws
        // NullPointerException at addView, so pass false whenever the parent may be null or
        // something else will add the view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any root that is already inflated, as long as it is a CardView containing every ID
     * looked up below; nothing is inflated or attached here.
     */
    @NonNull
    public static RowBestBatsmanBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so the exception below names the first missing view.
        int id;
        // The labeled block is a single failure exit: a null lookup breaks out past the return and
        // leaves id set to the failing ID. Lookups run in ascending order of ID name, so if both
        // player_name and runs were absent, player_name would be the one reported.
        missingId: {
            id = R.id.average;
            // findChildViewById searches the root's descendants and returns null when no view has
            // the ID. Assigning the result to a TextView local throws ClassCastException if the
            // view with that ID is of another type.
            TextView average = ViewBindings.findChildViewById(rootView, id);
            if (average == null) {
                break missingId;
            }

            id = R.id.avg_view;
            View avgView = ViewBindings.findChildViewById(rootView, id);
            if (avgView == null) {
                break missingId;
            }

            id = R.id.fifties;
            TextView fifties = ViewBindings.findChildViewById(rootView, id);
            if (fifties == null) {
                break missingId;
            }

            id = R.id.fifty_view;
            View fiftyView = ViewBindings.findChildViewById(rootView, id);
            if (fiftyView == null) {
                break missingId;
            }

            id = R.id.fours;
            TextView fours = ViewBindings.findChildViewById(rootView, id);
            if (fours == null) {
                break missingId;
            }

            id = R.id.fours_view;
            View foursView = ViewBindings.findChildViewById(rootView, id);
            if (foursView == null) {
                break missingId;
            }

            id = R.id.highest_score;
            TextView highestScore = ViewBindings.findChildViewById(rootView, id);
            if (highestScore == null) {
                break missingId;
            }

            id = R.id.hs_view;
            View hsView = ViewBindings.findChildViewById(rootView, id);
            if (hsView == null) {
                break missingId;
            }

            id = R.id.hundreds;
            TextView hundreds = ViewBindings.findChildViewById(rootView, id);
            if (hundreds == null) {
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

            id = R.id.not_out;
            TextView notOut = ViewBindings.findChildViewById(rootView, id);
            if (notOut == null) {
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

            id = R.id.sixes;
            TextView sixes = ViewBindings.findChildViewById(rootView, id);
            if (sixes == null) {
                break missingId;
            }

            id = R.id.sr_view;
            View srView = ViewBindings.findChildViewById(rootView, id);
            if (srView == null) {
                break missingId;
            }

            id = R.id.strike_rate;
            // The field is strikeRate but the layout ID is strike_rate, so renaming the ID in the
            // layout means changing this constant as well.
            TextView strikeRate = ViewBindings.findChildViewById(rootView, id);
            if (strikeRate == null) {
                break missingId;
            }

            // Reached only after all twenty-five lookups succeed. rootView is cast only at this
            // point, so a wrong root type shows up after the child checks, not before them.
            return new RowBestBatsmanBinding((CardView) rootView, average, avgView, fifties,
                    fiftyView, fours, foursView, highestScore, hsView, hundreds, hundredsView,
                    innView, innings, mView, matches, noView, notOut, playerImage, playerName,
                    playerRank, playerTeamName, runView, runs, sixes, srView, strikeRate);
        }
        // getResourceName turns the integer ID into the package:type/name form, for example
        // com.brinerio.cricdost.tournament:id/average, so the message shows the layout name rather
        // than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here instead of returning null keeps the guarantee that a returned binding has
        // every field set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
