/*
 * Shows the streams of one match, lets the user assign a cameraman to each stream and submits
 * those assignments, and lets premium users request extra streams. Every server call goes through
 * the view model, and the observers in observeResponse react to the replies, most often by calling
 * getStreamUrls again. Each reply from getStreamUrls replaces streamList and the adapter's
 * contents, so that list is the state shared by the row callbacks, the player-picker result and
 * submitStreamData. An activation spinner is shown while streams are being activated. It is hidden
 * either by a "stream_activated" socket event or by a 25 s timer, whichever comes first. The
 * socket listener is added in onViewCreated and removed by reference in onDestroyView.
 */
package com.brinerio.streaming.manage.ui

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.brinerio.cricdost.app.SocketIOHandler
import com.brinerio.cricdost.databinding.DialogConfirmPopupBinding
import com.brinerio.cricdost.models.MatchInfo
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.cricdost.viewModels.CommonViewModel
import com.brinerio.cricdost.viewModels.CommonViewModelProviderFactory
import com.brinerio.search.SearchActivity
import com.brinerio.streaming.R
import com.brinerio.streaming.databinding.DialogAddStreamBinding
import com.brinerio.streaming.databinding.FragmentMobileStreamManageBinding
import com.brinerio.streaming.manage.adapter.StreamerListAdapter
import com.brinerio.streaming.manage.data.MobileStreamData
import com.brinerio.streaming.manage.data.MobileStreamData.XscData
import com.brinerio.streaming.manage.viewModel.MobileStreamingViewModel
import com.brinerio.streaming.manage.viewModel.MobileStreamingViewModelProviderFactory
import io.socket.client.Socket
import io.socket.emitter.Emitter
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class MobileStreamManageFragment : Fragment() {

    /**
     * Set in onCreateView; read through binding below.
     */
    private var _binding: FragmentMobileStreamManageBinding? = null
    /**
     * Non-null accessor; throws NullPointerException if read before onCreateView has assigned
     * _binding.
     */
    private val binding
        get() = _binding!!

    private lateinit var navController: NavController
    /**
     * One lazily created repository shared by both view-model factories below.
     */
    private val repository by lazy { AppRepository() }
    private val commonViewModel: CommonViewModel by viewModels {
        CommonViewModelProviderFactory(
            requireActivity().application, repository
        )
    }

    /**
     * Holds matchId, matchInfo, userId, isPro and the support numbers used across this fragment,
     * and exposes the response LiveData observed in observeResponse.
     */
    internal val viewModel: MobileStreamingViewModel by viewModels {
        MobileStreamingViewModelProviderFactory(requireActivity().application, repository)
    }

    /**
     * Taken from SocketIOHandler in initSocket; when it is null, no activation listener is
     * registered.
     */
    private var socket: Socket? = null
    /**
     * Kept so onDestroyView can remove exactly this listener from the socket.
     */
    private var streamActivatedListener: Emitter.Listener? = null
    /**
     * Main-looper handler on which runnableLive is posted by hideVideoActivationTimeout and
     * cancelled by hideVideoActivationProgress.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    // Hides the activation progress when no activation event arrives in time
    private val runnableLive: Runnable = Runnable {
        try {
            // requireActivity inside hideVideoActivationProgress throws IllegalStateException if
            // the fragment is no longer attached when the delay ends; the catch keeps that from
            // escaping the main looper.
            hideVideoActivationProgress()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private var activationRequestStreamId: String = "0"
    /**
     * Current streams of the match, replaced wholesale by decodeStreamList and by the
     * player-picker result; submitStreamData reads it.
     */
    private var streamList: MutableList<XscData> = mutableListOf()
    /**
     * First callback handles a row tap: a stream with a non-empty STREAM_KEY opens the player
     * search for its STREAM_ID, and any other stream gets the not-activated dialog. The second
     * callback deletes the stream, and a successful delete refetches the list.
     */
    private val adapter = StreamerListAdapter({
        if (it.STREAM_KEY.isNotEmpty()) {
            selectStreamer(it.STREAM_ID)
        } else {
            alertStreamNotActive()
        }
    }, {
        viewModel.deleteStream(it.STREAM_ID)
    })

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private val startForResultPlayer = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            val intent = result.data
            // Extras carry the chosen players under "selected_player" and, under "reference_id",
            // the STREAM_ID that selectStreamer passed out.
            intent?.extras?.let { bundle ->
                val playerList = bundle.getParcelableArrayList<User>("selected_player")
                    ?: arrayListOf()
                val referenceId = bundle.getString("reference_id", "")

                // Compares only the first chosen player with every stream's USER_ID. For example,
                // if user U already films stream 2 and is picked again for stream 3, the snackbar
                // shows and the list stays as it is.
                var isStreamerExist = false
                if (playerList.size > 0) {
                    streamList.forEach {
                        if (it.USER_ID == playerList[0].userId) {
                            isStreamerExist = true
                        }
                    }
                }

                // Builds a new list holding the same XscData objects, with the chosen user written
                // into the matching stream in place.
                if (!isStreamerExist) {
                    val list: MutableList<XscData> = mutableListOf()

                    try {
                        for (data: XscData in streamList) {
                            playerList.forEach {
                                // Only the stream whose STREAM_ID equals reference_id gets the
                                // user id, name and picture; if several players came back, the
                                // values of the last one remain.
                                if (data.STREAM_ID == referenceId) {
                                    data.USER_ID = it.userId
                                    data.FULL_NAME = it.fullname
                                    data.IMAGE_URL = it.userDp
                                }
                            }
                            list.add(data)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    adapter.submitList(list)
                    // Swapped in after submitList so that submitStreamData sees the new
                    // assignment.
                    streamList = list
                } else {
                    Utils.showSnackBar(binding.root, "Already a streamer")
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment attaches the returned root
        // itself.
        _binding = FragmentMobileStreamManageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = findNavController()

        // Falls back to 0 when the activity intent has no "match_id"; every fetch and update below
        // is keyed by this value.
        viewModel.matchId = requireActivity().intent.getIntExtra("match_id", 0)
        // matchInfo is set only when the extra exists; activateYoutubeStream later reads its team
        // names and address.
        if (requireActivity().intent.hasExtra("match_info")) {
            viewModel.matchInfo = requireActivity().intent.getParcelableExtra(
                "match_info"
            ) as MatchInfo
            binding.matchCode.text = "ID: ${viewModel.matchInfo.MATCH_CODE}"
        }

        initRecyclerView()
        observeResponse()
        handleClickEvents()

        // First fetch of the streams; the reply reaches decodeStreamList through
        // xscGetStreamUrlResponse.
        viewModel.getStreamUrls(viewModel.matchId)

        (AnimationUtils.loadAnimation(
            context,
            R.anim.rotate
        ).apply { fillAfter = true }).also { binding.loadingImage.startAnimation(it) }

        // A caller can pass "canShowProgress" to show the activation spinner on entry, which then
        // waits for the socket event or the 25 s timeout.
        if (arguments?.getBoolean("canShowProgress") == true) {
            binding.activationProgress.visibility = View.VISIBLE
            hideVideoActivationTimeout()
        } else {
            binding.activationProgress.visibility = View.GONE
        }

        // Registered after the binding exists, because the listener's callback touches
        // binding.activationProgress.
        initSocket()
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    private fun observeResponse() {
        // getContentIfNotHandled returns a nullable Resource; a null result matches none of the
        // Resource cases and falls to else, so nothing happens.
        viewModel.xscGetStreamUrlResponse.observe(viewLifecycleOwner) {
            when (val response: Resource<JsonObject>? = it.getContentIfNotHandled()) {
                is Resource.Success -> {
                    decodeStreamList(response.data?.asJsonObject)
                    binding.progressBar.visibility = View.GONE
                }

                is Resource.Error -> {
                    Utils.showToast(context, response.message)
                    binding.progressBar.visibility = View.GONE
                }

                is Resource.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                else -> {}
            }
        }

        // A successful delete refetches the list from the server instead of removing the row
        // locally.
        viewModel.xscDeleteCameramanResponse.observe(viewLifecycleOwner) {
            when (val response: Resource<JsonObject>? = it.getContentIfNotHandled()) {
                is Resource.Success -> {
                    viewModel.getStreamUrls(viewModel.matchId)
                }

                is Resource.Error -> {
                    Utils.showToast(context, response.message)
                }

                else -> {}
            }
        }

        // On success the hosting activity is finished right after the refetch is requested, so the
        // user leaves this screen.
        viewModel.xscUpdateCameramanResponse.observe(viewLifecycleOwner) {
            when (val response: Resource<JsonObject>? = it.getContentIfNotHandled()) {
                is Resource.Success -> {
                    viewModel.getStreamUrls(viewModel.matchId)
                    binding.submitProgress.visibility = View.GONE
                    binding.submitLabel.visibility = View.VISIBLE
                    requireActivity().finish()
                }

                is Resource.Error -> {
                    Utils.showToast(context, response.message)
                    binding.submitProgress.visibility = View.GONE
                    binding.submitLabel.visibility = View.VISIBLE
                }

                is Resource.Loading -> {
                    binding.submitProgress.visibility = View.VISIBLE
                    binding.submitLabel.visibility = View.GONE
                }
                else -> {}
            }
        }

        // On success, each returned stream id gets an activation event before the refetch; on
        // error the list is still refetched so it matches the server.
        viewModel.xscInitStreamResponse.observe(viewLifecycleOwner) {
            when (val response: Resource<JsonObject>? = it.getContentIfNotHandled()) {
                is Resource.Success -> {
                    response.data?.let {
                        activateYoutubeStream(it)
                    }
                    viewModel.getStreamUrls(viewModel.matchId)
                }

                is Resource.Error -> {
                    viewModel.getStreamUrls(viewModel.matchId)
                    binding.progressBar.visibility = View.GONE
                }

                is Resource.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                else -> {}
            }
        }

        // Only the spinner and a refetch depend on this reply; the content of the Resource is not
        // read.
        viewModel.xscActivateStream.observe(viewLifecycleOwner) {
            when (it.getContentIfNotHandled()) {
                is Resource.Success -> {
                    viewModel.getStreamUrls(viewModel.matchId)
                    binding.activationProgress.visibility = View.GONE
                }

                is Resource.Error -> {
                    binding.activationProgress.visibility = View.GONE
                }

                is Resource.Loading -> {
                    binding.activationProgress.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    /**
     * Expects an "XSCData" array whose elements are read as strings. One activate-stream socket
     * event is emitted per element, carrying the match id, the user id, both team names and the
     * address. After that the spinner is shown and the 25 s timeout is armed.
     */
    private fun activateYoutubeStream(data: JsonObject) {
        for (obj: JsonElement in data.getAsJsonArray("XSCData")) {
            SocketIOHandler.emitActivateStream(
                viewModel.matchId,
                obj.asString,
                viewModel.userId,
                viewModel.matchInfo.TEAM_A.TEAM_NAME.toString(),
                viewModel.matchInfo.TEAM_B.TEAM_NAME.toString(),
                viewModel.matchInfo.ADDRESS
            )
        }
        binding.activationProgress.visibility = View.VISIBLE
        hideVideoActivationTimeout()
    }

    private fun initSocket() {
        // The listener calls hideVideoActivationProgress directly, because that method switches to
        // the UI thread itself regardless of which thread the socket uses to call it.
        socket = SocketIOHandler.getSocket()

        socket?.let {
            val listener = Emitter.Listener { args ->
                try {
                    hideVideoActivationProgress()
                } catch (e: java.lang.Exception) {
                    // Failures, such as requireActivity throwing after detach, are logged and
                    // otherwise ignored.
                    Log.e("error", "" + e)
                }
            }
            it.on("stream_activated", listener)
            streamActivatedListener = listener
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing by listener reference leaves any other "stream_activated" listeners on the
        // shared socket in place.
        streamActivatedListener?.let { socket?.off("stream_activated", it) }
        streamActivatedListener = null
    }

    /**
     * Reached from the timeout runnable or the socket event. It cancels the pending timeout so it
     * cannot fire later, hides the spinner and refetches so the rows show their new activation
     * state.
     */
    private fun hideVideoActivationProgress() {
        requireActivity().runOnUiThread {
            handler.removeCallbacks(runnableLive)
            binding.activationProgress.visibility = View.GONE
            viewModel.getStreamUrls(viewModel.matchId)
        }
    }

    private fun hideVideoActivationTimeout() {
        // 25000 ms is 25 s. Each call posts another copy, and removeCallbacks(runnableLive) later
        // drops all pending copies together.
        handler.postDelayed(runnableLive, 25000)
    }

    private fun decodeStreamList(streamData: JsonObject?) {
        // Gson maps the response object onto MobileStreamData.
        val data: MobileStreamData = Gson().fromJson(streamData, MobileStreamData::class.java)
        // Gson builds List fields as ArrayList by default, which is why the cast to MutableList
        // holds.
        streamList = data.XSCData as MutableList<XscData>
        // Deleting is allowed only when more than one stream exists. For example, with 1 stream
        // the last one cannot be deleted, and with 2 streams either can be.
        if (streamList.size > 1) {
            adapter.canDeleteStream = true
        } else {
            adapter.canDeleteStream = false
        }
        adapter.submitList(streamList)
        binding.availableCount.text = data.XSCData.size.toString()
    }

    private fun handleClickEvents() {
        binding.addMoreStream.setOnClickListener {
            // The premium flag is read again on every tap inside lifecycleScope and stored in
            // viewModel.isPro before the dialog is chosen.
            lifecycleScope.launch {
                viewModel.isPro = PrefUtils.getIsPremiumUser(false)
                if (viewModel.isPro) {
                    addMoreStream()
                } else {
                    alertForPro()
                }
            }
        }

        binding.submitLabel.setOnClickListener {
            submitStreamData()
        }

        binding.txtSupportWhatsapp.setOnClickListener {
            Utils.openSupportChat(requireContext())
        }

        binding.txtSupportCall.setOnClickListener {
            Utils.callSupport(requireContext())
        }

        binding.backLayout.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Sends STREAM_ID/USER_ID pairs. For example, with three streams (one activated, one assigned,
     * one unassigned), the array holds one object.
     */
    private fun submitStreamData() {
        val jsonArray = JSONArray()

        // Only streams not yet activated that have a cameraman assigned are sent
        for (data: XscData in streamList) {
            if (!data.isStreamActivated && data.USER_ID.isNotEmpty()) {
                val jsonObject = JSONObject()
                jsonObject.put("STREAM_ID", data.STREAM_ID)
                jsonObject.put("USER_ID", data.USER_ID)
                jsonArray.put(jsonObject)
            }
        }

        // With no eligible stream, no request is made and only the toast appears.
        if (jsonArray.length() > 0) {
            viewModel.updateCameramenList(viewModel.matchId, jsonArray)
        } else {
            Utils.showToast(context, "Please select at least one cameramen")
        }
    }

    /**
     * Opens a single-select player search with an empty preselection; reference_id comes back in
     * the result, so the launcher knows which row to update.
     */
    private fun selectStreamer(streamId: String) {
        val playerList = arrayListOf<User>()
        val intent = Intent(requireContext(), SearchActivity::class.java).apply {
            putExtra("type", "player")
            putParcelableArrayListExtra("selected_player", playerList)
            putExtra("isMultiSelect", false)
            putExtra("reference_id", streamId)
        }
        startForResultPlayer.launch(intent)
    }

    private fun alertStreamNotActive() {
        val builder = AlertDialog.Builder(context)
        val dialogBinding = DialogConfirmPopupBinding.inflate(layoutInflater)

        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        // The placeholders are replaced with viewModel.cseMobile and viewModel.supportNumber.
        val textData: String = "To activate YouTube live streaming for your match, please call us at CSE_MOBILE or whatsapp to CSE_WHATSAPP"
            .replace("CSE_MOBILE", viewModel.cseMobile)
            .replace("CSE_WHATSAPP", viewModel.supportNumber)

        dialogBinding.txtTitle.text = "STREAM NOT ACTIVATED"
        dialogBinding.showDetail.text = textData

        dialogBinding.txtUpdate.text = "Call"
        dialogBinding.txtUpdate.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL opens the dialer with the number filled in and places no call, so no
            // call permission is needed.
            intent.data = Uri.parse("tel:${viewModel.cseMobile}")
            requireActivity().startActivity(intent)
            dialog.dismiss()
        }

        dialogBinding.close.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setView(dialogBinding.root)
        dialog.show()
        // Set after show; back press or tapping outside closes the dialog.
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(null)
    }

    internal fun alertForPro() {
        val builder = AlertDialog.Builder(context)
        val dialogBinding = DialogConfirmPopupBinding.inflate(layoutInflater)

        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        dialogBinding.txtTitle.text = "BECOME PRO TO ADD MORE"
        dialogBinding.showDetail.text =
            "Only one stream per match is allowed for FREE User. Become Pro now to add up to 3 streams per match for free"

        dialogBinding.txtUpdate.text = "Become Pro Now"
        dialogBinding.txtUpdate.setOnClickListener {
            val intent = Intent()
            // The target activity is named only by a string; if that class is missing,
            // startActivity throws ActivityNotFoundException.
            intent.setClassName(requireContext(), "com.brinerio.cricdost.scorer.SecondaryActivity")
            intent.putExtra(
                "pageType", 7
            )
            startActivity(intent)

            dialog.dismiss()
        }

        dialogBinding.close.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setView(dialogBinding.root)
        dialog.show()
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(null)
    }

    /**
     * Lets a premium user choose how many streams to add. count starts at 0, and totalStream is
     * always recomputed as streamList.size + count.
     */
    internal fun addMoreStream() {
        val builder = AlertDialog.Builder(context)
        val dialogBinding = DialogAddStreamBinding.inflate(layoutInflater)

        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        var count = 0
        var totalAvailableStream: Int = streamList.size
        var totalStream: Int = count + totalAvailableStream

        totalStream = streamList.size + count
        dialogBinding.streamCalculation.text = " ( $totalAvailableStream + $count ) = "
        dialogBinding.totalStream.text = totalStream.toString()
        dialogBinding.availableStream.text = totalAvailableStream.toString()

        dialogBinding.decrement.setOnClickListener {
            // Decrementing stops at 0, so count is never negative.
            if (count > 0) {
                count--
                dialogBinding.count.text = count.toString()
                totalStream = streamList.size + count
                dialogBinding.streamCalculation.text = " ( $totalAvailableStream + $count ) = "
                dialogBinding.totalStream.text = totalStream.toString()
            }
        }

        dialogBinding.increment.setOnClickListener {
            // The limit check uses the current total. With 1 existing stream, two taps take the
            // total to 3, and the next tap shows the snackbar instead, so the total stops at 3.
            // With 3 or more existing streams, count stays at 0.
            if (totalStream > 2) {
                Utils.showSnackBar(
                    binding.root,
                    "Maximum $totalStream streams can be created per match for pro user at zero cost"
                )
            } else {
                count++
                dialogBinding.count.text = count.toString()
                totalStream = streamList.size + count
                dialogBinding.streamCalculation.text = " ( $totalAvailableStream + $count ) = "
                dialogBinding.totalStream.text = totalStream.toString()
            }
        }

        dialogBinding.txtUpdate.setOnClickListener {
            // When count is 0 the dialog just closes; otherwise the view model is asked to add
            // count streams to this match.
            if (count == 0) {
                dialog.dismiss()
            } else {
                viewModel.updateCameraCount(viewModel.matchId, count)
                dialog.dismiss()
            }
        }

        dialogBinding.close.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setView(dialogBinding.root)
        dialog.show()
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(null)
    }
}
