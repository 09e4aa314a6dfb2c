/*
 * Extends the map library's ClusterManager with a constructor that passes context, map and marker
 * manager straight through. The nested listener interfaces give callers names in this package. The
 * two cluster listeners take the app's Clusters type, and the two item listeners re-declare the
 * library's item listeners with no added methods.
 */
package com.brinerio.cricdost.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.MarkerManager;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

/**
 * The clustering library's manager, with listeners that receive the app's {@link Clusters}.
 */
public class ClusterManagers<T extends ClusterItem> extends ClusterManager<T> {

    public ClusterManagers(Context context, GoogleMap map, MarkerManager markerManager) {
        super(context, map, markerManager);
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Clusters<T> cluster);
    }

    public interface OnClusterInfoWindowClickListener<T extends ClusterItem> {
        void onClusterInfoWindowClick(Clusters<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem>
            extends ClusterManager.OnClusterItemClickListener<T> {
    }

    public interface OnClusterItemInfoWindowClickListener<T extends ClusterItem>
            extends ClusterManager.OnClusterItemInfoWindowClickListener<T> {
    }
}
