/*
 * The backend stand-in's MVP actions (mod MVP): a match's players with their MVP points, here the
 * runs each scored in the match, most first.
 */
package com.brinerio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class MVPActions implements BackendServer.Module {

    @Override
    public JsonObject handle(String actionType, BackendServer.Call call, Store store) {
        if (!actionType.equals("get-match-MVP")) return null;
        Store.Match match = store.match(call.str("MATCH_ID").isEmpty() ? 0 : Integer.parseInt(call.str("MATCH_ID")));
        if (match == null) return BackendServer.failure("Match is not available.");
        List<Store.User> players = new ArrayList<>(match.squad);
        players.sort((a, b) -> match.runsByPlayer.getOrDefault(b.playerId, 0) - match.runsByPlayer.getOrDefault(a.playerId, 0));
        JsonArray list = new JsonArray();
        for (Store.User user : players) {
            JsonObject player = new JsonObject();
            player.addProperty("USER_ID", user.userId);
            player.addProperty("PLAYER_ID", user.playerId);
            player.addProperty("FULL_NAME", user.fullName);
            player.addProperty("IMAGE_URL", user.imageUrl);
            player.addProperty("TOTAL_MVP", String.valueOf(match.runsByPlayer.getOrDefault(user.playerId, 0)));
            list.add(player);
        }
        return BackendServer.success("", list);
    }
}
