/*
 * Binds the views of match_batsman_card, whose root is a FrameLayout with nine required children:
 * six TextViews, two ImageViews and a CircleImageView. The inflate overloads inflate the layout
 * and pass the root to bind. bind looks up each id in field order and either returns a binding
 * with every field set or throws for the first missing id. MatchBatsmanCardVerticalBinding has the
 * same field names plus radioButton, but its root type differs, so a view tree only fits the class
 * whose root cast matches it.
 */
package com.brinerio.matchscoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.matchscoring.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MatchBatsmanCardBinding implements ViewBinding {
    /**
     * Exposed through getRoot as a FrameLayout, not as a plain View.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView howOutInfo;

    /**
     * imgAccept and imgAccept1 are separate ids, and bind requires both of them.
     */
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

    @NonNull
    public final TextView runInfo;

    @NonNull
    public final TextView scorerText;

    @NonNull
    public final TextView strikerText;

    /**
     * Private, so every instance comes from bind, and every argument is already known to be
     * non-null.
     */
    private MatchBatsmanCardBinding(@NonNull FrameLayout rootView, @NonNull TextView howOutInfo,
            @NonNull ImageView imgAccept, @NonNull ImageView imgAccept1,
            @NonNull TextView nonStrikerText, @NonNull CircleImageView playerImage,
            @NonNull TextView playerName, @NonNull TextView runInfo, @NonNull TextView scorerText,
            @NonNull TextView strikerText) {
        this.rootView = rootView;
        this.howOutInfo = howOutInfo;
        this.imgAccept = imgAccept;
        this.imgAccept1 = imgAccept1;
        this.nonStrikerText = nonStrikerText;
        this.playerImage = playerImage;
        this.playerName = playerName;
        this.runInfo = runInfo;
        this.scorerText = scorerText;
        this.strikerText = strikerText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MatchBatsmanCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used for the root's LayoutParams only, because false is passed to the inflater.
     * When attachToParent is true, parent must be non-null, since addView is called on it
     * directly.
     */
    @NonNull
    public static MatchBatsmanCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.match_batsman_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A tree whose root is a LinearLayout, such as one that MatchBatsmanCardVerticalBinding
     * accepts, passes every lookup here and then fails the FrameLayout cast in the return with
     * ClassCastException.
     */
    @NonNull
    public static MatchBatsmanCardBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each step sets id before it searches. When several views are missing, the earliest in
        // this order is reported; for example, if both playerName and strikerText are absent,
        // playerName is reported.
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
            // The assignment casts to CircleImageView, so a plain ImageView with the id
            // playerImage raises ClassCastException instead of a break.
            CircleImageView playerImage = ViewBindings.findChildViewById(rootView, id);
            if (playerImage == null) {
                break missingId;
            }

            id = R.id.playerName;
            TextView playerName = ViewBindings.findChildViewById(rootView, id);
            if (playerName == null) {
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

            // Reached only after all nine lookups have returned non-null.
            return new MatchBatsmanCardBinding((FrameLayout) rootView, howOutInfo, imgAccept,
                    imgAccept1, nonStrikerText, playerImage, playerName, runInfo, scorerText,
                    strikerText);
        }
        // id holds the failing lookup. The message reads e.g. "Missing required view with ID:
        // com.brinerio.matchscoring:id/runInfo".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps callers from ever holding a partly bound card.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
