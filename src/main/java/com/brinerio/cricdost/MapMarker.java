/*
 * Holds one nearby map item: address id and text, coordinates, category code and distance. Either
 * Gson fills it, matching the upper-case JSON keys through @SerializedName, or the JSONObject
 * constructor reads the same keys by hand.
 */
package com.brinerio.cricdost;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class MapMarker {
    private int id;
    @SerializedName("ADDRESS_ID")
    private int addressId = 0;

    @SerializedName("ADDRESS")
    private String address = "";

    @SerializedName("LATITUDE")
    private double lat = 0;

    @SerializedName("LONGITUDE")
    private double lng = 0;

    @SerializedName("MARKER_TYPE")
    private int markerType = 0; //1-Player, 2-Team, 3-Open Match, 4-Fixed Match, 5-Tournament, 6-Academy, 7-Ground

    @SerializedName("DISTANCE")
    private double distance = 0;

    /**
     * Reads the required keys in order, stops at the first missing or mistyped one and logs it;
     * earlier fields keep their values and the rest keep their defaults, so JSON lacking
     * ADDRESS_ID gives the coordinates with address id 0 and an empty address. DISTANCE is read as
     * a string and parsed, so a number or a numeric string both work; DISTANCE and MARKER_TYPE are
     * optional.
     */
    public MapMarker(JSONObject json) {
        try {
            lat = json.getDouble("LATITUDE");
            lng = json.getDouble("LONGITUDE");
            addressId = json.getInt("ADDRESS_ID");
            address = json.getString("ADDRESS");
            if (json.has("DISTANCE"))
                distance = Double.parseDouble(json.getString("DISTANCE"));
            if (json.has("MARKER_TYPE"))
                markerType  = json.getInt("MARKER_TYPE");
        }
        catch (Exception e) {
            Log.e("marker json error", e.getMessage());
        }
    }

    public int getAddressId() {
        return addressId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getMarkerType() {
        return markerType;
    }

    public void setMarkerType(int markerType) {
        this.markerType = markerType;
    }

    public double getDistance() {
        return distance;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
