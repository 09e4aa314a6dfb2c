/*
 * The backend stand-in's connection actions (mod Connections): following and rating a team.
 */
package com.brinerio.backend;

import com.google.gson.JsonObject;

final class ConnectionsActions implements BackendServer.Module {

    @Override
    public JsonObject handle(String actionType, BackendServer.Call call, Store store) {
        Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
        Store.Team team = call.str("TYPE").equals("TEAM") ? store.team(Integer.parseInt(call.str("REFERENCE_ID"))) : null;
        switch (actionType) {
            case "update-following":
                if (user == null || team == null) return BackendServer.failure("Team is not available.");
                if (call.str("IS_FOLLOW").equals("1")) team.followers.add(user.userId);
                else team.followers.remove(user.userId);
                return BackendServer.success("", new JsonObject());
            case "update-rating": {
                if (user == null || team == null) return BackendServer.failure("Team is not available.");
                int rating = (int) Math.round(Double.parseDouble(call.str("RATING")));
                if (rating < 1 || rating > 5) return BackendServer.failure("Rate from 1 to 5.");
                team.ratings.put(user.userId, rating);
                return BackendServer.success("", new JsonObject());
            }
            default:
                return null;
        }
    }
}
