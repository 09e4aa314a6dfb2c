/*
 * Carries a list of team entries together with a message and a status code, and makes all of it
 * Parcelable by hand. The outer writeToParcel writes the entry count, then each entry's five
 * strings and its selection flag, then the message and the status. The outer createFromParcel
 * reads the same values back in that same order, so a field added to one side must be added at the
 * matching position in the other.
 */
package com.brinerio.cricdost.tournament.data

import android.os.Parcel
import android.os.Parcelable

data class FixtureTeamSelectData(
    val XSCData: List<XscData>,
    val XSCMessage: String,
    val XSCStatus: Int
) : Parcelable {
    /**
     * isSelect is the only mutable field; it defaults to false and is carried through the parcel
     * along with the strings.
     */
    data class XscData(
        val TEAM_ID: String,
        val TEAM_IMAGE_URL: String,
        val TEAM_NAME: String,
        val TOURNAMENT_TEAM_ID: String,
        val TOURNNAMENT_GROUP_ID: String,
        var isSelect: Boolean = false
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(TEAM_ID)
            parcel.writeString(TEAM_IMAGE_URL)
            parcel.writeString(TEAM_NAME)
            parcel.writeString(TOURNAMENT_TEAM_ID)
            parcel.writeString(TOURNNAMENT_GROUP_ID)
            parcel.writeInt(if (isSelect) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<XscData> {
            override fun createFromParcel(parcel: Parcel): XscData {
                // Each string is read with !!, so a null read here throws instead of producing an
                // entry.
                return XscData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<XscData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // List is written as its size followed by each item, without null markers
        parcel.writeInt(XSCData.size)
        for (data in XSCData) {
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(XSCMessage)
        parcel.writeInt(XSCStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FixtureTeamSelectData> {
        override fun createFromParcel(parcel: Parcel): FixtureTeamSelectData {
            // The count comes first because the entries were written before the message and the
            // status, and it also sets the list's initial capacity.
            val size = parcel.readInt()
            val list = ArrayList<XscData>(size)
            for (i in 0 until size) {
                list.add(XscData.CREATOR.createFromParcel(parcel))
            }
            return FixtureTeamSelectData(
                list,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FixtureTeamSelectData?> {
            return arrayOfNulls(size)
        }
    }
}
