/*
 * Binds the activity_create_match layout, a ConstraintLayout root holding one
 * FragmentContainerView. inflate creates the layout and passes its root to bind, which looks the
 * container up by id and builds the binding only when it is present.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.match.R;

/**
 * Helper class for binding views of [activity_create_match] layout
 */
public final class ActivityCreateMatchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainerView;

    private ActivityCreateMatchBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView fragmentContainerView) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only to shape the root's layout params; attaching is
     * done separately with addView, so attachToParent true requires a non-null parent.
     */
    @NonNull
    public static ActivityCreateMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_create_match, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateMatchBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If the container is absent the block is left early with id holding
        // R.id.fragmentContainerView, and the code below turns it into a named error.
        missingId: {
            id = R.id.fragmentContainerView;
            FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new ActivityCreateMatchBinding((ConstraintLayout) rootView,
                    fragmentContainerView);
        }
        // The message ends with id/fragmentContainerView, the only view this layout requires.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
