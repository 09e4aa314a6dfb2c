/*
 * Shows a tournament's sponsors in a list and lets admins or organizers add, rename and remove
 * sponsors and attach or remove sponsor images. Each action builds a JSON "subAction" string
 * holding the device key and tournament id, sets `apiType` on the sponsor view model and then
 * sends the request through it. Two observers handle the results. The `xscResponse` observer
 * toggles the loading overlay and reloads the list after any successful request whose `apiType` is
 * not "SponsorList". The `sponsorData` observer passes the list to the adapter and switches
 * between the list and the empty message. Adapter callbacks look up sponsors by position in the
 * current `sponsorData` list.
 */
package com.brinerio.cricdost.tournament.view

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.brinerio.cricdost.WebViewActivity
import com.brinerio.cricdost.databinding.DialogConfirmPopupBinding
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.adapters.SponsorCategoryAdapter
import com.brinerio.cricdost.tournament.databinding.AddSponsorDialogLayoutBinding
import com.brinerio.cricdost.tournament.databinding.FragmentTournamentSponsorBinding
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModel
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModelProviderFactory
import com.brinerio.cricdost.tournament.viewmodel.TournamentSponsorViewModel
import com.brinerio.cricdost.tournament.viewmodel.TournamentSponsorViewModelProviderFactory
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.cricdost.viewImage.ImageData
import com.brinerio.cricdost.viewImage.ImageViewActivity

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

/**
 * Receives image submissions from AddSponsorDialogFragment through `submitDetails`, and edit,
 * remove and image callbacks from the sponsor list adapter.
 */
class TournamentSponsorFragment : Fragment(), AddSponsorDialogFragment.OnFragmentInteractionListener,
    SponsorCategoryAdapter.OnItemInteractionListener {

    private var _binding: FragmentTournamentSponsorBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because `_binding` is null.
     */
    private val binding get() = _binding!!
    /**
     * A single repository instance is passed to both view model factories.
     */
    private val repository: AppRepository by lazy {
        AppRepository()
    }
    /**
     * Activity-scoped, so the tournament info, device key and tournament id are shared with the
     * activity and its other fragments.
     */
    private val viewModel: TournamentDetailViewModel by activityViewModels {
        TournamentDetailViewModelProviderFactory(requireActivity().application, repository)
    }
    /**
     * Fragment-scoped; it holds the sponsor list and the `apiType` tag that the response observer
     * reads.
     */
    private val sponsorListViewModel: TournamentSponsorViewModel by viewModels {
        TournamentSponsorViewModelProviderFactory(requireActivity().application,repository)
    }

    /**
     * Created once per fragment rather than per view, so `setUpAdapters` rewires it to each new
     * RecyclerView.
     */
    val adapter = SponsorCategoryAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentTournamentSponsorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view hierarchy is not retained.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpAdapters()
        observeResponse()
        handleClickEvents()

        // The `!!` operators throw if the tournament info or either flag is missing. The button is
        // hidden only when both flags are false, whereas `setUpAdapters` treats a null flag as
        // false.
        if (!viewModel.tournamentInfo.value?.XSCData?.INFO_TAB?.IS_ADMIN!! && !viewModel.tournamentInfo.value?.XSCData?.INFO_TAB?.IS_ORGANIZER!!) {
            binding.addSponsor.visibility = View.GONE
        } else {
            binding.addSponsor.visibility = View.VISIBLE
        }

        // Fetches only when no list is held yet, so a recreated view reuses the list already in
        // the fragment-scoped view model.
        if (sponsorListViewModel.sponsorData.value == null){
            getSponsorsFromApi()
        }
    }

    private fun getSponsorsFromApi() {
        val subActionObject = JSONObject()
        subActionObject.put("DEVICE_KEY", viewModel.deviceKey)
        subActionObject.put("TOURNAMENT_ID", viewModel.tournamentId)
        val subActionString = subActionObject.toString()

        // Must be set before the call, because the response observer reads it when the result
        // arrives; "SponsorList" stops a successful fetch from triggering another fetch.
        sponsorListViewModel.apiType = "SponsorList"
        val params = mapOf(
            "mod" to "Tournament",
            "actionType" to "get-sponser-details",
            "subAction" to subActionString
        )
        sponsorListViewModel.makeApiCall(params)
    }

    private fun handleClickEvents() {
        // The empty listener consumes taps, so the overlay blocks touches on the views beneath it
        // while a request runs.
        binding.loadingLayout.setOnClickListener { }

        binding.addSponsor.setOnClickListener {
            // Empty title and sponsor id open the dialog in create mode.
            addSponsorDialog("", "")
        }
    }

    private fun observeResponse() {
        sponsorListViewModel.sponsorData.observe(viewLifecycleOwner) { sponsorData ->
            adapter.submitList(sponsorData.XSCData)
            if (sponsorData.XSCData.isEmpty()) {
                binding.recyclerView.visibility = View.GONE
                binding.noSponsorMsg.visibility = View.VISIBLE
            } else {
                binding.recyclerView.visibility = View.VISIBLE
                binding.noSponsorMsg.visibility = View.GONE
            }
        }

        // `getContentIfNotHandled` yields each event once; an already-handled event returns
        // nothing, matches no branch and changes nothing.
        sponsorListViewModel.xscResponse.observe(viewLifecycleOwner) { data ->
            when (data.getContentIfNotHandled()) {
                is Resource.Success -> {
                    // For example, after a removal `apiType` is "DetailUpdate", so success calls
                    // `getSponsorsFromApi`. That call sets `apiType` to "SponsorList", and the
                    // overlay stays visible until the list request succeeds or fails. The
                    // comparison ignores case.
                    if (!sponsorListViewModel.apiType.equals("SponsorList", true)) {
                        getSponsorsFromApi()
                    } else {
                        binding.loadingLayout.visibility = View.GONE
                    }
                }
                is Resource.Error -> {
                    // An error hides the overlay without reloading the list.
                    binding.loadingLayout.visibility = View.GONE
                }
                is Resource.Loading -> {
                    binding.loadingLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setUpAdapters() {

        // Admin or organizer status, with null treated as false, is passed to the adapter.
        adapter.setAdmin(
            viewModel.tournamentInfo.value?.XSCData?.INFO_TAB?.IS_ADMIN == true ||
                    viewModel.tournamentInfo.value?.XSCData?.INFO_TAB?.IS_ORGANIZER == true
        )

        adapter.setListener(this)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    override fun removeSponsor(position: Int) {
        confirmToRemoveSponsor(position)
    }

    override fun editSponsor(position: Int) {
        // The position indexes the current `sponsorData` list; `!!` throws if no list has loaded.
        addSponsorDialog(
            sponsorListViewModel.sponsorData.value!!.XSCData[position].TITLE,
            sponsorListViewModel.sponsorData.value!!.XSCData[position].SPONSOR_ID
        )
    }

    override fun addSponsorImage(position: Int) {
        // Opens the image dialog for this sponsor; the chosen image comes back through
        // `submitDetails`.
        val fragment =
            AddSponsorDialogFragment.newInstance(sponsorListViewModel.sponsorData.value!!.XSCData[position].SPONSOR_ID)
        fragment.show(childFragmentManager, "AddSponsorDialog")
    }

    override fun removeSponsorImage(sponsorPosition: Int, imagePosition: Int) {
        removeSponsorImageApi(sponsorPosition, imagePosition)
    }

    override fun showSponsorImage(sponsorPosition: Int, imagePosition: Int) {
        val item = sponsorListViewModel.sponsorData.value?.XSCData!![sponsorPosition].IMAGE_URL[imagePosition]
        // With no website URL, the single image opens in the full-screen viewer; otherwise the
        // website opens in a web view titled with the image title.
        if (item.WEBSITE_URL.isNullOrBlank()) {
            val imageList = ArrayList<ImageData>()
            imageList.add(ImageData(item.IMAGE_ID, item.IMAGE_URL))

            val intent = Intent(context, ImageViewActivity::class.java)
            intent.putParcelableArrayListExtra("IMAGE_LIST", imageList)
            startActivity(intent)
        } else {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("URL", item.WEBSITE_URL)
            intent.putExtra("TITLE", item.SPONSOR_IMAGE_TITLE)
            startActivity(intent)
        }
    }

    /**
     * An empty `currentSponsorId` means create; a non-empty one switches the labels to update and
     * is sent as SPONSOR_ID.
     */
    private fun addSponsorDialog(currentTitle: String, currentSponsorId: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val dialogBinding =
            AddSponsorDialogLayoutBinding.inflate(layoutInflater)
        val dialog: AlertDialog = builder.create()
        // `window` is available here because `create()` has already built the dialog.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        dialogBinding.sponsorName.setText(currentTitle)
        if (currentSponsorId.isNotEmpty()) {
            dialogBinding.dialogTitle.text = "UPDATE SPONSOR"
            dialogBinding.addSponsor.text = "Update"
        }

        dialogBinding.addSponsor.setOnClickListener {
            // Only an empty name is rejected; a name made only of spaces passes.
            if (dialogBinding.sponsorName.text.toString().isNotEmpty()) {
                addSponsorApiCall(dialogBinding.sponsorName.text.toString(), currentSponsorId)
                dialog.dismiss()
            } else {
                Utils.showToast(context, "Enter sponsor name to continue")
            }
        }

        dialogBinding.close.setOnClickListener {
            dialog.dismiss()
        }

        // The content view is attached after the listeners are set and before `show()`.
        dialog.setView(dialogBinding.root)
        dialog.show()
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(null)
    }

    private fun addSponsorApiCall(sponsorName: String, currentSponsorId: String) {
        val subActionObject = JSONObject()
        try {
            subActionObject.put("DEVICE_KEY", viewModel.deviceKey)
            subActionObject.put("TOURNAMENT_ID", viewModel.tournamentId)
            subActionObject.put("TITLE", sponsorName)
            // SPONSOR_ID is included only when editing, so the same action handles both adding and
            // renaming.
            if (currentSponsorId.isNotEmpty()) {
                subActionObject.put("SPONSOR_ID", currentSponsorId)
            }
        } catch (err: JSONException) {
            err.printStackTrace()
        }
        val subActionString = subActionObject.toString()

        // "DetailUpdate" makes a successful response reload the list.
        sponsorListViewModel.apiType = "DetailUpdate"
        val params = mapOf(
            "mod" to "Tournament",
            "actionType" to "add-tournament-sponser",
            "subAction" to subActionString
        )
        sponsorListViewModel.makeApiCall(params)
    }

    private fun removeSponsorImageApi(sponsorPosition: Int, imagePosition: Int) {
        val subActionObject = JSONObject()
        try {
            subActionObject.put("DEVICE_KEY", viewModel.deviceKey)
            subActionObject.put("TOURNAMENT_ID", viewModel.tournamentId)
            // Both ids are read by position from the current list; `!!` throws if no list has
            // loaded.
            subActionObject.put(
                "SPONSOR_IMAGE_ID",
                sponsorListViewModel.sponsorData.value?.XSCData!![sponsorPosition].IMAGE_URL[imagePosition].IMAGE_ID
            )
            subActionObject.put(
                "SPONSOR_ID",
                sponsorListViewModel.sponsorData.value?.XSCData!![sponsorPosition].SPONSOR_ID
            )
        } catch (err: JSONException) {
            err.printStackTrace()
        }
        val subActionString = subActionObject.toString()

        sponsorListViewModel.apiType = "DetailUpdate"
        val params = mapOf(
            "mod" to "Tournament",
            "actionType" to "remove-sponsor-images",
            "subAction" to subActionString
        )
        sponsorListViewModel.makeApiCall(params)
    }

    private fun confirmToRemoveSponsor(position: Int) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val dialogBinding = DialogConfirmPopupBinding.inflate(layoutInflater)
        val dialog: AlertDialog = builder.create()
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        dialogBinding.txtTitle.setText("REMOVE SPONSOR")
        dialogBinding.showDetail.setText("Are you sure to remove this sponsor?")
        dialogBinding.txtUpdate.setText("Yes")

        // The request is sent only after confirmation, using the position captured when the dialog
        // opened.
        dialogBinding.txtUpdate.setOnClickListener {
            removeSponsorApi(position)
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
     * Removes a sponsor through the "update-sponser-status" action, sending only the sponsor's id
     * with the device and tournament keys.
     */
    private fun removeSponsorApi(sponsorPosition: Int) {
        val subActionObject = JSONObject()
        try {
            subActionObject.put("DEVICE_KEY", viewModel.deviceKey)
            subActionObject.put("TOURNAMENT_ID", viewModel.tournamentId)
            subActionObject.put(
                "SPONSOR_ID",
                sponsorListViewModel.sponsorData.value?.XSCData!![sponsorPosition].SPONSOR_ID
            )
        } catch (err: JSONException) {
            err.printStackTrace()
        }
        val subActionString = subActionObject.toString()

        sponsorListViewModel.apiType = "DetailUpdate"
        val params = mapOf(
            "mod" to "Tournament",
            "actionType" to "update-sponser-status",
            "subAction" to subActionString
        )
        sponsorListViewModel.makeApiCall(params)
    }

    /**
     * Called by AddSponsorDialogFragment with the chosen image and its details for one sponsor.
     */
    override fun submitDetails(imageUri: Uri, title: String, redirectUrl: String, sponsorId: String) {
        addSponsorImageApi(imageUri, title, redirectUrl, sponsorId)
    }

    private fun addSponsorImageApi(
        image: Uri,
        titleName: String,
        redirectUrl: String,
        sponsorId: String
    ) {
        // Any exception while filling the JSON is caught and ignored, so a failed `put` sends the
        // object without that field.
        val subActionObject = JSONObject()
        try {
            subActionObject.put("DEVICE_KEY", viewModel.deviceKey)
            subActionObject.put("TOURNAMENT_ID", viewModel.tournamentId)
            subActionObject.put("SPONSOR_ID", sponsorId)
            // The redirect URL is trimmed; the title is sent as entered.
            subActionObject.put("WEBSITE_URL", redirectUrl.trim())
            subActionObject.put("TITLE", titleName)
        } catch (err: Exception) {
        }
        val subActionString = subActionObject.toString()

        // Sent as a multipart request: the three text fields go as request bodies, and the image
        // Uri goes as one file part named "IMAGE".
        val files = ArrayList<MultipartBody.Part>()
        val params: HashMap<String, RequestBody> = HashMap()
        params["mod"] = Utils.createPartFromString("Tournament")
        params["actionType"] = Utils.createPartFromString("add-sponser-images")
        params["subAction"] = Utils.createPartFromString(subActionString)
        files.add(Utils.prepareFilePart("IMAGE", image))

        // Tagged "DetailUpdate" so a successful upload reloads the sponsor list with the new
        // image.
        sponsorListViewModel.apiType = "DetailUpdate"
        sponsorListViewModel.makeApiCallWithImg(files, params)
    }
}
