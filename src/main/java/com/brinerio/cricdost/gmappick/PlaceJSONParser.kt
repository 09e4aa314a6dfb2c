package com.brinerio.cricdost.gmappick

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A class to parse the Google Places in JSON format
 */
class PlaceJSONParser {

    /** Receives a JSONObject and returns a list  */
    fun parse(jObject: JSONObject): List<HashMap<String, String>> {
        var jPlaces: JSONArray? = null
        try {
            /** Retrieves all the elements in the 'predictions' array  */
            jPlaces = jObject.getJSONArray("predictions")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        /**
         * Invoking getPlaces with the array of json object
         * where each json object represent a place
         */
        return getPlaces(jPlaces)
    }

    private fun getPlaces(jPlaces: JSONArray?): List<HashMap<String, String>> {
        // A null array, from a response without 'predictions', gives an empty list.
        if (jPlaces == null) return ArrayList()
        val placesCount = jPlaces.length()
        val placesList: MutableList<HashMap<String, String>> = ArrayList()
        var place: HashMap<String, String>? = null

        /** Taking each place, parses and adds to list object  */
        for (i in 0 until placesCount) {
            // An element that can't be read is logged and left out, so the result may be shorter
            // than the array.
            try {
              /** Call getPlace with place JSON object to parse the place  */
                place = getPlace(jPlaces[i] as JSONObject)
                placesList.add(place)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return placesList
    }

    /** Parsing the Place JSON object  */
    private fun getPlace(jPlace: JSONObject): HashMap<String, String> {
        val place = HashMap<String, String>()
        val placeName: String
        val reference: String
        // Absent fields are stored as empty strings; a failure part-way is logged and the map is
        // returned with only the keys set so far.
        try {
            placeName = if (jPlace.has("description")) jPlace.getString("description") else ""
            var placeIdSearch = if (jPlace.has("id")) jPlace.getString("id") else ""
            reference = if (jPlace.has("reference")) jPlace.getString("reference") else ""
            val place_id = if (jPlace.has("place_id")) jPlace.getString("place_id") else ""
            place["description"] = placeName
            // The 'id' value is stored under '_id', not 'id'.
            place["_id"] = placeIdSearch
            place["reference"] = reference
            place["place_id"] = place_id
            // main_text is added only when structured_formatting carries it, so callers must treat
            // that key as optional.
            if (jPlace.has("structured_formatting")){
                val structured_formatting = jPlace.getJSONObject("structured_formatting")
                if (structured_formatting.has("main_text")) {
                    // Reusing placeIdSearch leaves the stored '_id' unchanged; only main_text gets
                    // this value.
                    placeIdSearch = structured_formatting.getString("main_text")
                    place["main_text"] = placeIdSearch
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return place
    }
}
