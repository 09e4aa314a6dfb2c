/*
 * The backend stand-in's tournament actions (mod Tournament).
 */
package com.brinerio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class TournamentActions implements BackendServer.Module {

    @Override
    public JsonObject handle(String actionType, BackendServer.Call call, Store store) {
        switch (actionType) {
            // ---- create, info, type and team count (issue 13, H1-H4) ----
            case "create-new-tournament":
                return saveTournament(call, store);
            case "get-tournament-info-tab": {
                Store.Tournament tournament = store.tournament((int) number(call.str("TOURNAMENT_ID")));
                if (tournament == null) return BackendServer.failure("No such tournament");
                return BackendServer.success("", infoTab(tournament, store.userOfDeviceKey(call.str("DEVICE_KEY")), store));
            }
            case "update-tournament-teamcount": {
                Store.Tournament tournament = store.tournament((int) number(call.str("TOURNAMENT_ID")));
                if (tournament == null) return BackendServer.failure("No such tournament");
                if (!runs(tournament, store.userOfDeviceKey(call.str("DEVICE_KEY"))))
                    return BackendServer.failure("Only the tournament's organiser or board changes it.");
                if (number(call.str("NO_OF_TEAMS")) < 2) return BackendServer.failure("A tournament needs two teams at least");
                setType(tournament, call);
                return BackendServer.success("Tournament updated", new com.google.gson.JsonPrimitive(String.valueOf(tournament.tournamentId)));
            }
            case "get-tournament-image-gallery":
                return BackendServer.success("", store.galleryJson("TournamentLogo"));
            case "get-tournament-banner-gallery":
                return BackendServer.success("", store.galleryJson("TournamentBanner"));
            // ---- social feed (issue 15) ----
            case "get-organizer-tournaments": {
                // The tournaments not yet over, the soonest first
                JsonArray list = new JsonArray();
                long now = System.currentTimeMillis() / 1000;
                List<Store.Tournament> tournaments = store.tournaments();
                tournaments.sort(Comparator.comparingLong(t -> t.startUtc));
                for (Store.Tournament tournament : tournaments) {
                    if (tournament.endUtc < now) continue;
                    list.add(tournamentJson(tournament));
                }
                JsonObject data = new JsonObject();
                data.add("TOURNAMENTS", list);
                return BackendServer.success("", data);
            }
            // ---- search (issue 10) ----
            case "tournament-tab-list": {
                // The tournaments whose name, code or city hold the search key, a page at a time
                String key = call.str("SEARCH_KEY").toLowerCase();
                List<JsonElement> found = new ArrayList<>();
                for (Store.Tournament tournament : store.tournaments()) {
                    if ((tournament.name + " " + tournament.code + " " + tournament.city).toLowerCase().contains(key)) {
                        found.add(tournamentJson(tournament));
                    }
                }
                return BackendServer.success("", TeamActions.page(call, found, "TOURNAMENTS"));
            }
            default:
                return null;
        }
    }

    private static JsonObject tournamentJson(Store.Tournament tournament) {
        JsonObject json = new JsonObject();
        json.addProperty("TOURNAMENT_ID", String.valueOf(tournament.tournamentId));
        json.addProperty("TOURNAMENT_CODE", tournament.code);
        json.addProperty("NAME", tournament.name);
        json.addProperty("START_DATE_UTC", tournament.startUtc);
        json.addProperty("END_DATE_UTC", tournament.endUtc);
        json.addProperty("LAST_DATE_FOR_ENTRY_UTC", tournament.startUtc);
        json.addProperty("ENTRANCE_FEE", "0");
        json.addProperty("PLAYERS_PER_TEAM", "11");
        json.addProperty("ADDRESS", tournament.city);
        json.addProperty("IMAGE_URL", "");
        json.addProperty("BANNER_URL", "");
        return json;
    }

    /** A new tournament, its organiser the user who sent it; or, with TOURNAMENT_ID, its basic details changed. */
    private static JsonObject saveTournament(BackendServer.Call call, Store store) {
        Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
        if (user == null) return BackendServer.failure("Invalid user id");
        if (call.str("NAME").trim().isEmpty()) return BackendServer.failure("Enter tournament name");
        long start = (long) number(call.str("START_DATE_UTC"));
        long end = (long) number(call.str("END_DATE_UTC"));
        if (end < start) return BackendServer.failure("The tournament ends before it starts");
        Store.Tournament tournament;
        if (number(call.str("TOURNAMENT_ID")) > 0) {
            tournament = store.tournament((int) number(call.str("TOURNAMENT_ID")));
            if (tournament == null) return BackendServer.failure("No such tournament");
            if (!runs(tournament, user)) return BackendServer.failure("Only the tournament's organiser or board changes it.");
            tournament.name = call.str("NAME");
        } else {
            if (number(call.str("NO_OF_TEAMS")) < 2) return BackendServer.failure("A tournament needs two teams at least");
            tournament = store.addTournament(call.str("NAME"), start, end);
            tournament.organizerId = user.userId;
            setType(tournament, call);
            tournament.ballType = call.str("BALL_TYPE");
            if (call.sub.has("RULE_ID"))
                for (JsonElement rule : call.sub.getAsJsonArray("RULE_ID")) tournament.rules.add(rule.getAsJsonObject());
            tournament.bannerUrl = image(call, store, "BANNER", "GALLERY_TOURNAMENT_BANNER", "TournamentBanner");
            tournament.logoUrl = image(call, store, "IMAGE", "GALLERY_TOURNAMENT_IMAGE", "TournamentLogo");
        }
        tournament.startUtc = start;
        tournament.endUtc = end;
        tournament.lastEntryUtc = (long) number(call.str("LAST_DATE_FOR_ENTRY_UTC"));
        tournament.address = call.str("ADDRESS");
        tournament.ground = call.str("GROUND_NAME");
        tournament.city = call.str("CITY");
        tournament.entranceFee = call.str("ENTRANCE_FEE");
        tournament.latitude = number(call.str("LATITUDE"));
        tournament.longitude = number(call.str("LONGITUDE"));
        return BackendServer.success("Tournament saved", new com.google.gson.JsonPrimitive(String.valueOf(tournament.tournamentId)));
    }

    /** The type and the counts that go with it; groups and matches only where the type has them. */
    private static void setType(Store.Tournament tournament, BackendServer.Call call) {
        tournament.fixtureType = call.str("MATCH_FIXTURE_TYPE");
        tournament.noOfTeams = (int) number(call.str("NO_OF_TEAMS"));
        tournament.noOfGroups = (int) number(call.str("NO_OF_GROUPS"));
        tournament.noOfMatches = (int) number(call.str("NO_OF_MATCHES"));
        tournament.playersPerTeam = (int) number(call.str("PLAYERS_PER_TEAM"));
        tournament.overs = (int) number(call.str("NO_OF_OVERS"));
        if (!call.str("BALL_TYPE").isEmpty()) tournament.ballType = call.str("BALL_TYPE");
    }

    /** The uploaded part's URL, else the gallery image of the id sent, else none. */
    private static String image(BackendServer.Call call, Store store, String part, String galleryKey, String galleryType) {
        java.util.Map.Entry<String, byte[]> file = call.files.get(part);
        if (file != null) return store.putFile(file.getKey(), file.getValue());
        for (JsonElement image : store.galleryJson(galleryType))
            if (image.getAsJsonObject().get("IMAGE_ID").getAsString().equals(call.str(galleryKey)))
                return image.getAsJsonObject().get("URL").getAsString();
        return "";
    }

    /** The organiser and the board run a tournament. */
    static boolean runs(Store.Tournament tournament, Store.User user) {
        return user != null && (user.userId == tournament.organizerId || tournament.admins.contains(user.userId));
    }

    /** The tournament as its info tab shows it to the user asking (null: someone not signed in). */
    private static JsonObject infoTab(Store.Tournament tournament, Store.User user, Store store) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject info = new JsonObject();
        info.addProperty("NAME", tournament.name);
        info.addProperty("TOURNAMENT_CODE", tournament.code);
        info.addProperty("START_DATE_UTC", tournament.startUtc);
        info.addProperty("END_DATE_UTC", tournament.endUtc);
        info.addProperty("LAST_DATE_FOR_ENTRY_UTC", tournament.lastEntryUtc);
        info.addProperty("START_DATE", date(tournament.startUtc));
        info.addProperty("END_DATE", date(tournament.endUtc));
        info.addProperty("LAST_DATE_FOR_ENTRY", date(tournament.lastEntryUtc));
        info.addProperty("ADDRESS", tournament.address);
        info.addProperty("CITY", tournament.city);
        info.addProperty("GROUND", tournament.ground);
        info.addProperty("GROUND_ID", "");
        info.addProperty("TOURNAMENT_GROUND_ID", "");
        info.addProperty("LATITUDE", tournament.latitude);
        info.addProperty("LONGITUDE", tournament.longitude);
        info.addProperty("ENTRANCE_FEE", tournament.entranceFee);
        info.addProperty("BALL_TYPE", tournament.ballType);
        info.addProperty("CATEGORY", "");
        info.addProperty("MATCH_FIXTURE_TYPE", tournament.fixtureType);
        info.addProperty("NO_OF_TEAMS", count(tournament.noOfTeams));
        info.addProperty("NO_OF_GROUPS", count(tournament.noOfGroups));
        info.addProperty("NO_OF_MATCHES", count(tournament.noOfMatches));
        info.addProperty("PLAYERS_PER_TEAM", count(tournament.playersPerTeam));
        info.addProperty("NO_OF_OVERS", count(tournament.overs));
        // the teams that joined come with the team actions (issue 13, part b)
        info.addProperty("NO_OF_JOINED_TEAMS", 0);
        boolean organizer = user != null && user.userId == tournament.organizerId;
        info.addProperty("IS_ORGANIZER", organizer);
        info.addProperty("IS_ADMIN", runs(tournament, user));
        info.addProperty("CAN_JOIN", user != null && !runs(tournament, user) && now <= tournament.lastEntryUtc ? "1" : "0");
        info.addProperty("IS_PRO", tournament.isPro);
        info.addProperty("TOURNAMENT_BANNER", tournament.bannerUrl);
        info.addProperty("TOURNAMENT_LOGO", tournament.logoUrl);
        JsonObject data = new JsonObject();
        data.add("INFO_TAB", info);
        Store.User organiser = store.user(tournament.organizerId);
        JsonObject organizerJson = new JsonObject();
        organizerJson.addProperty("USER_ID", String.valueOf(tournament.organizerId));
        organizerJson.addProperty("FULL_NAME", organiser == null ? "" : organiser.fullName);
        organizerJson.addProperty("CONTACT_NUMBER", organiser == null ? "" : organiser.mobile);
        organizerJson.addProperty("IMAGE_URl", organiser == null ? "" : organiser.imageUrl);
        data.add("ORGANIZER", organizerJson);
        JsonArray admins = new JsonArray();
        for (int userId : tournament.admins) {
            Store.User admin = store.user(userId);
            JsonObject json = new JsonObject();
            json.addProperty("USER_ID", String.valueOf(userId));
            json.addProperty("FULL_NAME", admin == null ? "" : admin.fullName);
            json.addProperty("IMAGE_URL", admin == null ? "" : admin.imageUrl);
            json.addProperty("ADDRESS", admin == null ? "" : admin.city);
            json.addProperty("IS_ADMIN", true);
            json.addProperty("IS_ORGANIZER", "0");
            admins.add(json);
        }
        data.add("ADMINS", admins);
        JsonArray awards = new JsonArray();
        tournament.awards.forEach(awards::add);
        data.add("AWARDS", awards);
        JsonArray rules = new JsonArray();
        tournament.rules.forEach(rules::add);
        data.add("RULES", rules);
        data.addProperty("IS_CANCELLED", tournament.cancelled);
        data.addProperty("IS_COMPLETED", tournament.endUtc < now);
        data.addProperty("MATCH_FIXED", "0");
        data.addProperty("MATCH_STARTED", "0");
        data.addProperty("AWARD_ISSUED", "0");
        return data;
    }

    /** A count as the info tab shows it: empty while it is not set. */
    private static String count(int value) {
        return value > 0 ? String.valueOf(value) : "";
    }

    private static String date(long utc) {
        return new java.text.SimpleDateFormat("MMM dd, yyyy", java.util.Locale.US).format(new java.util.Date(utc * 1000));
    }

    static double number(String text) {
        try {
            return text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
