/*
 * The backend stand-in's admin actions (mod Admin): what the app's service offers, as its admins
 * set it. Here, the features and fee of a PRO tournament (pro-tournament.json).
 */
package com.brinerio.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class AdminActions implements BackendServer.Module {

    /** The PRO tournament's fee (TOURNAMENT_FEE) and its features (FEATURE_LIST). */
    static final JsonObject PRO = JsonParser.parseString(Store.resource("/pro-tournament.json")).getAsJsonObject();

    @Override
    public JsonObject handle(String actionType, BackendServer.Call call, Store store) {
        if (!actionType.equals("get-tournament-pro-feature-list")) return null;
        if (store.userOfDeviceKey(call.str("DEVICE_KEY")) == null) return BackendServer.failure("User is not available.");
        return BackendServer.success("", PRO);
    }
}
