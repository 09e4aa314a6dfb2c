/*
 * Wraps the squad tab layout, a LinearLayout root holding a required TabLayout and ViewPager2.
 * inflate builds the tree and passes it to bind, which looks up the two views in order and
 * constructs the binding only when both are found. If either is missing, bind throws, naming the
 * missing id.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brinerio.match.R;

/**
 * Basic ViewBinding wrapper over {@code fragment_view_info_squad_tab.xml}.
 */
public final class FragmentViewInfoSquadTabBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;

    /**
     * Both fields are non-null for any instance, since bind throws before construction if either
     * lookup fails.
     */
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager2 viewPager;

    private FragmentViewInfoSquadTabBinding(@NonNull LinearLayout rootView,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentViewInfoSquadTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentViewInfoSquadTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params during inflation; attachment, when requested,
        // happens afterwards, so bind receives the layout root and not the parent.
        View root = inflater.inflate(R.layout.fragment_view_info_squad_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentViewInfoSquadTabBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress so the throw after the block can name it;
        // tab_layout is checked first, so if both views are missing the message names tab_layout.
        int id;
        missingId: {
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentViewInfoSquadTabBinding((LinearLayout) rootView, tabLayout,
                    viewPager);
        }
        // Reached only by a break from a failed lookup; the message carries the full resource name
        // of the stored id.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
