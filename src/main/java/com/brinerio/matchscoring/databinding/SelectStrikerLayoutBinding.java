/*
 * Binds the select_striker_layout tree, a LinearLayout root with two parallel sets of views
 * (image, layout, name, radio button), plus a cancel image, a header and a select text. inflate
 * creates the tree and passes its root to bind. bind resolves the eleven ids in declaration order
 * and returns an instance only when all are present. If any is absent it throws a
 * NullPointerException carrying the resource name of the first missing id. The resulting fields
 * are final, so the references stay tied to the tree they were found in.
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

public final class SelectStrikerLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final TextView header;

    @NonNull
    public final CircleImageView playerOneImg;

    @NonNull
    public final LinearLayout playerOneLayout;

    @NonNull
    public final TextView playerOneName;

    @NonNull
    public final RadioButton playerOneRadio;

    @NonNull
    public final CircleImageView playerTwoImg;

    @NonNull
    public final LinearLayout playerTwoLayout;

    @NonNull
    public final TextView playerTwoName;

    @NonNull
    public final RadioButton playerTwoRadio;

    @NonNull
    public final TextView select;

    private SelectStrikerLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
            @NonNull TextView header, @NonNull CircleImageView playerOneImg, @NonNull LinearLayout playerOneLayout,
            @NonNull TextView playerOneName, @NonNull RadioButton playerOneRadio,
            @NonNull CircleImageView playerTwoImg, @NonNull LinearLayout playerTwoLayout,
            @NonNull TextView playerTwoName, @NonNull RadioButton playerTwoRadio, @NonNull TextView select) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.header = header;
        this.playerOneImg = playerOneImg;
        this.playerOneLayout = playerOneLayout;
        this.playerOneName = playerOneName;
        this.playerOneRadio = playerOneRadio;
        this.playerTwoImg = playerTwoImg;
        this.playerTwoLayout = playerTwoLayout;
        this.playerTwoName = playerTwoName;
        this.playerTwoRadio = playerTwoRadio;
        this.select = select;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectStrikerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is not
        // attached anywhere; the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectStrikerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflate is always told not to attach, so it returns the layout root and not the parent.
        // Attaching is done separately below, which lets bind receive the root in both cases.
        View root = inflater.inflate(R.layout.select_striker_layout, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException at addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectStrikerLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup assigns id before searching. When a break exits this block, id therefore
        // names the view that was not found. Lookups after the first failure never run, so at most
        // one missing id is ever reported.
        missingId: {
            id = R.id.cancel;
            ImageView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.header;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.player_one_img;
            // findChildViewById infers its return type from the assignment. If the view under
            // player_one_img is not a CircleImageView, this line throws ClassCastException instead
            // of taking the missing-id path.
            CircleImageView playerOneImg = ViewBindings.findChildViewById(rootView, id);
            if (playerOneImg == null) {
                break missingId;
            }

            id = R.id.player_one_layout;
            LinearLayout playerOneLayout = ViewBindings.findChildViewById(rootView, id);
            if (playerOneLayout == null) {
                break missingId;
            }

            id = R.id.player_one_name;
            TextView playerOneName = ViewBindings.findChildViewById(rootView, id);
            if (playerOneName == null) {
                break missingId;
            }

            id = R.id.player_one_radio;
            RadioButton playerOneRadio = ViewBindings.findChildViewById(rootView, id);
            if (playerOneRadio == null) {
                break missingId;
            }

            id = R.id.player_two_img;
            // The second player's views are looked up with their own ids. If either set of four is
            // incomplete, the whole bind fails, so an instance never holds just one side.
            CircleImageView playerTwoImg = ViewBindings.findChildViewById(rootView, id);
            if (playerTwoImg == null) {
                break missingId;
            }

            id = R.id.player_two_layout;
            LinearLayout playerTwoLayout = ViewBindings.findChildViewById(rootView, id);
            if (playerTwoLayout == null) {
                break missingId;
            }

            id = R.id.player_two_name;
            TextView playerTwoName = ViewBindings.findChildViewById(rootView, id);
            if (playerTwoName == null) {
                break missingId;
            }

            id = R.id.player_two_radio;
            RadioButton playerTwoRadio = ViewBindings.findChildViewById(rootView, id);
            if (playerTwoRadio == null) {
                break missingId;
            }

            id = R.id.select;
            TextView select = ViewBindings.findChildViewById(rootView, id);
            if (select == null) {
                break missingId;
            }

            // The root must be a LinearLayout. A different root type throws ClassCastException
            // here, after all children have been located.
            return new SelectStrikerLayoutBinding((LinearLayout) rootView, cancel, header, playerOneImg, playerOneLayout, playerOneName, playerOneRadio, playerTwoImg, playerTwoLayout, playerTwoName, playerTwoRadio, select);
        }
        // getResourceName throws Resources.NotFoundException if the id cannot be resolved, which
        // would replace the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
