/*
 * Defines one post record used three ways: Gson fills it from JSON through the @SerializedName
 * keys, Room stores it as a row of the CricSpacePosts table, and @Parcelize lets it travel inside
 * Android bundles and intents. The three list fields are turned into storable columns by
 * CricSpaceFeedTypeConvertor.
 */
package com.brinerio.cricdost.cricspace.room

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "CricSpacePosts")
data class CricSpaceFeed(
        @PrimaryKey(autoGenerate = true)
        @SerializedName("ID")
        var ID: Int = 0,
        @SerializedName("ADDRESS")
        val ADDRESS: String? = "",
        @SerializedName("ADDRESS_ID")
        val ADDRESS_ID: Int? = 0,
        @SerializedName("APP_ID")
        val APP_ID: String? = "",
        @SerializedName("COMMENT")
        val COMMENT: Int? = 0,
        @TypeConverters(CricSpaceFeedTypeConvertor::class)
        @SerializedName("COMMENTS")
        val COMMENTS: List<Comments>? = ArrayList(),
        @SerializedName("CREATED_DATE")
        val CREATED_DATE: String? = "",
        @SerializedName("DEVICE_ID")
        val DEVICE_ID: String? = "",
        @SerializedName("is_liked")
        var IS_LIKED: Boolean? = false,
        @SerializedName("IS_LINK")
        val IS_LINK: String? = "",
        @SerializedName("IS_PRO_USER")
        val IS_PRO_USER: Int? = 0,
        @SerializedName("IS_TYPE")
        val IS_TYPE: String? = "",
        @SerializedName("is_youtube_link")
        val IS_YOUTUBE_LINK: Boolean? = false,
        @SerializedName("LATITUDE")
        val LATITUDE: Double? = 0.0,
        @TypeConverters(CricSpaceFeedTypeConvertor::class)
        @SerializedName("LIKED_USERS")
        val LIKED_USERS: List<LikedUsers>? = ArrayList(),
        @SerializedName("LONGITUDE")
        val LONGITUDE: Double? = 0.0,
        @SerializedName("POST")
        val POST: String? = "",
        @SerializedName("POSTED_BY")
        val POSTED_BY: String? = "",
        @SerializedName("POST_ID")
        val POST_ID: String? = "",
        @TypeConverters(CricSpaceFeedTypeConvertor::class)
        @SerializedName("POST_IMAGES")
        val POST_IMAGES: List<PostImages>? = ArrayList(),
        @SerializedName("POST_PLATFORM")
        val POST_PLATFORM: String? = "",
        @SerializedName("six")
        val SIX: Int? = 0,
        @SerializedName("UPDATED_TIME")
        val UPDATED_TIME: String? = "",
        @SerializedName("USER_ID")
        val USER_ID: String? = "",
        @SerializedName("USER_IMAGE_URL")
        val USER_IMAGE_URL: String? = "",
        @SerializedName("VIEWS")
        val VIEWS: Int? = 0,
        var urlImagePreview: String = "",
        var urlDescriptionPreview: String = "",
        var urlTitlePreview: String = "",
        var webLinkPreview: String = "",
        var webCanLinkPreview: String = "",
        var postUrl: String = "",
        var canCheckForPreview: Boolean = true
) : Parcelable
