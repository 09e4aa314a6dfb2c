/*
 * The backend stand-in's MVP actions (mod MVP): a match's most valuable players, their points
 * worked out from the match's score (ScoreBook.mvp).
 */
package com.brinerio.backend;

import com.google.gson.JsonObject;

final class MvpActions implements BackendServer.Module {

    @Override
    public JsonObject handle(String actionType, BackendServer.Call call, Store store) {
        if (actionType.equals("get-tournament-MVP")) return tournamentMvp(call, store);
        if (!actionType.equals("get-match-MVP")) return null;
        Store.Match match = store.match(call.str("MATCH_ID").isEmpty() ? 0 : Integer.parseInt(call.str("MATCH_ID")));
        if (match == null) return BackendServer.failure("Match is not available.");
        return BackendServer.success("", new ScoreBook(store, match).mvp());
    }

    // Leaderboards, award winners, sponsors

    /** MVP/get-tournament-MVP: the tournament's players (of TEAM_ID, or all) by their MVP points over its matches. */
    private static JsonObject tournamentMvp(BackendServer.Call call, Store store) {
        Store.Tournament tournament = store.tournament((int) TournamentActions.number(call.str("TOURNAMENT_ID")));
        if (tournament == null) return BackendServer.failure("Tournament is not available.");
        return BackendServer.success("", new Leaderboards(store, tournament, (int) TournamentActions.number(call.str("TEAM_ID"))).mvp());
    }
}
