/*
 * Lists the groups of one Type (my groups, all groups, or a person's groups) and handles search,
 * the empty state and the path to joining a group. onCreate resolves the shared GroupsViewModel
 * and reads the type. onCreateView styles the views and restores the search text, and
 * onViewCreated observes the view model's list for that type. Each emission goes through
 * setupList, which either shows rows through a new GroupsListAdapter or switches to
 * showEmptyGroups. Search text flows one way, from the SearchView into the view model keyed by
 * type, and row taps come back through onGroupClicked.
 */
package com.norrevex.genesisapp.groups

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.devs.vectorchildfinder.VectorChildFinder
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.analytics.AnalyticsEvent
import com.norrevex.genesisapp.analytics.MbaTypes.EventNames
import com.norrevex.genesisapp.databinding.FragmentGroupsListBinding
import com.norrevex.genesisapp.helpers.AnalyticsUtils
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.navigation.GenesisNavigationActivity
import com.norrevex.genesisapp.navigation.MenuHelper
import com.norrevex.genesisapp.shared.GenesisBaseFragment
import mb.android.kits.kmm.shared.config.pages.TabType
import mb.android.kits.sccrm.checkin.entities.GroupWithLeaders
import mb.android.kits.sccrm.groups.viewModels.GroupsToJoinViewModel
import mb.android.kits.sccrm.signin.net.MuxCallProvider

class GroupsListFragment : GenesisBaseFragment() {
    private var viewmodel: GroupsViewModel? = null
    private var binding: FragmentGroupsListBinding? = null
    private var adapter: GroupsListAdapter? = null

    private var type: Type? = null
    private var memberGroupIds: List<Int>? = null
    private var wasAnError: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The store owner is the hosting GroupsListActivity, else the parent GroupTabsFragment,
        // else this fragment. Tabs inside one GroupTabsFragment therefore share one view model and
        // keep their search queries apart only by type.
        viewmodel = ViewModelProvider(
            activity as? GroupsListActivity
                ?: parentFragment as? GroupTabsFragment
                ?: this
        ).get(GroupsViewModel::class.java)

        (arguments ?: savedInstanceState)?.let { bundle ->
            type = bundle.getSerializable(argType) as Type?
            val searchQuery = bundle.getString(argSearchQuery, "")
            // This is null when the bundle has no ids, and the view model then receives null for
            // memberGroupIds.
            memberGroupIds = bundle.getIntArray(argGroupIds)?.toList()
            // Neither newInstance overload stores a search query, so on a fresh start this sets
            // the type's query to an empty string.
            type?.let { type -> viewmodel?.setSearchQuery(type, searchQuery ?: "") }
        }

        // The check comes after both bundle sources have been read, so the fragment cannot
        // continue without a type.
        if (type == null) {
            throw IllegalArgumentException("Fragment arguments are missing, use newInstance function.")
        }
    }

    override fun onResumedAndNotHidden() {
        super.onResumedAndNotHidden()

        val type = type
        val pageId = viewmodel?.pageId

        // viewPersonGroups has no analytics event, so only the my-groups and all-groups tabs log a
        // page view, and only when their tab has a title for this page. The generic screen view
        // below is tracked in every case.
        if (type != null && pageId != null) {
            type.logScreenView(pageId)
        }

        AnalyticsUtils.trackScreenView(
            this,
            "People - Groups List Fragment"
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The search query is not saved here; it lives in the view model.
        outState.putSerializable(argType, type)

        memberGroupIds?.let { ids ->
            outState.putIntArray(argGroupIds, ids.toIntArray())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding's views are nullable, so each setup step is skipped when a view is absent
        // from the inflated layout.
        binding = FragmentGroupsListBinding.inflate(inflater, container, false).apply {
            groupsList?.let { recycler ->
                recycler.setItemViewCacheSize(RECYCLERVIEW_CACHE_SIZE)
                recycler.layoutManager = LinearLayoutManager(recycler.context)
                recycler.addItemDecoration(
                    DividerItemDecoration(recycler.context, DividerItemDecoration.VERTICAL)
                )
            }

            groupsCountLayout?.setBackgroundColor(Config.themeColors.backgroundColor)

            groupsCountText?.setTextColor(Config.themeColors.secondaryTextColor)

            joinAGroup?.apply {
                setTextColor(Config.themeColors.actionColor)
                setOnClickListener { openGroupsToJoin() }
                // Without a type, the join link stays hidden.
                visibility = type?.let { currentType ->
                    if (MenuHelper.shouldShowGroupFinder(currentType)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                } ?: View.GONE
            }

            groupsListEmptyMessage?.setTextColor(Config.themeColors.secondaryTextColor)

            groupsListEmptyButton?.apply {
                backgroundTintList = ColorStateList.valueOf(Config.themeColors.actionColor)
                setTextColor(Config.themeColors.mainButtonTextColor)
                setOnClickListener { openGroupsToJoin() }
            }

            groupsListEmptyImage?.let { image ->
                val vector = VectorChildFinder(
                    image.context,
                    R.drawable.empty_groups,
                    image
                )

                // Paths named action1 through action6 in the empty-state drawable take the action
                // color.
                val actionRanges = (1..6)
                actionRanges.forEach { i ->
                    val path = vector.findPathByName("action$i")
                    path.setFillColor(Config.themeColors.actionColor)
                }
            }

            groupsListSearch?.let { searchView ->
                searchView.findViewById<EditText>(R.id.search_src_text)?.let { editText ->
                    editText.hint = getString(
                        when (type) {
                            Type.myGroups -> R.string.search_groups_my_groups
                            Type.allGroups -> R.string.search_groups_all_groups
                            else -> R.string.search_groups_hint
                        }
                    )

                    editText.setHintTextColor(Config.themeColors.secondaryTextColor)
                    editText.setTextColor(Config.themeColors.primaryTextColor)

                    if (type != null) {
                        // The stored query is written back before the listener is attached at the
                        // end of this block, so restoring the text does not call setSearchQuery
                        // again.
                        editText.setText(viewmodel?.searchQuery(type!!))
                    }
                }

                groupsListSearch?.setOnQueryTextListener(queryListener)
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared so that setupList and showEmptyGroups stop touching views once the view is gone.
        binding = null
    }

    /**
     * Hides the fragment now on screen and adds the join list on top with a back stack entry, so
     * Back removes the join list and shows the hidden fragment again. The fragment tagged
     * MY_GROUPS_FRAGMENT_TAG is preferred over the navigation activity's current fragment, and
     * that current fragment is then pointed at the new one.
     */
    @Synchronized
    fun openGroupsToJoin() {
        val fragmentActivity = activity ?: return

        // The state is reset before the new fragment is created, so the new fragment starts from a
        // cleared state.
        GroupsToJoinViewModel.resetState()

        val instanceFragment =
            fragmentActivity.supportFragmentManager.findFragmentByTag(MY_GROUPS_FRAGMENT_TAG)
                ?: (fragmentActivity as? GenesisNavigationActivity)?.currentFragment

        val fragment = GroupsToJoinFragment.newInstance()

        (fragmentActivity as? GenesisNavigationActivity)?.currentFragment = fragment

        fragmentActivity.supportFragmentManager.beginTransaction().apply {
            if (instanceFragment != null) {
                hide(instanceFragment)
            }

            add(R.id.frameContainer, fragment, "PersonGroupJoinList")
                .addToBackStack("PersonGroupJoinList")
                .commit()
        }
    }

    private val queryListener = object : SearchView.OnQueryTextListener {
        // Returning true marks the submit as handled.
        override fun onQueryTextSubmit(query: String?): Boolean {
            // Do nothing here, search is automatically updated onQueryTextChange
            return true
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            // A null text is stored as an empty query.
            type?.let { type -> viewmodel?.setSearchQuery(type, newText ?: "") }
            return true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with the view's lifecycle, so updates stop when the view is destroyed; a null
        // list is treated as empty.
        type?.let { type ->
            viewmodel?.groupsListForType(type, memberGroupIds)
                ?.observe(viewLifecycleOwner) { groups -> setupList(groups ?: listOf()) }
        }
    }

    private fun setupList(groups: List<GroupWithLeaders>) {
        context ?: return
        val binding = binding ?: return

        // The count is set before the empty check, even though its layout is hidden in the empty
        // state.
        binding.groupsCountText?.text = resources.getQuantityString(
            R.plurals.groups_count_plural,
            groups.size,
            groups.size
        )

        // The empty state appears only when there is no search query and no request is running;
        // otherwise an empty list is still shown as rows. For example, zero groups with the query
        // "bo" shows an empty list with the count for zero rather than the empty-state picture.
        if (groups.isEmpty()) {
            val currentSearchQuery = type?.let { type -> viewmodel?.searchQuery(type) } ?: ""
            if (currentSearchQuery.isNullOrBlank() && !MuxCallProvider.isRunning) {
                showEmptyGroups()
                return
            }
        }

        // A new adapter is made for every emission.
        val adapter = GroupsListAdapter(this)
        adapter.setGroups(groups)
        this.adapter = adapter

        binding.groupsList?.adapter = adapter

        binding.groupsListEmptyContainer?.visibility = View.GONE

        binding.groupsListContainer?.visibility = View.VISIBLE
        binding.groupsCountLayout?.visibility = View.VISIBLE
    }

    private fun showEmptyGroups() {
        binding?.apply {
            groupsListEmptyContainer?.visibility = View.VISIBLE
            groupsListContainer?.visibility = View.GONE
            groupsCountLayout?.visibility = View.GONE

            groupsListEmptyButton?.apply {
                this.visibility =
                    if (type == Type.myGroups && MenuHelper.shouldShowGroupFinder(Type.myGroups)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }

            groupsListEmptyMessage?.setText(
                when {
                    wasAnError -> R.string.error_people_groups_text
                    type == Type.myGroups -> R.string.my_groups_empty_message
                    else -> R.string.no_items_placeholder
                }
            )
        }
    }

    @Synchronized
    fun onGroupClicked(name: String, gid: Long) {
        GroupDetailsActivity.start(requireContext(), name, gid,false)
    }

    /**
     * Each list kind carries its analytics event; viewPersonGroups has none.
     */
    enum class Type(private val analyticsEvent: EventNames?) {
        myGroups(EventNames.MY_GROUPS),
        allGroups(EventNames.ALL_GROUPS),
        viewPersonGroups(null);

        /**
         * Tab titles come from the menu config of the given page; viewPersonGroups has no tab.
         */
        fun tabTitle(pageId: String) = when (this) {
            myGroups -> MenuHelper.groupsMyGroupsTab(pageId)?.title
            allGroups -> MenuHelper.groupsAllGroupsTab(pageId)?.title
            viewPersonGroups -> null
        }

        /**
         * Returns Unit when a page view was logged and null when the event or the title is
         * missing.
         */
        fun logScreenView(pageId: String): Unit? {
            val event = analyticsEvent
            val titleForEvent = tabTitle(pageId)
            return if (event != null && titleForEvent != null) {
                AnalyticsEvent.logPageView(event, titleForEvent)
                Unit
            } else {
                null
            }
        }
    }

    companion object {
        /**
         * openGroupsToJoin looks up this tag to find the fragment to hide.
         */
        const val MY_GROUPS_FRAGMENT_TAG = "19"

        /**
         * The number of off-screen rows RecyclerView keeps without rebinding.
         */
        const val RECYCLERVIEW_CACHE_SIZE = 20
        /**
         * These keys are also used by GroupsListActivity for its intent extras.
         */
        val argType = "type"
        val argSearchQuery = "searchQuery"
        val argGroupIds = "groupIds"

        /**
         * Without group ids, memberGroupIds stays null.
         */
        @JvmStatic
        fun newInstance(type: Type) = GroupsListFragment().apply {
            arguments = Bundle().apply {
                putSerializable(argType, type)
            }
        }

        @JvmStatic
        fun newInstance(type: Type, groupIds: List<Int>) = GroupsListFragment().apply {
            arguments = Bundle().apply {
                putSerializable(argType, type)
                putIntArray(argGroupIds, groupIds.toIntArray())
            }
        }
    }
}

/**
 * Maps a configured groups tab to the list type it shows.
 */
fun TabType.GroupsTab.toFragmentType(): GroupsListFragment.Type {
    return when (this) {
        is TabType.GroupsTab.AllGroups -> GroupsListFragment.Type.allGroups
        is TabType.GroupsTab.MyGroups -> GroupsListFragment.Type.myGroups
    }
}

/**
 * Returns a fixed numeric tag for each groups tab kind.
 */
fun TabType.GroupsTab.toFragmentTag(): Long {
    return when (this) {
        is TabType.GroupsTab.AllGroups -> 35L
        is TabType.GroupsTab.MyGroups -> 33L
    }
}
