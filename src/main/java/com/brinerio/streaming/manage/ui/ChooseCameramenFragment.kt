/*
 * Manages the cameramen of a match's streams. The view model loads the streams for matchId into
 * the streams list, which the list adapter shares. Row actions pick a player for a stream in
 * SearchActivity, clear a stream's player locally, or delete a slot, and Done sends the picked
 * players. Every successful init, delete or update fetches the streams again. Each fetch rebuilds
 * the list and reports its size to the parent fragment when the parent implements
 * OnParentFragmentListener.
 */
package com.brinerio.streaming.manage.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.search.SearchActivity
import com.brinerio.streaming.databinding.CameramenCountDialogBinding
import com.brinerio.streaming.databinding.FragmentChooseCameramenBinding
import com.brinerio.streaming.manage.adapter.CameramenListAdapter
import com.brinerio.streaming.manage.data.VideoStream
import com.brinerio.streaming.manage.viewModel.ChooseCameramanViewModel
import com.brinerio.streaming.manage.viewModel.VMProviderFactory
import org.json.JSONArray
import org.json.JSONObject

/**
 * The mobile streaming tab of a match: one row per stream (a cameraman's slot), a player picked
 * for each, and the number of cameramen, which the parent fragment shows.
 */
class ChooseCameramenFragment : Fragment(), CameramenListAdapter.ItemClickListener {

    interface OnParentFragmentListener {
        fun updateCameraManCount(count: Int)
    }

    /**
     * Read from arguments in onCreate; it stays 0 when the fragment was not made through
     * newInstance.
     */
    private var matchId = 0
    private lateinit var binding: FragmentChooseCameramenBinding
    private lateinit var viewModel: ChooseCameramanViewModel
    private val streams: MutableList<VideoStream> = mutableListOf()
    /**
     * The row whose player is being picked. It is -1 until selectPlayer sets it. A result is
     * dropped unless this is still an index of streams, for example after a reload made the list
     * shorter.
     */
    private var selectedPosition = -1

    /**
     * Registered as a property because a result launcher has to be registered before the fragment
     * is started.
     */
    private val startForResultPlayer = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val player = result.data?.extras?.getParcelableArrayList<User>("selected_player")?.firstOrNull()
        if (result.resultCode != android.app.Activity.RESULT_OK || player == null || selectedPosition !in streams.indices) return@registerForActivityResult
        // A player holds one stream of a match at most.
        if (streams.any { it.USER_ID.toString() == player.userId }) {
            Utils.showSnackBar(binding.root, "Already a streamer")
            return@registerForActivityResult
        }
        streams[selectedPosition].apply {
            // A userId that is not a number gives 0, which the screen treats as no cameraman, so
            // submit skips that row.
            USER_ID = player.userId.toIntOrNull() ?: 0
            FULL_NAME = player.fullname
            PROFILE_PIC = player.userDp
        }
        binding.liveVideos.adapter?.notifyItemChanged(selectedPosition)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        matchId = arguments?.getInt(ARG_MATCH_ID) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChooseCameramenBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this, VMProviderFactory(requireActivity().application, AppRepository()))
            .get(ChooseCameramanViewModel::class.java)
        binding.liveVideos.layoutManager = LinearLayoutManager(context)
        // The adapter gets the same list object, so the fragment changes streams in place and then
        // notifies the adapter instead of handing it a new list.
        binding.liveVideos.adapter = CameramenListAdapter(streams, this)
        binding.txtAddCameramen.setOnClickListener { openCameramenCountDialog() }
        binding.txtDone.setOnClickListener { submitCameramen() }
        observeResponse()
        viewModel.getStreamUrls(matchId)
        return binding.root
    }

    private fun observeResponse() {
        // getContentIfNotHandled gives an event's content only once, so an event seen again only
        // hides the progress bar. peekContent then reads the data that was already taken.
        viewModel.xscGetStreamUrlResponse.observe(viewLifecycleOwner) { event ->
            if (handle(event.getContentIfNotHandled()) is Resource.Success) {
                val data = event.peekContent().data?.getAsJsonArray("XSCData")
                streams.clear()
                // a stream without its cameraman has an empty USER_ID, which this screen keeps as 0
                data?.forEach { stream ->
                    val json = stream.asJsonObject.apply { if (get("USER_ID").asString.isEmpty()) addProperty("USER_ID", 0) }
                    // The empty USER_ID is replaced before parsing, since Gson cannot read an
                    // empty string into the numeric USER_ID.
                    streams.add(Gson().fromJson(json, VideoStream::class.java))
                }
                binding.liveVideos.adapter?.notifyDataSetChanged()
                binding.txtMsg.visibility = if (streams.isEmpty()) View.VISIBLE else View.GONE
                (parentFragment as? OnParentFragmentListener)?.updateCameraManCount(streams.size)
            }
        }
        viewModel.xscInitStreamResponse.observe(viewLifecycleOwner) { reloadOnSuccess(it.getContentIfNotHandled()) }
        viewModel.xscDeleteCameramanResponse.observe(viewLifecycleOwner) { reloadOnSuccess(it.getContentIfNotHandled()) }
        viewModel.xscUpdateCameramanResponse.observe(viewLifecycleOwner) {
            val response = handle(it.getContentIfNotHandled())
            if (response is Resource.Success) {
                Utils.showToast(context, response.data?.get("XSCMessage")?.asString)
                viewModel.getStreamUrls(matchId)
            }
        }
    }

    private fun reloadOnSuccess(response: Resource<JsonObject>?) {
        if (handle(response) is Resource.Success) viewModel.getStreamUrls(matchId)
    }

    /** Shows the progress while loading and an error's message; gives the response back. */
    private fun handle(response: Resource<JsonObject>?): Resource<JsonObject>? {
        binding.progressBar.visibility = if (response is Resource.Loading) View.VISIBLE else View.GONE
        if (response is Resource.Error) Utils.showToast(context, response.message)
        return response
    }

    /** Asks for the number of cameramen; a larger number adds that many more streams. */
    fun openCameramenCountDialog() {
        val dialogBinding = CameramenCountDialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(context).setView(dialogBinding.root).create()
        // The box starts at the current count, and only a larger number is sent, as the
        // difference. With 2 streams, entering 5 asks for 3 more. Entering 1, 2 or text that is
        // not a number sends nothing and only closes the dialog.
        dialogBinding.edtCount.setText(streams.size.toString())
        dialogBinding.selectButton.setOnClickListener {
            val count = dialogBinding.edtCount.text.toString().toIntOrNull() ?: 0
            if (count > streams.size) viewModel.updateCameraCount(matchId, count - streams.size)
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun submitCameramen() {
        val cameramen = JSONArray()
        // Only rows with a picked player who has not started streaming are sent. For example,
        // streams with USER_ID 7 and 0 give one entry, holding STREAM_ID and USER_ID 7.
        streams.filter { it.USER_ID != 0 && !it.isStreamActivated }.forEach {
            cameramen.put(JSONObject().put("STREAM_ID", it.STREAM_ID).put("USER_ID", it.USER_ID))
        }
        if (cameramen.length() > 0) viewModel.updateCameramenList(matchId, cameramen)
        else Utils.showToast(context, "Please select at least one cameramen")
    }

    override fun selectPlayer(position: Int) {
        // Set before launching so the result callback knows which row to fill.
        selectedPosition = position
        val intent = Intent(requireContext(), SearchActivity::class.java).apply {
            putExtra("type", "player")
            // SearchActivity gets an empty selection, single-select mode and the stream's ID as
            // reference. The callback reads back the first entry of selected_player.
            putParcelableArrayListExtra("selected_player", arrayListOf<User>())
            putExtra("isMultiSelect", false)
            putExtra("reference_id", streams[position].STREAM_ID.toString())
        }
        startForResultPlayer.launch(intent)
    }

    override fun removePlayer(position: Int) {
        // Clears the row only in this list and sends nothing. With USER_ID 0, the cleared row is
        // left out of the next submit.
        streams[position].apply { USER_ID = 0; FULL_NAME = ""; PROFILE_PIC = "" }
        binding.liveVideos.adapter?.notifyItemChanged(position)
    }

    override fun removeSlot(position: Int) {
        viewModel.deleteStream(streams[position].STREAM_ID)
    }

    companion object {
        private const val ARG_MATCH_ID = "match_id"

        fun newInstance(matchId: Int) = ChooseCameramenFragment().apply {
            // matchId goes into the arguments Bundle, which the system keeps when it recreates the
            // fragment.
            arguments = Bundle().apply { putInt(ARG_MATCH_ID, matchId) }
        }
    }
}
