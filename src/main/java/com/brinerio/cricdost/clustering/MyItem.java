/*
 * Immutable holder of a marker's position, title and snippet. They are set once in the constructor
 * and returned unchanged through the ClusterItem getters the clustering library reads.
 */
package com.brinerio.cricdost.clustering;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * One point on the near-me map; its snippet carries the marker's details as JSON.
 */
public class MyItem implements ClusterItem {
    private final LatLng position;
    private final String title;
    private final String snippet;

    /**
     * Arguments are stored as given, and none is checked for null.
     */
    public MyItem(LatLng position, String title, String snippet) {
        this.position = position;
        this.title = title;
        this.snippet = snippet;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSnippet() {
        return snippet;
    }
}
