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
            default:
                return null;
        }
    }
}
