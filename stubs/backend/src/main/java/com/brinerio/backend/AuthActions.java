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
            case "check-user-has-pin":
            case "send-otp-new": {
                String countryCode = call.str("COUNTRY_CODE");
                String mobile = call.str("MOBILE_NUMBER");
                Store.User user = store.userOfMobile(countryCode, mobile);
                JsonObject data = user == null ? new JsonObject() : store.userJson(user);
                data.addProperty("MOBILE_NUMBER", mobile);
                data.addProperty("COUNTRY_CODE", countryCode);
                data.addProperty("HAS_PIN", user != null && !user.pin.isEmpty());
                if (actionType.equals("send-otp-new")) {
                    store.issueOtp(countryCode, mobile);
                    return BackendServer.success("OTP sent", data);
                }
                return BackendServer.success("", data);
            }
            default:
                return null;
        }
    }
}
