/*
 * Holds one tournament's details, filled from a server JSON object or left at its field defaults
 * by the empty constructor. The JSON constructor reads each key only if present and turns a
 * positive UTC start timestamp into a local date string through UtilFormatDatetime. It also builds
 * a nested Player for the admin profile. Tournament levels are kept in a list that starts empty
 * and grows through setLevel, or is replaced by setLevels.
 */
package com.brinerio.cricdost;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONObject;

public class Tournaments {
    /**
     * Field initializers run before either constructor body, so these defaults (id 1, 10 overs, 11
     * players per team, coordinates "0") stay unless the JSON overrides them.
     */
    private int tournamentId = 1;
    private String tournamentName = "";
    private String imageUrl = "";
    private int addressId = 0;
    private String latitude = "0";
    private String longitude = "0";
    private String address = "";
    private int totalTeams = 0;
    private int oversCount = 10;
    private String entranceFee;
    private int teamsJoined = 0;
    private String startDate = "";
    private String distance = "";
    private Player adminProfile;
    private String contactNumber = "";
    private int playersPerTeam = 11;
    private boolean isTrophy = false;
    private String Prize = "";
    /**
     * Keeps TOURNAMENT_FIXED as raw text. No interpretation is done here.
     */
    private String isFixed = "";
    private boolean tournament_created_by = false;
    private String overallPrize = "0";
    private boolean isCanJoin;
    private String tournamentCode = "";

    public String getTournamentCode() {
        return tournamentCode;
    }

    public void setTournamentCode(String tournamentCode) {
        this.tournamentCode = tournamentCode;
    }

    public boolean isTournament_created_by() {
        return tournament_created_by;
    }

    public void setTournament_created_by(boolean tournament_created_by) {
        this.tournament_created_by = tournament_created_by;
    }

    public boolean isCanJoin() {
        return isCanJoin;
    }

    public void setCanJoin(boolean canJoin) {
        isCanJoin = canJoin;
    }

    public String getIsFixed() {
        return isFixed;
    }

    public void setIsFixed(String isFixed) {
        this.isFixed = isFixed;
    }

    /**
     * Initialized before any constructor body runs, so getLevels and setLevel work right after
     * construction.
     */
    private ArrayList<TournamentLevel> levels = new ArrayList<>();

    public String getPrize() {
        return Prize;
    }

    public void setPrize(String prize) {
        Prize = prize;
    }

    public boolean isTrophy() {
        return isTrophy;
    }

    public void setTrophy(boolean trophy) {
        isTrophy = trophy;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public int getPlayersPerTeam() {
        return playersPerTeam;
    }

    public void setPlayersPerTeam(int playersPerTeam) {
        this.playersPerTeam = playersPerTeam;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public int getAddressId() {
        return addressId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public int getTotalTeams() {
        return totalTeams;
    }

    public void setTotalTeams(int totalTeams) {
        this.totalTeams = totalTeams;
    }

    public int getOversCount() {
        return oversCount;
    }

    public String getEntranceFee() {
        return entranceFee;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getDistance() {
        return distance;
    }

    public Tournaments() {
    }

    /**
     * The first exception ends parsing, so every field after the failing key keeps its default.
     */
    public Tournaments(JSONObject obj) {
        try {
            if (obj.has("TOURNAMENT_CODE"))
                tournamentCode = obj.getString("TOURNAMENT_CODE");
            if (obj.has("CAN_JOIN"))
                isCanJoin = obj.getBoolean("CAN_JOIN");
            if (obj.has("TOURNAMENT_ID"))
                this.tournamentId = obj.getInt("TOURNAMENT_ID");
            if (obj.has("NAME"))
                this.tournamentName = obj.getString("NAME");
            if (obj.has("IMAGE_URL"))
                this.imageUrl = obj.getString("IMAGE_URL");
            if (obj.has("ADDRESS_ID"))
                this.addressId = obj.getInt("ADDRESS_ID");
            if (obj.has("LATITUDE"))
                this.latitude = obj.getString("LATITUDE");
            if (obj.has("LONGITUDE"))
                this.longitude = obj.getString("LONGITUDE");
            if (obj.has("ADDRESS"))
                this.address = obj.getString("ADDRESS");
            if (obj.has("NO_OF_TEAMS"))
                this.totalTeams = obj.getInt("NO_OF_TEAMS");
            if (obj.has("TOURNAMENT_FIXED"))
                this.isFixed = obj.getString("TOURNAMENT_FIXED");
            if (obj.has("NO_OF_OVERS"))
                this.oversCount = obj.getInt("NO_OF_OVERS");
            if (obj.has("ENTRANCE_FEE"))
                this.entranceFee = obj.getString("ENTRANCE_FEE");
            if (obj.has("START_DATE"))
                this.startDate = obj.getString("START_DATE");
            // START_DATE_UTC is read in seconds and replaces START_DATE only when positive. A
            // value of 0 keeps the START_DATE text. A positive value is multiplied by 1000 and
            // formatted as a date in the device locale.
            if (obj.has("START_DATE_UTC")) {
                long startDateUtc = obj.getLong("START_DATE_UTC");
                if (startDateUtc > 0)
                    this.startDate = UtilFormatDatetime.getLocalDate(startDateUtc);
            }
            if (obj.has("DISTANCE"))
                this.distance = obj.getString("DISTANCE");
            if (obj.has("PLAYERS_PER_TEAM"))
                this.playersPerTeam = obj.getInt("PLAYERS_PER_TEAM");
            if (obj.has("CONTACT_NUMBER"))
                this.contactNumber = obj.getString("CONTACT_NUMBER");
            if (obj.has("FULL_NAME"))
                this.adminProfileName = obj.getString("FULL_NAME");
            // Checked after PLAYERS_PER_TEAM, so PLAYERSPERTEAM wins when both keys are present.
            if (obj.has("PLAYERSPERTEAM"))
                this.playersPerTeam = obj.getInt("PLAYERSPERTEAM");
            if (obj.has("PRIZE"))
                this.Prize = obj.getString("PRIZE");
            // Only the exact string "1" gives true. Any other text, such as "0" or "true", gives
            // false.
            if (obj.has("IS_TROPHY"))
                this.isTrophy = obj.getString("IS_TROPHY").equals("1");
            // Builds a nested Player from the adminProfile sub-object. This throws if the value is
            // not a JSON object.
            if (obj.has("adminProfile"))
                adminProfile = new Player(obj.getJSONObject("adminProfile"));
            if (obj.has("TORNAMENT_CREATED_BY"))
                tournament_created_by = obj.getBoolean("TORNAMENT_CREATED_BY");
        } catch (Exception e) {
            // Both the message and the whole source JSON are logged so the failing payload can be
            // inspected. The object stays partly filled.
            Log.e("err match model", e.getMessage());
            Log.e("err match model json", obj.toString());
        }
    }

    public Player getAdminProfile() {
        return adminProfile;
    }

    public String getOverallPrize() {
        return overallPrize;
    }

    public String getAdminProfileName() {
        return adminProfileName;
    }

    public void setAdminProfileName(String adminProfileName) {
        this.adminProfileName = adminProfileName;
    }

    /**
     * Its "" initializer runs before the constructor body, so a FULL_NAME read there is not
     * overwritten.
     */
    private String adminProfileName = "";

    public ArrayList<TournamentLevel> getLevels() {
        return levels;
    }

    /**
     * Replaces the list reference, so later setLevel calls append to the caller's list.
     */
    public void setLevels(ArrayList<TournamentLevel> levels) {
        this.levels = levels;
    }

    /**
     * Appends to the current levels list. Repeated calls keep order and allow duplicates.
     */
    public void setLevel(TournamentLevel l) {
        levels.add(l);
    }
}
