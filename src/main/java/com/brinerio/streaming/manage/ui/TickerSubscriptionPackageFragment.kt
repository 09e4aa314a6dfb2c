/*
 * Lets the user pick one ticker package and one template from lists loaded through
 * PackageSubscriptionViewModel, then checks for an existing subscription before handing the choice
 * to the host for payment. onCreateView builds the binding, the view model, both recycler adapters
 * and the observers, and onViewCreated then requests templates. The xscTemplates observer fills
 * the two shared lists the adapters display. Selection callbacks write packageId, amount and
 * templateId, and payNow needs all three to differ from "0" before it calls checkSubscription,
 * whose observer either stores existing details or calls goToPaymentProcess on the host.
 */
package com.brinerio.streaming.manage.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.Resource
import com.brinerio.streaming.HelperConstants
import com.brinerio.streaming.databinding.FragmentTickerSubscriptionPackageBinding
import com.brinerio.streaming.manage.adapter.TemplateAdapter
import com.brinerio.streaming.manage.adapter.TickerPackageAdapter
import com.brinerio.streaming.manage.data.TemplateModel
import com.brinerio.streaming.manage.data.TickerModel
import com.brinerio.streaming.manage.viewModel.PackageSubscriptionViewModel
import com.brinerio.streaming.manage.viewModel.VMProviderFactory
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TickerSubscriptionPackageFragment : Fragment() {

    /**
     * The string "0" marks "nothing selected" for all three fields, and payNow compares against
     * exactly this value.
     */
    var packageId = "0"
    var templateId = "0"
    var amount = "0"

    /**
     * Set only in onAttach when the host context implements OnFragmentInteractionListener;
     * otherwise it stays null.
     */
    private var mListener: OnFragmentInteractionListener? = null

    private var adapter : TickerPackageAdapter? = null
    /**
     * The same list instance is given to the adapter, so filling it in place and calling
     * notifyDataSetChanged is what updates the screen.
     */
    private val tickerModelList = mutableListOf<TickerModel>()
    private val templateModelList = mutableListOf<TemplateModel>()
    var binding: FragmentTickerSubscriptionPackageBinding? = null
    var viewModel : PackageSubscriptionViewModel? = null
    private var templateAdapter: TemplateAdapter? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before the following calls, since each of them dereferences
        // binding with !!.
        binding = FragmentTickerSubscriptionPackageBinding.inflate(inflater, container, false)
        setupToolbar()
        val viewModelProviderFactory = VMProviderFactory(requireActivity().application, AppRepository())
        // The provider is keyed to this fragment, so the view model and its LiveData are tied to
        // this fragment's lifetime rather than the activity's.
        viewModel = ViewModelProvider(this, viewModelProviderFactory).get(PackageSubscriptionViewModel::class.java)
        initRecyclerView()
        handleClickEvents()
        // Observers are attached here, before getDataFromAPI runs in onViewCreated, so the
        // templates response has a listener when it arrives.
        observeResponse()
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the request is made per view creation, each newly created view loads the
        // packages and templates again.
        getDataFromAPI()
    }

    private fun getDataFromAPI() {
        // The content stays hidden behind the progress bar until the xscTemplates observer makes
        // it visible again.
        binding!!.mainLayout.visibility = View.GONE
        binding!!.progressBar.visibility = View.VISIBLE

        viewModel!!.getTemplates()
    }

    private fun initRecyclerView() {
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = TickerPackageAdapter(
                requireContext(),
                tickerModelList,
                object : TickerPackageAdapter.OnItemSelectedListener {
                    // Keeps a single selection: every flag is cleared, then only the tapped one is
                    // set, so tapping position 2 after position 0 leaves index 2 alone selected
                    // and copies its packageId and offerPrice.
                    override fun onItemSelected(pos: Int) {
                        for (index in 0 until tickerModelList.size) {
                            tickerModelList[index].selected = false
                        }
                        tickerModelList[pos].selected = true

                        packageId = tickerModelList[pos].packageId
                        amount = tickerModelList[pos].offerPrice
                        // The whole list is refreshed because the previously selected row must
                        // redraw too; adapter is read from the field at call time, so the stored
                        // adapter is the one refreshed.
                        adapter?.notifyDataSetChanged()
                    }

                }
        )


        adapter = TickerPackageAdapter(
                requireContext(),
                tickerModelList,
                object : TickerPackageAdapter.OnItemSelectedListener {
                    override fun onItemSelected(pos: Int) {
                        for (index in 0 until tickerModelList.size) {
                            tickerModelList[index].selected = false
                        }
                        tickerModelList[pos].selected = true

                        packageId = tickerModelList[pos].packageId
                        amount = tickerModelList[pos].offerPrice
                        adapter?.notifyDataSetChanged()
                    }

                }
        )

        // The adapter stored in the field at this point is the one attached to the list.
        binding!!.recyclerView.adapter = adapter


        binding!!.templateRecycler.layoutManager = LinearLayoutManager(requireContext())
        templateAdapter = TemplateAdapter(
                requireContext(),
                templateModelList,
                object : TemplateAdapter.OnItemClickListener {
                    // Same single-selection rule as the packages, but only templateId changes,
                    // taken from the tapped model's tickerId.
                    override fun onItemClicked(pos: Int) {
                        for (index in 0 until templateModelList.size) {
                            templateModelList[index].selected = false
                        }
                        templateModelList[pos].selected = true

                        templateId = templateModelList[pos].tickerId
                        templateAdapter?.notifyDataSetChanged()
                    }

                }
        )

        binding!!.templateRecycler.adapter = templateAdapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface leaves mListener null.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        }
    }

    private fun checkTickerSubsDetails() {
        binding!!.progressBar.visibility = View.VISIBLE
        // The button stays unclickable until the xscSubscription observer restores it, so repeated
        // taps do not start more checks.
        binding!!.payNow.isClickable = false

        viewModel!!.checkSubscription()
    }

    fun setupToolbar(){
        binding!!.toolbar.title.text = "Subscribe Package"
        binding!!.toolbar.imgMenu.visibility = View.GONE
        binding!!.toolbar.imgBack.setOnClickListener {
            goBack()
        }
    }

    fun handleClickEvents() {
        binding!!.payNow.setOnClickListener {
            payNow()
        }
    }

    fun observeResponse(){
        viewModel!!.xscTemplates.observe(viewLifecycleOwner, Observer { response ->
            val event = response as Event<Resource<JsonObject>>
            // When getContentIfNotHandled returns null, the else branch only restores the layout
            // and skips parsing.
            if (event.getContentIfNotHandled() != null) {
                val resource = event.peekContent()
                // A Loading resource returns early, leaving the progress bar up until a later
                // resource arrives.
                if (resource is Resource.Loading) return@Observer
                var packageJsonArray : JSONArray
                var templateJArray : JSONArray

                // For a resource without data, result is null and toString gives "null", which
                // JSONObject rejects with a JSONException, so the catch block runs.
                var result = resource.data

                // Visibility is restored before parsing, so the layout reappears even when parsing
                // fails.
                binding!!.mainLayout.visibility = View.VISIBLE
                binding!!.progressBar.visibility = View.GONE
                try {
                    // The Gson object is re-parsed as org.json through its string form. XSCData
                    // must hold the PACKAGES and TEMPLATES arrays. If either is missing, a
                    // JSONException skips the rest of this block and the catch shows a message.
                    val theObj = JSONObject(result.toString())
                    val responseObj = theObj.getJSONObject("XSCData")
                    packageJsonArray = responseObj.getJSONArray("PACKAGES")
                    templateJArray = responseObj.getJSONArray("TEMPLATES")

                    tickerModelList.clear()
                    templateModelList.clear()
                    val packageCount: Int = packageJsonArray.length()
                    if(packageCount>0){
                        // Items are appended to the lists the adapters already hold, so
                        // notifyDataSetChanged() below is enough to show them. Both lists are
                        // cleared first, so a later response replaces the existing items.
                        for (j in 0..packageCount - 1) {
                            tickerModelList.add(TickerModel(packageJsonArray.getJSONObject(j)))
                        }
                    }

                    // An empty TEMPLATES array leaves templateModelList empty after the clear
                    // above.
                    val templateCount : Int = templateJArray.length()
                    if(templateCount>0){
                        for (k in 0..templateCount - 1) {
                            templateModelList.add(TemplateModel(templateJArray.getJSONObject(k)))
                        }
                    }

                    adapter!!.notifyDataSetChanged()
                    templateAdapter!!.notifyDataSetChanged()
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // Shows the resource's own message if it has one, otherwise a fixed text.
                    Toast.makeText(requireContext(), resource.message ?: "Unable to load packages", Toast.LENGTH_SHORT).show()
                }

            } else {
                binding!!.mainLayout.visibility = View.VISIBLE
                binding!!.progressBar.visibility = View.GONE
            }
        })

        viewModel!!.xscSubscription.observe(viewLifecycleOwner, Observer { response ->
            val event = response as Event<Resource<JsonObject>>
            if (event.getContentIfNotHandled() != null) {
                val resource = event.peekContent()
                if (resource is Resource.Loading) return@Observer
                var result = resource.data

                try {
                    // Only a JSONException from parsing reaches the outer catch; the inner catch
                    // takes any exception from reading XSCData or IS_SUBSCRIBED, and in both cases
                    // the code below still runs.
                    val theObj = JSONObject(result.toString())
                    try {
                        val responseObj = theObj.getJSONObject("XSCData")
                        // The progress bar is hidden once the response has been handled.
                        // If it is true, the details are stored and the user stays here. If it is
                        // false, the host gets the current selection to go to payment.
                        if (responseObj.has("IS_SUBSCRIBED")) {
                            if (responseObj.getBoolean("IS_SUBSCRIBED") == true) {
                                HelperConstants.setTickerSubDetails(responseObj)
                                Toast.makeText(requireContext(), "Already have a ticker subscription", Toast.LENGTH_SHORT).show()
                            } else {
                                // The values passed are whatever the selection callbacks last
                                // stored in the three fields.
                                mListener!!.goToPaymentProcess(packageId, templateId, amount)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // These run after both try blocks, so the progress bar is hidden and the button
                // re-enabled whether the check succeeded or threw.
                binding!!.progressBar.visibility = View.GONE
                binding!!.payNow.isClickable = true

            } else {
                binding!!.progressBar.visibility = View.GONE
                binding!!.payNow.isClickable = true
            }
        })
    }

    private fun goBack() {
        // Finishes the whole host activity rather than popping only this fragment.
        requireActivity().finish()
    }

    private fun payNow() {
        // All three values must differ from "0"; for example, a chosen package with no template
        // yet shows the toast instead. A model whose own packageId or price is "0" therefore also
        // counts as not selected.
        if(packageId!="0" && templateId!="0" && amount!="0"){
            checkTickerSubsDetails()
        } else {
            Toast.makeText(requireContext(), "Select package and template to continue", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The host activity implements this interface to receive the chosen package, template and
     * amount when no subscription exists.
     */
    interface OnFragmentInteractionListener {
        fun goToPaymentProcess(packageId: String, templateId: String, amount: String)
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Stores param1 and param2 in the fragment's argument bundle under ARG_PARAM1 and
         * ARG_PARAM2 and returns the new fragment.
         */
        fun newInstance(param1: String, param2: String): TickerSubscriptionPackageFragment {
            val fragment = TickerSubscriptionPackageFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }
}
