/*
 * Hosts the service planning pages in the pager that TabbedFormsFragment provides.
 * ServicePlanningViewModel, scoped to this fragment, decides what the pager holds. refreshTabs is
 * called on create, from setupFragments, on swipe-to-refresh and after sign-in, sign-up or profile
 * results. The loggedIn observer puts in a single sign-in page, and the tabsToShow observer
 * rebuilds one list page per tab. Selecting a page writes the matching tab to currentTab.
 */
package com.norrevex.genesisapp.servicePlanning

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.helpers.KitUtils
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.profile.PleaseSignInFragment
import com.norrevex.genesisapp.shared.TabbedFormsFragment

/**
 * The service planning module: one list page per tab, or a sign-in page while signed out. The
 * list pages share this fragment's ServicePlanningViewModel.
 */
class ServicePlanningTabsFragment : TabbedFormsFragment() {

    /**
     * Read from the arguments or from saved state, and written back in onSaveInstanceState.
     */
    private var pageId: String? = null
    private val viewmodel: ServicePlanningViewModel by viewModels()

    companion object {

        fun newInstance(pageId: String): ServicePlanningTabsFragment {
            val fragment = ServicePlanningTabsFragment()

            val args = Bundle()
            args.putString("pageId", pageId)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Pages are filled by the tabsToShow and loggedIn observers.
     */
    override fun setupFragments() {
        viewmodel.refreshTabs()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments win, and saved state is read only when there are no arguments.
        pageId = (arguments ?: savedInstanceState)?.getString("pageId")
        viewmodel.refreshTabs()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("pageId", pageId)
        super.onSaveInstanceState(outState)
    }

    override fun onResumedAndNotHidden() {
        super.onResumedAndNotHidden()
        // The second flag is true only with more than one tab; before tabs arrive the value is
        // null, which counts as 0.
        configureToolbar(true, (viewmodel.tabsToShow.value?.size ?: 0) > 1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val refreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.tabsRefresh)
        // Pull-to-refresh is enabled for this screen.
        refreshLayout.isEnabled = true
        refreshLayout.setOnRefreshListener {
            viewmodel.refreshTabs()
        }
        // The spinner follows the view model's refreshing flag, whichever call started the
        // refresh.
        viewmodel.refreshing.observe(viewLifecycleOwner) {
            refreshLayout.isRefreshing = it
        }
        viewmodel.loggedIn.observe(viewLifecycleOwner) { loggedIn ->
            if (!loggedIn) {
                // The sign-in page is set up for the People module with the theme's action and
                // secondary text colours as hex strings.
                val signIn = PleaseSignInFragment.newInstance(
                    KitUtils.ModuleType.People,
                    KitUtils.toHexString(Config.themeColors.actionColor),
                    KitUtils.toHexString(Config.themeColors.secondaryTextColor))

                // While signed out the pager holds a single sign-in page and no tab strip.
                mPagerAdapter.setFragments(listOf(signIn))
                mPagerAdapter.setFragmentNames(listOf(getString(R.string.sign_in)))
                mPagerAdapter.setFragmentIds(listOf(72L))
                mPagerAdapter.notifyDataSetChanged()
                hideTabs()
            }
        }
        // Tabs are ignored when empty or when loggedIn is not true, null included, so a tabs value
        // cannot replace the sign-in page.
        viewmodel.tabsToShow.observe(viewLifecycleOwner) { tabs ->
            if (tabs.isEmpty() || viewmodel.loggedIn.value != true) return@observe
            mPagerAdapter.setFragments(tabs.map { ServicePlanningListFragment.newInstance(it) })
            mPagerAdapter.setFragmentNames(tabs.map { it.title })
            // Each tab supplies its own fragmentId for the pager.
            mPagerAdapter.setFragmentIds(tabs.map { it.fragmentId() })
            mPagerAdapter.notifyDataSetChanged()

            // For example, one tab hides the tab strip, and two or more show it.
            if (tabs.size == 1) {
                hideTabs()
            } else {
                showTabs()
            }
        }
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // getOrNull leaves currentTab unchanged when the position has no tab, for example
                // on the sign-in page when tabsToShow is empty.
                viewmodel.tabsToShow.value?.getOrNull(position)?.let {
                    viewmodel.currentTab.value = it
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Coming back from sign-in, sign-up or the profile can change the signed-in state.
        if (requestCode == signInActivityRequestCode ||
            requestCode == signUpActivityRequestCode ||
            requestCode == showProfileActivityRequestCode) {
            // Only these three request codes trigger a refresh, and super still receives every
            // result.
            viewmodel.refreshTabs()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
