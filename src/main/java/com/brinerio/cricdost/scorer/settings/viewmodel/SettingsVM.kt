/*
 * Holds the settings screen's server calls and local input checks. Each network method launches a
 * coroutine in viewModelScope, builds or forwards a request map, and hands it to apiCall with the
 * MutableLiveData for that action. Screens observe the read-only LiveData wrapped in Event. The
 * two validation methods run synchronously with no network.
 */
package com.brinerio.cricdost.scorer.settings.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

class SettingsVM constructor(
    app: Application,
    repository: AppRepository
) : BaseVM(app, repository) {

    /**
     * Each private holder backs exactly one public read-only getter below, so only this class
     * passes them to apiCall.
     */
    private val _logoutResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    private val _settingsResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    private val _updateResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    private val _changeMobileResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    private val _changePinResponse = MutableLiveData<Event<Resource<JsonObject>>>()

    val logoutResponse: LiveData<Event<Resource<JsonObject>>> get() = _logoutResponse
    val settingsResponse: LiveData<Event<Resource<JsonObject>>> get() = _settingsResponse
    val updateResponse: LiveData<Event<Resource<JsonObject>>> get() = _updateResponse
    val changeMobileResponse: LiveData<Event<Resource<JsonObject>>> get() = _changeMobileResponse
    val changePinResponse: LiveData<Event<Resource<JsonObject>>> get() = _changePinResponse

    /**
     * Forwards the caller's map unchanged; the returned Job can be cancelled, and viewModelScope
     * cancels it when the ViewModel is cleared.
     */
    fun changePin(map: Map<String, String>): Job = viewModelScope.launch {
        apiCall(map, _changePinResponse)
    }

    fun updateSettings(map: Map<String, String>): Job = viewModelScope.launch {
        apiCall(map, _updateResponse)
    }

    fun changeMobile(map: Map<String, String>): Job = viewModelScope.launch {
        apiCall(map, _changeMobileResponse)
    }

    // Get user settings

    fun getMySettingsApiCall(): Job = viewModelScope.launch {
        // The device key is sent inside subAction as a serialized JSON object string, not as its
        // own map entry.
        val objMainData = JSONObject()
        objMainData.put("DEVICE_KEY", deviceKey)
        val map = mapOf(
            "mod" to "Settings",
            "actionType" to "get-settings",
            "subAction" to objMainData.toString()
        )
        apiCall(map, _settingsResponse)
    }

    // Sign Out api call

    fun makeSignOutApiCall(): Job = viewModelScope.launch {
        // Same request shape as the settings fetch, differing only in mod and actionType.
        val objMainData = JSONObject()
        objMainData.put("DEVICE_KEY", deviceKey)
        val map = mapOf(
            "mod" to "AA",
            "actionType" to "logout",
            "subAction" to objMainData.toString()
        )
        apiCall(map, _logoutResponse)
    }

    fun isValidMobile(newNumber: String): Event<Resource<Boolean>> {
        // Equality is checked before trimming and against a value that may be null. Then length:
        // "1234" fails, "12345" succeeds.
        return if(newNumber == mobileNumber.value) {
            Event(Resource.Error<Boolean>("Please provide new mobile number to change"))
        } else if(newNumber.trim().length < 5) {
            Event(Resource.Error<Boolean>("Please provide valid mobile number!"))
        } else {
            Event(Resource.Success(true))
        }
    }

    fun isValidPinOtp(pinOtp: String, newPin: String, isOtp: Boolean): Event<Resource<Boolean>> {
        // Checks run in order and the first failure is returned. Only trimmed length is tested,
        // not digits. With isOtp false, pinOtp "1234" and newPin "12", the new-PIN error is
        // returned.
        return if(isOtp && pinOtp.trim().length != 3) {
            Event(Resource.Error<Boolean>("Please enter valid OTP sent to your registered number"))
        } else if(!isOtp && pinOtp.trim().length != 4) {
            Event(Resource.Error<Boolean>("Please enter your old pin to verify"))
        } else if(newPin.trim().length != 4) {
            Event(Resource.Error<Boolean>("Please enter valid new PIN!"))
        } else {
            Event(Resource.Success(true))
        }
    }
}
