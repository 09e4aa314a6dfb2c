/*
 * Sends request maps through AppRepository and reports each request's progress and outcome on
 * xscResponse as Event-wrapped Resource values. makeApiCall starts apiCall in viewModelScope.
 * apiCall posts Loading, checks connectivity, calls the repository and hands the Response to
 * handleResponse. On a successful XSC reply, handleResponse also parses the body into
 * ProTournamentData for proTournamentData.
 */
package com.brinerio.cricdost.tournament.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cricdost.app.MyApplication
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.R
import com.brinerio.cricdost.tournament.data.ProTournamentData
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class ProTournamentViewModel(
	private val app: Application,
	private val appRepository: AppRepository
) : AndroidViewModel(app) {

	private val _xscResponse: MutableLiveData<Event<Resource<JsonObject>>> = MutableLiveData()
	val xscResponse: LiveData<Event<Resource<JsonObject>>> get() = _xscResponse

	private var _proTournamentData = MutableLiveData<ProTournamentData>()
	val proTournamentData: LiveData<ProTournamentData> = _proTournamentData

	var amount: String = ""
	var apiType: String = "TeamList"
	var deviceKey: String = ""

	init {
		viewModelScope.launch {
			// deviceKey stays empty until this coroutine finishes, so reads made right after
			// construction may still see "".
			deviceKey = PrefUtils.getDeviceKey("")
		}
	}

	/**
	 * The returned Job lets the caller cancel or join the request.
	 */
	fun makeApiCall(map: Map<String, String>): Job {
		return viewModelScope.launch {
			apiCall(map)
		}
	}

	private suspend fun apiCall(map: Map<String, String>) {
		// Loading is posted first, so observers see it even when the device turns out to be
		// offline.
		_xscResponse.postValue(Event(Resource.Loading()))
		try {
			if (ConnectivityUtils.hasInternetConnection(app)) {
				val response = appRepository.makeRequest(map)
				_xscResponse.postValue(handleResponse(response))
			} else {
				_xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.no_internet_connection))))
			}
		} catch (t: Throwable) {
			// IOException maps to network_failure, and any other Throwable maps to
			// conversion_error. For example, a body without XSCStatus makes get return null, and
			// .asInt then throws.
			when (t) {
				is IOException -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.network_failure))))
				else -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.conversion_error))))
			}
		}
	}

	private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
		val gson = Gson()
		if (response.isSuccessful) {
			// A successful response with a null body skips this block and falls through to the
			// message-based error below.
			response.body()?.let { resultResponse ->
				if (resultResponse.get("XSCStatus").asInt == Constants.XSC_SUCCESS) {
					// setValue is synchronous while the event uses postValue, so proTournamentData
					// is already updated when observers receive Success.
					_proTournamentData.value = gson.fromJson(resultResponse, ProTournamentData::class.java)
					return Event(Resource.Success(resultResponse))
				} else {
					return Event(Resource.Error(resultResponse.get("XSCMessage").asString))
				}
			}
		}
		// Covers non-2xx responses and null bodies, using the HTTP reason phrase as the error
		// text.
		return Event(Resource.Error(response.message()))
	}

}
