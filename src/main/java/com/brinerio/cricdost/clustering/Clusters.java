/*
 * Adds a factory, of, that presents any library cluster as Clusters. A cluster that already is one
 * comes back unchanged. Any other is wrapped in an anonymous class that forwards position, items
 * and size to it on every call, so the wrapper always reflects the wrapped cluster's current
 * values.
 */
package com.brinerio.cricdost.clustering;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Collection;

/**
 * A group of items drawn as one marker: the clustering library's cluster under the app's name.
 */
public interface Clusters<T extends ClusterItem> extends Cluster<T> {

    static <T extends ClusterItem> Clusters<T> of(Cluster<T> cluster) {
        if (cluster instanceof Clusters) return (Clusters<T>) cluster;
        return new Clusters<T>() {
            @Override
            public LatLng getPosition() {
                return cluster.getPosition();
            }

            @Override
            public Collection<T> getItems() {
                return cluster.getItems();
            }

            @Override
            public int getSize() {
                return cluster.getSize();
            }
        };
    }
}
