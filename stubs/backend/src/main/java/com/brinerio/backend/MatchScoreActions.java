/*
 * The backend stand-in's scoring actions (mod MatchScore): the toss and the check of each
 * side's playing players.
 */
package com.brinerio.backend;

import com.google.gson.JsonObject;

final class MatchScoreActions implements BackendServer.Module {

    @Override
    public JsonObject handle(String actionType, BackendServer.Call call, Store store) {
        Store.Match match = store.match(call.str("MATCH_ID").isEmpty() ? 0 : Integer.parseInt(call.str("MATCH_ID")));
        if (match == null) return null;
        if (actionType.equals("toss")) {
            int won = Integer.parseInt(call.str("TOSS_WON"));
            int lost = Integer.parseInt(call.str("TOSS_LOSS"));
            if (won == lost || won != match.matchTeamId(true) && won != match.matchTeamId(false)) {
                return BackendServer.failure("Choose the team that won the toss.");
            }
            if (!call.str("TOSS_DECISION").equals("BAT") && !call.str("TOSS_DECISION").equals("BOWL")) {
                return BackendServer.failure("Choose to bat or to bowl.");
            }
            match.tossWon = won;
            match.tossLost = lost;
            match.tossDecision = call.str("TOSS_DECISION");
            match.status = "LIVE";
            return BackendServer.success("Toss updated", new JsonObject());
        }
        if (actionType.equals("check-match-substitue-player")) {
            // The store keeps no squads yet, so each side plays the players it has: there are no
            // substitutes left to choose.
            JsonObject data = new JsonObject();
            data.addProperty("TOTAL_PLAYERS", 11);
            for (boolean teamA : new boolean[] {true, false}) {
                JsonObject team = new JsonObject();
                team.addProperty("MATCH_TEAM_ID", match.matchTeamId(teamA));
                team.addProperty("IS_SUBSTITUTE_SET", true);
                data.add(teamA ? "TEAM_A" : "TEAM_B", team);
            }
            return BackendServer.success("", data);
        }
        return null;
    }
}
