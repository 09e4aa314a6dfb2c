/*
 * Room entity for one featured tournament row, with its columns taken from the constructor
 * properties.
 */
package com.brinerio.cricdost.cricspace.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, an id left at 0 is assigned by the database on insert. TOURNAMENT_ID is not
 * marked unique here, so inserting the same tournament twice stores two rows.
 */
@Entity
data class FeaturedTournament(

      @PrimaryKey(autoGenerate = true)
      var id: Int = 0,

      val ADDRESS: String? = "",
      val BANNER_URL: String?,
      val CAN_JOIN: String? = "",
      val DATE_DIFF: String? = "",
      val DATE_STRING: String? = "",
      val END_DATE: String? = "",
      val END_DATE_UTC: Long,
      val ENTRANCE_FEE: String,
      val IMAGE_URL: String?,
      val IS_ADMIN: String? = "",
      val IS_TROPHY: String? = "",
      val LAST_DATE_FOR_ENTRY_UTC: Long,
      val NAME: String? = "",
      val NO_OF_OVERS: String? = "",
      val NO_OF_TEAMS: String? = "",
      val OPENFIRE_USERNAME: String? = "",
      val PLAYERS_PER_TEAM: String,
      val PRIZE: String? = "",
      val START_DATE: String? = "",
      val START_DATE_UTC: Long,
      val TOURNAMENT_CODE: String? = "",
      val TOURNAMENT_FIXED: String? = "",
      val TOURNAMENT_ID: String
)
