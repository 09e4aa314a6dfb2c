/*
 * Wraps the squad list layout, which has a FrameLayout root and one required RecyclerView. Either
 * inflate overload builds the tree and passes it to bind, which finds the RecyclerView by id and
 * throws, naming that id, if it is absent.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.match.R;

/**
 * Basic ViewBinding wrapper over {@code fragment_view_info_squad_list.xml}.
 */
public final class FragmentViewInfoSquadListBinding implements ViewBinding {

    @NonNull private final FrameLayout rootView;

    @NonNull public final RecyclerView recyclerView;

    private FragmentViewInfoSquadListBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentViewInfoSquadListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentViewInfoSquadListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params but never attaches during inflation, so the
        // returned view is the layout root that bind needs.
        View root = inflater.inflate(R.layout.fragment_view_info_squad_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentViewInfoSquadListBinding bind(@NonNull View rootView) {
        // With a single required view there is no labeled block; the check throws directly, and
        // the message gives the full resource name of recycler_view.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires the root to be a FrameLayout; any other root type throws
        // ClassCastException.
        return new FragmentViewInfoSquadListBinding((FrameLayout) rootView, recyclerView);
    }
}
