/*
 * Places one Google Maps marker for a MapMarker record and controls whether it can be seen.
 * setUpMarker picks an icon resource by marker type, decodes it downsampled toward an 80 by 106
 * box, adds the marker hidden, and tags it with a JSON object holding the type and list position
 * as strings. If the marker should be visible, it is either shown at once or dropped in with an
 * animation delayed by ten milliseconds per position, so markers set up with rising positions land
 * one after another. setUpMarker assigns mMarker, which show, hide and isCurrentMarker all use, so
 * it must run before any of them.
 */
package com.brinerio.cricdost;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.SystemClock;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.MarkerManager;
import com.brinerio.cricdost.gmappick.R;

import org.json.JSONObject;

public class MarkerObject extends MarkerManager {
    public static final int PLAYER_MARKER = 1;
    public static final int TEAM_MARKER = 2;
    public static final int OPEN_MATCH_MARKER = 3;
    public static final int FIXED_MATCH_MARKER = 4;
    public static final int TOURNAMENT_MARKER = 5;
    public static final int ACADEMY_MARKER = 6;
    public static final int GROUND_MARKER = 7;

    private final Handler handler = new Handler();
    int markerIcon = 0;
    Marker mMarker;
    private int mAddressId;
    private String mAddress;

    private GoogleMap googleMapObject;

    private int markerType;

    MarkerObject(GoogleMap googleMap) {
        super(googleMap);
        googleMapObject = googleMap;
    }

    void setUpMarker(Context context, final MapMarker mapMarker, int position, boolean visible,
                     boolean isDrop) {
        String address = mapMarker.getAddress();
        double lat = mapMarker.getLat();
        double lng = mapMarker.getLng();
        int markerType = mapMarker.getMarkerType();
        mAddressId = mapMarker.getAddressId();
        mAddress = address;
        this.markerType = markerType;
        // ACADEMY_MARKER's icon is a vector drawable, which BitmapFactory cannot decode, so it and any
        // other value have no case here and markerIcon keeps its earlier value.
        switch (markerType) {
            case PLAYER_MARKER:
                markerIcon = R.drawable.map_player_icon;
                break;
            case TEAM_MARKER:
                markerIcon = R.drawable.map_team_icon;
                break;
            case OPEN_MATCH_MARKER:
                markerIcon = R.drawable.map_match_icon_wait_for_challenge;
                break;
            case FIXED_MATCH_MARKER:
                markerIcon = R.drawable.map_match_icon;
                break;
            case TOURNAMENT_MARKER:
                markerIcon = R.drawable.tournament_location_icon;
                break;
            case GROUND_MARKER:
                markerIcon = R.drawable.new_ground;
                break;
        }
        final LatLng latLong = new LatLng(lat, lng);
        // The marker is always added invisible, so one set up with visible false stays hidden
        // until show is called.
        mMarker = googleMapObject.addMarker(new MarkerOptions()
                .position(latLong)
                .snippet(address)
                .icon(BitmapDescriptorFactory.fromBitmap(decodeSampledBitmapFromResource(context.getResources(), markerIcon, 80, 106)))
                .flat(false)
                .visible(false));

        // Both values are stored as strings, so code reading the tag must parse them back into
        // numbers.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("markerType", markerType + "");
            jsonObject.put("Position", position + "");
            mMarker.setTag(jsonObject);
        } catch (Exception e) {
        }

        if (visible) {
            if (isDrop) {
                // The delay staggers the drops: position 0 starts at once, and position 5 starts
                // 50 ms later.
                handler.postDelayed(() -> dropPinEffect(mMarker), position * 10);
            } else {
                show();
            }
        }
    }

    /**
     * Decodes in two passes. The first pass only reads the image size into options, and the second
     * decodes pixels at the sample size computed from that size.
     */
    private Bitmap decodeSampledBitmapFromResource(Resources res, int resId,
                                                   int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Doubles the sample size while both halved sides still exceed the request. For example, a
     * 400x530 image with a 80x106 request has halves of 200 and 265, so the size goes 1 to 2 to 4
     * and stops there because 200/4 = 50 is not above 80. The image is then decoded at about
     * 100x132, so both sides stay at or above the request.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Runs the 800 ms drop on its own handler, which redraws the marker every 15 ms.
     */
    void dropPinEffect(final Marker marker) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final LinearOutSlowInInterpolator interpolator = new LinearOutSlowInInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Calculate t for bounce based on elapsed time
                long elapsed = SystemClock.uptimeMillis() - start;
                long duration = 800;
                // The t value falls from 1 toward 0 as time passes, and max keeps it from going
                // below 0. At elapsed 0 the anchor y is 15, which draws the icon 14 icon-heights
                // above its point, and as t falls the icon moves down onto the point.
                float t = Math
                        .max(1 - interpolator.getInterpolation((float) elapsed / duration), 0);
                // Set the anchor
                marker.setAnchor(0.5f, 1 + 14 * t);
                // Reposting stops once t reaches 0, which leaves the final anchor at (0.5, 1).
                if (t > 0.0) {
                    // Setting the marker visible here makes a marker that setUpMarker added hidden
                    // appear on the first frame.
                    marker.setVisible(true);
                    // Post this event again 15ms from now.
                    handler.postDelayed(this, 15);
                }
            }
        });
    }

    public boolean isCurrentMarker(Marker markerCallBack) {
        // markerCallBack must be non-null because equals is called on it.
        return markerCallBack.equals(mMarker);
    }

    public void show() {
        mMarker.setVisible(true);
    }

    public void hide() {
        mMarker.setVisible(false);
    }
}
