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
        if (actionType.equals("get-tournament-match-teams")) return matchTeams(call, store);
        if (actionType.equals("add-easy-match")) return addEasyMatch(call, store);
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
                found.add(matchJson(match, user));
            }
        }
        return BackendServer.success("", TeamActions.page(call, found, "MATCHES"));
    }

    static JsonObject matchJson(Store.Match match, Store.User user) {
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
        score.addProperty("STATUS", false);
        score.addProperty("MATCH_CODE", match.code);
        score.add("TEAM_A", team(match.teamA));
        score.add("TEAM_B", team(match.teamB));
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

    // ---- Teams and players to pick, and a team's matches (issue 9) ----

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
                    JsonObject json = matchJson(match, user);
                    json.getAsJsonObject("MATCH_DETAILS").addProperty("TYPE", match.status);
                    list.add(json);
                }
                return BackendServer.success("", list);
            }
            default:
                return null;
        }
    }

    // ---- A match created by its scorer (issue 10) ----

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
        match.startUtc = Long.parseLong(call.str("MATCH_DATE_TIME_UTC"));
        store.setMatchSetup(match, call.sub);
        return BackendServer.success("Match created successfully.", new JsonPrimitive(match.matchId));
    }
}
