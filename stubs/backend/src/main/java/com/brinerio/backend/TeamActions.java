/*
 * The backend stand-in's team actions (mod Team): teams, their players and join requests, from
 * what the Store holds.
 */
package com.brinerio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TeamActions implements BackendServer.Module {

    @Override
    public JsonObject handle(String actionType, BackendServer.Call call, Store store) {
        if (actionType.equals("get-team-gallery-image")) {
            return BackendServer.success("", store.galleryJson("TeamLogo"));
        }
        Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
        if (user == null) return BackendServer.failure("User is not available.");
        Store.Team team = call.str("TEAM_ID").isEmpty() ? null : store.team(Integer.parseInt(call.str("TEAM_ID")));
        Store.TeamPlayer entry = call.str("TEAM_PLAYER_ID").isEmpty() ? null
                : store.teamPlayer(Integer.parseInt(call.str("TEAM_PLAYER_ID")));
        switch (actionType) {
            case "create-team":
                return createTeam(call, store, user, team);
            case "get-team-details": {
                if (team == null) return BackendServer.failure("Team is not available.");
                JsonObject data = new JsonObject();
                data.addProperty("TEAM_ID", team.teamId);
                data.addProperty("TEAM_NAME", team.name);
                data.addProperty("ADDRESS", team.address);
                // null until a place with coordinates is given
                data.add("LATITUDE", team.latitude.isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(team.latitude));
                data.add("LONGITUDE", team.longitude.isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(team.longitude));
                data.addProperty("IMAGE_URL", team.imageUrl);
                return BackendServer.success("", data);
            }
            case "dashborad-team-profile": {
                if (team == null) return BackendServer.failure("Team is not available.");
                JsonArray list = new JsonArray();
                list.add(profileJson(store, team, user));
                return BackendServer.success("", list);
            }
            case "team-player-list":
            case "get-search-team-player-list": {
                if (team == null) return BackendServer.failure("Team is not available.");
                Map<Store.User, Store.TeamPlayer> players = new LinkedHashMap<>();
                for (Store.TeamPlayer player : team.players(true)) players.put(store.user(player.userId), player);
                JsonObject data = playerPage(call, players, team);
                data.addProperty("IS_TEAM_CREATOR", team.createdBy == user.userId);
                return BackendServer.success("", data);
            }
            case "get-player-team-players": {
                // the players of the teams the user plays in
                Map<Store.User, Store.TeamPlayer> players = new LinkedHashMap<>();
                for (Store.Team each : store.teams()) {
                    if (each.entryOf(user.userId) == null || !each.entryOf(user.userId).joined) continue;
                    for (Store.TeamPlayer player : each.players(true)) {
                        if (player.userId != user.userId) players.putIfAbsent(store.user(player.userId), null);
                    }
                }
                return BackendServer.success("", playerPage(call, players, null));
            }
            case "add-team-players": {
                if (team == null || team.createdBy != user.userId) return BackendServer.failure("Only the team's admin adds players.");
                for (JsonElement id : call.sub.getAsJsonArray("PLAYERS_ID")) {
                    Store.User player = store.user(id.getAsInt());
                    Store.TeamPlayer known = player == null ? null : team.entryOf(player.userId);
                    if (known != null) known.joined = true;
                    else if (player != null) store.addTeamPlayer(team, player, true);
                }
                return BackendServer.success("Players added", new JsonObject());
            }
            case "send-request": {
                if (team == null) return BackendServer.failure("Team is not available.");
                if (team.entryOf(user.userId) != null) return BackendServer.failure("Already requested.");
                store.addTeamPlayer(team, user, false);
                return BackendServer.success("Request sent", new JsonObject());
            }
            case "cancel-request": {
                if (entry == null || entry.joined) return BackendServer.failure("Request is not available.");
                store.team(entry.teamId).players.remove(entry);
                return BackendServer.success("Request cancelled", new JsonObject());
            }
            case "requests": {
                if (team == null) return BackendServer.failure("Team is not available.");
                JsonArray received = new JsonArray();
                for (Store.TeamPlayer player : team.players(false)) {
                    Store.User asking = store.user(player.userId);
                    JsonObject json = new JsonObject();
                    json.addProperty("DATE_DIFF", "");
                    json.addProperty("IMAGE_URL", asking.imageUrl);
                    json.addProperty("ITEM_TYPE", "TEAM");
                    json.addProperty("MOBILE_NUMBER", asking.mobile);
                    json.addProperty("PLAYER_ID", String.valueOf(asking.playerId));
                    json.addProperty("REQUEST_ID", String.valueOf(player.teamPlayerId));
                    json.addProperty("REQUEST_NAME", asking.fullName);
                    json.addProperty("REQUEST_SUPPORT_ID", String.valueOf(player.teamPlayerId));
                    json.addProperty("SKILLS", asking.skills);
                    received.add(json);
                }
                JsonObject data = new JsonObject();
                data.add("RECEIVED", received);
                data.add("SENT", new JsonArray());
                return BackendServer.success("", data);
            }
            case "request-reply": {
                if (entry == null || entry.joined) return BackendServer.failure("Request is not available.");
                Store.Team asked = store.team(entry.teamId);
                if (asked.createdBy != user.userId) return BackendServer.failure("Only the team's admin replies.");
                if (call.str("STATUS").equals("1")) entry.joined = true;
                else asked.players.remove(entry);
                return BackendServer.success("", new JsonObject());
            }
            case "exit-team": {
                Store.TeamPlayer own = team == null ? null : team.entryOf(user.userId);
                if (own == null || !own.joined) return BackendServer.failure("Not a player of this team.");
                if (team.createdBy == user.userId) return BackendServer.failure("Change the team's admin first.");
                team.players.remove(own);
                return BackendServer.success("", new JsonObject());
            }
            case "change-team-creator": {
                if (team == null || team.createdBy != user.userId) return BackendServer.failure("Only the team's admin hands it on.");
                int newAdmin = Integer.parseInt(call.str("NEW_ADMIN_ID"));
                Store.TeamPlayer next = team.entryOf(newAdmin);
                if (next == null || !next.joined) return BackendServer.failure("The new admin must play in the team.");
                team.createdBy = newAdmin;
                return BackendServer.success("", new JsonObject());
            }
            case "remove-team-player": {
                if (entry == null || store.team(entry.teamId).createdBy != user.userId) {
                    return BackendServer.failure("Only the team's admin removes players.");
                }
                store.team(entry.teamId).players.remove(entry);
                return BackendServer.success("Player removed", new JsonObject());
            }
            default:
                return null;
        }
    }

    /** Creates a team, or changes the one of TEAM_ID; its logo is an uploaded IMAGE or a gallery image. */
    private static JsonObject createTeam(BackendServer.Call call, Store store, Store.User user, Store.Team team) {
        if (call.str("TEAM_NAME").isEmpty()) return BackendServer.failure("Enter team name");
        if (team == null) {
            team = store.addTeam(user, call.str("TEAM_NAME"), call.str("ADDRESS"));
        } else if (team.createdBy != user.userId) {
            return BackendServer.failure("Only the team's admin changes it.");
        }
        team.name = call.str("TEAM_NAME");
        team.address = call.str("ADDRESS");
        team.latitude = number(call.str("LATITUDE"));
        team.longitude = number(call.str("LONGITUDE"));
        Map.Entry<String, byte[]> image = call.files.get("IMAGE");
        if (image != null) team.imageUrl = store.putFile(image.getKey(), image.getValue());
        for (JsonElement logo : store.galleryJson("TeamLogo")) {
            if (logo.getAsJsonObject().get("IMAGE_ID").getAsString().equals(call.str("GALLERY_TEAM_IMAGE"))) {
                team.imageUrl = logo.getAsJsonObject().get("URL").getAsString();
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("TEAM_ID", String.valueOf(team.teamId));
        // the team as the inline creation (search's DialogAddNewTeam) hands it back to its caller
        data.addProperty("TEAM_NAME", team.name);
        data.addProperty("IMAGE_URL", team.imageUrl);
        return BackendServer.success("Team saved", data);
    }

    /** text when it is a number, else "" (the app sends "null" for a place without coordinates). */
    private static String number(String text) {
        try {
            Double.parseDouble(text);
            return text;
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** The team's header as the viewing user sees it. */
    private static JsonObject profileJson(Store store, Store.Team team, Store.User viewer) {
        Store.TeamPlayer own = team.entryOf(viewer.userId);
        int matches = 0, won = 0, lost = 0;
        for (Store.Match match : store.matches()) {
            boolean teamA = match.teamA.equals(team.name);
            if (!teamA && !match.teamB.equals(team.name)) continue;
            matches++;
            int winner = new ScoreBook(store, match).winner();
            if (winner == match.matchTeamId(teamA)) won++;
            else if (winner != 0) lost++;
        }
        JsonObject json = new JsonObject();
        json.addProperty("TEAM_ID", String.valueOf(team.teamId));
        json.addProperty("TEAM_NAME", team.name);
        json.addProperty("ADDRESS", team.address);
        json.addProperty("ADDRESS_ID", "");
        json.addProperty("IMAGE_URL", team.imageUrl);
        json.addProperty("CREATED_BY", String.valueOf(team.createdBy));
        json.addProperty("CAN_FOLLOW", !team.followers.contains(viewer.userId));
        json.addProperty("CAN_RATE", true);
        json.addProperty("FOLLOWERS", team.followers.size());
        json.addProperty("FOLLOWING", 0);
        json.addProperty("IS_ADMIN", team.createdBy == viewer.userId);
        json.addProperty("IS_JOINED", own != null && own.joined);
        // the app reads this flag as "the viewer's request to join waits"
        json.addProperty("IS_REQUEST_RECEIVED", own != null && !own.joined);
        json.addProperty("IS_REQUEST_SENT", "");
        json.addProperty("TEAM_PLAYER_ID", own == null ? "" : String.valueOf(own.teamPlayerId));
        json.addProperty("PLAYER_REQUEST_COUNT", team.players(false).size());
        json.addProperty("MATCHES", matches);
        json.addProperty("WINNER", won);
        json.addProperty("RUNNER", lost);
        json.addProperty("MY_RATING", team.ratings.getOrDefault(viewer.userId, 0));
        json.addProperty("RATTING", team.rating());
        json.addProperty("OPENFIRE_USERNAME", "");
        return json;
    }

    /** A player as the player lists read one; entry is the player's place in a team, or null. */
    static JsonObject playerJson(Store.User user, Store.TeamPlayer entry, Store.Team team) {
        JsonObject json = new JsonObject();
        json.addProperty("USER_ID", String.valueOf(user.userId));
        json.addProperty("PLAYER_ID", String.valueOf(user.playerId));
        json.addProperty("FULL_NAME", user.fullName);
        json.addProperty("MOBILE_NUMBER", user.mobile);
        json.addProperty("SKILLS", user.skills);
        json.addProperty("IMAGE_URL", user.imageUrl);
        if (entry != null) {
            json.addProperty("TEAM_PLAYER_ID", String.valueOf(entry.teamPlayerId));
            json.addProperty("IS_ADMIN", team.createdBy == user.userId);
            json.addProperty("IS_TEAM_OWNER", team.createdBy == user.userId);
            json.addProperty("TEAM_NAME", team.name);
        }
        return json;
    }

    /** One page of the players whose name or number holds SEARCH_KEY: PLAYER_LIST and NEXT_PAGE. */
    static JsonObject playerPage(BackendServer.Call call, Map<Store.User, Store.TeamPlayer> players, Store.Team team) {
        List<JsonElement> found = new ArrayList<>();
        for (Map.Entry<Store.User, Store.TeamPlayer> player : players.entrySet()) {
            if (matches(call, player.getKey().fullName + " " + player.getKey().mobile)) {
                found.add(playerJson(player.getKey(), player.getValue(), team));
            }
        }
        return page(call, found, "PLAYER_LIST");
    }

    /** A team as the team lists read one. */
    static JsonObject teamJson(Store.Team team, Store.User viewer) {
        JsonObject json = new JsonObject();
        json.addProperty("TEAM_ID", team.teamId);
        json.addProperty("TEAM_NAME", team.name);
        json.addProperty("IMAGE_URL", team.imageUrl);
        json.addProperty("ADDRESS", team.address);
        json.addProperty("IS_TEAM_ADMIN", team.createdBy == viewer.userId);
        json.addProperty("playersCount", team.players(true).size());
        json.addProperty("ratings", (int) Math.round(team.rating()));
        return json;
    }

    /** Whether text holds the call's SEARCH_KEY, in any case; an empty key matches all. */
    static boolean matches(BackendServer.Call call, String text) {
        return text.toLowerCase().contains(call.str("SEARCH_KEY").trim().toLowerCase());
    }

    /**
     * The CURRENT_PAGE (from 1) of items under key, with NEXT_PAGE 0 after the last: the app's lists
     * ask for more only while it is past their current page.
     */
    static JsonObject page(BackendServer.Call call, List<JsonElement> items, String key) {
        int page = call.str("CURRENT_PAGE").isEmpty() ? 1 : Math.max(1, Integer.parseInt(call.str("CURRENT_PAGE")));
        int from = (page - 1) * MatchActions.PAGE_SIZE;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + MatchActions.PAGE_SIZE); i++) list.add(items.get(i));
        JsonObject data = new JsonObject();
        data.add(key, list);
        data.addProperty("NEXT_PAGE", from + MatchActions.PAGE_SIZE < items.size() ? page + 1 : 0);
        return data;
    }
}
