/*
 * The backend stand-in's scoring actions (mod MatchScore): the toss, the check of each side's
 * playing players, the match's sides for choosing players, and the opening batsmen and bowler.
 */
package com.brinerio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class MatchScoreActions implements BackendServer.Module {

    @Override
    public JsonObject handle(String actionType, BackendServer.Call call, Store store) {
        if (actionType.equals("get-NRRPoints-table")) return TournamentActions.pointsTable(call, store);
        if (actionType.equals("update-match-team-substitute-player") || actionType.equals("change-striker")
                || actionType.equals("retired-hurt-new") && call.str("MATCH_ID").isEmpty()) {
            return withoutMatchId(actionType, call, store);
        }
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
            // the ball is added once its effects on the match are made: whoever sees it sees them
            afterBall(match, call.sub, store);
            match.balls.add(call.sub);
            // a chase that passes its target ends the match, as the last over does
            if (new ScoreBook(store, match).completed()) match.status = "COMPLETED";
            return BackendServer.success("Ball updated", new JsonObject());
        }
        // ---- The match details' tabs, read off the score ----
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
        if (actionType.equals("create-batsman") || actionType.equals("create-bowler")) {
            boolean batsman = actionType.equals("create-batsman");
            int id = Integer.parseInt(call.str(batsman ? "BATSMAN" : "BOWLER"));
            if (!plays(match, id, battingA(match) == batsman) || id == match.striker || id == match.nonStriker) {
                return BackendServer.failure(batsman ? "Choose a batsman of the batting side." : "Choose a bowler of the bowling side.");
            }
            if (!batsman) match.bowler = id;
            else if (call.str("STRIKER").equals("1")) match.striker = id;
            else match.nonStriker = id;
            return BackendServer.success("Players updated", new JsonObject());
        }
        if (actionType.startsWith("undo-") && (actionType.endsWith("-ball") || actionType.endsWith("-innings"))) {
            // the last ball goes, and the players it had at the crease come back
            if (match.balls.isEmpty()) return BackendServer.failure("There is nothing to undo.");
            JsonObject ball = match.balls.remove(match.balls.size() - 1);
            match.innings = number(ball, "INNING");
            match.striker = number(ball, "BATSMAN");
            match.nonStriker = number(ball, "NON_STRIKER");
            match.bowler = number(ball, "BOWLER");
            match.status = "LIVE";
            match.scoringStatus = "LIVE";
            return BackendServer.success("Ball undone", new JsonObject());
        }
        if (actionType.equals("add-scorecard-settings")) {
            match.scoreSettings = call.sub.getAsJsonObject("SCORE_SETTINGS");
            return BackendServer.success("Settings updated", new JsonObject());
        }
        if (actionType.equals("update-match-overs")) {
            // as the settings sheet sends them, "20", "20.0" or with a ball part, "1.3"
            int balls = ScoreBook.balls(call.str("OVERS"));
            if (balls < 6 || balls < legalBalls(match)) return BackendServer.failure("Overs cannot be fewer than those bowled.");
            match.overs = call.str("OVERS");
            return BackendServer.success("Overs updated", new JsonObject());
        }
        if (actionType.equals("check-match-substitue-player")) {
            // A side with more players than play a side chooses its playing XI first.
            JsonObject data = new JsonObject();
            data.addProperty("TOTAL_PLAYERS", playersASide(match, store));
            for (boolean teamA : new boolean[] {true, false}) {
                JsonObject team = new JsonObject();
                team.addProperty("MATCH_TEAM_ID", match.matchTeamId(teamA));
                int size = 0;
                for (boolean inA : match.inTeamA) if (inA == teamA) size++;
                team.addProperty("IS_SUBSTITUTE_SET", size <= playersASide(match, store) || match.playingChosen.contains(match.matchTeamId(teamA)));
                data.add(teamA ? "TEAM_A" : "TEAM_B", team);
            }
            return BackendServer.success("", data);
        }
        if (actionType.equals("match-score-details")) {
            // team A is the side that bats first, as the scoring and live screens read it
            ScoreBook book = new ScoreBook(store, match);
            int inning = Math.max(match.innings, book.currentInning());
            JsonObject team = new JsonObject();
            team.add("teamA", side(match, book, book.innings[0], inning == 1));
            team.add("teamB", side(match, book, book.innings[1], inning == 2));
            team.addProperty("TOSS_WON_BY", match.tossWon);
            team.addProperty("TOSS_DECISION", match.tossDecision);
            JsonObject data = new JsonObject();
            data.add("team", team);
            book.addLive(data, team.getAsJsonObject("teamA"), team.getAsJsonObject("teamB"), store.userOfDeviceKey(call.str("DEVICE_KEY")));
            // the match as the scoring screen starts from: its code and ground, the
            // status the scorer gave it (a break, an innings break...), and whether a tie waits for
            // its super over
            data.addProperty("code", match.code);
            data.addProperty("ground_id", match.ground.isEmpty() ? "0" : String.valueOf(match.matchId));
            if (!match.scoringStatus.equals("LIVE")) data.addProperty("status_str", match.scoringStatus);
            data.addProperty("current_inning", inning);
            data.addProperty("is_superover", match.scoringStatus.equals("COMPLETED") && match.winner == 0 && match.superOverMatchId == 0);
            // the scoring screen's state, worked out from the balls and the players at the
            // crease: the batsmen and bowler with their styles beside their figures above
            JsonArray live = data.getAsJsonArray("batsman");
            JsonArray batsmen = new JsonArray();
            for (int id : new int[] {match.striker, match.nonStriker}) {
                if (id == 0) continue;
                JsonObject batsman = player(match, id);
                for (JsonElement each : live) {
                    if (each.getAsJsonObject().get("BATSMAN").getAsInt() == id) each.getAsJsonObject().entrySet().forEach(e -> batsman.add(e.getKey(), e.getValue()));
                }
                batsman.addProperty("BATSMAN", id);
                batsman.addProperty("STRIKER", id == match.striker ? 1 : 0);
                batsmen.add(batsman);
            }
            data.add("batsman", batsmen);
            Store.User asking = store.userOfDeviceKey(call.str("DEVICE_KEY"));
            data.addProperty("scorer", asking != null && asking.userId == match.scorerUserId);
            data.addProperty("total_players", String.valueOf(playersASide(match, store)));
            int legal = legalBalls(match);
            data.addProperty("next_ball", legal / 6 + "." + (legal % 6 + 1));
            String state = match.striker == 0 ? "STRIKER" : match.nonStriker == 0 ? "NON-STRIKER" : match.bowler == 0 ? "BOWLER" : "LIVE";
            if (match.scoringStatus.equals("LIVE")) data.addProperty("status_str", match.status.equals("LIVE") ? state : match.status);
            if (match.bowler != 0) {
                JsonObject bowler = player(match, match.bowler);
                for (JsonElement each : data.getAsJsonArray("bowler")) {
                    if (each.getAsJsonObject().get("BOWLER").getAsInt() == match.bowler) each.getAsJsonObject().entrySet().forEach(e -> bowler.add(e.getKey(), e.getValue()));
                }
                JsonArray bowlers = new JsonArray();
                bowlers.add(bowler);
                data.add("bowler", bowlers);
            } else {
                data.add("bowler", new JsonArray());
            }
            data.addProperty("IS_SCORECARD_SETTINGS", match.scoreSettings != null);
            if (match.scoreSettings != null) data.add("SCORECARD_SETTINGS", match.scoreSettings);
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

    // ---- Match details: the match's scorer and its guest players' names ----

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
     * The scorer's changes to the match beside its balls (penalty runs, retirements,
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
                // the scorer's app starts the chase at once: its openers are chosen next
                match.innings = 2;
                match.striker = match.nonStriker = match.bowler = 0;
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

    /** The actions whose request names no match: the scorer's live match that they fit. */
    private static JsonObject withoutMatchId(String actionType, BackendServer.Call call, Store store) {
        Store.User scorer = store.userOfDeviceKey(call.str("DEVICE_KEY"));
        for (Store.Match match : store.matches()) {
            if (scorer == null || match.scorerUserId != scorer.userId || !match.status.equals("LIVE")) continue;
            if (actionType.equals("retired-hurt-new")) {
                // the batsman retiring is at the crease of that match
                int id = Integer.parseInt(call.str("BATSMAN"));
                if (id == match.striker || id == match.nonStriker) return changeMatch(actionType, call, match, store);
                continue;
            }
            if (actionType.equals("change-striker")) {
                int striker = Integer.parseInt(call.str("STRIKER"));
                int nonStriker = Integer.parseInt(call.str("NON_STRIKER"));
                // a swap naming the batsman already on strike changes nothing, and is done
                boolean unchanged = striker == match.striker && nonStriker == match.nonStriker;
                if (!unchanged && (striker != match.nonStriker || nonStriker != match.striker)) continue;
                match.striker = striker;
                match.nonStriker = nonStriker;
                return BackendServer.success("Striker changed", new JsonObject());
            }
            // the players a side leaves out: all of one side, and that side has chosen its XI
            List<Integer> out = new ArrayList<>();
            for (JsonElement id : call.sub.getAsJsonArray("MATCH_TEAM_PLAYER_ID")) out.add(id.getAsInt());
            for (boolean teamA : new boolean[] {true, false}) {
                if (match.playingChosen.contains(match.matchTeamId(teamA))) continue;
                int size = 0;
                for (boolean inA : match.inTeamA) if (inA == teamA) size++;
                boolean fits = size - out.size() == playersASide(match, store);
                for (int id : out) fits &= plays(match, id, teamA);
                if (!fits) continue;
                match.substitutes.addAll(out);
                match.playingChosen.add(match.matchTeamId(teamA));
                return BackendServer.success("Players updated", new JsonObject());
            }
        }
        return BackendServer.failure(actionType.equals("update-match-team-substitute-player") ? "Choose the playing players of one side." : "These batsmen are not at the crease.");
    }

    /** Moves the crease after a ball, not yet among the match's balls, as the scorer's app does: runs that cross, the over's end, a wicket. */
    private static void afterBall(Store.Match match, JsonObject ball, Store store) {
        String extra = ball.get("EXTRAS_TYPE").getAsString();
        boolean again = !ScoreBook.legal(ball);
        int ran = number(ball, "RUNS") + number(ball, "EXTRAS") + number(ball, "EXTRAS1");
        JsonObject settings = match.scoreSettings;
        String extraSetting = extra.equals("WIDE") ? "WIDE" : "NO BALL";
        if (ran > 0 && again && (settings == null || !settings.has(extraSetting) || settings.get(extraSetting).getAsBoolean())) ran--;
        int striker = number(ball, "BATSMAN"), nonStriker = number(ball, "NON_STRIKER");
        boolean inInnings = number(ball, "INNING") == match.innings;
        int legal = legalBalls(match) + (inInnings && !again ? 1 : 0);
        boolean overEnds = !again && legal % 6 == 0;
        if ((ran % 2 == 1) != overEnds) {
            int swap = striker;
            striker = nonStriker;
            nonStriker = swap;
        }
        if (number(ball, "WICKET") == 1) {
            int out = number(ball, "WHO_OUT");
            if (striker == out) striker = 0;
            if (nonStriker == out) nonStriker = 0;
        }
        match.striker = striker;
        match.nonStriker = nonStriker;
        match.bowler = overEnds ? 0 : number(ball, "BOWLER");
        int wickets = inInnings ? number(ball, "WICKET") : 0;
        for (JsonObject each : match.balls) if (number(each, "INNING") == match.innings) wickets += number(each, "WICKET");
        if (legal == ScoreBook.balls(ScoreBook.inningsOvers(store, match)) || wickets >= playersASide(match, store) - 1) {
            match.striker = match.nonStriker = match.bowler = 0;
            // the innings break is the scorer's screen state; the match itself stays live until completed
            if (match.innings == 1) match.scoringStatus = "INNINGS-BREAK"; else match.status = "COMPLETED";
        }
    }

    /** The balls of the innings being scored that count in its overs (not wides or no-balls). */
    private static int legalBalls(Store.Match match) {
        int legal = 0;
        for (JsonObject ball : match.balls) if (number(ball, "INNING") == match.innings && ScoreBook.legal(ball)) legal++;
        return legal;
    }

    private static int number(JsonObject json, String key) {
        return json.has(key) && !json.get(key).getAsString().isEmpty() ? json.get(key).getAsInt() : 0;
    }

    private static int playersASide(Store.Match match, Store store) {
        JsonObject setup = store.matchSetup(match);
        return setup != null && setup.has("TOTAL_PLAYERS") ? setup.get("TOTAL_PLAYERS").getAsInt() : 11;
    }

    /** Whether team A bats in the innings being scored. */
    private static boolean battingA(Store.Match match) {
        boolean firstA = (match.tossDecision.equals("BAT") ? match.tossWon : match.tossLost) == match.matchTeamId(true);
        return firstA == (match.innings == 1);
    }

    /** Whether the player with this id in the match plays for team A (teamA) or team B. */
    private static boolean plays(Store.Match match, int id, boolean teamA) {
        return id >= 1 && id <= match.squad.size() && match.inTeamA.get(id - 1) == teamA;
    }

    /** The side of an innings; while it bats, each player with his state, runs and balls in it. */
    private static JsonObject side(Store.Match match, ScoreBook book, ScoreBook.Innings inn, boolean batting) {
        boolean teamA = inn.teamA;
        JsonArray players = new JsonArray();
        JsonArray substitutes = new JsonArray();
        for (int i = 0; i < match.squad.size(); i++) {
            if (match.inTeamA.get(i) != teamA) continue;
            JsonObject player = player(match, i + 1);
            if (batting) batting(player, book, inn, i + 1);
            (match.substitutes.contains(i + 1) ? substitutes : players).add(player);
        }
        JsonObject side = new JsonObject();
        side.addProperty("match_team_id", match.matchTeamId(teamA));
        side.addProperty("team_id", match.matchTeamId(teamA));
        side.addProperty("match_score_id", match.matchTeamId(teamA));
        side.addProperty("name", teamA ? match.teamA : match.teamB);
        side.addProperty("overs", "0.0");
        side.addProperty("is_original", "true");
        side.add("players", players);
        side.add("substitute_players", substitutes);
        return side;
    }

    /**
     * A batsman's state in the innings as the new-batsman list reads it (not out, the way out, retired hurt or yet to bat), with his runs and
     * balls, and his id as his live entry carries it (BATSMAN), by which the app puts the live batsmen in place of their rows.
     */
    private static void batting(JsonObject player, ScoreBook book, ScoreBook.Innings inn, int id) {
        ScoreBook.Bat bat = inn.bats.getOrDefault(id, new ScoreBook.Bat(id));
        String state = book.match.retiredHurt.contains(id) ? "RETIRED HURT" : !bat.howOut.isEmpty() ? book.outText(bat)
                : inn.bats.containsKey(id) || book.crease(inn).contains(id) ? "NOT OUT" : "YET TO BAT";
        player.addProperty("OUT_TEXT", state);
        player.addProperty("BATSMAN", id);
        player.addProperty("RUNS", String.valueOf(bat.runs));
        player.addProperty("BALLS", String.valueOf(bat.balls));
    }

    /** The player with this id in the match, with the batting hand and bowling style on record. */
    private static JsonObject player(Store.Match match, int id) {
        Store.User user = match.squad.get(id - 1);
        JsonObject player = new JsonObject();
        player.addProperty("PLAYER_ID", user.playerId);
        player.addProperty("USER_ID", user.userId);
        player.addProperty("MATCH_TEAM_PLAYER_ID", id);
        player.addProperty("MATCH_TEAM_ID", match.matchTeamId(match.inTeamA.get(id - 1)));
        player.addProperty("FULL_NAME", user.fullName);
        player.addProperty("IMAGE_URL", user.imageUrl);
        player.addProperty("RUNS", String.valueOf(match.runsByPlayer.getOrDefault(user.playerId, 0)));
        if (user.battingStyle != 0) player.addProperty("BATTING_STYLE", user.battingStyle == 1 ? "LHB" : "RHB");
        if (user.bowlingStyle != 0) player.addProperty("BOWLING_STYLE", String.valueOf(user.bowlingStyle));
        return player;
    }
}
