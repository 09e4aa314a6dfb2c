/*
 * Shows one match's overs with a scoreboard header for both teams. onCreate reads the match id
 * from the arguments that newInstance stores. onCreateView binds the layout, sets up the list and
 * then subscribes to two LiveData sources. Each change to the activity-shared lastUpdateTime calls
 * viewModel.getOvers(matchId). A successful xscResponse with data goes to updateUI, which fills
 * the header and submits the overs with innings-break flags. Error and loading states leave the
 * screen unchanged.
 */
package com.brinerio.match.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.match.data.MatchOverData
import com.brinerio.match.databinding.FragmentViewOversBinding
import com.brinerio.match.details.adapter.OversAdapter
import com.brinerio.match.details.viewmodel.MatchCommonVM
import com.brinerio.match.details.viewmodel.OversViewModel
import com.brinerio.match.details.viewmodel.VMProviderFactoryViewMatch
import kotlin.jvm.JvmStatic

class OversFragment : Fragment() {

    private val repository: AppRepository by lazy { AppRepository() }
    private var oversAdapter: OversAdapter? = null
    /**
     * Stays 0 when there are no arguments or no "match_id" key, because Bundle.getInt defaults to
     * 0.
     */
    private var matchId: Int = 0

    /**
     * Scoped to this fragment, so the overs state is not shared with other screens; the factory
     * runs on first access, after the fragment is attached.
     */
    private val viewModel: OversViewModel by viewModels {
        VMProviderFactoryViewMatch(
            requireActivity().application,
            repository
        )
    }

    /**
     * Shared with the host activity, so an update made elsewhere in that activity reaches this
     * fragment.
     */
    private val matchCommonVM: MatchCommonVM by activityViewModels()

    private lateinit var binding: FragmentViewOversBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            matchId = it.getInt("match_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be assigned before initRecycler and observeResponse, since both read binding.
        binding = FragmentViewOversBinding.inflate(inflater, container, false)
        initRecycler()
        observeResponse()
        return binding.root
    }

    private fun observeResponse() {
        // Tied to the view lifecycle, so callbacks stop once the view is destroyed and never touch
        // a stale binding.
        viewModel.xscResponse.observe(viewLifecycleOwner, { event ->
            // Peeks so the content stays available to other observers
            when (val resource = event.peekContent()) {
                is Resource.Success -> {
                    // A Success carrying null data leaves the screen as it was.
                    resource.data?.let { updateUI(it) }
                }
                is Resource.Error -> {
                }
                is Resource.Loading -> {
                }
            }
        })

        // Refreshes the overs whenever the shared match data is updated
        matchCommonVM.lastUpdateTime.observe(viewLifecycleOwner, {
            viewModel.getOvers(matchId)
        })
    }

    private fun updateUI(overData: MatchOverData) {
        var previousOver = 0
        val overList: MutableList<MatchOverData.Over> = mutableListOf()
        overData.MATCH_DETAILS.apply {
            binding.txtTeamAName.text = TEAM_A.TEAM_NAME
            // For example, 150 runs and 4 wickets shows "150/4".
            binding.txtTeamARuns.text = "${TEAM_A.RUNS}/${TEAM_A.WICKETS}"
            // For example, an OVERS value of 18.2 shows "(18.2)".
            binding.txtTeamAOvers.text = "(${TEAM_A.OVERS})"
            Utils.loadImage(binding.imgTeamA, TEAM_A.IMAGE_URL)


            binding.txtTeamBName.text = TEAM_B.TEAM_NAME
            binding.txtTeamBRuns.text = "${TEAM_B.RUNS}/${TEAM_B.WICKETS}"
            binding.txtTeamBOvers.text = "(${TEAM_B.OVERS})"
            Utils.loadImage(binding.imgTeamB, TEAM_B.IMAGE_URL)
            binding.txtMatchInfo.text = RESULT
        }
        // An over number rising past the previous one marks the break between innings
        overData.OVER.forEach {
            // Overs arrive in descending order within an innings, so a rise starts the next one.
            // For 3, 2, 1, 20, only the 20 gets flagged. The first item is never flagged because
            // previousOver starts at 0, and an item after an over of 0 is never flagged either.
            it.INNING_BREAK = (it.OVER > previousOver) && (previousOver > 0)
            // The flag is set on the received objects themselves, not on copies.
            overList.add(it)
            previousOver = it.OVER
        }
        // Does nothing if initRecycler has not yet created the adapter.
        oversAdapter?.submitList(overList)
    }

    private fun initRecycler() {
        // A new adapter is made for each view creation, so a recreated view does not keep the old
        // one.
        oversAdapter = OversAdapter()
        binding.recylcerOver.setLayoutManager(LinearLayoutManager(binding.recylcerOver.context))
        binding.recylcerOver.adapter = oversAdapter
        binding.recylcerOver.itemAnimator = DefaultItemAnimator()
    }

    companion object {
        @JvmStatic
        fun newInstance(matchId: Int) =
            OversFragment().apply {
                // The id goes in the arguments bundle because arguments survive fragment
                // recreation, where onCreate reads it back.
                arguments = Bundle().apply {
                    putInt("match_id", matchId)
                }
            }
    }
}
