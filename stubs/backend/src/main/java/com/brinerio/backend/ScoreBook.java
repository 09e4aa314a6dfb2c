/*
 * The backend stand-in's score book: a match's innings, batting and bowling figures, overs and
 * fall of wickets, worked out from the balls its scorer posted (Store.Match.balls, each as
 * MatchScore/ball-update sends it) by the rules the scoring screen itself keeps: every run of a
 * ball counts to the side, the batsman's RUNS to the batsman, a wide is no ball faced, wides and
 * no balls are no legal ball of the over, byes and leg byes are not charged to the bowler, and a
 * run out is no wicket of the bowler's. The match details' tabs (live, scorecard, overs,
 * commentary, charts, MVP) are read off it. Team A of a reply is the side that bats first.
 */
package com.brinerio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ScoreBook {

    /** A batsman's innings: runs, balls faced, boundaries and how the batsman got out. */
    static final class Bat {
        final int id;
        int runs, balls, fours, sixes;
        String howOut = "";
        int bowler, fielder;

        Bat(int id) {
            this.id = id;
        }
    }

    /** A bowler's figures in an innings: legal balls, runs charged, wickets and maidens. */
    static final class Bowl {
        final int id;
        int balls, runs, wickets, maidens, extras;

        Bowl(int id) {
            this.id = id;
        }
    }

    /** One over of an innings: its balls in order, its runs and wickets, the score after it. */
    static final class Over {
        final int number;
        final List<JsonObject> balls = new ArrayList<>();
        int runs, wickets, legal, scoreAfter, wicketsAfter, lastIndex;

        Over(int number) {
            this.number = number;
        }
    }

    /** A side's innings. */
    static final class Innings {
        final int number;
        final boolean teamA;
        int runs, wickets, legal, extras;
        final Map<String, Integer> extrasByType = new LinkedHashMap<>();
        final Map<Integer, Bat> bats = new LinkedHashMap<>();
        final Map<Integer, Bowl> bowls = new LinkedHashMap<>();
        final List<Over> overs = new ArrayList<>();
        /** Each wicket: the player out, the score and the ball it fell at. */
        final List<int[]> fallen = new ArrayList<>();
        final List<String> fallenAt = new ArrayList<>();
        /** The batsmen at the crease after the last ball, striker first (0 for none). */
        int striker, nonStriker, bowler;

        Innings(int number, boolean teamA) {
            this.number = number;
            this.teamA = teamA;
        }

        String oversText() {
            return legal / 6 + "." + legal % 6;
        }
    }

    final Store.Match match;
    final Store store;
    /** The overs an innings has, as the scorer wrote them, and their balls. */
    final String overLimit;
    final int ballLimit;
    final int players;
    final Innings[] innings = new Innings[2];
    /** How many balls were added; the over each ball that ends an over ends, by its index. */
    private int added;
    final Map<Integer, Over> overEndingAt = new LinkedHashMap<>();

    ScoreBook(Store store, Store.Match match) {
        this(store, match, match.balls.size());
        addBesideBalls();
        if (innings[0].bats.isEmpty()) {
            innings[0].striker = match.striker;
            innings[0].nonStriker = match.nonStriker;
            innings[0].bowler = match.bowler;
        }
    }

    private static int intOf(JsonObject json, String key, int otherwise) {
        try {
            return json != null && json.has(key) ? json.get(key).getAsInt() : otherwise;
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static int num(JsonObject ball, String key) {
        try {
            return ball.has(key) ? ball.get(key).getAsInt() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String text(JsonObject ball, String key) {
        return ball.has(key) && !ball.get(key).isJsonNull() ? ball.get(key).getAsString() : "";
    }

    /** The side that bats first: the toss winner's choice; before the toss, team A. */
    private boolean battingFirstIsA() {
        if (match.tossDecision.isEmpty()) return true;
        int batting = match.tossDecision.equals("BAT") ? match.tossWon : match.tossLost;
        return batting == match.matchTeamId(true);
    }

    /** Whether a ball counts in its over (not a wide or a no-ball). */
    static boolean legal(JsonObject ball) {
        String type = text(ball, "EXTRAS_TYPE");
        return !type.equals("WIDE") && !type.equals("NO BALL");
    }

    private void add(JsonObject ball) {
        Innings inn = innings[num(ball, "INNING") == 2 ? 1 : 0];
        String type = text(ball, "EXTRAS_TYPE");
        int runs = num(ball, "RUNS"), extras = num(ball, "EXTRAS"), extras1 = num(ball, "EXTRAS1");
        int total = runs + extras + extras1;
        boolean legal = legal(ball);
        boolean wicket = num(ball, "WICKET") == 1;
        String howOut = text(ball, "HOW_OUT");
        int batsman = num(ball, "BATSMAN"), bowlerId = num(ball, "BOWLER");
        inn.runs += total;
        inn.extras += extras + extras1;
        for (String[] part : new String[][] {{type, String.valueOf(extras)}, {text(ball, "EXTRAS_TYPE1"), String.valueOf(extras1)}}) {
            if (!part[0].isEmpty()) inn.extrasByType.merge(part[0], Integer.parseInt(part[1]), Integer::sum);
        }
        Bat bat = inn.bats.computeIfAbsent(batsman, Bat::new);
        inn.bats.computeIfAbsent(num(ball, "NON_STRIKER"), Bat::new);
        bat.runs += runs;
        if (!type.equals("WIDE")) bat.balls++;
        if (runs == 4) bat.fours++;
        if (runs == 6) bat.sixes++;
        Bowl bowl = inn.bowls.computeIfAbsent(bowlerId, Bowl::new);
        boolean charged = !type.equals("BYE") && !type.equals("LEG BYE");
        if (charged) bowl.runs += runs + extras;
        if (!legal) bowl.extras += extras;
        if (legal) bowl.balls++;
        if (inn.overs.isEmpty() || inn.overs.get(inn.overs.size() - 1).legal == 6) {
            inn.overs.add(new Over(overNumber(ball)));
        }
        Over over = inn.overs.get(inn.overs.size() - 1);
        over.balls.add(ball);
        over.runs += total;
        if (legal) {
            over.legal++;
            inn.legal++;
        }
        if (wicket) {
            inn.wickets++;
            over.wickets++;
            Bat out = inn.bats.computeIfAbsent(num(ball, "WHO_OUT") == 0 ? batsman : num(ball, "WHO_OUT"), Bat::new);
            out.howOut = howOut.isEmpty() ? "out" : howOut;
            out.bowler = bowlerId;
            out.fielder = num(ball, "FIELDER");
            if (bowlerWicket(howOut)) bowl.wickets++;
            inn.fallen.add(new int[] {out.id, inn.runs});
            inn.fallenAt.add(text(ball, "OVER"));
        }
        added++;
        if (legal && over.legal == 6) overEndingAt.put(added - 1, over);
        over.lastIndex = added - 1;
        over.scoreAfter = inn.runs;
        over.wicketsAfter = inn.wickets;
        // the ends the batsmen take, as the scoring screen turns them: an odd run (less the wide
        // or no ball itself) crosses them, and so does the end of the over
        int crossed = total - (!legal && total > 0 ? 1 : 0);
        boolean swap = crossed % 2 == 1 ^ (legal && over.legal == 6);
        int striker = swap ? num(ball, "NON_STRIKER") : batsman;
        int nonStriker = swap ? batsman : num(ball, "NON_STRIKER");
        if (wicket) {
            int out = num(ball, "WHO_OUT") == 0 ? batsman : num(ball, "WHO_OUT");
            if (striker == out) striker = 0;
            if (nonStriker == out) nonStriker = 0;
        }
        inn.striker = striker;
        inn.nonStriker = nonStriker;
        inn.bowler = legal && over.legal == 6 ? 0 : bowlerId;
        if (legal && over.legal == 6) {
            int charged6 = 0;
            for (JsonObject b : over.balls) {
                String t = text(b, "EXTRAS_TYPE");
                if (!t.equals("BYE") && !t.equals("LEG BYE")) charged6 += num(b, "RUNS") + num(b, "EXTRAS");
            }
            if (charged6 == 0) bowl.maidens++;
        }
    }

    /** The over (from 1) that a ball's OVER, such as "2.3", falls in. */
    private static int overNumber(JsonObject ball) {
        String over = text(ball, "OVER");
        try {
            return (int) Math.floor(Double.parseDouble(over)) + 1;
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    static boolean bowlerWicket(String howOut) {
        for (String not : new String[] {"Run out", "Handling the ball", "Obstructing the Field", "Timed Out", "Hit the ball twice"}) {
            if (not.equalsIgnoreCase(howOut)) return false;
        }
        return true;
    }

    // ---- What the match is at ----

    private boolean inningsOver(Innings inn) {
        return inn.legal >= ballLimit || inn.wickets >= players - 1;
    }

    /** The innings now played: the second once the first is over or a ball of it was posted. */
    int currentInning() {
        return !innings[1].bats.isEmpty() || !match.balls.isEmpty() && inningsOver(innings[0]) ? 2 : 1;
    }

    boolean completed() {
        if (match.status.equals("COMPLETED")) return true;
        Innings second = innings[1];
        return !second.bats.isEmpty() && (second.runs > innings[0].runs || inningsOver(second));
    }

    /** Whether the match has begun: a toss, a ball, or a status past upcoming. */
    boolean started() {
        return !match.tossDecision.isEmpty() || !match.balls.isEmpty() || !status().equals("UPCOMING");
    }

    /** UPCOMING, LIVE or COMPLETED as the score has it, or the status the match was given. */
    String status() {
        if (completed()) return "COMPLETED";
        return match.status;
    }

    /** The match team id of a completed match's winner (the one the scorer named, else the side with more runs), 0 for none. */
    int winner() {
        if (!completed()) return 0;
        if (match.winner != 0) return match.winner;
        Innings first = innings[0], second = innings[1];
        return first.runs == second.runs ? 0 : match.matchTeamId(first.runs > second.runs ? first.teamA : second.teamA);
    }

    String teamName(boolean teamA) {
        return teamA ? match.teamA : match.teamB;
    }

    /** The result once completed; the chase in the second innings; else the toss. */
    String result() {
        Innings first = innings[0], second = innings[1];
        if (completed()) {
            if (second.runs > first.runs) {
                return teamName(second.teamA) + " won by " + count(players - 1 - second.wickets, "wicket");
            }
            if (first.runs > second.runs) return teamName(first.teamA) + " won by " + count(first.runs - second.runs, "run");
            return "Match tied";
        }
        if (currentInning() == 2) {
            return teamName(second.teamA) + " requires " + count(first.runs + 1 - second.runs, "run") + " from "
                    + count(ballLimit - second.legal, "ball");
        }
        return toss();
    }

    /** "1 run", "2 runs". */
    private static String count(int n, String word) {
        return n + " " + word + (n == 1 ? "" : "s");
    }

    String toss() {
        if (match.tossDecision.isEmpty()) return "";
        boolean wonA = match.tossWon == match.matchTeamId(true);
        return teamName(wonA) + " won the toss and chose to " + (match.tossDecision.equals("BAT") ? "bat" : "bowl");
    }

    // ---- Players ----

    Store.User player(int id) {
        return id >= 1 && id <= match.squad.size() ? match.squad.get(id - 1) : null;
    }

    String name(int id) {
        Store.User user = player(id);
        return user == null ? "" : user.fullName;
    }

    /** A dismissal as a scorecard reads it: "c Fielder b Bowler", "run out (Fielder)", ... */
    String outText(Bat bat) {
        switch (bat.howOut) {
            case "": return "not out";
            case "Bowled": return "b " + name(bat.bowler);
            case "Caught": return "c " + name(bat.fielder) + " b " + name(bat.bowler);
            case "LBW": return "lbw b " + name(bat.bowler);
            case "Stumped": return "st " + name(bat.fielder) + " b " + name(bat.bowler);
            case "Hit wicket": return "hit wicket b " + name(bat.bowler);
            case "Run out": return "run out (" + name(bat.fielder) + ")";
            default: return bat.howOut;
        }
    }

    JsonObject batsmanJson(Innings inn, Bat bat) {
        Store.User user = player(bat.id);
        String out = outText(bat);
        JsonObject json = new JsonObject();
        json.addProperty("MATCH_TEAM_PLAYER_ID", bat.id);
        json.addProperty("BATSMAN", bat.id);
        json.addProperty("STRIKER", bat.id == inn.striker ? 1 : 0);
        json.addProperty("PLAYER_ID", user == null ? 0 : user.playerId);
        json.addProperty("FULL_NAME", name(bat.id));
        json.addProperty("IMAGE_URL", user == null ? "" : user.imageUrl);
        json.addProperty("MATCH_TEAM_ID", match.matchTeamId(inn.teamA));
        json.addProperty("RUNS", bat.runs);
        json.addProperty("BALLS", bat.balls);
        json.addProperty("4S", bat.fours);
        json.addProperty("6S", bat.sixes);
        json.addProperty("STRIKE_RATE", bat.balls == 0 ? 0 : Math.round(bat.runs * 10000.0 / bat.balls) / 100.0);
        json.addProperty("OUT_TEXT", out);
        json.addProperty("HOW_OUT", out);
        json.addProperty("BOWLER", bat.bowler);
        json.addProperty("FIELDER", bat.fielder);
        return json;
    }

    JsonObject bowlerJson(Innings inn, Bowl bowl) {
        Store.User user = player(bowl.id);
        JsonObject json = new JsonObject();
        json.addProperty("MATCH_TEAM_PLAYER_ID", bowl.id);
        json.addProperty("BOWLER", bowl.id);
        json.addProperty("PLAYER_ID", user == null ? 0 : user.playerId);
        json.addProperty("FULL_NAME", name(bowl.id));
        json.addProperty("IMAGE_URL", user == null ? "" : user.imageUrl);
        json.addProperty("MATCH_TEAM_ID", match.matchTeamId(!inn.teamA));
        json.addProperty("RUNS", bowl.runs);
        json.addProperty("BALLS", bowl.balls);
        json.addProperty("OVERS", bowl.balls / 6 + "." + bowl.balls % 6);
        json.addProperty("MAIDEN", bowl.maidens);
        json.addProperty("WICKETS", bowl.wickets);
        json.addProperty("EXTRAS", bowl.extras);
        json.addProperty("ECONOMY", bowl.balls == 0 ? 0 : Math.round(bowl.runs * 600.0 / bowl.balls) / 100.0);
        return json;
    }

    /** An innings' batsmen in the order they came in, then the side's players yet to bat. */
    JsonArray batting(Innings inn, boolean withYetToBat) {
        JsonArray list = new JsonArray();
        for (Bat bat : inn.bats.values()) if (bat.id != 0) list.add(batsmanJson(inn, bat));
        if (!withYetToBat) return list;
        for (int i = 0; i < match.squad.size(); i++) {
            if (match.inTeamA.get(i) != inn.teamA || inn.bats.containsKey(i + 1) || match.substitutes.contains(i + 1)) continue;
            JsonObject yet = batsmanJson(inn, new Bat(i + 1));
            yet.addProperty("OUT_TEXT", "");
            yet.addProperty("HOW_OUT", "");
            list.add(yet);
        }
        return list;
    }

    JsonArray bowling(Innings inn) {
        JsonArray list = new JsonArray();
        for (Bowl bowl : inn.bowls.values()) if (bowl.id != 0) list.add(bowlerJson(inn, bowl));
        return list;
    }

    String extrasByTypes(Innings inn) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Integer> e : inn.extrasByType.entrySet()) {
            text.append(text.length() == 0 ? "(" : ", ").append(e.getKey()).append(' ').append(e.getValue());
        }
        return text.length() == 0 ? "" : text.append(')').toString();
    }

    /** "NAME" and "RUNS" of a batsman at a moment, as "12(9)". */
    static JsonObject keyValue(String name, String value) {
        JsonObject json = new JsonObject();
        json.addProperty("NAME", name);
        json.addProperty("RUNS", value);
        return json;
    }

    /** A ball as the over strip shows it: "W", "4", "1wd", "2nb", "1lb", "1b". */
    static String label(JsonObject ball) {
        if (num(ball, "WICKET") == 1) return "W";
        return num(ball, "RUNS") + num(ball, "EXTRAS") + num(ball, "EXTRAS1") + shortType(text(ball, "EXTRAS_TYPE"));
    }

    /** An extra's type as the scoring screen labels it: "wd", "nb", "lb", "b", else none. */
    static String shortType(String type) {
        switch (type) {
            case "WIDE": return "wd";
            case "NO BALL": return "nb";
            case "LEG BYE": return "lb";
            case "BYE": return "b";
            default: return "";
        }
    }

    static String score(Bat bat) {
        return bat.runs + "(" + bat.balls + ")";
    }

    static String figures(Bowl bowl) {
        return bowl.balls / 6 + "." + bowl.balls % 6 + "-" + bowl.maidens + "-" + bowl.runs + "-" + bowl.wickets;
    }

    /**
     * The summary after an over, as the overs and commentary tabs show it: the bowler's figures,
     * the side's score and the batsmen's at the end of it, worked out from the balls up to it.
     */
    JsonObject overSummary(Innings inn, Over over) {
        ScoreBook then = new ScoreBook(store, match, over.lastIndex + 1);
        Innings at = then.innings[inn.number - 1];
        Over last = at.overs.get(at.overs.size() - 1);
        JsonObject lastBall = last.balls.get(last.balls.size() - 1);
        Bowl bowl = at.bowls.get(num(lastBall, "BOWLER"));
        Bat striker = at.bats.get(num(lastBall, "BATSMAN"));
        Bat nonStriker = at.bats.get(num(lastBall, "NON_STRIKER"));
        StringBuilder balls = new StringBuilder();
        for (JsonObject ball : over.balls) balls.append(balls.length() == 0 ? "" : " ").append(label(ball));
        JsonObject json = new JsonObject();
        json.addProperty("OVER", over.number);
        json.addProperty("OVER_STR", balls.toString());
        json.addProperty("RUNS_STR", String.valueOf(over.runs));
        json.addProperty("TOTAL_WICKETS", over.wickets);
        json.add("BOWLER", keyValue(name(bowl.id), figures(bowl)));
        json.add("TEAM", keyValue(teamName(inn.teamA), over.scoreAfter + "/" + over.wicketsAfter));
        json.add("STRIKER", keyValue(name(striker.id), score(striker)));
        json.add("NON_STRIKER", keyValue(name(nonStriker.id), score(nonStriker)));
        return json;
    }

    /** The book as it stood after the first upTo balls of the match. */
    private ScoreBook(Store store, Store.Match match, int upTo) {
        this.store = store;
        this.match = match;
        JsonObject setup = store.matchSetup(match);
        overLimit = inningsOvers(store, match);
        ballLimit = balls(overLimit);
        players = intOf(setup, "TOTAL_PLAYERS", match.playersPerSide);
        boolean firstA = battingFirstIsA();
        innings[0] = new Innings(1, firstA);
        innings[1] = new Innings(2, !firstA);
        for (int i = 0; i < upTo; i++) add(match.balls.get(i));
    }

    /** The innings a ball of the match was bowled in. */
    Innings inningsOf(JsonObject ball) {
        return innings[num(ball, "INNING") == 2 ? 1 : 0];
    }

    /** The overs an innings of the match has: as the scorer changed them, else as the match was created with, else 20. */
    static String inningsOvers(Store store, Store.Match match) {
        return match.overs.isEmpty() ? String.valueOf(intOf(store.matchSetup(match), "NO_OF_OVERS", 20)) : match.overs;
    }

    /** The balls of overs written with a ball part: "1.3" is 9, "10" and "10.0" are 60. */
    static int balls(String overs) {
        String[] part = overs.split("\\.");
        return Integer.parseInt(part[0]) * 6 + (part.length > 1 ? Integer.parseInt(part[1]) : 0);
    }

    /** Runs of a run rate: runs per six legal balls, two decimals. */
    static String rate(int runs, int legal) {
        return String.format(Locale.US, "%.2f", legal == 0 ? 0.0 : runs * 6.0 / legal);
    }

    // ---- The replies of the match details' tabs ----

    boolean isAdmin(Store.User user) {
        return user != null && user.userId == match.scorerUserId;
    }

    /** A side's name and score in an innings, as both the scorecard and the live tab read them. */
    private void putScore(JsonObject json, Innings inn) {
        json.addProperty("name", teamName(inn.teamA));
        json.addProperty("team_id", match.matchTeamId(inn.teamA));
        json.addProperty("image_url", "");
        json.addProperty("runs", inn.runs);
        json.addProperty("overs", inn.oversText());
        json.addProperty("wickets", inn.wickets);
        json.addProperty("run_str", inn.runs + "/" + inn.wickets);
        json.addProperty("over_str", "(" + inn.oversText() + " Ov)");
    }

    /**
     * The page a streaming program (OBS and the like) shows over the match's video at a ticker URL
     * (Match/get-match-ticker-url): each side's score and the result, the chase or the toss; with
     * full (the scorecard overlay) each innings' batsmen and bowlers too.
     */
    String page(boolean full) {
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(html(match.teamA + " vs " + match.teamB)).append("</title></head><body>");
        for (Innings inn : innings) {
            page.append("<h2>").append(html(teamName(inn.teamA))).append(' ').append(inn.runs).append('/').append(inn.wickets)
                    .append(" (").append(inn.oversText()).append(" Ov)</h2>");
            if (!full) continue;
            page.append("<table>");
            for (Bat bat : inn.bats.values()) {
                if (bat.id != 0) page.append("<tr><td>").append(html(name(bat.id))).append("</td><td>").append(html(outText(bat))).append("</td><td>").append(score(bat)).append("</td></tr>");
            }
            for (Bowl bowl : inn.bowls.values()) {
                if (bowl.id != 0) page.append("<tr><td>").append(html(name(bowl.id))).append("</td><td>").append(figures(bowl)).append("</td></tr>");
            }
            page.append("</table>");
        }
        return page.append("<p>").append(html(result())).append("</p></body></html>").toString();
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A side's innings as the full scorecard reads it (MatchScorecard.TeamScoreSummary). */
    JsonObject inningsJson(Innings inn) {
        JsonObject json = new JsonObject();
        json.addProperty("is_original", true);
        putScore(json, inn);
        json.add("batsman", batting(inn, true));
        json.add("bowler", bowling(inn));
        json.addProperty("extras", inn.extras);
        json.addProperty("extras_by_types", extrasByTypes(inn));
        return json;
    }

    /** MatchScore/full-scorecard. */
    JsonObject fullScorecard(Store.User user) {
        JsonObject team = new JsonObject();
        team.add("teamA", inningsJson(innings[0]));
        team.add("teamB", inningsJson(innings[1]));
        JsonObject data = new JsonObject();
        data.addProperty("CURRENT_INNING", currentInning());
        data.addProperty("RESULT", completed() || currentInning() == 2 ? result() : "");
        data.addProperty("IS_ADMIN", isAdmin(user));
        data.addProperty("TOSS_DECISION", toss());
        data.addProperty("MATCH_COMPLETED_STATUS", completed() ? 1 : 0);
        data.addProperty("URL", match.streamUrl);
        data.add("team", team);
        return data;
    }

    /** A side as the summary reads it (TeamScoreSummary). */
    private JsonObject teamSummary(Innings inn) {
        JsonObject json = new JsonObject();
        json.addProperty("STATUS", !inn.bats.isEmpty());
        json.addProperty("RUNS", inn.runs);
        json.addProperty("WICKETS", inn.wickets);
        json.addProperty("OVERS", inn.oversText());
        json.addProperty("RUN_STR", inn.runs + "/" + inn.wickets);
        json.addProperty("TEAM_ID", match.matchTeamId(inn.teamA));
        json.addProperty("MATCH_TEAM_ID", match.matchTeamId(inn.teamA));
        json.addProperty("TEAM_NAME", teamName(inn.teamA));
        json.addProperty("IMAGE_URL", "");
        json.add("BATTING", batting(inn, false));
        json.add("BOWLING", bowling(inn));
        return json;
    }

    /** MatchScore/get-match-summary: the status, result, toss, awards and both sides' scores. */
    JsonObject summary() {
        Innings now = innings[currentInning() - 1];
        JsonArray awards = new JsonArray();
        match.awards.forEach(awards::add);
        JsonObject data = new JsonObject();
        data.addProperty("MATCH_ID", match.matchId);
        data.addProperty("MATCH_CODE", match.code);
        data.addProperty("STATUS", true);
        data.addProperty("CREATED_BY", match.scorerUserId);
        data.addProperty("SCORER", match.scorerUserId);
        data.addProperty("OVERS", overLimit);
        data.addProperty("TOSS_RESULT", toss());
        data.addProperty("CURRENT_INNING", currentInning());
        data.addProperty("CURRENT_RUN_RATE", Double.parseDouble(rate(now.runs, now.legal)));
        data.addProperty("RESULT", result());
        data.addProperty("CURRENT_STATUS", status());
        data.addProperty("STREAM_URL", match.streamUrl);
        data.add("AWARDS", awards);
        data.addProperty("AWARD_AVAILABLE", true);
        data.addProperty("AWARD_ISSUED", awards.size() > 0);
        data.add("TEAM_A", teamSummary(innings[0]));
        data.add("TEAM_B", teamSummary(innings[1]));
        return data;
    }

    /** The batsmen at the crease, striker first: as the balls leave them, else as chosen. */
    List<Integer> crease(Innings inn) {
        List<Integer> ids = new ArrayList<>();
        for (int id : new int[] {inn.striker, inn.nonStriker, match.striker, match.nonStriker}) {
            Bat bat = inn.bats.get(id);
            boolean batting = player(id) != null && match.inTeamA.get(id - 1) == inn.teamA;
            if (ids.size() < 2 && batting && !ids.contains(id) && (bat == null || bat.howOut.isEmpty())) ids.add(id);
        }
        return ids;
    }

    /** The fields of MatchScore/match-score-details that the live tab reads, beside the sides. */
    void addLive(JsonObject data, JsonObject teamA, JsonObject teamB, Store.User user) {
        for (Innings inn : innings) putScore(inn.number == 1 ? teamA : teamB, inn);
        Innings now = innings[currentInning() - 1];
        JsonArray batsmen = new JsonArray();
        for (int id : crease(now)) {
            JsonObject bat = batsmanJson(now, now.bats.getOrDefault(id, new Bat(id)));
            bat.addProperty("STRIKER", batsmen.size() == 0 ? 1 : 0);
            batsmen.add(bat);
        }
        JsonArray bowlers = new JsonArray();
        int bowler = now.bowler != 0 ? now.bowler : match.bowler;
        if (player(bowler) != null && match.inTeamA.get(bowler - 1) != now.teamA) {
            bowlers.add(bowlerJson(now, now.bowls.getOrDefault(bowler, new Bowl(bowler))));
        }
        JsonArray overBalls = new JsonArray();
        if (!now.overs.isEmpty()) {
            // the over's balls as the scoring screen keeps them: the newest first, extras by their short labels
            List<JsonObject> balls = now.overs.get(now.overs.size() - 1).balls;
            for (int i = balls.size() - 1; i >= 0; i--) {
                JsonObject ball = balls.get(i);
                JsonObject json = new JsonObject();
                for (String key : new String[] {"OVER", "RUNS", "EXTRAS", "EXTRAS1", "WICKET", "WHO_OUT", "BATSMAN", "NON_STRIKER", "BOWLER"}) {
                    json.addProperty(key, key.equals("OVER") ? text(ball, key) : String.valueOf(num(ball, key)));
                }
                json.addProperty("EXTRAS_TYPE", shortType(text(ball, "EXTRAS_TYPE")));
                json.addProperty("EXTRAS_TYPE1", shortType(text(ball, "EXTRAS_TYPE1")));
                json.addProperty("TOTAL_RUNS", num(ball, "RUNS") + num(ball, "EXTRAS") + num(ball, "EXTRAS1"));
                json.addProperty("MATCH_OVER_ID", indexOf(ball) + 1);
                overBalls.add(json);
            }
        }
        data.addProperty("user", isAdmin(user) ? "ADMIN" : "USER");
        data.addProperty("scorer", isAdmin(user));
        data.addProperty("scorer_id", match.scorerUserId);
        data.addProperty("status_str", status());
        data.addProperty("result", completed() || currentInning() == 2 ? result() : "");
        data.addProperty("current_inning", currentInning());
        data.addProperty("current_run_rate", rate(now.runs, now.legal));
        data.addProperty("title", match.teamA + " vs " + match.teamB);
        data.addProperty("overs", overLimit);
        data.addProperty("total_players", players);
        data.addProperty("match_code", match.code);
        data.addProperty("location", match.ground);
        data.addProperty("match_date_time_utc", match.startUtc);
        if (currentInning() == 2) {
            int target = innings[0].runs + 1;
            data.addProperty("target", String.valueOf(target));
            data.addProperty("required_rate", rate(target - now.runs, ballLimit - now.legal));
        } else {
            data.addProperty("target", "");
            data.addProperty("required_rate", "");
        }
        data.add("over_balls", overBalls);
        data.add("batsman", batsmen);
        data.add("bowler", bowlers);
        data.addProperty("AWARD_AVAILABLE", true);
        data.addProperty("AWARD_ISSUED", !match.awards.isEmpty());
        data.addProperty("TOURNAMENT_COMPLETED", false);
    }

    private JsonObject fallOfWickets(Innings inn) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < inn.fallen.size(); i++) {
            Store.User user = player(inn.fallen.get(i)[0]);
            JsonObject wicket = new JsonObject();
            wicket.addProperty("USER_ID", user == null ? 0 : user.userId);
            wicket.addProperty("PLAYER_ID", user == null ? 0 : user.playerId);
            wicket.addProperty("FULL_NAME", name(inn.fallen.get(i)[0]));
            wicket.addProperty("MOBILE_NUMBER", user == null ? "" : user.mobile);
            wicket.addProperty("IMAGE_URL", user == null ? "" : user.imageUrl);
            wicket.addProperty("ADDRESS", "");
            wicket.addProperty("OVER", inn.fallenAt.get(i));
            wicket.addProperty("TOTAL_RUNS", String.valueOf(inn.fallen.get(i)[1]));
            list.add(wicket);
        }
        JsonObject json = new JsonObject();
        json.add("WICKET_FALLEN", list);
        return json;
    }

    /** Match/wicket-fallen-new: under each side, the wickets it took (the other side's fall of wickets). */
    JsonObject wicketsFallen() {
        JsonObject data = new JsonObject();
        data.add("TEAM_A", fallOfWickets(innings[1]));
        data.add("TEAM_B", fallOfWickets(innings[0]));
        return data;
    }

    /** MatchScore/get-match-over-details: the summary and each over, the latest first. */
    JsonObject overDetails() {
        JsonArray overs = new JsonArray();
        for (int i = 1; i >= 0; i--) {
            List<Over> list = innings[i].overs;
            for (int o = list.size() - 1; o >= 0; o--) {
                JsonObject over = overSummary(innings[i], list.get(o));
                JsonArray balls = new JsonArray();
                for (JsonObject ball : list.get(o).balls) balls.add(label(ball));
                over.add("OVER_STR", balls);
                overs.add(over);
            }
        }
        JsonObject data = new JsonObject();
        data.add("MATCH_DETAILS", summary());
        data.add("OVER", overs);
        return data;
    }

    /** A ball as the commentary tells it: "Bowler to Batsman, FOUR". */
    private JsonObject commentaryBall(int index) {
        JsonObject ball = match.balls.get(index);
        String type = text(ball, "EXTRAS_TYPE");
        int runs = num(ball, "RUNS");
        int total = runs + num(ball, "EXTRAS") + num(ball, "EXTRAS1");
        boolean wicket = num(ball, "WICKET") == 1;
        String what = wicket ? "OUT" : type.isEmpty() && runs == 4 ? "FOUR" : type.isEmpty() && runs == 6 ? "SIX"
                : total == 0 ? "no run" : total + (total == 1 ? " run" : " runs");
        if (!type.isEmpty()) what += ", " + type.toLowerCase(Locale.US);
        String howOut = "";
        if (wicket) {
            Bat out = new Bat(num(ball, "WHO_OUT") == 0 ? num(ball, "BATSMAN") : num(ball, "WHO_OUT"));
            out.howOut = text(ball, "HOW_OUT").isEmpty() ? "out" : text(ball, "HOW_OUT");
            out.bowler = num(ball, "BOWLER");
            out.fielder = num(ball, "FIELDER");
            howOut = name(out.id) + " " + outText(out);
        }
        Over ending = overEndingAt.get(index);
        JsonObject json = new JsonObject();
        json.addProperty("MATCH_OVER_ID", index + 1);
        json.addProperty("INNING", inningsOf(ball).number);
        json.addProperty("BALL", text(ball, "OVER"));
        json.addProperty("TYPE", type);
        json.addProperty("RUNS", runs);
        json.addProperty("TOTAL_RUNS", total);
        json.addProperty("WICKET", wicket ? 1 : 0);
        json.addProperty("HOW_OUT", howOut);
        json.addProperty("COMMENTARY", name(num(ball, "BOWLER")) + " to " + name(num(ball, "BATSMAN")) + ", " + what);
        json.add("END_OVERS", ending == null ? new JsonObject() : overSummary(inningsOf(ball), ending));
        return json;
    }

    static final int COMMENTARY_PAGE = 10;

    /**
     * MatchScore/get-match-commentary: the balls of the side MATCH_TEAM_ID bats in, newest first,
     * of BALL_TYPE (WICKETS, BOUNDARIES or all). BACKWARD gives a page of the balls before
     * MATCH_OVER_ID (the latest page without it), FORWARD every ball after it.
     */
    JsonObject commentary(BackendServer.Call call) {
        String team = call.str("MATCH_TEAM_ID");
        String type = call.str("BALL_TYPE").toUpperCase(Locale.US);
        boolean forward = call.str("COMMENTARY_SCROLL").equals("FORWARD");
        int from = call.str("MATCH_OVER_ID").isEmpty() ? 0 : Integer.parseInt(call.str("MATCH_OVER_ID"));
        JsonArray overs = new JsonArray();
        for (int i = match.balls.size() - 1; i >= 0 && (forward || overs.size() < COMMENTARY_PAGE); i--) {
            JsonObject ball = match.balls.get(i);
            int id = i + 1;
            if (from > 0 && (forward ? id <= from : id >= from)) continue;
            if (!team.isEmpty() && !team.equals("0") && !team.equals(String.valueOf(match.matchTeamId(inningsOf(ball).teamA)))) continue;
            if (type.equals("WICKETS") && num(ball, "WICKET") != 1) continue;
            if (type.equals("BOUNDARIES") && num(ball, "RUNS") != 4 && num(ball, "RUNS") != 6) continue;
            overs.add(commentaryBall(i));
        }
        JsonObject commentary = new JsonObject();
        commentary.add("OVERS", overs);
        JsonObject data = new JsonObject();
        data.add("COMMENTARY", commentary);
        return data;
    }

    /** MatchScore/get-worm-chart (each legal ball, the side's runs after it) or get-manhattan-chart (each over's runs). */
    JsonObject chart(boolean worm) {
        JsonObject data = new JsonObject();
        for (Innings inn : innings) {
            JsonArray points = new JsonArray();
            int runs = 0, wickets = 0;
            Over lastOver = inn.overs.isEmpty() ? null : inn.overs.get(inn.overs.size() - 1);
            for (Over over : inn.overs) {
                if (!worm) {
                    JsonObject bar = new JsonObject();
                    bar.addProperty("OVER", over.number);
                    bar.addProperty("RUNS", over.runs);
                    bar.addProperty("WICKETS", over.wickets);
                    points.add(bar);
                    continue;
                }
                for (JsonObject ball : over.balls) {
                    runs += num(ball, "RUNS") + num(ball, "EXTRAS") + num(ball, "EXTRAS1");
                    wickets += num(ball, "WICKET");
                    // a wide or no-ball counts in the next ball's point, unless it ends the innings
                    boolean last = over == lastOver && ball == over.balls.get(over.balls.size() - 1);
                    if (!legal(ball) && !last) continue;
                    JsonObject point = new JsonObject();
                    point.addProperty("MATCH_OVER_ID", indexOf(ball) + 1);
                    point.addProperty("OVER", text(ball, "OVER"));
                    point.addProperty("TOT_RUNS", runs);
                    point.addProperty("WICKET", wickets);
                    points.add(point);
                    wickets = 0;
                }
            }
            JsonObject team = new JsonObject();
            team.addProperty("SCORE", inn.runs);
            team.addProperty("TEAM_ID", match.matchTeamId(inn.teamA));
            team.addProperty("TEAM_NAME", teamName(inn.teamA));
            team.add("DATA", points);
            data.add(inn.number == 1 ? "TEAM_A" : "TEAM_B", team);
        }
        data.addProperty("OVER", overLimit);
        return data;
    }

    private int indexOf(JsonObject ball) {
        for (int i = 0; i < match.balls.size(); i++) if (match.balls.get(i) == ball) return i;
        return -1;
    }

    /**
     * Player/wagon-wheel-statistics: where each shot went (AXIS "x,y" of the balls), of the side
     * MATCH_TEAM_ID or of the batsmen of BATSMAN; with the side's or the batsmen's figures.
     */
    JsonObject wagonWheel(BackendServer.Call call) {
        String team = call.str("MATCH_TEAM_ID");
        List<Integer> batsmen = new ArrayList<>();
        if (call.sub.has("BATSMAN")) call.sub.getAsJsonArray("BATSMAN").forEach(id -> batsmen.add(id.getAsInt()));
        JsonArray shots = new JsonArray();
        for (JsonObject ball : match.balls) {
            String[] axis = text(ball, "AXIS").split(",");
            if (axis.length != 2) continue;
            if (!team.isEmpty() && !team.equals(String.valueOf(match.matchTeamId(inningsOf(ball).teamA)))) continue;
            if (call.sub.has("BATSMAN") && !batsmen.contains(num(ball, "BATSMAN"))) continue;
            JsonObject shot = new JsonObject();
            shot.addProperty("WICKET", num(ball, "WICKET"));
            shot.addProperty("RUNS", num(ball, "RUNS"));
            shot.addProperty("OVER", text(ball, "OVER"));
            shot.addProperty("X_AXIS", Double.parseDouble(axis[0]));
            shot.addProperty("Y_AXIS", Double.parseDouble(axis[1]));
            shots.add(shot);
        }
        JsonObject data = new JsonObject();
        data.add("WAGON_WHEEL_DETAILS", shots);
        for (Innings inn : innings) {
            if (!team.equals(String.valueOf(match.matchTeamId(inn.teamA)))) continue;
            data.addProperty("TEAM_NAME", teamName(inn.teamA));
            data.addProperty("IMAGE_URL", "");
            data.addProperty("RUNS", inn.runs + "/" + inn.wickets);
            data.addProperty("OVERS", inn.oversText());
        }
        if (call.sub.has("BATSMAN")) {
            JsonArray details = new JsonArray();
            for (int id : batsmen) {
                for (Innings inn : innings) if (inn.bats.containsKey(id)) details.add(batsmanJson(inn, inn.bats.get(id)));
            }
            data.add("PLAYER_DETAILS", details);
        }
        return data;
    }

    /** Player/list-wagon-wheel-details: the two sides and the batsmen who batted, to filter by. */
    JsonObject wagonWheelFilters() {
        JsonArray teams = new JsonArray();
        JsonArray players = new JsonArray();
        for (Innings inn : innings) {
            JsonObject team = new JsonObject();
            team.addProperty("TEAM_NAME", teamName(inn.teamA));
            team.addProperty("MATCH_TEAM_ID", match.matchTeamId(inn.teamA));
            teams.add(team);
            for (Bat bat : inn.bats.values()) {
                Store.User user = player(bat.id);
                if (user == null) continue;
                JsonObject player = new JsonObject();
                player.addProperty("PLAYER_ID", String.valueOf(user.playerId));
                player.addProperty("USER_ID", user.userId);
                player.addProperty("FULL_NAME", user.fullName);
                player.addProperty("MATCH_TEAM_PLAYER_ID", String.valueOf(bat.id));
                players.add(player);
            }
        }
        JsonObject data = new JsonObject();
        data.add("TEAM_LIST", teams);
        data.add("PLAYER_LIST", players);
        return data;
    }

    /**
     * MVP/get-match-MVP: each player's points, most first: a point for every ten runs, two for a
     * wicket and one for a maiden, one for a catch, stumping or run out.
     */
    JsonArray mvp() {
        List<JsonObject> list = new ArrayList<>();
        for (int id = 1; id <= match.squad.size(); id++) {
            double batting = 0, bowling = 0, fielding = 0;
            for (Innings inn : innings) {
                Bat bat = inn.bats.get(id);
                if (bat != null) batting += bat.runs / 10.0;
                Bowl bowl = inn.bowls.get(id);
                if (bowl != null) bowling += bowl.wickets * 2 + bowl.maidens;
                for (Bat out : inn.bats.values()) {
                    if (out.fielder == id && (out.howOut.equals("Caught") || out.howOut.equals("Stumped") || out.howOut.equals("Run out"))) fielding++;
                }
            }
            Store.User user = player(id);
            JsonObject json = new JsonObject();
            json.addProperty("USER_ID", user.userId);
            json.addProperty("PLAYER_ID", user.playerId);
            json.addProperty("PLAYER_NAME", user.fullName);
            json.addProperty("IMAGE_URL", user.imageUrl);
            json.addProperty("TEAM_NAME", teamName(match.inTeamA.get(id - 1)));
            json.addProperty("BATTING_MVP", String.format(Locale.US, "%.1f", batting));
            json.addProperty("BOWLING_MVP", String.format(Locale.US, "%.1f", bowling));
            json.addProperty("FIELDING_MVP", String.format(Locale.US, "%.1f", fielding));
            json.addProperty("TOTAL_MVP", String.format(Locale.US, "%.1f", batting + bowling + fielding));
            list.add(json);
        }
        list.sort((a, b) -> Double.compare(b.get("TOTAL_MVP").getAsDouble(), a.get("TOTAL_MVP").getAsDouble()));
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    /** A version of what the score shows: it changes whenever a ball, the toss or the players at the crease do. */
    static int version(Store.Match match) {
        return java.util.Objects.hash(match.balls, match.status, match.tossDecision, match.tossWon,
                match.striker, match.nonStriker, match.bowler, match.awards, match.penaltyRuns, match.timedOut);
    }

    // ---- Scoring beside the balls ----

    /**
     * The score beside the balls: a revised target, the penalty runs each side was given, and the
     * batsmen timed out, as wickets of their side's innings.
     */
    private void addBesideBalls() {
        // a first innings declared with a revised target stands at that score
        if (match.revisedTarget > 0) innings[0].runs = match.revisedTarget;
        for (Innings inn : innings) {
            int penalty = match.penaltyRuns.getOrDefault(match.matchTeamId(inn.teamA), 0);
            inn.runs += penalty;
            inn.extras += penalty;
            if (penalty != 0) inn.extrasByType.merge("PENALTY", penalty, Integer::sum);
        }
        for (int id : match.timedOut) {
            Innings inn = innings[match.inTeamA.get(id - 1) == innings[0].teamA ? 0 : 1];
            inn.wickets++;
            inn.bats.computeIfAbsent(id, Bat::new).howOut = "Timed Out";
            inn.fallen.add(new int[] {id, inn.runs});
            inn.fallenAt.add(inn.oversText());
        }
    }
}
