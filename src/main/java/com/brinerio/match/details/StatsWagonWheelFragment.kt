/*
 * Shows the match wagon wheel: shot records from the response are drawn as lines in a
 * WagonLinesView. The user can narrow them by run value, wickets, a team or players. Requests are
 * JSON strings carrying the device key and match id. The filter dialog sends its choice back
 * through a fragment result named "filter", which triggers a new request with extra fields. Each
 * successful response replaces chartData, normalizes fours and sixes into dataList and redraws,
 * while filterResponse separately updates the header for the chosen team or batsman.
 */
package com.brinerio.match.details

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.match.R
import com.brinerio.match.data.ChartWagonData
import com.brinerio.match.databinding.FragmentViewStatsWagonWheelBinding
import com.brinerio.match.details.viewmodel.ChartWagonViewModel
import com.brinerio.match.details.viewmodel.VMProviderFactoryViewMatch
import com.brinerio.match.utils.WagonLinesView

import org.json.JSONArray
import org.json.JSONObject

import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * A simple [Fragment] subclass.
 * Use the [StatsWagonWheelFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
private const val ARG_MATCH_ID = "match_id"

class StatsWagonWheelFragment : Fragment() {

    private lateinit var binding: FragmentViewStatsWagonWheelBinding

    /**
     * Set only by a successful response, and filterMethod returns early until then.
     */
    private lateinit var chartData: ChartWagonData

    private var matchId: Int = 0

    private val repository by lazy { AppRepository() }

    private val viewModel: ChartWagonViewModel by viewModels { VMProviderFactoryViewMatch(requireActivity().application, repository) }

    /**
     * Shots from the last response that passed haveData, with fours and sixes normalized. The
     * "all" filter redraws from this list.
     */
    private val dataList = arrayListOf<ChartWagonData.WagonData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            matchId = it.getInt(ARG_MATCH_ID)

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentViewStatsWagonWheelBinding.inflate(inflater, container, false)

        observeResponse()

        handleClickEvents()

        // Listens on the child fragment manager, where the filter dialog is shown, for a result
        // keyed "filter". The bundle's "type" and "id" each default to an empty string.
        childFragmentManager.setFragmentResultListener("filter", viewLifecycleOwner) { _, bdl ->

            val type = bdl.getString("type", "")

            val id = bdl.getString("id", "")
            apiShowStatistic(type, id)
        }


        // The first request covers the whole match, with no team or batsman field.
        val req = JSONObject().apply {
            put("DEVICE_KEY", viewModel.deviceKey)
            put("MATCH_ID", matchId)
        }
        viewModel.getChartDataApi(req.toString())

        return binding.root
    }

    /**
     * A "team" type (any case) adds id as MATCH_TEAM_ID. A "player" type parses id as a JSON array
     * and sends it as BATSMAN. Any other type sends only the base fields. If parsing fails, the
     * error is logged and the request still goes out with the base fields already added.
     */
    private fun apiShowStatistic(type: String, id: String) {
        var params = JSONObject()
        try {
            params.put("DEVICE_KEY", viewModel.deviceKey)
            params.put("MATCH_ID", matchId)
            if (type.equals("team", ignoreCase = true)) {

                params.put(
                    "MATCH_TEAM_ID",
                    id
                )

            } else if (type.equals("player", ignoreCase = true)) {
                val playerArray = JSONArray(id)
                params.put(
                    "BATSMAN",
                    playerArray
                )

            }
        } catch (ex: Exception) {
            Log.e("error = ", ex.toString())
        }

        viewModel.getChartDataApi(params.toString())
    }

    private fun handleClickEvents() {
        binding.txtFilter.setOnClickListener {
            // Opens the filter dialog for this match. Its choice comes back through the "filter"
            // result listener.
            DialogFilterWagonWheel.newInstance(matchId).show(childFragmentManager, "review")
        }
        binding.filterOne.setOnClickListener {
            // Run filters pass the run count as text, and "0" selects shots with no runs.
            filterMethod("1")
        }

        binding.filterTwo.setOnClickListener {
            filterMethod("2")
        }
        binding.filterThree.setOnClickListener {
            filterMethod("3")
        }
        binding.filterFour.setOnClickListener {
            filterMethod("4")
        }
        binding.filterSix.setOnClickListener {
            filterMethod("6")
        }
        binding.filterWicket.setOnClickListener {
            filterMethod("wicket")
        }
        binding.filterAll.setOnClickListener {
            filterMethod("all")
        }
        binding.filterDot.setOnClickListener {
            filterMethod("0")
        }

    }

    private fun observeResponse() {

        viewModel.xscResponse.observe(viewLifecycleOwner) { event ->
            when (val resource = event.peekContent()) {
                is Resource.Success -> {
                    resource.data?.let { mdl ->
                        chartData = mdl
                        // Normalization runs before drawing, so the first view already shows the
                        // adjusted list.
                        correctWagonData()
                        updateWagonUI(dataList)

                    }
                }
                is Resource.Error -> {

                }
                is Resource.Loading -> {

                }
            }

        }

        viewModel.filterResponse.observe(viewLifecycleOwner){

            // All three header views are hidden first and are shown again only when a team or a
            // single batsman is present.
            binding.profileImage.visibility=View.INVISIBLE
            binding.txtRunBall.visibility =View.INVISIBLE
            binding.txtName.visibility =View.INVISIBLE



            // A team result shows the logo, the name, and runs with overs. The filter label shows
            // the team name.
            if (it.has("TEAM_NAME")){

                Utils.loadImage(binding.profileImage,it.get("IMAGE_URL").asString,R.drawable.ic_def_team)
                binding.txtName.text=it.get("TEAM_NAME").asString
                binding.txtFilter.text=it.get("TEAM_NAME").asString

                binding.txtRunBall.text ="${it.get("RUNS").asString} (${it.get("OVERS").asString})"

                binding.profileImage.visibility=View.VISIBLE
                binding.txtRunBall.visibility =View.VISIBLE
                binding.txtName.visibility =View.VISIBLE

            }
            else if (it.has("PLAYER_DETAILS")) {
                val batsmanDetails = it.get("PLAYER_DETAILS").asJsonArray
                if(batsmanDetails.size() > 0) {

                    // A single batsman fills the header. Several batsmen only set the label to
                    // "Players", and an empty array blanks it. A response with neither key sets
                    // the label to "All".
                    if (batsmanDetails.size()== 1) {

                        val batsman = batsmanDetails.get(0).asJsonObject

                        Utils.loadImage(binding.profileImage, batsman.get("IMAGE_URL").asString, R.drawable.profile_pic_default)
                        binding.txtName.text=batsman.get("FULL_NAME").asString
                        binding.txtRunBall.text ="${batsman.get("RUNS").asString} (${batsman.get("BALLS").asString})"
                        binding.txtFilter.text =batsman.get("FULL_NAME").asString
                        binding.profileImage.visibility=View.VISIBLE
                        binding.txtRunBall.visibility =View.VISIBLE
                        binding.txtName.visibility =View.VISIBLE

                    }else {
                        binding.txtFilter.text="Players"
                    }

                }else{
                    binding.txtFilter.text=""
                }

            }else{
                binding.txtFilter.text="All"
            }


        }
    }

    // Fours and sixes keep their angle but are moved to a fixed distance (11 and 12).
    private fun correctWagonData() {
        // Rebuilt from scratch on each response. Entries failing haveData are left out.
        dataList.clear()
        chartData.WAGON_WHEEL_DETAILS.forEach { model ->
            if (model.haveData()) {
                if (model.RUNS == 4) {
                    // Worked example: X 3 and Y 4 give atan2(3, 4) ≈ 0.644 rad. A four then
                    // becomes X = 11 × 0.6 = 6.6 and Y = 11 × 0.8 = 8.8, the same direction at
                    // distance 11. The degree step converts there and back, so it leaves the angle
                    // unchanged.
                    val deg = atan2(model.X_AXIS, model.Y_AXIS) * 180 / PI
                    val rad = (deg * PI) / 180
                    model.X_AXIS = 11 * sin(rad)
                    model.Y_AXIS = 11 * cos(rad)
                } else if (model.RUNS == 6) {
                    val deg = atan2(model.X_AXIS, model.Y_AXIS) * 180 / PI
                    val rad = (deg * PI) / 180
                    model.X_AXIS = 12 * sin(rad)
                    model.Y_AXIS = 12 * cos(rad)
                }
                // The same object is added, so the moved coordinates also appear in
                // chartData.WAGON_WHEEL_DETAILS and in filterMethod's run and wicket lists.
                dataList.add(model)
            }

        }

    }

    private fun filterMethod(type: String) {
        if (!::chartData.isInitialized) return
        val list = arrayListOf<ChartWagonData.WagonData>()

        // "wicket" keeps entries with WICKET 1 from the full list, including ones haveData
        // dropped. "all" reuses dataList. Any other type keeps non-wicket shots whose run count as
        // text equals it, so "4" keeps fours that were not wickets.
        if (type.equals("wicket", ignoreCase = true)) {
            chartData.WAGON_WHEEL_DETAILS.forEach { model ->
                if (model.WICKET == 1) {
                    list.add(model)
                }
            }

        } else if (type.equals("all", ignoreCase = true)) {
            list.addAll(dataList)
        } else {
            chartData.WAGON_WHEEL_DETAILS.forEach { model ->
                if (model.RUNS.toString() == type && model.WICKET != 1) {
                    list.add(model)
                }
            }
        }

        updateWagonUI(list)
    }

    private fun updateWagonUI(list: ArrayList<ChartWagonData.WagonData>) {

        // After each call the container holds a single lines view for the given list.
        binding.drawLines.removeAllViews()

        binding.drawLines.addView(WagonLinesView(getActivity() as Context, list))

    }

    companion object {
        /**
         * Creates a new instance of this fragment for the given match.
         *
         * @param matchId id of the match.
         * @return A new instance of StatsWagonWheelFragment.
         */
        @JvmStatic
        fun newInstance(matchId: Int) =
            StatsWagonWheelFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_MATCH_ID, matchId)

                }
            }
    }
}
