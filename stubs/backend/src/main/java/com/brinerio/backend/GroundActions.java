/*
 * The backend stand-in's ground actions (mod Ground): the cities and grounds that match the typed
 * text, for the create-match and reschedule screens.
 */
package com.brinerio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Both actions match the typed text as a substring, ignoring case. Cities are deduplicated in
 * ground order and numbered from 1 on each call, so a CITY_ID depends on the search. Grounds are
 * also filtered by an exact city, ignoring case, when CITY_NAME is non-empty.
 */
final class GroundActions implements BackendServer.Module {

    @Override
    public JsonObject handle(String actionType, BackendServer.Call call, Store store) {
        switch (actionType) {
            case "get-cities-list": {
                Set<String> cities = new LinkedHashSet<>();
                for (Store.Ground ground : store.grounds()) {
                    if (contains(ground.city, call.str("CITY_NAME"))) cities.add(ground.city);
                }
                JsonArray list = new JsonArray();
                int id = 1;
                for (String city : cities) {
                    JsonObject json = new JsonObject();
                    json.addProperty("CITY_ID", String.valueOf(id++));
                    json.addProperty("CITY_NAME", city);
                    list.add(json);
                }
                return BackendServer.success("", list);
            }
            case "get-ground-list": {
                JsonArray list = new JsonArray();
                for (Store.Ground ground : store.grounds()) {
                    if (!contains(ground.name, call.str("GROUND_NAME"))) continue;
                    if (!call.str("CITY_NAME").isEmpty() && !ground.city.equalsIgnoreCase(call.str("CITY_NAME"))) continue;
                    JsonObject json = new JsonObject();
                    json.addProperty("GROUND_ID", String.valueOf(ground.groundId));
                    json.addProperty("NAME", ground.name);
                    json.addProperty("ADDRESS", ground.address);
                    json.addProperty("CITY", ground.city);
                    json.addProperty("LATITUDE", ground.latitude);
                    json.addProperty("LONGITUDE", ground.longitude);
                    list.add(json);
                }
                return BackendServer.success("", list);
            }
            default:
                return null;
        }
    }

    private static boolean contains(String text, String typed) {
        return text.toLowerCase(Locale.ROOT).contains(typed.toLowerCase(Locale.ROOT));
    }
}
