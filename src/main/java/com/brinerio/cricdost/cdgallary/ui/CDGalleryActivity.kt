/*
 * Shows gallery images of one type and returns the id and URL of the tapped image to the calling
 * screen. onCreate first copies IMAGE_TYPE from the intent into the view model, because the
 * layout, the title and the request parameters all read that value later. It then observes the
 * cached list in allLogo and the network state, and starts an API fetch. The loader appears only
 * while the cached list is empty, so cached images stay visible during a refresh.
 */
package com.brinerio.cricdost.cdgallary.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinerio.cricdost.app.MyApplication
import com.brinerio.cricdost.cdgallary.CDGalleryViewModel
import com.brinerio.cricdost.cdgallary.CDGalleryViewModelProviderFactory
import com.brinerio.cricdost.cdgallary.LogoRepository
import com.brinerio.cricdost.cdgallary.databinding.ActivityCdgallaryBinding
import com.brinerio.cricdost.cdgallary.room.LogoModel
import com.brinerio.cricdost.cdgallary.room.LogoRoomDatabase
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import org.json.JSONException
import org.json.JSONObject

class CDGalleryActivity : AppCompatActivity(), CDGalleryAdapter.OnItemClickListener {
    private var _binding: ActivityCdgallaryBinding?=null
    /**
     * Throws if read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!
    /**
     * Lazy, so the database and repository are built only when the view model factory first needs
     * them, on the first viewModel access in onCreate.
     */
    private val database by lazy { LogoRoomDatabase.getDatabase(MyApplication.instance) }
    private val repository by lazy { LogoRepository(database.cdGalleryDao()) }
    private val viewModel: CDGalleryViewModel by viewModels {
        CDGalleryViewModelProviderFactory(this.application, repository)   }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityCdgallaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val intent = intent
        // Without this extra, imageType keeps the view model's own value, which the checks below
        // treat as team logos unless it matches a tournament type.
        if (intent.hasExtra("IMAGE_TYPE")) {
            viewModel.imageType = intent.getStringExtra("IMAGE_TYPE").toString()
        }
        viewModel.getCdGalleryImages()
        val adapter = CDGalleryAdapter(this)
        // Matching ignores case. For example, "tournamentbanner" gives a single-column list, while
        // "TournamentLogo" or any other value gives a two-column grid.
        if (viewModel.imageType.equals("TournamentBanner", ignoreCase = true)) {
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            binding.headerTitle.text = "Select Tournament Banner"
        }else {
            binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
            if (viewModel.imageType.equals("TournamentLogo", ignoreCase = true)){
                binding.headerTitle.text = "Select Tournament Logo"
            }else binding.headerTitle.text = "Select Team Logo"
        }
        binding.recyclerView.adapter = adapter
        // Each emission replaces the adapter's list, and the adapter's DiffUtil works out which
        // rows changed.
        viewModel.allLogo.observe(this) { logos ->
            adapter.submitList(logos)
        }
        observeResponse()
        getLogoFromApi()

        binding.backButton.setOnClickListener {
            finish()
        }
    }

    private fun observeResponse() {
        // If getContentIfNotHandled yields nothing, none of the branches match and the loader
        // stays as it is.
        viewModel.xscResponse.observe(this) {
            val resource = it.getContentIfNotHandled()
            if (resource is Resource.Success) {
                hideProgressBar()
            } else if (resource is Resource.Error) {
                hideProgressBar()
                val message: String? = resource.message
                if (message != null) {
                    Utils.showToast(DataStoreUtil.context, message)
                }
            } else if (resource is Resource.Loading) {
                showProgressBar()
            }
        }
    }

    private fun showProgressBar() {
        // value is null before allLogo first emits, and then the loader is not shown either. For
        // example, 0 cached logos shows it and 3 do not.
        val value = viewModel.allLogo.value
        // Only show the loader when the cached list is known to be empty
        if (value != null && value.size == 0){
            binding.loadingLayout.visibility = View.VISIBLE
        }
    }
    private fun hideProgressBar() {
        binding.loadingLayout.visibility = View.GONE
    }

    private fun getLogoFromApi() {
        val actionType: String
        val mod: String
        // TournamentLogo maps to Tournament with get-tournament-image-gallery, TournamentBanner
        // maps to Tournament with get-tournament-banner-gallery, and any other type maps to Team
        // with get-team-gallery-image. This must stay in step with the title chosen in onCreate.
        if (viewModel.imageType.equals("TournamentLogo", ignoreCase = true)){
            mod = "Tournament"
            actionType = "get-tournament-image-gallery"
        }else if (viewModel.imageType.equals("TournamentBanner", ignoreCase = true)){
            mod = "Tournament"
            actionType = "get-tournament-banner-gallery"
        }else {
            mod = "Team"
            actionType= "get-team-gallery-image"
        }
        // The device key is sent as a JSON string in subAction, such as {"DEVICE_KEY":"..."}. If
        // put throws, the empty object {} is sent instead.
        val deviceKeyField = JSONObject()
        try {
            deviceKeyField.put("DEVICE_KEY", viewModel.deviceKey)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val urlMap = mapOf(
            "mod" to mod,
            "actionType" to actionType,
            "subAction" to deviceKeyField.toString()
        )
        viewModel.makeApiCall(urlMap)
    }

    /**
     * Hands the selection back with RESULT_OK under the extras ID and URL, then closes, so the
     * caller must read those same keys.
     */
    override fun onItemClicked(imageModel: LogoModel) {
        val resultIntent = Intent()
        resultIntent.putExtra("ID", imageModel.id)
        resultIntent.putExtra("URL", imageModel.imageUrl)
        setResult(RESULT_OK, resultIntent)
        finish()
    }
}
