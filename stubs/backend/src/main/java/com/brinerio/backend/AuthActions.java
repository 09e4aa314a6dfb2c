/*
 * The backend stand-in's sign-in actions (mod AA).
 */
package com.brinerio.backend;

import com.google.gson.JsonObject;

final class AuthActions implements BackendServer.Module {

    @Override
    public JsonObject handle(String actionType, BackendServer.Call call, Store store) {
        switch (actionType) {
            case "user-verification": {
                Store.User user = store.userOfDevice(call.str("DEVICE_ID"));
                if (user == null) {
                    return BackendServer.failure("User is not available.");
                }
                return BackendServer.success("", store.userJson(user));
            }
            default:
                return null;
        }
    }
}
