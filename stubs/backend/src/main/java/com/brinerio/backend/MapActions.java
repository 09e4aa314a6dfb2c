/*
 * The backend stand-in's near-me map actions (mod Map): the places it holds near a point, nearest
 * first, and one place's details.
 */
package com.brinerio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class MapActions implements BackendServer.Module {

    /** The reply's list for each type of place, as the app's map reads them. */
    private static final String[][] LISTS = {
            {"PLAYER", "NEAREST_PLAYERS"}, {"TEAM", "NEAREST_TEAMS"}, {"OPEN-MATCH", "OPEN_MATCHES"},
            {"FIXED-MATCH", "FIXED_MATCHES"}, {"LIVE-TOURNAMENT", "LIVE_TOURNAMENTS"},
            {"ACADEMY", "NEAREST_ACADEMY"}, {"GROUND", "NEAREST_GROUND"}};

    @Override
    public JsonObject handle(String actionType, BackendServer.Call call, Store store) {
        if (store.userOfDeviceKey(call.str("DEVICE_KEY")) == null) return BackendServer.failure("User is not available.");
        switch (actionType) {
            case "nearest-items":
                return nearestItems(call, store);
            case "venue-items":
                return venueItems(call, store);
            default:
                return null;
        }
    }

    /** Each place within DISTANCE km of LATITUDE, LONGITUDE (any distance when it is 0), nearest first. */
    private static JsonObject nearestItems(BackendServer.Call call, Store store) {
        double latitude = number(call.str("LATITUDE"));
        double longitude = number(call.str("LONGITUDE"));
        double within = number(call.str("DISTANCE"));
        String playerName = call.str("PLAYER_NAME").toLowerCase();
        String teamName = call.str("TEAM_NAME").toLowerCase();
        List<Store.Venue> near = store.venues().stream()
                .filter(v -> within <= 0 || km(latitude, longitude, v) <= within)
                .filter(v -> !v.type.equals("PLAYER") || v.name.toLowerCase().contains(playerName))
                .filter(v -> !v.type.equals("TEAM") || v.name.toLowerCase().contains(teamName))
                .sorted(Comparator.comparingDouble(v -> km(latitude, longitude, v)))
                .collect(Collectors.toList());
        JsonObject data = new JsonObject();
        for (String[] list : LISTS) {
            JsonArray items = new JsonArray();
            for (Store.Venue venue : near) {
                if (!venue.type.equals(list[0])) continue;
                JsonObject item = new JsonObject();
                item.addProperty("ADDRESS_ID", venue.addressId);
                item.addProperty("ADDRESS", venue.address);
                item.addProperty("LATITUDE", venue.latitude);
                item.addProperty("LONGITUDE", venue.longitude);
                item.addProperty("DISTANCE", Math.round(km(latitude, longitude, venue) * 100) / 100.0);
                items.add(item);
            }
            data.add(list[1], items);
        }
        return BackendServer.success("", data);
    }

    /** The details of the place ADDRESS_ID of type TYPE, in the fields that the map's info window reads. */
    private static JsonObject venueItems(BackendServer.Call call, Store store) {
        String type = call.str("TYPE");
        JsonArray details = new JsonArray();
        for (Store.Venue venue : store.venues()) {
            if (!venue.type.equals(type) || !String.valueOf(venue.addressId).equals(call.str("ADDRESS_ID"))) continue;
            JsonObject detail = new JsonObject();
            switch (type) {
                case "PLAYER": {
                    Store.User user = store.user(venue.refId);
                    detail.addProperty("FULL_NAME", user == null ? venue.name : user.fullName);
                    detail.addProperty("SKILLS", user == null ? "" : user.skills);
                    break;
                }
                case "TEAM":
                    detail.addProperty("TEAM_NAME", venue.name);
                    break;
                case "OPEN-MATCH":
                case "FIXED-MATCH": {
                    JsonObject match = new JsonObject();
                    for (Store.Match m : store.matches()) {
                        if (m.matchId != venue.refId) continue;
                        match.addProperty("MATCH_ID", m.matchId);
                        match.add("TEAM_A", team(1, m.teamA));
                        if (!m.teamB.isEmpty()) match.add("TEAM_B", team(2, m.teamB));
                    }
                    match.addProperty("ADDRESS", venue.address);
                    detail.add("MATCH_DETAILS", match);
                    break;
                }
                case "LIVE-TOURNAMENT":
                case "ACADEMY":
                case "GROUND":
                    detail.addProperty("NAME", venue.name);
                    detail.addProperty(type.equals("ACADEMY") ? "ACADEMY_ID" : "GROUND_ID", venue.refId);
                    break;
                default:
                    break;
            }
            detail.addProperty("ADDRESS", venue.address);
            details.add(detail);
        }
        return BackendServer.success("", details);
    }

    private static JsonObject team(int teamId, String name) {
        JsonObject team = new JsonObject();
        team.addProperty("TEAM_ID", teamId);
        team.addProperty("TEAM_NAME", name);
        return team;
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The great-circle distance in km from a point to a place. */
    private static double km(double latitude, double longitude, Store.Venue venue) {
        double dLat = Math.toRadians(venue.latitude - latitude);
        double dLng = Math.toRadians(venue.longitude - longitude);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(latitude))
                * Math.cos(Math.toRadians(venue.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }
}
