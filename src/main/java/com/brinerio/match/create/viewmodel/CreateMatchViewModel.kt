/*
 * Holds the state of a match-creation screen and sends its request. It sets defaults on creation
 * and exposes each field as read-only LiveData backed by a private mutable one. The UI changes
 * these fields through update methods, most of which ignore zero or empty input. The stored date,
 * hour and minute combine into a seconds timestamp, and makeApiCall posts Loading and then one
 * Success or Error to xscResponse. Device key, user id and coordinates load from preferences in a
 * coroutine, so they keep their defaults until it runs.
 */
package com.brinerio.match.create.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.brinerio.cricdost.models.Team
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.search.R
import java.io.IOException
import java.util.Calendar
import kotlinx.coroutines.launch
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class CreateMatchViewModel(
    val app: Application,
    private val repo: AppRepository
) : AndroidViewModel(app) {

    /**
     * Gets Loading at the start of every request and then exactly one Success or Error.
     */
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse


    /**
     * These are plain lists, not LiveData, so changing them notifies no observer.
     */
    var playersTeamA: ArrayList<User> = arrayListOf()
    var playersTeamB: ArrayList<User> = ArrayList()

    private var _teamAInfo = MutableLiveData<Team>()
    val teamAInfo: LiveData<Team> = _teamAInfo
    private var _teamBInfo = MutableLiveData<Team>()
    val teamBInfo: LiveData<Team> = _teamBInfo
    private var _selectedDate = MutableLiveData<Long>()
    val selectedDate: LiveData<Long> = _selectedDate

    private var _selectedTime = MutableLiveData<String>()
    val selectedTime: LiveData<String> = _selectedTime
    private var _totalPlayers = MutableLiveData<Int>()
    val totalPlayers: LiveData<Int> = _totalPlayers
    private var _overCount = MutableLiveData<Int>()
    val overCount: LiveData<Int> = _overCount
    private var _groundName = MutableLiveData<String>()
    val groundName: LiveData<String> = _groundName
    private var _city = MutableLiveData<String>()
    val city: LiveData<String> = _city
    private var _location = MutableLiveData<String>()
    val location: LiveData<String> = _location
    private var _ballType = MutableLiveData<String>()
    val ballType: LiveData<String> = _ballType

    /**
     * Kept because selectedTime holds only the 12-hour text, while getTimeStamp needs the raw
     * 24-hour hour and minute.
     */
    var selectedHour: Int = 0
    var selectedMinute: Int = 0

    /**
     * Set from preferences by the init coroutine and by updateMatchLocationInfo, which treats 0.0
     * as no value.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    var deviceKey: String = ""
    var userId: String = ""


    init {
        // The preference reads run in a coroutine, so these fields keep their empty or zero
        // defaults until it completes.
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("")
            latitude = PrefUtils.getUserLatitude(0.0)
            longitude = PrefUtils.getUserLongitude(0.0)
        }
        val calendar = Calendar.getInstance()
        // Move ahead to a five-minute mark at least seven minutes from now
        val minutesToAdd = 11 - (calendar.get(Calendar.MINUTE) + 1) % 5
        calendar.add(Calendar.MINUTE, minutesToAdd)

        // postValue delivers later on the main thread, so selectedDate.value can still be null
        // right after construction.
        _selectedDate.postValue(calendar.timeInMillis)
        updateSelectedTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))

        _overCount.postValue(20)

        _city.postValue("")

        _groundName.postValue("")

        _location.postValue("")

        _totalPlayers.postValue(11)

        _ballType.postValue("CRICKET BALL")
    }

    /**
     * Returns the launched Job, which is cancelled with the ViewModel.
     */
    fun makeApiCall(map: Map<String, String>) = viewModelScope.launch {
        apiCall(map)
    }

    private suspend fun apiCall(
        map: Map<String, String>
    ) {
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            // When offline, no request is made and only the error is posted.
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repo.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            app.getString(R.string.no_internet_connection)
                        )
                    )
                )
            }
        } catch (t: Throwable) {
            // An IOException maps to network_failure. Any other throwable, including a failure
            // while reading the JSON in handleResponse, maps to conversion_error.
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

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            // A missing XSCStatus makes get return null, so asInt throws and apiCall reports
            // conversion_error.
            response.body()?.let { resultResponse ->
                return Event(
                    if (resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS)
                        Resource.Success(resultResponse)
                    else
                        Resource.Error(
                            resultResponse.get("XSCMessage").asString
                        )
                )
            }
        }
        // Reached for an HTTP failure and for a successful response with no body, and it reports
        // the HTTP status message.
        return Event(Resource.Error(response.message()))
    }

    fun updateSelectedDate(selectedDate: Long = 0L) {
        _selectedDate.postValue(selectedDate)
    }

    fun updateSelectedTime(hour: Int, minute: Int) {
        selectedHour = hour
        selectedMinute = minute

        _selectedTime.postValue(Utils.get12HourFormatTime(selectedHour, selectedMinute))

    }

    /**
     * Sets the stored hour and minute on the selected day and returns Unix seconds as text. A date
     * at 10:00 with hour 14 and minute 30 gives that day's 14:30, while seconds and milliseconds
     * carry over from the stored date. The !! throws if no date has been delivered yet.
     */
    fun getTimeStamp(): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = _selectedDate.value!!
        calendar.set(Calendar.HOUR_OF_DAY, selectedHour)
        calendar.set(Calendar.MINUTE, selectedMinute)
        return (calendar.timeInMillis / 1000).toString()

    }


    fun updateTeamA(sTeam: Team) {
        _teamAInfo.postValue(sTeam)

    }

    fun updateTeamB(sTeam: Team) {
        _teamBInfo.postValue(sTeam)

    }

    /**
     * Zero is ignored, so the default of 11 or the last count stays.
     */
    fun updatePlayerCount(playerCount: Int) {
        if (playerCount != 0) {
            _totalPlayers.postValue(playerCount)
        }
    }

    /**
     * Zero is ignored, so the default of 20 overs or the last value stays.
     */
    fun updateOverCount(overCount: Int) {
        if (overCount != 0) {
            _overCount.postValue(overCount)
        }
    }

    /**
     * Empty names are ignored, keeping the previous city.
     */
    fun updateCityName(cityName: String) {
        if (cityName != "") {
            _city.postValue(cityName)
        }
    }

    fun updateGroundName(groundName: String) {
        if (groundName != "") {
            _groundName.postValue(groundName)
        }
    }

    fun updateLocation(address: String) {
        if (address != "") {
            _location.postValue(address)
        }
    }

    /**
     * Unlike the other setters, any value is accepted here, including an empty one.
     */
    fun updateBallType(ballType: String) {
        _ballType.postValue(ballType)
    }

    /**
     * An empty address and zero coordinates keep the current values, so callers may pass only what
     * they have.
     */
    fun updateMatchLocationInfo(address: String = "", latitude: Double = 0.0, longitude: Double = 0.0) {
        updateLocation(address)
        this.latitude = if (latitude != 0.0) latitude else this.latitude
        this.longitude = if (longitude != 0.0) longitude else this.longitude
    }
}
