/*
 * Holds the payer's details and payment settings for a payment screen, and sends one request at a
 * time through AppRepository. Each outcome is published as a one-shot Event on xscResponse.
 * makeApiCall starts a coroutine that posts Loading, checks connectivity, sends the map, and then
 * posts either the server result from handleResponse or an error message chosen by the kind of
 * failure. The profile fields start empty and are filled from PrefUtils by a coroutine launched at
 * construction, so reads made right after creation may still see the defaults.
 */
package com.brinerio.cricdost.paymentgateway

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.brinerio.cricdost.R
import com.brinerio.cricdost.app.MyApplication
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import kotlinx.coroutines.launch
import retrofit2.Response
import java.io.IOException
import com.brinerio.cricdost.utils.Constants

class PaymentGatewayViewModel(
    private val app: Application,
    private val appRepository: AppRepository
) : AndroidViewModel(app) {

    var deviceKey: String = ""
    var name: String = ""
    var phoneNumber: String = ""
    var email: String = ""
    var countryCode: String = ""
    /**
     * Assigned only inside the init coroutine, so reading it before that coroutine runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var razorPayKey: String
    var amount: String = "0"
    var payFor: PayFor = PayFor.WALLET
    var param1: String = ""
    var param2: String = ""
    var orderId: String = ""
    var paymentOrderId: String = ""
    var selectedPaymentOption: String = "card"
    /**
     * Set true when a request is launched and reset to false on every outcome path of apiCall.
     */
    private var isLoading = false
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> get() = _xscResponse

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            name = PrefUtils.getName("")
            phoneNumber = PrefUtils.getUserMobile("")
            countryCode = PrefUtils.getUserCountryCode("")
            razorPayKey = PrefUtils.getRazorPayKey("YOUR_RAZORPAY_KEY_ID")
            email = PrefUtils.getEmailId("")
        }
    }

    fun makeApiCall(map: Map<String, String>) =
        viewModelScope.launch {
            isLoading = true
            apiCall(map)
        }

    private suspend fun apiCall(map: Map<String, String>) {
        // Loading is posted first so observers can show progress before the result arrives, and
        // postValue lets this run off the main thread.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = appRepository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
                isLoading = false
            } else {
                isLoading = false
                _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            getApplication<MyApplication>().getString(R.string.no_internet_connection)
                        )
                    )
                )
            }
        } catch (t: Throwable) {
            isLoading = false
            // An IOException counts as a transport failure. Any other throwable, such as a missing
            // or non-numeric XSCStatus field failing inside handleResponse, is reported as a
            // conversion error.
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


    /**
     * A successful HTTP response with a body becomes Success carrying the whole body only when
     * XSCStatus equals Constants.XSC_SUCCESS. Any other XSCStatus becomes Error carrying
     * XSCMessage. An HTTP failure or a null body falls through to Error with the HTTP reason
     * phrase.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                val statusCode = resultResponse.get("XSCStatus").asInt
                if (statusCode == Constants.XSC_SUCCESS) {
                    return Event(Resource.Success(resultResponse))
                } else {

                    return Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }

        return Event(Resource.Error(response.message()))
    }
}
