/*
 * Holds one set of dashboard filter choices as plain fields with defaults, read and written
 * through getters and setters. The class is Serializable, so a whole filter can be stored or
 * handed on as a single object. Two derived getters, getMatchFromDateNew and getMatchToDateNew,
 * reorder the slash-separated match dates instead of returning them as stored.
 */
package com.brinerio.cricdost;

import java.io.Serializable;

public class DashboardFilter implements Serializable {

    /**
     * String fields start non-null ("ALL" here, "" below), so the getters return empty text rather
     * than null until a setter is given null.
     */
    private String activeTab = "ALL";
    private String address = "";

    private String playerName = "";
    private String teamName = "";

    private String matchFromDate = "";
    private String matchToDate = "";

    private String ballType = "";
    /**
     * Both coordinates have no initializer and start at 0.0.
     */
    private double latitude, longitude;

    /**
     * Starts at 25 until setDistance changes it.
     */
    private int distance = 25;

    /**
     * Skill flags kept as ints that start at 0, separate from the boolean array below.
     */
    private int isBatsman = 0;
    private int isBowler = 0;
    private int isKeeper = 0;

    private int ballTypePosition = 0;

    /**
     * Three slots that all start false; the array keeps the length it is given.
     */
    private boolean[] checked_skills = {false, false, false};

    public String getActiveTab() {
        return activeTab;
    }

    public void setActiveTab(String activeTab) {
        this.activeTab = activeTab;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getMatchFromDate() {
        return matchFromDate;
    }

    public void setMatchFromDate(String matchFromDate) {
        this.matchFromDate = matchFromDate;
    }

    /**
     * Reverses the order of the first three slash parts, e.g. "dd/MM/yyyy" gives "yyyy/MM/dd"; any
     * fourth part is dropped.
     */
    public String getMatchFromDateNew() {
        // matchFromDate must be non-null here; after setMatchFromDate(null) this call throws
        // NullPointerException.
        if (matchFromDate.contains("/")) {
            String[] split = matchFromDate.split("/");
            // String.split drops trailing empty parts, so "a/b/" yields two parts and falls
            // through to "".
            if (split.length > 2)
                return split[2] + "/" + split[1] + "/" + split[0];
        }
        return "";
    }

    public String getMatchToDate() {
        return matchToDate;
    }

    public void setMatchToDate(String matchToDate) {
        this.matchToDate = matchToDate;
    }

    /**
     * Same reordering as getMatchFromDateNew, applied to matchToDate.
     */
    public String getMatchToDateNew() {
        if (matchToDate.contains("/")) {
            String[] split = matchToDate.split("/");
            if (split.length > 2)
                return split[2] + "/" + split[1] + "/" + split[0];
        }
        return "";
    }

    public String getBallType() {
        return ballType;
    }

    public void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * Returns the stored array itself, so changes made by the caller change this filter.
     */
    public boolean[] getChecked_skills() {
        return checked_skills;
    }

    /**
     * Keeps the given array reference as is, with no length check.
     */
    public void setChecked_skills(boolean[] checked_skills) {
        this.checked_skills = checked_skills;
    }

    public int getIsBatsman() {
        return isBatsman;
    }

    public void setIsBatsman(int isBatsman) {
        this.isBatsman = isBatsman;
    }

    public int getIsBowler() {
        return isBowler;
    }

    public void setIsBowler(int isBowler) {
        this.isBowler = isBowler;
    }

    public int getIsKeeper() {
        return isKeeper;
    }

    public void setIsKeeper(int isKeeper) {
        this.isKeeper = isKeeper;
    }

    public int getBallTypePosition() {
        return ballTypePosition;
    }

    public void setBallTypePosition(int ballTypePosition) {
        this.ballTypePosition = ballTypePosition;
    }
}
