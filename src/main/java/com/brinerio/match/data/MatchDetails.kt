/*
 * Carries a match's info, team squads and officials between Android components by implementing
 * Parcelable. writeToParcel writes INFO, then the squad count and each team, then the official
 * count and each official's fields. CREATOR reads them back in exactly that order, so any change
 * to one side must be mirrored on the other or later fields will be read from the wrong positions.
 */
package com.brinerio.match.data

import android.os.Parcel
import android.os.Parcelable
import com.brinerio.cricdost.models.MatchInfo
import com.brinerio.cricdost.models.Team

data class MatchDetails(
        val INFO: MatchInfo,
        val SQUADS: ArrayList<Team>,
        val OFFICIALS: ArrayList<MatchOfficial>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchDetails> = object : Parcelable.Creator<MatchDetails> {
            // Throws if INFO or any team reads back as null, because of the !! on each
            // readParcelable.
            override fun createFromParcel(parcel: Parcel): MatchDetails = MatchDetails(
                    parcel.readParcelable<MatchInfo>(MatchDetails::class.java.classLoader)!!,
                    parcel.run {
                        // The count written before the squads sizes the list, so a stored 2 means
                        // exactly two teams are read next.
                        val count = readInt()
                        val list = ArrayList<Team>(count)
                        repeat(count) { list.add(readParcelable<Team>(MatchDetails::class.java.classLoader)!!) }
                        return@run list
                    },
                    parcel.run {
                        val count = readInt()
                        val list = ArrayList<MatchOfficial>(count)
                        // Officials are written field by field with no class marker, so they are
                        // read through MatchOfficial.CREATOR directly, not through readParcelable.
                        repeat(count) { list.add(MatchOfficial.CREATOR.createFromParcel(parcel)) }
                        return@run list
                    }
            )

            override fun newArray(size: Int): Array<MatchDetails?> = arrayOfNulls(size)
        }
    }

    data class MatchOfficial(
            val OFFICIAL_ID: Int = 0,
            val USER_ID: Int = 0,
            val FULL_NAME: String = "",
            val TYPE: String = "",
            val MOBILE_NUMBER: String = "",
            val COUNTRY_CODE: String = "",
            val IMAGE_URL: String = ""
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeInt(OFFICIAL_ID)
            writeInt(USER_ID)
            writeString(FULL_NAME)
            writeString(TYPE)
            writeString(MOBILE_NUMBER)
            writeString(COUNTRY_CODE)
            writeString(IMAGE_URL)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MatchOfficial> = object : Parcelable.Creator<MatchOfficial> {
                // The seven values are read in the order writeToParcel writes them, and a null
                // string becomes "".
                override fun createFromParcel(parcel: Parcel): MatchOfficial = MatchOfficial(parcel.readInt(), parcel.readInt(), parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "")

                override fun newArray(size: Int): Array<MatchOfficial?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeParcelable(INFO, flags)
        writeInt(SQUADS.size)
        SQUADS.forEach { writeParcelable(it, flags) }
        writeInt(OFFICIALS.size)
        // Calls writeToParcel directly, so each official's fields are written inline in the same
        // parcel.
        OFFICIALS.forEach { it.writeToParcel(out, flags) }
    }
}
