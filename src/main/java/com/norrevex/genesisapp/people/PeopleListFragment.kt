/*
 * Shows a searchable list of people read from the local database, and reloads it each time a sync
 * through MuxCallProvider finishes. When the fragment is resumed and visible, it registers
 * syncListener and starts a sync. On success, reloadData loads people on the IO dispatcher, sorts
 * them and filters them by the search text, and setupList then binds them to the adapter or shows
 * the empty or error state. The switch chooses between members of the directory group and every
 * person the session may view, while typing in the search box filters the already loaded list in
 * memory. The fields people, filteredPeople, directoryPeople and wasAnError are shared by the
 * coroutine, the sync callbacks and the search listener.
 */
package com.norrevex.genesisapp.people

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.FragmentPeopleListBinding
import com.norrevex.genesisapp.helpers.AnalyticsUtils
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.navigation.MenuHelper
import com.norrevex.genesisapp.shared.GenesisBaseFragment
import com.norrevex.genesisapp.utils.PeopleNavigationUtil
import com.norrevex.genesisapp.utils.ViewUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.coreDb.DataBaseDatasource
import mb.android.kits.sccrm.directory.entities.Person
import mb.android.kits.sccrm.session.SccrmOrg
import mb.android.kits.sccrm.session.entities.SessionMetadata
import mb.android.kits.sccrm.signin.net.MuxCallProvider

class PeopleListFragment : GenesisBaseFragment(), SearchView.OnQueryTextListener {
    private var binding: FragmentPeopleListBinding? = null
    private var people: List<Person> = listOf()
    private var filteredPeople: List<Person> = listOf()
    private var directoryPeople: List<Person> = listOf()

    /**
     * onCreate always overwrites this from arguments or saved state, or throws, so this
     * initializer only holds until then.
     */
    private var directoryToggled = !SessionMetadata.canViewNonDirectoryMembers()
    private var searchQuery = ""

    private var adapter: PeopleListAdapter? = null
    /**
     * Set by syncListener and read by showEmptyPeople to choose between the error text and the
     * no-results image.
     */
    private var wasAnError = false

    // region lifecycle
    companion object {
        /**
         * Number of off-screen item views the RecyclerView keeps before recycling them.
         */
        const val RECYCLERVIEW_CACHE_SIZE = 20
        private const val argDirectoryToggled = "directoryToggled"
        private const val argSearchQuery = "searchQuery"

        /**
         * Factory function to create an instance of this fragment.
         */
        @JvmStatic
        fun newInstance(directoryToggled: Boolean = false): PeopleListFragment {
            val fragment = PeopleListFragment()
            // Only the toggle flag is stored here, so when these arguments exist onCreate reads
            // searchQuery as empty.
            val args = Bundle().apply {
                putBoolean(argDirectoryToggled, directoryToggled)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Use arguments, or saved instance state if arguments is null.
        val args = arguments ?: savedInstanceState
        if (args != null) {
            // ensure directory enabled before toggling
            directoryToggled = args.getBoolean(argDirectoryToggled, false) && MenuHelper.shouldShowDirectory()
            searchQuery = args.getString(argSearchQuery, "")
        } else {
            throw IllegalArgumentException("Fragment arguments are missing, use newInstance function.")
        }
    }

     /**
      * A null list is stored as empty, and the next reloadData replaces whatever is set here.
      */
     fun setPeople(people: List<Person>?) {
        this.people = people ?: emptyList()
    }

    override fun onResumedAndNotHidden() {
        super.onResumedAndNotHidden()

        AnalyticsUtils.trackScreenView(this, "Directory Fragment")
        // The listener is removed in onPause and when the fragment is hidden, so sync results
        // reach the list only while it is on screen.
        MuxCallProvider.addListener(syncListener)

        performMuxCall()
    }

    override fun onPause() {
        super.onPause()
        MuxCallProvider.removeListener(syncListener)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (hidden) {
            MuxCallProvider.removeListener(syncListener)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(argDirectoryToggled, directoryToggled)
        outState.putString(argSearchQuery, searchQuery)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter and drops the reference, so setupList creates a fresh adapter for
        // the next view.
        binding?.peopleList?.adapter = null
        adapter = null
    }
    // endregion

    // region binding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentPeopleListBinding.inflate(inflater, container, false)
        binding?.peopleCountLayout?.setBackgroundColor(Config.themeColors.backgroundColor)
        binding?.peopleCountText?.setTextColor(Config.themeColors.secondaryTextColor)
        binding?.peopleNoItems?.noResultsTextHeader?.setTextColor(Config.themeColors.textColor)
        binding?.peopleNoItems?.noResultsTextSubHeader?.setTextColor(Config.themeColors.textColor)
        binding?.peopleNoItems?.imageView?.setImageResource(
            if (Config.themeColors.isLightTheme) R.drawable.ic_sad_search
            else R.drawable.ic_sad_search_dark
        )

        binding?.directorySearchView?.run {
            findViewById<EditText>(R.id.search_src_text)?.run {
                hint = resources.getString(R.string.search_directory_hint)
                setHintTextColor(Config.themeColors.secondaryTextColor)
                setTextColor(Config.themeColors.primaryTextColor)
            }
        }

        binding?.swipeRefreshLayout?.setOnRefreshListener { performMuxCall() }
        binding?.directorySearchView?.setOnQueryTextListener(this)
        binding?.peopleList?.apply {
            setItemViewCacheSize(RECYCLERVIEW_CACHE_SIZE)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        // Hide keyboard when view is recreated
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Closes the soft keyboard that a recreated search box could otherwise leave open.
        imm?.hideSoftInputFromWindow(binding?.root?.windowToken, 0)

        binding?.peopleDirectoryToggle?.run {
            isChecked = directoryToggled
            // Changing the switch only reloads from the local database with the new mode; it
            // starts no sync.
            setOnCheckedChangeListener { _, isChecked ->
                directoryToggled = isChecked
                reloadData()
            }
            trackDrawable = Config.themeDrawables.switchDrawable
            thumbDrawable = ContextCompat.getDrawable(context, R.drawable.switch_thumb)
        }

        binding?.peopleDirectoryToggleLabel?.setTextColor(Config.themeColors.primaryTextColor)
        binding?.peopleDirectoryToggleIcon?.setColorFilter(Config.themeColors.menuIconColor)
        // The switch row appears only when the directory is shown and the session can also see
        // non-directory members; otherwise all three views are GONE.
        val toggle = if (MenuHelper.shouldShowDirectory() && SessionMetadata.canViewNonDirectoryMembers()) View.VISIBLE else View.GONE
        ViewUtils.setVisibility(toggle, binding?.peopleDirectoryToggle, binding?.peopleDirectoryToggleIcon, binding?.peopleDirectoryToggleLabel)

        // Shows the spinner if a sync was already running when the view was built.
        binding?.swipeRefreshLayout?.isRefreshing = MuxCallProvider.isRunning

        return binding?.root
    }
    // endregion

    // region methods
    private fun setupList() {
        // An empty list counts as empty only once no sync is running; during a sync the list stays
        // visible so the refresh spinner can show.
        if (people.isEmpty() && !MuxCallProvider.isRunning) {
            showEmptyPeople()
            return
        } else {
            ViewUtils.setVisibility(View.GONE, binding?.peopleNoItems?.noResults, binding?.peopleNoItemsText?.noItemsTextView)
            ViewUtils.setVisibility(View.VISIBLE, binding?.peopleList, binding?.directorySearchView, binding?.peopleCountLayout)
        }

        // Creates the adapter once per view, attaching it at that moment, and reuses it after
        // that.
        val adapter = adapter ?: PeopleListAdapter(this).also {
            adapter = it
            binding?.peopleList?.adapter = it
        }

        adapter.setPeople(filteredPeople, directoryPeople)

        binding?.swipeRefreshLayout?.isRefreshing = MuxCallProvider.isRunning
        // The plural form is picked from the filtered count; with 3 matches, the "other" quantity
        // string is formatted with 3.
        binding?.peopleCountText?.text = resources.getQuantityString(R.plurals.people_count_plural, filteredPeople.size, filteredPeople.size)
    }

    private fun showEmptyPeople() {
        ViewUtils.setVisibility(View.GONE, binding?.peopleList, binding?.directorySearchView, binding?.peopleCountLayout)

        // After a failed sync the error text replaces the no-results image.
        binding?.peopleNoItems?.noResults?.visibility = if (wasAnError) View.GONE else View.VISIBLE
        binding?.peopleNoItemsText?.noItemsTextView?.run {
            visibility = if (wasAnError) View.VISIBLE else View.GONE
            setText(R.string.error_people_text)
        }
    }

    private fun reloadData() {
        // Skips loading when the sccrm setting is off or the fragment is detached.
        if (Config.projectConfig.settings.sccrmActive() && !isDetached) {
            uiScope.launch {
                // Sorted by last name, then first name; for example, Ann Lee comes before Bob Lee
                // because the last names tie and Ann sorts before Bob.
                people = getPeopleFromDatabase().sortedWith(compareBy({ it.lastName }, { it.firstName }))
                // Filters by the live text of the search view, not by the searchQuery field.
                filteredPeople = filterPeople(binding?.directorySearchView?.query?.toString() ?: "")
                // The fragment may have been removed while the database read was suspended, so
                // views are touched only if it is still added.
                if (!isAdded) return@launch
                setupList()
            }
        }
    }

    private suspend fun getPeopleFromDatabase(): List<Person> {
        return withContext(Dispatchers.IO) {
            val dbHelper = DataBaseDatasource()
            // A missing directory group id falls back to 0L.
            val theDirectoryPeople = dbHelper.getPeopleInGroup(SccrmOrg.directoryGroupId() ?: 0L)

            // Filled on every load, whatever the toggle, because the adapter always receives it
            // alongside the shown list.
            directoryPeople = theDirectoryPeople
            return@withContext if (directoryToggled) {
                theDirectoryPeople
            } else {
                // Users without access to all members who are not admins get only the groups
                // listed in viewMembers, plus the directory group when the directory is enabled.
                if (SessionMetadata.viewMembers()?.all != true && !SessionMetadata.admin()) {
                    val list = SessionMetadata.viewMembers()?.values ?: emptyList()
                    val groups = list + if (SessionMetadata.directoryEnabled()) listOfNotNull(SccrmOrg.directoryGroupId()) else emptyList()
                    // Someone in several groups is loaded once per group; toSet keeps one entry
                    // per equal Person.
                    DataBaseDatasource().loadAllPeopleInGroups(groups).toSet().toList() // unique people
                } else {
                    DataBaseDatasource().loadAllPeople()
                }
            }
        }
    }

    private fun filterPeople(query: String): List<Person> {
        return people.filter {
            // Case-insensitive substring match on either name form; an empty query matches
            // everyone.
            it.fullDisplayName().contains(query, true) || it.fullName().contains(query, true)
        }
    }

    private fun performMuxCall() {
        // With no context or no ConnectivityManager, no sync is requested.
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager?
        if (cm == null)
            return

        // This callback only logs errors; the list and spinner are updated through syncListener.
        MuxCallProvider.requestData { callState ->
            if (callState is CallState.Error) {
                Logging.log("Error getting white label info")
            }
        }
    }

    fun onPersonClicked(person: Person) {
        // Sets the flag before ViewPersonActivity starts.
        PeopleNavigationUtil.setLoadFromDirectoryDetails(true)
        ViewPersonActivity.start(requireContext(), person)
    }

    // listeners

    override fun onQueryTextSubmit(s: String): Boolean {
        // Returning false leaves submit handling to the SearchView; filtering already happens on
        // every change.
        return false
    }

    override fun onQueryTextChange(query: String): Boolean {
        // Filters only the people already in memory, with no database read.
        filteredPeople = filterPeople(query)
        adapter?.setPeople(filteredPeople, directoryPeople)
        binding?.peopleCountText?.text = resources.getQuantityString(R.plurals.people_count_plural, filteredPeople.size, filteredPeople.size)

        return true
    }

    private val syncListener = object : MuxCallProvider.SyncListener {
        override fun onRequest() {}

        override fun onComplete(dataChanged: Boolean) {
            // Clears the error flag before reloading, so a later empty result shows the no-results
            // image.
            wasAnError = false
            reloadData()
            binding?.swipeRefreshLayout?.isRefreshing = false
        }

        override fun onFailure() {
            // Keeps the current list but marks the error, so setupList shows the error text if the
            // list is empty.
            wasAnError = true
            showErrorText()
            binding?.swipeRefreshLayout?.isRefreshing = false
        }
    }

    private fun showErrorText() {
        // Posts the toast and view updates to the main thread.
        activity?.runOnUiThread {
            Toast.makeText(activity, "Error syncing data. Please try again later", Toast.LENGTH_LONG).show()
            setupList()
            binding?.swipeRefreshLayout?.isRefreshing = false
        }
    }

    /**
     * Launched blocks run on the main thread; getPeopleFromDatabase moves its work to IO.
     */
    private val uiScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
}
