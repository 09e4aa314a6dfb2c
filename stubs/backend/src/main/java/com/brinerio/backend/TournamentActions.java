/*
 * The backend stand-in's tournament actions (mod Tournament).
 */
package com.brinerio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class TournamentActions implements BackendServer.Module {

    @Override
    public JsonObject handle(String actionType, BackendServer.Call call, Store store) {
        switch (actionType) {
            // ---- create, info, type and team count ----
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
            // ---- social feed ----
            case "get-organizer-tournaments": {
                // The tournaments not yet over, the soonest first
                JsonArray list = new JsonArray();
                long now = System.currentTimeMillis() / 1000;
                List<Store.Tournament> tournaments = store.tournaments();
                tournaments.sort(Comparator.comparingLong(t -> t.startUtc));
                for (Store.Tournament tournament : tournaments) {
                    if (tournament.endUtc < now || tournament.cancelled) continue;
                    list.add(tournamentJson(tournament));
                }
                JsonObject data = new JsonObject();
                data.add("TOURNAMENTS", list);
                return BackendServer.success("", data);
            }
            // ---- search ----
            case "tournament-tab-list": {
                // The tournaments whose name, code or city hold the search key, a page at a time
                String key = call.str("SEARCH_KEY").toLowerCase();
                Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
                List<JsonElement> found = new ArrayList<>();
                for (Store.Tournament tournament : store.tournaments()) {
                    if ((tournament.name + " " + tournament.code + " " + tournament.city).toLowerCase().contains(key)) {
                        JsonObject json = tournamentJson(tournament);
                        json.addProperty("IS_ADMIN", runs(tournament, user));
                        found.add(json);
                    }
                }
                return BackendServer.success("", TeamActions.page(call, found, "TOURNAMENTS"));
            }
            // ---- rules, awards, board, images, PRO, cancel, teams and players ----
            case "get-tournament-rule-list":
                return BackendServer.success("", RULES);
            case "get-award-list":
                return BackendServer.success("", AWARDS);
            case "update-tournament-rules":
            case "update-tournament-awards":
            case "remove-tournament-award":
            case "changing-tournament-organizer":
            case "add-tournament-board-members":
            case "remove-tournament-board-member":
            case "update-tournament-banner":
            case "update-tournament-logo":
            case "pro-tournament-payment":
            case "cancel-tournament":
            case "get-tournamen-team-tab-list":
            case "invite-tournament-teams":
            case "tournament-group-list":
            case "add-tournament-team-details":
            case "add-tournament-team-players":
            case "update-tournament-payment":
            case "remove-tournament-team-details":
            case "tournament-joined-team-players":
            case "add-tournament-players":
            case "replace-tournament-team-player":
            case "remove-tournament-team-player":
                return manage(actionType, call, store);
            // ---- fixtures, schedule, points table ----
            case "get-tournament-matches":
            case "view-tournament-fixtures":
            case "get-league-tournament-fixtures":
            case "update-group-name":
            case "move-teams-to-next-level":
            case "get-custom-tournament-fixtures-new":
            case "add-tournament-knockout-stage":
            case "get-table-fixture-details":
            case "choose-tournament-teams":
            case "create-tournament-match":
            case "rescheduling-tournament-matches":
            case "get-tournament-joined-teams":
                return fixtures(actionType, call, store);
            // ---- leaderboards, award winners, sponsors ----
            case "get-tournament-best-batsmans":
            case "get-tournament-best-bowlers":
            case "get-tournament-best-fielders":
            case "get-tournament-fours-sixes":
            case "get-tournament-highest-scorers":
            case "get-tournament-award-winners":
            case "add-tournament-award-winners":
            case "remove-tournament-award-winners":
            case "get-sponser-details":
            case "add-tournament-sponser":
            case "add-sponser-images":
            case "remove-sponsor-images":
            case "update-sponser-status":
                return boards(actionType, call, store);
            default:
                return null;
        }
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
                for (JsonElement rule : call.sub.getAsJsonArray("RULE_ID")) {
                    // as the info tab lists a rule (update-tournament-rules keeps them the same way)
                    JsonObject listed = ruleJson(rule.getAsJsonObject());
                    if (listed != null) tournament.rules.add(listed);
                }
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
        info.addProperty("NO_OF_JOINED_TEAMS", store.setupOf(tournament).teams.size());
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
            json.addProperty("USER_INFO", admin == null ? "" : admin.mobile);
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

    private static JsonObject tournamentJson(Store.Tournament tournament) {
        JsonObject json = new JsonObject();
        json.addProperty("TOURNAMENT_ID", String.valueOf(tournament.tournamentId));
        json.addProperty("TOURNAMENT_CODE", tournament.code);
        json.addProperty("NAME", tournament.name);
        json.addProperty("START_DATE_UTC", tournament.startUtc);
        json.addProperty("END_DATE_UTC", tournament.endUtc);
        json.addProperty("LAST_DATE_FOR_ENTRY_UTC", tournament.lastEntryUtc > 0 ? tournament.lastEntryUtc : tournament.startUtc);
        json.addProperty("ENTRANCE_FEE", tournament.entranceFee.isEmpty() ? "0" : tournament.entranceFee);
        json.addProperty("PLAYERS_PER_TEAM", String.valueOf(tournament.playersPerTeam > 0 ? tournament.playersPerTeam : 11));
        json.addProperty("NO_OF_TEAMS", String.valueOf(tournament.noOfTeams));
        json.addProperty("NO_OF_OVERS", String.valueOf(tournament.overs));
        json.addProperty("IS_PRO", tournament.isPro);
        json.addProperty("ADDRESS", tournament.address.isEmpty() ? tournament.city : tournament.address);
        json.addProperty("IMAGE_URL", tournament.logoUrl);
        json.addProperty("BANNER_URL", tournament.bannerUrl);
        return json;
    }

    // ---- rules, awards, board, images, PRO, cancel, teams and players ----

    /** The rules a tournament can apply, each with its Yes and No options; RULE_ID 6 is a rule of the admin's own words. */
    private static final JsonArray RULES = JsonParser.parseString(Store.resource("/tournament-rules.json")).getAsJsonArray();
    private static final int CUSTOM_RULE_ID = 6;
    /** The awards a tournament can give. */
    private static final JsonArray AWARDS = JsonParser.parseString(Store.resource("/tournament-awards.json")).getAsJsonArray();
    /** A tournament that is not PRO takes no more teams than this (the team tab offers PRO past it). */
    static final int FREE_TEAMS = 8;
    private static final String PAID = "16";

    /** The actions on one tournament, by the user of DEVICE_KEY. */
    private static JsonObject manage(String actionType, BackendServer.Call call, Store store) {
        Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
        if (user == null) return BackendServer.failure("User is not available.");
        Store.Tournament tournament = store.tournament((int) number(call.str("TOURNAMENT_ID")));
        if (tournament == null) return BackendServer.failure("Tournament is not available.");
        Store.TournamentSetup setup = store.setupOf(tournament);
        Store.Team team = store.team((int) number(call.str("TEAM_ID")));
        Store.TournamentTeam entry = team == null ? null : setup.team(team.teamId);
        switch (actionType) {
            case "get-tournamen-team-tab-list":
                return BackendServer.success("", teamTab(store, tournament, setup, user));
            case "tournament-group-list": {
                JsonArray groups = new JsonArray();
                for (int i = 1; i <= tournament.noOfGroups; i++) groups.add(groupJson(store, tournament, i));
                return BackendServer.success("", groups);
            }
            case "tournament-joined-team-players": {
                // one team's squad, or with no team every team's
                JsonArray players = new JsonArray();
                for (Store.TournamentTeam each : setup.teams) {
                    if (team != null && each.teamId != team.teamId) continue;
                    for (int userId : each.players) players.add(squadPlayerJson(store, each, store.user(userId)));
                }
                JsonObject data = new JsonObject();
                data.add("PLAYERS", players);
                return BackendServer.success("", data);
            }
            case "add-tournament-team-players": {
                // a team's admin joins the tournament with the team; it is in once its entry fee is settled
                if (team == null || team.createdBy != user.userId) return BackendServer.failure("Only the team's admin can join with it.");
                if (System.currentTimeMillis() / 1000 > tournament.lastEntryUtc) return BackendServer.failure("The last date for entry is over.");
                JsonObject refused = addTeam(call, store, tournament, setup, team);
                if (refused != null) return refused;
                return BackendServer.success("Team joined", new JsonPrimitive(String.valueOf(team.teamId)));
            }
            case "update-tournament-payment": {
                if (entry == null || team.createdBy != user.userId && !runs(tournament, user)) {
                    return BackendServer.failure("Team is not in this tournament.");
                }
                boolean feeDue = tournament.isPro == 1 && fee(tournament).signum() > 0;
                boolean paid = call.str("PAYMENT_STATUS").equals(PAID) && (!feeDue || paidOrder(call, store, user, fee(tournament).toPlainString()));
                setup.payments.add(new Store.TournamentPayment(user.userId, team.teamId, call.str("ORDER_ID"),
                        call.str("TRANSACTION_ID"), call.str("AMOUNT"), paid ? PAID : "17"));
                if (paid) {
                    entry.paymentStatus = PAID;
                    entry.transactionId = call.str("TRANSACTION_ID");
                }
                return BackendServer.success(paid ? "Payment done" : "Payment is not complete", new JsonObject());
            }
            case "add-tournament-players":
            case "replace-tournament-team-player":
            case "remove-tournament-team-player":
                if (entry == null) return BackendServer.failure("Team is not in this tournament.");
                if (team.createdBy != user.userId && !runs(tournament, user)) {
                    return BackendServer.failure("Only the tournament's or the team's admins change its players.");
                }
                return squad(actionType, call, store, setup, entry);
            default:
                break;
        }
        // the rest is for the tournament's organiser and board members
        if (!runs(tournament, user)) return BackendServer.failure("Only the tournament's admins can do this.");
        if (tournament.cancelled) return BackendServer.failure("Tournament is cancelled.");
        switch (actionType) {
            case "update-tournament-rules": {
                List<JsonObject> rules = new ArrayList<>();
                for (JsonElement each : call.sub.getAsJsonArray("RULE_ID")) {
                    JsonObject rule = ruleJson(each.getAsJsonObject());
                    if (rule == null) return BackendServer.failure("Rule is not available.");
                    rules.add(rule);
                }
                if (rules.isEmpty()) return BackendServer.failure("Select at least one rule.");
                tournament.rules.clear();
                tournament.rules.addAll(rules);
                return BackendServer.success("Rules updated", new JsonObject());
            }
            case "update-tournament-awards": {
                List<JsonObject> awards = new ArrayList<>();
                for (JsonElement each : call.sub.getAsJsonArray("TOURNAMENT_AWARDS")) {
                    JsonObject sent = each.getAsJsonObject();
                    JsonObject award = find(AWARDS, "AWARD_ID", sent.get("AWARD_ID").getAsString());
                    if (award == null) return BackendServer.failure("Award is not available.");
                    String amount = sent.get("AMOUNT").getAsString().trim();
                    try {
                        if (!amount.isEmpty() && new BigDecimal(amount).signum() < 0) throw new NumberFormatException();
                    } catch (NumberFormatException e) {
                        return BackendServer.failure("Invalid amount for " + award.get("AWARD_NAME").getAsString() + ".");
                    }
                    JsonObject kept = find(tournament.awards, "AWARD_ID", award.get("AWARD_ID").getAsString());
                    JsonObject json = new JsonObject();
                    json.addProperty("AWARD_ID", award.get("AWARD_ID").getAsString());
                    json.addProperty("AWARD_NAME", award.get("AWARD_NAME").getAsString());
                    json.addProperty("AMOUNT", amount.isEmpty() ? "0" : amount);
                    json.addProperty("IS_TROPHY", sent.get("IS_TROPHY").getAsString());
                    json.addProperty("TOURNAMENT_AWARD_ID", kept != null ? kept.get("TOURNAMENT_AWARD_ID").getAsString()
                            : tournament.tournamentId + "-" + award.get("AWARD_ID").getAsString());
                    awards.add(json);
                }
                tournament.awards.clear();
                tournament.awards.addAll(awards);
                return BackendServer.success("Awards updated", new JsonObject());
            }
            case "remove-tournament-award": {
                JsonObject award = find(tournament.awards, "TOURNAMENT_AWARD_ID", call.str("TOURNAMENT_AWARD_ID"));
                if (award == null) return BackendServer.failure("Award is not available.");
                tournament.awards.remove(award);
                return BackendServer.success("Award removed", new JsonObject());
            }
            case "changing-tournament-organizer": {
                if (tournament.organizerId != user.userId) return BackendServer.failure("Only the organiser hands the tournament on.");
                Store.User organizer = store.user((int) number(call.str("USER_ID")));
                if (organizer == null) return BackendServer.failure("Player is not available.");
                tournament.organizerId = organizer.userId;
                tournament.admins.remove((Integer) organizer.userId);
                return BackendServer.success("Organiser changed", new JsonObject());
            }
            case "add-tournament-board-members": {
                for (JsonElement id : call.sub.getAsJsonArray("BOARD_MEMBER_ID")) {
                    Store.User member = store.user(id.getAsInt());
                    if (member == null) return BackendServer.failure("Player is not available.");
                    if (!runs(tournament, member)) tournament.admins.add(member.userId);
                }
                return BackendServer.success("Board members added", new JsonObject());
            }
            case "remove-tournament-board-member": {
                for (JsonElement id : call.sub.getAsJsonArray("BOARD_MEMBER_ID")) {
                    if (!tournament.admins.remove((Integer) id.getAsInt())) return BackendServer.failure("Not a board member.");
                }
                return BackendServer.success("Board member removed", new JsonObject());
            }
            case "update-tournament-banner":
            case "update-tournament-logo": {
                boolean banner = actionType.equals("update-tournament-banner");
                Map.Entry<String, byte[]> image = call.files.get(banner ? "BANNER" : "IMAGE");
                String url = image != null ? store.putFile(image.getKey(), image.getValue())
                        : store.galleryUrl(banner ? "TournamentBanner" : "TournamentLogo",
                                call.str(banner ? "GALLERY_TOURNAMENT_BANNER" : "GALLERY_TOURNAMENT_IMAGE"));
                if (url == null) return BackendServer.failure("Image is not available.");
                if (banner) tournament.bannerUrl = url;
                else tournament.logoUrl = url;
                return BackendServer.success(banner ? "Banner updated" : "Logo updated", new JsonObject());
            }
            case "pro-tournament-payment": {
                // PRO once its fee is paid through an order of this user
                String fee = AdminActions.PRO.get("TOURNAMENT_FEE").getAsString();
                boolean paid = call.str("PAYMENT_STATUS").equals(PAID) && paidOrder(call, store, user, fee);
                setup.payments.add(new Store.TournamentPayment(user.userId, 0, call.str("ORDER_ID"),
                        call.str("TRANSACTION_ID"), call.str("AMOUNT"), paid ? PAID : "17"));
                if (paid) tournament.isPro = 1;
                return BackendServer.success(paid ? "Tournament is PRO" : "Payment is not complete", new JsonObject());
            }
            case "cancel-tournament":
                tournament.cancelled = true;
                return BackendServer.success("Tournament cancelled", new JsonObject());
            case "invite-tournament-teams": {
                // every team not in the tournament yet is invited (the service notifies their admins)
                int invited = 0;
                for (Store.Team each : store.teams()) {
                    if (setup.team(each.teamId) != null || setup.invitedTeams.contains(each.teamId)) continue;
                    setup.invitedTeams.add(each.teamId);
                    invited++;
                }
                return BackendServer.success("Invitation sent to " + invited + (invited == 1 ? " team" : " teams"), new JsonObject());
            }
            case "add-tournament-team-details": {
                if (team == null) return BackendServer.failure("Team is not available.");
                JsonObject refused = addTeam(call, store, tournament, setup, team);
                if (refused != null) return refused;
                setup.team(team.teamId).paymentStatus = PAID;
                return BackendServer.success("Team added", new JsonObject());
            }
            case "remove-tournament-team-details":
                if (entry == null) return BackendServer.failure("Team is not in this tournament.");
                setup.teams.remove(entry);
                return BackendServer.success("Team removed", new JsonObject());
            default:
                return null;
        }
    }

    /** Puts team into the tournament with the PLAYERS, PLAYER_ROLES and TOURNAMENT_GROUP_ID sent; a refusal, or null. */
    private static JsonObject addTeam(BackendServer.Call call, Store store, Store.Tournament tournament, Store.TournamentSetup setup, Store.Team team) {
        if (tournament.cancelled) return BackendServer.failure("Tournament is cancelled.");
        if (setup.team(team.teamId) != null) return BackendServer.failure("Team is already in this tournament.");
        if (setup.teams.size() >= (tournament.isPro == 1 ? tournament.noOfTeams : Math.min(tournament.noOfTeams, FREE_TEAMS))) {
            return BackendServer.failure("No more teams can join this tournament.");
        }
        List<Integer> players = new ArrayList<>();
        for (JsonElement id : call.sub.getAsJsonArray("PLAYERS")) {
            Store.User player = store.user(id.getAsInt());
            if (player == null) return BackendServer.failure("Player is not available.");
            if (setup.teamOfPlayer(player.userId) != null) {
                return BackendServer.failure(player.fullName + " already plays in this tournament.");
            }
            players.add(player.userId);
        }
        if (players.isEmpty()) return BackendServer.failure("Select the team's players.");
        JsonObject roles = call.sub.has("PLAYER_ROLES") ? call.sub.getAsJsonObject("PLAYER_ROLES") : new JsonObject();
        int[] roleIds = new int[3];
        String[] roleNames = {"CAPTAIN", "VICE_CAPTAIN", "WICKET_KEEPER"};
        for (int i = 0; i < 3; i++) {
            roleIds[i] = roles.has(roleNames[i]) ? roles.get(roleNames[i]).getAsInt() : 0;
            if (roleIds[i] != 0 && !players.contains(roleIds[i])) return BackendServer.failure("Roles go to the team's players.");
        }
        // the group's number within the tournament (its id names the tournament too)
        int groupId = (int) number(call.str("TOURNAMENT_GROUP_ID")) % GROUPS_PER_TOURNAMENT;
        if (groupId < 0 || groupId > tournament.noOfGroups) return BackendServer.failure("Group is not available.");
        Store.TournamentTeam entry = store.addTournamentTeam(setup, team);
        entry.players.addAll(players);
        entry.captainId = roleIds[0];
        entry.viceCaptainId = roleIds[1];
        entry.keeperId = roleIds[2];
        entry.groupId = groupId;
        setup.invitedTeams.remove((Integer) team.teamId);
        return null;
    }

    /** Adds, replaces or removes a player of a tournament team's squad; a replacement takes over the roles. */
    private static JsonObject squad(String actionType, BackendServer.Call call, Store store, Store.TournamentSetup setup, Store.TournamentTeam entry) {
        if (actionType.equals("add-tournament-players")) {
            for (JsonElement id : call.sub.getAsJsonArray("PLAYERS")) {
                Store.User player = store.user(id.getAsInt());
                if (player == null) return BackendServer.failure("Player is not available.");
                if (setup.teamOfPlayer(player.userId) != null) return BackendServer.failure(player.fullName + " already plays in this tournament.");
                entry.players.add(player.userId);
            }
            return BackendServer.success("Players added", new JsonObject());
        }
        int old = (int) number(call.str("PLAYER_ID"));
        int index = entry.players.indexOf(old);
        if (index < 0) return BackendServer.failure("Player is not in this team.");
        if (actionType.equals("remove-tournament-team-player")) {
            entry.players.remove(index);
            if (entry.captainId == old) entry.captainId = 0;
            if (entry.viceCaptainId == old) entry.viceCaptainId = 0;
            if (entry.keeperId == old) entry.keeperId = 0;
            return BackendServer.success("Player removed", new JsonObject());
        }
        Store.User player = store.user((int) number(call.str("NEW_PLAYER_ID")));
        if (player == null) return BackendServer.failure("Player is not available.");
        if (setup.teamOfPlayer(player.userId) != null) return BackendServer.failure(player.fullName + " already plays in this tournament.");
        entry.players.set(index, player.userId);
        if (entry.captainId == old) entry.captainId = player.userId;
        if (entry.viceCaptainId == old) entry.viceCaptainId = player.userId;
        if (entry.keeperId == old) entry.keeperId = player.userId;
        return BackendServer.success("Player replaced", new JsonObject());
    }

    /**
     * Whether the call reports a payment of fee through an order this user made for it (ORDER_ID
     * and Razorpay's PAYMENT_ORDER_ID, as create-razorpay-order answered) with the transaction's id.
     */
    private static boolean paidOrder(BackendServer.Call call, Store store, Store.User user, String fee) {
        Store.Order order = store.orderOf(user, call.str("ORDER_ID"));
        return order != null && order.paymentOrderId.equals(call.str("PAYMENT_ORDER_ID"))
                && !call.str("TRANSACTION_ID").isEmpty()
                && new BigDecimal(fee).movePointRight(2).compareTo(BigDecimal.valueOf(order.amount)) == 0;
    }

    /** The team tab: the teams in the tournament and what the viewer may do. */
    private static JsonObject teamTab(Store store, Store.Tournament tournament, Store.TournamentSetup setup, Store.User viewer) {
        JsonArray teams = new JsonArray();
        boolean ownsTeamIn = false;
        for (Store.TournamentTeam entry : setup.teams) {
            Store.Team team = store.team(entry.teamId);
            ownsTeamIn |= team.createdBy == viewer.userId;
            JsonObject json = new JsonObject();
            json.addProperty("ADDRESS", team.address);
            json.addProperty("IMAGE_URL", team.imageUrl);
            json.addProperty("TEAM_ID", String.valueOf(team.teamId));
            json.addProperty("TEAM_NAME", team.name);
            json.addProperty("TEAM_ADMIN_ID", String.valueOf(team.createdBy));
            json.addProperty("IS_TEAM_ADMIN", team.createdBy == viewer.userId ? "1" : "0");
            json.addProperty("IS_MYTEAM", team.entryOf(viewer.userId) != null && team.entryOf(viewer.userId).joined);
            json.addProperty("CAN_REMOVE", !tournament.cancelled);
            json.addProperty("TOURNAMENT_ID", String.valueOf(setup.tournamentId));
            json.addProperty("TOURNAMENT_TEAM_ID", String.valueOf(entry.tournamentTeamId));
            JsonObject group = entry.groupId == 0 ? null : groupJson(store, tournament, entry.groupId);
            json.addProperty("TOURNAMENT_GROUP_ID", group == null ? "0" : group.get("TOURNAMENT_GROUP_ID").getAsString());
            json.addProperty("GROUP_NAME", group == null ? "" : group.get("NAME").getAsString());
            json.addProperty("PAYMENT_STATUS_STR", entry.paymentStatus.equals(PAID) ? "Paid" : "Payment pending");
            json.addProperty("TRANSACTION_ID", entry.transactionId);
            teams.add(json);
        }
        JsonObject data = new JsonObject();
        data.addProperty("IS_ADMIN", runs(tournament, viewer));
        data.addProperty("IS_ORGANIZER", tournament.organizerId == viewer.userId);
        data.addProperty("IS_CANCELLED", tournament.cancelled);
        // a player may join with a team of theirs until the last date for entry
        data.addProperty("CAN_JOIN", !tournament.cancelled && !ownsTeamIn && System.currentTimeMillis() / 1000 <= tournament.lastEntryUtc);
        data.addProperty("NO_OF_JOINED_TEAMS", setup.teams.size());
        data.addProperty("NO_OF_TEAMS", tournament.noOfTeams);
        data.addProperty("PLAYERS_PER_TEAM", String.valueOf(tournament.playersPerTeam));
        data.add("TEAMS", teams);
        return data;
    }

    /** A group (its number) as the group list reads one: the name its admin gave, else Group A for 1, Group B for 2, ... */
    private static JsonObject groupJson(Store store, Store.Tournament tournament, int group) {
        JsonObject json = new JsonObject();
        json.addProperty("NAME", store.fixturesOf(tournament).groupNames.getOrDefault(group, "Group " + (char) ('A' + group - 1)));
        json.addProperty("TOURNAMENT_GROUP_ID", String.valueOf(tournament.tournamentId * GROUPS_PER_TOURNAMENT + group));
        return json;
    }

    /** A player of a tournament team's squad with the roles the team gave. */
    private static JsonObject squadPlayerJson(Store store, Store.TournamentTeam entry, Store.User player) {
        JsonObject json = new JsonObject();
        json.addProperty("PLAYER_ID", String.valueOf(player.playerId));
        json.addProperty("USER_ID", String.valueOf(player.userId));
        json.addProperty("FULL_NAME", player.fullName);
        json.addProperty("MOBILE_NUMBER", player.mobile);
        json.addProperty("IMAGE_URL", player.imageUrl);
        json.addProperty("SKILLS", player.skills);
        json.addProperty("TEAM_ID", String.valueOf(entry.teamId));
        json.addProperty("TEAM_NAME", store.team(entry.teamId).name);
        json.addProperty("IS_CAPTAIN", entry.captainId == player.userId ? "1" : "0");
        json.addProperty("IS_VICE_CAPTAIN", entry.viceCaptainId == player.userId ? "1" : "0");
        json.addProperty("IS_WICKET_KEEPER", entry.keeperId == player.userId ? "1" : "0");
        return json;
    }

    /**
     * A rule as the info tab lists it, from what the rule dialog sent: a rule of the list with its
     * option (no option chosen is its No, as the dialog shows it), or a custom rule (RULE_ID 6 with
     * ADDL_INFO); null for a rule that is not in the list.
     */
    private static JsonObject ruleJson(JsonObject sent) {
        int ruleId = sent.get("RULE_ID").getAsInt();
        JsonObject json = new JsonObject();
        json.addProperty("RULE_ID", ruleId);
        if (ruleId == CUSTOM_RULE_ID) {
            String text = sent.has("ADDL_INFO") ? sent.get("ADDL_INFO").getAsString().trim() : "";
            if (text.isEmpty()) return null;
            json.addProperty("RULE", "");
            json.addProperty("ADDL_INFO", text);
            json.addProperty("IS_CUSTOM_RULE", true);
            json.addProperty("MATCH_RULE_OPTION_ID", "");
            json.addProperty("RULE_OPTION", "");
            return json;
        }
        JsonObject rule = find(RULES, "RULE_ID", String.valueOf(ruleId));
        if (rule == null) return null;
        String optionId = sent.has("MATCH_RULE_OPTION_ID") ? sent.get("MATCH_RULE_OPTION_ID").getAsString() : "";
        JsonObject option = null;
        for (JsonElement each : rule.getAsJsonArray("RULE_OPTIONS")) {
            JsonObject o = each.getAsJsonObject();
            if (optionId.isEmpty() ? o.get("RULE_OPTION").getAsString().equals("No")
                    : o.get("MATCH_RULE_OPTION_ID").getAsString().equals(optionId)) option = o;
        }
        if (option == null) return null;
        json.addProperty("RULE", rule.get("RULE").getAsString());
        json.addProperty("ADDL_INFO", "");
        json.addProperty("IS_CUSTOM_RULE", false);
        json.addProperty("MATCH_RULE_OPTION_ID", option.get("MATCH_RULE_OPTION_ID").getAsString());
        json.addProperty("RULE_OPTION", option.get("RULE_OPTION").getAsString());
        return json;
    }

    /** The entry fee of a tournament, 0 when it has none. */
    private static BigDecimal fee(Store.Tournament tournament) {
        try {
            return new BigDecimal(tournament.entranceFee.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** The object of items whose key holds value, or null. */
    private static JsonObject find(Iterable<? extends JsonElement> items, String key, String value) {
        for (JsonElement each : items) {
            if (each.getAsJsonObject().get(key).getAsString().equals(value)) return each.getAsJsonObject();
        }
        return null;
    }

    // Fixtures, schedule, points table

    /** The level of a league's group matches and of a custom tournament's league (and the app's default level). */
    private static final String LEAGUE_LEVEL = "LEVEL_1";
    /** A knock-out's levels after its qualifying round (ENTRY_LEVEL), the last of them as many as its size needs. */
    private static final String[] KNOCKOUT_LEVELS = {"R-1", "R-2", "Q-FINAL", "S-FINAL", "FINAL"};
    /** The knock-out levels that may follow a league's groups. */
    private static final String[] LEAGUE_KNOCKOUT_LEVELS = {"PRE Q-FINAL", "Q-FINAL", "S-FINAL", "FINAL"};
    /** A group's id names its tournament: the tournament's id times this, plus the group's number. */
    private static final int GROUPS_PER_TOURNAMENT = 100;

    private static JsonObject fixtures(String actionType, BackendServer.Call call, Store store) {
        Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
        // a tournament's teams are for anyone to read (the leaderboards' team filter may ask before the app has read its device key)
        if (user == null && !actionType.equals("get-tournament-joined-teams")) return BackendServer.failure("User is not available.");
        int groupId = (int) number(call.str("TOURNAMENT_GROUP_ID"));
        Store.Tournament tournament = store.tournament(actionType.equals("update-group-name")
                ? groupId / GROUPS_PER_TOURNAMENT : (int) number(call.str("TOURNAMENT_ID")));
        if (tournament == null) return BackendServer.failure("Tournament is not available.");
        Store.TournamentSetup setup = store.setupOf(tournament);
        Store.TournamentFixtures fixtures = store.fixturesOf(tournament);
        JsonObject data = new JsonObject();
        switch (actionType) {
            case "get-tournament-matches": {
                JsonArray matches = new JsonArray();
                for (Store.TournamentMatch each : fixtures.matches) matches.add(matchRowJson(store, tournament, fixtures, each, user));
                data.add("MATCHES", matches);
                return BackendServer.success("", data);
            }
            case "view-tournament-fixtures": {
                // the largest power of two up to the team count plays the first named level; the rest play a qualifying round
                int size = Math.max(2, tournament.noOfTeams), first = 2;
                while (first * 2 <= size && first < 32) first *= 2;
                int qualifying = Math.min(size - first, first);
                int byes = first - qualifying, named = Integer.numberOfTrailingZeros(first);
                JsonObject levels = new JsonObject();
                JsonArray entry = new JsonArray();
                List<Integer> round = new ArrayList<>();
                for (int i = 0; i < byes; i++) round.add(slot(setup, i));
                for (int i = 0; i < qualifying; i++) {
                    round.add(fixture(store, fixtures, setup, entry, "ENTRY_LEVEL", slot(setup, byes + 2 * i), slot(setup, byes + 2 * i + 1)));
                }
                levels.add("ENTRY_LEVEL", entry);
                knockOut(store, fixtures, setup, levels, round, KNOCKOUT_LEVELS, KNOCKOUT_LEVELS.length - named);
                data.addProperty("TOTAL_LEVEL", named + 1);
                data.add("MATCHES", levels);
                dates(data, tournament);
                return BackendServer.success("", data);
            }
            case "get-league-tournament-fixtures": {
                JsonArray groups = new JsonArray();
                boolean groupsDone = !fixtures.matches.isEmpty();
                for (int group = 1; group <= Math.max(1, tournament.noOfGroups); group++) {
                    List<Integer> teams = groupTeams(setup, tournament, group);
                    JsonArray matches = new JsonArray();
                    for (int i = 0; i < teams.size(); i++) {
                        for (int j = i + 1; j < teams.size(); j++) {
                            fixture(store, fixtures, setup, matches, LEAGUE_LEVEL, teams.get(i), teams.get(j));
                            String status = matches.get(matches.size() - 1).getAsJsonObject().get("MATCH_STATUS").getAsString();
                            groupsDone &= status.equals("COMPLETED") || status.equals("ABANDONED");
                        }
                    }
                    JsonObject json = groupJson(store, tournament, group);
                    json.addProperty("NO_OF_TEAMS", String.valueOf(teams.size()));
                    json.add("MATCHES", matches);
                    groups.add(json);
                }
                JsonObject levels = new JsonObject();
                int firstMatches = fixtures.knockoutMatches;
                if (firstMatches == 0) {
                    // no knock-out set yet: an open final, which the admin's screen turns into the knock-out
                    JsonArray open = new JsonArray();
                    fixture(store, fixtures, setup, open, "FINAL", 0, 0);
                    levels.add("FINAL", open);
                } else {
                    // the groups' best teams, the groups' leaders first, meet first against last once every group match is played
                    List<Integer> ranked = new ArrayList<>();
                    if (groupsDone) {
                        JsonArray table = pointsTable(store, tournament);
                        for (int rank = 0; ; rank++) {
                            boolean any = false;
                            for (JsonElement group : table) {
                                JsonArray rows = group.getAsJsonObject().getAsJsonArray("TEAM_DETAILS");
                                if (rank < rows.size()) ranked.add(Integer.parseInt(rows.get(rank).getAsJsonObject().get("TEAM_ID").getAsString()));
                                any |= rank < rows.size();
                            }
                            if (!any) break;
                        }
                    }
                    List<Integer> round = new ArrayList<>();
                    for (int i = 0; i < firstMatches; i++) {
                        round.add(i < ranked.size() ? ranked.get(i) : 0);
                        round.add(2 * firstMatches - 1 - i < ranked.size() ? ranked.get(2 * firstMatches - 1 - i) : 0);
                    }
                    knockOut(store, fixtures, setup, levels, round, LEAGUE_KNOCKOUT_LEVELS,
                            LEAGUE_KNOCKOUT_LEVELS.length - 1 - Integer.numberOfTrailingZeros(firstMatches));
                }
                data.add("GROUPS", groups);
                data.add("KNOCKOUT", levels);
                data.addProperty("IS_BUTTON", runs(tournament, user) && !tournament.cancelled);
                data.addProperty("IS_GROUP_MATCHES_COMPLETED", groupsDone);
                data.addProperty("IS_KNOCKOUT_TEAMS", firstMatches > 0);
                data.addProperty("NO_OF_TEAMS", tournament.noOfTeams);
                data.addProperty("NO_OF_GROUPS", tournament.noOfGroups);
                data.addProperty("NO_OF_OVERS", tournament.overs);
                dates(data, tournament);
                return BackendServer.success("", data);
            }
            case "get-custom-tournament-fixtures-new": {
                JsonArray league = new JsonArray();
                roundFixtures(store, fixtures, setup, league, LEAGUE_LEVEL, tournament.noOfMatches);
                JsonObject levels = new JsonObject();
                JsonArray names = new JsonArray();
                boolean hasFinal = false;
                for (Store.CustomRound round : fixtures.rounds) {
                    JsonArray matches = new JsonArray();
                    roundFixtures(store, fixtures, setup, matches, round.level, round.matches);
                    levels.add(round.name, matches);
                    JsonObject name = new JsonObject();
                    name.addProperty("LEVEL_NAME", round.name);
                    names.add(name);
                    hasFinal |= round.isFinal;
                }
                // the latest round first, as the app lists them back to front
                JsonArray latestFirst = new JsonArray();
                for (int i = names.size() - 1; i >= 0; i--) latestFirst.add(names.get(i));
                data.add("LEAGUE_FIXTURES", league);
                data.add("KNOCKOUT", levels);
                data.add("KNOCKOUT_LEVEL_NAME", latestFirst);
                data.addProperty("IS_BUTTON", runs(tournament, user) && !tournament.cancelled && !hasFinal);
                data.addProperty("IS_GROUP_MATCHES_COMPLETED", "0");
                data.addProperty("IS_KNOCKOUT_TEAMS", fixtures.rounds.isEmpty() ? "0" : "1");
                data.addProperty("NO_OF_TEAMS", String.valueOf(tournament.noOfTeams));
                data.addProperty("NO_OF_GROUPS", String.valueOf(tournament.noOfGroups));
                data.addProperty("NO_OF_MATCHES", String.valueOf(tournament.noOfMatches));
                data.addProperty("NO_OF_OVERS", String.valueOf(tournament.overs));
                data.addProperty("TOURNAMENT_NEXT_LEVEL", fixtures.rounds.size() + 2);
                dates(data, tournament);
                return BackendServer.success("", data);
            }
            case "choose-tournament-teams":
            case "get-tournament-joined-teams": {
                JsonArray teams = new JsonArray();
                for (Store.TournamentTeam entry : setup.teams) {
                    Store.Team team = store.team(entry.teamId);
                    JsonObject json = new JsonObject();
                    json.addProperty("TEAM_ID", String.valueOf(team.teamId));
                    json.addProperty("TEAM_NAME", team.name);
                    json.addProperty("TOURNAMENT_TEAM_ID", String.valueOf(entry.tournamentTeamId));
                    json.addProperty("TOURNAMENT_ID", String.valueOf(tournament.tournamentId));
                    json.addProperty("TEAM_ADMIN_ID", String.valueOf(team.createdBy));
                    json.addProperty("TEAM_IMAGE_URL", team.imageUrl);
                    json.addProperty("TOURNNAMENT_GROUP_ID", entry.groupId == 0 ? "" : String.valueOf(tournament.tournamentId * GROUPS_PER_TOURNAMENT + entry.groupId));
                    teams.add(json);
                }
                return BackendServer.success("", teams);
            }
            case "get-table-fixture-details": {
                dates(data, tournament);
                Store.TournamentMatch scheduled = scheduled(fixtures, (int) number(call.str("MATCH_ID")));
                if (scheduled == null) {
                    data.add("TEAMS", sides(store, setup, (int) number(call.str("TEAM_A")), (int) number(call.str("TEAM_B"))));
                    return BackendServer.success("", data);
                }
                Store.Match match = store.match(scheduled.matchId);
                Store.User scorer = store.user(match.scorerUserId);
                JsonObject details = new JsonObject();
                details.add("TEAMS", sides(store, setup, scheduled.teamA, scheduled.teamB));
                details.addProperty("CITY", match.city);
                details.addProperty("GROUND_NAME", match.ground);
                details.addProperty("ADDRESS", match.address);
                details.addProperty("SCORER", match.scorerUserId);
                details.addProperty("SCORER_NAME", scorer == null ? "" : scorer.fullName);
                details.addProperty("MATCH_DATE_TIME_UTC", match.startUtc);
                data.add("MATCH_DETAILS", details);
                return BackendServer.success("", data);
            }
            default:
                break;
        }
        // the rest is for the tournament's organiser and board members
        if (!runs(tournament, user)) return BackendServer.failure("Only the tournament's admins can do this.");
        if (tournament.cancelled) return BackendServer.failure("Tournament is cancelled.");
        switch (actionType) {
            case "update-group-name": {
                int group = groupId % GROUPS_PER_TOURNAMENT;
                if (group < 1 || group > Math.max(1, tournament.noOfGroups)) return BackendServer.failure("Group is not available.");
                if (call.str("NAME").trim().isEmpty()) return BackendServer.failure("Enter a new group name to continue");
                fixtures.groupNames.put(group, call.str("NAME").trim());
                return BackendServer.success("Group name updated", new JsonObject());
            }
            case "move-teams-to-next-level": {
                int matches = (int) number(call.str("MATCH"));
                if (Integer.bitCount(matches) != 1 || matches > 8 || matches * 2 > Math.max(2, tournament.noOfTeams)) {
                    return BackendServer.failure("The knock-out cannot start with " + matches + " matches.");
                }
                for (Store.TournamentMatch each : fixtures.matches) {
                    if (!each.level.equals(LEAGUE_LEVEL)) return BackendServer.failure("The knock-out is already scheduled.");
                }
                fixtures.knockoutMatches = matches;
                return BackendServer.success("Knock-out updated", new JsonObject());
            }
            case "add-tournament-knockout-stage": {
                String name = call.str("LEVEL_NAME").trim();
                int matches = (int) number(call.str("NO_OF_MATCHES"));
                if (name.isEmpty()) return BackendServer.failure("Enter level name");
                if (matches < 1) return BackendServer.failure("Enter number of match");
                for (Store.CustomRound round : fixtures.rounds) {
                    if (round.isFinal) return BackendServer.failure("The final is already added.");
                    if (round.name.equalsIgnoreCase(name)) return BackendServer.failure(name + " is already added.");
                }
                fixtures.rounds.add(new Store.CustomRound(name, "LEVEL_" + (fixtures.rounds.size() + 2), matches, number(call.str("FINAL_LEVEL")) == 1));
                return BackendServer.success("Round added", new JsonObject());
            }
            case "create-tournament-match":
            case "rescheduling-tournament-matches": {
                boolean create = actionType.equals("create-tournament-match");
                int teamA, teamB;
                if (create) {
                    JsonArray ids = call.sub.has("TEAM_ID") ? call.sub.getAsJsonArray("TEAM_ID") : new JsonArray();
                    teamA = ids.size() == 2 ? (int) number(ids.get(0).getAsString()) : 0;
                    teamB = ids.size() == 2 ? (int) number(ids.get(1).getAsString()) : 0;
                } else {
                    teamA = (int) number(call.str("TEAM_A"));
                    teamB = (int) number(call.str("TEAM_B"));
                }
                Store.TournamentTeam entryA = setup.team(teamA), entryB = setup.team(teamB);
                if (entryA == null || entryB == null || teamA == teamB) return BackendServer.failure("Select two teams of the tournament.");
                Store.User scorer = store.user((int) number(call.str("SCORER")));
                if (scorer == null) return BackendServer.failure("Select Scorer");
                String level = call.str("MATCH_LEVEL").isEmpty() ? LEAGUE_LEVEL : call.str("MATCH_LEVEL");
                Store.TournamentMatch scheduled;
                Store.Match match;
                if (create) {
                    Store.TournamentMatch earlier = matchOf(fixtures, level, teamA, teamB);
                    if (earlier != null && !store.match(earlier.matchId).status.equals("ABANDONED")) {
                        return BackendServer.failure("This match is already scheduled.");
                    }
                    match = store.addTournamentMatch(scorer, store.team(teamA), store.team(teamB), entryA, entryB);
                    match.tournamentId = tournament.tournamentId;
                    JsonObject matchSetup = new JsonObject();
                    if (tournament.overs > 0) matchSetup.addProperty("NO_OF_OVERS", tournament.overs);
                    if (tournament.playersPerTeam > 0) matchSetup.addProperty("TOTAL_PLAYERS", tournament.playersPerTeam);
                    if (!tournament.ballType.isEmpty()) matchSetup.addProperty("BALL_TYPE", tournament.ballType);
                    store.setMatchSetup(match, matchSetup);
                    scheduled = new Store.TournamentMatch(match.matchId, level, teamA, teamB);
                    fixtures.matches.add(scheduled);
                } else {
                    scheduled = scheduled(fixtures, (int) number(call.str("MATCH_ID")));
                    if (scheduled == null) return BackendServer.failure("Match is not available.");
                    match = store.match(scheduled.matchId);
                    if (!match.status.equals("UPCOMING")) return BackendServer.failure("Only a match that has not started is rescheduled.");
                    if (scheduled.teamA != teamA || scheduled.teamB != teamB) {
                        store.setTournamentSides(match, store.team(teamA), store.team(teamB), entryA, entryB);
                        scheduled.teamA = teamA;
                        scheduled.teamB = teamB;
                    }
                    match.scorerUserId = scorer.userId;
                }
                match.ground = call.str("GROUND_NAME");
                match.city = call.str("CITY");
                match.address = call.str("ADDRESS");
                match.startUtc = (long) number(call.str("MATCH_DATE_TIME_UTC"));
                store.ground(match.ground, match.address, match.city, number(call.str("LATITUDE")), number(call.str("LONGITUDE")));
                return BackendServer.success(create ? "Match scheduled" : "Match rescheduled", new JsonPrimitive(match.matchId));
            }
            default:
                return null;
        }
    }

    /** The tournament's dates, as the fixture replies carry them. */
    private static void dates(JsonObject data, Store.Tournament tournament) {
        data.addProperty("NAME", tournament.name);
        data.addProperty("START_DATE", date(tournament.startUtc));
        data.addProperty("START_DATE_UTC", tournament.startUtc);
        data.addProperty("END_DATE", date(tournament.endUtc));
        data.addProperty("END_DATE_UTC", tournament.endUtc);
        data.addProperty("LAST_DATE_FOR_ENTRY_UTC", tournament.lastEntryUtc);
        data.add("TOURNAMENT_GROUNDS", new JsonArray());
    }

    /** The team id of the tournament's team at index (in the order they joined), 0 for a place no team has taken yet. */
    private static int slot(Store.TournamentSetup setup, int index) {
        return index < setup.teams.size() ? setup.teams.get(index).teamId : 0;
    }

    /** The teams of a group (its number); a team given no group plays in the first. */
    private static List<Integer> groupTeams(Store.TournamentSetup setup, Store.Tournament tournament, int group) {
        List<Integer> teams = new ArrayList<>();
        for (Store.TournamentTeam entry : setup.teams) {
            if (entry.groupId == group || group == 1 && (entry.groupId == 0 || entry.groupId > Math.max(1, tournament.noOfGroups))) teams.add(entry.teamId);
        }
        return teams;
    }

    /** The knock-out levels from names[from] to the final: each level's teams meet in pairs, the winners go on. */
    private static void knockOut(Store store, Store.TournamentFixtures fixtures, Store.TournamentSetup setup, JsonObject levels,
                                 List<Integer> round, String[] names, int from) {
        for (int level = from; level < names.length; level++) {
            JsonArray matches = new JsonArray();
            List<Integer> next = new ArrayList<>();
            for (int i = 0; i + 1 < round.size(); i += 2) next.add(fixture(store, fixtures, setup, matches, names[level], round.get(i), round.get(i + 1)));
            levels.add(names[level], matches);
            round = next;
        }
    }

    /** A custom round's fixtures: its scheduled matches, then open fixtures up to its match count. */
    private static void roundFixtures(Store store, Store.TournamentFixtures fixtures, Store.TournamentSetup setup, JsonArray into, String level, int count) {
        for (Store.TournamentMatch each : fixtures.matches) {
            if (each.level.equals(level)) fixture(store, fixtures, setup, into, level, each.teamA, each.teamB);
        }
        while (into.size() < count) fixture(store, fixtures, setup, into, level, 0, 0);
    }

    /** Adds the fixture of teamA and teamB (0: not known yet) at level to into; the team id of its winner, or 0. */
    private static int fixture(Store store, Store.TournamentFixtures fixtures, Store.TournamentSetup setup, JsonArray into, String level, int teamA, int teamB) {
        Store.TournamentMatch scheduled = teamA == 0 || teamB == 0 ? null : matchOf(fixtures, level, teamA, teamB);
        JsonObject json = new JsonObject();
        json.addProperty("LEVEL", level);
        json.addProperty("MATCH_ID", scheduled == null ? 0 : scheduled.matchId);
        json.addProperty("MATCH_SCHEDULED", scheduled != null);
        int winner = 0;
        String status = "INITIATED";
        if (scheduled != null) {
            Store.Match match = store.match(scheduled.matchId);
            ScoreBook book = new ScoreBook(store, match);
            status = book.status().equals("UPCOMING") ? "INITIATED" : book.status();
            winner = winner(book, scheduled);
            // the fixture's sides in the order the match has them
            teamA = scheduled.teamA;
            teamB = scheduled.teamB;
            json.addProperty("MATCH_DATE_TIME_UTC", match.startUtc);
            json.addProperty("MATCH_DESCRIPTION", match.ground);
            json.addProperty("ADDRESS", match.address);
            json.addProperty("TEAM_A_SCORE", sideScore(book, true));
            json.addProperty("TEAM_B_SCORE", sideScore(book, false));
        }
        json.addProperty("MATCH_STATUS", status);
        JsonArray teams = new JsonArray();
        String[] placeholders = {"Team A", "Team B"};
        int[] ids = {teamA, teamB};
        for (int i = 0; i < 2; i++) {
            Store.Team team = store.team(ids[i]);
            Store.TournamentTeam entry = setup.team(ids[i]);
            JsonObject side = new JsonObject();
            side.addProperty("TEAM_ID", String.valueOf(ids[i]));
            side.addProperty("TEAM_NAME", team == null ? placeholders[i] : team.name);
            side.addProperty("TEAM_IMAGE_URL", team == null ? "" : team.imageUrl);
            side.addProperty("TOURNAMENT_TEAM_ID", entry == null ? "0" : String.valueOf(entry.tournamentTeamId));
            side.addProperty("GROUP_ID", entry == null ? "" : String.valueOf(entry.groupId));
            side.addProperty("IS_WINNER", winner != 0 && winner == ids[i] ? "1" : "0");
            teams.add(side);
        }
        json.add("TEAMS", teams);
        into.add(json);
        return winner;
    }

    /** The latest match scheduled at level between the two teams (in either order), or null. */
    private static Store.TournamentMatch matchOf(Store.TournamentFixtures fixtures, String level, int teamA, int teamB) {
        Store.TournamentMatch found = null;
        for (Store.TournamentMatch each : fixtures.matches) {
            if (each.level.equals(level) && (each.teamA == teamA && each.teamB == teamB || each.teamA == teamB && each.teamB == teamA)) found = each;
        }
        return found;
    }

    private static Store.TournamentMatch scheduled(Store.TournamentFixtures fixtures, int matchId) {
        for (Store.TournamentMatch each : fixtures.matches) if (each.matchId == matchId) return each;
        return null;
    }

    /** The two teams as the schedule dialog shows them. */
    private static JsonArray sides(Store store, Store.TournamentSetup setup, int... teamIds) {
        JsonArray sides = new JsonArray();
        for (int teamId : teamIds) {
            Store.Team team = store.team(teamId);
            Store.TournamentTeam entry = setup.team(teamId);
            if (team == null || entry == null) continue;
            JsonObject json = new JsonObject();
            json.addProperty("TEAM_ID", String.valueOf(teamId));
            json.addProperty("TEAM_NAME", team.name);
            json.addProperty("TEAM_IMAGE", team.imageUrl);
            json.addProperty("TOURNAMENT_TEAM_ID", String.valueOf(entry.tournamentTeamId));
            sides.add(json);
        }
        return sides;
    }

    /** The innings of one side of the match (team A of the match, or B), or null before it bats. */
    private static ScoreBook.Innings inningsOf(ScoreBook book, boolean teamA) {
        for (ScoreBook.Innings innings : book.innings) if (innings.teamA == teamA && !innings.bats.isEmpty()) return innings;
        return null;
    }

    private static String sideScore(ScoreBook book, boolean teamA) {
        ScoreBook.Innings innings = inningsOf(book, teamA);
        return innings == null ? "" : innings.runs + "/" + innings.wickets + " (" + innings.oversText() + ")";
    }

    /** The team id of a completed match's winner (ScoreBook.winner), 0 for none. */
    private static int winner(ScoreBook book, Store.TournamentMatch scheduled) {
        int winner = book.winner();
        return winner == 0 ? 0 : winner == book.match.matchTeamId(true) ? scheduled.teamA : scheduled.teamB;
    }

    /** A match of the tournament as its match list shows it. */
    private static JsonObject matchRowJson(Store store, Store.Tournament tournament, Store.TournamentFixtures fixtures, Store.TournamentMatch scheduled, Store.User user) {
        Store.Match match = store.match(scheduled.matchId);
        ScoreBook book = new ScoreBook(store, match);
        JsonObject details = new JsonObject();
        details.addProperty("MATCH_ID", String.valueOf(match.matchId));
        details.addProperty("MATCH_CODE", match.code);
        details.addProperty("MATCH_NO", fixtures.matches.indexOf(scheduled) + 1);
        details.addProperty("MATCH_LEVEL", scheduled.level);
        details.addProperty("MATCH_DATE_TIME_UTC", match.startUtc);
        details.addProperty("GROUND_NAME", match.ground);
        details.addProperty("ADDRESS", match.address);
        Store.TournamentTeam entry = store.setupOf(tournament).team(scheduled.teamA);
        boolean groupStage = scheduled.level.equals(LEAGUE_LEVEL) && tournament.fixtureType.equalsIgnoreCase("League");
        details.addProperty("GROUP_NAME", groupStage && entry != null
                ? groupJson(store, tournament, Math.max(1, entry.groupId)).get("NAME").getAsString() : "");
        details.addProperty("IS_ADMIN", runs(tournament, user));
        details.addProperty("IS_SCORER", match.scorerUserId == user.userId ? "1" : "0");
        JsonObject score = new JsonObject();
        score.addProperty("STATUS", book.started());
        score.addProperty("CURRENT_STATUS", book.status());
        score.addProperty("IS_SCORER", match.scorerUserId == user.userId);
        score.addProperty("RESULT", book.completed() ? book.result() : "");
        for (boolean teamA : new boolean[] {true, false}) {
            Store.Team team = store.team(teamA ? scheduled.teamA : scheduled.teamB);
            JsonObject side = new JsonObject();
            side.addProperty("TEAM_ID", String.valueOf(team.teamId));
            side.addProperty("TEAM_NAME", team.name);
            side.addProperty("IMAGE_URL", team.imageUrl);
            side.addProperty("MATCH_TEAM_ID", String.valueOf(match.matchTeamId(teamA)));
            details.add(teamA ? "TEAM_A" : "TEAM_B", side);
            ScoreBook.Innings innings = inningsOf(book, teamA);
            JsonObject runs = new JsonObject();
            runs.addProperty("TEAM_ID", String.valueOf(team.teamId));
            runs.addProperty("MATCH_TEAM_ID", String.valueOf(match.matchTeamId(teamA)));
            runs.addProperty("RUNS", innings == null ? "" : String.valueOf(innings.runs));
            runs.addProperty("WICKETS", innings == null ? "" : String.valueOf(innings.wickets));
            runs.addProperty("OVERS", innings == null ? "" : innings.oversText());
            runs.addProperty("RUN_STR", sideScore(book, teamA));
            score.add(teamA ? "TEAM_A" : "TEAM_B", runs);
        }
        JsonObject json = new JsonObject();
        json.add("MATCH_DETAILS", details);
        json.add("SCORE_DETAILS", score);
        return json;
    }

    /**
     * MatchScore/get-NRRPoints-table: each group's teams with their league matches played, won,
     * lost, tied and without result, their points (2 a win, 1 a tie or no result) and net run rate
     * (runs scored per over faced less runs given per over bowled; a side all out faced its full
     * overs), the best first.
     */
    static JsonObject pointsTable(BackendServer.Call call, Store store) {
        Store.Tournament tournament = store.tournament((int) number(call.str("TOURNAMENT_ID")));
        if (tournament == null) return BackendServer.failure("Tournament is not available.");
        return BackendServer.success("", pointsTable(store, tournament));
    }

    private static JsonArray pointsTable(Store store, Store.Tournament tournament) {
        Store.TournamentSetup setup = store.setupOf(tournament);
        Store.TournamentFixtures fixtures = store.fixturesOf(tournament);
        JsonArray groups = new JsonArray();
        for (int group = 1; group <= Math.max(1, tournament.noOfGroups); group++) {
            List<JsonObject> rows = new ArrayList<>();
            for (int teamId : groupTeams(setup, tournament, group)) {
                int played = 0, won = 0, lost = 0, tied = 0, noResult = 0, runsFor = 0, ballsFaced = 0, runsAgainst = 0, ballsBowled = 0;
                for (Store.TournamentMatch each : fixtures.matches) {
                    if (!each.level.equals(LEAGUE_LEVEL) || each.teamA != teamId && each.teamB != teamId) continue;
                    ScoreBook book = new ScoreBook(store, store.match(each.matchId));
                    boolean abandoned = book.status().equals("ABANDONED");
                    if (!book.completed() && !abandoned) continue;
                    played++;
                    if (abandoned) {
                        noResult++;
                        continue;
                    }
                    int winner = winner(book, each);
                    if (winner == teamId) won++;
                    else if (winner == 0) tied++;
                    else lost++;
                    boolean isA = each.teamA == teamId;
                    ScoreBook.Innings batted = inningsOf(book, isA), bowled = inningsOf(book, !isA);
                    if (batted != null) {
                        runsFor += batted.runs;
                        ballsFaced += batted.wickets >= book.players - 1 ? book.ballLimit : batted.legal;
                    }
                    if (bowled != null) {
                        runsAgainst += bowled.runs;
                        ballsBowled += bowled.wickets >= book.players - 1 ? book.ballLimit : bowled.legal;
                    }
                }
                double nrr = (ballsFaced == 0 ? 0 : runsFor * 6.0 / ballsFaced) - (ballsBowled == 0 ? 0 : runsAgainst * 6.0 / ballsBowled);
                Store.Team team = store.team(teamId);
                JsonObject row = new JsonObject();
                row.addProperty("TEAM_ID", String.valueOf(teamId));
                row.addProperty("TEAM_NAME", team.name);
                row.addProperty("IMAGE_URL", team.imageUrl);
                row.addProperty("TOURNAMENT_TEAM_ID", String.valueOf(setup.team(teamId).tournamentTeamId));
                row.addProperty("MATCHES", String.valueOf(played));
                row.addProperty("WON", String.valueOf(won));
                row.addProperty("LOST", String.valueOf(lost));
                row.addProperty("TIE", String.valueOf(tied));
                row.addProperty("NO_RESULT", String.valueOf(noResult));
                row.addProperty("POINTS", String.valueOf(2 * won + tied + noResult));
                row.addProperty("NRR", String.format(java.util.Locale.US, "%+.3f", nrr));
                rows.add(row);
            }
            rows.sort(Comparator.<JsonObject>comparingInt(r -> -r.get("POINTS").getAsInt())
                    .thenComparingDouble(r -> -Double.parseDouble(r.get("NRR").getAsString())));
            JsonArray teams = new JsonArray();
            rows.forEach(teams::add);
            JsonObject json = new JsonObject();
            json.addProperty("GROUP_NAME", groupJson(store, tournament, group).get("NAME").getAsString());
            json.add("TEAM_DETAILS", teams);
            groups.add(json);
        }
        return groups;
    }

    // Leaderboards, award winners, sponsors

    /** The leaderboards (of the team TEAM_ID, or of all), the award winners and the sponsors of a tournament. */
    private static JsonObject boards(String actionType, BackendServer.Call call, Store store) {
        // the boards, winners and sponsors are for anyone to read (the leaderboards may ask before the app has read its device key)
        Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
        if (actionType.equals("remove-tournament-award-winners")) {
            // the request names only the winner
            for (Store.AwardWinner winner : store.awardWinners(null)) {
                if (winner.awardWinnerId != (int) number(call.str("AWARD_WINNER_ID"))) continue;
                if (!runs(store.tournament(winner.tournamentId), user)) return BackendServer.failure("Only the tournament's admins can do this.");
                store.removeAwardWinner(winner);
                return BackendServer.success("Award winner removed", new JsonObject());
            }
            return BackendServer.failure("Award winner is not available.");
        }
        Store.Tournament tournament = store.tournament((int) number(call.str("TOURNAMENT_ID")));
        if (tournament == null) return BackendServer.failure("Tournament is not available.");
        int teamId = (int) number(call.str("TEAM_ID"));
        switch (actionType) {
            case "get-tournament-best-batsmans":
                return BackendServer.success("", new Leaderboards(store, tournament, teamId).bestBatsmen());
            case "get-tournament-best-bowlers":
                return BackendServer.success("", new Leaderboards(store, tournament, teamId).bestBowlers());
            case "get-tournament-best-fielders":
                return BackendServer.success("", new Leaderboards(store, tournament, teamId).bestFielders());
            case "get-tournament-fours-sixes":
                return BackendServer.success("", new Leaderboards(store, tournament, teamId).foursAndSixes());
            case "get-tournament-highest-scorers":
                return BackendServer.success("", new Leaderboards(store, tournament, teamId).highestScores());
            case "get-tournament-award-winners": {
                // each award the tournament gives, with its winners
                JsonArray awards = new JsonArray();
                for (JsonObject award : tournament.awards) {
                    JsonObject json = award.deepCopy();
                    JsonArray winners = new JsonArray();
                    for (Store.AwardWinner winner : store.awardWinners(tournament)) {
                        if (!winner.awardId.equals(award.get("AWARD_ID").getAsString())) continue;
                        Store.User player = store.user(winner.userId);
                        Store.TournamentTeam entry = store.setupOf(tournament).teamOfPlayer(player.userId);
                        JsonObject each = new JsonObject();
                        each.addProperty("AWARD_WINNER_ID", String.valueOf(winner.awardWinnerId));
                        each.addProperty("USER_ID", String.valueOf(player.userId));
                        each.addProperty("FULL_NAME", player.fullName);
                        each.addProperty("IMAGE_URL", player.imageUrl);
                        each.addProperty("TEAM_NAME", entry == null ? "" : store.team(entry.teamId).name);
                        winners.add(each);
                    }
                    json.add("WINNERS", winners);
                    awards.add(json);
                }
                return BackendServer.success("", awards);
            }
            case "get-sponser-details": {
                JsonArray sponsors = new JsonArray();
                for (Store.Sponsor sponsor : store.sponsors(tournament)) {
                    JsonObject json = new JsonObject();
                    json.addProperty("SPONSOR_ID", String.valueOf(sponsor.sponsorId));
                    json.addProperty("TITLE", sponsor.title);
                    json.addProperty("TOURNAMENT_ID", String.valueOf(tournament.tournamentId));
                    JsonArray images = new JsonArray();
                    sponsor.images.forEach(images::add);
                    json.add("IMAGE_URL", images);
                    sponsors.add(json);
                }
                return BackendServer.success("", sponsors);
            }
            default:
                break;
        }
        // the rest is for the tournament's organiser and board members
        if (!runs(tournament, user)) return BackendServer.failure("Only the tournament's admins can do this.");
        Store.Sponsor sponsor = null;
        for (Store.Sponsor each : store.sponsors(tournament)) if (String.valueOf(each.sponsorId).equals(call.str("SPONSOR_ID"))) sponsor = each;
        switch (actionType) {
            case "add-tournament-award-winners": {
                JsonObject award = find(tournament.awards, "AWARD_ID", call.str("AWARD_ID"));
                if (award == null) return BackendServer.failure("Award is not available.");
                List<Store.User> players = new ArrayList<>();
                for (JsonElement id : call.sub.getAsJsonArray("WINNER_ID")) {
                    Store.User player = store.user(id.getAsInt());
                    if (player == null || store.setupOf(tournament).teamOfPlayer(player.userId) == null) {
                        return BackendServer.failure("Winners are players of the tournament.");
                    }
                    players.add(player);
                }
                if (players.isEmpty()) return BackendServer.failure("Select at least one winner.");
                for (Store.User player : players) store.addAwardWinner(tournament, call.str("AWARD_ID"), player);
                return BackendServer.success("Award winners added", new JsonObject());
            }
            case "add-tournament-sponser": {
                String title = call.str("TITLE").trim();
                if (title.isEmpty()) return BackendServer.failure("Enter sponsor name.");
                if (call.str("SPONSOR_ID").isEmpty()) store.addSponsor(tournament, title);
                else if (sponsor == null) return BackendServer.failure("Sponsor is not available.");
                else sponsor.title = title;
                return BackendServer.success("Sponsor saved", new JsonObject());
            }
            case "add-sponser-images": {
                Map.Entry<String, byte[]> file = call.files.get("IMAGE");
                if (sponsor == null) return BackendServer.failure("Sponsor is not available.");
                if (file == null) return BackendServer.failure("Select sponsor image.");
                int[] size = CricSpaceActions.imageSize(file.getValue());
                JsonObject image = new JsonObject();
                image.addProperty("IMAGE_ID", String.valueOf(store.nextSponsorImageId()));
                image.addProperty("IMAGE_URL", store.putFile(file.getKey(), file.getValue()));
                image.addProperty("IMAGE_WIDTH", String.valueOf(size[0]));
                image.addProperty("IMAGE_HEIGHT", String.valueOf(size[1]));
                image.addProperty("SPONSOR_IMAGE_TITLE", call.str("TITLE"));
                image.addProperty("WEBSITE_URL", call.str("WEBSITE_URL"));
                sponsor.images.add(image);
                return BackendServer.success("Sponsor image added", new JsonObject());
            }
            case "remove-sponsor-images": {
                JsonObject image = sponsor == null ? null : find(sponsor.images, "IMAGE_ID", call.str("SPONSOR_IMAGE_ID"));
                if (image == null) return BackendServer.failure("Sponsor image is not available.");
                sponsor.images.remove(image);
                return BackendServer.success("Sponsor image removed", new JsonObject());
            }
            case "update-sponser-status":
                // the app sends it to remove a sponsor
                if (sponsor == null) return BackendServer.failure("Sponsor is not available.");
                store.removeSponsor(sponsor);
                return BackendServer.success("Sponsor removed", new JsonObject());
            default:
                return null;
        }
    }
}
