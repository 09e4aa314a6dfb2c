/*
 * Wraps the inflated info layout and exposes each of its required child views as a final typed
 * field, so callers get direct references without repeated lookups. Either inflate overload
 * creates the view tree and hands it to bind. bind looks up every required id in a fixed order and
 * builds the instance only when all of them are present; otherwise it throws, naming the first
 * missing id. The root must be a NestedScrollView. The fields are set once in the constructor and
 * never reassigned, so a binding stays tied to the view tree it was built from.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Basic ViewBinding wrapper over {@code fragment_view_info.xml}.
 */
public final class FragmentViewInfoBinding implements ViewBinding {

    /**
     * Root of the inflated tree, returned by getRoot; it is the very view bind received, cast to
     * NestedScrollView.
     */
    @NonNull private final NestedScrollView rootView;

    /**
     * Every public field holds a child view found by id under the root; none can be null, because
     * bind throws before construction if any lookup fails.
     */
    @NonNull public final ImageView btnAddOfficials;
    @NonNull public final ImageView imgScorer;
    @NonNull public final ImageView imgTeamA;
    @NonNull public final ImageView imgTeamB;
    @NonNull public final LinearLayout layoutScorer;
    @NonNull public final LinearLayout layoutStreaming;
    @NonNull public final LinearLayout layoutTeamA;
    @NonNull public final LinearLayout layoutTeamB;
    @NonNull public final LinearLayout layoutVcode;
    @NonNull public final RecyclerView recyclerOfficials;
    @NonNull public final TextView txtCity;
    @NonNull public final TextView txtDate;
    @NonNull public final TextView txtGround;
    @NonNull public final TextView txtId;
    @NonNull public final TextView txtScorerMobile;
    @NonNull public final TextView txtScorerName;
    /**
     * Typed as a LinearLayout to match how bind assigns it, so TextView methods are not available
     * on this field despite its name.
     */
    @NonNull public final LinearLayout txtSelectCameraman;
    @NonNull public final TextView txtSelectScorer;
    @NonNull public final TextView txtSupportCall;
    @NonNull public final TextView txtSupportWhatsapp;
    @NonNull public final TextView txtTeamA;
    @NonNull public final TextView txtTeamB;
    @NonNull public final TextView txtTime;
    @NonNull public final TextView txtTitle;
    @NonNull public final TextView txtVcode;

    /**
     * Private, so instances only come from bind, which has already null-checked every argument;
     * arguments are positional and many share a type, so this parameter order must match the call
     * in bind exactly or views would be swapped without a compile error.
     */
    private FragmentViewInfoBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView btnAddOfficials,
            @NonNull ImageView imgScorer,
            @NonNull ImageView imgTeamA,
            @NonNull ImageView imgTeamB,
            @NonNull LinearLayout layoutScorer,
            @NonNull LinearLayout layoutStreaming,
            @NonNull LinearLayout layoutTeamA,
            @NonNull LinearLayout layoutTeamB,
            @NonNull LinearLayout layoutVcode,
            @NonNull RecyclerView recyclerOfficials,
            @NonNull TextView txtCity,
            @NonNull TextView txtDate,
            @NonNull TextView txtGround,
            @NonNull TextView txtId,
            @NonNull TextView txtScorerMobile,
            @NonNull TextView txtScorerName,
            @NonNull LinearLayout txtSelectCameraman,
            @NonNull TextView txtSelectScorer,
            @NonNull TextView txtSupportCall,
            @NonNull TextView txtSupportWhatsapp,
            @NonNull TextView txtTeamA,
            @NonNull TextView txtTeamB,
            @NonNull TextView txtTime,
            @NonNull TextView txtTitle,
            @NonNull TextView txtVcode) {
        this.rootView = rootView;
        this.btnAddOfficials = btnAddOfficials;
        this.imgScorer = imgScorer;
        this.imgTeamA = imgTeamA;
        this.imgTeamB = imgTeamB;
        this.layoutScorer = layoutScorer;
        this.layoutStreaming = layoutStreaming;
        this.layoutTeamA = layoutTeamA;
        this.layoutTeamB = layoutTeamB;
        this.layoutVcode = layoutVcode;
        this.recyclerOfficials = recyclerOfficials;
        this.txtCity = txtCity;
        this.txtDate = txtDate;
        this.txtGround = txtGround;
        this.txtId = txtId;
        this.txtScorerMobile = txtScorerMobile;
        this.txtScorerName = txtScorerName;
        this.txtSelectCameraman = txtSelectCameraman;
        this.txtSelectScorer = txtSelectScorer;
        this.txtSupportCall = txtSupportCall;
        this.txtSupportWhatsapp = txtSupportWhatsapp;
        this.txtTeamA = txtTeamA;
        this.txtTeamB = txtTeamB;
        this.txtTime = txtTime;
        this.txtTitle = txtTitle;
        this.txtVcode = txtVcode;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        // Returns the same NestedScrollView instance on every call, the view a caller displays or
        // attaches.
        return rootView;
    }

    @NonNull
    public static FragmentViewInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams and
        // the view is left unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentViewInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout attributes become LayoutParams for that container
        // type, while attachToRoot false makes inflate return the layout root itself rather than
        // the parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_view_info, parent, false);
        if (attachToParent) {
            // Attachment happens only when requested, and then parent must be non-null because
            // addView is called on it directly.
            parent.addView(root);
        }
        // bind always receives the layout root, attached or not, so the lookups search only the
        // inflated tree and not the rest of the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentViewInfoBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a failed lookup leaves the block it still
        // holds that id, which the exception message reports.
        int id;
        // Labeled block used as the single exit for every failed lookup: any break skips the
        // constructor call and lands on the throw after the block.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss, so only one missing view
            // is ever reported; if both txt_city and txt_vcode were absent, the message would name
            // txt_city.
            id = R.id.btn_add_officials;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants for the id and returns null when nothing matches.
            ImageView btnAddOfficials = ViewBindings.findChildViewById(rootView, id);
            if (btnAddOfficials == null) {
                break missingId;
            }

            id = R.id.img_scorer;
            ImageView imgScorer = ViewBindings.findChildViewById(rootView, id);
            if (imgScorer == null) {
                break missingId;
            }

            id = R.id.img_team_a;
            ImageView imgTeamA = ViewBindings.findChildViewById(rootView, id);
            if (imgTeamA == null) {
                break missingId;
            }

            id = R.id.img_team_b;
            ImageView imgTeamB = ViewBindings.findChildViewById(rootView, id);
            if (imgTeamB == null) {
                break missingId;
            }

            id = R.id.layout_scorer;
            LinearLayout layoutScorer = ViewBindings.findChildViewById(rootView, id);
            if (layoutScorer == null) {
                break missingId;
            }

            id = R.id.layout_streaming;
            LinearLayout layoutStreaming = ViewBindings.findChildViewById(rootView, id);
            if (layoutStreaming == null) {
                break missingId;
            }

            id = R.id.layout_team_a;
            LinearLayout layoutTeamA = ViewBindings.findChildViewById(rootView, id);
            if (layoutTeamA == null) {
                break missingId;
            }

            id = R.id.layout_team_b;
            LinearLayout layoutTeamB = ViewBindings.findChildViewById(rootView, id);
            if (layoutTeamB == null) {
                break missingId;
            }

            id = R.id.layout_vcode;
            LinearLayout layoutVcode = ViewBindings.findChildViewById(rootView, id);
            if (layoutVcode == null) {
                break missingId;
            }

            id = R.id.recycler_officials;
            RecyclerView recyclerOfficials = ViewBindings.findChildViewById(rootView, id);
            if (recyclerOfficials == null) {
                break missingId;
            }

            id = R.id.txt_city;
            TextView txtCity = ViewBindings.findChildViewById(rootView, id);
            if (txtCity == null) {
                break missingId;
            }

            id = R.id.txt_date;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txt_ground;
            TextView txtGround = ViewBindings.findChildViewById(rootView, id);
            if (txtGround == null) {
                break missingId;
            }

            id = R.id.txt_id;
            TextView txtId = ViewBindings.findChildViewById(rootView, id);
            if (txtId == null) {
                break missingId;
            }

            id = R.id.txt_scorer_mobile;
            TextView txtScorerMobile = ViewBindings.findChildViewById(rootView, id);
            if (txtScorerMobile == null) {
                break missingId;
            }

            id = R.id.txt_scorer_name;
            TextView txtScorerName = ViewBindings.findChildViewById(rootView, id);
            if (txtScorerName == null) {
                break missingId;
            }

            id = R.id.txt_select_cameraman;
            // Read into a LinearLayout; if the layout puts a different view type under this id,
            // the assignment throws ClassCastException instead of taking the missing-id path.
            LinearLayout txtSelectCameraman = ViewBindings.findChildViewById(rootView, id);
            if (txtSelectCameraman == null) {
                break missingId;
            }

            id = R.id.txt_select_scorer;
            TextView txtSelectScorer = ViewBindings.findChildViewById(rootView, id);
            if (txtSelectScorer == null) {
                break missingId;
            }

            id = R.id.txt_support_call;
            TextView txtSupportCall = ViewBindings.findChildViewById(rootView, id);
            if (txtSupportCall == null) {
                break missingId;
            }

            id = R.id.txt_support_whatsapp;
            TextView txtSupportWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (txtSupportWhatsapp == null) {
                break missingId;
            }

            id = R.id.txt_team_a;
            TextView txtTeamA = ViewBindings.findChildViewById(rootView, id);
            if (txtTeamA == null) {
                break missingId;
            }

            id = R.id.txt_team_b;
            TextView txtTeamB = ViewBindings.findChildViewById(rootView, id);
            if (txtTeamB == null) {
                break missingId;
            }

            id = R.id.txt_time;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txt_vcode;
            TextView txtVcode = ViewBindings.findChildViewById(rootView, id);
            if (txtVcode == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast requires the root itself to be a
            // NestedScrollView, and any other root type throws ClassCastException here.
            return new FragmentViewInfoBinding((NestedScrollView) rootView, btnAddOfficials,
                    imgScorer, imgTeamA, imgTeamB, layoutScorer, layoutStreaming, layoutTeamA,
                    layoutTeamB, layoutVcode, recyclerOfficials, txtCity, txtDate, txtGround,
                    txtId, txtScorerMobile, txtScorerName, txtSelectCameraman, txtSelectScorer,
                    txtSupportCall, txtSupportWhatsapp, txtTeamA, txtTeamB, txtTime, txtTitle,
                    txtVcode);
        }
        // Reached only through a break; getResourceName expands the stored id to a full name such
        // as com.brinerio.match:id/txt_city, and throwing here means bind never returns a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
