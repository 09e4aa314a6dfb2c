/*
 * Player holds one cricket player's profile, statistics, team and match role, and permission flags
 * as loosely typed strings, ints and booleans. It is filled either through its setters or by the
 * JSONObject constructor, which copies each recognised key found in a JSON record into the
 * matching field. Fields whose key is absent keep their declared defaults. The source JSON is kept
 * in a transient field, so Java serialization skips it and it comes back null after deserializing,
 * while the parsed fields survive.
 */
package com.brinerio.cricdost;

import android.util.Log;

import java.io.Serializable;

import org.json.JSONObject;

public class Player implements Serializable {
    /**
     * Defaults to an empty string and must stay non-null, because getDistance calls
     * equalsIgnoreCase on it.
     */
    public String distance = "";
    /**
     * Defaults to "one" and is read only through getFlag and setFlag; it is separate from
     * challengeFlag, which getPlayerFlag returns.
     */
    public String flag="one";
    /**
     * Public and also exposed by isAllowUserToCall; the JSON constructor sets it only when
     * IS_ALLOW_USER_TO_CALL is exactly 1.
     */
    public boolean isAllowUserToCall;
    public String name;
    private String playerStyle;
    private String playerCDRank;
    /**
     * A primitive double, so getPlayerRating boxes it and setPlayerRating unboxes its argument;
     * passing null to the setter throws a NullPointerException.
     */
    private double playerRating;
    private String playerProfilePicture = "";
    private String myFollowings;
    private String myFollowers;
    private String totalRuns;
    private String totalMatches;
    private String totalWickets;
    private String highScores;
    private boolean canShowRating;
    private boolean canFollow;
    private boolean canBlock;
    private double myRating;
    /**
     * Stays 0 unless setPlayerId runs or the JSON holds PLAYER_ID.
     */
    private int playerId = 0;
    private int mUserID;
    private boolean isTeamCreator;
    private boolean isCurrentPlayer;
    private String playerAddress;
    private String playerMobileNumber;
    private boolean isTeamOwner;
    private int teamPlayerId;
    private boolean canPlayerJoin;
    private String canPlayerJoinReason;
    private boolean isBlocked;
    private boolean isAllowUserToChat;
    private boolean isAdmin;
    /**
     * No JSON key feeds this flag; only setAppAdmin changes it.
     */
    private boolean isAppAdmin=false;
    /**
     * Exposed under the names getPlayerFlag and setPlayerFlag rather than a challenge-named
     * accessor.
     */
    private String challengeFlag="";
    private boolean isSelect=false;
    private int showTitleStatus;
    private int inPlayingXi;
    private int showLineStatus;

    public String getCheckGuest() {
        return checkGuest;
    }

    public void setCheckGuest(String checkGuest) {
        this.checkGuest = checkGuest;
    }

    /**
     * Starts as "0"; the constructor never touches it, so only setCheckGuest changes it.
     */
    private  String checkGuest = "0";
    public int getShowLineStatus() {
        return showLineStatus;
    }

    public void setShowLineStatus(int showLineStatus) {
        this.showLineStatus = showLineStatus;
    }

    public int getInPlayingXi() {
        return inPlayingXi;
    }

    public void setInPlayingXi(int inPlayingXi) {
        this.inPlayingXi = inPlayingXi;
    }

    public int getShowTitleStatus() {
        return showTitleStatus;
    }

    public void setShowTitleStatus(int showTitleStatus) {
        this.showTitleStatus = showTitleStatus;
    }

    public boolean isShowMenu() {
        return showMenu;
    }

    public void setShowMenu(boolean showMenu) {
        this.showMenu = showMenu;
    }

    private boolean showMenu=false;

    /**
     * Filled from IS_ADMIN, then overwritten by IS_TEAM_SUPER_ADMIN when both keys are present; it
     * has no setter.
     */
    private String teamAdmin = "";

    public String getTeamAdmin() {
        return teamAdmin;
    }

    private String playerAge="";

    /**
     * Receives the same RATING text that is parsed into playerRating, so both fields reflect one
     * value.
     */
    private String ratingCount="";
    private String teamName="";

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    public boolean isCanBlock() {
        return canBlock;
    }

    public void setCanBlock(boolean canBlock) {
        this.canBlock = canBlock;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
    /**
     * Read and written through getCreatedById and setCreatedById.
     */
    private String createdby;

    public String getPlayerProfilePic() {
        return playerProfilePicture;
    }

    public void setPlayerProfilePic(String playerProfilePic) {
        this.playerProfilePicture = playerProfilePic;
    }


    public String getPlayerName() {
        return name;
    }

    public void setPlayerName(String playerName) {
        this.name = playerName;
    }

    public String getPlayerStyle() {
        return playerStyle;
    }

    public void setPlayerStyle(String playerStyle) {
        this.playerStyle = playerStyle;
    }

    public void setPlayerIndex(int mIndex) {
    }

    /**
     * Treats the text "null" in any letter case as no distance. For example, "NULL" gives "",
     * while "3.2 km" is returned unchanged.
     */
    public String getDistance() {
        if (distance.equalsIgnoreCase("null"))
            return "";
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public int getUserId() {
        return mUserID;
    }

    public void setUserId(int userId) {
        this.mUserID = userId;
    }

    public boolean getIsTeamCreator() {
        return isTeamCreator;
    }

    public void setIsTeamCreator(boolean isTeamCreator) {
        this.isTeamCreator = isTeamCreator;
    }

    public boolean getIsCurrentPlayer() {
        return isCurrentPlayer;
    }

    public String getPlayerAddress() {
        return playerAddress;
    }

    public String getPlayerMobileNumber() {
        return playerMobileNumber;
    }

    public boolean getIsTeamOwner() {
        return isTeamOwner;
    }

    public int getTeamPlayerId() {
        return teamPlayerId;
    }

    public void setTeamPlayerId(int teamPlayerId) {
        this.teamPlayerId = teamPlayerId;
    }

    public boolean getCanPlayerJoin() {
        return canPlayerJoin;
    }

    public String getCanPlayerJoinReason() {
        return canPlayerJoinReason;
    }

    public boolean isAllowUserToCall() {
        return isAllowUserToCall;
    }

    public boolean isAllowUserToChat() {
        return isAllowUserToChat;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getPlayerFlag() {
        return challengeFlag;
    }

    public void setPlayerFlag(String playerFlag) {
        this.challengeFlag = playerFlag;
    }


    /**
     * Autoboxes the primitive field, so the result is never null and is 0.0 when no rating was
     * set.
     */
    public Double getPlayerRating() {
        return playerRating;
    }

    public void setPlayerRating(Double playerRating) {
        this.playerRating = playerRating;
    }

    public String getPlayerCDRank() {
        return playerCDRank;
    }

    public String getPlayerAge() {
        return playerAge;
    }

    public String getMyFollowings() {
        return myFollowings;
    }

    public String getMyFollowers() {
        return myFollowers;
    }
    public void setMyFollowers(String myFollowers) {
        this.myFollowers  = myFollowers;
    }

    public boolean isCanShowRating() {
        return canShowRating;
    }

    public void setCanShowRating(boolean canShowRating) {
        this.canShowRating = canShowRating;
    }

    public boolean isCanFollow() {
        return canFollow;
    }

    public void setCanFollow(boolean canFollow) {
        this.canFollow = canFollow;
    }

    public String getTotalRuns() {
        return totalRuns;
    }

    public void setTotalRuns(String totalRuns) {
        this.totalRuns = totalRuns;
    }

    public String getTotalMatches() {
        return totalMatches;
    }

    public String getHighScores() {
        return highScores;
    }

    public String getTotalWickets() {
        return totalWickets;
    }

    public double getMyRating() {
        return myRating;
    }

    /**
     * Unboxes the argument into a primitive field, so a null Double throws a NullPointerException.
     */
    public void setMyRating(Double myRating) {
        this.myRating = myRating;
    }

    public String getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(String ratingCount) {
        this.ratingCount = ratingCount;
    }
    public boolean getIsAdmin() {
        return isAdmin;
    }
    public void setIsAdmin( boolean isAdmin) {
    this.isAdmin=isAdmin;

    }
    public String getCreatedById(){
        return createdby;

    }
    public void setCreatedById(String createdbyid){
        this.createdby=createdbyid;

    }
    public void setSetMenuOption(boolean setTrue){

    }
    /**
     * Leaves every field at its declared default, with playerObject as a fresh empty JSONObject.
     */
    public Player() {
    }

    private boolean isScorer;
    private String matchType = "";
    private int matchTeamPlayerId;
    private String totalBalls = "";

    /**
     * A boxed Boolean that starts false and is reset to false at the end of JSON parsing.
     */
    private Boolean isFollow = false;
    private String status = "";

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public Boolean getFollow() {
        return isFollow;
    }

    public void setFollow(Boolean follow) {
        isFollow = follow;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isScorer() {
        return isScorer;
    }

    public int getMatchTeamPlayerId() {
        return matchTeamPlayerId;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getTotalBalls() {
        return totalBalls;
    }

    /**
     * Transient, so Java serialization drops it; a deserialized Player has null here, not an empty
     * object.
     */
    private transient JSONObject playerObject = new JSONObject();

    public JSONObject getPlayerObject() {
        return playerObject;
    }

    public void setPlayerObject(JSONObject object) {
        this.playerObject = object;
    }

    /**
     * Copies each known key in a fixed order. If a value has the wrong type, or a rating string
     * will not parse as a number, an exception ends parsing at that key: earlier fields stay
     * filled, later ones keep their defaults, and the error is only logged. A null argument fails
     * at the first has call and is caught in the same way.
     */
    public Player(JSONObject playerToParse) {
        try {
            // Stores the caller's JSONObject reference itself, so later changes the caller makes
            // to that object show through getPlayerObject.
            this.playerObject = playerToParse;

            if (playerToParse.has("USER_ID")) {
                mUserID = playerToParse.getInt("USER_ID");
            }
            if (playerToParse.has("PLAYER_ID")) {
                playerId = playerToParse.getInt("PLAYER_ID");
            }
            if (playerToParse.has("FULL_NAME")) {
                name = playerToParse.getString("FULL_NAME");
            }
            if (playerToParse.has("MOBILE_NUMBER")) {
                playerMobileNumber = playerToParse.getString("MOBILE_NUMBER");
            }
            if (playerToParse.has("IS_BLOCKED")) {
                isBlocked = playerToParse.getBoolean("IS_BLOCKED");
            }
            if (playerToParse.has("IS_ALLOW_USER_TO_CALL")) {
                // Only the exact integer 1 enables calling; 0 or 2 both give false.
                isAllowUserToCall = playerToParse.getInt("IS_ALLOW_USER_TO_CALL") == 1;
            }
            if (playerToParse.has("IS_ALLOW_USER_TO_CHAT")) {
                isAllowUserToChat = playerToParse.getInt("IS_ALLOW_USER_TO_CHAT") == 1;
            }
            if (playerToParse.has("IMAGE_URL")) {
                playerProfilePicture = playerToParse.getString("IMAGE_URL");
            }
            if (playerToParse.has("SKILLS")) {
                playerStyle = playerToParse.getString("SKILLS");
            }
            // Runs after SKILLS, so PLAYER_STYLE wins when the record has both keys.
            if (playerToParse.has("PLAYER_STYLE")) {
                playerStyle = playerToParse.getString("PLAYER_STYLE");
            }

            if (playerToParse.has("AGE")) {
                playerAge = playerToParse.getString("AGE");
            }
            if (playerToParse.has("CD_RANK")) {
                playerCDRank = playerToParse.getString("CD_RANK");
            }
            if (playerToParse.has("CAN_RATE")) {
                // CAN_RATE controls whether the rating is shown, through canShowRating.
                canShowRating = playerToParse.getBoolean("CAN_RATE");
            }
            if (playerToParse.has("FOLLOWING")) {
                myFollowings = playerToParse.getString("FOLLOWING");
            }
            if (playerToParse.has("FOLLOWERS")) {
                myFollowers = playerToParse.getString("FOLLOWERS");
            }

            if (playerToParse.has("RUNS")) {
                totalRuns = playerToParse.getString("RUNS");
            }
            if (playerToParse.has("MATCHES")) {
                totalMatches = playerToParse.getString("MATCHES");
            }
            if (playerToParse.has("WICKETS")) {
                totalWickets = playerToParse.getString("WICKETS");
            }
            if (playerToParse.has("HIGH_SCORE")) {
                highScores = playerToParse.getString("HIGH_SCORE");
            }

            if (playerToParse.has("CAN_FOLLOW")) {
                canFollow = playerToParse.getBoolean("CAN_FOLLOW");
            }
            if (playerToParse.has("CAN_BLOCK")) {
                canBlock = playerToParse.getBoolean("CAN_BLOCK");
            }

            if (playerToParse.has("MY_RATING")) {
                myRating = playerToParse.getDouble("MY_RATING");
            }

            if (playerToParse.has("TEAM_NAME")) {
                teamName = playerToParse.getString("TEAM_NAME");
            }
            if (playerToParse.has("ADDRESS")) {
                playerAddress = playerToParse.getString("ADDRESS");
            }
            if (playerToParse.has("DISTANCE")) {
                distance = playerToParse.getString("DISTANCE");
            }
            // The value is read as a string and parsed, so "4.5" becomes 4.5, while "" throws a
            // NumberFormatException that stops the rest of parsing.
            if (playerToParse.has("RATTING")) {
                playerRating = Double.parseDouble(playerToParse.getString("RATTING"));
            }
            // Checked after the other rating key, so RATING overrides it. For example, "3.0" sets
            // playerRating to 3.0 and ratingCount to "3.0".
            if (playerToParse.has("RATING")) {
                playerRating = Double.parseDouble(playerToParse.getString("RATING"));
                ratingCount = playerToParse.getString("RATING");
            }
            if (playerToParse.has("TEAM_PLAYER_ID")) {
                teamPlayerId = playerToParse.getInt("TEAM_PLAYER_ID");
            }
            if (playerToParse.has("CAN_PLAYER_JOIN")) {
                // Compared as text, so "1" gives true, and "0" or "true" give false.
                canPlayerJoin = playerToParse.getString("CAN_PLAYER_JOIN").equalsIgnoreCase("1");
            }
            if (playerToParse.has("CAN_PLAYER_JOIN_REASON")) {
                canPlayerJoinReason = playerToParse.getString("CAN_PLAYER_JOIN_REASON");
            }

            if (playerToParse.has("IS_TEAM_OWNER")) {
                isTeamOwner = playerToParse.getBoolean("IS_TEAM_OWNER");
            }
            if (playerToParse.has("IS_CURRENT_PLAYER")) {
                // Accepts exactly "1" or lowercase "true" as true; any other text, such as "TRUE"
                // or "0", gives false.
                isCurrentPlayer = playerToParse.getString("IS_CURRENT_PLAYER").equals("1") ? true : playerToParse.getString("IS_CURRENT_PLAYER").equals("true") ? true : false;
            }
            if (playerToParse.has("IS_ADMIN")) {
                teamAdmin = playerToParse.getString("IS_ADMIN");
            }
            // Checked after IS_ADMIN, so a super-admin value replaces the plain admin value in
            // teamAdmin.
            if (playerToParse.has("IS_TEAM_SUPER_ADMIN")) {
                teamAdmin = playerToParse.getString("IS_TEAM_SUPER_ADMIN");

            }
            if (playerToParse.has("STATUS")) {
                status = playerToParse.getString("STATUS");

            }
            if (playerToParse.has("IS_SCORER")) {
                // Only the string "1" marks the player as scorer; "true" gives false.
                isScorer = playerToParse.getString("IS_SCORER").equals("1");
            }
            if (playerToParse.has("MATCH_TEAM_PLAYER_ID")) {
                matchTeamPlayerId = playerToParse.getInt("MATCH_TEAM_PLAYER_ID");
            }
            if (playerToParse.has("BALLS")) {
                totalBalls = playerToParse.getString("BALLS");
            }
            if (playerToParse.has("IN_PLAYINGXI")) {
                // Read as an int, so a value that cannot be read as a number throws and is caught
                // below.
                inPlayingXi = playerToParse.getInt("IN_PLAYINGXI");
            }
            // Runs only if every earlier step succeeded; a parse exception skips it, but the field
            // already defaults to false.
            isFollow = false;
        } catch (Exception e) {
            // Appending "" turns a null exception message into the text "null" before logging.
            Log.e("excep player", e.getMessage() + "");
        }
    }
    /**
     * Reports the app-level admin flag, which only setAppAdmin sets; it is separate from isAdmin
     * and teamAdmin.
     */
    public boolean isAppAdmin() {
        return isAppAdmin;
    }

    public void setAppAdmin(boolean appAdmin) {
        isAppAdmin = appAdmin;
    }

    /**
     * Returns the value set through setMVP, or the empty default, since no JSON key fills it.
     */
    public String getMVP() {
        return mvp;
    }

    public void setMVP(String MVP){
       mvp = MVP;
    }
    private String mvp="";
}
