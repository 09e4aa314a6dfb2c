/*
 * Binds the dialog_confirmation_player layout: a LinearLayout root with close and confirm texts, a
 * circular player image, name and number texts, a message text, and an included toolbar exposed as
 * its own DialogToolbarBinding. Instances come only from bind, reached directly or through
 * inflate. bind looks up the seven views in declaration order, wraps the toolbar view in its
 * nested binding as soon as it is found, and throws a NullPointerException naming the first id it
 * cannot resolve.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.databinding.DialogToolbarBinding;
import com.brinerio.match.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Helper class for binding views of [dialog_confirmation_player] layout
 */
public final class DialogConfirmationPlayerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnClose;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final CircleImageView playerImage;

    @NonNull
    public final TextView playerName;

    @NonNull
    public final TextView playerNumber;

    @NonNull
    public final DialogToolbarBinding toolbar;

    @NonNull
    public final TextView txtMsg;

    private DialogConfirmationPlayerBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnClose, @NonNull TextView confirm,
            @NonNull CircleImageView playerImage, @NonNull TextView playerName,
            @NonNull TextView playerNumber, @NonNull DialogToolbarBinding toolbar,
            @NonNull TextView txtMsg) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.confirm = confirm;
        this.playerImage = playerImage;
        this.playerName = playerName;
        this.playerNumber = playerNumber;
        this.toolbar = toolbar;
        this.txtMsg = txtMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmationPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params only; attachment happens through addView after inflation,
     * and only when attachToParent is true, in which case parent must not be null.
     */
    @NonNull
    public static DialogConfirmationPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_confirmation_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmationPlayerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every failed lookup leaves this block with id naming the missing view.
        missingId: {
            id = R.id.btn_close;
            TextView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.player_image;
            CircleImageView playerImage = ViewBindings.findChildViewById(rootView, id);
            if (playerImage == null) {
                break missingId;
            }

            id = R.id.player_name;
            TextView playerName = ViewBindings.findChildViewById(rootView, id);
            if (playerName == null) {
                break missingId;
            }

            id = R.id.player_number;
            TextView playerNumber = ViewBindings.findChildViewById(rootView, id);
            if (playerNumber == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The toolbar is fetched as a plain View because the field stores its binding, not the
            // view itself.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The nested bind runs before txt_msg is looked up, so the toolbar's binding is built
            // even when txt_msg later turns out to be missing and this method throws.
            DialogToolbarBinding binding_toolbar = DialogToolbarBinding.bind(toolbar);

            id = R.id.txt_msg;
            TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtMsg == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; every other argument is non-null by the
            // checks above.
            return new DialogConfirmationPlayerBinding((LinearLayout) rootView, btnClose, confirm,
                    playerImage, playerName, playerNumber, binding_toolbar, txtMsg);
        }
        // Example: a layout without txt_msg gets here with id set to R.id.txt_msg, giving a
        // message that ends with id/txt_msg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
