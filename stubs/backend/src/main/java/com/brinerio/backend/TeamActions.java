/*
 * The backend stand-in's team actions (mod Team).
 */
package com.brinerio.backend;

import com.google.gson.JsonObject;

final class TeamActions implements BackendServer.Module {

    @Override
    public JsonObject handle(String actionType, BackendServer.Call call, Store store) {
        switch (actionType) {
            case "get-team-gallery-image":
                return BackendServer.success("", store.galleryJson("TeamLogo"));
            // ---- social feed (issue 15) ----
            case "send-request": {
                Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
                if (user == null) return BackendServer.failure("User is not available.");
                Store.Team team = store.team(call.str("TEAM_ID").isEmpty() ? 0 : Integer.parseInt(call.str("TEAM_ID")));
                if (team == null) return BackendServer.failure("Team is not available.");
                synchronized (store) {
                    if (!team.requests.contains(user.userId)) team.requests.add(user.userId);
                }
                return BackendServer.success("Request sent", new JsonObject());
            }
            default:
                return null;
        }
    }
}
