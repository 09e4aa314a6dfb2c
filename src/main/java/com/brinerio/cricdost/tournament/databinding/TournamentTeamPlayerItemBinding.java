/*
 * Holds typed references to the views of the tournament_team_player_item layout, whose root is a
 * CardView. Callers either inflate the layout through inflate, which funnels into bind, or hand an
 * existing root straight to bind. bind resolves every required view by id before building the
 * instance, so a constructed binding always has all nine child fields set. The first id that
 * cannot be found stops the lookups and raises a NullPointerException that names it.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.tournament.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Helper class for binding views of [tournament_team_player_item] layout
 */
public final class TournamentTeamPlayerItemBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
     * CardView, so the layout root must be that type.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CircleImageView captain;

    @NonNull
    public final ImageView playerImg;

    @NonNull
    public final TextView playerName;

    @NonNull
    public final TextView playerSkillType;

    @NonNull
    public final ImageView playerTypeImage;

    @NonNull
    public final FrameLayout removePlayer;

    @NonNull
    public final ImageView replacePlayer;

    @NonNull
    public final CircleImageView viceCaptain;

    @NonNull
    public final CircleImageView wicketKeeper;

    /**
     * Private so that instances come only from bind, after every view has been found.
     */
    private TournamentTeamPlayerItemBinding(@NonNull CardView rootView,
            @NonNull CircleImageView captain, @NonNull ImageView playerImg,
            @NonNull TextView playerName, @NonNull TextView playerSkillType,
            @NonNull ImageView playerTypeImage, @NonNull FrameLayout removePlayer,
            @NonNull ImageView replacePlayer, @NonNull CircleImageView viceCaptain,
            @NonNull CircleImageView wicketKeeper) {
        this.rootView = rootView;
        this.captain = captain;
        this.playerImg = playerImg;
        this.playerName = playerName;
        this.playerSkillType = playerSkillType;
        this.playerTypeImage = playerTypeImage;
        this.removePlayer = removePlayer;
        this.replacePlayer = replacePlayer;
        this.viceCaptain = viceCaptain;
        this.wicketKeeper = wicketKeeper;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static TournamentTeamPlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only so the root gets layout params suited to it, and never
     * attaches there; attachment is done afterwards with addView when asked, so parent must be
     * non-null whenever attachToParent is true.
     */
    @NonNull
    public static TournamentTeamPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tournament_team_player_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required id under rootView in a fixed order, keeping the id being sought in id
     * so the failure path can name it.
     */
    @NonNull
    public static TournamentTeamPlayerItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Any lookup that returns null breaks out of this block with id still set to that view's
        // id; the block cannot be left any other way except through its final return.
        missingId: {
            id = R.id.captain;
            CircleImageView captain = ViewBindings.findChildViewById(rootView, id);
            if (captain == null) {
                break missingId;
            }

            id = R.id.player_img;
            ImageView playerImg = ViewBindings.findChildViewById(rootView, id);
            if (playerImg == null) {
                break missingId;
            }

            id = R.id.player_name;
            TextView playerName = ViewBindings.findChildViewById(rootView, id);
            if (playerName == null) {
                break missingId;
            }

            id = R.id.player_skill_type;
            TextView playerSkillType = ViewBindings.findChildViewById(rootView, id);
            if (playerSkillType == null) {
                break missingId;
            }

            id = R.id.player_type_image;
            ImageView playerTypeImage = ViewBindings.findChildViewById(rootView, id);
            if (playerTypeImage == null) {
                break missingId;
            }

            id = R.id.remove_player;
            FrameLayout removePlayer = ViewBindings.findChildViewById(rootView, id);
            if (removePlayer == null) {
                break missingId;
            }

            id = R.id.replace_player;
            ImageView replacePlayer = ViewBindings.findChildViewById(rootView, id);
            if (replacePlayer == null) {
                break missingId;
            }

            id = R.id.vice_captain;
            CircleImageView viceCaptain = ViewBindings.findChildViewById(rootView, id);
            if (viceCaptain == null) {
                break missingId;
            }

            id = R.id.wicket_keeper;
            CircleImageView wicketKeeper = ViewBindings.findChildViewById(rootView, id);
            if (wicketKeeper == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; the cast throws ClassCastException if
            // rootView is not a CardView.
            return new TournamentTeamPlayerItemBinding((CardView) rootView, captain, playerImg,
                    playerName, playerSkillType, playerTypeImage, removePlayer, replacePlayer,
                    viceCaptain, wicketKeeper);
        }
        // Example: if captain and player_img resolve but player_name does not, id is
        // R.id.player_name here and the message ends with id/player_name; only the first missing
        // view is ever reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
