/*
 * The backend stand-in's player actions (mod Player): the scorer's profile, derived from the
 * matches the stand-in holds, and a player's batting hand and bowling style.
 */
package com.brinerio.backend;

import com.google.gson.JsonObject;

final class PlayerActions implements BackendServer.Module {

    @Override
    public JsonObject handle(String actionType, BackendServer.Call call, Store store) {
        if (actionType.endsWith("-style")) return style(actionType, call, store);
        if (actionType.equals("wagon-wheel-statistics") || actionType.equals("list-wagon-wheel-details")) {
            Store.Match match = store.match(call.str("MATCH_ID").isEmpty() ? 0 : Integer.parseInt(call.str("MATCH_ID")));
            if (match == null) return BackendServer.failure("Match is not available.");
            ScoreBook book = new ScoreBook(store, match);
            return BackendServer.success("", actionType.equals("list-wagon-wheel-details") ? book.wagonWheelFilters() : book.wagonWheel(call));
        }
        if (!actionType.equals("scorer-profile-detail")) return null;
        Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
        if (user == null) return BackendServer.failure("User is not available.");
        int runs = 0, highScore = 0, batted = 0, scored = 0;
        for (Store.Match match : store.matches()) {
            Integer r = match.runsByPlayer.get(user.playerId);
            if (r != null) {
                runs += r;
                highScore = Math.max(highScore, r);
                batted++;
            }
            if (match.scorerUserId == user.userId) scored++;
        }
        Store.Profile profile = store.profileOf(user);
        int claimed = 0;
        for (Store.Claim claim : profile.claims) claimed += claim.points;
        JsonObject data = store.userJson(user);
        data.addProperty("RUNS", String.valueOf(runs));
        data.addProperty("MATCHES", String.valueOf(batted));
        data.addProperty("HIGH_SCORE", String.valueOf(highScore));
        data.addProperty("MATCH_COUNT", String.valueOf(scored));
        data.addProperty("EARNED", String.valueOf(profile.rewardPoints + claimed));
        data.addProperty("REWARD_POINTS", String.valueOf(profile.rewardPoints));
        return BackendServer.success("", data);
    }

    /** A player's batting hand or bowling style: whether one is on record, or the one now given. */
    private static JsonObject style(String actionType, BackendServer.Call call, Store store) {
        Store.User player = store.user(Integer.parseInt(call.str("PLAYER_ID")));
        if (player == null) return BackendServer.failure("Player is not available.");
        JsonObject data = new JsonObject();
        switch (actionType) {
            case "check-batting-style":
                data.addProperty("IS_BATTING_STYLE", player.battingStyle != 0);
                break;
            case "check-bowlling-style":
                data.addProperty("IS_BOWLING_STYLE", player.bowlingStyle != 0);
                break;
            case "update-batting-style":
                player.battingStyle = Integer.parseInt(call.str("BATTING_STYLE"));
                break;
            case "update-bowlling-style":
                player.bowlingStyle = Integer.parseInt(call.str("BOWLING_STYLE"));
                break;
            default:
                return null;
        }
        data.addProperty("PLAYER_ID", player.playerId);
        data.addProperty("FULL_NAME", player.fullName);
        data.addProperty("IMAGE_URL", player.imageUrl);
        if (!call.str("MATCH_PLAYER_ID").isEmpty()) data.addProperty("MATCH_PLAYER_ID", Integer.parseInt(call.str("MATCH_PLAYER_ID")));
        return BackendServer.success("", data);
    }
}
