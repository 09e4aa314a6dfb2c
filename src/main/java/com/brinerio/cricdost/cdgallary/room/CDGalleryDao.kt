/*
 * Room data-access interface for cached gallery images. The query returns a Flow filtered by
 * imageType, so observers receive the matching rows again whenever the table changes, and both
 * insert methods replace any row that has the same id.
 */
package com.brinerio.cricdost.cdgallary.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CDGalleryDao {

    @Query("SELECT * FROM LogoModel WHERE imageType = :imageType")
    fun getCDLogo(imageType:String): Flow<List<LogoModel>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(logo: LogoModel)

    @Query("DELETE FROM LogoModel")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(logoList: List<LogoModel>)

}
