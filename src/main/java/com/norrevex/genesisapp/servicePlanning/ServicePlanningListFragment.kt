/*
 * Shows one tab of the service-planning list as a paged RecyclerView. onCreate finds a shared
 * ServicePlanningViewModel and reads the tab type. onViewCreated then observes that tab's
 * LiveData. Each emitted Flow of PagingData rebuilds the adapter and restarts collection. Accept
 * and decline actions open a dialog whose result returns through an activity-scoped
 * DialogViewModel to updateEventStatus. Refreshing on resume is driven by the companion flag or by
 * the view model's per-tab map.
 */
package com.norrevex.genesisapp.servicePlanning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrevex.fmskit.list.BottomSheetSelectorFragment
import com.norrevex.fmskit.list.BottomSheetSelectorViewModel
import com.norrevex.genesisapp.databinding.FragmentServiceplanningListBinding
import com.norrevex.genesisapp.helpers.AnalyticsUtils
import com.norrevex.genesisapp.servicePlanning.eventPager.ServicePlanningEventActivity
import com.norrevex.genesisapp.servicePlanning.myAvailability.MyAvailabilityActivity
import com.norrevex.genesisapp.shared.GenesisBaseFragment
import com.norrevex.genesisapp.utils.ViewUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Must be built through newInstance, since onCreate throws when neither the arguments nor the
 * saved state hold a bundle.
 */
class ServicePlanningListFragment : GenesisBaseFragment() {

    companion object {
        const val ARG_TYPE = "type"

        //forces the list to be refreshed on the next resume
        var refreshOnResume = false

        //Creates a new instance of our fragment
        @JvmStatic
        fun newInstance(type: ServicePlanningViewModel.ServicePlanningTab): ServicePlanningListFragment {
            val fragment = ServicePlanningListFragment()
            val args = Bundle()
            // The tab enum goes in as a Serializable under ARG_TYPE, the same key onCreate reads
            // and onSaveInstanceState rewrites.
            args.putSerializable(ARG_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Replaced on every setupList call, and the single loadStateListener is moved from the old
     * adapter to the new one.
     */
    var adapter: ServicePlanningListAdapter? = null
    /**
     * Collector of the current paging Flow, cancelled before a new one starts so only one stream
     * submits data.
     */
    private var pagingJob: Job? = null
    private var viewmodel: ServicePlanningViewModel? = null
    private val bottomSheetViewmodel: BottomSheetSelectorViewModel by activityViewModels()
    /**
     * Activity-scoped, so the dialog shown on parentFragmentManager and this fragment share one
     * instance.
     */
    private val acceptDeclineDialogViewmodel: ServicePlanningAssignmentDialogFragment.DialogViewModel by activityViewModels()
    var type: ServicePlanningViewModel.ServicePlanningTab? = null

    private var binding: FragmentServiceplanningListBinding? = null

    // region Life Cycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Owner fallback order is the hosting ServicePlanningActivity, then a
        // ServicePlanningTabsFragment parent, then this fragment, so sibling tabs under one owner
        // share the view model and its per-tab maps.
        val vmOwner: ViewModelStoreOwner = activity as? ServicePlanningActivity
            ?: parentFragment as? ServicePlanningTabsFragment
            ?: this

        viewmodel = ViewModelProvider(vmOwner)[ServicePlanningViewModel::class.java]

        // Arguments win, and savedInstanceState is used only when they are null, which works
        // because onSaveInstanceState writes the same key.
        val args = this.arguments ?: savedInstanceState
        requireNotNull(args) { "Fragment arguments are missing, use newInstance function." }

        // A nullable cast, so a missing key leaves type null and onViewCreated then sets up no
        // observers or list.
        type =
            args.getSerializable(ARG_TYPE) as ServicePlanningViewModel.ServicePlanningTab?

    }

    override fun onResumedAndNotHidden() {
        super.onResumedAndNotHidden()

        AnalyticsUtils.trackScreenView(this, "People - Groups List Fragment")

        //make sure the filters are still synced
        viewmodel?.initFilterSelectorModel(
            bottomSheetViewmodel,
            type ?: ServicePlanningViewModel.ServicePlanningTab.assignedToMe
        )

        //refresh the list when a refresh has been requested
        type?.let { type ->

            if (!(refreshOnResume || viewmodel?.refreshListOnResume?.get(type) == true)) {
                // Nothing is refreshed unless the companion flag or this tab's entry in
                // refreshListOnResume is true.
                return
            }

            // Only the companion flag is reset here, so it triggers one refresh in whichever list
            // fragment resumes first.
            refreshOnResume = false
            viewmodel?.refreshList(type)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Storing the type lets onCreate recover it when arguments are null.
        outState.putSerializable(ARG_TYPE, type)
    }

    // endregion

    // region Inflate

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentServiceplanningListBinding.inflate(inflater, container, false)

        binding?.servicePlanningList?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.addItemDecoration(
                DividerItemDecoration(
                    it.context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }

        binding?.servicePlanningListFilterButtonContainer?.setOnClickListener {
            // The filter state lives in the activity-scoped bottomSheetViewmodel, which
            // onResumedAndNotHidden re-initialises for this tab.
            BottomSheetSelectorFragment<ServicePlanningFilterType>().show( parentFragmentManager,"bottomSheetSelector")
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so later callbacks find a null binding and return early instead of touching a
        // dead view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        type?.let { type ->
            initObservers(type)
            // Observers bind to viewLifecycleOwner, so each recreated view registers again before
            // requesting fresh data for its tab.
            viewmodel?.refreshList(type)
        }

        binding?.btnMyAvailability?.apply {
            // Always hidden here, although the click listener is still attached.
            visibility = View.GONE
            setOnClickListener {
                MyAvailabilityActivity.start(requireContext())
            }
        }
    }

    // endregion

    // region Model

    private fun initObservers(type: ServicePlanningViewModel.ServicePlanningTab) {
        // filterText and emptyText are per-tab maps, and a tab with no entry is simply not
        // observed.
        viewmodel?.let { vm ->
            vm.servicePlanningListForType(type)?.observe(viewLifecycleOwner) { pagedData ->
                setupList(pagedData)
            }

            vm.filterText?.get(type)?.observe(viewLifecycleOwner, { text ->
                binding?.servicePlanningListFilterButtonText?.setText(text)
            })

            vm.emptyText?.get(type)?.observe(viewLifecycleOwner, { text ->
                binding?.servicePlanningEmptyText?.setText(text)
            })
        }

        // Accept and decline results come back here from the dialog rather than through the
        // adapter callback.
        acceptDeclineDialogViewmodel.statusUpdate.observe(viewLifecycleOwner, {
            viewmodel?.updateEventStatus(it.event, it.status, it.note)
        })
    }

    /**
     * A named object rather than a lambda, so the same instance can be removed from the old
     * adapter, and lastItemCount survives adapter swaps.
     */
    val loadStateListener =
        //Needed this listener to be able to remove it out of the adapter and be able to scroll the list
        object : (CombinedLoadStates) -> Unit {

            var lastItemCount = 0

            override fun invoke(loadStates: CombinedLoadStates) {
                // The empty state appears only when the source refresh is done, no more pages
                // follow and no items exist. It returns before lastItemCount is updated.
                if (loadStates.source.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached) {
                    if (adapter?.itemCount == 0) {
                        toggleEmptyState(true)
                        return
                    }
                }

                //Scroll the list to first item except if an update or delete occurred
                if ((lastItemCount == 0) && (adapter?.itemCount ?: 0 > 0)) {
                    // Scrolls only when the count goes from 0 to positive, for example 0 to 20 on
                    // a first page. A change from 20 to 19 after an update does not scroll.
                    binding?.servicePlanningList?.scrollToPosition(0)
                }

                lastItemCount = adapter?.itemCount ?: 0
            }
        }

    private fun setupList(pagedList: Flow<PagingData<ServicePlanningListItem>>) {
        // Bails out when the view is gone or the fragment is detached.
        binding ?: return
        context ?: return

        // Hides the empty text while new data loads; loadStateListener shows it again if the
        // result is empty.
        toggleEmptyState(false)

        val recyclerView = binding?.servicePlanningList ?: return
        val viewModel = viewmodel ?: return

        // Detached first so the old adapter no longer drives the empty state or scrolling.
        adapter?.removeLoadStateListener(loadStateListener)

        adapter = ServicePlanningListAdapter { item, action ->

            when (action) {
                // Accept and decline go through the dialog to collect a note, while tentative
                // updates at once without one.
                ItemClickType.ACCEPTED -> {
                    ServicePlanningAssignmentDialogFragment.showDialog(
                        parentFragmentManager,
                        ServicePlanningAssignmentDialogFragment.Mode.accept,
                        item
                    )
                }
                ItemClickType.DECLINED -> {
                    ServicePlanningAssignmentDialogFragment.showDialog(
                        parentFragmentManager,
                        ServicePlanningAssignmentDialogFragment.Mode.decline,
                        item
                    )
                }
                ItemClickType.TENTATIVE -> {
                    viewModel.updateEventStatus(
                        item,
                        ServicePlanningListItem.Event.Status.tentative
                    )
                }
                ItemClickType.ROOT_ITEM -> {
                    // Passes only the events already loaded in the adapter, not every page.
                    ServicePlanningEventActivity.start(
                        requireContext(),
                        item,
                        ArrayList(getSortedEventListItem())
                    )
                }
                else -> {
                    // Any other click type is ignored.
                    return@ServicePlanningListAdapter
                }
            }
        }

        adapter?.addLoadStateListener(loadStateListener)
        // The RecyclerView gets the adapter's concatAdapter, not the paging adapter itself.
        recyclerView.adapter = adapter?.concatAdapter

        pagingJob?.cancel()
        pagingJob = viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops work for older PagingData, and each emission reports
            // firstPageReceived before submitting.
            pagedList.collectLatest { pagingData ->
                type?.let { viewModel.firstPageReceived(it) }
                adapter?.submitData(this@ServicePlanningListFragment.viewLifecycleOwner.lifecycle, pagingData)
            }
        }
    }

    fun toggleRefreshOnResume() {
        // Marks this tab so the next onResumedAndNotHidden refreshes it.
        type?.let { type ->
            viewmodel?.refreshListOnResume?.set(type, true)
        }
    }

    private fun toggleEmptyState(visible: Boolean) {
        binding?.servicePlanningList?.let {
            // The list and the empty text are kept mutually exclusive.
            with(ViewUtils) { it.setVisibleIf(!visible) }
        }
        binding?.servicePlanningEmptyText?.let {
            with(ViewUtils) { it.setVisibleIf(visible) }
        }
    }

    private fun getSortedEventListItem(): List<ServicePlanningListItem.Event> {
        // A snapshot holds only loaded items, and an empty list is returned when no adapter exists
        // yet.
        val items = adapter?.snapshot()?.items ?: return arrayListOf()
        return items.filterIsInstance<ServicePlanningListItem.Event>().sortedBy {
            // Ordering compares the formatted text, not a date value.
            it.worshipDateFormatted
        }
    }

    // endregion
}
