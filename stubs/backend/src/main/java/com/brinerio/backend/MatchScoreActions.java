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
            // the match as the scoring screen starts from (issue 12): its code and ground, the
            // status the scorer gave it (a break, an innings break...), and whether a tie waits for
            // its super over
            data.addProperty("code", match.code);
            data.addProperty("ground_id", match.ground.isEmpty() ? "0" : String.valueOf(match.matchId));
            if (!match.scoringStatus.equals("LIVE")) data.addProperty("status_str", match.scoringStatus);
            data.addProperty("current_inning", Math.max(match.innings, data.get("current_inning").getAsInt()));
            data.addProperty("is_superover", match.scoringStatus.equals("COMPLETED") && match.winner == 0 && match.superOverMatchId == 0);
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
        JsonObject changed = changeMatch(actionType, call, match, store);
        if (changed != null) return changed;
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

    /**
     * The scorer's changes to the match beside its balls (issue 12: penalty runs, retirements,
     * time-outs, breaks, targets, results and boycotts), each kept on the match.
     */
    private static JsonObject changeMatch(String actionType, BackendServer.Call call, Store.Match match, Store store) {
        int id = call.str("BATSMAN").isEmpty() ? 0 : Integer.parseInt(call.str("BATSMAN"));
        switch (actionType) {
            case "add-penalty-runs":
            case "undo-penalty-runs":
                if (call.str("MATCH_SCORE_ID").isEmpty()) return BackendServer.failure("Choose the team.");
                int side = Integer.parseInt(call.str("MATCH_SCORE_ID"));
                int runs = Integer.parseInt(call.str("RUNS")) * (actionType.startsWith("undo") ? -1 : 1);
                match.penaltyRuns.merge(side, runs, Integer::sum);
                return BackendServer.success("Penalty runs updated", new JsonObject());
            case "retired-hurt-new":
                if (id != match.striker && id != match.nonStriker) return BackendServer.failure("The batsman is not at the crease.");
                match.retiredHurt.add(id);
                if (id == match.striker) match.striker = 0; else match.nonStriker = 0;
                return BackendServer.success("Batsman retired", new JsonObject());
            case "update-retired-hurt-batsman-new":
                match.retiredHurt.remove(Integer.valueOf(id));
                if (call.str("STRIKER").equals("1")) match.striker = id; else match.nonStriker = id;
                return BackendServer.success("Batsman returned", new JsonObject());
            case "time-out-batsman":
                match.timedOut.add(id);
                return BackendServer.success("Batsman timed out", new JsonObject());
            case "undo-timeout-batsman":
                match.timedOut.remove(Integer.valueOf(call.str("MATCH_TEAM_PLAYER_ID")));
                return BackendServer.success("Time out undone", new JsonObject());
            case "retire-bowler":
                match.retiredBowlers.add(match.bowler);
                match.bowler = 0;
                return BackendServer.success("Bowler retired", new JsonObject());
            case "update-match-status":
                String status = call.str("STATUS");
                // play resumed after the innings break is the next innings
                if (status.equals("PLAY-ONGOING") && match.scoringStatus.equals("INNINGS-BREAK")) match.innings++;
                match.scoringStatus = status.equals("PLAY-ONGOING") ? "LIVE" : status;
                match.statusInfo = call.str("ADDITIONAL_INFO");
                if (status.equals("ABANDONED") || status.equals("COMPLETED")) match.status = status;
                return BackendServer.success("Match status updated", new JsonObject());
            case "revise-target":
                match.revisedTarget = Integer.parseInt(call.str("REVISED_TARGET"));
                match.revisedOvers = call.str("OVERS");
                match.scoringStatus = "INNINGS-BREAK";
                return BackendServer.success("Target revised", new JsonObject());
            case "match-declare":
                match.scoringStatus = match.innings == 1 ? "INNINGS-BREAK" : "COMPLETED";
                if (match.innings > 1) match.status = "COMPLETED";
                return BackendServer.success("Innings declared", new JsonObject());
            case "update-match-winner":
            case "boycott-match":
                match.winner = Integer.parseInt(call.str("WINNER"));
                match.runner = Integer.parseInt(call.str("RUNNER"));
                if (match.winner == match.runner) return BackendServer.failure("Choose the winner.");
                match.statusInfo = call.str(actionType.equals("boycott-match") ? "ADDITIONAL_INFO" : "REASON");
                match.scoringStatus = "COMPLETED";
                match.status = "COMPLETED";
                return BackendServer.success("Match updated", new JsonObject());
            default:
                return null;
        }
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
        side.addProperty("team_id", match.matchTeamId(teamA));
        side.addProperty("match_score_id", match.matchTeamId(teamA));
        side.addProperty("name", teamA ? match.teamA : match.teamB);
        side.addProperty("overs", "0.0");
        side.addProperty("is_original", "true");
        side.add("players", players);
        return side;
    }
}
