/*
 * Models the scoring of a single ball, read either from a JSON object with upper-case keys or from
 * a Parcel. Values stay as strings, and the getters parse them on demand, throwing on null or
 * non-integer text. The one-argument JSON constructor copies TOTAL_RUNS and the extra types as
 * given. The two-argument one maps the extra types to short labels, computes the total itself and
 * records the ball id.
 */
package com.brinerio.matchscoring.scoring.models

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

class OverData : Parcelable {
    var over: String? = ""
    private var runs: String? = "0"
    private var extra1Runs: String? = "0"
    var extra1Type: String? = ""
    var extras2Runs: String? = "0"
    var extras2Type: String? = ""
    private var totalRuns: String? = "0"
    private var isWkt: String? = "0"
    var thisBallId: Int = 0

    /**
     * Reads the nine values in exactly the order writeToParcel writes them.
     */
    protected constructor(`in`: Parcel) {
        over = `in`.readString()
        runs = `in`.readString()
        extra1Runs = `in`.readString()
        extra1Type = `in`.readString()
        extras2Runs = `in`.readString()
        extras2Type = `in`.readString()
        totalRuns = `in`.readString()
        isWkt = `in`.readString()
        thisBallId = `in`.readInt()
    }

    constructor(json: JSONObject) {
        // Missing keys keep their defaults. Any exception is swallowed, so fields set before the
        // failure stay set and the rest keep their defaults.
        try {
            if (json.has("OVER")) {
                over = json.getString("OVER")
            }
            if (json.has("RUNS")) {
                runs = json.getString("RUNS")
            }
            if (json.has("EXTRAS")) {
                extra1Runs = json.getString("EXTRAS")
            }
            if (json.has("EXTRAS1")) {
                extras2Runs = json.getString("EXTRAS1")
            }
            if (json.has("TOTAL_RUNS")) {
                totalRuns = json.getString("TOTAL_RUNS")
            }
            if (json.has("WICKET")) {
                isWkt = json.getString("WICKET")
            }
            if (json.has("EXTRAS_TYPE")) {
                extra1Type = json.getString("EXTRAS_TYPE")
            }
            if (json.has("EXTRAS_TYPE1")) {
                extras2Type = json.getString("EXTRAS_TYPE1")
            }
        } catch (e: Exception) {
        }


    }

    /**
     * TOTAL_RUNS is not read here; the total is computed below from the run fields.
     */
    constructor(json: JSONObject, thisBallId: Int) {
        try {
            if (json.has("OVER")) {
                over = json.getString("OVER")
            }
            if (json.has("RUNS")) {
                runs = json.getString("RUNS")
            }

            if (json.has("EXTRAS")) {
                extra1Runs = json.getString("EXTRAS")
            }
            if (json.has("EXTRAS1")) {
                extras2Runs = json.getString("EXTRAS1")
            }
            if (json.has("EXTRAS_TYPE")) {
                val string = json.getString("EXTRAS_TYPE")
                extra1Type = getExtraType(string)
            }

            if (json.has("EXTRAS_TYPE1")) {
                val string = json.getString("EXTRAS_TYPE1")
                extras2Type = getExtraType(string)
            }
            if (json.has("WICKET")) {
                isWkt = json.getString("WICKET")
            }

            // Example: RUNS 1, EXTRAS 1 and EXTRAS1 0 give "2". If any of these is not an integer,
            // the catch leaves totalRuns at "0" and thisBallId at 0, because thisBallId is
            // assigned after the sum.
            totalRuns = "${getRuns() + getExtra1Runs() + extras2Runs!!.toInt()}"
            this.thisBallId = thisBallId

        } catch (e: Exception) {
        }
    }

    // maps the server's extra type to its short scoreboard label
    private fun getExtraType(extras_type: String): String {
        if (extras_type.equals("WIDE", true)) {
            return "wd"
        } else if (extras_type.equals("NO BALL", true)) {
            return "nb"
        } else if (extras_type.equals("BYE", true)) {
            return "b"
        } else if (extras_type.equals("LEG BYE", true)) {
            return "lb"
        }
        // Any other value, including a differently spelled one, gives an empty label.
        return ""
    }

    fun getRuns(): Int {
        return runs!!.toInt()
    }

    fun getExtra1Runs(): Int {
        return extra1Runs!!.toInt()
    }

    fun getTotalRuns(): Int {
        return totalRuns!!.toInt()
    }

    fun getIsWkt(): Boolean {
        // Only the exact string "1" counts as a wicket, so "true" or "2" read as no wicket.
        return isWkt == "1"
    }

    /**
     * The order here must match the Parcel constructor, so a new field must be added at the same
     * position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(over)
        dest.writeString(runs)
        dest.writeString(extra1Runs)
        dest.writeString(extra1Type)
        dest.writeString(extras2Runs)
        dest.writeString(extras2Type)
        dest.writeString(totalRuns)
        dest.writeString(isWkt)
        dest.writeInt(thisBallId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OverData> {
        override fun createFromParcel(parcel: Parcel): OverData {
            return OverData(parcel)
        }

        override fun newArray(size: Int): Array<OverData?> {
            return arrayOfNulls(size)
        }
    }
}
