/*
 * The backend stand-in's tournament leaderboards: each player's batting, bowling, fielding and
 * MVP points added up over the tournament's matches (Store.Match.tournamentId), read off each
 * match's score book (ScoreBook, the balls its scorer posted). A player counts for the tournament
 * team whose squad holds the player, else for the side of the match.
 */
package com.brinerio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The constructor walks each match of the tournament once and rebuilds its ScoreBook. It folds
 * every squad position's batting, bowling, fielding and MVP points into a Tally keyed by user id,
 * and stores each innings batted as a ready JSON row in battingInnings. With a nonzero teamId,
 * only players whose tournament team has that id are kept. The leaderboard methods only read these
 * tallies: ranked filters and sorts them, and each row starts from person, with ratio giving "-"
 * for a zero divisor. Best bowling prefers more wickets, then fewer runs, and the first bowling
 * innings always sets it. Tally.team is overwritten each match, so it holds the last match's team
 * name.
 */
final class Leaderboards {

    /** One player's figures over the tournament. */
    static final class Tally {
        final Store.User user;
        String team = "";
        int matches, innings, notOuts, runs, balls, fours, sixes, fifties, hundreds, highest;
        int bowlingInnings, ballsBowled, runsGiven, wickets, fiveWickets, tenWickets, bestWickets, bestRuns;
        int catches, caughtAndBowled, runOuts, stumpings;
        double battingMvp, bowlingMvp, fieldingMvp;

        Tally(Store.User user) {
            this.user = user;
        }
    }

    /** The players of the team asked for (all, for team 0), and each innings they batted (highest scores). */
    final Map<Integer, Tally> tallies = new LinkedHashMap<>();
    final List<JsonObject> battingInnings = new ArrayList<>();

    Leaderboards(Store store, Store.Tournament tournament, int teamId) {
        Store.TournamentSetup setup = store.setupOf(tournament);
        for (Store.Match match : store.matches()) {
            if (match.tournamentId != tournament.tournamentId) continue;
            ScoreBook book = new ScoreBook(store, match);
            Map<Integer, JsonObject> mvp = new LinkedHashMap<>();
            for (JsonElement each : book.mvp()) mvp.put(each.getAsJsonObject().get("USER_ID").getAsInt(), each.getAsJsonObject());
            for (int id = 1; id <= match.squad.size(); id++) {
                Store.User user = book.player(id);
                Store.TournamentTeam entry = setup.teamOfPlayer(user.userId);
                if (teamId != 0 && (entry == null || entry.teamId != teamId)) continue;
                Tally tally = tallies.computeIfAbsent(user.userId, key -> new Tally(user));
                tally.team = entry != null ? store.team(entry.teamId).name : book.teamName(match.inTeamA.get(id - 1));
                tally.matches++;
                JsonObject points = mvp.get(user.userId);
                tally.battingMvp += points.get("BATTING_MVP").getAsDouble();
                tally.bowlingMvp += points.get("BOWLING_MVP").getAsDouble();
                tally.fieldingMvp += points.get("FIELDING_MVP").getAsDouble();
                int wicketsInMatch = 0;
                for (ScoreBook.Innings inn : book.innings) {
                    ScoreBook.Bat bat = inn.bats.get(id);
                    if (bat != null) batted(tally, inn, bat);
                    ScoreBook.Bowl bowl = inn.bowls.get(id);
                    if (bowl != null) {
                        tally.bowlingInnings++;
                        tally.ballsBowled += bowl.balls;
                        tally.runsGiven += bowl.runs;
                        tally.wickets += bowl.wickets;
                        wicketsInMatch += bowl.wickets;
                        if (bowl.wickets >= 5) tally.fiveWickets++;
                        if (bowl.wickets > tally.bestWickets || bowl.wickets == tally.bestWickets && bowl.runs < tally.bestRuns
                                || tally.bowlingInnings == 1) {
                            tally.bestWickets = bowl.wickets;
                            tally.bestRuns = bowl.runs;
                        }
                    }
                    for (ScoreBook.Bat out : inn.bats.values()) {
                        if (out.fielder != id) continue;
                        switch (out.howOut) {
                            case "Caught":
                                tally.catches++;
                                if (out.bowler == id) tally.caughtAndBowled++;
                                break;
                            case "Run out":
                                tally.runOuts++;
                                break;
                            case "Stumped":
                                tally.stumpings++;
                                break;
                            default:
                                break;
                        }
                    }
                }
                if (wicketsInMatch >= 10) tally.tenWickets++;
            }
        }
    }

    /** Adds an innings the player batted, and keeps it for the highest scores with its ones, twos, threes and dots. */
    private void batted(Tally tally, ScoreBook.Innings inn, ScoreBook.Bat bat) {
        tally.innings++;
        if (bat.howOut.isEmpty()) tally.notOuts++;
        tally.runs += bat.runs;
        tally.balls += bat.balls;
        tally.fours += bat.fours;
        tally.sixes += bat.sixes;
        if (bat.runs >= 100) tally.hundreds++;
        else if (bat.runs >= 50) tally.fifties++;
        tally.highest = Math.max(tally.highest, bat.runs);
        int[] byRuns = new int[4];
        for (ScoreBook.Over over : inn.overs) {
            for (JsonObject ball : over.balls) {
                String type = ball.has("EXTRAS_TYPE") ? ball.get("EXTRAS_TYPE").getAsString() : "";
                int runs = ball.has("RUNS") ? ball.get("RUNS").getAsInt() : 0;
                if (ball.get("BATSMAN").getAsInt() == bat.id && !type.equals("WIDE") && runs < 4) byRuns[runs]++;
            }
        }
        JsonObject json = person(tally);
        json.addProperty("RUNS", String.valueOf(bat.runs));
        json.addProperty("AVERAGE", "");
        JsonObject details = new JsonObject();
        for (int runs = 1; runs <= 3; runs++) details.addProperty(runs + "S", String.valueOf(byRuns[runs]));
        details.addProperty("4S", String.valueOf(bat.fours));
        details.addProperty("6S", String.valueOf(bat.sixes));
        details.addProperty("BALLS", String.valueOf(bat.balls));
        details.addProperty("DOTS", String.valueOf(byRuns[0]));
        details.addProperty("RUNS", String.valueOf(bat.runs));
        details.addProperty("STRIKE_RATE", ratio(bat.runs * 100, bat.balls));
        json.add("PLAYER_DETAILS", details);
        battingInnings.add(json);
    }

    /** a / b to two places, "-" when b is 0. */
    static String ratio(double a, int b) {
        return b == 0 ? "-" : String.format(Locale.US, "%.2f", a / b);
    }

    /** The player's fields that every leaderboard row carries. */
    static JsonObject person(Tally tally) {
        JsonObject json = new JsonObject();
        json.addProperty("USER_ID", String.valueOf(tally.user.userId));
        json.addProperty("PLAYER_ID", String.valueOf(tally.user.playerId));
        json.addProperty("FULL_NAME", tally.user.fullName);
        json.addProperty("IMAGE_URL", tally.user.imageUrl);
        json.addProperty("MOBILE_NUMBER", tally.user.mobile);
        json.addProperty("ADDRESS", tally.user.city);
        json.addProperty("ADDRESS_ID", "");
        json.addProperty("TEAM_NAME", tally.team);
        return json;
    }

    /** The tallies that pass, most first by order. */
    List<Tally> ranked(Predicate<Tally> counts, Comparator<Tally> order) {
        List<Tally> list = new ArrayList<>();
        for (Tally tally : tallies.values()) if (counts.test(tally)) list.add(tally);
        list.sort(order);
        return list;
    }

    /** MVP/get-tournament-MVP: the players by their MVP points over the tournament. */
    JsonArray mvp() {
        JsonArray list = new JsonArray();
        for (Tally t : ranked(t -> true, Comparator.comparingDouble(t -> -(t.battingMvp + t.bowlingMvp + t.fieldingMvp)))) {
            JsonObject json = person(t);
            json.addProperty("PLAYER_NAME", t.user.fullName);
            json.addProperty("BATTING_MVP", String.format(Locale.US, "%.1f", t.battingMvp));
            json.addProperty("BOWLING_MVP", String.format(Locale.US, "%.1f", t.bowlingMvp));
            json.addProperty("FIELDING_MVP", String.format(Locale.US, "%.1f", t.fieldingMvp));
            json.addProperty("TOTAL_MVP", String.format(Locale.US, "%.1f", t.battingMvp + t.bowlingMvp + t.fieldingMvp));
            list.add(json);
        }
        return list;
    }

    /** Tournament/get-tournament-best-batsmans: those who batted, most runs first. */
    JsonObject bestBatsmen() {
        JsonArray list = new JsonArray();
        for (Tally t : ranked(t -> t.innings > 0, Comparator.comparingInt(t -> -t.runs))) {
            String average = ratio(t.runs, t.innings - t.notOuts);
            JsonObject json = person(t);
            json.addProperty("RUNS", String.valueOf(t.runs));
            json.addProperty("AVERAGE", average);
            JsonObject details = new JsonObject();
            details.addProperty("MATCHES", t.matches);
            details.addProperty("INNINGS", t.innings);
            details.addProperty("NOT_OUT", t.notOuts);
            details.addProperty("RUNS", t.runs);
            details.addProperty("HIGHEST_SCORE", t.highest);
            details.addProperty("AVERAGE", average);
            details.addProperty("SR", ratio(t.runs * 100, t.balls));
            details.addProperty("100S", t.hundreds);
            details.addProperty("50S", t.fifties);
            details.addProperty("4S", t.fours);
            details.addProperty("6S", t.sixes);
            json.add("PLAYER_DETAILS", details);
            list.add(json);
        }
        return named("BEST_BATSMAN", list);
    }

    /** Tournament/get-tournament-best-bowlers: those who bowled, most wickets first, then fewest runs. */
    JsonObject bestBowlers() {
        JsonArray list = new JsonArray();
        for (Tally t : ranked(t -> t.bowlingInnings > 0, Comparator.<Tally>comparingInt(t -> -t.wickets).thenComparingInt(t -> t.runsGiven))) {
            JsonObject json = person(t);
            json.addProperty("WICKETS", String.valueOf(t.wickets));
            JsonObject details = new JsonObject();
            details.addProperty("MATCHES", String.valueOf(t.matches));
            details.addProperty("INNINGS", String.valueOf(t.bowlingInnings));
            details.addProperty("BALLS", String.valueOf(t.ballsBowled));
            details.addProperty("RUNS", String.valueOf(t.runsGiven));
            details.addProperty("WICKETS", String.valueOf(t.wickets));
            details.addProperty("AVERAGE", ratio(t.runsGiven, t.wickets));
            details.addProperty("ECONOMY", ratio(t.runsGiven * 6, t.ballsBowled));
            details.addProperty("SR", ratio(t.ballsBowled, t.wickets));
            details.addProperty("BBI", t.bestWickets + "/" + t.bestRuns);
            details.addProperty("5W", t.fiveWickets);
            details.addProperty("10W", t.tenWickets);
            json.add("PLAYER_DETAILS", details);
            list.add(json);
        }
        return named("BEST_BOWLER", list);
    }

    /** Tournament/get-tournament-best-fielders: those with a catch, run out or stumping, most first. */
    JsonObject bestFielders() {
        JsonArray list = new JsonArray();
        for (Tally t : ranked(t -> t.catches + t.runOuts + t.stumpings > 0, Comparator.comparingInt(t -> -(t.catches + t.runOuts + t.stumpings)))) {
            JsonObject json = person(t);
            json.addProperty("HOW_OUT", "");
            JsonObject details = new JsonObject();
            details.addProperty("MATCHES", String.valueOf(t.matches));
            details.addProperty("CATCHES", String.valueOf(t.catches));
            details.addProperty("CB", String.valueOf(t.caughtAndBowled));
            details.addProperty("RUN_OUTS", String.valueOf(t.runOuts));
            details.addProperty("STUMPINGS", String.valueOf(t.stumpings));
            // the stand-in keeps one fielder a dismissal: no assists
            details.addProperty("ASSIST_RUN_OUT", "0");
            json.add("PLAYER_DETAILS", details);
            list.add(json);
        }
        return named("BEST_FIELDER", list);
    }

    /** Tournament/get-tournament-fours-sixes: the players who hit fours, and sixes, most first, with the totals. */
    JsonObject foursAndSixes() {
        JsonObject data = new JsonObject();
        for (boolean fours : new boolean[] {true, false}) {
            JsonArray list = new JsonArray();
            int total = 0;
            for (Tally t : ranked(t -> (fours ? t.fours : t.sixes) > 0, Comparator.comparingInt(t -> -(fours ? t.fours : t.sixes)))) {
                JsonObject json = person(t);
                json.addProperty(fours ? "4S" : "6S", String.valueOf(fours ? t.fours : t.sixes));
                total += fours ? t.fours : t.sixes;
                list.add(json);
            }
            JsonObject side = new JsonObject();
            side.add(fours ? "FOUR_DETAILS" : "SIX_DETAILS", list);
            side.addProperty(fours ? "NO_OF_FOURS" : "NO_OF_SIXES", total);
            data.add(fours ? "FOUR" : "SIX", side);
        }
        return data;
    }

    /** Tournament/get-tournament-highest-scorers: each innings batted, most runs first, then fewest balls. */
    JsonObject highestScores() {
        List<JsonObject> sorted = new ArrayList<>(battingInnings);
        sorted.sort(Comparator.<JsonObject>comparingInt(j -> -j.get("RUNS").getAsInt())
                .thenComparingInt(j -> j.getAsJsonObject("PLAYER_DETAILS").get("BALLS").getAsInt()));
        JsonArray list = new JsonArray();
        sorted.forEach(list::add);
        return named("HIGHEST_SCORE", list);
    }

    private static JsonObject named(String key, JsonArray list) {
        JsonObject data = new JsonObject();
        data.add(key, list);
        return data;
    }
}
