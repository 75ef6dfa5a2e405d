/*
 * Shows one tab's paged list of interactions, with a filter button and an add button that both
 * open a bottom-sheet selector whose view model is shared across the activity. onCreate resolves
 * the shared InteractionsViewModel and reads the tab type, and onViewCreated then wires the
 * LiveData observers and asks for a refresh. Each time the list LiveData emits a Flow of
 * PagingData, setupList builds a new adapter, moves the load-state listener onto it and collects
 * the flow into it. The refreshListOnResume map lets this fragment mark its own tab for reload,
 * which is picked up on the next resume.
 */
package com.norrevex.genesisapp.interactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrevex.fmskit.list.BottomSheetSelectorFragment
import com.norrevex.fmskit.list.BottomSheetSelectorItem
import com.norrevex.fmskit.list.BottomSheetSelectorViewModel
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.FragmentInteractionsListBinding
import com.norrevex.genesisapp.helpers.AnalyticsUtils
import com.norrevex.genesisapp.shared.GenesisBaseFragment
import com.norrevex.genesisapp.utils.ViewUtils.setVisibleIf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class InteractionsListFragment : GenesisBaseFragment() {
    private var binding: FragmentInteractionsListBinding? = null
    internal var type: InteractionsViewModel.InteractionsTab? = null
    internal var viewmodel: InteractionsViewModel? = null
    internal var adapter: InteractionsListAdapter? = null
    internal val bottomSheetViewmodel by activityViewModels<BottomSheetSelectorViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The scope is tried in order: InteractionsActivity, then InteractionTabsFragment, then
        // this fragment. Sibling tabs under the same host therefore share one view model and its
        // per-tab maps.
        viewmodel = ViewModelProvider(
            activity as? InteractionsActivity ?: parentFragment as? InteractionTabsFragment ?: this
        ).get(InteractionsViewModel::class.java)

        (arguments ?: savedInstanceState)?.apply {
            // Arguments take precedence over saved state, and the fragment throws only when both
            // are null. If the bundle lacks the key, type stays null, and onViewCreated then skips
            // the observers and the refresh.
            type = getSerializable(argType) as InteractionsViewModel.InteractionsTab?
        } ?: throw IllegalArgumentException("Fragment arguments are missing, use newInstance function.")
    }

    override fun onResumedAndNotHidden() {
        super.onResumedAndNotHidden()
        AnalyticsUtils.trackScreenView(this, "People - Groups List Fragment")
        // The bottom-sheet view model is activity-scoped and the add menu overwrites it, so the
        // filter options are restored on every resume. A null type falls back to assignedToMe.
        viewmodel?.initFilterSelectorModel(bottomSheetViewmodel, type ?: InteractionsViewModel.InteractionsTab.assignedToMe)

        // Since the parent activity can have multiple interactionListFragments, check again if we should be refreshing the data if we navigate back to the screen
        type?.let {
            if (viewmodel?.refreshListOnResume?.get(it) == true) viewmodel?.refreshList(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the tab so that onCreate can recover it when arguments are absent.
        outState.putSerializable(argType, type)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInteractionsListBinding.inflate(
            inflater,
            container,
            false
        )

        binding?.interactionsList?.apply {
            layoutManager = LinearLayoutManager(this.context)
            addItemDecoration(DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL))
        }

        binding?.interactionsListFilterButtonContainer?.setOnClickListener {
            // Shows whatever content the shared bottom-sheet view model was last initialized with,
            // normally the filter options from initFilterSelectorModel.
            BottomSheetSelectorFragment<BottomSheetSelectorItem<*>>().show(parentFragmentManager, "bottomSheetSelector")
        }

        binding?.interactionsListAddButton?.setOnClickListener {
            // With exactly one add option, the selector is skipped and the editor opens directly.
            // The tab is also flagged so that its list reloads on return.
            if (viewmodel?.addInteractionItems?.count() == 1) {
                viewmodel?.addInteractionItems?.firstOrNull()?.value?.toActivityType()?.let {
                    toggleRefreshOnResume()
                    AddEditInteractionActivity.start(requireContext(), it)
                }
            } else {
                // Setup the `itemSelectedEvent` to be called after the new BottomSheetSelectorFragment is shown
                bottomSheetViewmodel.itemSelectedEvent.observe(viewLifecycleOwner, Observer {
                    val item = it.value as? InteractionsViewModel.AddInteractionOption
                    if (item != null) {
                        toggleRefreshOnResume()
                        AddEditInteractionActivity.start(requireContext(), item.toActivityType())
                    }
                })

                // Replaces the shared selector content with the add options and a title. The
                // dismiss observer below puts the filter options back afterwards.
                viewmodel?.addInteractionItems?.let {
                    bottomSheetViewmodel.initialize(
                        it,
                        getString(R.string.addInteraction),
                        false
                    )
                }
                BottomSheetSelectorFragment<BottomSheetSelectorItem<*>>().show(
                    parentFragmentManager,
                    "bottomSheetSelector"
                )
                bottomSheetViewmodel.dismissEvent.observe(viewLifecycleOwner, {
                    bottomSheetViewmodel.dismissEvent.removeObserver()
                    // After the bottom sheet is dismissed, reset the bottom sheet viewModel
                    viewmodel?.initFilterSelectorModel(bottomSheetViewmodel, type ?: InteractionsViewModel.InteractionsTab.assignedToMe)
                })
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so that later callbacks find binding null: the guard in setupList returns early
        // and the binding?. calls do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        type?.let {
            // Observers are registered before the refresh so that the refreshed list reaches
            // setupList.
            initObservers(it)
            viewmodel?.refreshList(it)
        }
    }

    private fun initObservers(type: InteractionsViewModel.InteractionsTab) {
        // Each emission is a new paged Flow, and every one rebuilds the adapter in setupList.
        viewmodel?.interactionsListForType(type)?.observe(viewLifecycleOwner, Observer {
            setupList(it)
        })

        // A single flag controls both the caret's visibility and whether the filter row responds
        // to taps.
        viewmodel?.filterOptionsClickable(type)?.observe(viewLifecycleOwner, Observer {
            binding?.interactionsListFilterButtonCaret?.setVisibleIf(it)
            binding?.interactionsListFilterButtonContainer?.isClickable = it
        })

        viewmodel?.countText(type)?.observe(viewLifecycleOwner, Observer {
            binding?.interactionsListFilterButtonText?.text = it
        })

        viewmodel?.addInteractionVisibility?.observe(viewLifecycleOwner, Observer {
            binding?.interactionsListAddButton?.visibility = it
        })

        // emptyText is keyed by tab, so a tab without an entry gets no empty-text observer.
        viewmodel?.emptyText?.get(type)?.observe(viewLifecycleOwner, Observer {
            binding?.interactionsEmptyText?.text = it
        })
    }

    private fun setupList(interactions: Flow<PagingData<InteractionListItem>>) {
        val context = this.context
        if (binding == null || context == null) {
            // Fragment or View has been destroyed
            return
        }
        // The empty text stays hidden until the load-state listener finds the list empty.
        toggleEmptyState(false)

        val rv = binding?.interactionsList
        val viewmodel1 = viewmodel

        if (rv != null && viewmodel1 != null) {
            // The listener is detached from the previous adapter so that its load states can no
            // longer toggle the empty state or scrolling.
            adapter?.removeLoadStateListener(loadStateListener)
            val newAdapter = InteractionsListAdapter(this, viewmodel1)

            newAdapter.addLoadStateListener(loadStateListener)
            // The RecyclerView is given the adapter's concatAdapter rather than the adapter
            // itself.
            rv.adapter = newAdapter.concatAdapter
            adapter = newAdapter

            // collectLatest cancels handling of an older PagingData when a newer one arrives on
            // this flow. The launch uses the fragment's lifecycleScope, while submitData is tied
            // to the view lifecycle.
            lifecycleScope.launch {
                interactions.collectLatest {
                    // The view model is told about each page before it is submitted.
                    type?.let { viewmodel1.firstPageReceived(it) }
                    adapter?.submitData(viewLifecycleOwner.lifecycle, it)
                }
            }
        }
    }

    fun toggleRefreshOnResume() {
        // Since the parent activity can have multiple interactionListFragments, alert all the other fragments that they need to refresh it's data if we should be refreshing the data if we navigate back to the screen
        type?.let {
            viewmodel?.refreshListOnResume?.set(it, true)
        }
    }

    private fun toggleEmptyState(visible: Boolean) {
        binding?.interactionsList?.setVisibleIf(!visible)
        binding?.interactionsEmptyText?.setVisibleIf(visible)
    }

    /**
     * One listener instance is reused across adapter swaps, so lastItemCount carries over from the
     * previous adapter.
     */
    val loadStateListener = object : (CombinedLoadStates) -> Unit {
        var lastItemCount = 0
        // The empty state is shown only when the source refresh is idle, append has reached the
        // end, and the adapter holds zero items. That branch returns early and leaves
        // lastItemCount unchanged.
        override fun invoke(loadStates: CombinedLoadStates) {
            //show empty list
            if (loadStates.source.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached && adapter?.itemCount == 0) {
                toggleEmptyState(true)
                return
                // Is it possible to have the `append` state `NotLoading` but still have more items
            } else if (lastItemCount == 0 && adapter?.itemCount ?: 0 > 0) {
                // Scrolling happens only on a transition from zero items. For example, with
                // lastItemCount 0 and 20 items now loaded, the list scrolls to the top and
                // lastItemCount becomes 20, so later appends such as 20 to 40 do not scroll.
                binding?.interactionsList?.scrollToPosition(0)
            }
            // only scroll to the top for the first load
            lastItemCount = adapter?.itemCount ?: 0
        }
    }

    companion object {
        /**
         * The same key is used by newInstance, onCreate and onSaveInstanceState.
         */
        const val argType = "type"

        /**
         * Stores the tab in the arguments bundle so that onCreate finds it there and does not
         * throw.
         */
        @JvmStatic
        fun newInstance(type: InteractionsViewModel.InteractionsTab) =
            InteractionsListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(argType, type)
                }
            }
    }

}
