/*
 * Shows nearby players, teams, open and fixed matches, tournaments, academies and grounds on a
 * Google Map, with one cluster manager per kind, and lets a horizontal filter list or a phone
 * shake choose which kind is drawn. A location, either the last known fix or a place returned by
 * PlaceSelectActivity, is written into the shared DashboardFilter, and getNearestItemList then
 * asks MapHelper for nearby items. MapHelper's callback, decodeNearestItemsNew, copies its lists,
 * rebuilds the filter list and calls filterTheMapMarker, which passes marker-type ids to refreshUi
 * and decodeMarkerNew to fill the clusters. Tapping a clustered item sends a details request
 * through GeneralViewModel, and the observed response becomes a plain marker with its info window
 * open. onCreateView creates mapHelper and filter before it requests the map, because onMapReady
 * dereferences both.
 */
package com.brinerio.cricdost

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.MarkerManager
import com.brinerio.cricdost.clustering.ClusterManagers
import com.brinerio.cricdost.clustering.Clusters
import com.brinerio.cricdost.clustering.MyItem
import com.brinerio.cricdost.clustering.view.ClusterRenderer
import com.brinerio.cricdost.gmappick.PlaceSelectActivity
import com.brinerio.cricdost.gmappick.R
import com.brinerio.cricdost.gmappick.databinding.FragmentNearMeBinding
import com.brinerio.cricdost.repository.AppRepository
import org.json.JSONException
import org.json.JSONObject

class DashboardNearMeFragment : Fragment(), OnMapReadyCallback,
    GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnMyLocationButtonClickListener,
    ClusterManagers.OnClusterClickListener<MyItem>,
    ClusterManagers.OnClusterInfoWindowClickListener<MyItem>,
    ClusterManagers.OnClusterItemClickListener<MyItem>,
    ClusterManagers.OnClusterItemInfoWindowClickListener<MyItem> {

    /**
     * Child map fragment found in onCreateView; it is null until then, and mapAsync does nothing
     * while it is null.
     */
    private var mapFragment: SupportMapFragment? = null
    private var mContext: Context? = null

    /**
     * Set only in onMapReady; most map calls use !!, so they need the map to be ready first.
     */
    private var mMap: GoogleMap? = null
    private val repository: AppRepository by lazy { AppRepository() }
    private val viewModel: GeneralViewModel by viewModels {
        GeneralVMProviderFactory(requireActivity().application, repository)
    }
    /**
     * Created by invokeMapHelper, which onCreateView reaches through mapInit before the map is
     * requested, so onMapReady can use it to build renderers.
     */
    private var mapHelper: MapHelper? = null
    /**
     * Becomes 1 once onMapReady has finished wiring the clusters; nothing shown here resets it.
     */
    var status :Int = 0
    private var mFusedLocationClient: FusedLocationProviderClient? = null

    private var mShakeDetector: ShakeListener? = null
    /**
     * Time of the last accepted shake in milliseconds; 0 means no shake has been accepted yet.
     */
    private var previousMs: Long = 0
    /**
     * Decides which entry setFilterList preselects: "Player" selects index 0 and "Team" selects
     * index 1. Every assignment shown here sets it to "Player".
     */
    private var filterType = "Player"
    /**
     * Address text for the current search location; refreshUi copies it into the search box when
     * it is not empty.
     */
    private var locationSearched: String? = ""

    /**
     * Local copies of MapHelper's per-type results, refilled by decodeNearestItemsNew; refreshUi
     * reads them from a background thread.
     */
    private val teamList = ArrayList<MapMarker>()
    private val playerList = ArrayList<MapMarker>()
    private val openMatchList = ArrayList<MapMarker>()
    private val fixedMatchList = ArrayList<MapMarker>()
    private val tournamentList = ArrayList<MapMarker>()
    private val academyList = ArrayList<MapMarker>()
    private val groundList = ArrayList<MapMarker>()

    /**
     * One cluster manager per marker type, so each type clusters separately and uses its own
     * renderer from MapHelper.createRenderObject.
     */
    private var playerCluster: ClusterManagers<MyItem>? = null
    private var teamCluster: ClusterManagers<MyItem>? = null
    private var openMatchCluster: ClusterManagers<MyItem>? = null
    private var fixedMatchCluster: ClusterManagers<MyItem>? = null
    private var tournamentCluster: ClusterManagers<MyItem>? = null
    private var academyCluster: ClusterManagers<MyItem>? = null
    private var groundCluster: ClusterManagers<MyItem>? = null

    /**
     * Index in filterList of the one selected filter, or -1 when none is selected, which makes
     * filterTheMapMarker show every type.
     */
    private var preSelectedPos = -1
    private val DEFAULT_ZOOM = 12

    /**
     * Last center passed to getNearestItemList; refreshUi moves the camera back to it at
     * DEFAULT_ZOOM after each redraw.
     */
    private var currentSearchedLatLng: LatLng? = null
    /**
     * Shared search criteria: location, distance, dates, player skills, names and ball type.
     * getNearestItemList serialises them for the nearby request.
     */
    private var filter: DashboardFilter? = null

    var binding: FragmentNearMeBinding? = null
    private val filterList = ArrayList<FilterModel>()
    private var filterListAdapter: FilterListAdapter? = null
    /**
     * Marker-type ids to draw. Each filter change replaces it with a new list before
     * filterTheMapMarker appends to it.
     */
    private var filterArray: ArrayList<Int>? = null

    /**
     * A tap on empty map restores the collapsed search bar.
     */
    private val mapClickListener = GoogleMap.OnMapClickListener {
        hideSearchLayout()
    }

    /**
     * A shake advances the filter through moveToNextFilter, at most once per second. For example,
     * shakes at 0 ms, 500 ms and 1200 ms after the first accepted one advance at 0 and 1200 only.
     */
    private fun initShake() {
        mShakeDetector = ShakeListener(requireContext())
        mShakeDetector?.setOnShakeListener {
            val currentMs = System.currentTimeMillis()
            // The previousMs == 0 test lets the very first shake through whatever the clock reads.
            if (currentMs - previousMs > 1000 || previousMs == 0L) {
                previousMs = System.currentTimeMillis()
                moveToNextFilter()
            }
        }
    }

    /**
     * Moves the single selection one step along filterList and wraps through "none". With seven
     * filters, preSelectedPos goes -1→0→1…→6→-1, and -1 shows all types.
     */
    private fun moveToNextFilter() {
        var filterId = -1
        // Starts a fresh type list, so the ids from the previous filter don't stay in the set to
        // draw.
        filterArray = ArrayList()
        if (filterList.size > 0) {
            // From -1 this branch also runs, because -1 is below size-1 whenever the list is not
            // empty; nothing is cleared and index 0 becomes selected.
            if (preSelectedPos < filterList.size - 1) {
                if (preSelectedPos >= 0) {
                    filterList[preSelectedPos].filterStatus = false
                }
                preSelectedPos += 1
                filterId = preSelectedPos
                filterList[filterId].filterStatus = true
            } else {
                filterList[preSelectedPos].filterStatus = false
                preSelectedPos = -1
            }

            filterTheMapMarker(preSelectedPos)
            // The adapter has to be told about the changed filterStatus flags so the highlighted
            // entry is redrawn.
            filterListAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        mShakeDetector?.resume()
    }

    /**
     * The item snippet is the JSON written in decodeMarkerNew, with LATITUDE, LONGITUDE, ADDRESS,
     * ADDRESS_ID and MARKER_TYPE; MapMarker rebuilds a marker from it. The marker type selects the
     * TYPE string for the details request, and the result arrives later through observeResponse.
     * Every path returns false.
     */
    override fun onClusterItemClick(item: MyItem?): Boolean {
        hideSearchLayout()
        try {
            // If the snippet is null or not valid JSON, the outer catch returns false and no
            // request is sent.
            val marker = MapMarker(JSONObject(item?.snippet))
            val properties = JSONObject()
            try {
                properties.put("addressId", marker.addressId.toString() + "")
                try {
                    if (marker.markerType == MarkerObject.TEAM_MARKER) {
                        // For teams the address comes from MapHelper's short address for the
                        // coordinates rather than from the marker's own address field.
                        val address = mapHelper!!.getShortAddress(marker.lat, marker.lng)
                        properties.put("address", address)
                    } else {
                        properties.put("address", marker.address)
                    }
                } catch (e: Exception) {
                }
            } catch (e: Exception) {
            }

            try {
                // These TYPE strings must match the branches in decodeDetails, which gets the same
                // string back from the view model.
                when (marker.markerType) {
                    MarkerObject.PLAYER_MARKER -> {
                        getMarkerBasics(
                            "PLAYER",
                            marker.lat,
                            marker.lng, marker
                        )
                    }
                    MarkerObject.TEAM_MARKER -> {
                        getMarkerBasics(
                            "TEAM",
                            marker.lat,
                            marker.lng, marker
                        )
                    }
                    MarkerObject.OPEN_MATCH_MARKER -> {
                        getMarkerBasics(
                            "OPEN-MATCH",
                            marker.lat,
                            marker.lng, marker
                        )
                    }
                    MarkerObject.FIXED_MATCH_MARKER -> {
                        getMarkerBasics(
                            "FIXED-MATCH",
                            marker.lat,
                            marker.lng, marker
                        )
                    }
                    MarkerObject.TOURNAMENT_MARKER -> {
                        getMarkerBasics(
                            "LIVE-TOURNAMENT",
                            marker.lat,
                            marker.lng, marker
                        )
                    }
                    MarkerObject.ACADEMY_MARKER -> {
                        getMarkerBasics(
                            "ACADEMY",
                            marker.lat,
                            marker.lng, marker
                        )
                    }
                    MarkerObject.GROUND_MARKER -> {
                        getMarkerBasics(
                            "GROUND",
                            marker.lat,
                            marker.lng, marker
                        )
                    }
                }

            } catch (e: Exception) {
            }
        } catch (e: Exception) {
            return false
        }
        return false
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is cleared in onDestroyView, so the many binding!! uses are valid only
        // between these two callbacks.
        binding = FragmentNearMeBinding.inflate(inflater,container,false)
        mContext = context
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        // Registered before any request can be sent, so a details response from getMarkerBasics
        // always has an observer bound to the view's lifecycle.
        observeResponse()

        // The adapter has to exist before MapHelper's callback reaches setFilterList, which calls
        // notifyDataSetChanged on it with !!.
        setFilterListAdapter()
        handleClickEvents()
        // mapInit creates filter and mapHelper; it runs before mapAsync because onMapReady and
        // showMyLocation dereference both.
        mapInit()

        mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapAsync()

        initShake()
        return binding!!.root
    }

    /**
     * Each new responseData value is decoded together with the type, coordinates and marker that
     * the view model holds alongside it.
     */
    private fun observeResponse(){
        viewModel.responseData.observe(viewLifecycleOwner) {
            decodeDetails(
                viewModel.markerType,
                it,
                viewModel.latitude,
                viewModel.longitude,
                viewModel.mapMarker
            )
        }
    }

    /**
     * Clicking an entry toggles a single selection. Clicking the selected entry clears it (all
     * types shown), and clicking another entry moves the selection. For example, with 2 selected,
     * clicking 2 gives -1, while clicking 4 unselects 2 and selects 4.
     */
    fun setFilterListAdapter() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding!!.filterRecycle.layoutManager = layoutManager
        filterListAdapter = FilterListAdapter(mContext, filterList) { i ->
            filterArray = ArrayList()
            if (preSelectedPos == -1) {
                preSelectedPos = i
                filterList[i].filterStatus = true
                filterTheMapMarker(i)
            } else if (preSelectedPos == i) {
                preSelectedPos = -1
                filterList[i].filterStatus = false
                filterTheMapMarker(preSelectedPos)
            } else {
                filterList[preSelectedPos].filterStatus = false
                preSelectedPos = i
                filterList[i].filterStatus = true
                filterTheMapMarker(preSelectedPos)
            }
            filterListAdapter!!.notifyDataSetChanged()
        }
        binding!!.filterRecycle.adapter = filterListAdapter
    }

    /**
     * Turns the filter name at index i into marker-type ids in filterArray and redraws. Index -1,
     * or any name not listed, falls to the else branch, which adds all seven types. The contains
     * checks keep ids unique when decodeNearestItemsNew calls this for several selected entries
     * into the same list.
     */
    private fun filterTheMapMarker(i: Int) {
        try {
            // The names must match those created in setFilterList; any other spelling also falls
            // into the all-types branch.
            val value = if (i != -1) filterList[i].filterName else ""
            when (value) {
                "Player" -> {
                    if (!filterArray!!.contains(MarkerObject.PLAYER_MARKER))
                        filterArray!!.add(MarkerObject.PLAYER_MARKER)
                }

                "Team" -> {
                    if (!filterArray!!.contains(MarkerObject.TEAM_MARKER))
                        filterArray!!.add(MarkerObject.TEAM_MARKER)
                }

                "Fixed Match" -> {
                    if (!filterArray!!.contains(MarkerObject.FIXED_MATCH_MARKER))
                        filterArray!!.add(MarkerObject.FIXED_MATCH_MARKER)
                }

                "Open Match" -> {
                    if (!filterArray!!.contains(MarkerObject.OPEN_MATCH_MARKER))
                        filterArray!!.add(MarkerObject.OPEN_MATCH_MARKER)
                }
                "Tournaments" -> {
                    if (!filterArray!!.contains(MarkerObject.TOURNAMENT_MARKER))
                        filterArray!!.add(MarkerObject.TOURNAMENT_MARKER)
                }
                "Academy" -> {
                    if (!filterArray!!.contains(MarkerObject.ACADEMY_MARKER))
                        filterArray!!.add(MarkerObject.ACADEMY_MARKER)
                }

                "Grounds" -> {
                    if (!filterArray!!.contains(MarkerObject.GROUND_MARKER))
                        filterArray!!.add(MarkerObject.GROUND_MARKER)
                }

                else ->{
                    if (!filterArray!!.contains(MarkerObject.PLAYER_MARKER))
                        filterArray!!.add(MarkerObject.PLAYER_MARKER)

                    if (!filterArray!!.contains(MarkerObject.TEAM_MARKER))
                        filterArray!!.add(MarkerObject.TEAM_MARKER)

                    if (!filterArray!!.contains(MarkerObject.OPEN_MATCH_MARKER))
                        filterArray!!.add(MarkerObject.OPEN_MATCH_MARKER)

                    if (!filterArray!!.contains(MarkerObject.FIXED_MATCH_MARKER))
                        filterArray!!.add(MarkerObject.FIXED_MATCH_MARKER)

                    if (!filterArray!!.contains(MarkerObject.TOURNAMENT_MARKER))
                        filterArray!!.add(MarkerObject.TOURNAMENT_MARKER)

                    if (!filterArray!!.contains(MarkerObject.ACADEMY_MARKER))
                        filterArray!!.add(MarkerObject.ACADEMY_MARKER)

                    if (!filterArray!!.contains(MarkerObject.GROUND_MARKER))
                        filterArray!!.add(MarkerObject.GROUND_MARKER)
                }
            }
            // Uses a radius of 10 against each marker's distance. Because the decode type is
            // "onSearchSubmit" and not "decode", refreshUi leaves the search layout as it is.
            refreshUi(filterArray, 10, "onSearchSubmit")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a venue-items request whose subAction is a JSON string holding the device key, type
     * and address id. The coordinates and marker go to the view model as well, so decodeDetails
     * can place the info window at the tapped item.
     */
    private fun getMarkerBasics(
        type: String,
        latitude: Double,
        longitude: Double,
        mapMarker: MapMarker?
    ) {
        var subAction = ""
        try {
            val innerMap = JSONObject()
            innerMap.put("DEVICE_KEY", viewModel.deviceKey)
            innerMap.put("TYPE", type)
            // mapMarker must be non-null here.
            innerMap.put("ADDRESS_ID", mapMarker!!.addressId)
            subAction = innerMap.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val params = mapOf(
            "mod" to "Map",
            "actionType" to "venue-items",
            "subAction" to subAction
        )

        viewModel.makeDetailsApiCall(params, type, latitude, longitude, mapMarker)
    }

    /**
     * Reads the "XSCData" array and adds one info-window marker per element, at the tapped
     * coordinates, with a title, a subtitle and an icon that depend on type. Several elements
     * stack markers at the same point. An empty array, a missing key or a failed field read is
     * only logged.
     */
    private fun decodeDetails(
        type: String?,
        obj: JSONObject,
        latitude: Double,
        longitude: Double,
        mapMarker: MapMarker?
    ) {
        try {
            val jArray = obj.getJSONArray("XSCData")
            var name: String?
            var address: String?
            if (jArray.length() > 0) {
                for (i in 0 until jArray.length()) {
                    when (type) {
                        "PLAYER" -> {
                            val playerName = jArray.getJSONObject(i).getString("FULL_NAME")
                            val skill = jArray.getJSONObject(i).getString("SKILLS")
                            // Players use the skills text as the info-window subtitle where the
                            // other types use an address.
                            showInfoWindow(
                                latitude, longitude, playerName, skill,
                                mapHelper!!.decodeSampledBitmapFromResource(
                                    mContext!!.resources,
                                    R.drawable.map_player_icon
                                ), mapMarker
                            )
                        }
                        "TEAM" -> {
                            name = jArray.getJSONObject(i).getString("TEAM_NAME")
                            address = jArray.getJSONObject(i).getString("ADDRESS")
                            showInfoWindow(
                                latitude, longitude, name, address,
                                mapHelper!!.decodeSampledBitmapFromResource(
                                    mContext!!.resources,
                                    R.drawable.map_team_icon
                                ), mapMarker
                            )
                        }
                        "OPEN-MATCH" -> {
                            val openMatch = Match(jArray.getJSONObject(i))
                            // Only team A's name is shown for an open match; the fixed-match
                            // branch joins both team names with " & ".
                            val teamA = openMatch.teamAName
                            address = openMatch.matchLocation
                            showInfoWindow(
                                latitude, longitude, teamA, address,
                                mapHelper!!.decodeSampledBitmapFromResource(
                                    mContext!!.resources,
                                    R.drawable.map_match_icon_wait_for_challenge
                                ), mapMarker
                            )
                        }
                        "FIXED-MATCH" -> {
                            val teamMatch = Match(jArray.getJSONObject(i))
                            val teams = teamMatch.teamAName + " & " + teamMatch.teamBName
                            address = teamMatch.matchLocation
                            showInfoWindow(
                                latitude, longitude, teams, address,
                                mapHelper!!.decodeSampledBitmapFromResource(
                                    mContext!!.resources,
                                    R.drawable.map_match_icon
                                ), mapMarker
                            )
                        }
                        "LIVE-TOURNAMENT" -> {
                            val tournaments = Tournaments(jArray.getJSONObject(i))
                            val tour_name = tournaments.tournamentName
                            address = tournaments.address
                            showInfoWindow(
                                latitude, longitude, tour_name, address,
                                mapHelper!!.decodeSampledBitmapFromResource(
                                    mContext!!.resources,
                                    R.drawable.tournament_location_icon
                                ), mapMarker
                            )
                        }
                        "ACADEMY" -> {
                            name = jArray.getJSONObject(i).getString("NAME")
                            address = jArray.getJSONObject(i).getString("ADDRESS")
                            val id = jArray.getJSONObject(i).getInt("ACADEMY_ID")
                            // Academies and grounds copy their server id onto the shared marker
                            // before it becomes the new marker's tag.
                            mapMarker?.id = id
                            showInfoWindow(
                                latitude, longitude, name, address,
                                mapHelper!!.getBitmapFromVector(mContext, R.drawable.new_academy),
                                mapMarker
                            )
                        }
                        "GROUND" -> {
                            name = jArray.getJSONObject(i).getString("NAME")
                            address = jArray.getJSONObject(i).getString("ADDRESS")
                            val id = jArray.getJSONObject(i).getInt("GROUND_ID")
                            mapMarker?.id = id
                            showInfoWindow(
                                latitude, longitude, name, address,
                                mapHelper!!.decodeSampledBitmapFromResource(
                                    mContext!!.resources,
                                    R.drawable.new_ground
                                ),
                                mapMarker
                            )
                        }
                    }
                }
            } else throw Exception("There is no player available in this location.")
        } catch (e: Exception) {
            Log.e("error 222", e.message.toString() + "")
        }
    }

    /**
     * Adds a single marker outside the cluster managers and opens its info window. The MapMarker
     * tag lets the info-window click listener in onMapReady read the item back.
     */
    fun showInfoWindow(
        latitude: Double,
        longitude: Double,
        name: String?,
        skill: String?,
        icon: Bitmap?,
        mapMarker: MapMarker?
    ) {
        val coordinate = LatLng(latitude, longitude)
        val marker = mMap!!.addMarker(
            MarkerOptions().position(coordinate)
                .title(name).snippet(skill).icon(BitmapDescriptorFactory.fromBitmap(icon))
        )
        marker!!.tag = mapMarker
        marker.showInfoWindow()
    }

    /**
     * MapHelper calls decodeNearestItemsNew when it reports back, and that method reads
     * MapHelper's lists, so the lists must hold the new results by then.
     */
    fun invokeMapHelper() {
        mapHelper = MapHelper(activity as Context?)
        mapHelper!!.setInterfaceListener { this.decodeNearestItemsNew() }
    }

    fun mapAsync() {
        mapFragment?.getMapAsync(this)
    }

    private fun mapInit() {
        filter = DashboardFilter()
        invokeMapHelper()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun handleClickEvents(){
        binding!!.clearSearch.setOnClickListener {
            binding!!.placeAutoComplete.setText("Search here")
            binding!!.clearSearch.visibility = View.GONE
        }

        binding!!.placeAutoComplete.setOnClickListener {
            // The place picker's result comes back in onActivityResult under
            // PLACE_SELECT_FROM_ACTIVITY.
            startActivityForResult(Intent(mContext, PlaceSelectActivity::class.java), HelperConstants.PLACE_SELECT_FROM_ACTIVITY)
        }

        // Returning to the current location resets the preselected filter to Player and clears the
        // match date range before reloading.
        binding!!.moveToCurrentLocation.setOnClickListener {
            filterType = "Player"
            filter!!.matchFromDate = ""
            filter!!.matchToDate = ""
            showMyLocation()
        }
    }

    override fun onPause() {
        super.onPause()
        mShakeDetector?.pause()
    }

    /**
     * Builds the seven cluster managers on one MarkerManager, gives each a type-specific renderer
     * and routes clicks to this fragment. It then centres on the user and starts the first nearby
     * fetch.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // All cluster managers share this MarkerManager, so their markers sit in collections of
        // the same manager.
        val markerManager = MarkerManager(mMap)
        mMap!!.uiSettings.isMapToolbarEnabled = false

        // Customise the styling of the base map using a JSON object defined
        // in a raw resource file.
        googleMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                mContext, R.raw.map_silver_style
            )
        )

        playerCluster = ClusterManagers(mContext, googleMap, markerManager)
        teamCluster = ClusterManagers(mContext, googleMap, markerManager)
        openMatchCluster = ClusterManagers(mContext, googleMap, markerManager)
        fixedMatchCluster = ClusterManagers(mContext, googleMap, markerManager)
        tournamentCluster = ClusterManagers(mContext, googleMap, markerManager)
        academyCluster = ClusterManagers(mContext, googleMap, markerManager)
        groundCluster = ClusterManagers(mContext, googleMap, markerManager)
        playerCluster!!.setRenderer(
            mapHelper!!.createRenderObject(
                MarkerObject.PLAYER_MARKER,
                googleMap,
                playerCluster
            ) as ClusterRenderer<MyItem>
        )
        teamCluster!!.setRenderer(
            mapHelper!!.createRenderObject(
                MarkerObject.TEAM_MARKER,
                googleMap,
                teamCluster
            ) as ClusterRenderer<MyItem>
        )
        openMatchCluster!!.setRenderer(
            mapHelper!!.createRenderObject(
                MarkerObject.OPEN_MATCH_MARKER,
                googleMap,
                openMatchCluster
            ) as ClusterRenderer<MyItem>
        )
        fixedMatchCluster!!.setRenderer(
            mapHelper!!.createRenderObject(
                MarkerObject.FIXED_MATCH_MARKER,
                googleMap,
                fixedMatchCluster
            ) as ClusterRenderer<MyItem>
        )
        tournamentCluster!!.setRenderer(
            mapHelper!!.createRenderObject(
                MarkerObject.TOURNAMENT_MARKER,
                googleMap,
                tournamentCluster
            ) as ClusterRenderer<MyItem>
        )
        academyCluster!!.setRenderer(
            mapHelper!!.createRenderObject(
                MarkerObject.ACADEMY_MARKER,
                googleMap,
                academyCluster
            ) as ClusterRenderer<MyItem>
        )
        groundCluster!!.setRenderer(
            mapHelper!!.createRenderObject(
                MarkerObject.GROUND_MARKER,
                googleMap,
                groundCluster
            ) as ClusterRenderer<MyItem>
        )

        // Every type reports item clicks to onClusterItemClick, which tells them apart by the
        // MARKER_TYPE in the snippet.
        playerCluster!!.setOnClusterItemClickListener(this)
        teamCluster!!.setOnClusterItemClickListener(this)
        openMatchCluster!!.setOnClusterItemClickListener(this)
        fixedMatchCluster!!.setOnClusterItemClickListener(this)
        tournamentCluster!!.setOnClusterItemClickListener(this)
        academyCluster!!.setOnClusterItemClickListener(this)
        groundCluster!!.setOnClusterItemClickListener(this)

        mMap!!.setOnMyLocationButtonClickListener(this)
        // The map holds one listener of each kind, so each setter below replaces the one before
        // it; after this block only groundCluster holds the three listeners, and later lines
        // replace the marker-click and info-window ones again.
        mMap!!.setOnCameraIdleListener(playerCluster)
        mMap!!.setOnMarkerClickListener(playerCluster)
        mMap!!.setOnInfoWindowClickListener(playerCluster)

        mMap!!.setOnCameraIdleListener(teamCluster)
        mMap!!.setOnMarkerClickListener(teamCluster)
        mMap!!.setOnInfoWindowClickListener(teamCluster)

        mMap!!.setOnCameraIdleListener(openMatchCluster)
        mMap!!.setOnMarkerClickListener(openMatchCluster)
        mMap!!.setOnInfoWindowClickListener(openMatchCluster)

        mMap!!.setOnCameraIdleListener(fixedMatchCluster)
        mMap!!.setOnMarkerClickListener(fixedMatchCluster)
        mMap!!.setOnInfoWindowClickListener(fixedMatchCluster)

        mMap!!.setOnCameraIdleListener(tournamentCluster)
        mMap!!.setOnMarkerClickListener(tournamentCluster)
        mMap!!.setOnInfoWindowClickListener(tournamentCluster)

        mMap!!.setOnCameraIdleListener(academyCluster)
        mMap!!.setOnMarkerClickListener(academyCluster)
        mMap!!.setOnInfoWindowClickListener(academyCluster)

        mMap!!.setOnCameraIdleListener(groundCluster)
        mMap!!.setOnMarkerClickListener(groundCluster)
        mMap!!.setOnInfoWindowClickListener(groundCluster)

        mMap!!.setOnMapClickListener(mapClickListener)

        showMyLocationEnabled()
        mMap!!.setOnCameraMoveStartedListener(this)
        // Replaces the marker-click listener with the MarkerManager, which passes each click to
        // the collection holding that marker.
        googleMap.setOnMarkerClickListener(markerManager)
        status = 1
        // The first nearby search starts here, after the clusters exist, because its results are
        // drawn into them.
        showMyLocation()
        playerCluster!!.cluster()
        teamCluster!!.cluster()
        openMatchCluster!!.cluster()
        fixedMatchCluster!!.cluster()
        tournamentCluster!!.cluster()
        academyCluster!!.cluster()
        groundCluster!!.cluster()

        // Since only one cluster manager can be the camera-idle listener, every camera change
        // triggers onCameraIdle on all seven so each re-clusters for the new zoom.
        mMap!!
            .setOnCameraChangeListener(GoogleMap.OnCameraChangeListener { cameraPosition: CameraPosition? ->
                playerCluster!!.onCameraIdle()
                teamCluster!!.onCameraIdle()
                openMatchCluster!!.onCameraIdle()
                fixedMatchCluster!!.onCameraIdle()
                tournamentCluster!!.onCameraIdle()
                academyCluster!!.onCameraIdle()
                groundCluster!!.onCameraIdle()
            })

        // Replaces the info-window listener set above. The tag is the MapMarker set in
        // showInfoWindow; a marker without a tag gives null, and the !! below then throws into the
        // inner catch.
        mMap!!.setOnInfoWindowClickListener { marker1: Marker ->
            val markerSection = marker1.tag as MapMarker?
            try {
                val properties = JSONObject()
                try {
                    properties.put("addressId", markerSection!!.addressId.toString() + "")
                    if (markerSection.markerType == MarkerObject.TEAM_MARKER) {
                        val address =
                            mapHelper!!.getShortAddress(markerSection.lat, markerSection.lng)
                        properties.put("address", address)
                    } else {
                        properties.put("address", markerSection.address)
                    }
                } catch (e: Exception) {
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }

    fun showMyLocationEnabled() {
        // The my-location layer is turned on only when permission is already granted;
        // showMyLocation asks for it otherwise.
        if (UtilLocationService.haveLocationPermission(context)) {
            mMap!!.isMyLocationEnabled = true
        }
    }

    override fun onCameraMoveStarted(i: Int) {
        // Camera moves started by the developer's own animation (REASON_DEVELOPER_ANIMATION) are
        // not handled; gesture and API-animation moves are.
        if (i == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE || i == GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION) {
            setMoveCurrentLocationIcon()
        }
    }

    /**
     * Returning false lets the map also run its default behaviour of moving the camera to the
     * user's location.
     */
    override fun onMyLocationButtonClick(): Boolean {
        showMyLocation()
        return false
    }

    /**
     * Returning false leaves cluster clicks to the default handling.
     */
    override fun onClusterClick(cluster: Clusters<MyItem>?): Boolean {
        return false
    }

    override fun onClusterInfoWindowClick(cluster: Clusters<MyItem>?) {}
    override fun onClusterItemInfoWindowClick(item: MyItem?) {}
    /**
     * Restores the collapsed search bar by putting newReplaceLayout back as the only child of
     * layoutSearchPlace. The activity and isAdded checks skip this once the fragment is detached,
     * and any exception is ignored.
     */
    private fun hideSearchLayout() {
        try {
            if (activity != null && isAdded) {
                binding!!.layoutSearchPlace.background =
                    resources.getDrawable(R.drawable.box_white_shadow)
                binding!!.layoutSearchPlace.removeAllViews()
                binding!!.layoutSearchPlace.addView(binding!!.newReplaceLayout)
            }
        } catch (ignored: Exception) {
        }
    }

    //==current location ==
    fun showMyLocation() {
        // Without permission this asks for it and returns; nothing is fetched until the user taps
        // again or the map becomes ready again.
        if (!UtilLocationService.haveLocationPermission(context)) {
            UtilLocationService.requestLocationPermission(activity as AppCompatActivity?, Helper.MY_PERMISSIONS_REQUEST_LOCATION, false)
            return
        }
        // The request to enable location services does not stop the flow; lastLocation is still
        // read and may come back null.
        if (UtilLocationService.isLocationNotEnabled(context)) {
            UtilLocationService.requestEnableLocationService(context)
        }
        mFusedLocationClient!!.lastLocation
            .addOnSuccessListener(requireActivity()) { location: Location? ->
                // Got last known location. In some rare situations this can be null.
                if (location != null) {
                    val latitude = location.latitude
                    val longitude = location.longitude
                    var coordinate = LatLng(latitude, longitude)
                    // The geocoded address is stored so refreshUi can show it in the search box.
                    locationSearched = mapHelper!!.getAddressForLocation(coordinate)
                    filter!!.address = locationSearched
                    filter!!.latitude = latitude
                    filter!!.longitude = longitude
                    coordinate = LatLng(filter!!.latitude, filter!!.longitude)
                    mMap!!.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            coordinate,
                            DEFAULT_ZOOM.toFloat()
                        )
                    )
                    hideSearchLayout()
                    // canRefresh is true for both current-location and picked-place searches.
                    getNearestItemList(coordinate, true)
                    setMoveCurrentLocationIcon()
                }
            }
    }

    private fun setMoveCurrentLocationIcon() {}
    /**
     * The latLng argument only sets the recentre point; the request itself reads latitude and
     * longitude from filter, so callers must update filter first. Each value is written inside
     * quotes in its string form, so latitude 12.5 is sent as "LATITUDE":"12.5".
     */
    private fun getNearestItemList(latLng: LatLng, canRefresh: Boolean) {
        currentSearchedLatLng = latLng
        var obj = "{"
        obj += "\"DEVICE_KEY\":\"" + viewModel.deviceKey + "\""
        obj += ",\"LATITUDE\":\"" + filter!!.latitude + "\""
        obj += ",\"LONGITUDE\":\"" + filter!!.longitude + "\""
        obj += ",\"DISTANCE\":\"" + filter!!.distance + "\""
        obj += ",\"DATE_FROM\":\"" + filter!!.matchFromDateNew + "\""
        obj += ",\"DATE_TO\":\"" + filter!!.matchToDateNew + "\""
        obj += ",\"IS_BATSMAN\":\"" + filter!!.isBatsman + "\""
        obj += ",\"IS_BOWLER\":\"" + filter!!.isBowler + "\""
        obj += ",\"IS_KEEPER\":\"" + filter!!.isKeeper + "\""
        obj += ",\"PLAYER_NAME\":\"" + filter!!.playerName + "\""
        obj += ",\"TEAM_NAME\":\"" + filter!!.teamName + "\""
        obj += ",\"BALL_TYPE\":\"" + filter!!.ballType + "\""
        obj += "}"
        mapHelper!!.nearByApiCall(obj, canRefresh)
    }

    /**
     * Runs when MapHelper reports new results. It rebuilds the filter list, which resets the
     * selection from filterType, copies each non-empty MapHelper list into the local lists, and
     * redraws for every selected entry.
     */
    private fun decodeNearestItemsNew() {
        setFilterList()
        playerList.clear()
        teamList.clear()
        fixedMatchList.clear()
        openMatchList.clear()
        tournamentList.clear()
        academyList.clear()
        groundList.clear()
        // Each MapHelper list must be non-null here; an empty one just leaves the local list
        // empty.
        if (mapHelper!!.playerList!!.size > 0) {
            playerList.addAll(mapHelper!!.playerList!!)
        }
        if (mapHelper!!.teamList!!.size > 0) {
            teamList.addAll(mapHelper!!.teamList!!)
        }
        if (mapHelper!!.fixedMatchList!!.size > 0) {
            fixedMatchList.addAll(
                mapHelper!!.fixedMatchList!!
            )
        }
        if (mapHelper!!.openMatchList!!.size > 0) {
            openMatchList.addAll(mapHelper!!.openMatchList!!)
        }
        if (mapHelper!!.tournamentList!!.size > 0) {
            tournamentList.addAll(mapHelper!!.tournamentList!!)
        }
        if (mapHelper!!.academyList!!.size > 0) {
            academyList.addAll(mapHelper!!.academyList!!)
        }
        if (mapHelper!!.groundList!!.size > 0) {
            groundList.addAll(mapHelper!!.groundList!!)
        }
        // Selected entries all append to this one list, so with two selected the map shows both
        // types in a single redraw.
        filterArray = ArrayList()
        for (i in filterList.indices) {
            if (filterList[i].filterStatus) {
                filterTheMapMarker(i)
            }
        }
    }

    /**
     * Filter order fixes the indices used elsewhere: 0 Player, 1 Team, 2 Open Match, 3 Fixed
     * Match, 4 Tournaments, 5 Academy, 6 Grounds. preSelectedPos is set only when filterType names
     * Player or Team.
     */
    private fun setFilterList() {
        filterList.clear()
        val player = FilterModel("Player")
        if (filterType == "Player") {
            preSelectedPos = 0
            player.filterStatus = true
        }
        val team = FilterModel("Team")
        if (filterType == "Team") {
            team.filterStatus = true
            preSelectedPos = 1
        }
        filterList.add(player)
        filterList.add(team)
        filterList.add(FilterModel("Open Match"))
        filterList.add(FilterModel("Fixed Match"))
        filterList.add(FilterModel("Tournaments"))
        filterList.add(FilterModel("Academy"))
        filterList.add(FilterModel("Grounds"))

        filterListAdapter!!.notifyDataSetChanged()
    }

    /**
     * Clears the map, updates the search box and camera, and then collects the markers of the
     * requested types on a worker thread before handing them to decodeMarkerNew on the UI thread.
     * A null or empty type list selects all seven types.
     */
    private fun refreshUi(arrayList: ArrayList<Int>?, distance: Int, decodeType: String) {
        mMap?.clear()
        if (!locationSearched.isNullOrEmpty()) {
            binding!!.placeAutoComplete.setText(locationSearched)
            binding!!.clearSearch.visibility = View.VISIBLE
        }
        // Only the "decode" decode type collapses the search layout; filterTheMapMarker passes
        // "onSearchSubmit".
        if (decodeType == "decode") {
            hideSearchLayout()
        }
        if (currentSearchedLatLng != null) {
            mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(currentSearchedLatLng, DEFAULT_ZOOM.toFloat()))
        }

        val refreshList = ArrayList<MapMarker>()
        // The worker thread only reads the member lists and fills refreshList; all map and cluster
        // changes wait for runOnUiThread.
        object : Thread() {
            override fun run() {
                if (arrayList != null && arrayList.size > 0) {
                    refreshList.clear()
                    // Types are appended in the order given, and a type listed twice would add its
                    // markers twice; filterTheMapMarker's contains checks prevent that.
                    for (i in arrayList) {
                        when (i) {
                            MarkerObject.PLAYER_MARKER -> {
                                refreshList.addAll(playerList)
                            }
                            MarkerObject.TEAM_MARKER -> {
                                refreshList.addAll(teamList)
                            }
                            MarkerObject.OPEN_MATCH_MARKER -> {
                                refreshList.addAll(openMatchList)
                            }
                            MarkerObject.FIXED_MATCH_MARKER -> {
                                refreshList.addAll(fixedMatchList)
                            }
                            MarkerObject.TOURNAMENT_MARKER -> {
                                refreshList.addAll(tournamentList)
                            }
                            MarkerObject.ACADEMY_MARKER -> {
                                refreshList.addAll(academyList)
                            }
                            MarkerObject.GROUND_MARKER -> {
                                refreshList.addAll(groundList)
                            }
                        }
                    }
                } else {
                    refreshList.clear()
                    refreshList.addAll(playerList)
                    refreshList.addAll(teamList)
                    refreshList.addAll(openMatchList)
                    refreshList.addAll(fixedMatchList)
                    refreshList.addAll(tournamentList)
                    refreshList.addAll(academyList)
                    refreshList.addAll(groundList)
                }

                // If the fragment is no longer attached, activity is null and the markers are
                // dropped.
                activity?.runOnUiThread { decodeMarkerNew(refreshList, distance) }
            }
        }.start()
    }

    /**
     * Replaces all cluster items with the markers closer than distance, each as a MyItem whose
     * snippet carries the JSON that onClusterItemClick parses back. With distance 10, a marker at
     * 9 is added and one at exactly 10 is skipped.
     */
    private fun decodeMarkerNew(refreshList: ArrayList<MapMarker>, distance: Int) {
        try {
            // mMap.clear removes every marker, including the info-window markers from
            // showInfoWindow; clearItems empties each manager's item list before it is refilled.
            mMap!!.clear()
            playerCluster!!.clearItems()
            teamCluster!!.clearItems()
            openMatchCluster!!.clearItems()
            fixedMatchCluster!!.clearItems()
            tournamentCluster!!.clearItems()
            academyCluster!!.clearItems()
            groundCluster!!.clearItems()
            if (refreshList.size > 0) {
                for (marker in refreshList) {
                    if (distance > marker.distance) {
                        val coordinate = LatLng(marker.lat, marker.lng)
                        val properties = JSONObject()
                        properties.put("LATITUDE", marker.lat)
                        properties.put("LONGITUDE", marker.lng)
                        properties.put("ADDRESS", marker.address)
                        properties.put("ADDRESS_ID", marker.addressId)
                        properties.put("MARKER_TYPE", marker.markerType)
                        val offsetItem = MyItem(coordinate, "", properties.toString())
                        // The marker type decides which manager gets the item; a type outside
                        // these seven is skipped.
                        if (marker.markerType == MarkerObject.PLAYER_MARKER) {
                            playerCluster!!.addItem(offsetItem)
                        }
                        if (marker.markerType == MarkerObject.TEAM_MARKER) {
                            teamCluster!!.addItem(offsetItem)
                        }
                        if (marker.markerType == MarkerObject.OPEN_MATCH_MARKER) {
                            openMatchCluster!!.addItem(offsetItem)
                        }
                        if (marker.markerType == MarkerObject.FIXED_MATCH_MARKER) {
                            fixedMatchCluster!!.addItem(offsetItem)
                        }
                        if (marker.markerType == MarkerObject.TOURNAMENT_MARKER) {
                            tournamentCluster!!.addItem(offsetItem)
                        }
                        if (marker.markerType == MarkerObject.ACADEMY_MARKER) {
                            academyCluster!!.addItem(offsetItem)
                        }
                        if (marker.markerType == MarkerObject.GROUND_MARKER) {
                            groundCluster!!.addItem(offsetItem)
                        }
                    }
                }
                // cluster() re-renders each manager after the batch of adds, so markers appear
                // once instead of after every add.
                playerCluster!!.cluster()
                teamCluster!!.cluster()
                openMatchCluster!!.cluster()
                fixedMatchCluster!!.cluster()
                tournamentCluster!!.cluster()
                academyCluster!!.cluster()
                groundCluster!!.cluster()
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == HelperConstants.PLACE_SELECT_FROM_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                updateLocationFilter(data.extras)
            }
        }
    }

    /**
     * A picked place resets the preselected filter to Player, stores its address and coordinates
     * in filter, clears the match dates and searches there. With no extras the address becomes an
     * empty string, and filter keeps its previous coordinates for the search.
     */
    private fun updateLocationFilter(extras: Bundle?) {
        filterType = "Player"
        var address: String? = ""
        var location: LatLng? = null
        if (extras != null) {
            // The picker returns the address under "DATA" and the coordinates under "LAT" and
            // "LNG"; a missing double reads as 0.0.
            address = extras.getString("DATA")
            val lat = extras.getDouble("LAT")
            val lng = extras.getDouble("LNG")
            location = LatLng(lat, lng)
        }
        locationSearched = address
        filter!!.address = locationSearched
        if (location != null) {
            filter!!.latitude = location.latitude
            filter!!.longitude = location.longitude
        }
        filter!!.matchFromDate = ""
        filter!!.matchToDate = ""

        // Rebuilt from filter, so the camera and request use the picked point, or the earlier one
        // when no extras came back.
        val coordinate = LatLng(filter!!.latitude, filter!!.longitude)
        getNearestItemList(coordinate, true)
    }
}
