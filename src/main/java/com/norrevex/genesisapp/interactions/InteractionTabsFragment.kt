/*
 * Shows a tabbed pager whose pages come from the view model's tab list, with one
 * InteractionsListFragment per tab, or a single sign-in page when the view model reports the user
 * as signed out. onCreate reads pageId and starts a tab refresh. onViewCreated wires
 * swipe-to-refresh and observes the refreshing, loggedIn and tabsToShow LiveData, which rebuild
 * the pager adapter. Page selection writes the chosen tab back to the view model, and returning
 * from sign-in, sign-up or profile activities triggers another refresh.
 */
package com.norrevex.genesisapp.interactions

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
import mb.android.kits.sccrm.signin.net.MuxCallProvider

class InteractionTabsFragment : TabbedFormsFragment() {

    private var pageId: String? = null
    private val viewmodel: InteractionsViewModel by viewModels()

    companion object {

        // Stores pageId under the "pageId" key that onCreate reads back.
        fun newInstance(pageId: String): InteractionTabsFragment {
            val fragment = InteractionTabsFragment()

            val args = Bundle()
            args.putString("pageId", pageId)
            fragment.arguments = args

            return fragment
        }

    }

    override fun setupFragments() {
        // do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments win over saved state, so saved state is read only when the fragment has no
        // arguments.
        val bundle = arguments ?: savedInstanceState
        bundle?.let {
            pageId = it.getString("pageId")
        }
        // Runs before the view exists; results arrive later through the LiveData observed in
        // onViewCreated.
        viewmodel.refreshTabs()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("pageId", null)
        super.onSaveInstanceState(outState)
    }

    override fun onResumedAndNotHidden() {
        super.onResumedAndNotHidden()

        // The second flag is true only for two or more tabs; a null list counts as zero, so it is
        // false before the first load.
        configureToolbar(true, (viewmodel.tabsToShow.value?.size ?: 0) > 1)
        MuxCallProvider.requestData {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val refreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.tabsRefresh)
        refreshLayout.isEnabled = true
        refreshLayout.setOnRefreshListener {
            viewmodel.refreshTabs()
        }
        viewmodel.refreshing.observe(viewLifecycleOwner) {
            refreshLayout.isRefreshing = it
        }
        // Only the signed-out case acts here; a true value leaves the pager alone until tabsToShow
        // delivers tabs.
        viewmodel.loggedIn.observe(viewLifecycleOwner) { loggedIn ->
            if (!loggedIn) {
                val signIn = PleaseSignInFragment.newInstance(
                    KitUtils.ModuleType.People,
                    KitUtils.toHexString(Config.themeColors.actionColor),
                    KitUtils.toHexString(Config.themeColors.secondaryTextColor))

                mPagerAdapter.setFragments(listOf(signIn))
                mPagerAdapter.setFragmentNames(listOf(getString(R.string.sign_in)))
                mPagerAdapter.setFragmentIds(listOf(32L))
                mPagerAdapter.notifyDataSetChanged()
                hideTabs()
            }
        }
        viewmodel.tabsToShow.observe(viewLifecycleOwner) { tabs ->
            if (tabs.isEmpty()) return@observe
            mPagerAdapter.setFragments(tabs.map { InteractionsListFragment.newInstance(it) })
            mPagerAdapter.setFragmentNames(tabs.map { it.title })
            mPagerAdapter.setFragmentIds(tabs.map { it.fragmentId() })
            mPagerAdapter.notifyDataSetChanged()

            // With exactly one tab the strip is hidden; for example, three tabs show it.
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
                // A position outside the current list leaves currentTab unchanged.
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
        // The result code is not checked, so a cancelled sign-in still refreshes; nothing
        // refreshes while pageId is null.
        if (requestCode == signInActivityRequestCode ||
            requestCode == signUpActivityRequestCode ||
            requestCode == showProfileActivityRequestCode) {
            pageId?.let {
                viewmodel.refreshTabs()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
