/*
 * Carries one comment's twelve nullable string fields across Android component boundaries through
 * a Parcel. writeToParcel and createFromParcel are a matched pair, and Parcel keeps no field
 * names. Each value is recovered only by its position in the sequence.
 */
package com.brinerio.cricdost.cricspace.room

import android.os.Parcel
import android.os.Parcelable

data class Comments(
    val ADDRESS: String?,
    val COMMENT: String?,
    val COMMENTED_BY: String?,
    val COMMENTED_ON: String?,
    val COMMENT_ID: String?,
    val LATITUDE: String?,
    val LONGITUDE: String?,
    val PARENT_COMMENT_ID: String?,
    val POST_ID: String?,
    val UPDATED_TIME: String?,
    val USER_ID: String?,
    val USER_IMAGE_URL: String?
): Parcelable {

    /**
     * The order of writes is the contract. createFromParcel reads back in exactly this order, so
     * any added, removed or reordered field must change both methods and the constructor order
     * together. Null values go through writeString and readString unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ADDRESS)
        parcel.writeString(COMMENT)
        parcel.writeString(COMMENTED_BY)
        parcel.writeString(COMMENTED_ON)
        parcel.writeString(COMMENT_ID)
        parcel.writeString(LATITUDE)
        parcel.writeString(LONGITUDE)
        parcel.writeString(PARENT_COMMENT_ID)
        parcel.writeString(POST_ID)
        parcel.writeString(UPDATED_TIME)
        parcel.writeString(USER_ID)
        parcel.writeString(USER_IMAGE_URL)
    }

    /**
     * Returning 0 declares that no file descriptors are included.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Comments> {
        /**
         * The reads map positionally onto the constructor parameters, ADDRESS first and
         * USER_IMAGE_URL last, matching the write order above.
         */
        override fun createFromParcel(parcel: Parcel): Comments {
            return Comments(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Comments?> {
            return arrayOfNulls(size)
        }
    }
}
