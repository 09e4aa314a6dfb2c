/*
 * The backend stand-in's live score actions (mod RoanuzLiveScore): the cards of the live matches
 * it holds.
 */
package com.brinerio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Lists only matches whose status is exactly "LIVE". A card's teamA runs are the sum of
 * runsByPlayer, and teamA counts as batted when that map is non-empty. teamB, wickets, overs, toss
 * and result are fixed values.
 */
final class LiveScoreActions implements BackendServer.Module {

    @Override
    public JsonObject handle(String actionType, BackendServer.Call call, Store store) {
        switch (actionType) {
            case "get-match-cards": {
                JsonArray cards = new JsonArray();
                for (Store.Match match : store.matches()) {
                    if (match.status.equals("LIVE")) cards.add(card(match));
                }
                return BackendServer.success("", cards);
            }
            default:
                return null;
        }
    }

    /** A live match's card: the teams, and the first innings' score of each that has batted. */
    private static JsonObject card(Store.Match match) {
        JsonObject card = new JsonObject();
        card.addProperty("id", String.valueOf(match.matchId));
        card.addProperty("match_code", match.code);
        card.addProperty("status_str", match.status);
        card.addProperty("ground_name", match.ground);
        card.addProperty("match_date_time_utc", match.startUtc);
        JsonObject venue = new JsonObject();
        venue.addProperty("location", match.ground);
        card.add("venue", venue);
        int runs = 0;
        for (int r : match.runsByPlayer.values()) runs += r;
        JsonObject team = new JsonObject();
        team.add("teamA", side(match.teamA, !match.runsByPlayer.isEmpty(), runs));
        team.add("teamB", side(match.teamB, false, 0));
        card.add("team", team);
        JsonObject toss = new JsonObject();
        toss.addProperty("result", "");
        card.add("toss", toss);
        card.addProperty("result", "");
        return card;
    }

    private static JsonObject side(String name, boolean batted, int runs) {
        JsonObject innings = new JsonObject();
        innings.addProperty("status", batted);
        innings.addProperty("runs", String.valueOf(runs));
        innings.addProperty("wickets", "0");
        innings.addProperty("overs", "0");
        JsonObject side = new JsonObject();
        side.addProperty("name", name);
        side.addProperty("logo", "");
        side.add("innings1", innings);
        return side;
    }
}
