/*
 * Stand-in for the Places SDK's PlacesClient: fetchPlace asks the Places web service's details
 * action, off the main thread, and answers on the main thread as the SDK's Task does.
 */
package com.google.android.libraries.places.api.net

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.Place
import org.json.JSONObject
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

class PlacesClient internal constructor(private val endpoint: String, private val apiKey: String) {

    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        val source = TaskCompletionSource<FetchPlaceResponse>()
        worker.execute {
            try {
                // Unlike the SDK, which asks the service only for the requested fields, this stub
                // fetches the whole details record and drops unrequested fields afterwards; a
                // reply without geometry or address_components leaves latLng or addressComponents
                // null even when asked for.
                val url = endpoint + "details/json?place_id=" + URLEncoder.encode(request.placeId, "utf-8") +
                    "&key=" + URLEncoder.encode(apiKey, "utf-8")
                val reply = JSONObject(URL(url).readText())
                val result = reply.optJSONObject("result")
                if (reply.optString("status") != "OK" || result == null) {
                    source.setException(ApiException(Status(9011, reply.optString("status"))))
                } else {
                    val fields = request.placeFields
                    val location = result.optJSONObject("geometry")?.optJSONObject("location")
                    val parts = result.optJSONArray("address_components")
                    source.setResult(FetchPlaceResponse(Place(
                        id = if (Place.Field.ID in fields) result.optString("place_id") else null,
                        name = if (Place.Field.NAME in fields) result.optString("name") else null,
                        latLng = if (Place.Field.LAT_LNG in fields && location != null)
                            LatLng(location.getDouble("lat"), location.getDouble("lng")) else null,
                        addressComponents = if (Place.Field.ADDRESS_COMPONENTS in fields && parts != null)
                            AddressComponents((0 until parts.length()).map { i ->
                                val part = parts.getJSONObject(i)
                                val types = part.getJSONArray("types")
                                AddressComponent(part.getString("long_name"), (0 until types.length()).map { types.getString(it) })
                            }) else null
                    )))
                }
            } catch (e: Exception) {
                source.setException(ApiException(Status(7, e.toString())))
            }
        }
        return source.task
    }

    private companion object {
        val worker = Executors.newSingleThreadExecutor()
    }
}
