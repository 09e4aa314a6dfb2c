/*
 * Carries a scorer's id, name, mobile number and image URL as nullable strings and lets Android
 * pass it between components as a Parcelable, so writing and reading must use one field order.
 */
package com.brinerio.cricdost.models

import android.os.Parcel
import android.os.Parcelable

data class Scorer(
    val USER_ID: String? = "",
    val FULL_NAME: String? = "",
    val MOBILE_NUMBER: String? = "",
    val IMAGE_URL: String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(USER_ID)
        parcel.writeString(FULL_NAME)
        parcel.writeString(MOBILE_NUMBER)
        parcel.writeString(IMAGE_URL)
    }

    companion object CREATOR : Parcelable.Creator<Scorer> {
        /**
         * Reads the fields in the same order that writeToParcel writes them; a null that was
         * written stays null rather than becoming the empty default.
         */
        override fun createFromParcel(parcel: Parcel): Scorer {
            return Scorer(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Scorer?> {
            return arrayOfNulls(size)
        }
    }
}
