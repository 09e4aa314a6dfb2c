/*
 * Binds the dialog_chart_filter layout, a LinearLayout root with a cancel text and three filter
 * texts for all, team A and team B. Construction runs through bind, called directly or from
 * inflate, which checks the four views in the order cancel, all, team A, team B and builds the
 * binding only when every one is present. The constructor is private, so no instance exists with a
 * missing view.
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

import com.brinerio.match.R;

/**
 * Helper class for binding views of [dialog_chart_filter] layout
 */
public final class DialogChartFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView filterAll;

    @NonNull
    public final TextView filterTeamA;

    @NonNull
    public final TextView filterTeamB;

    private DialogChartFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView filterAll, @NonNull TextView filterTeamA,
            @NonNull TextView filterTeamB) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.filterAll = filterAll;
        this.filterTeamA = filterTeamA;
        this.filterTeamB = filterTeamB;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChartFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches; parent only shapes the root's layout params, and addView runs
     * afterwards when attachToParent is true, so that case needs a non-null parent.
     */
    @NonNull
    public static DialogChartFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_chart_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChartFilterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each null lookup breaks out here with id left at the view being sought; later views are
        // not looked up once one fails.
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.filter_all;
            TextView filterAll = ViewBindings.findChildViewById(rootView, id);
            if (filterAll == null) {
                break missingId;
            }

            id = R.id.filter_team_a;
            TextView filterTeamA = ViewBindings.findChildViewById(rootView, id);
            if (filterTeamA == null) {
                break missingId;
            }

            id = R.id.filter_team_b;
            TextView filterTeamB = ViewBindings.findChildViewById(rootView, id);
            if (filterTeamB == null) {
                break missingId;
            }

            // The cast demands a LinearLayout root.
            return new DialogChartFilterBinding((LinearLayout) rootView, btnCancel, filterAll,
                    filterTeamA, filterTeamB);
        }
        // Example: if btn_cancel and filter_all resolve but filter_team_a does not, the message
        // ends with id/filter_team_a even if filter_team_b is missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
