/*
 * Holds a status code and message with a list of award entries, each carrying the awarded amount,
 * trophy value and a list of winners. Award entries and their winners implement Parcelable, so
 * they can be written to and rebuilt from an Android Parcel; the outer envelope does not. Each
 * entry writes its own fields and then its winners inline. Each read constructor must read values
 * in exactly the order writeToParcel writes them.
 */
package com.brinerio.cricdost.tournament.data

import android.os.Parcel
import android.os.Parcelable

data class AwardsWinnerData(
    val XSCData: List<XscData>,
    val XSCMessage: String,
    val XSCStatus: Int
) {
    data class XscData(
        val AMOUNT: String,
        val AWARD_ID: String,
        val AWARD_NAME: String,
        val IS_TROPHY: String,
        val TOURNAMENT_AWARD_ID: String,
        val WINNERS: List<Winners>
    ) : Parcelable {
        /**
         * Reads in the same order as writeToParcel. The !! throws a NullPointerException if any of
         * the first five strings was written as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            // Winner count followed by each parcelled winner
            List(parcel.readInt()) { Winners.createFromParcel(parcel) }
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(AMOUNT)
            parcel.writeString(AWARD_ID)
            parcel.writeString(AWARD_NAME)
            parcel.writeString(IS_TROPHY)
            parcel.writeString(TOURNAMENT_AWARD_ID)
            // The size prefix tells the reading constructor how many winner blocks follow. For
            // example, 2 winners write 2 and then two five-string blocks, and List(2) reads two
            // blocks back.
            parcel.writeInt(WINNERS.size)
            for (winners in WINNERS) {
                winners.writeToParcel(parcel, flags)
            }
        }

        /**
         * Returns 0, so no special objects such as file descriptors are flagged.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR, the field Android looks up to rebuild instances from a
         * Parcel.
         */
        companion object CREATOR : Parcelable.Creator<XscData> {
            override fun createFromParcel(parcel: Parcel): XscData {
                return XscData(parcel)
            }

            override fun newArray(size: Int): Array<XscData?> {
                return arrayOfNulls(size)
            }
        }

        data class Winners(
            val AWARD_WINNER_ID: String,
            val FULL_NAME: String,
            val IMAGE_URL: String?,
            val TEAM_NAME: String,
            val USER_ID: String
        ) : Parcelable {
            /**
             * IMAGE_URL is the only field read without !!, so only it may come back null.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(AWARD_WINNER_ID)
                parcel.writeString(FULL_NAME)
                parcel.writeString(IMAGE_URL)
                parcel.writeString(TEAM_NAME)
                parcel.writeString(USER_ID)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Winners> {
                override fun createFromParcel(parcel: Parcel): Winners {
                    return Winners(parcel)
                }

                override fun newArray(size: Int): Array<Winners?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
