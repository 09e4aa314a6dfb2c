/*
 * Holds the state of one cricket match as read from a server JSON payload, and works out from that
 * state what the current user may do and what the match screens should show. setMatchDetails
 * copies each key it finds under MATCH_DETAILS, and the score block under SCORE_DETAILS, into
 * fields; keys it does not find keep their defaults or earlier values. The derived checks such as
 * isFixedMatch, isScorer, canStartScoring and canShowMenu combine the matchType string, the admin
 * and cameraman flags and the per-team score statuses. getStartScoringText and getStreamerText
 * turn those checks into labels. The date and time getters prefer the UTC timestamp and fall back
 * to the raw strings.
 */
package com.brinerio.cricdost;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONObject;

public class Match {
    /**
     * Returned by getMatchDate only while matchTimeStamp is still 0, so the default of "" is what
     * callers see when neither DATE nor MATCH_DATE_TIME_UTC was supplied.
     */
    private String matchDate = "";
    private int matchId;
    private String matchLocation;
    private double matchLatitude;
    private double matchLongitude;
    /**
     * Public and filled only through setTeam or setTeams; setMatchDetails never adds to it, so it
     * stays empty unless a caller supplies teams.
     */
    public ArrayList<Team> teams = new ArrayList<>();
    private int totalPlayers;
    private int availablePlayers;
    private String matchBallType;
    private String matchTime;
    private boolean isMatchTeamAdmin = false;
    private boolean isMatchOtherTeamAdmin = false;
    /**
     * Must stay non-null, because isMatchCompleted, isMatchPlayCompleted, isFixedMatch and the
     * other type checks call string methods on it directly.
     */
    private String matchType = "";
    private int matchTotalPlayers;
    private int matchTeamPlayerId;
    private int matchTeamId;
    /**
     * Both default to true, so a payload without CAN_JOIN or CAN_CHALLENGE leaves the permission
     * granted rather than denied.
     */
    private boolean canJoin = true;
    private boolean canChallenge = true;
    private boolean teamAIsTeamPlayer
            = false;
    private boolean teamBIsTeamPlayer
            = false;
    private boolean canChat = false;
    private boolean canShowAvailablePlayers = false;
    private String teamAName = "";
    private String teamAImage;
    private String teamBName = "";
    private String teamBImage;
    private int interestedCount;
    private boolean isCanToss;
    private int teamAId;
    private int teamAMatchId;
    private int teamBId;
    private int teamBMatchId;
    private boolean canCancelChallenge = false;
    private boolean exitMatch;
    private String groundId = "";
    /**
     * The default of "" matters because getMatchLocation trims this value to decide whether to
     * prefix it to the address.
     */
    private String groundName = "";
    private boolean matchScoreStatus = false;
    private String currentStatus = "";
    private boolean isScorer = false;
    /**
     * Public display strings taken from RUN_STR; they stay null until a score block with a true
     * STATUS supplies them.
     */
    public String teamAScore;
    public String teamBScore;
    /**
     * Defaults to "", and the parser skips explicit JSON nulls, so callers get an empty string
     * rather than a null or placeholder value when no runs, wickets or overs are known.
     */
    private String teamARun = "";
    private String teamAWicket = "";
    private String teamAOver = "";
    /**
     * Per-team score status. isFixedMatch needs both teamAStatus and teamBStatus true before it
     * treats an expired or upcoming match as fixed.
     */
    private boolean teamAStatus;
    private String teamBRun="";
    private String teamBWicket="";
    private String teamBOver="";
    private boolean teamBStatus;
    private boolean reMatch = false;
    private boolean isLoading = false;
    /**
     * Becomes true only when TEAM_B carries a TEAM_ID; a TEAM_B object without one leaves it
     * false.
     */
    private boolean hasTeamB = false;
    private int requiredPlayersCount;
    private boolean isScheduled;
    private String matchCode = "";
    private int tournamentId=0;
    private String matchResult = "";
    private int tournamentLevel;
    /**
     * getStreamKey turns a stored literal "null" into "" before returning the key.
     */
    public String streamId="";
    public String uTubeStreamKey="";
    private boolean isCameraman=false;
    private boolean isStreamRequestSend=false;
    /**
     * A value of 0 means no MATCH_DATE_TIME_UTC was received, and the date and time getters then
     * return the raw strings instead of formatting this value.
     */
    private long matchTimeStamp;
    public Match() {

    }

    /**
     * Upper-cases on every read, so a stored "ab12" is returned as "AB12" while the field keeps
     * the original case.
     */
    public String getMatchCode() {
        return matchCode.toUpperCase();
    }



    /**
     * Runs the same parsing as setMatchDetails; an object without MATCH_DETAILS gives a Match with
     * every field at its default.
     */
    public Match(JSONObject jsonObject) {

        setMatchDetails(jsonObject);
    }

    /**
     * Merges into the current fields instead of resetting them. A second call with a sparser
     * payload keeps older values for any key it lacks. If a lookup throws, for example because a
     * value has the wrong type, the catch below stops the parse at that point. Fields assigned
     * before the failure keep their new values and later ones are left untouched. Nothing happens
     * when MATCH_DETAILS is absent.
     */
    public void setMatchDetails(JSONObject gameObj) {

        try {
            if (gameObj.has("MATCH_DETAILS") == true) {

                JSONObject jsonObject = gameObj.getJSONObject("MATCH_DETAILS");
                if (jsonObject.has("MATCH_ID") == true) {
                    this.matchId = jsonObject.getInt("MATCH_ID");
                }

                if (jsonObject.has("TYPE") == true) {
                    this.matchType = jsonObject.getString("TYPE");
                }

                if (jsonObject.has("DATE") == true) {
                    this.matchDate = jsonObject.getString("DATE");
                }
                if (jsonObject.has("TIME") == true) {
                    this.matchTime = jsonObject.getString("TIME");
                }
                if (jsonObject.has("MATCH_DATE_TIME_UTC") == true) {
                    this.matchTimeStamp= jsonObject.getLong("MATCH_DATE_TIME_UTC");
                }

                if (jsonObject.has("ADDRESS") == true) {
                    this.matchLocation = jsonObject.getString("ADDRESS");
                }

                if (jsonObject.has("MATCH_CODE") == true) {
                    this.matchCode = jsonObject.getString("MATCH_CODE");
                }

                // The same count goes into totalPlayers and matchTotalPlayers; after this they
                // change independently through their own setters.
                if (jsonObject.has("TOTAL_PLAYERS") == true) {
                    this.totalPlayers = jsonObject.getInt("TOTAL_PLAYERS");
                    this.matchTotalPlayers = this.totalPlayers;
                }

                if (jsonObject.has("CAN_CHAT") == true) {
                    this.canChat = jsonObject.getBoolean("CAN_CHAT");
                }

                if (jsonObject.has("CAN_SHOW_AVAILABLE_PLAYERS") == true) {
                    this.canShowAvailablePlayers = jsonObject.getBoolean("CAN_SHOW_AVAILABLE_PLAYERS");
                }

                if (jsonObject.has("AVAILABLE_PLAYERS") == true) {
                    this.availablePlayers = jsonObject.getInt("AVAILABLE_PLAYERS");
                }

                if (jsonObject.has("INTEREST_COUNT") == true) {
                    this.interestedCount = jsonObject.getInt("INTEREST_COUNT");
                }
                if (jsonObject.has("REQUIRED_PLAYERS") == true) {
                    this.requiredPlayersCount = jsonObject.getInt("REQUIRED_PLAYERS");
                }
                if (jsonObject.has("CANCEL_CHALLENGE") == true) {
                    this.canCancelChallenge = jsonObject.getBoolean("CANCEL_CHALLENGE");
                }

                if (jsonObject.has("GROUND_ID") == true) {
                    this.groundId = jsonObject.getString("GROUND_ID");
                }
                if (jsonObject.has("GROUND_NAME") == true) {
                    this.groundName = jsonObject.getString("GROUND_NAME");
                }

                if (jsonObject.has("CAN_JOIN") == true) {
                    this.canJoin = jsonObject.getBoolean("CAN_JOIN");
                }
                if (jsonObject.has("TOURNAMENT_ID") == true) {
                    this.tournamentId= jsonObject.getInt("TOURNAMENT_ID");
                }
                if (jsonObject.has("TEAM_A") == true) {

                    JSONObject jsonTeamAObject = jsonObject.getJSONObject("TEAM_A");
                    // Name, image and match-team id are read only when TEAM_ID is present, while
                    // IS_TEAM_PLAYER below is read either way.
                    if (jsonTeamAObject.has("TEAM_ID") == true) {
                        teamAId = jsonTeamAObject.getInt("TEAM_ID");
                        if (jsonTeamAObject.has("TEAM_NAME") == true) {
                            this.teamAName = jsonTeamAObject.getString("TEAM_NAME");
                        }
                        if (jsonTeamAObject.has("IMAGE_URL") == true) {
                            this.teamAImage = jsonTeamAObject.getString("IMAGE_URL");
                        }
                        if (jsonTeamAObject.has("MATCH_TEAM_ID") == true) {
                            this.teamAMatchId = jsonTeamAObject.getInt("MATCH_TEAM_ID");
                        }
                    }


                    if (jsonTeamAObject.has("IS_TEAM_PLAYER") == true) {
                        this.teamAIsTeamPlayer
                                = jsonTeamAObject.getBoolean("IS_TEAM_PLAYER");
                    }

                }

                if (jsonObject.has("TEAM_B") == true) {

                    JSONObject jsonTeamBObject = jsonObject.getJSONObject("TEAM_B");

                    // The same nesting as for TEAM_A applies, and in addition TEAM_ID marks the
                    // match as having a second team.
                    if (jsonTeamBObject.has("TEAM_ID") == true) {
                        teamBId = jsonTeamBObject.getInt("TEAM_ID");
                        this.hasTeamB = true;
                        if (jsonTeamBObject.has("TEAM_NAME") == true) {
                            this.teamBName = jsonTeamBObject.getString("TEAM_NAME");
                        }
                        if (jsonTeamBObject.has("IMAGE_URL") == true) {
                            this.teamBImage = jsonTeamBObject.getString("IMAGE_URL");
                        }
                        if (jsonTeamBObject.has("MATCH_TEAM_ID") == true) {
                            this.teamBMatchId = jsonTeamBObject.getInt("MATCH_TEAM_ID");
                        }
                    }

                    if (jsonTeamBObject.has("IS_TEAM_PLAYER") == true) {
                        this.teamBIsTeamPlayer
                                = jsonTeamBObject.getBoolean("IS_TEAM_PLAYER");
                    }

                }

                if (jsonObject.has("CAN_EXIT") == true) {
                    this.exitMatch = jsonObject.getBoolean("CAN_EXIT");
                }

                if (jsonObject.has("MATCH_TEAM_PLAYER_ID") == true) {
                    this.matchTeamPlayerId = jsonObject.getInt("MATCH_TEAM_PLAYER_ID");
                }
                if (jsonObject.has("MATCH_TEAM_ID") == true) {
                    this.matchTeamId = jsonObject.getInt("MATCH_TEAM_ID");
                }


                if (jsonObject.has("CAN_CHALLENGE") == true) {
                    this.canChallenge = jsonObject.getBoolean("CAN_CHALLENGE");
                }

                if (jsonObject.has("IS_ADMIN") == true) {
                    this.isMatchTeamAdmin = jsonObject.getBoolean("IS_ADMIN");
                }
                if (jsonObject.has("IS_OTHER_ADMIN") == true) {
                    this.isMatchOtherTeamAdmin = jsonObject.getBoolean("IS_OTHER_ADMIN");
                }
                if (jsonObject.has("CAN_TOSS") == true) {
                    this.isCanToss = jsonObject.getBoolean("CAN_TOSS");
                }

                if (jsonObject.has("INTEREST_COUNT") == true) {
                    this.interestedCount = jsonObject.getInt("INTEREST_COUNT");
                }
                if (jsonObject.has("IS_REMATCH") == true) {
                    this.reMatch = jsonObject.getBoolean("IS_REMATCH");
                }
                // SCORE_DETAILS is looked up on the outer object, next to MATCH_DETAILS, but it is
                // reached only when MATCH_DETAILS exists.
                if (gameObj.has("SCORE_DETAILS") == true) {
                    JSONObject scoreObj = gameObj.getJSONObject("SCORE_DETAILS");

                    // The whole score block is skipped unless STATUS is present and true. So
                    // matchScoreStatus only ever changes to true here, and a later payload with
                    // STATUS false leaves the earlier score fields as they were.
                    if (scoreObj.has("STATUS") && scoreObj.getBoolean("STATUS")) {

                        this.matchScoreStatus = scoreObj.getBoolean("STATUS");

                        if (scoreObj.has("TEAM_A")) {

                            JSONObject scoreAObject = scoreObj.getJSONObject("TEAM_A");

                            if (scoreAObject.has("STATUS")) {
                                this.teamAStatus = scoreAObject.getBoolean("STATUS");
                            }

                            if (scoreAObject.has("RUN_STR")) {
                                this.teamAScore = scoreAObject.getString("RUN_STR");
                            }
                            // The isNull check keeps the previous value, "" at first, when the
                            // server sends an explicit null for RUNS, and the same guard is used
                            // for WICKETS and OVERS.
                            if (scoreAObject.has("RUNS") && !scoreAObject.isNull("RUNS")) {
                                this.teamARun = scoreAObject.getString("RUNS");
                            }
                            if (scoreAObject.has("WICKETS") && !scoreAObject.isNull("WICKETS")) {
                                this.teamAWicket = scoreAObject.getString("WICKETS");
                            }
                            if (scoreAObject.has("OVERS") && !scoreAObject.isNull("OVERS")) {
                                this.teamAOver = scoreAObject.getString("OVERS");
                            }
                        }

                        if (scoreObj.has("TEAM_B")) {

                            JSONObject scoreBObject = scoreObj.getJSONObject("TEAM_B");

                            if (scoreBObject.has("STATUS")) {
                                this.teamBStatus= scoreBObject.getBoolean("STATUS");
                            }

                            if (scoreBObject.has("RUN_STR")) {
                                this.teamBScore = scoreBObject.getString("RUN_STR");
                            }
                            if (scoreBObject.has("RUNS") && !scoreBObject.isNull("RUNS")) {
                                this.teamBRun = scoreBObject.getString("RUNS");
                            }
                            if (scoreBObject.has("WICKETS") && !scoreBObject.isNull("WICKETS")) {
                                this.teamBWicket = scoreBObject.getString("WICKETS");
                            }
                            if (scoreBObject.has("OVERS") && !scoreBObject.isNull("OVERS")) {
                                this.teamBOver = scoreBObject.getString("OVERS");
                            }

                        }
                        if (scoreObj.has("IS_SCORER") == true) {

                            this.isScorer = scoreObj.getBoolean("IS_SCORER");


                        }
                        // RESULT goes through setMatchResult instead of a direct field write,
                        // unlike the fields around it.
                        if (scoreObj.has("RESULT")) {
                            this.setMatchResult(scoreObj.getString("RESULT"));
                        }
                        if (scoreObj.has("CURRENT_STATUS") == true) {

                            this.currentStatus = scoreObj.getString("CURRENT_STATUS");


                        }


                    }

                }
                // The flag is read as a string, and org.json's getString coerces non-string
                // values. A JSON true or the number 1 therefore both count as a cameraman, while
                // any other value such as "0" or "yes" gives false.
                if (jsonObject.has("IS_CAMERA_MAN") == true) {

                    String data=  jsonObject.getString("IS_CAMERA_MAN");
                    this.isCameraman=(data.equals("1")||data.equals("true"));


                }

                // Both stream values are stored exactly as received; getStreamKey does the cleanup
                // when the key is read.
                if (jsonObject.has("STREAM_ID") == true) {

                    this.streamId = jsonObject.getString("STREAM_ID");


                }
                if (jsonObject.has("STREAM_KEY") == true) {

                    this.uTubeStreamKey = jsonObject.getString("STREAM_KEY");


                }

            }

        } catch (Exception ex) {
            // Any parse failure is logged under this tag and swallowed, so callers get no signal
            // that the object is only partly filled.
            Log.e("err match model", "" + ex.getMessage());
        }
    }

    public boolean isReMatch() {
        return reMatch;
    }

    public int getMatchTeamId() {
        return matchTeamId;
    }

    public void setMatchTeamId(int matchTeamId) {
        this.matchTeamId = matchTeamId;
    }

    public boolean isExitMatch() {
        return exitMatch;
    }

    public void setExitMatch(boolean exitMatch) {
        this.exitMatch = exitMatch;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    /**
     * Returns true for an assigned scorer, or for an admin of either team when the match counts as
     * fixed. For example, with isScorer false, isMatchOtherTeamAdmin true and matchType
     * "FIXED_MATCH", the result is true.
     */
    public boolean isScorer() {
        return this.isScorer || (isAdmin()&&isFixedMatch());
    }

    public void setScorer(boolean scorer) {
        isScorer = scorer;
    }

    public boolean isMatchScoreStatus() {
        return matchScoreStatus;
    }

    public void setMatchScoreStatus(boolean matchScoreStatus) {
        this.matchScoreStatus = matchScoreStatus;
    }

    public String getTeamAScore() {
        return teamAScore;
    }

    public void setTeamAScore(String teamAScore) {
        this.teamAScore = teamAScore;
    }

    public String getTeamBScore() {
        return teamBScore;
    }

    public void setTeamBScore(String teamBScore) {
        this.teamBScore = teamBScore;
    }

    /**
     * A nonzero timestamp is formatted by UtilFormatDatetime; otherwise the DATE string is
     * returned as received, or "" if none came.
     */
    public String getMatchDate() {

        if(matchTimeStamp==0)
        {
            return matchDate;
        }
        return UtilFormatDatetime.getLocalDate(matchTimeStamp);
    }

    /**
     * Follows the same rule as getMatchDate, but the fallback matchTime has no default, so it can
     * be null when TIME is absent.
     */
    public String getMatchTime() {
        if(matchTimeStamp==0)
        {
            return matchTime;
        }
        return UtilFormatDatetime.getLocalTime(matchTimeStamp);
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    /**
     * A blank ground name gives just the address, which may be null if ADDRESS never arrived.
     * Otherwise the ground name is joined in front with a comma, so "Park" and "Main Road" become
     * "Park, Main Road".
     */
    public String getMatchLocation() {
        if (groundName.trim().equals("")) {
            return matchLocation;
        } else {
            return groundName + ", " + matchLocation;
        }
    }

    public void setMatchLocation(String matchLocation) {
        this.matchLocation = matchLocation;
    }

    public double getMatchLatitude() {
        return matchLatitude;
    }

    public double getMatchLongitude() {
        return matchLongitude;
    }

    /**
     * Appends one team to the current list instead of replacing it, so calling it twice with the
     * same team adds it twice.
     */
    public void setTeam(Team team) {
        this.teams.add(team);
    }

    public ArrayList<Team> getTeams() {
        return teams;
    }

    public void setTeams(ArrayList<Team> teams) {
        this.teams = teams;
    }

    /**
     * Reports only the admin flag for the user's own team, while isAdmin also accepts admins of
     * the other team.
     */
    public boolean getIsMatchTeamAdmin() {
        return this.isMatchTeamAdmin;
    }

    /**
     * Either admin flag is enough; the scoring check in isScorer uses this wider rule.
     */
    public boolean isAdmin() {
        return this.isMatchTeamAdmin || this.isMatchOtherTeamAdmin;
    }

    public void setIsMatchTeamAdmin(boolean isMatchTeamAdmin) {
        this.isMatchTeamAdmin = isMatchTeamAdmin;
    }

    public boolean isMatchOtherTeamAdmin() {
        return isMatchOtherTeamAdmin;
    }

    public int getTotalPlayers() {
        return totalPlayers;
    }

    public void setTotalPlayers(int totalPlayers) {
        this.totalPlayers = totalPlayers;
    }

    public int getMatchTotalPlayers() {
        return matchTotalPlayers;
    }

    public void setMatchTotalPlayers(int matchTotalPlayers) {
        this.matchTotalPlayers = matchTotalPlayers;
    }

    public String getMatchBallType() {
        return matchBallType;
    }

    public void setMatchBallType(String matchBallType) {
        this.matchBallType = matchBallType;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public void setTeamAName(String teamAName) {
        this.teamAName = teamAName;
    }

    public String getTeamAImage() {
        return teamAImage;
    }

    public void setTeamAImage(String teamAImage) {
        this.teamAImage = teamAImage;
    }

    public String getTeamBName() {
        return teamBName;
    }

    public void setTeamBName(String teamBName) {
        this.teamBName = teamBName;
    }

    public String getTeamBImage() {
        return teamBImage;
    }

    public void setTeamBImage(String teamBImage) {
        this.teamBImage = teamBImage;
    }

    public boolean getHasTeamB() {
        return this.hasTeamB;
    }

    public void setHasTeamB(boolean hasTeamB) {
        this.hasTeamB = hasTeamB;
    }

    public int getInterestedCount() {
        return interestedCount;
    }

    public void setInterestedCount(int interestedCount) {
        this.interestedCount = interestedCount;
    }

    public int getMatchTeamPlayerId() {
        return matchTeamPlayerId;
    }

    public void setMatchTeamPlayerId(int matchTeamPlayerId) {
        this.matchTeamPlayerId = matchTeamPlayerId;
    }

    public boolean isCanJoin() {
        return canJoin;
    }

    public void setCanJoin(boolean canJoin) {
        this.canJoin = canJoin;
    }

    public boolean isCanChallenge() {
        return canChallenge;
    }

    public void setCanChallenge(boolean canChallenge) {
        this.canChallenge = canChallenge;
    }

    public boolean isTeamAIsTeamPlayer() {
        return teamAIsTeamPlayer;
    }

    public void setTeamAIsTeamPlayer(boolean teamAIsTeamPlayer) {
        this.teamAIsTeamPlayer = teamAIsTeamPlayer;
    }

    public boolean isTeamBIsTeamPlayer() {
        return teamBIsTeamPlayer;
    }

    public void setTeamBIsTeamPlayer(boolean teamBIsTeamPlayer) {
        this.teamBIsTeamPlayer = teamBIsTeamPlayer;
    }

    public boolean isCanChat() {
        return canChat;
    }

    public void setCanChat(boolean canChat) {
        this.canChat = canChat;
    }

    public boolean isCanShowAvailablePlayers() {
        return canShowAvailablePlayers;
    }

    public void setCanShowAvailablePlayers(boolean canShowAvailablePlayers) {
        this.canShowAvailablePlayers = canShowAvailablePlayers;
    }

    public int getAvailablePlayers() {
        return availablePlayers;
    }

    public void setAvailablePlayers(int availablePlayers) {
        this.availablePlayers = availablePlayers;
    }

    public boolean isCanToss() {
        return isCanToss;
    }

    public void setCanToss(boolean canToss) {
        isCanToss = canToss;
    }

    public int getTeamAId() {
        return teamAId;
    }

    public void setTeamAId(int teamAId) {
        this.teamAId = teamAId;
    }

    public int getTeamAMatchId() {
        return teamAMatchId;
    }

    public void setTeamAMatchId(int teamAMatchId) {
        this.teamAMatchId = teamAMatchId;
    }

    public int getTeamBId() {
        return teamBId;
    }

    public void setTeamBId(int teamBId) {
        this.teamBId = teamBId;
    }

    public int getTeamBMatchId() {
        return teamBMatchId;
    }

    public void setTeamBMatchId(int teamBMatchId) {
        this.teamBMatchId = teamBMatchId;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    /**
     * Case-insensitive check for the end states completed, abandoned, expired and cancelled. It
     * blocks choosing a cameraman and assigning scorers or cameramen.
     */
    private boolean isMatchCompleted() {

        return matchType.equalsIgnoreCase("completed")
                || matchType.equalsIgnoreCase("ABANDONED")
                || matchType.equalsIgnoreCase("EXPIRED")||matchType.equalsIgnoreCase("CANCELLED");

    }

    /**
     * Narrower than isMatchCompleted: only completed and abandoned count, so an expired or
     * cancelled match returns false here.
     */
    public boolean isMatchPlayCompleted() {

        return matchType.equalsIgnoreCase("completed")
                || matchType.equalsIgnoreCase("ABANDONED");

    }

    public boolean isCanCancelChallenge() {
        return this.canCancelChallenge;
    }

    public void setCanCancelChallenge(boolean canCancelChallenge) {

        this.canCancelChallenge = canCancelChallenge;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public int getRequiredPlayersCount() {
        return requiredPlayersCount;
    }

    public boolean isScheduled() {
        return isScheduled;
    }

    public void setScheduled(boolean scheduled) {
        isScheduled = scheduled;
    }

    public int getTournamentLevel() {
        return tournamentLevel;
    }

    public void setTournamentLevel(int tournamentLevel) {
        this.tournamentLevel = tournamentLevel;
    }

    public void setMatchFixtureId(int matchFixtureId) {
    }

    public String getGroundId() {
        return groundId;
    }

    public void setGroundId(String groundId) {
        this.groundId = groundId;
    }

    /**
     * Compares case-sensitively with the upper-case spellings, so a matchType of "fixed_match"
     * passes isFixedMatch but not this check. Only the user's own-team admin flag is considered.
     */
    public boolean canAbandonBeforeToss() {
        return getIsMatchTeamAdmin()
                && (getMatchType().equals("FIXED_MATCH") || getMatchType().equals("FIXED-MATCH"));
    }

    /**
     * Unlike isFixedMatch, this counts expired and upcoming matches as fixed without looking at
     * the team score statuses.
     */
    public boolean isFixedMatchOld() {

        String matchType = getMatchType().toLowerCase();

        return
                matchType.equals("fixed_match") || matchType.equals("fixed-match") || matchType.equals("expired") || matchType.equals("upcoming");

    }


    /**
     * Lower-cases the type first, so "Fixed-Match" and "FIXED_MATCH" both count. For example,
     * "UPCOMING" with teamAStatus true and teamBStatus false gives false.
     */
    public boolean isFixedMatch() {

        String matchType = getMatchType().toLowerCase();

        // expired and upcoming matches count as fixed only once both teams have a score status
        return
                matchType.equals("fixed_match") || matchType.equals("fixed-match") || ((matchType.equals("expired") || matchType.equals("upcoming")) && teamAStatus && teamBStatus);

    }

    /**
     * A case-sensitive exact match, so "live" in lower case does not count as live.
     */
    public boolean isLiveMatch() {
        return
                getMatchType().equals("LIVE");

    }

    /**
     * The menu appears if any one of its actions applies: abandoning before the toss, a rematch,
     * choosing a cameraman, or the user being the cameraman.
     */
    public boolean canShowMenu() {
        return canAbandonBeforeToss() || isReMatch()||canChooseCameraman()||isCameraman();
    }

    /**
     * Uses the same rule as canAssignScorer and canAssignCameramen: an own-team admin on a match
     * that has not reached an end state.
     */
    public boolean canChooseCameraman() {
        return isMatchTeamAdmin && !isMatchCompleted();
    }

    public String getMatchResult() {
        return matchResult;
    }

    public void setMatchResult(String matchResult) {
        this.matchResult = matchResult;
    }

    public String getTeamARun() {
        return teamARun;
    }

    public String getTeamAWicket() {
        return teamAWicket;
    }

    public String getTeamAOver() {
        return teamAOver;
    }

    public String getTeamBRun() {
        return teamBRun;
    }

    public String getTeamBWicket() {
        return teamBWicket;
    }

    public String getTeamBOver() {
        return teamBOver;
    }

    public boolean isCameraman() {
        return isCameraman;
    }

    public void setCameraman(boolean cameraman) {
        isCameraman = cameraman;
    }


    public int getTournamentId() {
        return tournamentId;
    }

    public boolean canAssignScorer() {
        return isMatchTeamAdmin && !isMatchCompleted();
    }

    public boolean canAssignCameramen() {
        return isMatchTeamAdmin && !isMatchCompleted();
    }

    /**
     * Scoring needs both the scorer rule from isScorer and a match that is fixed or live.
     */
    public boolean canStartScoring() {
        return isScorer()&&(isFixedMatch()||isLiveMatch());
    }
    /**
     * A live match always gets "Start Scoring". Otherwise a fixed match, or CAN_TOSS alone, gets
     * "Go For Toss", and anything else gets "". For example, "UPCOMING" with no team statuses but
     * CAN_TOSS true gives "Go For Toss".
     */
    public String getStartScoringText() {
        return isLiveMatch()?"Start Scoring":(isFixedMatch()||isCanToss())?"Go For Toss":"";
    }
    /**
     * Mirrors canStartScoring, but with the cameraman flag in place of the scorer rule.
     */
    public boolean canStartStreaming() {
        return isCameraman()&&(isFixedMatch()||isLiveMatch());
    }

    public String getStreamId() {
        return streamId;
    }

    /**
     * The literal text "null", compared in any case, is turned into "", so callers can test for an
     * empty key only.
     */
    public String getStreamKey() {
        if(uTubeStreamKey.equalsIgnoreCase("null"))
        {
            return  "";
        }
        return uTubeStreamKey;
    }

    public void setStreamRequestSend(boolean streamRequestSend) {
        isStreamRequestSend = streamRequestSend;
    }

    /**
     * Gives the label only when streaming is allowed, and "" otherwise, so callers can use the
     * empty string to hide the control.
     */
    public String getStreamerText() {
        if(canStartStreaming())
        {
            return  "Live Stream";
        }
        return  "";
    }

    public boolean isStreamRequestSend() {
        return isStreamRequestSend;
    }
}
