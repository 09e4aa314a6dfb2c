/*
 * The backend stand-in's user profile actions (mod Users).
 */
package com.brinerio.backend;

import com.google.gson.JsonObject;

import java.util.Map;

final class UsersActions implements BackendServer.Module {

    @Override
    public JsonObject handle(String actionType, BackendServer.Call call, Store store) {
        switch (actionType) {
            case "update-user-details-new": {
                Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
                if (user == null) {
                    return BackendServer.failure("User is not available.");
                }
                user.fullName = call.str("FULL_NAME");
                user.dob = call.str("DOB");
                user.gender = call.str("GENDER");
                user.skills = call.str("SKILLS");
                Map.Entry<String, byte[]> image = call.files.get("IMAGE");
                if (image != null) {
                    user.imageUrl = store.putFile(image.getKey(), image.getValue());
                }
                return BackendServer.success("Profile updated", store.userJson(user));
            }
            // ---- rewards ----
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
            // ---- players added by others ----
            case "check-user-already-exists": {
                Store.User user = store.userOfMobile(call.str("COUNTRY_CODE"), call.str("MOBILE_NUMBER"));
                JsonObject data = user == null ? new JsonObject() : store.userJson(user);
                data.addProperty("IS_EXISTS", user != null);
                return BackendServer.success("", data);
            }
            case "add-guest-player": {
                if (store.userOfDeviceKey(call.str("DEVICE_KEY")) == null) return BackendServer.failure("User is not available.");
                if (call.str("MOBILE_NUMBER").isEmpty() || call.str("FULL_NAME").isEmpty()) {
                    return BackendServer.failure("Enter the player's name and mobile number.");
                }
                Store.User player = store.userOfMobile(call.str("COUNTRY_CODE"), call.str("MOBILE_NUMBER"));
                if (player == null) {
                    player = store.addGuest(call.str("COUNTRY_CODE"), call.str("MOBILE_NUMBER"), call.str("FULL_NAME"));
                    Map.Entry<String, byte[]> image = call.files.get("IMAGE");
                    if (image != null) player.imageUrl = store.putFile(image.getKey(), image.getValue());
                }
                return BackendServer.success("Guest Player added", store.userJson(player));
            }
            default:
                return null;
        }
    }
}
