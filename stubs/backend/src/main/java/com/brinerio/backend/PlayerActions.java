/*
 * The backend stand-in's player actions (mod Player): the scorer's profile, derived from the
 * matches the stand-in holds.
 */
package com.brinerio.backend;

import com.google.gson.JsonObject;

final class PlayerActions implements BackendServer.Module {

    @Override
    public JsonObject handle(String actionType, BackendServer.Call call, Store store) {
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
}
