/*
 * The backend stand-in's connection actions (mod Connections): following and blocking players,
 * following and rating a team.
 */
package com.brinerio.backend;

import com.google.gson.JsonObject;

import java.util.List;

final class ConnectionsActions implements BackendServer.Module {

    @Override
    public JsonObject handle(String actionType, BackendServer.Call call, Store store) {
        Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
        if (user == null) return BackendServer.failure("User is not available.");
        Store.Team team = call.str("TYPE").equals("TEAM") ? store.team(Integer.parseInt(call.str("REFERENCE_ID"))) : null;
        Store.User other;
        try {
            other = store.user(Integer.parseInt(call.str("REFERENCE_ID")));
        } catch (NumberFormatException e) {
            other = null;
        }
        switch (actionType) {
            case "update-following":
                if (call.str("TYPE").equals("TEAM")) {
                    if (team == null) return BackendServer.failure("Team is not available.");
                    if (call.str("IS_FOLLOW").equals("1")) team.followers.add(user.userId);
                    else team.followers.remove(user.userId);
                    return BackendServer.success("", new JsonObject());
                }
                if (other == null || other == user) return BackendServer.failure("Player is not available.");
                return update(store, store.followingOf(user), other, call.str("IS_FOLLOW"), "Following");
            case "update-blocking":
                if (other == null || other == user) return BackendServer.failure("Player is not available.");
                return update(store, store.blockedBy(user), other, call.str("IS_BLOCK"), "Blocked");
            case "update-rating": {
                if (team == null) return BackendServer.failure("Team is not available.");
                int rating = (int) Math.round(Double.parseDouble(call.str("RATING")));
                if (rating < 1 || rating > 5) return BackendServer.failure("Rate from 1 to 5.");
                team.ratings.put(user.userId, rating);
                return BackendServer.success("", new JsonObject());
            }
            default:
                return null;
        }
    }

    /** Adds the other user to the list for flag "1", takes them off it for anything else. */
    private static JsonObject update(Store store, List<Integer> list, Store.User other, String flag, String message) {
        synchronized (store) {
            list.remove((Integer) other.userId);
            if (flag.equals("1")) list.add(other.userId);
        }
        return BackendServer.success(flag.equals("1") ? message : "", new JsonObject());
    }
}
