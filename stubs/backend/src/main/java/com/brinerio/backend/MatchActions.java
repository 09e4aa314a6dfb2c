/*
 * The backend stand-in's match actions (mod Match): the match lists, a page at a time.
 */
package com.brinerio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MatchActions implements BackendServer.Module {

    static final int PAGE_SIZE = 10;

    @Override
    public JsonObject handle(String actionType, BackendServer.Call call, Store store) {
        JsonObject teamsOrPlayers = teamsAndPlayers(actionType, call, store);
        if (teamsOrPlayers != null) return teamsOrPlayers;
        JsonObject scoring = scoringActions(actionType, call, store);
        if (scoring != null) return scoring;
        if (actionType.equals("get-tournament-match-teams")) return matchTeams(call, store);
        if (actionType.equals("add-easy-match")) return addEasyMatch(call, store);
        if (actionType.equals("get-match-ticker-url")) return CustomerActions.matchTickerUrl(call, store);
        if (actionType.equals("wicket-fallen-new") || actionType.equals("add-player-match-award")) return scoreOf(actionType, call, store);
        JsonObject details = details(actionType, call, store);
        if (details != null) return details;
        if (!actionType.equals("get-match-list-new")) return null;
        Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
        if (user == null) return BackendServer.failure("User is not available.");
        boolean mine = call.str("LIST_TYPE").equals("MY_MATCHES");
        String type = call.str("MATCH_TYPE").isEmpty() ? "ALL" : call.str("MATCH_TYPE");
        List<JsonElement> found = new ArrayList<>();
        String key = call.str("SEARCH_KEY").toLowerCase();
        for (Store.Match match : store.matches()) {
            if (mine && match.scorerUserId != user.userId) continue;
            if (!(match.code + " " + match.teamA + " " + match.teamB + " " + match.ground).toLowerCase().contains(key)) continue;
            if (type.equals("ALL")
                    || type.equals("RECENT") && !match.status.equals("UPCOMING") && !match.status.equals("LIVE")
                    || type.equals(match.status)) {
                found.add(matchJson(store, match, user));
            }
        }
        return BackendServer.success("", TeamActions.page(call, found, "MATCHES"));
    }

    /** A match as its rows show it: its details, and its score (each side's runs, wickets and overs, the result or toss) read off the balls. */
    static JsonObject matchJson(Store store, Store.Match match, Store.User user) {
        ScoreBook book = new ScoreBook(store, match);
        JsonObject details = new JsonObject();
        details.addProperty("MATCH_ID", match.matchId);
        details.addProperty("MATCH_CODE", match.code);
        details.addProperty("STATUS", match.status);
        details.addProperty("GROUND_NAME", match.ground);
        details.addProperty("MATCH_DATE_TIME_UTC", match.startUtc);
        details.addProperty("IS_ADMIN", match.scorerUserId == user.userId ? "1" : "0");
        details.addProperty("IS_SCORER", match.scorerUserId == user.userId);
        details.add("TEAM_A", team(match.teamA));
        details.add("TEAM_B", team(match.teamB));
        JsonObject score = new JsonObject();
        score.addProperty("STATUS", book.started());
        score.addProperty("MATCH_CODE", match.code);
        score.addProperty("RESULT", book.completed() ? book.result() : "");
        score.addProperty("TOSS_RESULT", book.toss());
        score.add("TEAM_A", team(match.teamA));
        score.add("TEAM_B", team(match.teamB));
        for (ScoreBook.Innings innings : book.innings) {
            JsonObject side = score.getAsJsonObject(innings.teamA ? "TEAM_A" : "TEAM_B");
            side.addProperty("RUNS", String.valueOf(innings.runs));
            side.addProperty("WICKETS", String.valueOf(innings.wickets));
            side.addProperty("OVERS", innings.oversText());
        }
        JsonObject json = new JsonObject();
        json.add("MATCH_DETAILS", details);
        json.add("SCORE_DETAILS", score);
        return json;
    }

    /** The two teams of a match, with their ids in the match, as the toss screen shows them. */
    private static JsonObject matchTeams(BackendServer.Call call, Store store) {
        Store.Match match = store.match(Integer.parseInt(call.str("MATCH_ID")));
        if (match == null) return BackendServer.failure("Match is not available.");
        JsonObject data = new JsonObject();
        JsonObject teamA = team(match.teamA);
        teamA.addProperty("MATCH_TEAM_ID", match.matchTeamId(true));
        JsonObject teamB = team(match.teamB);
        teamB.addProperty("MATCH_TEAM_ID", match.matchTeamId(false));
        data.add("TEAM_A", teamA);
        data.add("TEAM_B", teamB);
        return BackendServer.success("", data);
    }

    private static JsonObject team(String name) {
        JsonObject team = new JsonObject();
        team.addProperty("TEAM_NAME", name);
        return team;
    }

    // ---- Teams and players to pick, and a team's matches ----

    private static JsonObject teamsAndPlayers(String actionType, BackendServer.Call call, Store store) {
        switch (actionType) {
            case "get-team-list":
            case "get-player-teams": {
                Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
                if (user == null) return BackendServer.failure("User is not available.");
                boolean mine = actionType.equals("get-player-teams");
                List<JsonElement> found = new ArrayList<>();
                for (Store.Team team : store.teams()) {
                    Store.TeamPlayer own = team.entryOf(user.userId);
                    if (mine && (own == null || !own.joined)) continue;
                    if (TeamActions.matches(call, team.name)) found.add(TeamActions.teamJson(team, user));
                }
                return BackendServer.success("", TeamActions.page(call, found, "TEAM_LIST"));
            }
            case "get-all-players": {
                Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
                if (user == null) return BackendServer.failure("User is not available.");
                Map<Store.User, Store.TeamPlayer> players = new LinkedHashMap<>();
                for (Store.User each : store.users()) if (each != user) players.put(each, null);
                return BackendServer.success("", TeamActions.playerPage(call, players, null));
            }
            case "team-match-list": {
                Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
                Store.Team team = store.team(Integer.parseInt(call.str("TEAM_ID")));
                if (user == null || team == null) return BackendServer.failure("Team is not available.");
                JsonArray list = new JsonArray();
                for (Store.Match match : store.matches()) {
                    if (!match.teamA.equals(team.name) && !match.teamB.equals(team.name)) continue;
                    JsonObject json = matchJson(store, match, user);
                    json.getAsJsonObject("MATCH_DETAILS").addProperty("TYPE", match.status);
                    // its date
                    json.getAsJsonObject("MATCH_DETAILS").addProperty("DATE",
                            new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.US).format(new java.util.Date(match.startUtc * 1000)));
                    list.add(json);
                }
                return BackendServer.success("", list);
            }
            default:
                return null;
        }
    }

    // ---- A match created by its scorer ----

    /** A new upcoming match of the two teams sent, scored by the asking user; its id is the reply's data. */
    private static JsonObject addEasyMatch(BackendServer.Call call, Store store) {
        Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
        if (user == null) return BackendServer.failure("User is not available.");
        JsonObject teamA = call.sub.getAsJsonObject("TEAM_A");
        JsonObject teamB = call.sub.getAsJsonObject("TEAM_B");
        String teamAId = teamA == null ? "" : teamA.get("TEAM_ID").getAsString();
        String teamBId = teamB == null ? "" : teamB.get("TEAM_ID").getAsString();
        if (teamAId.isEmpty() || teamBId.isEmpty()) return BackendServer.failure("Please select both teams.");
        if (teamAId.equals(teamBId)) return BackendServer.failure("A team cannot play itself.");
        Store.Team a = store.team(Integer.parseInt(teamAId));
        Store.Team b = store.team(Integer.parseInt(teamBId));
        if (a == null || b == null) return BackendServer.failure("Team is not available.");
        double latitude = call.str("LATITUDE").isEmpty() ? 0 : Double.parseDouble(call.str("LATITUDE"));
        double longitude = call.str("LONGITUDE").isEmpty() ? 0 : Double.parseDouble(call.str("LONGITUDE"));
        store.ground(call.str("GROUND_NAME"), call.str("ADDRESS"), call.str("CITY"), latitude, longitude);
        Store.Match match = store.addMatch(user, a.name, b.name, "UPCOMING");
        match.ground = call.str("GROUND_NAME");
        match.city = call.str("CITY");
        match.address = call.str("ADDRESS");
        match.startUtc = Long.parseLong(call.str("MATCH_DATE_TIME_UTC"));
        store.setMatchSetup(match, call.sub);
        // its sides: the players sent for each team (a player's id is its user's), with their roles
        for (JsonObject side : new JsonObject[] {teamA, teamB}) {
            List<Integer> players = new ArrayList<>();
            for (JsonElement id : side.getAsJsonArray("PLAYERS")) players.add(id.getAsInt());
            JsonObject roles = side.getAsJsonObject("PLAYER_ROLES");
            store.addSide(match, side == teamA, players, roles.get("CAPTAIN").getAsInt(), roles.get("VICE_CAPTAIN").getAsInt(), roles.get("WICKET_KEEPER").getAsInt());
        }
        return BackendServer.success("Match created successfully.", new JsonPrimitive(match.matchId));
    }

    // ---- The match's fall of wickets and awards ----

    private static JsonObject scoreOf(String actionType, BackendServer.Call call, Store store) {
        Store.Match match = store.match(call.str("MATCH_ID").isEmpty() ? 0 : Integer.parseInt(call.str("MATCH_ID")));
        if (match == null) return BackendServer.failure("Match is not available.");
        if (actionType.equals("wicket-fallen-new")) return BackendServer.success("", new ScoreBook(store, match).wicketsFallen());
        // the awards: the match's admin gives them to players of the match
        Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
        if (user == null || user.userId != match.scorerUserId) return BackendServer.failure("Only the match's admin can give its awards.");
        List<Store.User> winners = new ArrayList<>();
        for (JsonElement id : call.sub.getAsJsonArray("USER_ID")) {
            for (Store.User player : match.squad) if (player.userId == id.getAsInt()) winners.add(player);
        }
        if (winners.isEmpty()) return BackendServer.failure("Please Select the Player");
        match.awards.removeIf(award -> award.get("AWARD_NAME").getAsString().equals(call.str("AWARD_NAME")));
        for (Store.User winner : winners) {
            JsonObject award = new JsonObject();
            award.addProperty("AWARD_NAME", call.str("AWARD_NAME"));
            award.addProperty("WINNER_ID", winner.userId);
            award.addProperty("FULL_NAME", winner.fullName);
            match.awards.add(award);
        }
        return BackendServer.success("Award given", new JsonObject());
    }

    /**
     * What scoring asks of a match: the super over that decides a tie (a new match of
     * the same sides and players, of one over), the scorer's word to the match's admin that the
     * phone's battery runs low.
     */
    private static JsonObject scoringActions(String actionType, BackendServer.Call call, Store store) {
        if (!actionType.equals("create-superover-match") && !actionType.equals("send-battery-reamainder-notification-to-admin")) return null;
        Store.Match match = store.match(call.str("MATCH_ID").isEmpty() ? 0 : Integer.parseInt(call.str("MATCH_ID")));
        if (match == null) return BackendServer.failure("Match is not available.");
        if (actionType.equals("send-battery-reamainder-notification-to-admin")) {
            match.adminNotes.add("The scorer's battery is low.");
            return BackendServer.success("The admin is told.", new JsonObject());
        }
        if (match.superOverMatchId == 0) {
            Store.Match superOver = store.addMatch(store.user(match.scorerUserId), match.teamA, match.teamB, "LIVE");
            superOver.ground = match.ground;
            superOver.overs = "1";
            for (int i = 0; i < match.squad.size(); i++) {
                superOver.squad.add(match.squad.get(i));
                superOver.inTeamA.add(match.inTeamA.get(i));
            }
            superOver.tossWon = superOver.matchTeamId(match.tossWon == match.matchTeamId(true));
            superOver.tossLost = superOver.matchTeamId(match.tossLost == match.matchTeamId(true));
            superOver.tossDecision = match.tossDecision;
            superOver.scoringStatus = "STRIKER";
            match.superOverMatchId = superOver.matchId;
        }
        return BackendServer.success("Super over created", new JsonPrimitive(match.superOverMatchId));
    }

    // ---- A match's details: info, officials, squads ----

    private static JsonObject details(String actionType, BackendServer.Call call, Store store) {
        if (!List.of("get-match-infotab", "add-match-officials", "remove-match-officials", "update-match-details",
                "get-match-team-squads", "update-match-player-role-new", "claim-match-player",
                "replace-multiple-match-players", "match-details").contains(actionType)) return null;
        Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
        String matchId = call.str("MATCH_ID");
        Store.Match match = matchId.isEmpty() ? matchOfTeam(store, call.str("MATCH_TEAM_ID")) : store.match(Integer.parseInt(matchId));
        if (user == null || match == null) return BackendServer.failure("Match is not available.");
        if (actionType.equals("get-match-infotab")) return BackendServer.success("", infoTab(store, match, user));
        if (actionType.equals("get-match-team-squads")) return BackendServer.success("", squads(match, user));
        if (actionType.equals("match-details")) {
            // the sides as the boycott dialog picks them: their ids in the match stand for their team ids, as in the score book
            JsonObject details = matchJson(store, match, user).getAsJsonObject("MATCH_DETAILS");
            for (boolean teamA : new boolean[] {true, false}) {
                JsonObject team = details.getAsJsonObject(teamA ? "TEAM_A" : "TEAM_B");
                team.addProperty("TEAM_ID", match.matchTeamId(teamA));
                team.addProperty("MATCH_TEAM_ID", match.matchTeamId(teamA));
                team.addProperty("IMAGE_URL", "");
            }
            JsonObject data = new JsonObject();
            data.add("MATCH_DETAILS", details);
            return BackendServer.success("", data);
        }
        if (match.scorerUserId != user.userId && !actionType.equals("claim-match-player")) {
            return BackendServer.failure("Only the match's admin can change it.");
        }
        switch (actionType) {
            case "add-match-officials":
                for (JsonElement id : call.sub.getAsJsonArray("USER_IDS")) {
                    if (store.user(id.getAsInt()) == null) continue;
                    JsonObject official = new JsonObject();
                    official.addProperty("OFFICIAL_ID", match.nextDetailId++);
                    official.addProperty("USER_ID", id.getAsInt());
                    official.addProperty("TYPE", call.str("OFFICIAL_TYPE"));
                    match.officials.add(official);
                }
                return BackendServer.success("Officials added", new JsonObject());
            case "remove-match-officials": {
                List<Integer> ids = new ArrayList<>();
                for (JsonElement id : call.sub.getAsJsonArray("OFFICIAL_IDS")) ids.add(id.getAsInt());
                match.officials.removeIf(official -> ids.contains(official.get("OFFICIAL_ID").getAsInt()));
                return BackendServer.success("Officials removed", new JsonObject());
            }
            case "update-match-details":
                match.startUtc = Long.parseLong(call.str("MATCH_DATE_TIME_UTC"));
                match.ground = call.str("GROUND_NAME");
                match.city = call.str("CITY");
                match.address = call.str("ADDRESS");
                return BackendServer.success("Match updated", new JsonObject());
            case "update-match-player-role-new": {
                int side = match.matchTeamId(true) == Integer.parseInt(call.str("MATCH_TEAM_ID")) ? 0 : 1;
                JsonObject roles = call.sub.getAsJsonObject("PLAYER_ROLES");
                match.captain[side] = inMatch(match, roles.get("CAPTAIN").getAsString());
                match.keeper[side] = inMatch(match, roles.get("WICKET_KEEPER").getAsString());
                return BackendServer.success("Roles updated", new JsonObject());
            }
            case "claim-match-player":
            case "replace-multiple-match-players": {
                boolean claim = actionType.equals("claim-match-player");
                int slot = inMatch(match, call.str(claim ? "OLD_PLAYER_ID" : "EXISTING_PLAYER_ID"));
                JsonElement newId = claim ? call.sub.get("NEW_PLAYER_ID") : call.sub.getAsJsonArray("NEW_PLAYER_ID").get(0);
                Store.User player = store.user(newId.getAsInt());
                if (slot == 0 || player == null || inMatch(match, String.valueOf(player.playerId)) != 0) {
                    return BackendServer.failure("Choose a player who is not in the match.");
                }
                if (claim && (!match.squad.get(slot - 1).mobile.isEmpty() || player != user && match.scorerUserId != user.userId)) {
                    return BackendServer.failure("Only a guest player can be claimed.");
                }
                match.squad.set(slot - 1, player);
                return BackendServer.success(claim ? "Player claimed" : "Player replaced", new JsonObject());
            }
            default:
                return null;
        }
    }

    private static Store.Match matchOfTeam(Store store, String matchTeamId) {
        return matchTeamId.isEmpty() ? null : store.match((Integer.parseInt(matchTeamId) + 1) / 2);
    }

    /** The id in the match (1 up) of the player with this player id, 0 when not in it. */
    static int inMatch(Store.Match match, String playerId) {
        for (int i = 0; i < match.squad.size(); i++) {
            if (String.valueOf(match.squad.get(i).playerId).equals(playerId)) return i + 1;
        }
        return 0;
    }

    private static JsonObject infoTab(Store store, Store.Match match, Store.User user) {
        JsonObject info = matchJson(store, match, user).getAsJsonObject("MATCH_DETAILS");
        info.addProperty("VCODE", store.vcodeOf(match));
        info.addProperty("CITY", match.city);
        info.addProperty("ADDRESS", match.address);
        info.addProperty("TITLE", match.teamA + " vs " + match.teamB);
        boolean cameraman = false;
        for (Store.Stream stream : store.streamsOf(match.matchId)) cameraman |= stream.userId == user.userId;
        info.addProperty("IS_CAMERA_MAN", cameraman ? 1 : 0);
        Store.User scorer = store.user(match.scorerUserId);
        JsonObject scorerJson = new JsonObject();
        scorerJson.addProperty("USER_ID", String.valueOf(scorer.userId));
        scorerJson.addProperty("FULL_NAME", scorer.fullName);
        scorerJson.addProperty("MOBILE_NUMBER", scorer.mobile);
        scorerJson.addProperty("IMAGE_URL", scorer.imageUrl);
        info.add("SCORER", scorerJson);
        JsonArray squads = new JsonArray();
        for (boolean teamA : new boolean[] {true, false}) {
            JsonObject team = team(teamA ? match.teamA : match.teamB);
            team.addProperty("MATCH_TEAM_ID", match.matchTeamId(teamA));
            squads.add(team);
        }
        JsonArray officials = new JsonArray();
        for (JsonObject official : match.officials) {
            Store.User person = store.user(official.get("USER_ID").getAsInt());
            JsonObject json = official.deepCopy();
            json.addProperty("FULL_NAME", person.fullName);
            json.addProperty("MOBILE_NUMBER", person.mobile);
            json.addProperty("COUNTRY_CODE", person.countryCode);
            json.addProperty("IMAGE_URL", person.imageUrl);
            officials.add(json);
        }
        JsonObject data = new JsonObject();
        data.add("INFO", info);
        data.add("SQUADS", squads);
        data.add("OFFICIALS", officials);
        return data;
    }

    /** Both sides' players, with their ids in the match, their roles and whether each is a guest. */
    private static JsonObject squads(Store.Match match, Store.User user) {
        JsonObject data = new JsonObject();
        for (boolean teamA : new boolean[] {true, false}) {
            int side = teamA ? 0 : 1;
            JsonObject team = team(teamA ? match.teamA : match.teamB);
            team.addProperty("MATCH_TEAM_ID", match.matchTeamId(teamA));
            JsonArray players = new JsonArray();
            for (int i = 0; i < match.squad.size(); i++) {
                if (match.inTeamA.get(i) != teamA) continue;
                Store.User player = match.squad.get(i);
                JsonObject json = new JsonObject();
                json.addProperty("MATCH_TEAM_PLAYER_ID", String.valueOf(i + 1));
                json.addProperty("PLAYER_ID", String.valueOf(player.playerId));
                json.addProperty("USER_ID", String.valueOf(player.userId));
                json.addProperty("FULL_NAME", player.fullName);
                json.addProperty("IMAGE_URL", player.imageUrl);
                json.addProperty("MOBILE_NUMBER", player.mobile);
                json.addProperty("IS_REAL_PLAYER", player.mobile.isEmpty() ? "0" : "1");
                json.addProperty("IS_CAPTAIN", match.captain[side] == i + 1);
                json.addProperty("IS_VICE_CAPTAIN", match.viceCaptain[side] == i + 1);
                json.addProperty("IS_WICKET_KEEPER", match.keeper[side] == i + 1);
                players.add(json);
            }
            team.add("PLAYERS", players);
            data.add(teamA ? "TEAM_A" : "TEAM_B", team);
        }
        data.addProperty("IS_ADMIN", match.scorerUserId == user.userId ? 1 : 0);
        return data;
    }
}
