package com.brinerio.cricdost.clustering.view;

import com.google.maps.android.clustering.ClusterItem;

/**
 * Draws a cluster manager's clusters on the map: the clustering library's renderer under the
 * app's name.
 */
public interface ClusterRenderer<T extends ClusterItem>
        extends com.google.maps.android.clustering.view.ClusterRenderer<T> {
}
