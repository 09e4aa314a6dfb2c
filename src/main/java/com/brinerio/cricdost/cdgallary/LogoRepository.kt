/*
 * Wraps the Room DAO and the shared Retrofit client for the gallery. Three flows are opened at
 * construction, one per image category, and callers pick among them; inserts go straight to the
 * DAO, and requests pass the caller's map through Utils.getRequestMap before sending.
 */
package com.brinerio.cricdost.cdgallary

import com.google.gson.JsonObject
import com.brinerio.cricdost.cdgallary.room.CDGalleryDao
import com.brinerio.cricdost.cdgallary.room.LogoModel
import com.brinerio.cricdost.netwok.RetrofitInstance
import com.brinerio.cricdost.utils.Utils
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class LogoRepository(private val logoDao: CDGalleryDao) {

    val teamLogos: Flow<List<LogoModel>> = logoDao.getCDLogo("TeamLogo")
    val tournamentLogos: Flow<List<LogoModel>> = logoDao.getCDLogo("TournamentLogo")
    val tournamentBanner: Flow<List<LogoModel>> = logoDao.getCDLogo("TournamentBanner")

    suspend fun insert(cdLogo: LogoModel) {
        logoDao.insert(cdLogo)
    }

    suspend fun insert(cdLogoList: List<LogoModel>) {
        logoDao.insert(cdLogoList)
    }

    suspend fun makeRequest(map: Map<String, String>): Response<JsonObject> {
        return RetrofitInstance.retrofitApiCall.retrofitApiCall(Utils.getRequestMap(map))
    }
}
