/*
 * Drives a rule-editing screen by fetching rules over the network and holding the editable rule
 * lists. makeApiCall launches apiCall in viewModelScope. apiCall posts Loading to xscResponse,
 * then a Success or Error event based on connectivity, the HTTP outcome, the XSCStatus field and
 * any caught exception. A successful reply is also parsed with Gson into RuleData and stored in
 * parentRules, which setItemSelected and setRuleEnable then change in place by index. currentRules
 * holds a list passed in from outside, while customRules starts from customRuleAdder's single
 * blank rule and is edited by position, each edit re-emitting the list.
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
import com.brinerio.cricdost.tournament.data.RuleData
import com.brinerio.cricdost.tournament.data.TournamentInfoData
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class RuleUpdateViewModel(
    private val app: Application,
    private val appRepository: AppRepository
) : AndroidViewModel(app) {

    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse

    private val _parentRules = MutableLiveData<RuleData>()
    val parentRules: LiveData<RuleData> = _parentRules

    private val _currentRules = MutableLiveData<List<TournamentInfoData.XscData.Rules>>()
    val currentRules: LiveData<List<TournamentInfoData.XscData.Rules>> = _currentRules

    private val _customRules = MutableLiveData<MutableList<TournamentInfoData.XscData.Rules>>()
    val customRules: LiveData<MutableList<TournamentInfoData.XscData.Rules>> = _customRules

    fun makeApiCall(map: Map<String, String>): Job = viewModelScope.launch {
        apiCall(map)
    }

    private suspend fun apiCall(map: Map<String, String>) {
        // Loading is posted before the connectivity check, so observers see it even when the call
        // ends in the no-internet error.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = appRepository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(
                    R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // An IOException maps to the network-failure message; any other Throwable maps to the
            // conversion-error message, including one thrown inside handleResponse, such as when
            // XSCStatus is absent and asInt is read from null.
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(
                    R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(
                    R.string.conversion_error))))
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        val gson = Gson()

        // A 2xx response with a body gives Success plus a parentRules update when XSCStatus equals
        // XSC_SUCCESS, or an Error carrying XSCMessage otherwise; a non-2xx response or a null
        // body falls through to an Error with the HTTP status message.
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                // Process the response
                return if (resultResponse["XSCStatus"].asInt == Constants.XSC_SUCCESS) {
                    //Response will be parsed here in Data object if data received successfully
                    _parentRules.value = gson.fromJson(resultResponse, RuleData::class.java)
                    Event(Resource.Success(resultResponse))
                } else {
                    Event(Resource.Error(resultResponse["XSCMessage"].asString))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }

    fun setCurrentRules(rules: List<TournamentInfoData.XscData.Rules>?) {
        // The !! throws when rules is null, so callers must pass a list.
        _currentRules.value = (rules as MutableList<TournamentInfoData.XscData.Rules>?)!!
    }

    fun addCustomRules(position: Int, rule: TournamentInfoData.XscData.Rules) {
        // If customRuleAdder has not run, the list is null and the add is skipped; otherwise
        // position must lie in 0..size or add throws.
        _customRules.value?.add(position, rule)
        notifyObserver(_customRules)
    }

    fun removeCustomRule(position: Int) {
        // As with adding, a null list skips the removal, and position must be an existing index.
        _customRules.value?.removeAt(position)
        notifyObserver(_customRules)
    }

    fun setItemSelected(position: Int, isSelected: Boolean) {
        // Requires a prior successful response, since only handleResponse sets parentRules; the
        // change is made on the stored object without re-emitting it.
        _parentRules.value!!.XSCData[position].isSelected = isSelected
    }

    fun setRuleEnable(position: Int, isEnable: Boolean) {
        // The id is looked up first; for example, isEnable true stores the id of the option whose
        // RULE_OPTION is "yes" in any letter case, then sets the label "Yes".
        _parentRules.value!!.XSCData[position].selectedMatchRuleOptionId = getMatchRuleOptionId(position, isEnable)
        if (isEnable)
            _parentRules.value!!.XSCData[position].selectedMatchRuleOption = "Yes"
        else
            _parentRules.value!!.XSCData[position].selectedMatchRuleOption = "No"
    }

    /**
     * Scans RULE_OPTIONS in order and returns the id of the first option matching "Yes" or "No",
     * ignoring case; if none matches, optionId keeps its empty initial value.
     */
    private fun getMatchRuleOptionId(ruleIndex: Int, selectedOptionYes: Boolean): String {
        val ruleOptions = _parentRules.value!!.XSCData[ruleIndex].RULE_OPTIONS
        var optionId = ""
        loop@ for (option in ruleOptions) {
            if (selectedOptionYes && option.RULE_OPTION.equals("Yes", true)) {
                optionId = option.MATCH_RULE_OPTION_ID
                break@loop
            } else if (!selectedOptionYes && option.RULE_OPTION.equals("No", true)) {
                optionId = option.MATCH_RULE_OPTION_ID
                break@loop
            }
        }
        return optionId
    }

    fun customRuleAdder() {
        // Replaces any existing custom list with a fresh one holding a single blank rule, so
        // earlier additions are discarded.
        _customRules.value =  mutableListOf(
            TournamentInfoData.XscData.Rules("", false, "", "", 0, "", false)
        )
    }

    // Re-assigns the current value so observers are notified of in-place changes
    private fun <T> notifyObserver(liveData: MutableLiveData<T>) {
        liveData.value = liveData.value
    }
}
