/*
 * Shows a paged calendar list for one page id, with a month picker and a search entry. Each
 * emission of the view model's pagingData replaces the adapter, resets the scroll target and drag
 * flag, re-attaches one shared load-state listener and submits the data in the lifecycle scope.
 * That listener either shows the empty view when a finished load has no rows, or jumps to the
 * target date each time rows are added, until the user drags the list. Scrolling moves the month
 * picker to the month of the top row, and picking a month passes it to the view model.
 */
package com.norrevex.genesisapp.calendar.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.analytics.AnalyticsEvent
import com.norrevex.genesisapp.analytics.MbaTypes
import com.norrevex.genesisapp.databinding.CalendarListFragmentBinding
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.shared.GenesisBaseActivity
import com.norrevex.genesisapp.shared.GenesisBaseFragment
import com.norrevex.genesisapp.utils.firstVisibleItemPosition

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import mb.android.kits.kmm.shared.config.getMenuItemByPageIdOrNull

import org.threeten.bp.LocalDate

class CalendarListFragment : GenesisBaseFragment() {
    /**
     * Set to null in onDestroyView, so every later access goes through ?. and does nothing once
     * the view is gone.
     */
    private var binding: CalendarListFragmentBinding? = null
    private lateinit var viewModel: CalendarListViewModel
    /**
     * Null until the first pagingData emission; after that, each emission replaces it with a new
     * instance.
     */
    var adapter: CalendarListAdapter? = null
    /**
     * Date the list jumps to while rows keep loading. It is today for the first data and the
     * initial key's date after that.
     */
    private var scrollFrom: LocalDate = LocalDate.now()
    /**
     * Only a user drag sets this; it stops the automatic jumps until the next emission clears it.
     */
    private var dragged = false
    private val config = Config
    private val activeJobs = mutableListOf<Job>()

    companion object {
        // The pageId is read back in logAnalyticsForScreen to pick the page title for analytics.
        fun newInstance(pageId: String): CalendarListFragment {
            val fragment = CalendarListFragment()
            val args = Bundle()
            args.putString("pageId", pageId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        binding = CalendarListFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null

        // Cancel any active jobs
        for (job in activeJobs) {
            job.cancel()
        }
        activeJobs.clear()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(this).get(CalendarListViewModel::class.java)
        val decorator = DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        )
        binding?.list?.addItemDecoration(decorator)

        // Observe load states to detect completion and handle empty state
        val loadStateListener = object : (CombinedLoadStates) -> Unit {
            // Row count seen at the previous callback, so a jump happens only when rows were
            // added. It is reset to 0 for each new adapter.
            var lastItemCount = 0

            override fun invoke(loadStates: CombinedLoadStates) {
                // Check if initial refresh is complete and pagination has reached the end
                val isRefreshComplete =
                    loadStates.source.refresh is LoadState.NotLoading &&
                            loadStates.append.endOfPaginationReached

                // Example: a month with no events finishes refresh, reaches the end of appends and
                // has 0 rows, so the empty view replaces the list. A null adapter gives null, not
                // 0, so it never shows the empty view.
                if (isRefreshComplete) {
                    val currentItemCount = adapter?.itemCount

                    // Check if we have no data after initial load
                    if (currentItemCount == 0) {
                        showEmptyState()
                        // Returning here leaves lastItemCount at its old value.
                        return
                    }
                }

                // Earlier months are prepended as soon as the first month loads, often before the
                // list lays it out, which moves every position on; so each load that adds rows
                // jumps again, by date, until the list is dragged.
                if (!dragged && (adapter?.itemCount ?: 0) > lastItemCount) {
                    scrollToDay(scrollFrom)
                }
                lastItemCount = adapter?.itemCount ?: 0
            }
        }

        // The same listener object is reused across emissions, so it must be detached from the old
        // adapter before the new one exists.
        viewModel.pagingData.observe(viewLifecycleOwner) { calendar ->
            adapter?.removeLoadStateListener(loadStateListener)
            // The first data jumps to today, a picked month's data to that month's start.
            scrollFrom = if (adapter == null) LocalDate.now() else calendar.initialKey.toLocalDate()
            // New data restarts the automatic jump even if the previous list was dragged.
            dragged = false
            adapter = CalendarListAdapter(calendar.initialKey)
            binding?.list?.visibility = View.VISIBLE
            binding?.emptyView?.visibility = View.GONE
            // Reset so that the first rows of the new adapter count as an increase and trigger a
            // jump.
            loadStateListener.lastItemCount = 0
            loadStateListener.let { adapter?.addLoadStateListener(it) }
            // The list shows the adapter's concatAdapter, not the adapter itself.
            binding?.list?.adapter = adapter?.concatAdapter
            lifecycleScope.launch {
                adapter?.submitData(calendar.data)
            }
        }

        // The view model is told to start only after the observer and every view listener are in
        // place.
        initSearch()
        initMonthPicker()
        addScrollListener()
        viewModel.onCreate()
    }


    override fun onStart() {
        super.onStart()
        logAnalyticsForScreen()
    }

    private fun logAnalyticsForScreen() {
        // After an activity result, logging is skipped once and the flag is cleared, so the next
        // onStart logs again. The cast throws if the host is not a GenesisBaseActivity.
        val isActivityResultCalled = (activity as GenesisBaseActivity).activityResultCalled
        if (!isActivityResultCalled) {
            // A missing argument gives an empty id. When no menu item matches, the page name falls
            // back to "Calendar".
            val pageId = arguments?.getString("pageId") ?: ""
            AnalyticsEvent.logPageView(
                eventName = MbaTypes.EventNames.CALENDAR,
                optionalCustomPageName = config.projectConfig.getMenuItemByPageIdOrNull(
                    pageId
                )?.title ?: "Calendar"
            )
        } else {
            (activity as GenesisBaseActivity).activityResultCalled = false
        }
    }

    private fun initSearch() {
        binding?.search?.run {
            setTextColor(Config.themeColors.actionColor)
            setOnClickListener {
                navigateToSearch()
            }
        }
    }

    private fun initMonthPicker() {
        binding?.monthPicker?.setColors(
            MonthPickerView.Colors(
                Config.themeColors.backgroundColor,
                Config.themeColors.actionColor,
                Config.themeColors.primaryTextColor,
                Config.themeColors.primaryTextColor,
                Config.themeColors.secondaryTextColor
            )
        )
        binding?.monthPicker?.setMonthClickedListener(object : MonthPickerView.MonthClickedListener {
            override fun onMonthClicked(month: Int, year: Int) {
                // Picker months are zero-based and the view model gets one-based months, so picker
                // month 0 is sent as 1.
                viewModel.onMonthSelected(month + 1, year)
            }
        })
    }

    private fun addScrollListener() {
        binding?.list?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Programmatic jumps from scrollToDay do not report dragging, so only a real drag
                // stops them.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) dragged = true
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Rows whose sortableTime is null leave the picker unchanged. month.ordinal gives
                // the zero-based month that the picker expects.
                val position = recyclerView.firstVisibleItemPosition()
                val item = adapter?.getItemAtPosition(position)
                item?.sortableTime?.let {
                    binding?.monthPicker?.selectMonth(it.month.ordinal, it.year, true, true)
                }
            }
        })
    }

    private fun navigateToSearch() {
        val fragment = CalendarSearchFragment()
        parentFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            // The search screen is added on top and this fragment is hidden, not replaced, so its
            // view and scroll position survive until the back stack pops.
            add(R.id.frameContainer, fragment, fragment.javaClass.canonicalName)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            hide(this@CalendarListFragment)
            addToBackStack("CALENDAR_SEARCH_TAG")
            commit()
        }
    }

    /**
     * If there is an event on the day, scroll it to the top. Else scroll to the next day with
     * events.
     */
    private fun scrollToDay(currentDate: LocalDate) {
        // Scans from the top for the first row dated on or after the target. Example: target 10
        // March with rows on 8 and 12 March scrolls the 12 March row to the top. If no row
        // qualifies, the list does not scroll.
        var calendarItemDate: LocalDate?
        val itemCount = adapter?.itemCount ?: 0
        for (i in 0 until itemCount) {
            calendarItemDate = adapter?.getItemAtPosition(i)?.sortableTime?.toLocalDate()
            if (calendarItemDate != null && (currentDate == calendarItemDate || currentDate.isBefore(calendarItemDate))) {
                (binding?.list?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(i, 0)
                break
            }
        }
    }

    private fun showEmptyState() {
        binding?.list?.visibility = View.GONE
        binding?.emptyView?.visibility = View.VISIBLE
        binding?.calendarEmptyText?.setTextColor(Config.themeColors.primaryTextColor)
        binding?.calendarEmptySubtext?.setTextColor(Config.themeColors.secondaryTextColor)
    }
}
