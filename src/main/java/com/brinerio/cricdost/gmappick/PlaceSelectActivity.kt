/*
 * Lets the user pick a place, either by searching by text or by moving a map, and hands it back to
 * the caller as an activity result. Typed text sends Places autocomplete requests through a Volley
 * queue; each response refills a list that the adapter shows, and tapping a row fetches that
 * place's coordinates with the Places SDK and finishes. When the camera stops or a gesture starts,
 * the map target is reverse-geocoded into the search field; the location button geocodes the
 * current target and finishes with it. Each result carries DATA, LAT, LNG and CITY extras, so
 * callers read those keys.
 */
package com.brinerio.cricdost.gmappick

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RetryPolicy
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.brinerio.cricdost.HelperConstants
import com.brinerio.cricdost.UtilLocationService
import com.brinerio.cricdost.gmappick.databinding.ActivityPlaceSelectBinding
import com.brinerio.cricdost.utils.AppConfigs
import com.brinerio.cricdost.utils.Utils
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Locale

/**
 * Serves as the adapter's row-tap listener and as the map fragment's ready callback.
 */
class PlaceSelectActivity : AppCompatActivity(), PlaceSelectAdapter.OnPlaceSelectedListener,
    OnMapReadyCallback, GoogleMap.OnCameraMoveStartedListener {
    private lateinit var binding: ActivityPlaceSelectBinding
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Request code sent with the permission prompt and matched again in
     * onRequestPermissionsResult.
     */
    private val permissionRequestLocation = 1011
    /**
     * Both coordinates start at 0.0 and are later set from the device location, a user gesture or
     * a fetched place; getLatLng sends them back as LAT and LNG.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Both hold the last reverse-geocoded result and are reset to empty at the start of each
     * getAddressFromLatLng call.
     */
    private var address: String = ""
    private var city: String = ""
    lateinit var adapterPlace: PlaceSelectAdapter
    /**
     * The adapter is given this same instance, so rows are changed by clearing or adding here and
     * then calling notifyDataSetChanged; replacing the list object would break that link.
     */
    private val placeList: MutableList<CustomPlacePicker> = ArrayList()
    /**
     * Stays null until onMapReady runs, so callers before then must check for null.
     */
    private var mMap: GoogleMap? = null
    /**
     * Timeout and retry count used to build the DefaultRetryPolicy for each autocomplete request.
     */
    private val volleyRequestTimeOut: Int = HelperConstants.VOLLEY_REQUEST_TIMEOUT
    private var volleyMaximumRetry = HelperConstants.VOLLEY_MAXNUM_RETRIES

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlaceSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(applicationContext)
        // getMapAsync hands the map back later through onMapReady, not at once.
        val mapFragment = supportFragmentManager.findFragmentById(binding.map.id) as SupportMapFragment
        mapFragment.getMapAsync(this)
        val mLayoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(applicationContext)
        adapterPlace = PlaceSelectAdapter(placeList, this)
        binding.recyclerPlace.layoutManager = mLayoutManager
        binding.recyclerPlace.itemAnimator = DefaultItemAnimator()
        binding.recyclerPlace.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.recyclerPlace.adapter = adapterPlace

        handleClickEvents()
    }

    /**
     * Builds a query such as "autocomplete/json?input=New+Delhi&sensor=false&key=...&region=IN" on
     * the configured endpoint and sends it as a GET; on success, the parsed predictions replace
     * the suggestion list.
     */
    fun volleyPlaceSearchApi(place: String) {
        val key = "key=" + resources.getString(R.string.google_maps_key)
        var input = ""
        try {
            // The encoder turns spaces into '+', so "New Delhi" is sent as "New+Delhi".
            input = "input=" + URLEncoder.encode(place, "utf-8")
        } catch (e1: UnsupportedEncodingException) {
            e1.printStackTrace()
            Log.e("PlaceSelectActivity", "PlacesTask UnsupportedEncodingException " + e1.message)
        }
        val sensor = "sensor=false"
        val region = "region=IN"
        val parameters =
            "$input&$sensor&$key&$region"
        val URL =
            AppConfigs.placesEndpoint + "autocomplete/json?$parameters"

        val jsonObjectRequest =
            CustomJSONObjectRequest(Request.Method.GET, URL, null, { response ->
                try {
                    val placesApiJson = PlaceJSONParser()
                    val parsedPlaces = placesApiJson.parse(response)
                    // The list is cleared only when a response arrives, so an error response
                    // leaves the earlier suggestions on screen.
                    placeList.clear()
                    if (parsedPlaces.isNotEmpty()) {
                        var i = 0
                        val len = parsedPlaces.size
                        while (i < len) {
                            val temp = parsedPlaces[i]
                            // Predictions that lack either key are skipped; for example, five
                            // predictions with one missing its description give four rows.
                            if (temp.containsKey("place_id") && temp.containsKey("description")) {
                                val place_id = "" + temp["place_id"]
                                val description = "" + temp["description"]
                                val customPlacePicker = CustomPlacePicker(
                                    description, place_id
                                )
                                placeList.add(customPlacePicker)
                            }
                            i++
                        }
                    }
                    adapterPlace.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }){ errorResponse ->
                Log.v("Response", errorResponse.toString())
            }
        // The tag lets the text watcher cancel every pending search before it sends a new one, so
        // the results normally come from the latest text.
        jsonObjectRequest.setPriority(Request.Priority.HIGH)
        jsonObjectRequest.tag = "SearchLocation"
        val policy: RetryPolicy =
            DefaultRetryPolicy(volleyRequestTimeOut, this.volleyMaximumRetry, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        jsonObjectRequest.retryPolicy = policy
        // If getInstance returns null, the request is never queued and the list stays as it is.
        VolleyController.getInstance(this)?.addToRequestQueue(jsonObjectRequest)
    }

    private fun handleClickEvents() {
        // Geocodes the current camera target with option 0, which ends the activity with that
        // address; before the map is ready it looks up 0.0, 0.0.
        binding.btnLocation.setOnClickListener {
            val latitude: Double
            val longitude: Double
            if (mMap != null) {
                val newPosition: CameraPosition = mMap!!.cameraPosition
                latitude = newPosition.target.latitude
                longitude = newPosition.target.longitude
            } else {
                latitude = 0.0
                longitude = 0.0
            }
            getAddressFromLatLng(latitude, longitude, 0)
        }
        // Clearing the text here also reaches the text watcher with empty text.
        binding.atvPlaces.setOnClickListener {
            binding.atvPlaces.setText("")
            placeList.clear()
            adapterPlace.notifyDataSetChanged()
            binding.recyclerPlace.visibility = View.VISIBLE
            binding.addressLay.visibility = View.VISIBLE
        }
        binding.atvPlaces.addTextChangedListener(object : TextWatcher {
            // Code elsewhere that calls setText, such as the geocoding steps, also triggers this
            // method, not just typing.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Pending searches are cancelled first, even when no new search is sent.
                VolleyController.getInstance(applicationContext)?.requestQueue!!.cancelAll("SearchLocation")
                val strLen = s.length
                // The length check uses the untrimmed text: "ab" (2) sends a search, a
                // 15-character entry sends none and keeps the last rows, and anything under 2
                // clears them.
                if (strLen in 2..14) {
                    volleyPlaceSearchApi(s.toString().trim { it <= ' ' })
                }
                if (s.length < 2) {
                    placeList.clear()
                    adapterPlace.notifyDataSetChanged()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * The night style is loaded every time but applied only in dark theme.
     */
    override fun onMapReady(p0: GoogleMap) {
        val style: MapStyleOptions = MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style_night)
        mMap = p0
        if (Utils.isDarkThemeOn(this)) {
            mMap?.setMapStyle(style) // To apply day/night theme based map.
        }
        // Runs whenever camera movement ends, including after zoomToLatLng, and with option 1 it
        // only fills the search field.
        mMap!!.setOnCameraIdleListener {
            val target = mMap!!.cameraPosition.target
            getAddressFromLatLng(target.latitude, target.longitude, 1)
        }
        showMyLocationOption()
    }

    /**
     * Reads the target at the moment a gesture begins, stores it and writes its address into the
     * field.
     */
    override fun onCameraMoveStarted(p0: Int) {
        // Only moves started by the user are handled here.
        if (p0 == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            val target = mMap!!.cameraPosition.target
            latitude = target.latitude
            longitude = target.longitude
            CameraUpdateFactory.newLatLngZoom(target, 16.0f)
            getAddressFromLatLng(target.latitude, target.longitude, 1)
        }
    }

    /**
     * With permission granted, this turns on the my-location layer and then either asks the user
     * to enable location services or fetches the last location. Without it, it asks for
     * permission, and a grant calls this method again from onRequestPermissionsResult.
     */
    private fun showMyLocationOption() {
        if (UtilLocationService.haveLocationPermission(this)) {
            if (mMap != null) {
                if (!mMap!!.isMyLocationEnabled) {
                    mMap!!.isMyLocationEnabled = true
                }
            }
            if (UtilLocationService.isLocationNotEnabled(this)) {
                UtilLocationService.requestEnableLocationService(this)
            } else {
                getMyLocation()
            }
        } else {
            UtilLocationService.requestLocationPermission(this, permissionRequestLocation, false)
        }
    }

    //Get current location of user
    @SuppressLint("MissingPermission")
    private fun getMyLocation() {
        // lastLocation can be null when no cached fix exists; the map then stays where it is. The
        // listeners are scoped to this activity, and failures are ignored.
        fusedLocationProviderClient.lastLocation.addOnSuccessListener(
            this
        ) { location: Location? ->
            if (location != null) {
                latitude = location.latitude
                longitude = location.longitude
                zoomToLatLng(location.latitude, location.longitude)
            }
        }.addOnFailureListener(
            this
        ) { }
    }

    /**
     * Does nothing if the map is not ready yet.
     */
    private fun zoomToLatLng(latitude: Double, longitude: Double) {
        val latLng = LatLng(latitude, longitude)
        if (mMap != null) {
            mMap!!.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng,
                    14f
                )
            )
        }
    }

    /**
     * Option 0 returns the address as the result and finishes, option 1 only fills the search
     * field, and any other value does nothing after the lookup. The Geocoder call runs
     * synchronously on the calling thread.
     */
    private fun getAddressFromLatLng(latitude: Double, longitude: Double, option: Int) {
        placeList.clear()
        adapterPlace.notifyDataSetChanged()
        address = ""
        city = ""
        try {
            val geocoder = Geocoder(applicationContext, Locale.getDefault())
            val addresses: List<Address> = geocoder.getFromLocation(latitude, longitude, 1) ?: emptyList()
            if (addresses.isNotEmpty()) {
                val returnedAddress = addresses[0]
                // An index of -1 means the address has no lines, so address stays empty and the
                // fallback runs.
                if (returnedAddress.maxAddressLineIndex > -1) {
                    address = returnedAddress.getAddressLine(0)
                    if (returnedAddress.locality != null) {
                        // When locality is null, city stays empty.
                        city = returnedAddress.locality
                    }
                }
                // Runs whenever a result exists, so an address with no lines clears the field.
                binding.atvPlaces.setText(address)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            fetchCityNameUsingGoogleMap(latitude, longitude, option)
        }
        // address is cleared at the start of each call, so only this lookup counts as found
        // here.
        if (address == "") {
            // Reached when the first lookup found nothing, had no address lines, or failed with an
            // IOException.
            fetchCityNameUsingGoogleMap(latitude, longitude, option)
        } else {
            when (option) {
                0 -> {
                    val data = Intent()
                    data.putExtra("DATA", address)
                    data.putExtra("LAT", latitude)
                    data.putExtra("LNG", longitude)
                    data.putExtra("CITY", city)
                    setResult(RESULT_OK, data)
                    finish()
                }
                1 -> {
                    binding.atvPlaces.setText(address)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Repeats the lookup with the same Geocoder API (using the activity context) and acts on the
     * raw first line and locality. Here city may be null, and it is sent as both GROUND_CITY and
     * CITY.
     */
    private fun fetchCityNameUsingGoogleMap(latitude: Double, longitude: Double, option: Int) {
        val geocoder: Geocoder
        val addresses: List<Address>
        geocoder = Geocoder(this, Locale.getDefault())
        // Here 1 represents the max number of location results to return
        addresses = try {
            geocoder.getFromLocation(latitude, longitude, 1) ?: emptyList()
        } catch (e: IOException) {
            e.printStackTrace()
            // On an I/O failure nothing is shown and the activity stays open.
            return
        }
        // With no results, nothing happens and no result is set.
        if (addresses.isNotEmpty()) {
            val address: String = addresses[0].getAddressLine(0)
            val city: String? = addresses[0].locality
            when (option) {
                0 -> {
                    val data = Intent()
                    data.putExtra("DATA", address)
                    data.putExtra("LAT", latitude)
                    data.putExtra("LNG", longitude)
                    data.putExtra("GROUND_CITY", city)
                    data.putExtra("CITY", city)
                    setResult(RESULT_OK, data)
                    finish()
                }
                1 -> {
                    binding.atvPlaces.setText(address)
                }
                else -> {
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked; if it is denied, the map stays without the
        // my-location layer.
        if (requestCode == permissionRequestLocation) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showMyLocationOption()
            }
        }
    }

    /**
     * Clears the suggestions, starts the async place fetch, and shows the chosen text while the
     * fetch runs.
     */
    override fun onPlaceSelected(placeId: String, placeLocation: String, placeName: String) {
        placeList.clear()
        adapterPlace.notifyDataSetChanged()

        getLatLng(placeId, placeLocation)
        binding.atvPlaces.setText(placeLocation)
    }

    private fun getLatLng(placeId: String, placeLocation: String?) {
        // Only ID, coordinates and address components are requested, because the result needs
        // coordinates and a locality.
        val placeFields: List<Place.Field> =
            listOf(Place.Field.ID, Place.Field.LAT_LNG, Place.Field.ADDRESS_COMPONENTS)
        val request = FetchPlaceRequest.newInstance(placeId, placeFields)
        // The Places SDK is initialized and a new client is created on every selection.
        Places.initialize(applicationContext, resources.getString(R.string.google_maps_key))
        val placesClient = Places.createClient(this)
        placesClient.fetchPlace(request).addOnSuccessListener { response: FetchPlaceResponse ->
            val place = response.place
            val latLng = place.latLng
            // When the place has no coordinates, nothing is returned and the activity stays open.
            if (latLng != null) {
                latitude = latLng.latitude
                longitude = latLng.longitude
                val data = Intent()
                data.putExtra("DATA", placeLocation)
                data.putExtra("LAT", latitude)
                data.putExtra("LNG", longitude)
                // CITY is the name of the first address component whose types include "locality",
                // or null if none does; for example, components for a suburb, "Pune" (locality)
                // and a state give "Pune".
                data.putExtra(
                    "CITY",
                    place.addressComponents?.asList()?.firstOrNull { "locality" in it.types }?.name
                )
                setResult(RESULT_OK, data)
                finish()
            }
            Log.i("PlaceDetailsActivity", "Place found: ${place.name}")
        }.addOnFailureListener { exception: Exception ->
            if (exception is ApiException) {
                Log.e("TAG", "Place not found: ${exception.message}")
            }
        }
    }
}
