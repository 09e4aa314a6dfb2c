/*
 * Wraps the map fragment's own view in a MapWrapperLayout so touch events on the map can be
 * observed, while getView still hands out the unwrapped map view rather than the wrapper.
 */
package com.brinerio.cricdost.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

public class CustomMapFragment extends SupportMapFragment {

    private View mOriginalView;
    private MapWrapperLayout mMapWrapperLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {
        mOriginalView = super.onCreateView(inflater, parent, savedInstanceState);
        mMapWrapperLayout = new MapWrapperLayout(getActivity());
        mMapWrapperLayout.addView(mOriginalView);
        return mMapWrapperLayout;
    }

    @Override
    public View getView() {
        return mOriginalView;
    }

    /**
     * Only valid after onCreateView, since the wrapper field is null until then.
     */
    public void setOnDragListener(
            MapWrapperLayout.OnDragListener onDragListener) {
        mMapWrapperLayout.setOnDragListener(onDragListener);
    }
}
