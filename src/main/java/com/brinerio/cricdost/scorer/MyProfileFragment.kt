/*
 * Loads the signed-in scorer's profile, shows it, and then embeds a list of the player's matches
 * below it. onCreateView registers an observer on the view model's response stream, asks the view
 * model to make the profile request, and then wires the drawer button. A successful response is
 * unwrapped to its XSCData object and written into the profile views, after which the child
 * matches fragment is placed. The host activity receives drawer requests through
 * OnProfileInteraction, which is held only between attach and detach.
 */
package com.brinerio.cricdost.scorer

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels

import com.google.gson.JsonObject
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.scorer.databinding.FragmentMyProfileBinding
import com.brinerio.cricdost.scorer.match.PlayerMatchesFragment
import com.brinerio.cricdost.scorer.match.ProfileViewModel
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils

import org.json.JSONException
import org.json.JSONObject

class MyProfileFragment : Fragment() {

    /**
     * Filled from REWARD_POINTS on each parsed response and null until then.
     */
    var creditsAmount: String?=null
    /**
     * Stays 0 until a response with USER_ID has been parsed; currentUserId holds the same id as
     * text.
     */
    var paramUserId = 0
    private var currentUserId: String?=null
    lateinit var binding: FragmentMyProfileBinding

    private var mListener: OnProfileInteraction? = null
    private val mTag = "myProfileView"

    private val repository by lazy {
        AppRepository()
    }
    /**
     * Scoped to this fragment and created on first access, which is the observe call in
     * onCreateView; the factory supplies the application and the repository.
     */
    private val viewModel: ProfileViewModel by viewModels {
        ProfileVMProviderFactory(requireActivity().application, repository)
    }

    interface OnProfileInteraction {
        fun openNavigationDrawer()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        binding = FragmentMyProfileBinding.inflate(inflater, container, false)
        // The observer is registered before the request is fired and is tied to the view
        // lifecycle, so it stops receiving once the view is destroyed.
        observeResponse()
        getMyDetails()
        handleClickEvents()
        return binding.getRoot()


    }

    private fun observeResponse() {
        viewModel.xscResponse.observe(viewLifecycleOwner) {
            // A null result from getContentIfNotHandled is skipped, so that emission does nothing.
            it.getContentIfNotHandled()?.let { response ->
                when (response) {
                    is Resource.Success<*> -> {
                        try {
                            val data = response.data
                            if (data != null) {
                                // If XSCData is absent, Gson's get returns null and this call
                                // throws; the catch below logs it and shows a toast, and no
                                // profile field changes.
                                val xscData = data["XSCData"].getAsJsonObject()
                                decodePlayerDetails(xscData)
                            }
                        }
                        catch (e: Exception){
                            Log.e("error 391a","excep "+e)
                            showToast(e.message)
                        }
                    }


                    is Resource.Error ->{
                        Utils.showToast(requireContext(), response.message)
                    }
                    is Resource.Loading ->{
                    }
                }

            }
        }
    }

    private fun handleClickEvents() {
        binding.navigationDrawer.setOnClickListener{
            mListener?.openNavigationDrawer()
        }
    }

    private fun addFragment(fragment: Fragment, container:Int,profile: String) {

        try {
            val manager:FragmentManager = childFragmentManager
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.replace(container, fragment,profile)
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            // Commits even after the host state is saved, so the placement can be lost on restore
            // instead of throwing; any other failure is only logged.
            ft.commitAllowingStateLoss()
        } catch (ex: Exception) {
            Log.e(mTag, "excep1 $ex")
        }

    }


    private fun getMyDetails() {


        // This JSON is serialized to a string and sent as subAction next to mod and actionType. If
        // a put throws, the partial object is still sent.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObject.put("USER_ID", viewModel.userId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        var profileStr = jsonObject.toString()
        var map = mapOf(
            "mod" to "Player",
            "actionType" to "scorer-profile-detail",
            "subAction" to profileStr
        )
        viewModel.makeApiCall(map)

    }
    private fun getProfileFrag(){
        addFragment(PlayerMatchesFragment(),  R.id.profilematches,"profile")
    }

    private fun showToast(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }


    private fun decodePlayerDetails(resJson : JsonObject) {
        try {


            // Converts Gson's tree to org.json by reparsing its text. getString and getInt throw
            // when a key is missing, which jumps to the catch and skips every later view update;
            // only ADDRESS and the stat keys are optional. REWARD_POINTS, for example, is read
            // before the name and image are set, so without it those views stay unchanged.
            val jsonObject = JSONObject(resJson.toString())
            val FULL_NAME = jsonObject.getString("FULL_NAME")
            val IMAGE_URL = jsonObject.getString("IMAGE_URL")
            val SKILLS = jsonObject.getString("SKILLS")
            val PLAYER_ID = jsonObject.getInt("PLAYER_ID")
            currentUserId = jsonObject.getInt("USER_ID").toString()
            paramUserId = jsonObject.getInt("USER_ID")

            val AGE = jsonObject.getString("AGE")
            var ADDRESS = ""
            if(jsonObject.has("ADDRESS")){
                ADDRESS = jsonObject.getString("ADDRESS")
            }

            // App-wide counters share the player stat views and win when both are present
            if(jsonObject.has("RUNS")){
                val RUNS = jsonObject.getString("RUNS")
                binding.layoutProfile.txtRuns.text = RUNS
            }
            if(jsonObject.has("APP_PLAYERS")){
                val APP_PLAYERS = jsonObject.getString("APP_PLAYERS")
                binding.layoutProfile.txtRuns.text = APP_PLAYERS
            }

            if(jsonObject.has("MATCHES")){
                val MATCHES = jsonObject.getString("MATCHES")
                binding.layoutProfile.txtTotalMatches.text = MATCHES
            }
            if(jsonObject.has("APP_TEAMS")){
                val APP_TEAMS = jsonObject.getString("APP_TEAMS")
                binding.layoutProfile.txtTotalMatches.text = APP_TEAMS
            }

            if(jsonObject.has("HIGH_SCORE")){
                val HIGH_SCORE = jsonObject.getString("HIGH_SCORE")
                binding.layoutProfile.txtHS.text = HIGH_SCORE
            }
            if(jsonObject.has("APP_TOURNAMENTS")){
                val APP_TOURNAMENTS = jsonObject.getString("APP_TOURNAMENTS")
                binding.layoutProfile.txtHS.text = APP_TOURNAMENTS
            }


            if(jsonObject.has("MATCH_COUNT")){
                val MATCH_COUNT = jsonObject.getString("MATCH_COUNT")
                binding.layoutProfile.matchCompletedCount.text = MATCH_COUNT
            }

            if(jsonObject.has("EARNED")){
                val EARNED = jsonObject.getString("EARNED")
                binding.layoutProfile.earnedCount.text = EARNED
            }
            creditsAmount = jsonObject.getString("REWARD_POINTS")


            // org.json returns the text null for a JSON null, so that value leaves the name view
            // as it was.
            if (jsonObject.getString("FULL_NAME") != "null") {
                binding.layoutProfile.txtPlayerName.text = FULL_NAME
            }
            binding.layoutProfile.txtPlayerType.text = SKILLS
            // An empty URL keeps whatever image the view already shows.
            if (IMAGE_URL.length > 0) {
                Utils.loadImage(binding.layoutProfile.imgPlayer, IMAGE_URL,R.drawable.profile_pic_default)
            }
            binding.layoutProfile.txtPlayerAge.text = AGE

            binding.layoutProfile.txtAddress.text = ADDRESS


            binding.layoutProfile.moreLayout.setOnClickListener(View.OnClickListener { view ->
            })

        }catch (e : Exception){
            Log.e("error 391b","excep "+ e)
        }
        // Sits outside the try, so the matches fragment is placed even when parsing failed; each
        // response replaces it in the same container under the tag profile.
        getProfileFrag()

}
   override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that doesn't implement the interface gets no listener, and the drawer click then
        // does nothing.
        if (context is OnProfileInteraction) {
            mListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment holds no reference to a detached activity.
        mListener = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
