/*
 * Volley request that supplies form parameters and delivers the response body as a JSONObject.
 * Volley reads getParams to build the request body, then runs parseNetworkResponse to decode the
 * bytes using the charset from the headers and to attach cache entries from them. On success it
 * passes the parsed object to deliverResponse, which hands it to the listener. Decoding or JSON
 * failures become a ParseError for the error listener.
 */
package com.brinerio.cricdost.gmappick

import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import org.json.JSONException
import org.json.JSONObject

internal open class CustomJSONObjectRequest(method: Int, url: String?,
                                       private val params: Map<String?, String?>?,
                                       private val listener: Response.Listener<JSONObject>,
                                       errorListener: Response.ErrorListener?) : Request<JSONObject>(method, url, errorListener) {
    override fun getParams(): Map<String?, String?>? {
        return params
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
        return try {
            // A null body decodes as an empty string, which the JSONObject constructor rejects, so
            // it ends as a ParseError rather than a crash.
            val jsonString = String(response.data ?: ByteArray(0),
                    Charset.forName(HttpHeaderParser.parseCharset(response.headers)))
            Response.success(JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: UnsupportedEncodingException) {
            Response.error(ParseError(e))
        } catch (je: JSONException) {
            Response.error(ParseError(je))
        }
    }

    override fun deliverResponse(response: JSONObject) {
        listener.onResponse(response)
    }

    private var mPriority: Priority? = null
    override fun getPriority(): Priority {
        // Until setPriority is called, or after it is called with null, the request queues at
        // NORMAL priority.
        return if (mPriority != null) mPriority!! else Priority.NORMAL
    }

    fun setPriority(priority: Priority?) {
        mPriority = priority
    }
}
