/*
 * Shows the availability tabs in a swipeable pager. It builds the pages from the view model's tab
 * list and reports the chosen page back as the current tab. Pull-to-refresh asks the view model to
 * rebuild the tabs, and the spinner follows the view model's refreshing flag.
 */
package com.norrevex.genesisapp.servicePlanning.myAvailability

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.shared.TabbedFormsFragment

class MyAvailabilityTabFragment : TabbedFormsFragment() {

    private val viewmodel: MyAvailabilityViewModel by viewModels()

    override fun setupFragments() {

    }

    override fun onResumedAndNotHidden() {
        super.onResumedAndNotHidden()
        // The second flag is true only when more than one tab exists. A missing list counts as
        // zero. Because the view model sets two tabs in its init, this is normally true.
        configureToolbar(true, (viewmodel.tabsToShow.value?.size ?: 0) > 1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layout = view.findViewById<SwipeRefreshLayout>(R.id.tabsRefresh)
        layout.setEnabled(true)

        layout.setOnRefreshListener { viewmodel.refreshTabs() }

        viewmodel.refreshing.observe(viewLifecycleOwner) { layout.setRefreshing(it) }

        // An empty list is ignored, so the pager keeps whatever pages it already had.
        viewmodel.tabsToShow.observe(viewLifecycleOwner) { tabs ->
            if (tabs.isEmpty()) return@observe

            // Fragments, names and ids all come from the same list in the same order, so index i
            // in each one describes the same tab.
            mPagerAdapter.setFragments(tabs.map { MyAvailabilityScreenFragment.newInstance(it) })

            mPagerAdapter.setFragmentNames(
                tabs.map {
                    it.title
                })
            mPagerAdapter.setFragmentIds(
                tabs.map { it.fragmentId() })

            mPagerAdapter.notifyDataSetChanged()
        }

        val listener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // getOrNull skips positions past the end of the list instead of throwing, so
                // currentTab only ever changes to a tab that exists.
                viewmodel.tabsToShow.value?.getOrNull(position)?.let {
                    viewmodel.currentTab.value = it
                }
            }
        }
        mViewPager.addOnPageChangeListener(listener)
    }

    companion object {
        fun newInstance() = MyAvailabilityTabFragment()
    }
}
