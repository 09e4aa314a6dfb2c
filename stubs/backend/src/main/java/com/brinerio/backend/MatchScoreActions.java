/*
 * The backend stand-in's scoring actions (mod MatchScore): the toss, the check of each side's
 * playing players, the match's sides for choosing players, and the opening batsmen and bowler.
 */
package com.brinerio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
        if (actionType.equals("ball-update")) {
            match.balls.add(call.sub);
            return BackendServer.success("Ball updated", new JsonObject());
        }
        // ---- The match details' tabs, read off the score (issue 11) ----
        if (actionType.equals("get-match-summary")) {
            return BackendServer.success("", new ScoreBook(store, match).summary());
        }
        if (actionType.equals("full-scorecard")) {
            return BackendServer.success("", new ScoreBook(store, match).fullScorecard(store.userOfDeviceKey(call.str("DEVICE_KEY"))));
        }
        if (actionType.equals("get-match-over-details")) {
            return BackendServer.success("", new ScoreBook(store, match).overDetails());
        }
        if (actionType.equals("get-match-commentary")) {
            return BackendServer.success("", new ScoreBook(store, match).commentary(call));
        }
        if (actionType.equals("get-worm-chart") || actionType.equals("get-manhattan-chart")) {
            return BackendServer.success("", new ScoreBook(store, match).chart(actionType.equals("get-worm-chart")));
        }
        if (actionType.equals("check-match-substitue-player")) {
            // Each side plays the players the store holds for it: there are no substitutes left
            // to choose.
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
        if (actionType.equals("match-score-details")) {
            // team A is the side that bats first, as the scoring and live screens read it
            ScoreBook book = new ScoreBook(store, match);
            JsonObject team = new JsonObject();
            team.add("teamA", side(match, book.innings[0].teamA));
            team.add("teamB", side(match, book.innings[1].teamA));
            team.addProperty("TOSS_WON_BY", match.tossWon);
            team.addProperty("TOSS_DECISION", match.tossDecision);
            JsonObject data = new JsonObject();
            data.add("team", team);
            book.addLive(data, team.getAsJsonObject("teamA"), team.getAsJsonObject("teamB"), store.userOfDeviceKey(call.str("DEVICE_KEY")));
            return BackendServer.success("", data);
        }
        if (actionType.equals("create-match-batsman-bowler")) {
            int striker = 0, nonStriker = 0;
            for (JsonElement element : call.sub.getAsJsonArray("BATSMANS")) {
                JsonObject batsman = element.getAsJsonObject();
                int id = batsman.get("BATSMANS").getAsInt();
                if (batsman.get("STRIKER").getAsBoolean()) striker = id; else nonStriker = id;
            }
            int bowler = Integer.parseInt(call.str("BOWLER"));
            boolean battingA = (match.tossDecision.equals("BAT") ? match.tossWon : match.tossLost) == match.matchTeamId(true);
            if (striker == nonStriker || !plays(match, striker, battingA) || !plays(match, nonStriker, battingA)
                    || !plays(match, bowler, !battingA)) {
                return BackendServer.failure("Choose two batsmen of the batting side and a bowler of the other.");
            }
            match.striker = striker;
            match.nonStriker = nonStriker;
            match.bowler = bowler;
            return BackendServer.success("Players updated", new JsonObject());
        }
        JsonObject details = details(actionType, call, store, match);
        if (details != null) return details;
        return null;
    }

    // ---- Match details (issue 11): the match's scorer and its guest players' names ----

    private static JsonObject details(String actionType, BackendServer.Call call, Store store, Store.Match match) {
        Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
        if (actionType.equals("change-scorer")) {
            Store.User scorer = store.user(call.str("SCORER").isEmpty() ? 0 : Integer.parseInt(call.str("SCORER")));
            if (user == null || match.scorerUserId != user.userId) return BackendServer.failure("Only the match's scorer can hand it on.");
            if (scorer == null) return BackendServer.failure("Choose the new scorer.");
            match.scorerUserId = scorer.userId;
            return BackendServer.success("Scorer changed", new JsonObject());
        }
        if (actionType.equals("update-match-team-player-name")) {
            int slot = Integer.parseInt(call.str("MATCH_TEAM_PLAYER_ID"));
            if (user == null || match.scorerUserId != user.userId || slot < 1 || slot > match.squad.size()) {
                return BackendServer.failure("Only the match's admin can rename its players.");
            }
            JsonObject data = new JsonObject();
            for (Store.User other : store.users()) {
                if (call.str("MOBILE_NUMBER").isEmpty() || !other.mobile.equals(call.str("MOBILE_NUMBER"))) continue;
                // that number is a user's already: the app asks whether the guest is that user
                data.addProperty("USER", "EXISTING");
                data.addProperty("PLAYER_ID", other.playerId);
                data.addProperty("USER_ID", other.userId);
                data.addProperty("FULL_NAME", other.fullName);
                data.addProperty("MOBILE_NUMBER", other.mobile);
                data.addProperty("IMAGE_URL", other.imageUrl);
                return BackendServer.success("", data);
            }
            match.squad.get(slot - 1).fullName = call.str("MATCH_TEAM_PLAYER_NAME");
            data.addProperty("USER", "NEW");
            return BackendServer.success("Player renamed", data);
        }
        return null;
    }

    /** Whether the player with this id in the match plays for team A (teamA) or team B. */
    private static boolean plays(Store.Match match, int id, boolean teamA) {
        return id >= 1 && id <= match.squad.size() && match.inTeamA.get(id - 1) == teamA;
    }

    private static JsonObject side(Store.Match match, boolean teamA) {
        JsonArray players = new JsonArray();
        for (int i = 0; i < match.squad.size(); i++) {
            if (match.inTeamA.get(i) != teamA) continue;
            Store.User user = match.squad.get(i);
            JsonObject player = new JsonObject();
            player.addProperty("PLAYER_ID", user.playerId);
            player.addProperty("USER_ID", user.userId);
            player.addProperty("MATCH_TEAM_PLAYER_ID", i + 1);
            player.addProperty("FULL_NAME", user.fullName);
            player.addProperty("IMAGE_URL", user.imageUrl);
            player.addProperty("RUNS", String.valueOf(match.runsByPlayer.getOrDefault(user.playerId, 0)));
            players.add(player);
        }
        JsonObject side = new JsonObject();
        side.addProperty("match_team_id", match.matchTeamId(teamA));
        side.add("players", players);
        return side;
    }
}
