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
        if (actionType.equals("update-match-team-substitute-player") || actionType.equals("change-striker")) {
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
            match.balls.add(call.sub);
            afterBall(match, call.sub, store);
            return BackendServer.success("Ball updated", new JsonObject());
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
            return BackendServer.success("Ball undone", new JsonObject());
        }
        if (actionType.equals("add-scorecard-settings")) {
            match.scoreSettings = call.sub.getAsJsonObject("SCORE_SETTINGS");
            return BackendServer.success("Settings updated", new JsonObject());
        }
        if (actionType.equals("update-match-overs")) {
            int overs = Integer.parseInt(call.str("OVERS"));
            if (overs < 1 || overs * 6 < legalBalls(match)) return BackendServer.failure("Overs cannot be fewer than those bowled.");
            match.overs = overs;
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
            JsonObject team = new JsonObject();
            team.add("teamA", side(match, true));
            team.add("teamB", side(match, false));
            team.addProperty("TOSS_WON_BY", match.tossWon);
            team.addProperty("TOSS_DECISION", match.tossDecision);
            JsonArray batsmen = new JsonArray();
            for (int id : new int[] {match.striker, match.nonStriker}) {
                if (id == 0) continue;
                JsonObject batsman = player(match, id);
                batsman.addProperty("BATSMAN", id);
                batsman.addProperty("STRIKER", id == match.striker ? 1 : 0);
                batsmen.add(batsman);
            }
            JsonObject data = new JsonObject();
            data.add("team", team);
            data.add("batsman", batsmen);
            // the scoring screen's state, worked out from the balls and the players at the crease
            Store.User asking = store.userOfDeviceKey(call.str("DEVICE_KEY"));
            data.addProperty("scorer", asking != null && asking.userId == match.scorerUserId);
            data.addProperty("title", match.teamA + " vs " + match.teamB);
            data.addProperty("code", match.code);
            data.addProperty("location", match.ground);
            data.addProperty("overs", String.valueOf(overs(match, store)));
            data.addProperty("total_players", String.valueOf(playersASide(match, store)));
            data.addProperty("current_inning", match.innings);
            int legal = legalBalls(match);
            data.addProperty("next_ball", legal / 6 + "." + (legal % 6 + 1));
            String state = match.striker == 0 ? "STRIKER" : match.nonStriker == 0 ? "NON-STRIKER" : match.bowler == 0 ? "BOWLER" : "LIVE";
            data.addProperty("status_str", match.status.equals("LIVE") ? state : match.status);
            if (match.bowler != 0) {
                JsonArray bowler = new JsonArray();
                bowler.add(player(match, match.bowler));
                data.add("bowler", bowler);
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
        return null;
    }

    /** The two actions whose request names no match: the scorer's live match that they fit. */
    private static JsonObject withoutMatchId(String actionType, BackendServer.Call call, Store store) {
        Store.User scorer = store.userOfDeviceKey(call.str("DEVICE_KEY"));
        for (Store.Match match : store.matches()) {
            if (scorer == null || match.scorerUserId != scorer.userId || !match.status.equals("LIVE")) continue;
            if (actionType.equals("change-striker")) {
                int striker = Integer.parseInt(call.str("STRIKER"));
                int nonStriker = Integer.parseInt(call.str("NON_STRIKER"));
                if (striker != match.nonStriker || nonStriker != match.striker) continue;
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
        return BackendServer.failure(actionType.equals("change-striker") ? "These batsmen are not at the crease." : "Choose the playing players of one side.");
    }

    /** Moves the crease after a ball as the scorer's app does: runs that cross, the over's end, a wicket. */
    private static void afterBall(Store.Match match, JsonObject ball, Store store) {
        String extra = ball.get("EXTRAS_TYPE").getAsString();
        boolean again = extra.equals("WIDE") || extra.equals("NO BALL");
        int ran = number(ball, "RUNS") + number(ball, "EXTRAS") + number(ball, "EXTRAS1");
        JsonObject settings = match.scoreSettings;
        String extraSetting = extra.equals("WIDE") ? "WIDE" : "NO BALL";
        if (ran > 0 && again && (settings == null || !settings.has(extraSetting) || settings.get(extraSetting).getAsBoolean())) ran--;
        int striker = number(ball, "BATSMAN"), nonStriker = number(ball, "NON_STRIKER");
        int legal = legalBalls(match);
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
        if (overEnds) match.bowler = 0;
        int wickets = 0;
        for (JsonObject each : match.balls) if (number(each, "INNING") == match.innings) wickets += number(each, "WICKET");
        if (legal == overs(match, store) * 6 || wickets >= playersASide(match, store) - 1) {
            match.striker = match.nonStriker = match.bowler = 0;
            match.status = match.innings == 1 ? "INNINGS-BREAK" : "COMPLETED";
        }
    }

    /** The balls of the innings being scored that count in its overs (not wides or no-balls). */
    private static int legalBalls(Store.Match match) {
        int legal = 0;
        for (JsonObject ball : match.balls) {
            String extra = ball.get("EXTRAS_TYPE").getAsString();
            if (number(ball, "INNING") == match.innings && !extra.equals("WIDE") && !extra.equals("NO BALL")) legal++;
        }
        return legal;
    }

    private static int number(JsonObject json, String key) {
        return json.has(key) && !json.get(key).getAsString().isEmpty() ? json.get(key).getAsInt() : 0;
    }

    /** The overs an innings has: as changed by the scorer, else as the match was created with, else 20. */
    private static int overs(Store.Match match, Store store) {
        JsonObject setup = store.matchSetup(match);
        if (match.overs > 0) return match.overs;
        return setup != null && setup.has("NO_OF_OVERS") ? setup.get("NO_OF_OVERS").getAsInt() : 20;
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

    private static JsonObject side(Store.Match match, boolean teamA) {
        JsonArray players = new JsonArray();
        JsonArray substitutes = new JsonArray();
        for (int i = 0; i < match.squad.size(); i++) {
            if (match.inTeamA.get(i) != teamA) continue;
            (match.substitutes.contains(i + 1) ? substitutes : players).add(player(match, i + 1));
        }
        JsonObject side = new JsonObject();
        side.addProperty("match_team_id", match.matchTeamId(teamA));
        side.addProperty("name", teamA ? match.teamA : match.teamB);
        side.add("players", players);
        side.add("substitute_players", substitutes);
        return side;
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
