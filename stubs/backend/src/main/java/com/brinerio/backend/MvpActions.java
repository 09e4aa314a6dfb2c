/*
 * The backend stand-in's MVP actions (mod MVP): a match's most valuable players, their points
 * worked out from the match's score (ScoreBook.mvp).
 */
package com.brinerio.backend;

import com.google.gson.JsonObject;

final class MvpActions implements BackendServer.Module {

    @Override
    public JsonObject handle(String actionType, BackendServer.Call call, Store store) {
        if (!actionType.equals("get-match-MVP")) return null;
        Store.Match match = store.match(call.str("MATCH_ID").isEmpty() ? 0 : Integer.parseInt(call.str("MATCH_ID")));
        if (match == null) return BackendServer.failure("Match is not available.");
        return BackendServer.success("", new ScoreBook(store, match).mvp());
    }
}
