/*
 * Loads the signed-in user's profile and device identifiers from preferences when the view model
 * is created. It exposes the user through LiveData and copies its fields into plain properties. In
 * the same coroutine it re-registers the device push token with the server if the token has
 * changed, and publishes update-prompt data when in-app updates are enabled. Server requests go
 * through the repository as a string map with mod, actionType and subAction keys. Results of
 * apiCall are posted to xscResponse as Loading, then Success or Error.
 */
package com.brinerio.cricdost.scorer.settings

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.scorer.R
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import java.io.IOException
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class DashboardViewModel(
    val app: Application,
    private val repository: AppRepository
) : AndroidViewModel(app) {

    /**
     * Receives Loading first and then exactly one Success or Error for each apiCall.
     */
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse

    /**
     * Only posted when in-app updates are enabled, as an object with the keys PROMPT and VERSION.
     */
    private val _appUpdateCheck = MutableLiveData<JSONObject>()
    val appUpdateCheck: LiveData<JSONObject> = _appUpdateCheck

    /**
     * These stay empty until the fetchUserData coroutine has run.
     */
    var deviceKey: String = ""
    var fullName: String = ""
    var userAge: String = ""
    var userImg: String = ""
    var userCity: String = ""
    var userId: String = ""

    // Nullable
    private var _user = MutableLiveData<User>()
    val user: LiveData<User> = _user


    init {
        fetchUserData()
    }

    /**
     * deviceKey must be read before updateFcmToken runs, because the token request embeds it in
     * subAction.
     */
    private fun fetchUserData() {
        viewModelScope.launch {
            userId = PrefUtils.getUserId("")
            deviceKey = PrefUtils.getDeviceKey("")
            _user.value = PrefUtils.getUser()
            fullName = _user.value!!.fullname
            userAge = _user.value!!.age
            userImg = _user.value!!.userDp
            userCity = _user.value!!.city

            val tokenSaved = PrefUtils.getSavedFcmToken("")
            val tokenToSave = PrefUtils.getDeviceFcmToken("")
            // Example: saved "abc" and device "xyz" sends "xyz"; matching tokens, or an empty
            // device token, send nothing.
            if (tokenSaved != tokenToSave && tokenToSave != "") {
                updateFcmToken(tokenToSave)
            }

            // checking for in-app update.
            val updateEnabled = PrefUtils.isInAppUpdateEnabled()
            val canPrompt = PrefUtils.canPromptToUpdate()
            val maxVersion = PrefUtils.getMaxSupportedVersion()
            if (updateEnabled) {
                // postValue hands the object to the main thread, so observers receive it there.
                _appUpdateCheck.postValue(JSONObject()
                    .put("PROMPT", canPrompt)
                    .put("VERSION", maxVersion))
            }
        }
    }

    /**
     * Sends the token without touching xscResponse and ignores the server reply, so failures only
     * show in the log.
     */
    private suspend fun updateFcmToken(newToken: String) {
        val subAction = JSONObject()
        try {
            subAction.put("DEVICE_KEY", deviceKey)
            subAction.put("DEVICE_TOKEN", newToken)
        } catch (e: Exception) {
            Log.e("error=", e.toString())
        }

        val xscMap: MutableMap<String, String> = mutableMapOf()
        xscMap.put("mod", "AA")
        xscMap.put("actionType", "save-token")
        xscMap.put("subAction", subAction.toString())


        // When offline the update is skipped and not retried here; the saved token is left
        // unchanged by this method.
        if (ConnectivityUtils.hasInternetConnection(app)) {
            try {
                repository.makeRequest(xscMap)
            } catch (e: IOException) {
                Log.e("error=", e.toString())
            }
        }
    }

    /**
     * Loading is posted before the connectivity check, so observers see it even when the call
     * fails at once.
     */
    private suspend fun apiCall(xscMap: Map<String, String>) {
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(xscMap)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(
                    Resource.Error(app.getString(R.string.no_internet_connection))
                ))
            }
        } catch (t: Throwable) {
            // An IOException maps to network_failure; any other Throwable, such as a JSON parsing
            // error, maps to conversion_error.
            when (t) {
                is IOException -> _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            app.getString(R.string.network_failure)
                        )
                    )
                )
                else -> _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            app.getString(R.string.conversion_error)
                        )
                    )
                )
            }
        }
    }

    /**
     * The result is Success only for a 2xx response with a body whose XSCStatus equals
     * XSC_SUCCESS; Success carries the whole body object.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if(resultResponse["XSCStatus"].asInt == Constants.XSC_SUCCESS) {
                    val objects = resultResponse.getAsJsonArray("XSCData")
                    Event(Resource.Success(resultResponse))
                } else Event(Resource.Error(resultResponse["XSCMessage"].asString))
            }
        }
        // Reached for non-2xx responses or a null body; uses the HTTP status message.
        return Event(Resource.Error(response.message()))
    }
}
