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
            // ---- settings: change PIN, forgotten PIN, sign out (issue 4) ----
            case "send-otp-to-user": {
                // also A5's resend: keep one copy of this case when the sign-in actions merge
                store.issueOtp(call.str("COUNTRY_CODE"), call.str("MOBILE_NUMBER"));
                return BackendServer.success("OTP sent", new JsonObject());
            }
            case "change-pin": {
                Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
                if (user == null) return BackendServer.failure("User is not available.");
                if (call.sub.has("CODE")) {
                    String otp = store.otpOf(user.countryCode, user.mobile);
                    if (otp == null || !otp.equals(call.str("CODE"))) return BackendServer.failure("Invalid OTP");
                } else if (!user.pin.equals(call.str("OLD_PIN"))) {
                    return BackendServer.failure("Your old PIN is wrong");
                }
                user.pin = call.str("NEW_PIN");
                return BackendServer.success("PIN changed", store.userJson(user));
            }
            case "logout": {
                Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
                if (user == null) return BackendServer.failure("User is not available.");
                store.signOut(user);
                return BackendServer.success("Signed out", new JsonObject());
            }
            default:
                return null;
        }
    }
}
