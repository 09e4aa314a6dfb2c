/*
 * Routes two of the library renderer's hooks through the app's Clusters type. The final overrides
 * convert the library's Cluster with Clusters.of and call overloads that subclasses may override.
 * By default those overloads just run the library's behaviour. Because the library-typed overrides
 * are final, a subclass can change these two steps only through the Clusters overloads.
 */
package com.brinerio.cricdost.clustering.view;

import android.content.Context;

import com.brinerio.cricdost.clustering.Clusters;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

/**
 * The clustering library's default renderer, whose hooks receive the app's {@link Clusters}.
 */
public class DefaultClusterRenderers<T extends ClusterItem> extends DefaultClusterRenderer<T>
        implements ClusterRenderer<T> {

    public DefaultClusterRenderers(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        super(context, map, clusterManager);
    }

    @Override
    protected final boolean shouldRenderAsCluster(Cluster<T> cluster) {
        // Clusters.of returns a cluster that already is Clusters as it is, so no extra wrapper is
        // made for those.
        return shouldRenderAsCluster(Clusters.of(cluster));
    }

    protected boolean shouldRenderAsCluster(Clusters<T> cluster) {
        return super.shouldRenderAsCluster(cluster);
    }

    @Override
    protected final void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
        onBeforeClusterRendered(Clusters.of(cluster), markerOptions);
    }

    protected void onBeforeClusterRendered(Clusters<T> cluster, MarkerOptions markerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions);
    }
}
