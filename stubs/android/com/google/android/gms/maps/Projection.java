/*
 * Stands in for Google Maps' Projection (play-services-maps): the part of the world that the
 * camera shows, for a map 256 pixels wide at zoom 0 on each side of the camera's target.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;

    Projection(CameraPosition camera) {
        this.camera = camera;
    }

    public VisibleRegion getVisibleRegion() {
        double half = 180 / Math.pow(2, camera.zoom);
        LatLng target = camera.target;
        LatLng southWest = new LatLng(Math.max(-85, target.latitude - half), Math.max(-180, target.longitude - half));
        LatLng northEast = new LatLng(Math.min(85, target.latitude + half), Math.min(180, target.longitude + half));
        LatLng northWest = new LatLng(northEast.latitude, southWest.longitude);
        LatLng southEast = new LatLng(southWest.latitude, northEast.longitude);
        return new VisibleRegion(southWest, southEast, northWest, northEast, new LatLngBounds(southWest, northEast));
    }
}
