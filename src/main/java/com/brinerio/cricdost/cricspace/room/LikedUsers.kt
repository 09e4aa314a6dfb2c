/*
 * Holds one liked-user record of five nullable strings that Android can pass between components as
 * a Parcelable. Values are stored by position, so writeToParcel and createFromParcel must keep the
 * same field order.
 */
package com.brinerio.cricdost.cricspace.room

import android.os.Parcel
import android.os.Parcelable

data class LikedUsers(
    val FULL_NAME: String?,
    val ID: String?,
    val IMAGE_URL: String?,
    val POST_ID: String?,
    val USER_ID: String?
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null field is written as a null string and reads back as null, so absent values survive
     * the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(FULL_NAME)
        parcel.writeString(ID)
        parcel.writeString(IMAGE_URL)
        parcel.writeString(POST_ID)
        parcel.writeString(USER_ID)
    }

    companion object CREATOR : Parcelable.Creator<LikedUsers> {
        override fun createFromParcel(parcel: Parcel): LikedUsers {
            // Each readString fills the next constructor argument in order, so swapping writes or
            // reads would mix values.
            return LikedUsers(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<LikedUsers?> {
            return arrayOfNulls(size)
        }
    }
}
