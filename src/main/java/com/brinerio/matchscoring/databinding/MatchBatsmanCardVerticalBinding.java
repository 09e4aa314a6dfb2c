/*
 * Binds the views of match_batsman_card_vertical, whose root is a LinearLayout with ten required
 * children: six TextViews, two ImageViews, a CircleImageView and a RadioButton. The inflate
 * overloads inflate the layout and hand the root to bind. bind looks up the ids in field order and
 * either returns a binding with every field set or throws for the first id it could not find. The
 * field names match MatchBatsmanCardBinding's, plus radioButton, but this class expects a
 * LinearLayout root where that one expects a FrameLayout.
 */
package com.brinerio.matchscoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.matchscoring.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MatchBatsmanCardVerticalBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView howOutInfo;

    @NonNull
    public final ImageView imgAccept;

    @NonNull
    public final ImageView imgAccept1;

    @NonNull
    public final TextView nonStrikerText;

    @NonNull
    public final CircleImageView playerImage;

    @NonNull
    public final TextView playerName;

    /**
     * The only field without a counterpart in MatchBatsmanCardBinding. Its id is radio_button, so
     * the field name differs from the resource name.
     */
    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final TextView runInfo;

    @NonNull
    public final TextView scorerText;

    @NonNull
    public final TextView strikerText;

    /**
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private MatchBatsmanCardVerticalBinding(@NonNull LinearLayout rootView,
            @NonNull TextView howOutInfo, @NonNull ImageView imgAccept, @NonNull ImageView imgAccept1,
            @NonNull TextView nonStrikerText, @NonNull CircleImageView playerImage,
            @NonNull TextView playerName, @NonNull RadioButton radioButton,
            @NonNull TextView runInfo, @NonNull TextView scorerText, @NonNull TextView strikerText) {
        this.rootView = rootView;
        this.howOutInfo = howOutInfo;
        this.imgAccept = imgAccept;
        this.imgAccept1 = imgAccept1;
        this.nonStrikerText = nonStrikerText;
        this.playerImage = playerImage;
        this.playerName = playerName;
        this.radioButton = radioButton;
        this.runInfo = runInfo;
        this.scorerText = scorerText;
        this.strikerText = strikerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MatchBatsmanCardVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Because false is passed to the inflater, parent only supplies LayoutParams. When
     * attachToParent is true, parent must not be null, since addView is then called on it.
     */
    @NonNull
    public static MatchBatsmanCardVerticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.match_batsman_card_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches only below rootView. The root must be a LinearLayout, so a FrameLayout-rooted tree
     * that MatchBatsmanCardBinding accepts would pass every lookup except radio_button if that id
     * is absent, and otherwise fails at the cast.
     */
    @NonNull
    public static MatchBatsmanCardVerticalBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is updated before each search, so on a break it holds the view that failed. The order
        // decides which id is reported when several are missing: radio_button, checked seventh, is
        // reported ahead of runInfo.
        missingId: {
            id = R.id.howOutInfo;
            TextView howOutInfo = ViewBindings.findChildViewById(rootView, id);
            if (howOutInfo == null) {
                break missingId;
            }

            id = R.id.imgAccept;
            ImageView imgAccept = ViewBindings.findChildViewById(rootView, id);
            if (imgAccept == null) {
                break missingId;
            }

            id = R.id.imgAccept1;
            ImageView imgAccept1 = ViewBindings.findChildViewById(rootView, id);
            if (imgAccept1 == null) {
                break missingId;
            }

            id = R.id.nonStrikerText;
            TextView nonStrikerText = ViewBindings.findChildViewById(rootView, id);
            if (nonStrikerText == null) {
                break missingId;
            }

            id = R.id.playerImage;
            // The assignment casts to CircleImageView, so a view with the id playerImage but
            // another type raises ClassCastException rather than a break.
            CircleImageView playerImage = ViewBindings.findChildViewById(rootView, id);
            if (playerImage == null) {
                break missingId;
            }

            id = R.id.playerName;
            TextView playerName = ViewBindings.findChildViewById(rootView, id);
            if (playerName == null) {
                break missingId;
            }

            id = R.id.radio_button;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.runInfo;
            TextView runInfo = ViewBindings.findChildViewById(rootView, id);
            if (runInfo == null) {
                break missingId;
            }

            id = R.id.scorerText;
            TextView scorerText = ViewBindings.findChildViewById(rootView, id);
            if (scorerText == null) {
                break missingId;
            }

            id = R.id.strikerText;
            TextView strikerText = ViewBindings.findChildViewById(rootView, id);
            if (strikerText == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded.
            return new MatchBatsmanCardVerticalBinding((LinearLayout) rootView, howOutInfo, imgAccept,
                    imgAccept1, nonStrikerText, playerImage, playerName, radioButton, runInfo,
                    scorerText, strikerText);
        }
        // e.g. "com.brinerio.matchscoring:id/radio_button" if the radio button is absent. The name
        // keeps the snake-case id, not the field name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing means a binding with a null field is never returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
