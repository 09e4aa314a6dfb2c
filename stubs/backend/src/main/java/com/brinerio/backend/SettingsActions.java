/*
 * The backend stand-in's settings actions (mod Settings): notifications, privacy, a new mobile
 * number checked by OTP, and feedback.
 */
package com.brinerio.backend;

import com.google.gson.JsonObject;

/**
 * Answers the settings actions of the user whose DEVICE_KEY matches: reads or sets the four
 * profile flags (FLAG "1" means true), keeps feedback text, and changes the mobile number in two
 * calls, first issuing an OTP for a number no user holds, then moving the user to it when the OTP
 * matches; other actions give null.
 */
final class SettingsActions implements BackendServer.Module {

    @Override
    public JsonObject handle(String actionType, BackendServer.Call call, Store store) {
        Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
        if (user == null) return BackendServer.failure("User is not available.");
        Store.Profile profile = store.profileOf(user);
        boolean flag = call.str("FLAG").equals("1");
        switch (actionType) {
            case "get-settings":
                return BackendServer.success("", settingsJson(profile));
            case "set-push-notification":
                profile.pushNotification = flag;
                return updated(profile);
            case "set-user-visible":
                profile.visible = flag;
                return updated(profile);
            case "set-profile-picture-visible":
                profile.pictureVisible = flag;
                return updated(profile);
            case "set-user-allow-to-call":
                profile.allowCall = flag;
                return updated(profile);
            case "change-mobile-number": {
                String countryCode = call.str("COUNTRY_CODE");
                String mobile = call.str("MOBILE_NUMBER");
                if (store.userOfMobile(countryCode, mobile) != null) {
                    return BackendServer.failure("This mobile number is already registered.");
                }
                store.issueOtp(countryCode, mobile);
                JsonObject data = new JsonObject();
                data.addProperty("MOBILE_NUMBER", mobile);
                data.addProperty("COUNTRY_CODE", countryCode);
                return BackendServer.success("OTP sent", data);
            }
            case "change-mobile-number-validate-otp": {
                String countryCode = call.str("COUNTRY_CODE");
                String mobile = call.str("MOBILE_NUMBER");
                if (!store.checkOtp(countryCode, mobile, call.str("OTP"))) {
                    return BackendServer.failure("Invalid OTP, please try again");
                }
                user.countryCode = countryCode;
                user.mobile = mobile;
                JsonObject data = store.userJson(user);
                data.addProperty("CHANGE_MOBILE", true);
                return BackendServer.success("Mobile number changed", data);
            }
            case "submit-feedback":
                profile.feedback.add(call.str("FEEDBACK"));
                return BackendServer.success("Thank you", new JsonObject());
            default:
                return null;
        }
    }

    private static JsonObject settingsJson(Store.Profile profile) {
        JsonObject data = new JsonObject();
        data.addProperty("IS_PUSH_NOTIFICATION", profile.pushNotification);
        data.addProperty("IS_VISIBLE", profile.visible);
        data.addProperty("IS_VISIBLE_PROFILE_PICTURE", profile.pictureVisible);
        data.addProperty("IS_ALLOW_USER_TO_CALL", profile.allowCall);
        return data;
    }

    private static JsonObject updated(Store.Profile profile) {
        JsonObject data = settingsJson(profile);
        data.addProperty("RESULT", true);
        return BackendServer.success("Updated", data);
    }
}
