/*
 * Shows a team's players and lets the user add more players to that team through the same view
 * model request path. A list request is sent once the device key has been read from preferences,
 * and the players it returns are shown in the list. Picked players come back from a separate
 * selection activity and are sent as an add request. The view model's isPlayerListAPI flag is set
 * before every call, so the response observer can tell a list reply from an add reply and reload
 * the list only after an add.
 */
package com.brinerio.cricdost.team.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.team.TeamSecondaryActivity
import com.brinerio.cricdost.team.TeamUtilConstant
import com.brinerio.cricdost.team.data.PlayerData
import com.brinerio.cricdost.team.databinding.FragmentPlayerListBinding
import com.brinerio.cricdost.team.viewmodel.PlayerListViewModel
import com.brinerio.cricdost.team.viewmodel.PlayerListViewModelProviderFactory
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class PlayerListFragment : Fragment(), PlayerListAdapter.OnItemClickListener {

    /**
     * Built lazily, so it is created only when the view model factory first needs it.
     */
    private val repository by lazy { AppRepository() }
    /**
     * The factory runs only the first time viewModel is read, passing the application and the
     * shared repository.
     */
    private val viewModel: PlayerListViewModel by viewModels {
        PlayerListViewModelProviderFactory(requireActivity().application, repository)
    }

    private lateinit var adapter: PlayerListAdapter
    private val args: PlayerListFragmentArgs by navArgs()
    private var _binding: FragmentPlayerListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var deviceKey: String

    /**
     * Registered as a field initializer, so it exists before the fragment starts, as the Activity
     * Result API requires. On RESULT_OK the returned players' ids are copied in list order into a
     * JSON array and sent as an add request. For example, players with ids 5 and 9 give [5,9].
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                val playerList = intent?.getSerializableExtra("PLAYER_LIST") as MutableList<PlayerData>

                val jsonArray = JSONArray()
                for (i in playerList.indices) {
                    jsonArray.put(playerList[i].playerId)
                }
                addSelectedPlayers(jsonArray)

            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlayerListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy, because the fragment can outlive its view, for example while
        // on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // list mode passed to the adapter
        adapter = PlayerListAdapter(TeamUtilConstant.LIST_TYPE_TEAM_PLAYERS, this)
        binding.recyclerView.adapter = adapter
        // deviceKey is assigned before the first list request inside the same coroutine, so that
        // request is never built with the lateinit field unset.
        lifecycleScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            getPlayerListFromApi()
        }
        // Observed with the view's lifecycle, so updates stop once the view is destroyed. The team
        // name comes from the first player and is left as it was when the list is empty.
        viewModel.playerList.observe(viewLifecycleOwner){pList->
            adapter.submitList(pList)
            if (pList.size>0) {
                binding.teamName.text = pList[0].teamName
            }
        }
        observeResponse()
        handleClickEvents()
    }

    private fun observeResponse() {
        viewModel.xscResponse.observe(viewLifecycleOwner){
            it.getContentIfNotHandled().let {response->
                when(response){
                    is Resource.Success->{
                        // Only the add request sets the flag to false, so a list reply never
                        // triggers another list request and cannot loop.
                        if(!viewModel.isPlayerListAPI){
                            getPlayerListFromApi()
                        }
                    }
                    is Resource.Error ->{
                        response.message?.let { message ->
                            Utils.showToast(DataStoreUtil.context,message)
                        }
                    }
                    is Resource.Loading->{
                    }
                }
            }
        }
    }

    /**
     * Packs the device key and team id into a JSON string sent as subAction, alongside the module
     * and action names. If a put fails, the error is only logged and whatever was already put is
     * still sent.
     */
    private fun getPlayerListFromApi() {
        val subActionObj = JSONObject()
        try {
            subActionObj.put("DEVICE_KEY", deviceKey)
            subActionObj.put("TEAM_ID", args.teamId)
        } catch (e: Exception) {
            Log.e("error=", "$e")
        }

        val subAction = subActionObj.toString()
        val mapData = mapOf("mod" to "Team", "actionType" to "team-player-list", "subAction" to subAction)
        // Set before the call so the Success branch in observeResponse treats this reply as a list
        // reply.
        viewModel.isPlayerListAPI = true
        viewModel.makeApiCall(mapData)
    }

    private fun handleClickEvents() {
        // Opens the selection screen in multi-select mode for this team; the picked players arrive
        // through startForResult.
        binding.findPlayer.setOnClickListener {
            val intent: Intent = Intent(context, TeamSecondaryActivity::class.java)
            intent.putExtra("pageType", TeamUtilConstant.PAGE_TYPE_SELECT_PLAYERS)
            intent.putExtra("TEAM_ID", args.teamId)
            intent.putExtra("camSelectMultiPlayer",true)
            startForResult.launch(intent)
        }
        binding.teamProfile.setOnClickListener {
            val intent = Intent(requireContext(), TeamDetailActivity::class.java)
            // teamId must parse as an Int here, because the detail screen receives it as an Int.
            intent.putExtra("TEAM_ID", args.teamId.toInt())
            startActivity(intent)
            activity?.finish()
        }
        // Back behaves the same as the team profile button: it opens the detail screen and closes
        // the host activity.
        binding.backLayout.setOnClickListener {
            val intent = Intent(requireContext(), TeamDetailActivity::class.java)
            intent.putExtra("TEAM_ID", args.teamId.toInt())
            startActivity(intent)
            activity?.finish()
        }
    }

    override fun selectPlayer(position: Int) {
    }

    override fun removePlayer(position: Int) {
    }

    override fun invitePlayer(playerData: PlayerData) {
    }

    private fun addSelectedPlayers(selectedPlayerId:JSONArray) {
        val subActionObj = JSONObject()
        subActionObj.put("DEVICE_KEY", deviceKey)
        subActionObj.put("PLAYERS_ID", selectedPlayerId)
        subActionObj.put("REQUEST_TYPE", "Sent")
        subActionObj.put("TEAM_ID", args.teamId)
        val subAction = subActionObj.toString()
        val dataMap = mapOf(
            "mod" to "Team", "actionType" to "add-team-players",
            "subAction" to subAction)
        // Marking this as a non-list call makes a successful reply reload the player list so the
        // new players appear.
        viewModel.isPlayerListAPI = false
        viewModel.makeApiCall(dataMap)
    }

}
