/*
 * Backs a gallery screen by exposing stored images for one category and by running a request whose
 * returned images are saved locally. getCdGalleryImages points allLogo at the repository flow
 * matching imageType, so imageType should be set first. makeApiCall posts Loading, then an error
 * or the handled reply to xscResponse, each wrapped in an Event. On success every XSCData entry is
 * inserted with the current imageType, feeding the same stored flows.
 */
package com.brinerio.cricdost.cdgallary

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.brinerio.cricdost.app.MyApplication
import com.brinerio.cricdost.cdgallary.room.LogoModel
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class CDGalleryViewModel(app: Application, private val logoRepository: LogoRepository) :
    AndroidViewModel(app) {

    /**
     * Holds an empty list until getCdGalleryImages swaps in a repository-backed LiveData; allLogo
     * reads this field on every access.
     */
    private var _allLogo: LiveData<List<LogoModel>> = MutableLiveData(ArrayList())
    val allLogo: LiveData<List<LogoModel>>
        get() = _allLogo

    var imageType = "TeamLogo"

    var deviceKey = ""

    init {
        viewModelScope.launch {
            // Assigned inside a coroutine, so deviceKey can still be empty right after
            // construction.
            deviceKey = PrefUtils.getDeviceKey("")
        }
    }

    fun getCdGalleryImages() {
        // Names are compared ignoring case; any other value leaves _allLogo as it was.
        if (imageType.equals("TeamLogo", ignoreCase = true)) {
            _allLogo = logoRepository.teamLogos.asLiveData()
        } else if (imageType.equals("TournamentLogo", ignoreCase = true)) {
            _allLogo = logoRepository.tournamentLogos.asLiveData()
        } else if (imageType.equals("TournamentBanner", ignoreCase = true)) {
            _allLogo = logoRepository.tournamentBanner.asLiveData()
        }
    }

    private val _xscResponse: MutableLiveData<Event<Resource<JsonObject>>> = MutableLiveData()
    val xscResponse: LiveData<Event<Resource<JsonObject>>>
        get() = _xscResponse


    fun insert(logoList: List<LogoModel>) =
        viewModelScope.launch {
            logoRepository.insert(logoList)
        }

    fun insert(logo: LogoModel) =
        viewModelScope.launch {
            logoRepository.insert(logo)
        }

    fun makeApiCall(map: Map<String, String>) =
        viewModelScope.launch {
            apiCall(map)
        }

    private suspend fun apiCall(map: Map<String, String>) {
        // Loading is posted before the connectivity check so the screen can react at once.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(this@CDGalleryViewModel.getApplication<MyApplication>())) {
                val response = logoRepository.makeRequest(map)
                _xscResponse.postValue(this.handleResponse(response))
            } else {
                _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            getApplication<MyApplication>().getString(R.string.no_internet_connection)
                        )
                    )
                )
            }
        } catch (ex: Throwable) {
            // Failures from the request and from parsing in handleResponse both land here;
            // IOException maps to network_failure, anything else to conversion_error.
            when (ex) {
                is IOException -> _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            getApplication<MyApplication>().getString(R.string.network_failure)
                        )
                    )
                )
                else -> _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            getApplication<MyApplication>().getString(R.string.conversion_error)
                        )
                    )
                )
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            // A successful reply with no body skips this block and falls to the error below.
            response.body()?.let { resultResponse ->
                return if (resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                    resultResponse.getAsJsonArray("XSCData")
                        ?.forEach { element ->
                            val imageId = element.asJsonObject["IMAGE_ID"].asString
                            val url = element.asJsonObject["URL"].asString
                            // Each insert launches its own coroutine, so the rows may be written
                            // after Success is posted.
                            insert(
                                LogoModel(imageId, url, imageType)
                            )
                        }
                    Event(Resource.Success(resultResponse))
                } else
                    Event(Resource.Error(resultResponse.get("XSCMessage").asString))
            }
        }
        return Event(Resource.Error(response.message()))
    }
}
