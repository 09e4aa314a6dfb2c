/*
 * Holds the state of a tournament-creation form and sends it to the server through AppRepository.
 * Both request paths work the same way: post Loading, check connectivity, call the repository,
 * then map the reply through handleResponse into one LiveData of one-shot Event-wrapped Resource
 * values, which observers read as xscResponse. Failures become Error with a localized message: no
 * connection, an IOException as a network failure, and anything else as a conversion error. Plain
 * vars and LiveData fields keep form choices, location and image selections across configuration
 * changes.
 */
package com.brinerio.cricdost.tournament.viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.brinerio.cricdost.app.MyApplication
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.R
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class CreateTournamentViewModel(
    private val app: Application,
    private val appRepository: AppRepository
) : AndroidViewModel(app) {


    /**
     * Both request paths share this one stream, so overlapping calls interleave their results.
     * Because postValue only delivers the latest value pending on the main thread, a fast reply
     * can replace Loading before observers see it.
     */
    private val _tournamentResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>>
        get() = _tournamentResponse



    /**
     * Returns the launched Job, which is cancelled automatically when the ViewModel is cleared.
     */
    fun makeApiCall(map: Map<String, String>) =
        viewModelScope.launch {
            apiCall(map)
        }

    private suspend fun apiCall(map: Map<String, String>) {
        _tournamentResponse.postValue(Event(Resource.Loading()))
        try {
            // When offline, the repository is never called, and the only outcome is the
            // no_internet_connection error.
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = appRepository.makeRequest(map)
                _tournamentResponse.postValue(handleResponse(response))
            } else {
                _tournamentResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // An IOException from the call maps to network_failure. Every other Throwable maps to
            // conversion_error, including one thrown inside handleResponse.
            when (t) {
                is IOException -> _tournamentResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.network_failure))))
                else -> _tournamentResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.conversion_error))))
            }
        }
    }


    fun makeApiCallWithImg(
        imageList: List<MultipartBody.Part>,
        map: Map<String, RequestBody>
    ) = viewModelScope.launch {
        apiCallWithImage(imageList, map)
    }

    private suspend fun apiCallWithImage(
        imageList: List<MultipartBody.Part>,
        map: Map<String, RequestBody>
    ) {
        _tournamentResponse.postValue(Event(Resource.Loading()))
        try {
            // getApplication() returns the same instance as app, because app is passed to
            // AndroidViewModel.
            if (ConnectivityUtils.hasInternetConnection(getApplication())) {
                val response = appRepository.makeRequestWithImage(imageList, map)
                _tournamentResponse.postValue(handleResponse(response))
            } else {
                _tournamentResponse.postValue(
                    Event(
                        Resource.Error(
                            getApplication<MyApplication>().getString(
                                R.string.no_internet_connection
                            )
                        )
                    )
                )
            }
        } catch (t: Throwable) {
            when (t) {
                is IOException -> _tournamentResponse.postValue(
                    Event(
                        Resource.Error(
                            getApplication<MyApplication>().getString(
                                R.string.network_failure
                            )
                        )
                    )
                )
                else -> _tournamentResponse.postValue(
                    Event(
                        Resource.Error(
                            getApplication<MyApplication>().getString(
                                R.string.conversion_error
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * Success needs three things: an HTTP 2xx status, a non-null body, and XSCStatus equal to
     * Constants.XSC_SUCCESS. For example, a 200 reply whose XSCStatus is any other value and whose
     * XSCMessage is "x" yields Error("x"). If the body lacks XSCStatus, reading asInt throws, and
     * the caller reports conversion_error.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse["XSCStatus"].asInt == Constants.XSC_SUCCESS) {
                    Event(Resource.Success(resultResponse))
                } else Event(
                    Resource.Error(
                        resultResponse["XSCMessage"].asString
                    )
                )

            }
        }
        // Reached for a non-2xx status or a null body, and carries the HTTP reason phrase.
        return Event(Resource.Error(response.message()))
    }



    /** LOCALS  TO THE ACTIVITY */
    var tournamentType: String = ""
    /**
     * These are plain vars, not LiveData, so changing them notifies no observer. They live as long
     * as the ViewModel, so they survive rotation.
     */
    var numberOfGroups: Int = 0
    var numberOfTeams: Int = 0
    var maxGroup: Int = 0
    var numberOfMatches: Int = 0
    var overs: Int = 0
    var ballType: String = ""
    var playersPerTeam: Int = 0
    var deviceKey: String = ""
    /**
     * The dates stay null until the screen assigns them.
     */
    var startDate: Long? = null
    var endDate: Long? = null
    var lastEntryDate: Long? = null

    /** VALUE TRACKERS*/

    private val _latitude = MutableLiveData<Double>(0.0)
    /**
     * The initial values let observers get a value as soon as they subscribe, before any location
     * is chosen.
     */
    private val _longitude = MutableLiveData<Double>(0.0)
    private val _address = MutableLiveData<String>("")


    /**
     * These setters use setValue, so they must be called on the main thread.
     */
    fun setLatitude(latitude: Double) {
        _latitude.value = latitude
    }

    fun setLongitude(longitude: Double) {
        _longitude.value = longitude
    }

    fun setAddress(address: String) {
        _address.value = address
    }


    val latitude: LiveData<Double> = _latitude

    val longitude: LiveData<Double> = _longitude

    val address: LiveData<String>
        get() = _address


    /**
     *  IMAGES HANDLING
     */
    private var _tournamentBannerUri = MutableLiveData<Uri>()// LOCAL SELECTED IMAGE URI
    /**
     * Observers get nothing until a Uri is set.
     */
    val tournamentBannerUri: LiveData<Uri> = _tournamentBannerUri

    private var _tournamentLogoUri = MutableLiveData<Uri>()// LOCAL SELECTED IMAGE URI
    val tournamentLogoUri: LiveData<Uri> = _tournamentLogoUri


    /**
     * The fields these setters write are declared further down, but that is fine, because setters
     * run only after construction has finished.
     */
    fun setBannerUrl(bannerUrl: String) {
        _tournamentBannerUrl.value = bannerUrl
    }

    fun setLogoUrl(logoUrl: String) {
        _tournamentLogoUrl.value = logoUrl
    }

    fun setBannerId(bannerId: String) {
        _tournamentBannerId.value = bannerId
    }

    fun setLogoId(logoId: String) {
        _tournamentLogoId.value = logoId
    }


    /**
     * Passing null clears the selection, and observers receive null.
     */
    fun setBannerUri(bannerUri: Uri?) {
        _tournamentBannerUri.value = bannerUri
    }

    fun setLogoUri(logoUri: Uri?) {
        _tournamentLogoUri.value = logoUri
    }

    /**
     * These start empty, so observers are first called only after the matching setter runs.
     */
    private val _tournamentBannerUrl = MutableLiveData<String>()
    val tournamentBannerUrl: LiveData<String> = _tournamentBannerUrl
    private val _tournamentLogoUrl = MutableLiveData<String>()
    val tournamentLogoUrl: LiveData<String> = _tournamentLogoUrl

    private val _tournamentBannerId = MutableLiveData<String>()
    val tournamentBannerId: LiveData<String> = _tournamentBannerId
    private val _tournamentLogoId = MutableLiveData<String>()
    val tournamentLogoId: LiveData<String> = _tournamentLogoId


    }
