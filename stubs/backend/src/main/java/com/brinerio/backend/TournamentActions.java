/*
 * The backend stand-in's tournament actions (mod Tournament).
 */
package com.brinerio.backend;

import com.google.gson.JsonObject;

final class TournamentActions implements BackendServer.Module {

    @Override
    public JsonObject handle(String actionType, BackendServer.Call call, Store store) {
        switch (actionType) {
            case "get-tournament-image-gallery":
                return BackendServer.success("", store.galleryJson("TournamentLogo"));
            case "get-tournament-banner-gallery":
                return BackendServer.success("", store.galleryJson("TournamentBanner"));
            default:
                return null;
        }
    }
}
