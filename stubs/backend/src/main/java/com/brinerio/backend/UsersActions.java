/*
 * The backend stand-in's user actions (mod Users).
 */
package com.brinerio.backend;

import com.google.gson.JsonObject;

final class UsersActions implements BackendServer.Module {

    @Override
    public JsonObject handle(String actionType, BackendServer.Call call, Store store) {
        switch (actionType) {
            // ---- rewards (issue 4) ----
            case "update-user-referral-code": {
                Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
                if (user == null) return BackendServer.failure("User is not available.");
                store.profileOf(user).referralCode = call.str("REFERRAL_CODE");
                return BackendServer.success("", new JsonObject());
            }
            case "update-user-reward-points": {
                Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
                if (user == null) return BackendServer.failure("User is not available.");
                store.profileOf(user).rewardPoints = Integer.parseInt(call.str("REWARD_POINTS"));
                return BackendServer.success("", new JsonObject());
            }
            default:
                return null;
        }
    }
}
