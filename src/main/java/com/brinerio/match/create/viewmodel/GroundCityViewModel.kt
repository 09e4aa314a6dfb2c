/*
 * Fetches city and ground lists through one repository endpoint and publishes each request's
 * progress as LiveData. getCities or getGrounds builds a parameter map whose subAction is a JSON
 * string. It then launches a coroutine that posts Loading, checks connectivity, calls
 * repo.makeRequest and converts the reply in the matching handler. Cities and grounds use separate
 * streams, so one lookup never overwrites the other's result. Both requests embed deviceKey, which
 * the init coroutine assigns after construction, so a request built before that runs carries the
 * field's initial value.
 */
package com.brinerio.match.create.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.match.R
import com.brinerio.match.data.CityList
import com.brinerio.match.data.GroundList
import java.io.IOException
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class GroundCityViewModel(
    val app: Application,
    private val repo: AppRepository
) : AndroidViewModel(app) {

    /**
     * Written only inside this class; callers read it through xscCity, which is a var and so can
     * be pointed elsewhere from outside.
     */
    private val _xscCity = MutableLiveData<Event<Resource<CityList>>>()
    var xscCity: LiveData<Event<Resource<CityList>>> = _xscCity

    private val _xscGround = MutableLiveData<Event<Resource<GroundList>>>()
    var xscGround: LiveData<Event<Resource<GroundList>>> = _xscGround

    var deviceKey: String = ""
    var userId: String = ""
    /**
     * Reads the stored keys in viewModelScope rather than on the constructor path; the request
     * builders read deviceKey at call time and do not wait for this.
     */
    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("")
        }
    }

    /**
     * Returns at once; the outcome arrives later on xscCity.
     */
    fun getCities(cityName: String) {
        val subObj = JSONObject()
        try {
            subObj.put("DEVICE_KEY", deviceKey)
            subObj.put("CITY_NAME", cityName)

        } catch (e: Exception) {
        }
        val subActionString = subObj.toString()

        val actionParamMap = HashMap<String, String>()
        actionParamMap["mod"] = "Ground"
        actionParamMap["actionType"] = "get-cities-list"
        // The map carries the JSON as text, e.g. {"DEVICE_KEY":"k1","CITY_NAME":"Pune"} for a
        // cityName of Pune.
        actionParamMap["subAction"] = subActionString // sub-action details

        viewModelScope.launch {
            apiCallCity(actionParamMap)
        }
    }


    private suspend fun apiCallCity(actionParamMap: Map<String, String>) {

        try {
            // With postValue, a result posted before the main thread dispatches this Loading
            // replaces it, so observers may see only the final value.
            _xscCity.postValue(Event(Resource.Loading()))

            if (!ConnectivityUtils.hasInternetConnection(app)) {

                _xscCity.postValue(
                    Event(
                        Resource.Error(
                            app.getString(R.string.no_internet_connection),

                            )
                    )
                )

                // Returns without calling the repository, so the catch below is never reached in
                // this case.
                return
            }

            val response = repo.makeRequest(actionParamMap)
            _xscCity.postValue(handleCityResponse(response))

        } catch (t: Throwable) {

            // An IOException maps to network_failure. Any other throwable maps to
            // conversion_error, including a Gson parse failure or a missing XSCStatus or
            // XSCMessage field in handleCityResponse.
            _xscCity.postValue(
                Event(
                    when (t) {
                        is IOException -> Resource.Error(app.getString(R.string.network_failure))
                        else -> Resource.Error(app.getString(R.string.conversion_error))
                    }
                )
            )
        }

    }

    /**
     * An HTTP success with a body whose XSCStatus equals XSC_SUCCESS gives Success. An HTTP
     * success with any other status gives Error with the server's XSCMessage. An HTTP failure or a
     * null body falls through to Error with the HTTP status message.
     */
    private fun handleCityResponse(response: Response<JsonObject>): Event<Resource<CityList>> {
        if (response.isSuccessful) {
            response.body()?.let { jsonObject ->
                return if (jsonObject["XSCStatus"].asInt == Constants.XSC_SUCCESS) {

                    // Turns the whole reply, status fields included, back into text and parses it
                    // into CityList.
                    val result = Gson().fromJson(jsonObject.toString(), CityList::class.java)
                    Event(
                        Resource.Success(result)
                    )
                } else {
                    Event(
                        Resource.Error(
                            jsonObject["XSCMessage"].asString,

                            )
                    )
                }
            }
        }

        return Event(
            Resource.Error(
                response.message(),

                )
        )

    }

    /**
     * Follows the same flow as getCities but matches on ground name and posts to xscGround.
     */
    fun getGrounds(groundName: String) {
        val subObj = JSONObject()
        try {

            subObj.put("DEVICE_KEY", deviceKey)
            subObj.put("GROUND_NAME", groundName)
            subObj.put("CITY_NAME","")

        } catch (e: Exception) {
        }
        val subActionString = subObj.toString()

        val actionParamMap = HashMap<String, String>()
        actionParamMap["mod"] = "Ground"
        actionParamMap["actionType"] = "get-ground-list"
        actionParamMap["subAction"] = subActionString // sub-action details

        viewModelScope.launch {
            apiCallGround(actionParamMap)
        }
    }

    /**
     * Mirrors apiCallCity step for step, so a change to one usually needs the same change here.
     */
    private suspend fun apiCallGround(actionParamMap: Map<String, String>) {
        try {
            _xscGround.postValue(Event(Resource.Loading()))

            if (!ConnectivityUtils.hasInternetConnection(app)) {

                _xscGround.postValue(
                    Event(
                        Resource.Error(
                            app.getString(R.string.no_internet_connection)
                        )
                    )
                )

                return
            }

            val response = repo.makeRequest(actionParamMap)
            _xscGround.postValue(handleGroundResponse(response))

        } catch (t: Throwable) {

            _xscGround.postValue(
                Event(
                    when (t) {
                        is IOException -> Resource.Error(app.getString(R.string.network_failure))
                        else -> Resource.Error(app.getString(R.string.conversion_error))
                    }
                )
            )
        }
    }

    /**
     * Has the same three outcomes as handleCityResponse, parsing into GroundList on success.
     */
    private fun handleGroundResponse(response: Response<JsonObject>): Event<Resource<GroundList>> {

        if (response.isSuccessful) {
            response.body()?.let { jsonObject ->
                return if (jsonObject["XSCStatus"].asInt == Constants.XSC_SUCCESS) {

                    val result = Gson().fromJson(jsonObject.toString(), GroundList::class.java)
                    Event(
                        Resource.Success(result)
                    )
                } else {
                    Event(
                        Resource.Error(
                            jsonObject["XSCMessage"].asString
                        )
                    )
                }
            }
        }

        return Event(
            Resource.Error(
                response.message()
            )
        )

    }

}
