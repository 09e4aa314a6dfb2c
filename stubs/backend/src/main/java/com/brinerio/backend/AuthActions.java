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
            case "send-otp-to-user":
                store.issueOtp(call.str("COUNTRY_CODE"), call.str("MOBILE_NUMBER"));
                return BackendServer.success("OTP sent", new JsonObject());
            case "check-otp": {
                String countryCode = call.str("COUNTRY_CODE");
                String mobile = call.str("MOBILE_NUMBER");
                if (!store.checkOtp(countryCode, mobile, call.str("CODE"))) {
                    return BackendServer.failure("Invalid OTP, please try again");
                }
                Store.User user = store.userOfMobile(countryCode, mobile);
                if (user == null) {
                    user = store.addUser(call.str("DEVICE_ID"), countryCode, mobile, "");
                }
                store.signIn(call.str("DEVICE_ID"), user);
                return BackendServer.success("", store.userJson(user));
            }
            case "login-with-pin": {
                Store.User user = store.userOfMobile(call.str("COUNTRY_CODE"), call.str("MOBILE_NUMBER"));
                if (user == null || user.pin.isEmpty() || !user.pin.equals(call.str("PIN"))) {
                    return BackendServer.failure("Incorrect PIN");
                }
                store.signIn(call.str("DEVICE_ID"), user);
                return BackendServer.success("", store.userJson(user));
            }
            case "create-pin": {
                Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
                if (user == null) {
                    return BackendServer.failure("User is not available.");
                }
                user.pin = call.str("PIN");
                return BackendServer.success("PIN created", store.userJson(user));
            }
            case "save-token": {
                Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
                if (user == null) {
                    return BackendServer.failure("User is not available.");
                }
                user.fcmToken = call.str("DEVICE_TOKEN");
                return BackendServer.success("", new JsonObject());
            }
            // ---- settings: change PIN, forgotten PIN (its OTP comes from send-otp-to-user), sign out ----
            case "change-pin": {
                Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
                if (user == null) return BackendServer.failure("User is not available.");
                if (call.sub.has("CODE")) {
                    if (!store.checkOtp(user.countryCode, user.mobile, call.str("CODE"))) {
                        return BackendServer.failure("Invalid OTP, please try again");
                    }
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
