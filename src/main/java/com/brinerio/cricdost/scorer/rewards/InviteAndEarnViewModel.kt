/*
 * Requests invite-and-earn data from the server and exposes the outcome through LiveData.
 * makeApiCall captures the current apiType and launches apiCall in viewModelScope. apiCall posts a
 * loading state to xscResponse, then posts a no-internet error, a mapped exception message or the
 * value built by handleResponse. A successful RewardInfo reply is also parsed into RewardsData and
 * posted to rewardsData. The device, user and referral fields start as defaults and are filled
 * from preferences by prefsRead.
 */
package com.brinerio.cricdost.scorer.rewards

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cd.rewards.RewardsData
import com.brinerio.cricdost.app.MyApplication
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.scorer.R
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class InviteAndEarnViewModel(
    private val app: Application,
    private val appRepository: AppRepository
) : AndroidViewModel(app) {

    /**
     * One stream shared by all requests, whatever their apiType.
     */
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse

    private val _rewardsData = MutableLiveData<RewardsData>()
    val rewardsData: LiveData<RewardsData> = _rewardsData

    var deviceKey = ""
    var userId = ""
    var mobileNumber = ""
    var referralCode = ""
    var deepLinkReferralUrl = ""
    /**
     * Compared ignoring case; only RewardInfo makes a successful reply also fill rewardsData.
     */
    var apiType = "RecipientList"

    var rewardCredits = 0
    var credits = 200
    var walletTransactionId = ""
    var claimThreshold = 0

    private fun <T> MutableLiveData<T>.notifyObserver() {
        this.value = this.value
    }

    /**
     * These fields keep their initial defaults until this coroutine has read the preferences;
     * requests that send them wait for it.
     */
    val prefsRead = viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("0")
            mobileNumber = PrefUtils.getUserMobile("")
            referralCode = PrefUtils.getReferralCode("")
            rewardCredits = PrefUtils.getRewardPoints(0)
        }

    /**
     * Returns the launched Job so a caller can wait for or cancel the request.
     */
    fun makeApiCall(map: Map<String, String>): Job {
        // the reply is read as the type of its own request, though apiType changes meanwhile
        val type = apiType
        return viewModelScope.launch { apiCall(map, type) }
    }


    private suspend fun apiCall(request: Map<String, String>, type: String) {
        // postValue delivers only the latest pending value, so a quick reply can replace Loading
        // before observers see it.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = appRepository.makeRequest(request)
                _xscResponse.postValue(handleResponse(response, type))
            } else {
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // IOException means network failure. Any other throwable, including the one raised
            // when a reply lacks XSCStatus or XSCMessage, becomes a conversion error.
            when (t) {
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

    private fun handleResponse(response: Response<JsonObject>, type: String): Event<Resource<JsonObject>> {
        val gson = Gson()
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                if (resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
                    if (type.equals("RewardInfo", true))
                        _rewardsData.postValue(gson.fromJson(resultResponse, RewardsData::class.java))
                    return Event(Resource.Success(resultResponse))
                }else{
                    return Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        // Reached for non-2xx replies and for a null body; the error text is the HTTP status
        // message.
        return Event(Resource.Error(response.message()))
    }


}
