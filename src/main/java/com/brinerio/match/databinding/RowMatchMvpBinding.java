/*
 * Holds typed references to a CardView row from row_match_mvp that has ten required children:
 * seven TextViews, one ImageView and two views held only as plain View. inflate builds the row and
 * always returns through bind. bind looks each child up in field order and either fills the
 * private constructor or throws with the first missing ID.
 */
package com.brinerio.match.databinding;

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

import com.brinerio.match.R;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class RowMatchMvpBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView battingRate;

    // Typed as plain View, so bind accepts any widget under batting_view, and a caller that needs
    // a subtype must cast it.
    @NonNull
    public final View battingView;

    @NonNull
    public final TextView bowlingRate;

    // Like battingView, this is held only as View, so no narrower type is enforced for
    // bowling_view.
    @NonNull
    public final View bowlingView;

    @NonNull
    public final TextView fieldingRate;

    @NonNull
    public final ImageView playerImage;

    @NonNull
    public final TextView playerName;

    @NonNull
    public final TextView playerRank;

    @NonNull
    public final TextView playerTeamName;

    @NonNull
    public final TextView totalMvp;

    // The constructor is private. Its argument order mirrors the lookup order in bind, and every
    // argument has been checked non-null there.
    private RowMatchMvpBinding(@NonNull CardView rootView, @NonNull TextView battingRate, @NonNull View battingView, @NonNull TextView bowlingRate, @NonNull View bowlingView, @NonNull TextView fieldingRate, @NonNull ImageView playerImage, @NonNull TextView playerName, @NonNull TextView playerRank, @NonNull TextView playerTeamName, @NonNull TextView totalMvp) {
        this.rootView = rootView;
        this.battingRate = battingRate;
        this.battingView = battingView;
        this.bowlingRate = bowlingRate;
        this.bowlingView = bowlingView;
        this.fieldingRate = fieldingRate;
        this.playerImage = playerImage;
        this.playerName = playerName;
        this.playerRank = playerRank;
        this.playerTeamName = playerTeamName;
        this.totalMvp = totalMvp;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RowMatchMvpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the row comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowMatchMvpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is forced false so that the returned view is the row, and if attachToParent is
        // true, parent must be non-null before addView.
        View view = inflater.inflate(R.layout.row_match_mvp, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RowMatchMvpBinding bind(@NonNull View view) {
        int id;
        // In this labelled block, any null lookup breaks out with id holding the ID just searched,
        // and the code after the block reports that ID.
        missingId:
        {
            id = R.id.batting_rate;
            TextView battingRate = ViewBindings.findChildViewById(view, id);
            if (battingRate == null) {
                break missingId;
            }

            // Because battingView is held as View, this lookup fails only when no descendant
            // carries batting_view at all, never because of the view's type.
            id = R.id.batting_view;
            View battingView = ViewBindings.findChildViewById(view, id);
            if (battingView == null) {
                break missingId;
            }

            id = R.id.bowling_rate;
            TextView bowlingRate = ViewBindings.findChildViewById(view, id);
            if (bowlingRate == null) {
                break missingId;
            }

            id = R.id.bowling_view;
            View bowlingView = ViewBindings.findChildViewById(view, id);
            if (bowlingView == null) {
                break missingId;
            }

            id = R.id.fielding_rate;
            TextView fieldingRate = ViewBindings.findChildViewById(view, id);
            if (fieldingRate == null) {
                break missingId;
            }

            id = R.id.player_image;
            ImageView playerImage = ViewBindings.findChildViewById(view, id);
            if (playerImage == null) {
                break missingId;
            }

            id = R.id.player_name;
            TextView playerName = ViewBindings.findChildViewById(view, id);
            if (playerName == null) {
                break missingId;
            }

            id = R.id.player_rank;
            TextView playerRank = ViewBindings.findChildViewById(view, id);
            if (playerRank == null) {
                break missingId;
            }

            id = R.id.player_team_name;
            TextView playerTeamName = ViewBindings.findChildViewById(view, id);
            if (playerTeamName == null) {
                break missingId;
            }

            // total_mvp is the tenth and last lookup, and passing it is what lets control reach
            // the return.
            id = R.id.total_mvp;
            TextView totalMvp = ViewBindings.findChildViewById(view, id);
            if (totalMvp == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the top element is not a CardView, even
            // after all ten children were found.
            return new RowMatchMvpBinding((CardView) view, battingRate, battingView, bowlingRate, bowlingView, fieldingRate, playerImage, playerName, playerRank, playerTeamName, totalMvp);
        }
        // For example, a row missing both player_name and total_mvp breaks at player_name, the
        // seventh check, so only player_name appears in the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
