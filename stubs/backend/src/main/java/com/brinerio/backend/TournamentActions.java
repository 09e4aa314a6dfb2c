/*
 * The backend stand-in's tournament actions (mod Tournament).
 */
package com.brinerio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class TournamentActions implements BackendServer.Module {

    @Override
    public JsonObject handle(String actionType, BackendServer.Call call, Store store) {
        switch (actionType) {
            case "get-tournament-image-gallery":
                return BackendServer.success("", store.galleryJson("TournamentLogo"));
            case "get-tournament-banner-gallery":
                return BackendServer.success("", store.galleryJson("TournamentBanner"));
            // ---- social feed (issue 15) ----
            case "get-organizer-tournaments": {
                // The tournaments not yet over, the soonest first
                JsonArray list = new JsonArray();
                long now = System.currentTimeMillis() / 1000;
                List<Store.Tournament> tournaments = store.tournaments();
                tournaments.sort(Comparator.comparingLong(t -> t.startUtc));
                for (Store.Tournament tournament : tournaments) {
                    if (tournament.endUtc < now) continue;
                    list.add(tournamentJson(tournament));
                }
                JsonObject data = new JsonObject();
                data.add("TOURNAMENTS", list);
                return BackendServer.success("", data);
            }
            // ---- search (issue 10) ----
            case "tournament-tab-list": {
                // The tournaments whose name, code or city hold the search key, a page at a time
                String key = call.str("SEARCH_KEY").toLowerCase();
                List<JsonElement> found = new ArrayList<>();
                for (Store.Tournament tournament : store.tournaments()) {
                    if ((tournament.name + " " + tournament.code + " " + tournament.city).toLowerCase().contains(key)) {
                        found.add(tournamentJson(tournament));
                    }
                }
                return BackendServer.success("", TeamActions.page(call, found, "TOURNAMENTS"));
            }
            default:
                return null;
        }
    }

    private static JsonObject tournamentJson(Store.Tournament tournament) {
        JsonObject json = new JsonObject();
        json.addProperty("TOURNAMENT_ID", String.valueOf(tournament.tournamentId));
        json.addProperty("TOURNAMENT_CODE", tournament.code);
        json.addProperty("NAME", tournament.name);
        json.addProperty("START_DATE_UTC", tournament.startUtc);
        json.addProperty("END_DATE_UTC", tournament.endUtc);
        json.addProperty("LAST_DATE_FOR_ENTRY_UTC", tournament.startUtc);
        json.addProperty("ENTRANCE_FEE", "0");
        json.addProperty("PLAYERS_PER_TEAM", "11");
        json.addProperty("ADDRESS", tournament.city);
        json.addProperty("IMAGE_URL", "");
        json.addProperty("BANNER_URL", "");
        return json;
    }
}
