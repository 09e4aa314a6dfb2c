/*
 * Stands in for Google Maps' GoogleMap (play-services-maps), which needs Google Play services. It
 * keeps the markers, camera and listeners that it is given and shows each marker as its icon, at
 * the icon's size, the bottom centre of it at the marker's place within the part of the world the camera shows
 * (Projection), on the map's view (a tap on it goes to the marker click listener) and the open
 * info window as its title and snippet. Tiles, gestures and styles are not drawn.
 */
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    /** @deprecated replaced by the camera move and idle listeners, as in Google Maps. */
    @Deprecated
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2);
    private ViewGroup view;
    private TextView infoWindow;
    private boolean myLocationEnabled;
    private OnCameraIdleListener cameraIdleListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;

    GoogleMap() {
    }

    void attach(ViewGroup mapView) {
        view = mapView;
        view.setBackgroundColor(Color.rgb(0xE8, 0xEA, 0xE0));
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            for (Marker marker : markers) place(marker);
        });
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean setMapStyle(MapStyleOptions style) {
        // Ignores the style and always reports success; Google Maps returns false when the style
        // cannot be parsed.
        return true;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera);
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        for (Marker marker : markers) place(marker);
        main.post(() -> {
            if (cameraMoveStartedListener != null) {
                cameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
            }
            if (cameraChangeListener != null) cameraChangeListener.onCameraChange(camera);
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        });
    }

    public void animateCamera(CameraUpdate update) {
        // Jumps at once; Google Maps animates the camera to the new position.
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        if (view != null) {
            ImageView icon = new ImageView(view.getContext());
            if (options.getIcon() != null) {
                icon.setImageBitmap(options.getIcon().bitmap);
                icon.setLayoutParams(new FrameLayout.LayoutParams(options.getIcon().bitmap.getWidth(), options.getIcon().bitmap.getHeight()));
            } else {
                // Without an icon the marker is a red 24-pixel square, not the Google Maps default
                // pin.
                icon.setImageDrawable(new android.graphics.drawable.ColorDrawable(Color.RED));
                icon.setLayoutParams(new FrameLayout.LayoutParams(24, 24));
            }
            icon.setOnClickListener(v -> {
                // The listener's result is ignored; Google Maps, when it returns false, centres
                // the camera on the marker and opens its info window.
                if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
            });
            marker.view = icon;
            icon.setVisibility(options.isVisible() ? View.VISIBLE : View.GONE);
            view.addView(icon);
            place(marker);
        }
        return marker;
    }

    public void clear() {
        for (Marker marker : new ArrayList<>(markers)) marker.remove();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Only stores the flag; Google Maps throws a SecurityException without location permission
        // and draws the location dot.
        myLocationEnabled = enabled;
    }

    /**
     * The listener is dropped and no my-location button is drawn.
     */
    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    @Deprecated
    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        if (view != null) {
            // Reports the camera target, not the tapped point as Google Maps does; a listener set
            // before attach is dropped.
            view.setOnClickListener(listener == null ? null : v -> listener.onMapClick(camera.target));
        }
    }

    // The three members below serve the stand-in Marker.

    /** Places a marker's view at its position within the camera's visible region, which fills the map's view. */
    public void place(Marker marker) {
        if (marker.view == null) return;
        // Positions are linear in latitude and longitude across the visible bounds, not Mercator
        // as in Google Maps.
        LatLngBounds shown = getProjection().getVisibleRegion().latLngBounds;
        // the icon stands with the bottom centre on its place
        ViewGroup.LayoutParams size = marker.view.getLayoutParams();
        marker.view.setTranslationX((float) ((marker.getPosition().longitude - shown.southwest.longitude)
                / (shown.northeast.longitude - shown.southwest.longitude) * view.getWidth()) - size.width / 2f);
        marker.view.setTranslationY((float) ((shown.northeast.latitude - marker.getPosition().latitude)
                / (shown.northeast.latitude - shown.southwest.latitude) * view.getHeight()) - size.height);
        if (infoWindow != null && infoWindow.getTag() == marker) {
            // the info window stands above the icon, centred on it, inside the map
            infoWindow.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
            float left = marker.view.getTranslationX() + size.width / 2f - infoWindow.getMeasuredWidth() / 2f;
            infoWindow.setTranslationX(Math.max(0, Math.min(left, view.getWidth() - infoWindow.getMeasuredWidth())));
            infoWindow.setTranslationY(Math.max(0, marker.view.getTranslationY() - infoWindow.getMeasuredHeight()));
        }
    }

    public void showInfoWindow(Marker marker) {
        hideInfoWindow();
        if (view == null) return;
        infoWindow = new TextView(view.getContext());
        infoWindow.setBackgroundColor(Color.WHITE);
        infoWindow.setTextColor(Color.BLACK);
        infoWindow.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
        infoWindow.setTag(marker);
        infoWindow.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        infoWindow.setOnClickListener(v -> {
            if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
        });
        view.addView(infoWindow);
        place(marker);
    }

    private void hideInfoWindow() {
        if (infoWindow != null && view != null) view.removeView(infoWindow);
        infoWindow = null;
    }

    public void remove(Marker marker) {
        markers.remove(marker);
        if (infoWindow != null && infoWindow.getTag() == marker) hideInfoWindow();
        if (marker.view != null && view != null) view.removeView(marker.view);
    }
}
