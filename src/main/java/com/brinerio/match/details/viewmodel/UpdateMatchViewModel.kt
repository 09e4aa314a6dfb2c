/*
 * Holds the state of a match-update form: a picked date, a picked time and a location, plus the
 * result of one repository request. makeApiCall sends a parameter map through the repository and
 * publishes Loading, then one Success or Error, each wrapped in Event, on xscResponse. The date
 * and the time are picked separately, and getTimeStamp merges them into epoch milliseconds.
 * updateSelectedDate must have delivered a value before getTimeStamp or getTimeStampSeconds is
 * called.
 */
package com.brinerio.match.details.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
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

class UpdateMatchViewModel(
    val app:Application,
    private val repo:AppRepository
):AndroidViewModel(app) {

    /**
     * Each apiCall run posts Loading first and then exactly one final Success or Error.
     */
    private  val _xscResponse= MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse:LiveData<Event<Resource<JsonObject>>> =_xscResponse
    private  val _selectedDate= MutableLiveData<Long>()
    val selectedDate:LiveData<Long> =_selectedDate

    private  val _selectedTime= MutableLiveData<String>()
    val selectedTime:LiveData<String> =_selectedTime
    /**
     * These stay 0.0 until setLatLng is called.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var selectedHour = 0
    var selectedMinute = 0
    var deviceKey: String=""
    var userId: String=""


    /**
     * deviceKey and userId keep their initial values until this coroutine has run, so reads made
     * right after construction may not see the stored preferences.
     */
    init {
        viewModelScope.launch {
            deviceKey=PrefUtils.getDeviceKey("")
            userId=PrefUtils.getUserId("")
        }
    }


    fun setLatLng(lat: Double, lng: Double){
        latitude=lat
        longitude=lng
    }

    /**
     * Returns the launched Job, which is cancelled together with viewModelScope when the view
     * model is cleared.
     */
    fun makeApiCall(map: Map<String,String>)= viewModelScope.launch {
        apiCall(map)
    }

    private suspend fun apiCall(map: Map<String,String>) {
        // Loading is posted before the connectivity check, so observers see it even when the
        // request is never sent.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if(ConnectivityUtils.hasInternetConnection(app)){
                val response=repo.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            }else{
                _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        }catch (t:Throwable){
            // An IOException maps to the network-failure text. Any other Throwable maps to the
            // conversion-error text, including a body that has no XSCStatus field, which makes
            // asInt throw inside handleResponse.
            when(t){
                is IOException -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                else-> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }
    }

    /**
     * A 2xx response with a body is judged by XSCStatus: a value equal to Constants.XSC_SUCCESS
     * gives Success, and any other value gives Error with XSCMessage. A non-2xx response or a null
     * body gives Error with the HTTP reason phrase.
     */
    private fun handleResponse(response: Response<JsonObject>):Event<Resource<JsonObject>>{
        if (response.isSuccessful ){
            response.body()?.let { resultModel ->
                if(resultModel.get("XSCStatus").asInt==Constants.XSC_SUCCESS){
                    return Event(Resource.Success(resultModel))
                }
                return Event(Resource.Error(resultModel.get("XSCMessage").asString))
            }
        }
        return Event(Resource.Error(response.message()))
    }

    /**
     * With no argument this posts 0, which is the epoch start.
     */
    fun updateSelectedDate(date:Long=0){
        _selectedDate.postValue(date)
    }

    /**
     * The raw hour and minute are kept for getTimeStamp, and only the 12-hour string is posted for
     * display.
     */
    fun updateSelectedTime(hour:Int, minute:Int){
        selectedHour=hour
        selectedMinute=minute
        _selectedTime.postValue(
            Utils.get12HourFormatTime(
                selectedHour,
                selectedMinute
            )
        )
    }

    /**
     * Uses the default time zone and replaces only the hour and minute, so seconds and
     * milliseconds come from the date value. For example, a date at midnight with hour 14 and
     * minute 30 gives that day at 14:30. Because postValue delivers on the main thread later,
     * .value can still be null right after updateSelectedDate, and then !! throws.
     */
    fun getTimeStamp():Long{
        val calendar= Calendar.getInstance()
        calendar.timeInMillis=_selectedDate.value!!
        calendar.set(Calendar.HOUR_OF_DAY, selectedHour)
        calendar.set(Calendar.MINUTE, selectedMinute)
        return calendar.timeInMillis
    }

    /**
     * Integer division truncates, so 1234999 ms becomes 1234 s.
     */
    fun getTimeStampSeconds():Long{
        return getTimeStamp()/ 1000
    }
}
