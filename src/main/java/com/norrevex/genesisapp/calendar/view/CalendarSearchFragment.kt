/*
 * Runs a calendar search screen: text typed into a SearchView is passed to the view model, and the
 * results fill a RecyclerView adapter. View-model state updates drive the progress bar, the result
 * count and error logging. Typing cancels any pending timer. Queries the view model handles
 * locally are searched at once; others wait 750 ms first, and each search cancels the previous
 * job. An adapter observer switches between the list and an empty-state message after each data
 * change. View access goes through a binding that exists only between onCreateView and
 * onDestroyView.
 */
package com.norrevex.genesisapp.calendar.view

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.CalendarSearchFragmentBinding
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.shared.GenesisBaseFragment
import kotlinx.coroutines.Job

class CalendarSearchFragment : GenesisBaseFragment(), SearchView.OnQueryTextListener {

    companion object {
        const val CALENDAR_SEARCH_TAG = "CALENDAR_SEARCH_TAG"
    }

    private lateinit var viewModel: CalendarSearchViewModel
    /**
     * Only one search runs at a time; each new search cancels this job so an older, slower query
     * cannot overwrite newer results.
     */
    private var searchJob: Job? = null
    private var adapter: CalendarSearchAdapter? = null
    /**
     * Pending delayed search, replaced on each keystroke that is not handled locally.
     */
    private var timer: CountDownTimer? = null

    /**
     * Set to null in onDestroyView, so late callbacks that use the safe calls below do nothing.
     */
    private var binding: CalendarSearchFragmentBinding? = null

    /**
     * States other than these three leave the screen unchanged.
     */
    private fun viewStateChanged(newState: CalendarSearchViewState) {
        if (newState == CalendarSearchViewState.CalendarSearchCallInProgress) {
            startLoadingUI()
        } else if (newState is CalendarSearchViewState.CalendarSearchCallSuccess) {
            showResultsCount(newState.count)
        } else if (newState is CalendarSearchViewState.ShowError) {
            showError(newState.message)
        }
    }

    private fun startLoadingUI() {
        binding?.calendarSearchProgressBar?.visibility = View.VISIBLE
    }

    private fun showResultsCount(count: Int) {
        binding?.calendarSearchProgressBar?.visibility = View.GONE
        binding?.calendarCountText?.apply {
            text = resources.getQuantityString(R.plurals.plural_results, count, count)
            // A count of zero still gets its plural text, but INVISIBLE hides it while keeping its
            // layout space.
            visibility = if (count > 0) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Hides the spinner and blanks the count; the message is only logged, never shown to the user.
     */
    private fun showError(message: String) {
        clearLoadingState()
        Logging.logResponseFailure(message, null)
    }

    private fun clearLoadingState() {
        binding?.calendarSearchProgressBar?.visibility = View.GONE
        binding?.calendarCountText?.text = ""
    }

    private fun search(query: String) {
        // Searches only while a view exists, since viewLifecycleOwner cannot be used without one.
        view?.apply {
            searchJob?.cancel()
            // launchWhenStarted suspends the block while the view is below STARTED, so results are
            // applied only when visible; the list then scrolls to the top for the new results.
            searchJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                val list = viewModel.getResults(query)
                adapter?.setCalendarItems(list)
                binding?.list?.scrollToPosition(0)
            }
        }
    }

    private fun setupBackButton() {
        // The root view takes focus so the back key pops this fragment; all key events are consumed
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener { _, keyCode, event ->
            if (event?.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    parentFragmentManager.popBackStack()
                }
            }
            true
        }
    }

    private fun initViews() {
        initHeader()
        initSearchView()
        initAdapter()
        // The spinner is tinted with the theme's action color, matching the cancel button and the
        // focused search field.
        binding?.calendarSearchProgressBar?.indeterminateTintList = ColorStateList.valueOf(Config.themeColors.actionColor)
    }

    private fun initHeader() {
        binding?.calendarCountText?.setTextColor(Config.themeColors.secondaryTextColor)
        binding?.cancel?.apply {
            setTextColor(Config.themeColors.actionColor)
            setOnClickListener { parentFragmentManager.popBackStack() }
        }
    }

    private fun initAdapter() {
        adapter = CalendarSearchAdapter()
        adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                // An empty result shows the "no results" message only when there is query text;
                // e.g. clearing the box to an empty list shows neither the list message nor the
                // empty view.
                if (adapter?.itemCountWithoutSeparators == 0) {
                    val hasQuery = (binding?.calendarSearchView?.query?.length ?: 0) > 0
                    if (hasQuery) {
                        showEmptyState()
                    } else {
                        hideEmptyState()
                    }
                } else {
                    hideEmptyState()
                }
                // Runs after every data change, so it also hides the progress bar once results
                // arrive.
                showResultsCount(adapter?.itemCountWithoutSeparators ?: 0)
            }
        })
        val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        binding?.list?.addItemDecoration(itemDecoration)
        binding?.list?.adapter = adapter
    }

    private fun initSearchView() {
        // Looks up the SearchView's inner text field by the AppCompat id search_src_text to style
        // its hint and text; the cast needs the binding to be present.
        val searchText =  binding?.calendarSearchView?.findViewById<EditText>(R.id.search_src_text) as EditText
        searchText.hint = resources.getString(R.string.search_calendar_hint)
        searchText.setHintTextColor(Config.themeColors.secondaryTextColor)
        searchText.setTextColor(Config.themeColors.primaryTextColor)
        // While focused, the search plate and magnifier icon are tinted with the action color;
        // losing focus clears both filters.
        binding?.calendarSearchView?.setOnQueryTextFocusChangeListener { searchView, hasFocus ->
            if (hasFocus) {
                searchView.findViewById<View>(R.id.search_plate)?.background?.setColorFilter(
                    Config.themeColors.actionColor, PorterDuff.Mode.SRC_IN
                )
                searchView.findViewById<ImageView>(R.id.search_mag_icon)?.setColorFilter(Config.themeColors.actionColor)
                ColorStateList.valueOf(Config.themeColors.actionColor)
            } else {
                searchView.findViewById<View>(R.id.search_plate)?.background?.clearColorFilter()
                searchView.findViewById<ImageView>(R.id.search_mag_icon)?.clearColorFilter()
                ColorStateList.valueOf(Config.themeColors.actionColor)
            }
        }

        binding?.calendarSearchView?.setOnQueryTextListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CalendarSearchFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
    override fun onResume() {
        super.onResume()
        // Called on each resume so the root view regains focus and the back-key listener whenever
        // the fragment returns.
        setupBackButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Clearing focus on pause also triggers the focus listener, which removes the tint.
        binding?.calendarSearchView?.clearFocus()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment, and the observer is tied to the view
        // lifecycle, so it stops when the view is destroyed.
        viewModel = ViewModelProvider(this).get(CalendarSearchViewModel::class.java)
        viewModel.viewState.observe(viewLifecycleOwner) { (viewStateChanged(it)) }
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // An empty submit only shows a toast; results come from onQueryTextChange, and returning
        // false lets the SearchView apply its default submit handling.
        if (query.length < 1) {
            Toast.makeText(requireActivity(), getString(R.string.calendar_search_char_min_error), Toast.LENGTH_SHORT).show()
        }
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        timer?.cancel()
        // Locally handled queries run at once; others are debounced
        newText.let { query ->
            if (viewModel.handleLocally(query)) {
                search(query)
            } else {
                // onFinish runs 750 ms after the last keystroke; e.g. typing "abc" quickly cancels
                // the timers for "a" and "ab", so only "abc" is searched.
                this@CalendarSearchFragment.timer = object : CountDownTimer(750, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        search(query)
                    }
                }.start()
            }
        }
        // Returning true marks every text change as handled here.
        return true
    }

    private fun showEmptyState() {
        binding?.emptyView?.visibility = View.VISIBLE
        binding?.list?.visibility = View.GONE
        binding?.calendarEmptyText?.setTextColor(Config.themeColors.secondaryTextColor)
        // The current query text is inserted into the "no results" message.
        binding?.calendarEmptyText?.text = resources.getString(R.string.calendar_search_no_results, binding?.calendarSearchView?.query)
    }

    private fun hideEmptyState() {
        // INVISIBLE keeps the empty view's layout space while the list is shown.
        binding?.emptyView?.visibility = View.INVISIBLE
        binding?.list?.visibility = View.VISIBLE
    }
}
