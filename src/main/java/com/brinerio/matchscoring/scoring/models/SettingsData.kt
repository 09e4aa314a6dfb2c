/*
 * Holds eight on/off toggles for scoring options such as byes and wides, and for display options
 * such as the wagon wheel and dot balls. Every toggle starts as true. The object is passed between
 * Android components as a Parcelable, one byte per toggle. writeToParcel and the Parcel
 * constructor must list the toggles in the same order, so a new toggle has to go into the same
 * position in both. Wide and no-ball can only be changed from outside through setWide and
 * setNoBall.
 */
package com.brinerio.matchscoring.scoring.models

import android.os.Parcel
import android.os.Parcelable

class SettingsData : Parcelable {
    var isByes = true
    var isLegByes = true
    var isWideEnabled = true
        private set
    var isNoBallEnabled = true
        private set
    var isShowWagon = true
    var isShowDotBalls = true
    var isShowSingleRuns = true
    var isShowBoundaries = true
    fun setWide(wide: Boolean) {
        isWideEnabled = wide
    }

    fun setNoBall(noBall: Boolean) {
        isNoBallEnabled = noBall
    }

    /**
     * Each flag becomes byte 1 or 0, in a fixed order that the Parcel constructor mirrors.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByte((if (isByes) 1 else 0).toByte())
        dest.writeByte((if (isLegByes) 1 else 0).toByte())
        dest.writeByte((if (isWideEnabled) 1 else 0).toByte())
        dest.writeByte((if (isNoBallEnabled) 1 else 0).toByte())
        dest.writeByte((if (isShowWagon) 1 else 0).toByte())
        dest.writeByte((if (isShowDotBalls) 1 else 0).toByte())
        dest.writeByte((if (isShowSingleRuns) 1 else 0).toByte())
        dest.writeByte((if (isShowBoundaries) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor() {}
    /**
     * Reads the bytes in write order; any nonzero byte counts as true.
     */
    protected constructor(`in`: Parcel) {
        isByes = `in`.readByte().toInt() != 0
        isLegByes = `in`.readByte().toInt() != 0
        isWideEnabled = `in`.readByte().toInt() != 0
        isNoBallEnabled = `in`.readByte().toInt() != 0
        isShowWagon = `in`.readByte().toInt() != 0
        isShowDotBalls = `in`.readByte().toInt() != 0
        isShowSingleRuns = `in`.readByte().toInt() != 0
        isShowBoundaries = `in`.readByte().toInt() != 0
    }

    /**
     * Named CREATOR so the Parcelable framework can find it; newArray returns an array filled with
     * nulls for the caller to populate.
     */
    companion object CREATOR : Parcelable.Creator<SettingsData> {
        override fun createFromParcel(parcel: Parcel): SettingsData {
            return SettingsData(parcel)
        }

        override fun newArray(size: Int): Array<SettingsData?> {
            return arrayOfNulls(size)
        }
    }
}
