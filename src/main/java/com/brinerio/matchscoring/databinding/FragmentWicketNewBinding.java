/*
 * Holds typed references to the views of the fragment_wicket_new layout, which has a LinearLayout
 * root and fifteen required children, among them a Spinner, a RadioGroup, a RecyclerView and two
 * CircleImageView pictures. A caller gets an instance from one of the inflate overloads, which
 * inflate the layout and hand its root to bind, or calls bind directly on a view tree that already
 * exists. bind looks up each child by id in a fixed order. It either returns a binding with every
 * field set or throws, so a returned object never holds a null view. The fields are final and are
 * set once, in the private constructor.
 */
package com.brinerio.matchscoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.matchscoring.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentWicketNewBinding implements ViewBinding {
    /**
     * Root of the inflated tree. It is private and reachable only through getRoot, whose return
     * type narrows ViewBinding's View to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addWicket;

    @NonNull
    public final ImageView cancelScreen;

    @NonNull
    public final TextView fielder;

    @NonNull
    public final TextView frameTitle;

    /**
     * Only the reference is stored here; this class sets no adapter, items or listener on the
     * Spinner.
     */
    @NonNull
    public final Spinner howIsOut;

    @NonNull
    public final LinearLayout playerOne;

    @NonNull
    public final LinearLayout playerTwo;

    @NonNull
    public final RadioGroup radioGroup;

    /**
     * Stored as found; no adapter or layout manager is attached by this class.
     */
    @NonNull
    public final RecyclerView whoIsFielderRecycler;

    /**
     * Bound from the snake-case id wicket_player_one_name. The four wicket_player_* and two
     * wicket_select_* fields map their ids to camel-case field names the same way.
     */
    @NonNull
    public final TextView wicketPlayerOneName;

    @NonNull
    public final CircleImageView wicketPlayerOnePic;

    @NonNull
    public final TextView wicketPlayerTwoName;

    @NonNull
    public final CircleImageView wicketPlayerTwoPic;

    @NonNull
    public final ImageView wicketSelectPlayerOne;

    @NonNull
    public final ImageView wicketSelectPlayerTwo;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor just stores the views.
     */
    private FragmentWicketNewBinding(@NonNull LinearLayout rootView, @NonNull TextView addWicket,
            @NonNull ImageView cancelScreen, @NonNull TextView fielder, @NonNull TextView frameTitle,
            @NonNull Spinner howIsOut, @NonNull LinearLayout playerOne, @NonNull LinearLayout playerTwo,
            @NonNull RadioGroup radioGroup, @NonNull RecyclerView whoIsFielderRecycler,
            @NonNull TextView wicketPlayerOneName, @NonNull CircleImageView wicketPlayerOnePic,
            @NonNull TextView wicketPlayerTwoName, @NonNull CircleImageView wicketPlayerTwoPic,
            @NonNull ImageView wicketSelectPlayerOne, @NonNull ImageView wicketSelectPlayerTwo) {
        this.rootView = rootView;
        this.addWicket = addWicket;
        this.cancelScreen = cancelScreen;
        this.fielder = fielder;
        this.frameTitle = frameTitle;
        this.howIsOut = howIsOut;
        this.playerOne = playerOne;
        this.playerTwo = playerTwo;
        this.radioGroup = radioGroup;
        this.whoIsFielderRecycler = whoIsFielderRecycler;
        this.wicketPlayerOneName = wicketPlayerOneName;
        this.wicketPlayerOnePic = wicketPlayerOnePic;
        this.wicketPlayerTwoName = wicketPlayerTwoName;
        this.wicketPlayerTwoPic = wicketPlayerTwoPic;
        this.wicketSelectPlayerOne = wicketSelectPlayerOne;
        this.wicketSelectPlayerTwo = wicketSelectPlayerTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container, and the caller
     * must add getRoot() to a view hierarchy itself.
     */
    @NonNull
    public static FragmentWicketNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a parent, the inflater uses it only to build LayoutParams for the root, because
     * attachToRoot is passed as false; addView then attaches the root when attachToParent is true.
     * If attachToParent is true, parent must be non-null, since addView is called on it directly.
     */
    @NonNull
    public static FragmentWicketNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_wicket_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child still throws even though the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Only descendants of rootView are searched, and rootView's own id is not checked. The root
     * must be a LinearLayout, or the cast in the return throws ClassCastException after every
     * lookup has succeeded.
     */
    @NonNull
    public static FragmentWicketNewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each step assigns id before it searches, so when the block is left, id names exactly the
        // view that failed. The order decides which id is reported when several are absent: if
        // fielder and howIsOut are both missing, fielder is reported because it is checked third.
        missingId: {
            id = R.id.addWicket;
            // The generic result is cast to TextView at this assignment, so a view that has this
            // id but a different type raises ClassCastException rather than taking the break.
            TextView addWicket = ViewBindings.findChildViewById(rootView, id);
            if (addWicket == null) {
                break missingId;
            }

            id = R.id.cancelScreen;
            ImageView cancelScreen = ViewBindings.findChildViewById(rootView, id);
            if (cancelScreen == null) {
                break missingId;
            }

            id = R.id.fielder;
            TextView fielder = ViewBindings.findChildViewById(rootView, id);
            if (fielder == null) {
                break missingId;
            }

            id = R.id.frameTitle;
            TextView frameTitle = ViewBindings.findChildViewById(rootView, id);
            if (frameTitle == null) {
                break missingId;
            }

            id = R.id.howIsOut;
            Spinner howIsOut = ViewBindings.findChildViewById(rootView, id);
            if (howIsOut == null) {
                break missingId;
            }

            id = R.id.playerOne;
            LinearLayout playerOne = ViewBindings.findChildViewById(rootView, id);
            if (playerOne == null) {
                break missingId;
            }

            id = R.id.playerTwo;
            LinearLayout playerTwo = ViewBindings.findChildViewById(rootView, id);
            if (playerTwo == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.whoIsFielderRecycler;
            RecyclerView whoIsFielderRecycler = ViewBindings.findChildViewById(rootView, id);
            if (whoIsFielderRecycler == null) {
                break missingId;
            }

            id = R.id.wicket_player_one_name;
            TextView wicketPlayerOneName = ViewBindings.findChildViewById(rootView, id);
            if (wicketPlayerOneName == null) {
                break missingId;
            }

            id = R.id.wicket_player_one_pic;
            CircleImageView wicketPlayerOnePic = ViewBindings.findChildViewById(rootView, id);
            if (wicketPlayerOnePic == null) {
                break missingId;
            }

            id = R.id.wicket_player_two_name;
            TextView wicketPlayerTwoName = ViewBindings.findChildViewById(rootView, id);
            if (wicketPlayerTwoName == null) {
                break missingId;
            }

            id = R.id.wicket_player_two_pic;
            CircleImageView wicketPlayerTwoPic = ViewBindings.findChildViewById(rootView, id);
            if (wicketPlayerTwoPic == null) {
                break missingId;
            }

            id = R.id.wicket_select_player_one;
            ImageView wicketSelectPlayerOne = ViewBindings.findChildViewById(rootView, id);
            if (wicketSelectPlayerOne == null) {
                break missingId;
            }

            id = R.id.wicket_select_player_two;
            ImageView wicketSelectPlayerTwo = ViewBindings.findChildViewById(rootView, id);
            if (wicketSelectPlayerTwo == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned non-null.
            return new FragmentWicketNewBinding((LinearLayout) rootView, addWicket, cancelScreen, fielder,
                    frameTitle, howIsOut, playerOne, playerTwo, radioGroup, whoIsFielderRecycler, wicketPlayerOneName,
                    wicketPlayerOnePic, wicketPlayerTwoName, wicketPlayerTwoPic, wicketSelectPlayerOne,
                    wicketSelectPlayerTwo);
        }
        // id still holds the lookup that failed. getResourceName returns the full
        // "package:type/entry" form, e.g. "com.brinerio.matchscoring:id/fielder" when fielder is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, means callers of inflate and bind never
        // receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
