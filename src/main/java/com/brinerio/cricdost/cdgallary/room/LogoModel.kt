/*
 * Room entity for one gallery image, with id as its primary key.
 */
package com.brinerio.cricdost.cdgallary.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class LogoModel(
    @PrimaryKey var id: String="0",
    var imageUrl: String="",
    var imageType: String="",
)
