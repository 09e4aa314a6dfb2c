/*
 * Supports composing a post: it loads the signed-in user's details from preferences, keeps the
 * list of attached media, and sends a request map through the repository, publishing each outcome
 * as a one-shot event. makeApiCall launches the work on viewModelScope, and apiCall posts Loading,
 * then a result from handleResponse or an error message. Observers read xscResponse and mediaData,
 * and every write uses postValue, so the work can run off the main thread.
 */
package com.brinerio.cricdost.cricspace.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.brinerio.cricdost.app.MyApplication
import com.brinerio.cricdost.cricspace.R
import com.brinerio.cricdost.cricspace.data.MediaData
import com.brinerio.cricdost.cricspace.room.CricSpaceFeed
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class AddPostViewModel(
    private val app: Application,
    private val appRepository: AppRepository
) : AndroidViewModel(app) {

    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse
    var _mediaData = MutableLiveData<MutableList<MediaData>>(mutableListOf())
    val mediaData: LiveData<MutableList<MediaData>> = _mediaData
    lateinit var postFeed: CricSpaceFeed
    var deviceKey: String = ""
    var userId: String = ""
    var userImage: String = ""
    var userName: String = ""
    var userAddress: String = ""
    var postId: String = ""

    /**
     * The user fields start as empty defaults and are filled by a coroutine, so reading them right
     * after construction may still return the defaults. A stored user id that is missing reads as
     * "0".
     */
    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("0")
            userImage = PrefUtils.getUserPicUrl("")
            userName = PrefUtils.getUser().fullname
            userAddress = PrefUtils.getUser().city
        }
    }

    fun makeApiCall(map: Map<String, String>): Job = viewModelScope.launch {
        apiCall(map)
    }

    private suspend fun apiCall(map: Map<String, String>) {
        // Loading is posted before the connectivity check and the request, so the observer can
        // show progress first. The value is wrapped in Event so it is handled once.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = appRepository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            when (t) {
                is IOException -> _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            getApplication<MyApplication>().getString(
                                R.string.network_failure
                            )
                        )
                    )
                )
                else -> _xscResponse.postValue(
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
     * The result is Success only when the HTTP call succeeded, the body is non-null and XSCStatus
     * equals Constants.XSC_SUCCESS. For example, a 200 reply with any other XSCStatus becomes an
     * Error carrying XSCMessage. A null body or a non-2xx status gives an Error with the HTTP
     * message.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse["XSCStatus"].asInt == Constants.XSC_SUCCESS) Event(Resource.Success(
                    resultResponse
                )) else Event(Resource.Error<JsonObject>(resultResponse["XSCMessage"].asString))
            }
        }
        return Event(Resource.Error(response.message()))
    }

    /**
     * The whole list is replaced rather than appended to.
     */
    fun addMedia(mediaList: MutableList<MediaData>) {
        _mediaData.postValue(mediaList)
    }
}
