/*
 * Shows one group's leaders and members in a list topped by a header row, and lets the user join
 * the group or ask to join it. onCreate reads the group id and two flags from the arguments or the
 * saved state. View setup then fills a GroupContainer in one of two ways. From the join list it is
 * mapped straight from the id. Otherwise it comes from the activity-scoped view model, which is
 * refreshed on every resume. Either way a placeholder person goes in at index 0 before the adapter
 * gets the list. The join button posts a multipart request, and the reply either navigates away or
 * shows a dialog.
 */
package com.norrevex.genesisapp.groups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.analytics.AnalyticsEvent
import com.norrevex.genesisapp.analytics.MbaTypes
import com.norrevex.genesisapp.analytics.MetaDataTypes
import com.norrevex.genesisapp.databinding.FragmentPeopleGroupDetailsBinding
import com.norrevex.genesisapp.helpers.AnalyticsUtils
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.navigation.GenesisNavigationActivity
import com.norrevex.genesisapp.navigation.tabs.TabbedNavigationActivity
import com.norrevex.genesisapp.people.ClickEventHandler
import com.norrevex.genesisapp.people.ViewPersonActivity
import com.norrevex.genesisapp.shared.GenesisNavigationFragment
import mb.android.kits.sccrm.checkin.entities.Group
import mb.android.kits.sccrm.checkin.entities.GroupWithLeaders
import mb.android.kits.sccrm.checkin.entities.Leader
import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.directory.entities.Person
import mb.android.kits.sccrm.groups.DataGroupToGroupContainer
import mb.android.kits.sccrm.groups.GroupContainer
import mb.android.kits.sccrm.groups.GroupMemberWithRole
import mb.android.kits.sccrm.groups.PersonActionAddToGroupProvider
import mb.android.kits.sccrm.session.SessionUser
import okhttp3.MultipartBody

/**
 * Implements ClickEventHandler so that row taps in GroupDetailsPeopleListAdapter come back here
 * through forwardClick.
 */
class GroupDetailsFragment : GenesisNavigationFragment(), ClickEventHandler {
    /**
     * Stays 0 until onCreate reads it. This field and the two flags below are written back in
     * onSaveInstanceState under the same keys newInstance uses.
     */
    private var selectedGroupId: Long = 0
    private var fromGroupToJoin = false
    private var showHeader = true
    private var mRecyclerView: RecyclerView? = null
    private var adapter: GroupDetailsPeopleListAdapter? = null
    private var binding: FragmentPeopleGroupDetailsBinding? = null

    /**
     * An empty container, so the field is never null before data arrives. Each load replaces it
     * with a new container.
     */
    private var groupContainer = GroupContainer(GroupWithLeaders(Group(), listOf<Leader>()), mutableListOf<GroupMemberWithRole>())

    /**
     * Scoped to the host activity, so other fragments of the same activity get this same instance
     * and its LiveData.
     */
    private val viewmodel: GroupDetailsViewModel by activityViewModels()

    override fun onResumedAndNotHidden() {
        super.onResumedAndNotHidden()
        // Asks for fresh data each time the fragment becomes visible. Only the observer set up in
        // the non-join path of loadGroupData sees the result.
        viewmodel.refresh(selectedGroupId)
        hideNavigation()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsUtils.trackScreenView(this, "People - Groups List Fragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Prefers the arguments and falls back to the saved bundle. Both carry the same keys, so
        // either works.
        val args = arguments ?: savedInstanceState
        ?: throw IllegalArgumentException("Fragment arguments are missing, use newInstance function.")
        // If a key is absent, getLong gives 0 and getBoolean gives false.
        selectedGroupId = args.getLong(argGroupId)
        fromGroupToJoin = args.getBoolean(argFromGroupsToJoin)
        showHeader = args.getBoolean(argShowHeader)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPeopleGroupDetailsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView = view.findViewById<RecyclerView>(R.id.peopleList)?.apply {
            setItemViewCacheSize(20)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
        themeUI()
        binding?.header?.setVisibility(if (showHeader) View.VISIBLE else View.GONE)
        // opened from the list of groups to join
        if (fromGroupToJoin){
            binding?.myGroupsTitle?.text = getString(R.string.join_a_group)
            binding?.joinButton?.setVisibility(View.VISIBLE)
        }
        // Runs after the RecyclerView and header are set up, because both paths of loadGroupData
        // fill the list, and the observer path needs viewLifecycleOwner.
        loadGroupData()
        // toggle map visibility button
        binding?.toggleMapVisibility?.setOnClickListener {
            // A null value counts as hidden, so the first tap asks to show the map.
            if (viewmodel.mapVisible.value == true) {
                viewmodel.hideMapClicked()
            } else {
                viewmodel.showMapClicked()
            }
        }
        // configure map visibility button
        viewmodel.mapVisible.observe(viewLifecycleOwner) { visible ->
            binding?.toggleMapVisibility?.run {
                // The button appears only when the view model reports coordinates. Visibility is
                // worked out again only when mapVisible emits.
                setVisibility(if (viewmodel.mapCoordinates.value?.hasCoordinates == true) View.VISIBLE else View.GONE)
                text = getString(if (visible) R.string.hideMap else R.string.showMap)
            }
        }
    }

    /**
     * Saves the same three values that newInstance puts in the arguments, so onCreate can read
     * from either bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong(argGroupId, selectedGroupId)
        outState.putBoolean(argFromGroupsToJoin, fromGroupToJoin)
        outState.putBoolean(argShowHeader, showHeader)
    }

    private fun hideNavigation() {
        // Hides the toolbar, the tabs and, in a tabbed activity, the bottom navigation.
        // navigateToMyGroups turns the toolbar back on.
        configureToolbar(showToolbar = false, showTabs = false)
        (activity as? TabbedNavigationActivity)?.hideBottomNavigation()
    }

    override fun onStart() {
        super.onStart()
        logAnalyticsForScreen()
    }

    private fun logAnalyticsForScreen() {
        try {
            // Page views are logged only for groups opened outside the join flow. Any exception is
            // logged instead of thrown, so analytics cannot break onStart.
            if (!fromGroupToJoin) {
                val metadata = mutableMapOf(MetaDataTypes.RESOURCE_ID to selectedGroupId.toString())
                AnalyticsEvent.logWithMetaData(
                    MbaTypes.EventType.PAGE_VIEW,
                    MbaTypes.EventNames.GROUP_DETAILS,
                    metadata
                )
            }
        } catch (e: Exception) {
            Logging.logException(e)
        }
    }

    private fun themeUI() {
        binding?.header?.setBackgroundColor(Config.themeColors.toolbarBackgroundColor)
        binding?.myGroupsTitle?.setTextColor(Config.themeColors.textColor)
        binding?.toggleMapVisibility?.setTextColor(Config.themeColors.textColor)
        binding?.joinButton?.setBackgroundColor(Config.themeColors.actionColor)
        binding?.joinButton?.setTextColor(Config.themeColors.mainButtonTextColor)
    }

    private fun loadGroupData() {
        if (fromGroupToJoin) {
            // group to join: build the container from the group data directly
            val data : GroupContainer = DataGroupToGroupContainer().mapGroup(selectedGroupId.toInt())
            groupContainer = data
            addHeaderItem()
            setupRecyclerView()
        } else {
            // The observer is bound to the view lifecycle. Each emission rebuilds the container
            // and resets the adapter's data.
            viewmodel.group.observe(viewLifecycleOwner) { (group, groupMembers) ->
                displayLeadersAndMembers(group, groupMembers)
            }
        }
    }

    private fun displayLeadersAndMembers(
        group: GroupWithLeaders,
        groupMembers: List<GroupMemberWithRole>
    ) {
        // Copies the members into a new mutable list. The header insert then changes only this
        // copy and not the list held by the view model.
        groupContainer = GroupContainer(group, groupMembers.toMutableList())
        addHeaderItem()
        setupRecyclerView()
    }

    private fun addHeaderItem() {
        // Pushes every real member down by one. For example, three members become a list of four,
        // and the first member moves to position 1.
        groupContainer.groupMembersWithRoles.add(
            0,
            GroupMemberWithRole(Person.instance(), false)
        )
    }

    private fun setupRecyclerView() {
        // The button text changes only in the join flow, and only for groups that do not allow
        // self-adding.
        if (fromGroupToJoin && !groupContainer.group.group.selfAdd) {
            binding?.joinButton?.text = getString(R.string.request_to_join)
        }
        binding?.joinButton?.setOnClickListener {
            // A missing session uid is sent as an empty string.
            val providedRequestBody: MultipartBody = PersonActionAddToGroupProvider.buildRequestBody(
                SessionUser.uid()?.toString() ?: "",
                selectedGroupId.toString()
            )
            // selfAdd picks what a success means. For an immediate add the screen navigates away.
            // For a request to join it shows a confirmation dialog.
            if (groupContainer.group.group.selfAdd) {
                val addPersonToGroupProvider = PersonActionAddToGroupProvider(providedRequestBody)
                addPersonToGroupProvider.requestData { state ->
                    if (state != CallState.Loading && isAdded) {
                        if (state is CallState.Error) {
                            displayDialogError(state.error)
                        } else if (state is CallState.Success) {
                            navigateToMyGroups()
                        }
                    }
                }
            } else {
                val addPersonToGroupProvider = PersonActionAddToGroupProvider(providedRequestBody)
                addPersonToGroupProvider.requestData { state ->
                    if (state != CallState.Loading && isAdded) {
                        if (state is CallState.Error) {
                            displayDialogError(state.error)
                        } else if (state is CallState.Success) {
                            val requestString = getString(R.string.request_to_join_success)
                            displayDialogSuccess(requestString)
                        }
                    }
                }
            }
        }
        // The adapter is made once and reused on later loads, and setPeople swaps in the new
        // container.
        val currentAdapter = adapter
            ?: GroupDetailsPeopleListAdapter(requireContext(), this)
        adapter = currentAdapter.apply {
            setPeople(groupContainer, fromGroupToJoin)
        }
        mRecyclerView?.adapter = adapter
    }

    internal fun displayDialogError(error: String) {
        // The same fixed title and message are shown whatever error text is passed in.
        MaterialDialog.Builder(requireActivity())
            .title("Oh No!")
            .content("Something went wrong. Please try again later.")
            .positiveText("OK")
            .show()
    }

    internal fun displayDialogSuccess(description: String) {
        MaterialDialog.Builder(requireActivity())
            .content(description)
            .positiveText("OK")
            .show()
    }

    internal fun navigateToMyGroups() {
        (activity as? GenesisNavigationActivity)?.showFragmentForCurrentModule(null, false)
        configureToolbar(showToolbar = true, showTabs = false)
    }

    @Synchronized
    fun onPersonClicked(uid: Long) {
        ViewPersonActivity.start(requireContext(), uid)
    }

    override fun forwardClick(view: View, position: Int) {
        // position 0 is the header item
        if (position != 0) {
            onPersonClicked(groupContainer.groupMembersWithRoles[position].person.userId.toLong())
        }
    }

    companion object {
        val tag = "PersonGroupDetails"

        val argGroupName = "groupName"
        val argGroupId = "groupId"
        val argFromGroupsToJoin = "fromGroupsToJoin"
        val argShowHeader = "showHeader"

        /**
         * Puts only the id and the two flags into the arguments. Callers that leave out the flags
         * get the normal, non-join screen with the header shown.
         */
        fun newInstance(
            groupId: Long,
            fromGroupsToJoin: Boolean = false,
            showHeader: Boolean = true
        ): GroupDetailsFragment {
            val fragment = GroupDetailsFragment()
            val args = Bundle()
            args.putLong(argGroupId, groupId)
            args.putBoolean(argFromGroupsToJoin, fromGroupsToJoin)
            args.putBoolean(argShowHeader, showHeader)
            fragment.arguments = args
            return fragment
        }
    }
}
