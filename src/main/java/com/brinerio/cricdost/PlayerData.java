/*
 * Holds one cricket player's identity, batting figures and bowling figures for a match, mostly as
 * strings, with a few booleans and one int. An instance is built from a JSON object whose optional
 * keys override the field defaults. It is then updated delivery by delivery through
 * updateBattingDetails or updateBowlingDetails, and passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the same fields in the same
 * order. isTeamA, compared with the batting-side id, decides which set of figures getRunStr shows.
 */
package com.brinerio.cricdost;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * Counts are stored as decimal strings, so every update parses, adds and formats them back. A
 * non-numeric count makes the update methods throw NumberFormatException, because they catch only
 * JSONException.
 */
public class PlayerData implements Parcelable
{
	/**
	 * Numeric ids default to "0", so the int getters can parse them even when the JSON object
	 * lacked the key.
	 */
	private String matchTeamPlayerId="0", userId="0",playerId="0",
			fullName="", imageUrl="",  matchTeamId="0", isOriginalPlayer="0";
	private boolean isTeamA=true, isSub=false;
	private String  bowlerId="0";
	String matchBowlingId="0";
	private String  bowlingStyle="",
            runsGiven="0",  economy="0",  ballsBowled="0",  wickets="0",
            oversBowled="0.0", maiden="0";
	String extrasGiven="", totalOvers="";
	private boolean canBowl = true;
	private String reason = "";
	/**
	 * Runs charged to this bowler, summed by updateBowlingDetails and checked when an over
	 * completes to count a maiden. It is not written to the Parcel, so a restored copy starts at
	 * 0.
	 */
	private int overRun = 0;
	
	private String  batsmanId="0", matchBattingId="0", battingStyle="", isStriker="",	runsScored="0", ballsFaced="0",
			strikeRate="0", sixes="0", fours="0", outText="YET TO BAT";

	/**
	 * These two strings are only carried through the Parcel; getRunStr builds its text from the
	 * figures instead.
	 */
	private String runStr = "", overStr = "";

	/**
	 * Reads must follow writeToParcel field for field. A field added to one method must go at the
	 * same position in the other, or every later value shifts.
	 */
	protected PlayerData(Parcel in) {
		matchTeamPlayerId = in.readString();
		userId = in.readString();
		playerId = in.readString();
		fullName = in.readString();
		imageUrl = in.readString();
		matchTeamId = in.readString();
		isOriginalPlayer = in.readString();
		// Booleans travel as bytes, and any nonzero byte reads back as true.
		isTeamA = in.readByte() != 0;
		isSub = in.readByte() != 0;
		bowlerId = in.readString();
		bowlingStyle = in.readString();
		runsGiven = in.readString();
		economy = in.readString();
		ballsBowled = in.readString();
		wickets = in.readString();
		matchBowlingId = in.readString();
		oversBowled = in.readString();
		maiden = in.readString();
		extrasGiven = in.readString();
		totalOvers = in.readString();
		canBowl = in.readByte() != 0;
		reason = in.readString();
		batsmanId = in.readString();
		matchBattingId = in.readString();
		battingStyle = in.readString();
		isStriker = in.readString();
		runsScored = in.readString();
		ballsFaced = in.readString();
		strikeRate = in.readString();
		sixes = in.readString();
		fours = in.readString();
		outText = in.readString();
		runStr = in.readString();
		overStr = in.readString();
	}

	public static final Creator<PlayerData> CREATOR = new Creator<PlayerData>() {
		@Override
		public PlayerData createFromParcel(Parcel in) {
			return new PlayerData(in);
		}

		@Override
		public PlayerData[] newArray(int size) {
			return new PlayerData[size];
		}
	};

	public String getBowlingStyle() {
		return bowlingStyle;
	}

	/**
	 * For the batting side this gives runs and balls, such as "34 (27)". Otherwise it gives runs
	 * conceded, wickets and overs, such as "28 - 2 (4.0)".
	 */
	public String getRunStr(int act_bat_id)
	{
		if(isBatsmanTeam(act_bat_id))
			return runsScored+" ("+ballsFaced+")";
		else
			return runsGiven+" - "+getWkts()+" ("+oversBowled+")";
	}

	public void setMatchTeamPlayerId(String matchTeamPlayerId)
	{this.matchTeamPlayerId = matchTeamPlayerId;}
	
	public void setUserId(String userId)
	{this.userId = userId;}
	
	public void setPlayerId(String playerId)
	{this.playerId = playerId;}
	
	public void setFullName(String fullName)
	{this.fullName = fullName;}
	
	public void setImageUrl(String imageUrl)
	{this.imageUrl = imageUrl;}
	
	public void setMatchTeamId(String matchTeamId)
	{this.matchTeamId = matchTeamId;}
	
	
	public void setBowlingStyle(int bowlingStyle)
	{this.bowlingStyle = bowlingStyle+"";}
	
	public void setRunsGiven(String runsGiven)
	{this.runsGiven = runsGiven;}
	
	public void setEconomy(String economy)
	{this.economy = economy;}
	
	public void setBallsBowled(String ballsBowled)
	{this.ballsBowled = ballsBowled;}
	
	public void setWickets(String wickets)
	{this.wickets = wickets;}
	
	public void setOversBowled(String oversBowled)
	{this.oversBowled = oversBowled;}
	
	public void setMaiden(String maiden)
	{this.maiden = maiden;}
	
	public void setTotalOvers(String totalOvers)
	{this.totalOvers = totalOvers;}
	
	public void setCanBowl(boolean canBowl)
	{this.canBowl = canBowl;}

	public void setReason(String reason)
	{this.reason = reason;}
	
	public void setIsStriker(String isStriker)
	{this.isStriker = isStriker;}
	
	public void setRunsScored(String runsScored)
	{this.runsScored = runsScored;}
	
	public void setBallsFaced(String ballsFaced)
	{this.ballsFaced = ballsFaced;}
	
	public void setStrikeRate(String strikeRate)
	{this.strikeRate = strikeRate;}
	
	public void setSixes(String sixes)
	{this.sixes = sixes;}
	
	public void setFours(String fours)
	{this.fours = fours;}

	public void setOutText(String outText)
	{this.outText = outText;}

	/**
	 * Accepts either "1" or "true", so the default "" reads as not on strike.
	 */
	public boolean isStriker()
	{return isStriker.equals("1") || isStriker.equals("true") ? true : false;}

	/**
	 * Integer.parseInt throws NumberFormatException if the stored id is not a plain integer.
	 */
	public int getMatchBattingId(){return Integer.parseInt(matchBattingId);}

	public String getFullName() {
		return fullName;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	/**
	 * Both this and getBowlerId parse matchTeamPlayerId, the same value that canBowl compares with
	 * lastBowlerId.
	 */
	public int getBatsmanId(){return Integer.parseInt(matchTeamPlayerId);}

	public String getMatchTeamPlayerId()
	{return matchTeamPlayerId;}

	public String getScoredRuns(){return runsScored;}

	public String getFours(){return fours;}

	public String getSixes(){return sixes;}

	public String getBallsFaced(){return ballsFaced;}

	public String getStrikeRate(){return strikeRate;}
	
	public int getPlayerId(){return Integer.parseInt(playerId);}

	public String getIsOriginalPlayer(){return isOriginalPlayer;}
	
	public int getMatchTeamId()
	{return Integer.parseInt(matchTeamId);}

	public String getBattingStyle(){return battingStyle;}
	
	public int getBowlerId(){return Integer.parseInt(matchTeamPlayerId);}
	
	public String getRunsGiven(){return runsGiven;}
	
	/**
	 * Economy is recomputed from runs and legal balls; the stored economy string is not read. For
	 * example, 30 runs off 24 balls gives 30/24*6 = "7.50", and zero balls gives "0.00".
	 * Formatting uses the default locale.
	 */
	public String getEconomy()
	{
		double runs = Double.parseDouble(runsGiven);
		double balls = Double.parseDouble(ballsBowled);
		double economy = 0.0;
		if(balls != 0)
			economy = (runs/balls)*6;
        return String.format("%.2f", economy);
	}
	
	public String getMaiden(){return maiden;}
	
	public String getWkts()
	{return wickets;}
	
	public String getOvers(){return oversBowled;}

	public int getUserId(){return Integer.parseInt(userId);}

	public String getOutText(){return outText;}
	
	/**
	 * Case-insensitive; any out text other than these three marks the player as already dismissed.
	 */
	public boolean canMakeHimOut()
	{
		if(getOutText().equalsIgnoreCase("YET TO BAT") ||
				getOutText().equalsIgnoreCase("RETIRED HURT") ||
				getOutText().equalsIgnoreCase("NOT OUT"))
			return true;
		return false;
	}
	
	/**
	 * Unlike canMakeHimOut, a NOT OUT player is excluded here.
	 */
	public boolean canTimeOutHim()
	{
		if(getOutText().equalsIgnoreCase("YET TO BAT") ||
				getOutText().equalsIgnoreCase("RETIRED HURT"))
			return true;
		return false;
	}

	public String getBallsBowled(){return ballsBowled;}

	private boolean isMaxOversBowled()
	{
		return false;
	}
	
	private int getBallsBowledInt(){return Integer.parseInt(ballsBowled);}

	/**
	 * With "0", only a reason exactly equal to "Maximum overs reached" is re-evaluated. A bowler
	 * with 24 balls stays barred, and one with 23 is allowed. The reason is reworded, so a later
	 * call keeps the loaded flag. A null lastBowlerId throws NullPointerException.
	 */
	public boolean canBowl(String lastBowlerId)
	{
		if(lastBowlerId.equals("0"))
		{
			if(getReason().equals("Maximum overs reached"))
			{
				setCanBowl(getBallsBowledInt() < 24);
				setReason("Maximum overs reached for this bowler");
			}
		}
		else if(getMatchTeamPlayerId().equals(lastBowlerId))
		{
			setCanBowl(false);
			setReason("Last Over Bowled by him!");
		}
		else if(isMaxOversBowled())
		{
			setCanBowl(getBallsBowledInt() < 24);
			setReason("Maximum overs reached for this bowler");
		}
		else
		{
			// Any other bowler is allowed and the reason cleared, overriding the CAN_BOWL value
			// loaded from JSON.
			setCanBowl(true);
			setReason("");
		}
		return canBowl;
	}

	public String getReason(){return reason;}

	/**
	 * Every key is optional, and a missing key keeps the field default. Any exception is printed
	 * and swallowed, so fields read before the failure keep their JSON values and the rest keep
	 * defaults.
	 */
	PlayerData(JSONObject player, boolean isA)
	{
		try
		{

			this.isTeamA = isA;
			if(player.has("USER_ID"))
				userId = player.getString("USER_ID");
			if(player.has("PLAYER_ID"))
				playerId = player.getString("PLAYER_ID");
			if(player.has("FULL_NAME"))
				fullName = player.getString("FULL_NAME");
			if(player.has("IMAGE_URL"))
				imageUrl = player.getString("IMAGE_URL");
			if(player.has("ORIGINAL_PLAYER"))
				isOriginalPlayer = player.getString("ORIGINAL_PLAYER");
			if(player.has("MATCH_TEAM_PLAYER_ID"))
				matchTeamPlayerId = player.getString("MATCH_TEAM_PLAYER_ID");
			if(player.has("MATCH_TEAM_ID"))
				matchTeamId = player.getString("MATCH_TEAM_ID");
			if(player.has("BOWLING_STYLE"))
				bowlingStyle = player.getString("BOWLING_STYLE");
			if(player.has("BOWLER"))
				bowlerId = player.getString("BOWLER");
			// RUNS and BALLS are read again below into runsScored and ballsFaced, so one object
			// fills both the bowling and batting figures with the same numbers.
			if(player.has("RUNS"))
				runsGiven = player.getString("RUNS");
			if(player.has("ECONOMY"))
				economy = player.getString("ECONOMY");
			if(player.has("BALLS"))
				ballsBowled = player.getString("BALLS");
			if(player.has("WICKETS"))
				wickets = player.getString("WICKETS");
			if(player.has("MATCH_BOWLING_ID"))
				matchBowlingId = player.getString("MATCH_BOWLING_ID");
			if(player.has("OVERS"))
				oversBowled = player.getString("OVERS");
			if(player.has("MAIDEN"))
				maiden = player.getString("MAIDEN");

			if(player.has("EXTRAS"))
				extrasGiven = player.getString("EXTRAS");
			if(player.has("TOTAL_OVERS"))
				totalOvers = player.getString("TOTAL_OVERS");
			// org.json's getBoolean accepts a boolean or the strings "true" and "false". Anything
			// else throws JSONException and skips every read after it.
			if(player.has("CAN_BOWL"))
				canBowl = player.getBoolean("CAN_BOWL");
			if(player.has("REASON"))
				reason = player.getString("REASON");

			if(player.has("BATTING_STYLE"))
				battingStyle= player.getString("BATTING_STYLE");
			if(player.has("BATSMAN"))
				batsmanId = player.getString("BATSMAN");
			if(player.has("STRIKER"))
				isStriker = player.getString("STRIKER");
			if(player.has("RUNS"))
				runsScored = player.getString("RUNS");
			if(player.has("BALLS"))
				ballsFaced = player.getString("BALLS");
			if(player.has("STRIKE_RATE"))
				strikeRate = player.getString("STRIKE_RATE");
			if(player.has("6S"))
				sixes = player.getString("6S");
			if(player.has("4S"))
				fours = player.getString("4S");
			if(player.has("MATCH_BATTING_ID"))
				matchBattingId = player.getString("MATCH_BATTING_ID");
			if(player.has("OUT_TEXT"))
				outText= player.getString("OUT_TEXT");
			// Also assigned before the reads, so a failed read above cannot leave it at its default.
			this.isTeamA = isA;
		}
		catch (Exception e){ e.printStackTrace(); }
	}

	/**
	 * All of RUNS is credited to the batsman, and every delivery except a wide counts as a ball
	 * faced. For example, on 10 off 8, a legal four gives 14 off 9, fours+1 and a strike rate of
	 * 14/9*100 = "155.56". A missing key throws before any setter runs, so nothing changes.
	 */
	public void updateBattingDetails(JSONObject running_details)
	{
		try
		{
			String runs = running_details.getString("RUNS");
			String extraType = running_details.getString("EXTRAS_TYPE");
			setRunsScored(String.valueOf(Integer.parseInt(getScoredRuns())+ Integer.parseInt(runs)));
			if(!extraType.equalsIgnoreCase("WIDE"))
				setBallsFaced(String.valueOf(Integer.parseInt(getBallsFaced())+1));
			// Boundaries are counted by the exact run string "4" or "6", whatever the extras type.
			if(runs.equals("4"))
				setFours(String.valueOf(Integer.parseInt(getFours())+1));
			if(runs.equals("6"))
				setSixes(String.valueOf(Integer.parseInt(getSixes())+1));
			double ballsFacedNum = Double.parseDouble(getBallsFaced());
			// Guards the first-ball-is-a-wide case: 0 balls gives "0.00" instead of dividing by
			// zero.
			setStrikeRate(String.format("%.2f", ballsFacedNum == 0 ? 0.0 : (Double.parseDouble(getScoredRuns())/ballsFacedNum)*100));
		} catch (JSONException e) { e.printStackTrace(); }
	}

	/**
	 * All keys are read before any setter, so a missing key leaves every bowling figure unchanged.
	 */
	public void updateBowlingDetails(JSONObject running_details)
	{
		try
		{
			String runs = running_details.getString("RUNS");
			String extra = running_details.getString("EXTRAS");
			String extraType = running_details.getString("EXTRAS_TYPE");
			// value unused, but a missing over key aborts the update
			running_details.getString("OVER");
			String how_out = running_details.getString("HOW_OUT");
			boolean wicket = running_details.getString("WICKET").equals("1");
			// Byes and leg byes are not charged to the bowler. Other deliveries add runs plus
			// extras both to runsGiven and to the running overRun.
			if(!(extraType.equalsIgnoreCase("BYES") || extraType.equalsIgnoreCase("LEG_BYES")))
			{
				setRunsGiven(String.valueOf(Integer.parseInt(getRunsGiven())
						+ Integer.parseInt(runs) + Integer.parseInt(extra)));
				setOverRun(getOverRun()+Integer.parseInt(runs)+Integer.parseInt(extra));
			}
			// No-balls and wides neither count as balls bowled nor advance the overs figure.
			if(!(extraType.equalsIgnoreCase("NO BALL") || extraType.equalsIgnoreCase("WIDE")))
			{
				setBallsBowled(String.valueOf(Integer.parseInt(getBallsBowled())+1));
				// Overs are kept as "overs.balls". A value without a dot, such as "3", leaves
				// parts with one element, so ballsBowled rises but the overs figure does not.
				String[] parts = getOvers().split("\\.");
				if(parts.length > 1)
				{
					// The sixth ball completes the over: "2.5" + 0.5 gives "3.0". Other balls add
					// 0.1 and reformat with Locale.US, so "2.3" becomes "2.4" with a dot
					// separator. A maiden is added only if overRun is still 0 at that point.
					if (parts[1].equals("5")) {
						setOversBowled(String.valueOf(Double.parseDouble(getOvers()) + 0.5));
						if (getOverRun() == 0)
							setMaiden(String.valueOf(Integer.parseInt(getMaiden()) + 1));
					} else
						setOversBowled(String.format(Locale.US, "%.1f", Double.parseDouble(getOvers()) + 0.1));
				}
			}
			// A wicket is credited to the bowler unless how_out names one of these four
			// dismissals, compared case-insensitively.
			if(wicket && !(how_out.equalsIgnoreCase("Run out") ||
					how_out.equalsIgnoreCase("Handling the ball") ||
					how_out.equalsIgnoreCase("Obstructing the Field") ||
					how_out.equalsIgnoreCase("Timed Out")))
				setWickets(String.valueOf(Integer.parseInt(getWkts())+1));
		} catch (JSONException e) { e.printStackTrace(); }
	}

	/**
	 * An act_bat_id of 1 means team A is batting, and any other value means team B. For example, a
	 * team B player with act_bat_id 2 returns true.
	 */
	public boolean isBatsmanTeam(int act_bat_id)
	{return (isTeamA && act_bat_id == 1) || (!isTeamA && act_bat_id != 1);}

	/**
	 * Field order must match the Parcel constructor exactly.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(matchTeamPlayerId);
		dest.writeString(userId);
		dest.writeString(playerId);
		dest.writeString(fullName);
		dest.writeString(imageUrl);
		dest.writeString(matchTeamId);
		dest.writeString(isOriginalPlayer);
		dest.writeByte((byte) (isTeamA ? 1 : 0));
		dest.writeByte((byte) (isSub ? 1 : 0));
		dest.writeString(bowlerId);
		dest.writeString(bowlingStyle);
		dest.writeString(runsGiven);
		dest.writeString(economy);
		dest.writeString(ballsBowled);
		dest.writeString(wickets);
		dest.writeString(matchBowlingId);
		dest.writeString(oversBowled);
		dest.writeString(maiden);
		dest.writeString(extrasGiven);
		dest.writeString(totalOvers);
		dest.writeByte((byte) (canBowl ? 1 : 0));
		dest.writeString(reason);
		dest.writeString(batsmanId);
		dest.writeString(matchBattingId);
		dest.writeString(battingStyle);
		dest.writeString(isStriker);
		dest.writeString(runsScored);
		dest.writeString(ballsFaced);
		dest.writeString(strikeRate);
		dest.writeString(sixes);
		dest.writeString(fours);
		dest.writeString(outText);
		dest.writeString(runStr);
		dest.writeString(overStr);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getOverRun() {
		return overRun;
	}

	public void setOverRun(int overRun) {
		this.overRun = overRun;
	}

	/**
	 * The flag is carried through the Parcel.
	 */
	public void setSubs(boolean isSub) {
		this.isSub = isSub;
	}
}
