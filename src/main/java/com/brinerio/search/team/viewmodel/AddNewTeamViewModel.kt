/*
 * Holds the add-team screen's form state and sends its requests through AppRepository, publishing
 * every outcome on one LiveData stream. Form fields are private MutableLiveData exposed read-only
 * and changed only through the setters. Both request paths post Loading, check connectivity, call
 * the repository and turn the Retrofit response into Success or Error through handleResponse.
 * Thrown errors are split into IOException and everything else. deviceKey and userId are filled by
 * a coroutine started at construction, so reads made right after creation may still see their
 * initial values.
 */
package com.brinerio.search.team.viewmodel

import android.app.Application
import android.net.Uri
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
import com.brinerio.search.R
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class AddNewTeamViewModel(val app:Application, val repo:AppRepository):AndroidViewModel(app) {

    /**
     * Both the plain and the multipart request post here, so an observer cannot tell which request
     * a given result came from.
     */
    private val _xscResponse=MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse:LiveData<Event<Resource<JsonObject>>> = _xscResponse

    var deviceKey:String = ""
    var userId:String = ""
    var latitude:Double = 0.0
    var longitude:Double=0.0
    private val _teamName = MutableLiveData("")
    val teamName:LiveData<String> = _teamName
    private val _address = MutableLiveData("")
    val address:LiveData<String> = _address
    private val _teamId = MutableLiveData(0)
    val teamId:LiveData<Int> = _teamId
    private val _teamImageId = MutableLiveData("0")
    val teamImageId:LiveData<String> = _teamImageId

    private val _teamImageUrl = MutableLiveData("")
    val teamImageUrl:LiveData<String> = _teamImageUrl

    private val _teamImageUri = MutableLiveData<Uri>()
    val teamImageUri:LiveData<Uri> = _teamImageUri

    /**
     * Runs asynchronously on viewModelScope; the suspend reads from PrefUtils finish after the
     * constructor returns.
     */
    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("")
        }
    }


    /*to make api request without file*/
    fun makeApiCall(map: Map<String, String>) = viewModelScope.launch {
        apiCall(map)
    }

    private suspend fun apiCall(map: Map<String, String>){
        // Loading is posted before the connectivity check, so observers see it even when an
        // offline error follows at once; postValue allows posting from a background thread.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)){
                val response = repo.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            }else{
                val errorMsg = app.getString(R.string.no_internet_connection)
                _xscResponse.postValue(Event(Resource.Error(errorMsg)))
            }

        }catch (t:Throwable){
            // IOException covers transport failures such as timeouts or dropped connections; any
            // other throwable, including one raised while parsing the body in handleResponse, is
            // reported as a conversion error.
            if (t is IOException){
                val errorMsg = app.getString(R.string.network_failure)
                _xscResponse.postValue(Event(Resource.Error(errorMsg)))
            }else{
                val errorMsg = app.getString(R.string.conversion_error)
                _xscResponse.postValue(Event(Resource.Error(errorMsg)))
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>):Event<Resource<JsonObject>>{
        var result:Event<Resource<JsonObject>>  = if (response.isSuccessful){
            val body = response.body()
            if (body!=null){
                // A missing XSCStatus key makes the lookup return null and asInt throw, which the
                // caller's catch reports as a conversion error. Example: a body whose XSCStatus
                // equals Constants.XSC_SUCCESS yields Success holding the XSCData object; any
                // other status yields Error with the XSCMessage text.
                if (body["XSCStatus"].asInt==Constants.XSC_SUCCESS){
                    //api success
                    Event(Resource.Success(body["XSCData"].asJsonObject))
                }else{
                    //api failure
                    Event(Resource.Error(body["XSCMessage"].asString))
                }
            }else {
                //response body is null
                Event(Resource.Error(response.message()))
            }
        }else{
            //api response failed
            Event(Resource.Error(response.message()))
        }
        return result
    }


    /* to make api request with file*/
    fun makeApiCallWithImg(imageList:MultipartBody.Part, map: Map<String, RequestBody>) = viewModelScope.launch{
        apiCallWithImage(imageList, map)
    }

    /**
     * Same flow as apiCall but sends the image part plus RequestBody fields; getApplication()
     * returns the same Application as app.
     */
    private suspend fun apiCallWithImage(imageList: MultipartBody.Part, map: Map<String, RequestBody>){
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(getApplication())){
                val response = repo.makeRequestWithImage(imageList, map)
                _xscResponse.postValue(handleResponse(response))
            }else{
                val errorMsg = app.getString(R.string.no_internet_connection)
                _xscResponse.postValue(Event(Resource.Error(errorMsg)))
            }
        }catch (t:Throwable){
            if (t is IOException){
                val errorMsg = app.getString(R.string.network_failure)
                _xscResponse.postValue(Event(Resource.Error(errorMsg)))
            }else{
                val errorMsg = app.getString(R.string.conversion_error)
                _xscResponse.postValue(Event(Resource.Error(errorMsg)))
            }
        }
    }

    /**
     * Setters assign value directly, so they must be called on the main thread, unlike the
     * postValue calls in the request paths.
     */
    fun setTeamName(teamName:String){
        _teamName.value = teamName
    }

    fun setAddress(address:String){
        _address.value = address
    }

    fun setTeamImageId(teamImageId: String){
        _teamImageId.value = teamImageId
    }

    fun setTeamImageUrl(teamImageUrl:String){
        _teamImageUrl.value = teamImageUrl
    }

    /**
     * Accepts null, which clears the stored Uri for observers.
     */
    fun setTeamImageUri(teamImageUri: Uri?){
        _teamImageUri.value = teamImageUri
    }
}
