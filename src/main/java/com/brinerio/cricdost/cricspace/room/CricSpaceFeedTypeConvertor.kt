/*
 * Converts the comment, liked-user and post-image lists to and from JSON text so Room can store
 * each list in one column. Each pair of methods mirrors the other: Room calls a from method when
 * writing and the matching to method when reading.
 */
package com.brinerio.cricdost.cricspace.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CricSpaceFeedTypeConvertor {

      @TypeConverter
      fun fromCommentsList(list: List<Comments>?): String? {
            // The anonymous TypeToken subclass keeps the List<Comments> element type at runtime,
            // so Gson builds Comments objects instead of generic maps.
            val type = object : TypeToken<List<Comments>>() {}.type
            // A null list is written as the JSON text "null".
            return Gson().toJson(list, type)
      }

      @TypeConverter
      fun toCommentsList(json: String?): List<Comments>? {
            val type = object : TypeToken<List<Comments>>() {}.type
            return Gson().fromJson(json, type)
      }

      @TypeConverter
      fun fromLikedUserList(list: List<LikedUsers>?): String? {
            val type = object : TypeToken<List<LikedUsers>>() {}.type
            return Gson().toJson(list, type)
      }

      @TypeConverter
      fun toLikedUserList(json: String?): List<LikedUsers>? {
            val type = object : TypeToken<List<LikedUsers>>() {}.type
            return Gson().fromJson(json, type)
      }

      @TypeConverter
      fun fromPostImagesList(list: List<PostImages>?): String? {
            val type = object : TypeToken<List<PostImages>>() {}.type
            return Gson().toJson(list, type)
      }

      @TypeConverter
      fun toPostImageList(json: String?): List<PostImages>? {
            val type = object : TypeToken<List<PostImages>>() {}.type
            return Gson().fromJson(json, type)
      }

}
