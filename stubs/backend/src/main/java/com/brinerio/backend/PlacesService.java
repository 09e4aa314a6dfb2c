/*
 * The backend stand-in's part for Google's Places web service, which the place picker asks
 * directly (GET <placesEndpoint>autocomplete/json and details/json): typed text is matched
 * against the places of places.json.
 */
package com.brinerio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Locale;
import java.util.Map;

/**
 * Answers Places autocomplete and details requests from places.json: autocomplete keeps each place
 * whose description contains the typed text, ignoring case, and details finds a place by its id.
 */
final class PlacesService {

    private final JsonArray places;

    PlacesService() {
        places = JsonParser.parseString(Store.resource("/places.json")).getAsJsonArray();
    }

    /** The reply to GET .../place/<action>/json with the query's fields. */
    JsonObject answer(String action, Map<String, String> query) {
        JsonObject reply = new JsonObject();
        if (action.equals("autocomplete")) {
            // The web service reads '+' as a space.
            String input = query.getOrDefault("input", "").replace('+', ' ').trim().toLowerCase(Locale.ROOT);
            JsonArray predictions = new JsonArray();
            for (JsonElement element : places) {
                JsonObject place = element.getAsJsonObject();
                // An empty input gives ZERO_RESULTS in this stub, unlike Google's service, which
                // answers a missing input with INVALID_REQUEST; the stub also checks no API key.
                if (input.isEmpty() || !place.get("description").getAsString().toLowerCase(Locale.ROOT).contains(input)) continue;
                JsonObject prediction = new JsonObject();
                prediction.add("description", place.get("description"));
                prediction.add("place_id", place.get("place_id"));
                JsonObject formatting = new JsonObject();
                formatting.add("main_text", place.get("name"));
                prediction.add("structured_formatting", formatting);
                predictions.add(prediction);
            }
            reply.add("predictions", predictions);
            reply.addProperty("status", predictions.size() > 0 ? "OK" : "ZERO_RESULTS");
            return reply;
        }
        if (action.equals("details")) {
            for (JsonElement element : places) {
                JsonObject place = element.getAsJsonObject();
                if (!place.get("place_id").getAsString().equals(query.get("place_id"))) continue;
                JsonObject location = new JsonObject();
                location.add("lat", place.get("lat"));
                location.add("lng", place.get("lng"));
                JsonObject geometry = new JsonObject();
                geometry.add("location", location);
                JsonObject result = new JsonObject();
                result.add("place_id", place.get("place_id"));
                result.add("name", place.get("name"));
                result.add("geometry", geometry);
                // "name, area, city, state, country": the city is the locality.
                String[] parts = place.get("description").getAsString().split(", ");
                JsonArray components = new JsonArray();
                if (parts.length >= 3) {
                    JsonObject locality = new JsonObject();
                    locality.addProperty("long_name", parts[parts.length - 3]);
                    JsonArray types = new JsonArray();
                    types.add("locality");
                    locality.add("types", types);
                    components.add(locality);
                }
                result.add("address_components", components);
                reply.add("result", result);
                reply.addProperty("status", "OK");
                return reply;
            }
            reply.addProperty("status", "NOT_FOUND");
            return reply;
        }
        reply.addProperty("status", "INVALID_REQUEST");
        return reply;
    }
}
