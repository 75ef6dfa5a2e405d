/*
 * Shows a pager of group lists for one page id, with the tab set supplied by GroupsViewModel.
 * onCreate reads the page id and starts a view model refresh. onViewCreated wires pull-to-refresh
 * and observes three LiveData values: refreshing drives the spinner, loggedIn swaps in a sign-in
 * page, and tabsToShow rebuilds the pager adapter. Returning from the sign-in, sign-up or profile
 * activities refreshes the data again.
 */
package com.norrevex.genesisapp.groups

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.helpers.KitUtils
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.profile.PleaseSignInFragment
import com.norrevex.genesisapp.shared.TabbedFormsFragment
import mb.android.kits.sccrm.signin.net.MuxCallProvider

class GroupTabsFragment : TabbedFormsFragment() {
    /**
     * Scoped to this fragment through viewModels, so it outlives configuration changes.
     */
    private val viewmodel by viewModels<GroupsViewModel>()
    private var pageId: String? = null

    companion object {
        /**
         * onCreate throws when no "pageId" string is found, so this factory is how callers supply
         * it.
         */
        fun newInstance(pageId: String): GroupTabsFragment {
            val fragment = GroupTabsFragment()
            val args = Bundle()
            args.putString("pageId", pageId)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (arguments ?: savedInstanceState)?.also {
            this.pageId = it.getString("pageId", null)
        }

        // Null safe call using let
        this.pageId?.let {
            viewmodel.refresh(it)
        } ?: throw IllegalArgumentException("Missing pageId argument.")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("pageId", null)
        super.onSaveInstanceState(outState)
    }

    override fun setupFragments() {
        // Override to do nothing, I'm handling this in onViewCreated
    }

    override fun onResumedAndNotHidden() {
        super.onResumedAndNotHidden()
        // The second flag is true only with two or more tabs. Before any tabs load, the value is
        // null, the size counts as 0, and the flag is false.
        configureToolbar(true, (viewmodel.tabsToShow.value?.size ?: 0) > 1)

        // check for updated data
        MuxCallProvider.requestData {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val refresher = view.findViewById<SwipeRefreshLayout>(R.id.tabsRefresh)
        refresher.isEnabled = true
        // The listener only requests data. The spinner is turned off by the refreshing observer
        // below.
        refresher.setOnRefreshListener {
            MuxCallProvider.requestData {  }
        }

        viewmodel.refreshing.observe(viewLifecycleOwner) {
            refresher.isRefreshing = it
        }

        viewmodel.loggedIn.observe(viewLifecycleOwner) {
            if (!it) {
                // When signed out, the pager holds just one sign-in page, tinted with the theme's
                // action and secondary text colours as hex strings.
                val signInFragment = PleaseSignInFragment.newInstance(KitUtils.ModuleType.People,
                    KitUtils.toHexString(Config.themeColors.actionColor),
                    KitUtils.toHexString(Config.themeColors.secondaryTextColor))

                mPagerAdapter.setFragments(listOf(signInFragment))
                mPagerAdapter.setFragmentNames(listOf(getString(R.string.sign_in)))
                mPagerAdapter.setFragmentIds(listOf(32L))
                mPagerAdapter.notifyDataSetChanged()

                hideTabs()
            }
        }

        viewmodel.tabsToShow.observe(viewLifecycleOwner) { tabs ->
            // Nothing to set up without tabs
            if (tabs.isEmpty()) {
                // An empty list leaves the current pages in place, such as the sign-in page.
                return@observe
            }

            // Setup the fragments to align with the available tabs
            mPagerAdapter.setFragments(tabs.map { GroupsListFragment.newInstance(it.toFragmentType()) })
            mPagerAdapter.setFragmentNames(tabs.map { it.title })
            mPagerAdapter.setFragmentIds(tabs.map { it.toFragmentTag() })

            // Refresh the UI after updating the data backing the adapter
            mPagerAdapter.notifyDataSetChanged()

            // Conditionally show the "tabs" or not based on how many to display
            if (tabs.count() == 1) {
                hideTabs()
            } else {
                showTabs()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // need to refresh data when changing logged in status
        if (requestCode == signInActivityRequestCode ||
            requestCode == signUpActivityRequestCode ||
            requestCode == showProfileActivityRequestCode) {

            // Only the request code is checked, so any result code refreshes. A null pageId skips
            // the refresh.
            pageId?.also {
                viewmodel.refresh(it)
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }
}
