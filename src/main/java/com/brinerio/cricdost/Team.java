/*
 * Holds one cricket team's data for display and interaction. The JSON constructor fills identity,
 * image, address, rating and current score fields from a server object and keeps that object. The
 * other fields (counts, permission flags, request state, selection, player list) start at Java
 * defaults and are set only through setters. The score fields (runs, wickets, overs, run string,
 * match team and over ids) have getters but no setters, so only the JSON constructor can change
 * them. Nothing here is synchronized, so each instance should stay on one thread.
 */
package com.brinerio.cricdost;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONObject;

public class Team {
    private int teamId;
    private String teamName = "";
    private String teamImage = "";
    private String teamSheetAddress;
    private String teamAddress;
    private String teamDistance;
    private double rating;
    private String ratingCount = "";
    private int locationId;
    private int teamIconId;
    private int teamPlayersCount;
    private int followersCount;
    private int teamFixtureId;
    private double myRating;
    private int matchesCount;
    private int winnerCount;
    private int runnerCount;
    private int followingCount;
    private int matchTeamPlayerId;
    private boolean isTeamCreator;
    private boolean currentUserTeamCreator;
    private boolean otherUserIsAdmin;
    private boolean canFollow;
    private boolean canRate;
    private boolean isSelect;
    /**
     * Defaults to false and stays false unless the JSON has IS_TEAM_ADMIN or setAdMin is called.
     */
    private boolean isAdMin = false;
    private int teamReqId;
    private boolean isRequestSent;
    private boolean isRequestReceived;
    private boolean isLoading = false;
    private boolean isPlayerJoined;
    private boolean canChallenge;
    private int teamPlayerId;
    private int requestCount;
    /**
     * Null until setTeamPlayers is called, so getTeamPlayers can return null.
     */
    private ArrayList<Player> teamPlayers;
    private String requestType;
    /**
     * Starts as an empty JSONObject, so getTeamObject returns non-null unless the JSON constructor
     * or setter stores null.
     */
    private JSONObject teamObject = new JSONObject();
    private String challengeFlag = "";
    /**
     * These score fields keep their defaults (0, 0, "0.0", "", "", "0") unless the JSON
     * constructor finds the matching key.
     */
    private int runs, wkts;
    private String overs = "0.0";
    private String runStr = "";
    private String matchTeamId = "";
    private String matchOverId = "0";
    private boolean isPlayingMatch;

    public Team() {
        teamId = 0;
    }

    public Team(int teamId, String teamName) {
        this.teamId = teamId;
        this.teamName = teamName;
    }

    /**
     * Reads each key only if present, so absent keys keep the field defaults. When two keys feed
     * one field, the later check wins. The first exception ends parsing, so every field read after
     * the failing key keeps its default.
     */
    public Team(JSONObject obj) {
        try {
            // Stored before any key is read, so the object is kept even when parsing fails. It is
            // the caller's reference, not a copy, so later changes to obj show through
            // getTeamObject.
            teamObject = obj;
            if (obj.has("TEAM_ID"))
                this.teamId = obj.getInt("TEAM_ID");
            if (obj.has("TEAM_NAME"))
                this.teamName = obj.getString("TEAM_NAME");
            if (obj.has("IMAGE_URL"))
                this.teamImage = obj.getString("IMAGE_URL");
            // Checked after IMAGE_URL, so when both keys exist TEAM_IMAGE_URL wins: IMAGE_URL
            // "a.png" and TEAM_IMAGE_URL "b.png" leave teamImage "b.png".
            if (obj.has("TEAM_IMAGE_URL"))
                this.teamImage = obj.getString("TEAM_IMAGE_URL");
            if (obj.has("ADDRESS"))
                this.teamAddress = obj.getString("ADDRESS");
            // Overrides ADDRESS the same way when both keys are present.
            if (obj.has("TEAM_ADDRESS"))
                this.teamAddress = obj.getString("TEAM_ADDRESS");
            if (obj.has("DISTANCE"))
                this.teamDistance = obj.getString("DISTANCE");
            // RATING is read as a string and parsed, and ratingCount keeps the same text: "4.5"
            // gives rating 4.5 and ratingCount "4.5". Non-numeric text throws
            // NumberFormatException before ratingCount is set, and every key from LOCATION onward
            // is skipped.
            if (obj.has("RATING")) {
                this.rating = Double.parseDouble(obj.getString("RATING"));
                this.ratingCount = obj.getString("RATING");
            }
            if (obj.has("LOCATION"))
                locationId = obj.getInt("LOCATION");
            if (obj.has("IS_TEAM_ADMIN"))
                isAdMin = obj.getBoolean("IS_TEAM_ADMIN");
            if (obj.has("TEAM_ICON"))
                teamIconId = obj.getInt("TEAM_ICON");
            if (obj.has("RUNS"))
                runs = obj.getInt("RUNS");
            if (obj.has("WICKETS"))
                wkts = obj.getInt("WICKETS");
            if (obj.has("OVERS"))
                overs = obj.getString("OVERS");
            if (obj.has("MATCH_OVER_ID"))
                matchOverId = obj.getString("MATCH_OVER_ID");
            if (obj.has("RUN_STR"))
                runStr = obj.getString("RUN_STR");
            if (obj.has("MATCH_TEAM_ID"))
                matchTeamId = obj.getString("MATCH_TEAM_ID");
        } catch (Exception e) {
            // A failure is only logged. The object is still built with whatever fields were read
            // before the error.
            Log.e("teams exception", e.getMessage());
        }
    }

    public JSONObject getTeamObject() {
        return teamObject;
    }

    public void setTeamObject(JSONObject teamObject) {
        this.teamObject = teamObject;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Flips the selection flag that isSelect and setSelect share, for example when a list item is
     * tapped.
     */
    public void toggleSelection() {
        isSelect = !isSelect;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public int getTeamIconId() {
        return teamIconId;
    }

    public void setTeamIconId(int teamIconId) {
        this.teamIconId = teamIconId;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }

    public int getMatchesCount() {
        return matchesCount;
    }

    public void setMatchesCount(int matchesCount) {
        this.matchesCount = matchesCount;
    }

    public int getWinnerCount() {
        return winnerCount;
    }

    public void setWinnerCount(int winnerCount) {
        this.winnerCount = winnerCount;
    }

    public int getRunnerCount() {
        return runnerCount;
    }

    public void setRunnerCount(int runnerCount) {
        this.runnerCount = runnerCount;
    }

    public boolean isCanFollow() {
        return canFollow;
    }

    public void setCanFollow(boolean canFollow) {
        this.canFollow = canFollow;
    }

    public boolean isCanRate() {
        return canRate;
    }

    public void setCanRate(boolean canRate) {
        this.canRate = canRate;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    /**
     * Not set by the JSON constructor. It stays false until setIsPlayingMatch is called.
     */
    public boolean getIsPlayingMatch() {
        return isPlayingMatch;
    }

    public void setIsPlayingMatch(boolean isPlayingMatch) {
        this.isPlayingMatch = isPlayingMatch;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getTeamPlayersCount() {
        return teamPlayersCount;
    }

    public void setTeamPlayersCount(int teamPlayersCount) {
        this.teamPlayersCount = teamPlayersCount;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamImage() {
        return teamImage;
    }

    public void setTeamImage(String teamImage) {
        this.teamImage = teamImage;
    }

    public String getTeamSheetAddress() {
        return teamSheetAddress;
    }

    public void setTeamSheetAddress(String teamSheetAddress) {
        this.teamSheetAddress = teamSheetAddress;
    }

    public String getTeamAddress() {
        return teamAddress;
    }

    public void setTeamAddress(String teamAddress) {
        this.teamAddress = teamAddress;
    }

    public String getTeamDistance() {
        return teamDistance;
    }

    public void setTeamDistance(String teamDistance) {
        this.teamDistance = teamDistance;
    }

    public boolean getIsTeamCreator() {
        return isTeamCreator;
    }

    public void setIsTeamCreator(boolean isTeamCreator) {
        this.isTeamCreator = isTeamCreator;
    }

    public int getTeamReqId() {
        return teamReqId;
    }

    public void setTeamReqId(int teamReqId) {
        this.teamReqId = teamReqId;
    }

    public boolean getCurrentUserTeamCreator() {
        return currentUserTeamCreator;
    }

    public void setCurrentUserTeamCreator(boolean currentUserTeamCreator) {
        this.currentUserTeamCreator = currentUserTeamCreator;
    }

    public int getRequestCount() {
        return requestCount;
    }

    public void setRequestCount(int requestCount) {
        this.requestCount = requestCount;
    }

    public boolean getIsRequestSent() {
        return isRequestSent;
    }

    public void setIsRequestSent(boolean requestSent) {
        this.isRequestSent = requestSent;
    }

    public boolean getIsRequestReceived() {
        return isRequestReceived;
    }

    public void setIsRequestReceived(boolean requsetReceived) {
        this.isRequestReceived = requsetReceived;
    }

    public boolean getIsPlayerJoined() {
        return isPlayerJoined;
    }

    public void setIsPlayerJoined(boolean isPlayerJoined) {
        this.isPlayerJoined = isPlayerJoined;
    }

    public boolean getCanChallenge() {
        return canChallenge;
    }

    public void setCanChallenge(boolean canChallenge) {
        this.canChallenge = canChallenge;
    }

    public String getCanChallengeReason() {
        return canChallengeReason;
    }

    public void setCanChallengeReason(String canChallengeReason) {
        this.canChallengeReason = canChallengeReason;
    }

    /**
     * Declared here but still an instance field. It is null until setCanChallengeReason is called.
     */
    private String canChallengeReason;

    public int getTeamPlayerId() {
        return teamPlayerId;
    }

    public void setTeamPlayerId(int teamPlayerId) {
        this.teamPlayerId = teamPlayerId;
    }

    public boolean getIsLoading() {
        return isLoading;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public ArrayList<Player> getTeamPlayers() {
        return teamPlayers;
    }

    public void setTeamPlayers(ArrayList<Player> teamPlayers) {
        this.teamPlayers = teamPlayers;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public void setFollowingCount(int followingCount) {
        this.followingCount = followingCount;
    }

    public int getMatchTeamPlayerId() {
        return matchTeamPlayerId;
    }

    public void setMatchTeamPlayerId(int matchTeamPlayerId) {
        this.matchTeamPlayerId = matchTeamPlayerId;
    }

    /**
     * getTeamFlag and setTeamFlag read and write challengeFlag, which defaults to "".
     */
    public String getTeamFlag() {
        return challengeFlag;
    }

    public void setTeamFlag(String challengeFlag) {
        this.challengeFlag = challengeFlag;
    }

    public boolean getOtherUserIsAdmin() {
        return otherUserIsAdmin;
    }

    public void setOtherUserIsAdmin(boolean otherUserIsAdmin) {
        this.otherUserIsAdmin = otherUserIsAdmin;
    }

    /**
     * Autoboxes the primitive myRating, so the result is never null and is 0.0 until set.
     */
    public Double getMyRating() {
        return myRating;
    }

    public void setMyRating(double myRating) {
        this.myRating = myRating;
    }

    public int getTeamFixtureId() {
        return teamFixtureId;
    }

    public void setTeamFixtureId(int teamFixtureId) {
        this.teamFixtureId = teamFixtureId;
    }

    public boolean isAdMin() {
        return isAdMin;
    }

    public void setAdMin(boolean adMin) {
        isAdMin = adMin;
    }

    /**
     * Holds the raw RATING text from the JSON, which is the same value that was parsed into
     * rating.
     */
    public String getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(String ratingCount) {
        this.ratingCount = ratingCount;
    }

    /**
     * The score getters return values that only the JSON constructor sets.
     */
    public int getRuns() {
        return runs;
    }

    public int getWkts() {
        return wkts;
    }

    public String getOvers() {
        return overs;
    }

    public String getRunStr() {
        return runStr;
    }

    public String getMatchTeamId() {
        return matchTeamId;
    }

    public String getMatchOverId() {
        return matchOverId;
    }
}
