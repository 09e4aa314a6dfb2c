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
            default:
                return null;
        }
    }
}
