/*
 * Holds typed references to the views of the live layout, a LinearLayout root with score text
 * views, batsmen and bowler lists, and a fragment container beneath it. Either inflate overload
 * builds the tree and hands it to bind. bind checks each required id in a fixed order and passes
 * the found views positionally to the private constructor. The first missing id aborts the whole
 * binding with an exception naming it. The scrolling container is a child looked up by id, not the
 * root.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.match.R;

/**
 * Basic ViewBinding wrapper over {@code fragment_view_live.xml}.
 */
public final class FragmentViewLiveBinding implements ViewBinding {

    /**
     * Root of the tree, a LinearLayout; the NestedScrollView is a separate child found by id under
     * it.
     */
    @NonNull private final LinearLayout rootView;

    /**
     * Only a reference is kept; the binding places nothing in this container itself.
     */
    @NonNull public final FrameLayout fragContainer;
    @NonNull public final LinearLayout layoutBatsmen;
    @NonNull public final LinearLayout layoutBowlers;
    @NonNull public final LinearLayout layoutCompletedInnings;
    @NonNull public final LinearLayout layoutCurrentInnings;
    @NonNull public final LinearLayout layoutPartnership;
    @NonNull public final LinearLayout layoutRrr;
    @NonNull public final NestedScrollView nestedScroll;
    @NonNull public final RecyclerView recyclerBatsmen;
    @NonNull public final RecyclerView recyclerBowlers;
    @NonNull public final TextView txtCrr;
    @NonNull public final TextView txtInn1Overs;
    @NonNull public final TextView txtInn1Rr;
    @NonNull public final TextView txtInn1Score;
    @NonNull public final TextView txtInn1TeamName;
    @NonNull public final TextView txtInnings;
    @NonNull public final TextView txtOvers;
    @NonNull public final TextView txtOversLeft;
    @NonNull public final TextView txtPartnership;
    @NonNull public final TextView txtResult;
    @NonNull public final TextView txtRrr;
    @NonNull public final TextView txtScore;
    @NonNull public final TextView txtTeamName;

    /**
     * Private and reached only from bind after all checks; several parameters share a type, so the
     * argument order in bind must match this list exactly or views would be swapped silently.
     */
    private FragmentViewLiveBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fragContainer,
            @NonNull LinearLayout layoutBatsmen,
            @NonNull LinearLayout layoutBowlers,
            @NonNull LinearLayout layoutCompletedInnings,
            @NonNull LinearLayout layoutCurrentInnings,
            @NonNull LinearLayout layoutPartnership,
            @NonNull LinearLayout layoutRrr,
            @NonNull NestedScrollView nestedScroll,
            @NonNull RecyclerView recyclerBatsmen,
            @NonNull RecyclerView recyclerBowlers,
            @NonNull TextView txtCrr,
            @NonNull TextView txtInn1Overs,
            @NonNull TextView txtInn1Rr,
            @NonNull TextView txtInn1Score,
            @NonNull TextView txtInn1TeamName,
            @NonNull TextView txtInnings,
            @NonNull TextView txtOvers,
            @NonNull TextView txtOversLeft,
            @NonNull TextView txtPartnership,
            @NonNull TextView txtResult,
            @NonNull TextView txtRrr,
            @NonNull TextView txtScore,
            @NonNull TextView txtTeamName) {
        this.rootView = rootView;
        this.fragContainer = fragContainer;
        this.layoutBatsmen = layoutBatsmen;
        this.layoutBowlers = layoutBowlers;
        this.layoutCompletedInnings = layoutCompletedInnings;
        this.layoutCurrentInnings = layoutCurrentInnings;
        this.layoutPartnership = layoutPartnership;
        this.layoutRrr = layoutRrr;
        this.nestedScroll = nestedScroll;
        this.recyclerBatsmen = recyclerBatsmen;
        this.recyclerBowlers = recyclerBowlers;
        this.txtCrr = txtCrr;
        this.txtInn1Overs = txtInn1Overs;
        this.txtInn1Rr = txtInn1Rr;
        this.txtInn1Score = txtInn1Score;
        this.txtInn1TeamName = txtInn1TeamName;
        this.txtInnings = txtInnings;
        this.txtOvers = txtOvers;
        this.txtOversLeft = txtOversLeft;
        this.txtPartnership = txtPartnership;
        this.txtResult = txtResult;
        this.txtRrr = txtRrr;
        this.txtScore = txtScore;
        this.txtTeamName = txtTeamName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout instance on each call.
        return rootView;
    }

    @NonNull
    public static FragmentViewLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no LayoutParams and the view stays
        // unattached for the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentViewLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root; when parent is given, that
        // root still gets LayoutParams suited to the parent.
        View root = inflater.inflate(R.layout.fragment_view_live, parent, false);
        if (attachToParent) {
            // Attachment happens only on request, and then parent must be non-null because addView
            // is called on it.
            parent.addView(root);
        }
        // bind runs on the inflated root, so lookups cover only this layout's tree.
        return bind(root);
    }

    @NonNull
    public static FragmentViewLiveBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it still identifies the view that was not
        // found.
        int id;
        // Every failed lookup breaks out of this block to the single throw below, skipping the
        // constructor.
        missingId: {
            // Lookups go in this order and stop at the first miss; if frag_container and
            // txt_team_name were both absent, only frag_container would be reported.
            id = R.id.frag_container;
            FrameLayout fragContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragContainer == null) {
                break missingId;
            }

            id = R.id.layout_batsmen;
            LinearLayout layoutBatsmen = ViewBindings.findChildViewById(rootView, id);
            if (layoutBatsmen == null) {
                break missingId;
            }

            id = R.id.layout_bowlers;
            LinearLayout layoutBowlers = ViewBindings.findChildViewById(rootView, id);
            if (layoutBowlers == null) {
                break missingId;
            }

            id = R.id.layout_completed_innings;
            LinearLayout layoutCompletedInnings = ViewBindings.findChildViewById(rootView, id);
            if (layoutCompletedInnings == null) {
                break missingId;
            }

            id = R.id.layout_current_innings;
            LinearLayout layoutCurrentInnings = ViewBindings.findChildViewById(rootView, id);
            if (layoutCurrentInnings == null) {
                break missingId;
            }

            id = R.id.layout_partnership;
            LinearLayout layoutPartnership = ViewBindings.findChildViewById(rootView, id);
            if (layoutPartnership == null) {
                break missingId;
            }

            id = R.id.layout_rrr;
            LinearLayout layoutRrr = ViewBindings.findChildViewById(rootView, id);
            if (layoutRrr == null) {
                break missingId;
            }

            // This id is nestedScroll in camel case, unlike the snake_case ids around it; the
            // lookup matches that exact resource name, so the layout must keep it.
            id = R.id.nestedScroll;
            NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
            if (nestedScroll == null) {
                break missingId;
            }

            id = R.id.recycler_batsmen;
            RecyclerView recyclerBatsmen = ViewBindings.findChildViewById(rootView, id);
            if (recyclerBatsmen == null) {
                break missingId;
            }

            id = R.id.recycler_bowlers;
            RecyclerView recyclerBowlers = ViewBindings.findChildViewById(rootView, id);
            if (recyclerBowlers == null) {
                break missingId;
            }

            id = R.id.txt_crr;
            TextView txtCrr = ViewBindings.findChildViewById(rootView, id);
            if (txtCrr == null) {
                break missingId;
            }

            id = R.id.txt_inn1_overs;
            TextView txtInn1Overs = ViewBindings.findChildViewById(rootView, id);
            if (txtInn1Overs == null) {
                break missingId;
            }

            id = R.id.txt_inn1_rr;
            TextView txtInn1Rr = ViewBindings.findChildViewById(rootView, id);
            if (txtInn1Rr == null) {
                break missingId;
            }

            id = R.id.txt_inn1_score;
            TextView txtInn1Score = ViewBindings.findChildViewById(rootView, id);
            if (txtInn1Score == null) {
                break missingId;
            }

            id = R.id.txt_inn1_team_name;
            TextView txtInn1TeamName = ViewBindings.findChildViewById(rootView, id);
            if (txtInn1TeamName == null) {
                break missingId;
            }

            id = R.id.txt_innings;
            TextView txtInnings = ViewBindings.findChildViewById(rootView, id);
            if (txtInnings == null) {
                break missingId;
            }

            id = R.id.txt_overs;
            TextView txtOvers = ViewBindings.findChildViewById(rootView, id);
            if (txtOvers == null) {
                break missingId;
            }

            id = R.id.txt_overs_left;
            TextView txtOversLeft = ViewBindings.findChildViewById(rootView, id);
            if (txtOversLeft == null) {
                break missingId;
            }

            id = R.id.txt_partnership;
            TextView txtPartnership = ViewBindings.findChildViewById(rootView, id);
            if (txtPartnership == null) {
                break missingId;
            }

            id = R.id.txt_result;
            TextView txtResult = ViewBindings.findChildViewById(rootView, id);
            if (txtResult == null) {
                break missingId;
            }

            id = R.id.txt_rrr;
            TextView txtRrr = ViewBindings.findChildViewById(rootView, id);
            if (txtRrr == null) {
                break missingId;
            }

            id = R.id.txt_score;
            TextView txtScore = ViewBindings.findChildViewById(rootView, id);
            if (txtScore == null) {
                break missingId;
            }

            id = R.id.txt_team_name;
            TextView txtTeamName = ViewBindings.findChildViewById(rootView, id);
            if (txtTeamName == null) {
                break missingId;
            }

            // Reached only when all lookups returned views; the root must itself be a LinearLayout
            // or the cast throws ClassCastException.
            return new FragmentViewLiveBinding((LinearLayout) rootView, fragContainer,
                    layoutBatsmen, layoutBowlers, layoutCompletedInnings, layoutCurrentInnings,
                    layoutPartnership, layoutRrr, nestedScroll, recyclerBatsmen, recyclerBowlers,
                    txtCrr, txtInn1Overs, txtInn1Rr, txtInn1Score, txtInn1TeamName, txtInnings,
                    txtOvers, txtOversLeft, txtPartnership, txtResult, txtRrr, txtScore,
                    txtTeamName);
        }
        // Reached only via a break; getResourceName expands the stored id to a full name such as
        // com.brinerio.match:id/txt_rrr, and because an exception is thrown, no partly filled
        // binding is ever returned.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
