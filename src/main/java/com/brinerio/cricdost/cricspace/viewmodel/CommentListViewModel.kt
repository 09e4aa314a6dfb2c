/*
 * Runs a comment request through the repository and publishes its outcome as LiveData, while
 * keeping a paged list of parsed comments in a separate LiveData. makeApiCall starts a coroutine
 * that posts Loading, checks connectivity, calls the repository, and maps the response or any
 * thrown error to Success or Error. When apiType is "CommentsList", a successful reply also
 * rebuilds the comment list and updates currentPage, so callers set these fields before each
 * request. User details are read from preferences once, asynchronously, at construction.
 */
package com.brinerio.cricdost.cricspace.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cricdost.app.MyApplication
import com.brinerio.cricdost.cricspace.R
import com.brinerio.cricdost.cricspace.room.Comments
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.Response
import com.brinerio.cricdost.utils.Constants

class CommentListViewModel(private val app: Application, private val appRepository: AppRepository) :
    AndroidViewModel(app) {

    /**
     * Each request posts Loading first and then one Success or Error, always via postValue, so
     * observers see the final state after Loading.
     */
    private val _xscResponse: MutableLiveData<Event<Resource<JsonObject>>> = MutableLiveData()
    val xscResponse: LiveData<Event<Resource<JsonObject>>>
        get() = _xscResponse

    private val _commentsList: MutableLiveData<List<Comments>> = MutableLiveData()
    val commentsList: LiveData<List<Comments>> get() = _commentsList

    /**
     * These four fields are filled by the init coroutine and hold their empty defaults until it
     * has run.
     */
    var deviceKey: String = ""
    var userId: String = ""
    var userImage: String = ""
    var userName: String = ""

    /**
     * This is the page the next reply belongs to. A value of 1 replaces the list, values above 1
     * append to it, and -1 is set once a reply has an empty NEXT_PAGE.
     */
    var currentPage = 1
    var edtCommentId = ""
    /**
     * Only "CommentsList", compared ignoring case, makes handleResponse parse comments. Any other
     * value passes the JSON through untouched.
     */
    var apiType = "CommentsList"

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("0")
            userImage = PrefUtils.getUserPicUrl("")
            userName = PrefUtils.getUser().fullname
        }
    }

    fun makeApiCall(map: Map<String, String>) = viewModelScope.launch {
        apiCall(map)
    }

    private suspend fun apiCall(serverMap: Map<String, String>) {

        _xscResponse.postValue(Event(Resource.Loading()))
        try {

            // With no connection, no request is made and the Error carries the no-internet string.
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = appRepository.makeRequest(serverMap)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(getApplication<MyApplication>().getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // An IOException from the request maps to a network-failure message. Any other
            // throwable, including JSON access errors raised in handleResponse, maps to a
            // conversion-error message.
            when (t) {
                is IOException -> _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            getApplication<MyApplication>().getString(
                                R.string.network_failure
                            )
                        )
                    )
                )
                else -> _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            getApplication<MyApplication>().getString(
                                R.string.conversion_error
                            )
                        )
                    )
                )
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        val gson = Gson()
        if (response.isSuccessful) {
            response.body()?.let { res ->
                return if (res["XSCStatus"].asInt == Constants.XSC_SUCCESS) {

                    if (apiType.equals("CommentsList", true)) {
                        val xscData = res.getAsJsonObject("XSCData")

                        val commentsArray = xscData.getAsJsonArray("COMMENTS")
                        val list = mutableListOf<Comments>()

                        // Later pages are appended to the comments already loaded
                        if (currentPage > 1) {
                            commentsList.value?.let {
                                // For example, with currentPage 2, 10 comments loaded and 5
                                // arriving, 15 comments are posted.
                                list.addAll(it)
                            }
                        }

                        commentsArray.forEach {
                            val comment: Comments = gson.fromJson(it, Comments::class.java)
                            list.add(comment)
                        }

                        _commentsList.postValue(list)

                        // -1 marks that there is no next page
                        currentPage =
                            if (xscData["NEXT_PAGE"].asString.isNullOrEmpty()) -1 else xscData["NEXT_PAGE"].asInt

                    }

                    Event(Resource.Success(res))
                } else {

                    Event(Resource.Error(res["XSCMessage"].asString))
                }
            }
        }
        // This is reached for unsuccessful HTTP responses and for a null body, with the HTTP
        // status message as the error.
        return Event(Resource.Error(response.message()))
    }
}
