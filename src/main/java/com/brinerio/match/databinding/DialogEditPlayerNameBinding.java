/*
 * Binds the dialog_edit_player_name layout, whose LinearLayout root carries a contacts button, a
 * country-code spinner, mobile and name inputs, a positive button, a second mobile input and an
 * included toolbar exposed as a DialogToolbarBinding. bind, used directly or through inflate,
 * resolves these seven views in declaration order and builds the binding only when all are found,
 * so a returned instance has no null field. A missing view stops the lookups at that point and
 * raises a NullPointerException with its resource name.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.databinding.DialogToolbarBinding;
import com.brinerio.match.R;

/**
 * Helper class for binding views of [dialog_edit_player_name] layout
 */
public final class DialogEditPlayerNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnAddFromContacts;

    @NonNull
    public final Spinner countryCode;

    @NonNull
    public final EditText edtMobile;

    @NonNull
    public final EditText edtName;

    @NonNull
    public final TextView positiveButton;

    @NonNull
    public final DialogToolbarBinding toolbar;

    @NonNull
    public final EditText txtMobileOld;

    private DialogEditPlayerNameBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnAddFromContacts, @NonNull Spinner countryCode,
            @NonNull EditText edtMobile, @NonNull EditText edtName, @NonNull TextView positiveButton,
            @NonNull DialogToolbarBinding toolbar, @NonNull EditText txtMobileOld) {
        this.rootView = rootView;
        this.btnAddFromContacts = btnAddFromContacts;
        this.countryCode = countryCode;
        this.edtMobile = edtMobile;
        this.edtName = edtName;
        this.positiveButton = positiveButton;
        this.toolbar = toolbar;
        this.txtMobileOld = txtMobileOld;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditPlayerNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, passing parent just for layout params, then calls addView when
     * attachToParent is true; that path needs a non-null parent.
     */
    @NonNull
    public static DialogEditPlayerNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_edit_player_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditPlayerNameBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is reassigned before each lookup so a break leaves it pointing at the view that was
        // not found.
        missingId: {
            id = R.id.btn_add_from_contacts;
            TextView btnAddFromContacts = ViewBindings.findChildViewById(rootView, id);
            if (btnAddFromContacts == null) {
                break missingId;
            }

            id = R.id.countryCode;
            Spinner countryCode = ViewBindings.findChildViewById(rootView, id);
            if (countryCode == null) {
                break missingId;
            }

            id = R.id.edt_mobile;
            EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
            if (edtMobile == null) {
                break missingId;
            }

            id = R.id.edt_name;
            EditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.positive_button;
            TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Found as a plain View and then wrapped, since the field holds the included layout's
            // binding rather than the view.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The nested binding is built before txt_mobile_old is checked, so it exists even if
            // that later lookup fails and this method throws.
            DialogToolbarBinding binding_toolbar = DialogToolbarBinding.bind(toolbar);

            id = R.id.txt_mobile_old;
            EditText txtMobileOld = ViewBindings.findChildViewById(rootView, id);
            if (txtMobileOld == null) {
                break missingId;
            }

            // Needs a LinearLayout root; the cast throws ClassCastException otherwise.
            return new DialogEditPlayerNameBinding((LinearLayout) rootView, btnAddFromContacts,
                    countryCode, edtMobile, edtName, positiveButton, binding_toolbar, txtMobileOld);
        }
        // Example: with countryCode absent, the lookups stop right after btn_add_from_contacts, id
        // is R.id.countryCode, and the message ends with id/countryCode.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
