/*
 * The backend stand-in's in-memory store: what the app sent, kept for the answers that follow.
 */
package com.brinerio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Store {

    /** A user of the app and the devices signed in as that user. */
    public static final class User {
        public final int userId;
        public final int playerId;
        public final String deviceKey = UUID.randomUUID().toString();
        public String countryCode = "";
        public String mobile = "";
        public String fullName = "";
        public String pin = "";
        public String imageUrl = "";
        /** Date of birth as the app sends it, MM/dd/yyyy. */
        public String dob = "";
        public String gender = "";
        public String skills = "";
        public String city = "";
        public String fcmToken = "";
        /** Batting hand (1 left, 2 right) and bowling style code; 0 until the scorer gives one. */
        public int battingStyle;
        public int bowlingStyle;

        User(int userId) {
            this.userId = userId;
            this.playerId = userId;
        }
    }

    /** An image of the app gallery: a team or tournament logo, or a tournament banner. */
    public static final class GalleryImage {
        public final String id;
        public final String type;
        public final String file;

        GalleryImage(String id, String type, String file) {
            this.id = id;
            this.type = type;
            this.file = file;
        }
    }

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> usersByDevice = new LinkedHashMap<>();
    private final Map<String, String> otpByMobile = new LinkedHashMap<>();
    private final java.util.Random random = new java.util.Random();
    private int nextUserId = 1;
    private final List<GalleryImage> gallery = new ArrayList<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The stand-in's own address, ending with "/", for the URLs of the files it serves. */
    volatile String baseUrl = "/";

    /** The gallery that gallery.json lists, its images served as files. */
    public Store() {
        for (JsonElement element : JsonParser.parseString(resource("/gallery.json")).getAsJsonArray()) {
            JsonObject image = element.getAsJsonObject();
            String file = image.get("FILE").getAsString();
            addFile(file, resourceBytes("/" + file));
            gallery.add(new GalleryImage(image.get("IMAGE_ID").getAsString(), image.get("TYPE").getAsString(), file));
        }
    }

    public synchronized void addFile(String name, byte[] bytes) {
        files.put(name, bytes);
    }

    /** A file the stand-in holds, or null. */
    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    public synchronized List<GalleryImage> gallery(String type) {
        List<GalleryImage> images = new ArrayList<>();
        for (GalleryImage image : gallery) if (image.type.equals(type)) images.add(image);
        return images;
    }

    /** The gallery images of one type as the app reads them: IMAGE_ID and URL. */
    public synchronized JsonArray galleryJson(String type) {
        JsonArray images = new JsonArray();
        for (GalleryImage image : gallery(type)) {
            JsonObject json = new JsonObject();
            json.addProperty("IMAGE_ID", image.id);
            json.addProperty("URL", fileUrl(image.file));
            images.add(json);
        }
        return images;
    }

    /** A new one-time password for the number, as the SMS would carry it (3 digits, as the app reads it). */
    public synchronized String issueOtp(String countryCode, String mobile) {
        String otp = String.format("%03d", random.nextInt(1000));
        otpByMobile.put(countryCode + mobile, otp);
        return otp;
    }

    /** The last one-time password sent to the number, or null. */
    public synchronized String otpOf(String countryCode, String mobile) {
        return otpByMobile.get(countryCode + mobile);
    }

    /** Whether code is the OTP last sent to the number; a matching OTP is used up. */
    public synchronized boolean checkOtp(String countryCode, String mobile, String code) {
        return !code.isEmpty() && otpByMobile.remove(countryCode + mobile, code);
    }

    /** Keeps an uploaded file and gives the URL it is served back from. */
    public synchronized String putFile(String name, byte[] bytes) {
        String key = (files.size() + 1) + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        addFile(key, bytes);
        return fileUrl(key);
    }

    /** The URL that the file name is served back from. */
    private String fileUrl(String name) {
        return baseUrl + "files/" + name;
    }

    public synchronized User userOfMobile(String countryCode, String mobile) {
        for (User user : users.values()) {
            if (user.countryCode.equals(countryCode) && user.mobile.equals(mobile)) return user;
        }
        return null;
    }

    /** A new user, signed in on deviceId. */
    public synchronized User addUser(String deviceId, String countryCode, String mobile, String fullName) {
        User user = new User(nextUserId++);
        user.countryCode = countryCode;
        user.mobile = mobile;
        user.fullName = fullName;
        users.put(user.userId, user);
        usersByDevice.put(deviceId, user);
        return user;
    }

    public synchronized User userOfDevice(String deviceId) {
        return usersByDevice.get(deviceId);
    }

    /** Signs user in on deviceId, in place of whoever was signed in there. */
    public synchronized void signIn(String deviceId, User user) {
        usersByDevice.put(deviceId, user);
    }

    public synchronized User userOfDeviceKey(String deviceKey) {
        for (User user : users.values()) {
            if (user.deviceKey.equals(deviceKey)) return user;
        }
        return null;
    }

    /** The user's fields as the app stores them after a sign-in. */
    public synchronized JsonObject userJson(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("USER_ID", String.valueOf(user.userId));
        json.addProperty("PLAYER_ID", String.valueOf(user.playerId));
        json.addProperty("DEVICE_KEY", user.deviceKey);
        json.addProperty("FULL_NAME", user.fullName);
        json.addProperty("MOBILE_NUMBER", user.mobile);
        json.addProperty("COUNTRY_CODE", user.countryCode);
        json.addProperty("HAS_PIN", !user.pin.isEmpty());
        json.addProperty("IMAGE_URL", user.imageUrl);
        json.addProperty("DOB", user.dob);
        json.addProperty("GENDER", user.gender);
        json.addProperty("SKILLS", user.skills);
        json.addProperty("AGE", ageOf(user.dob));
        json.addProperty("CITY", user.city);
        json.addProperty("FCM_TOKEN", user.fcmToken);
        json.addProperty("IS_ADMIN", false);
        json.add("APP_FEATURES", APP_FEATURES);
        return json;
    }

    /** Whole years from a MM/dd/yyyy date of birth to today, as text; "0" when none is known. */
    static String ageOf(String dob) {
        if (dob.isEmpty()) return "0";
        LocalDate born = LocalDate.parse(dob, DateTimeFormatter.ofPattern("MM/dd/yyyy"));
        return String.valueOf(Period.between(born, LocalDate.now()).getYears());
    }

    /** Which parts of the app are switched on: all of them, as app-features.json lists. */
    private static final JsonObject APP_FEATURES = appFeatures();

    private static JsonObject appFeatures() {
        return JsonParser.parseString(resource("/app-features.json")).getAsJsonObject();
    }

    static String resource(String name) {
        return new String(resourceBytes(name), StandardCharsets.UTF_8);
    }

    static byte[] resourceBytes(String name) {
        try (InputStream in = Store.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- Dashboard, settings and rewards ----

    /** A match as the match lists show it; runsByPlayer holds each batting player's runs. */
    public static final class Match {
        public final int matchId;
        public final String code;
        public int scorerUserId;
        public String teamA = "";
        public String teamB = "";
        /** UPCOMING, LIVE, COMPLETED, ABANDONED or CANCELLED. */
        public String status = "UPCOMING";
        public String ground = "";
        public long startUtc;
        public final Map<Integer, Integer> runsByPlayer = new LinkedHashMap<>();
        /** The YouTube video the match is streamed to, when it is streamed. */
        public String streamUrl = "";
        /** The toss: the match team ids that won and lost it, and BAT or BOWL. */
        public int tossWon;
        public int tossLost;
        public String tossDecision = "";
        /** Each side's playing players; a player's id in the match is its index in squad + 1. */
        public final List<User> squad = new ArrayList<>();
        public final List<Boolean> inTeamA = new ArrayList<>();
        /** The ids in the match of the batsmen at the crease (striker first) and of the bowler. */
        public int striker;
        public int nonStriker;
        public int bowler;
        /**
         * The score the stand-in holds for the match: each ball as the scorer posted it with
         * MatchScore/ball-update, in order. Scorecard, overs, commentary and charts derive from it.
         */
        public final List<JsonObject> balls = new ArrayList<>();

        /** The id of this match's team A or B in the match (team B's is team A's plus one). */
        public int matchTeamId(boolean teamA) {
            return matchId * 2 - (teamA ? 1 : 0);
        }

        Match(int matchId, int scorerUserId) {
            this.matchId = matchId;
            this.code = "M" + (1000 + matchId);
            this.scorerUserId = scorerUserId;
        }

        /** The match's awards: AWARD_NAME, WINNER_ID (a user id) and FULL_NAME each. */
        public final List<JsonObject> awards = new ArrayList<>();
        /**
         * Scoring: the status the scorer's screen is in (LIVE, BREAK, DELAYED,
         * INNINGS-BREAK, COMPLETED, ABANDONED, ...), the innings, the match's overs and players a
         * side, and the note of the latest break, abandonment or boycott.
         */
        public String scoringStatus = "LIVE";
        public int innings = 1;
        /** The overs an innings has as the scorer sent them ("1.3" is 9 balls), empty until changed (then as created, or 20). */
        public String overs = "";
        public int playersPerSide = 11;
        public String statusInfo = "";
        /** Penalty runs given to each side, by the side's match team id. */
        public final Map<Integer, Integer> penaltyRuns = new LinkedHashMap<>();
        /** Ids in the match of the batsmen retired hurt and timed out, and of the bowlers retired. */
        public final List<Integer> retiredHurt = new ArrayList<>();
        public final List<Integer> timedOut = new ArrayList<>();
        public final List<Integer> retiredBowlers = new ArrayList<>();
        /** A revised target (runs in overs), and the match team ids of the winner and runner. */
        public int revisedTarget;
        public String revisedOvers = "";
        public int winner;
        public int runner;
        /** The match of the super over that decides this one, once created. */
        public int superOverMatchId;
        /** What the match's admin was told (a scorer's low battery). */
        public final List<String> adminNotes = new ArrayList<>();

        // ---- Match details ----

        /** Where the match is played, besides its ground. */
        public String city = "";
        public String address = "";
        /** Its scorers, umpires and commentators: OFFICIAL_ID, USER_ID and TYPE. */
        public final List<JsonObject> officials = new ArrayList<>();
        /** Each side's captain, vice-captain and wicket keeper, by their id in the match (team A's first; 0 for none). */
        public final int[] captain = new int[2];
        public final int[] viceCaptain = new int[2];
        public final int[] keeper = new int[2];
        /** Its photos: MOMENT_ID, IMAGE_URL and UPLOADED_BY. */
        public final List<JsonObject> moments = new ArrayList<>();
        public int nextDetailId = 1;
        /** The scorecard settings the scorer sent last (WIDE, NO BALL, BYES, ...), null until then. */
        public JsonObject scoreSettings;
        /** The ids in the match of the players a side left out of its playing XI, and the sides that chose theirs. */
        public final List<Integer> substitutes = new ArrayList<>();
        public final List<Integer> playingChosen = new ArrayList<>();
        /** The tournament the match is played in, 0 for none (its leaderboards read its balls). */
        public int tournamentId;
    }

    /** A user's settings, privacy flags, feedback and rewards. */
    public static final class Profile {
        public boolean pushNotification = true;
        public boolean visible = true;
        public boolean pictureVisible = true;
        public boolean allowCall = true;
        public final List<String> feedback = new ArrayList<>();
        public int rewardPoints;
        public String referralCode = "";
        public final List<Claim> claims = new ArrayList<>();
    }

    /** A reward claimed with points, and where it is to be delivered. */
    public static final class Claim {
        public final int claimId;
        public final String item;
        public final int points;
        /** INITIATED until an address is given, then IN_PROCESS. */
        public String status = "INITIATED";
        public JsonObject address;

        Claim(int claimId, String item, int points) {
            this.claimId = claimId;
            this.item = item;
            this.points = points;
        }
    }

    private final List<Match> matches = new ArrayList<>();
    private final Map<Integer, Profile> profiles = new LinkedHashMap<>();
    private int nextClaimId = 1;

    /** A new match that scorer scores. */
    public synchronized Match addMatch(User scorer, String teamA, String teamB, String status) {
        Match match = new Match(matches.size() + 1, scorer.userId);
        match.teamA = teamA;
        match.teamB = teamB;
        match.status = status;
        matches.add(match);
        return match;
    }

    public synchronized Match match(int matchId) {
        return matchId >= 1 && matchId <= matches.size() ? matches.get(matchId - 1) : null;
    }

    /** A new player, who has no device of this app, in the playing side of match. */
    public synchronized User addPlayer(Match match, boolean teamA, String fullName) {
        User user = new User(nextUserId++);
        user.fullName = fullName;
        users.put(user.userId, user);
        match.squad.add(user);
        match.inTeamA.add(teamA);
        return user;
    }

    public synchronized User user(int userId) {
        return users.get(userId);
    }

    /** Every match, newest first. */
    public synchronized List<Match> matches() {
        List<Match> list = new ArrayList<>(matches);
        Collections.reverse(list);
        return list;
    }

    public synchronized Profile profileOf(User user) {
        return profiles.computeIfAbsent(user.userId, id -> new Profile());
    }

    /** Signs the user out of every device signed in as the user. */
    public synchronized void signOut(User user) {
        usersByDevice.values().removeIf(u -> u == user);
    }

    public synchronized Claim addClaim(User user, String item, int points) {
        Claim claim = new Claim(nextClaimId++, item, points);
        profileOf(user).claims.add(claim);
        return claim;
    }

    // ---- Payments ----

    /** An order that a user pays: amount in the currency's smallest unit, and Razorpay's order id. */
    public static final class Order {
        public final int orderId;
        public final String paymentOrderId;
        public final int userId;
        public final long amount;
        public final String currency;

        Order(int orderId, int userId, long amount, String currency) {
            this.orderId = orderId;
            this.paymentOrderId = "order_" + Long.toString(1_000_000_000L + orderId, 36);
            this.userId = userId;
            this.amount = amount;
            this.currency = currency;
        }
    }

    private final List<Order> orders = new ArrayList<>();

    public synchronized Order addOrder(User user, long amount, String currency) {
        Order order = new Order(orders.size() + 1, user.userId, amount, currency);
        orders.add(order);
        return order;
    }

    /** The orders of user, oldest first. */
    public synchronized List<Order> ordersOf(User user) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders) if (order.userId == user.userId) list.add(order);
        return list;
    }

    // ---- Teams and players ----

    /** A team, its members and pending join requests, followers and ratings by user id. */
    public static final class Team {
        public final int teamId;
        public int createdBy;
        public String name = "";
        public String address = "";
        public String latitude = "";
        public String longitude = "";
        public String imageUrl = "";
        public final List<TeamPlayer> players = new ArrayList<>();
        public final java.util.Set<Integer> followers = new java.util.LinkedHashSet<>();
        public final Map<Integer, Integer> ratings = new LinkedHashMap<>();

        Team(int teamId, int createdBy) {
            this.teamId = teamId;
            this.createdBy = createdBy;
        }

        /** The average of the ratings given, 0 when none. */
        public double rating() {
            return ratings.values().stream().mapToInt(Integer::intValue).average().orElse(0);
        }

        /** The user's entry (a member, or a pending request), or null. */
        public TeamPlayer entryOf(int userId) {
            for (TeamPlayer player : players) if (player.userId == userId) return player;
            return null;
        }

        /** The members, or the pending requests (joined false). */
        public List<TeamPlayer> players(boolean joined) {
            List<TeamPlayer> list = new ArrayList<>();
            for (TeamPlayer player : players) if (player.joined == joined) list.add(player);
            return list;
        }
    }

    /** A user's place in a team: a member, or a request to join that waits for the team's reply. */
    public static final class TeamPlayer {
        public final int teamPlayerId;
        public final int teamId;
        public final int userId;
        public boolean joined;

        TeamPlayer(int teamPlayerId, int teamId, int userId, boolean joined) {
            this.teamPlayerId = teamPlayerId;
            this.teamId = teamId;
            this.userId = userId;
            this.joined = joined;
        }
    }

    private final List<Team> teams = new ArrayList<>();
    private int nextTeamPlayerId = 1;

    /** A new team, with its creator as its first member. */
    public synchronized Team addTeam(User creator, String name, String address) {
        Team team = new Team(teams.size() + 1, creator.userId);
        team.name = name;
        team.address = address;
        teams.add(team);
        addTeamPlayer(team, creator, true);
        return team;
    }

    public synchronized List<Team> teams() {
        return new ArrayList<>(teams);
    }

    public synchronized Team team(int teamId) {
        return teamId >= 1 && teamId <= teams.size() ? teams.get(teamId - 1) : null;
    }

    public synchronized TeamPlayer addTeamPlayer(Team team, User user, boolean joined) {
        TeamPlayer player = new TeamPlayer(nextTeamPlayerId++, team.teamId, user.userId, joined);
        team.players.add(player);
        return player;
    }

    /** The team entry of that id, or null. */
    public synchronized TeamPlayer teamPlayer(int teamPlayerId) {
        for (Team team : teams) {
            for (TeamPlayer player : team.players) if (player.teamPlayerId == teamPlayerId) return player;
        }
        return null;
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    /** A player added by someone else: a user of that number who has not signed in on any device. */
    public synchronized User addGuest(String countryCode, String mobile, String fullName) {
        User user = new User(nextUserId++);
        user.countryCode = countryCode;
        user.mobile = mobile;
        user.fullName = fullName;
        users.put(user.userId, user);
        return user;
    }

    // ---- Near-me map ----

    /**
     * A place on the near-me map: what stands there (type PLAYER, TEAM, OPEN-MATCH, FIXED-MATCH,
     * LIVE-TOURNAMENT, ACADEMY or GROUND), its address and position. refId names the user of a
     * player or the match of a match; the others are known by name.
     */
    public static final class Venue {
        public final int addressId;
        public final String type;
        public final int refId;
        public final String name;
        public final String address;
        public final double latitude;
        public final double longitude;

        Venue(int addressId, String type, int refId, String name, String address, double latitude, double longitude) {
            this.addressId = addressId;
            this.type = type;
            this.refId = refId;
            this.name = name;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    private final List<Venue> venues = new ArrayList<>();

    public synchronized Venue addVenue(String type, int refId, String name, String address, double latitude, double longitude) {
        Venue venue = new Venue(venues.size() + 1, type, refId, name, address, latitude, longitude);
        venues.add(venue);
        return venue;
    }

    public synchronized List<Venue> venues() {
        return new ArrayList<>(venues);
    }

    // ---- Streaming ----

    /** A stream of a match: a cameraman's slot (userId 0 until one is assigned), its key once activated. */
    public static final class Stream {
        public final int streamId;
        public final int matchId;
        public int userId;
        public String key = "";
        /** "" until activated, then ACTIVATED, STARTED, STOPED or COMPLETED as the cameraman streams. */
        public String status = "";
        public final long createdUtc = System.currentTimeMillis();
        /** Whether the cameraman asked the service's staff to activate it (notify-crs). */
        public boolean activationRequested;

        Stream(int streamId, int matchId) {
            this.streamId = streamId;
            this.matchId = matchId;
        }
    }

    private final List<Stream> streams = new ArrayList<>();
    private int nextStreamId = 1;

    public synchronized Stream addStream(int matchId) {
        Stream stream = new Stream(nextStreamId++, matchId);
        streams.add(stream);
        return stream;
    }

    /** The streams of a match, oldest first. */
    public synchronized List<Stream> streamsOf(int matchId) {
        List<Stream> list = new ArrayList<>();
        for (Stream stream : streams) if (stream.matchId == matchId) list.add(stream);
        return list;
    }

    public synchronized Stream stream(int streamId) {
        for (Stream stream : streams) if (stream.streamId == streamId) return stream;
        return null;
    }

    public synchronized boolean removeStream(int streamId) {
        return streams.removeIf(stream -> stream.streamId == streamId);
    }

    private final Map<Integer, String> vcodes = new LinkedHashMap<>();

    /** The match's verification code, which its admin gives a streamer with the match's code. */
    public synchronized String vcodeOf(Match match) {
        return vcodes.computeIfAbsent(match.matchId, id -> String.valueOf(1000 + new java.util.Random().nextInt(9000)));
    }

    // ---- Match creation ----

    /** A ground that a match can be played at: the places of places.json and the grounds of created matches. */
    public static final class Ground {
        public final int groundId;
        public final String name;
        public final String address;
        public final String city;
        public final double latitude;
        public final double longitude;

        Ground(int groundId, String name, String address, String city, double latitude, double longitude) {
            this.groundId = groundId;
            this.name = name;
            this.address = address;
            this.city = city;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    private List<Ground> grounds;
    /** What the app sent for each created match (overs, players, ball type, both teams' squads and roles). */
    private final Map<Integer, JsonObject> matchSetups = new LinkedHashMap<>();

    public synchronized List<Ground> grounds() {
        if (grounds == null) {
            grounds = new ArrayList<>();
            for (JsonElement each : JsonParser.parseString(resource("/places.json")).getAsJsonArray()) {
                JsonObject place = each.getAsJsonObject();
                String[] parts = place.get("description").getAsString().split(", ");
                // "name, area, city, state, country"
                String city = parts.length >= 3 ? parts[parts.length - 3] : "";
                grounds.add(new Ground(grounds.size() + 1, place.get("name").getAsString(),
                        place.get("description").getAsString(), city,
                        place.get("lat").getAsDouble(), place.get("lng").getAsDouble()));
            }
        }
        return new ArrayList<>(grounds);
    }

    /** The ground of that name in that city, added when the store does not hold it yet. */
    public synchronized Ground ground(String name, String address, String city, double latitude, double longitude) {
        for (Ground ground : grounds()) {
            if (ground.name.equalsIgnoreCase(name) && ground.city.equalsIgnoreCase(city)) return ground;
        }
        Ground ground = new Ground(grounds.size() + 1, name, address, city, latitude, longitude);
        grounds.add(ground);
        return ground;
    }

    public synchronized void setMatchSetup(Match match, JsonObject setup) {
        matchSetups.put(match.matchId, setup);
    }

    public synchronized JsonObject matchSetup(Match match) {
        return matchSetups.get(match.matchId);
    }

    // ---- Social feed ----

    /** A post of the feed: its text, its photos or video, who liked it and its comments. */
    public static final class Post {
        public final int postId;
        public final int userId;
        public final long createdMillis = System.currentTimeMillis();
        public String text = "";
        public final List<Media> media = new ArrayList<>();
        public final List<Integer> likedBy = new ArrayList<>();
        public final List<Comment> comments = new ArrayList<>();
        public final List<JsonObject> reports = new ArrayList<>();

        Post(int postId, int userId) {
            this.postId = postId;
            this.userId = userId;
        }
    }

    /** A photo or video of a post: IMAGE or VIDEO, LANDSCAPE or PORTRAIT. */
    public static final class Media {
        public final int mediaId;
        public final String fileType;
        public final String url;
        public final String orientation;
        public final int width;
        public final int height;

        Media(int mediaId, String fileType, String url, int width, int height) {
            this.mediaId = mediaId;
            this.fileType = fileType;
            this.url = url;
            this.width = width;
            this.height = height;
            this.orientation = width >= height ? "LANDSCAPE" : "PORTRAIT";
        }
    }

    public static final class Comment {
        public final int commentId;
        public final int userId;
        public final long createdMillis = System.currentTimeMillis();
        public String text;
        public final List<JsonObject> reports = new ArrayList<>();

        Comment(int commentId, int userId, String text) {
            this.commentId = commentId;
            this.userId = userId;
            this.text = text;
        }
    }

    /** A tournament as the feed features it. */
    public static final class Tournament {
        public final int tournamentId;
        public String name;
        public final String code;
        public long startUtc;
        public long endUtc;
        public String city = "";
        // ---- what Tournament/create-new-tournament and update-tournament-teamcount keep ----
        public int organizerId;
        public String address = "";
        public String ground = "";
        public double latitude;
        public double longitude;
        public long lastEntryUtc;
        public String entranceFee = "";
        public String ballType = "";
        /** Knockout, League or Custom_New, with the counts that go with the type. */
        public String fixtureType = "";
        public int noOfTeams;
        public int noOfGroups;
        public int noOfMatches;
        public int playersPerTeam;
        public int overs;
        public String bannerUrl = "";
        public String logoUrl = "";
        public int isPro;
        public boolean cancelled;
        /** Board members (user ids) beside the organiser; the awards and rules as the info tab lists them. */
        public final List<Integer> admins = new ArrayList<>();
        public final List<JsonObject> awards = new ArrayList<>();
        public final List<JsonObject> rules = new ArrayList<>();

        Tournament(int tournamentId, String name) {
            this.tournamentId = tournamentId;
            this.name = name;
            this.code = "T" + (1000 + tournamentId);
        }
    }

    /** Where a user is, as latitude and longitude, for who is near by. */
    public static final class Place {
        public final double latitude;
        public final double longitude;

        Place(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    private final List<Post> posts = new ArrayList<>();
    private final List<Tournament> tournaments = new ArrayList<>();
    private final Map<Integer, Place> places = new LinkedHashMap<>();
    /** For each user, the users they follow, and the users they blocked. */
    private final Map<Integer, List<Integer>> following = new LinkedHashMap<>();
    private final Map<Integer, List<Integer>> blocked = new LinkedHashMap<>();
    /** For each user, the posts they reported: those leave their feed. */
    private final Map<Integer, List<Integer>> reportedPosts = new LinkedHashMap<>();
    private int nextPostId = 1;
    private int nextMediaId = 1;
    private int nextCommentId = 1;

    public synchronized Post addPost(User user, String text) {
        Post post = new Post(nextPostId++, user.userId);
        post.text = text;
        posts.add(post);
        return post;
    }

    public synchronized Media addMedia(Post post, String fileType, String url, int width, int height) {
        Media media = new Media(nextMediaId++, fileType, url, width, height);
        post.media.add(media);
        return media;
    }

    public synchronized Comment addComment(Post post, User user, String text) {
        Comment comment = new Comment(nextCommentId++, user.userId, text);
        post.comments.add(comment);
        return comment;
    }

    public synchronized Post post(int postId) {
        for (Post post : posts) if (post.postId == postId) return post;
        return null;
    }

    public synchronized void removePost(Post post) {
        posts.remove(post);
    }

    /** Every post, newest first. */
    public synchronized List<Post> posts() {
        List<Post> list = new ArrayList<>(posts);
        Collections.reverse(list);
        return list;
    }

    public synchronized void setPlace(User user, double latitude, double longitude) {
        places.put(user.userId, new Place(latitude, longitude));
    }

    /** Where the user is, or null when unknown. */
    public synchronized Place placeOf(User user) {
        return places.get(user.userId);
    }

    public synchronized List<Integer> followingOf(User user) {
        return following.computeIfAbsent(user.userId, id -> new ArrayList<>());
    }

    public synchronized List<Integer> blockedBy(User user) {
        return blocked.computeIfAbsent(user.userId, id -> new ArrayList<>());
    }

    public synchronized List<Integer> reportedBy(User user) {
        return reportedPosts.computeIfAbsent(user.userId, id -> new ArrayList<>());
    }

    /** A new team at a place, for the teams near by. */
    public synchronized Team addTeam(User creator, String name, double latitude, double longitude) {
        Team team = addTeam(creator, name, "");
        team.latitude = String.valueOf(latitude);
        team.longitude = String.valueOf(longitude);
        return team;
    }

    public synchronized Tournament addTournament(String name, long startUtc, long endUtc) {
        Tournament tournament = new Tournament(tournaments.size() + 1, name);
        tournament.startUtc = startUtc;
        tournament.endUtc = endUtc;
        tournaments.add(tournament);
        return tournament;
    }

    public synchronized List<Tournament> tournaments() {
        return new ArrayList<>(tournaments);
    }

    // ---- Score-ticker subscriptions ----

    /** A paid score-ticker package: total matches it covers, the matches given a ticker, until expiresUtc. */
    public static final class Subscription {
        public final int userId;
        public final String packageId;
        public final String templateId;
        public final int orderId;
        public final int total;
        public final long expiresUtc;
        /** The matches given ticker URLs, each counting once. */
        public final List<Integer> matches = new ArrayList<>();

        Subscription(int userId, String packageId, String templateId, int orderId, int total, long expiresUtc) {
            this.userId = userId;
            this.packageId = packageId;
            this.templateId = templateId;
            this.orderId = orderId;
            this.total = total;
            this.expiresUtc = expiresUtc;
        }
    }

    private final List<Subscription> subscriptions = new ArrayList<>();

    public synchronized Subscription addSubscription(User user, String packageId, String templateId, int orderId, int total, long expiresUtc) {
        Subscription subscription = new Subscription(user.userId, packageId, templateId, orderId, total, expiresUtc);
        subscriptions.add(subscription);
        return subscription;
    }

    /** The user's newest subscription not yet expired, or null. */
    public synchronized Subscription subscriptionOf(User user) {
        Subscription found = null;
        for (Subscription s : subscriptions)
            if (s.userId == user.userId && s.expiresUtc > System.currentTimeMillis()) found = s;
        return found;
    }

    /** Whether a subscription was already paid with the order. */
    public synchronized boolean orderUsed(int orderId) {
        for (Subscription s : subscriptions) if (s.orderId == orderId) return true;
        return false;
    }

    public synchronized Tournament tournament(int tournamentId) {
        for (Tournament tournament : tournaments) if (tournament.tournamentId == tournamentId) return tournament;
        return null;
    }

    // ---- Tournaments: their teams, squads, entry fees and invitations ----

    /** The teams that joined a tournament, the payments made for it, and the teams invited to it. */
    public static final class TournamentSetup {
        public final int tournamentId;
        public final List<TournamentTeam> teams = new ArrayList<>();
        public final List<TournamentPayment> payments = new ArrayList<>();
        /** The teams invited to join, by team id. */
        public final List<Integer> invitedTeams = new ArrayList<>();

        TournamentSetup(int tournamentId) {
            this.tournamentId = tournamentId;
        }

        public TournamentTeam team(int teamId) {
            for (TournamentTeam team : teams) if (team.teamId == teamId) return team;
            return null;
        }

        /** The team of the tournament that player plays in, or null. */
        public TournamentTeam teamOfPlayer(int userId) {
            for (TournamentTeam team : teams) if (team.players.contains(userId)) return team;
            return null;
        }
    }

    /** A team in a tournament: its squad (user ids), roles, group and whether its entry fee is paid. */
    public static final class TournamentTeam {
        public final int tournamentTeamId;
        public final int teamId;
        public final List<Integer> players = new ArrayList<>();
        public int captainId;
        public int viceCaptainId;
        public int keeperId;
        public int groupId;
        /** TournamentConstant's codes: "16" paid, "17" not paid. */
        public String paymentStatus = "17";
        public String transactionId = "";

        TournamentTeam(int tournamentTeamId, int teamId) {
            this.tournamentTeamId = tournamentTeamId;
            this.teamId = teamId;
        }
    }

    /** A payment reported for a tournament: its PRO upgrade (teamId 0) or a team's entry fee. */
    public static final class TournamentPayment {
        public final int userId;
        public final int teamId;
        public final String orderId;
        public final String transactionId;
        public final String amount;
        public final String status;

        TournamentPayment(int userId, int teamId, String orderId, String transactionId, String amount, String status) {
            this.userId = userId;
            this.teamId = teamId;
            this.orderId = orderId;
            this.transactionId = transactionId;
            this.amount = amount;
            this.status = status;
        }
    }

    private final Map<Integer, TournamentSetup> tournamentSetups = new LinkedHashMap<>();
    private int nextTournamentTeamId = 1;

    /** The setup of a tournament, made on first use. */
    public synchronized TournamentSetup setupOf(Tournament tournament) {
        return tournamentSetups.computeIfAbsent(tournament.tournamentId, TournamentSetup::new);
    }

    public synchronized TournamentTeam addTournamentTeam(TournamentSetup setup, Team team) {
        TournamentTeam entry = new TournamentTeam(nextTournamentTeamId++, team.teamId);
        setup.teams.add(entry);
        return entry;
    }

    /** The URL of the gallery image of that type and id, or null. */
    public synchronized String galleryUrl(String type, String imageId) {
        for (GalleryImage image : gallery(type)) if (image.id.equals(imageId)) return fileUrl(image.file);
        return null;
    }

    /** The order of that id (as the app reports it back) if user made it, else null. */
    public synchronized Order orderOf(User user, String orderId) {
        for (Order order : ordersOf(user)) if (String.valueOf(order.orderId).equals(orderId)) return order;
        return null;
    }

    // ---- Fixtures, schedule, points table ----

    /**
     * What a tournament's fixtures keep beside its type and teams: the matches scheduled for them,
     * the groups' own names (by group number), the matches of a league's first knock-out level
     * (8, 4, 2 or 1; 0 until the admin sets it) and a custom tournament's rounds after its league.
     */
    public static final class TournamentFixtures {
        public final List<TournamentMatch> matches = new ArrayList<>();
        public final Map<Integer, String> groupNames = new LinkedHashMap<>();
        public int knockoutMatches;
        public final List<CustomRound> rounds = new ArrayList<>();
    }

    /** A match scheduled for a fixture: its level (LEVEL_1 for the league or group stage) and its two teams (team ids, team A first). */
    public static final class TournamentMatch {
        public final int matchId;
        public final String level;
        public int teamA;
        public int teamB;

        public TournamentMatch(int matchId, String level, int teamA, int teamB) {
            this.matchId = matchId;
            this.level = level;
            this.teamA = teamA;
            this.teamB = teamB;
        }
    }

    /** A round a custom tournament's admin added: its name, its level (LEVEL_2, LEVEL_3, ...), how many matches, and whether it is the final. */
    public static final class CustomRound {
        public final String name;
        public final String level;
        public final int matches;
        public final boolean isFinal;

        CustomRound(String name, String level, int matches, boolean isFinal) {
            this.name = name;
            this.level = level;
            this.matches = matches;
            this.isFinal = isFinal;
        }
    }

    private final Map<Integer, TournamentFixtures> tournamentFixtures = new LinkedHashMap<>();

    /** The fixtures' record of a tournament, made on first use. */
    public synchronized TournamentFixtures fixturesOf(Tournament tournament) {
        return tournamentFixtures.computeIfAbsent(tournament.tournamentId, id -> new TournamentFixtures());
    }

    /** A new match of the tournament between two of its teams, their squads its players. */
    public synchronized Match addTournamentMatch(User scorer, Team teamA, Team teamB, TournamentTeam squadA, TournamentTeam squadB) {
        Match match = addMatch(scorer, teamA.name, teamB.name, "UPCOMING");
        setTournamentSides(match, teamA, teamB, squadA, squadB);
        return match;
    }

    /** The match's two sides: the teams' names, their tournament squads (team A's first), captains, vice-captains and keepers. */
    public synchronized void setTournamentSides(Match match, Team teamA, Team teamB, TournamentTeam squadA, TournamentTeam squadB) {
        match.teamA = teamA.name;
        match.teamB = teamB.name;
        match.squad.clear();
        match.inTeamA.clear();
        addSide(match, true, squadA.players, squadA.captainId, squadA.viceCaptainId, squadA.keeperId);
        addSide(match, false, squadB.players, squadB.captainId, squadB.viceCaptainId, squadB.keeperId);
    }

    /** One side of the match: the players of those user ids (none for 0, an empty place), and its captain, vice-captain and keeper among them. */
    public synchronized void addSide(Match match, boolean teamA, List<Integer> userIds, int captainId, int viceCaptainId, int keeperId) {
        int index = teamA ? 0 : 1;
        match.captain[index] = match.viceCaptain[index] = match.keeper[index] = 0;
        for (int userId : userIds) {
            if (user(userId) == null) continue;
            match.squad.add(user(userId));
            match.inTeamA.add(teamA);
            if (userId == captainId) match.captain[index] = match.squad.size();
            if (userId == viceCaptainId) match.viceCaptain[index] = match.squad.size();
            if (userId == keeperId) match.keeper[index] = match.squad.size();
        }
    }

    // ---- Tournaments: award winners and sponsors ----

    /** A player given one of a tournament's awards. */
    public static final class AwardWinner {
        public final int awardWinnerId;
        public final int tournamentId;
        public final String awardId;
        public final int userId;

        AwardWinner(int awardWinnerId, int tournamentId, String awardId, int userId) {
            this.awardWinnerId = awardWinnerId;
            this.tournamentId = tournamentId;
            this.awardId = awardId;
            this.userId = userId;
        }
    }

    /** A sponsor of a tournament, with its images: IMAGE_ID, IMAGE_URL, sizes, SPONSOR_IMAGE_TITLE and WEBSITE_URL each. */
    public static final class Sponsor {
        public final int sponsorId;
        public final int tournamentId;
        public String title;
        public final List<JsonObject> images = new ArrayList<>();

        Sponsor(int sponsorId, int tournamentId, String title) {
            this.sponsorId = sponsorId;
            this.tournamentId = tournamentId;
            this.title = title;
        }
    }

    private final List<AwardWinner> awardWinners = new ArrayList<>();
    private final List<Sponsor> sponsors = new ArrayList<>();
    private int nextAwardWinnerId = 1;
    private int nextSponsorId = 1;
    private int nextSponsorImageId = 1;

    public synchronized AwardWinner addAwardWinner(Tournament tournament, String awardId, User user) {
        AwardWinner winner = new AwardWinner(nextAwardWinnerId++, tournament.tournamentId, awardId, user.userId);
        awardWinners.add(winner);
        return winner;
    }

    /** The winners of a tournament's awards, or with tournament null every award winner. */
    public synchronized List<AwardWinner> awardWinners(Tournament tournament) {
        List<AwardWinner> list = new ArrayList<>();
        for (AwardWinner winner : awardWinners) if (tournament == null || winner.tournamentId == tournament.tournamentId) list.add(winner);
        return list;
    }

    public synchronized void removeAwardWinner(AwardWinner winner) {
        awardWinners.remove(winner);
    }

    public synchronized Sponsor addSponsor(Tournament tournament, String title) {
        Sponsor sponsor = new Sponsor(nextSponsorId++, tournament.tournamentId, title);
        sponsors.add(sponsor);
        return sponsor;
    }

    public synchronized List<Sponsor> sponsors(Tournament tournament) {
        List<Sponsor> list = new ArrayList<>();
        for (Sponsor sponsor : sponsors) if (sponsor.tournamentId == tournament.tournamentId) list.add(sponsor);
        return list;
    }

    public synchronized int nextSponsorImageId() {
        return nextSponsorImageId++;
    }

    public synchronized void removeSponsor(Sponsor sponsor) {
        sponsors.remove(sponsor);
    }
}
