package com.norrevex.genesisapp.servicePlanning.eventPager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.norrevex.genesisapp.databinding.ActivityServiceplanningAssignmentBinding
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.servicePlanning.ServiceFlowPlaylistItem.ServiceFlowPlaylistDetails
import com.norrevex.genesisapp.servicePlanning.ServiceFlowViewModel
import com.norrevex.genesisapp.servicePlanning.ServicePlanningListItem
import com.norrevex.genesisapp.shared.GenesisBaseActivity

/**
 * An assignment's event page. It opens on the event pager (the event, its menu and arrows to the
 * other events of the list) and stacks the event's assignments, rehearsals, service flow, files,
 * playlist and music player above it.
 */
class ServicePlanningEventActivity : GenesisBaseActivity() {

    private lateinit var binding: ActivityServiceplanningAssignmentBinding

    /**
     * Shared with the service flow screens; it holds the event they show.
     */
    private val serviceFlowViewModel: ServiceFlowViewModel by viewModels()

    companion object {
        // Public so the event screens can read the extras. start() is the way to fill them.
        const val EVENT_KEY = "event"
        const val EVENT_LIST_KEY = "eventList"

        fun start(context: Context, event: ServicePlanningListItem.Event, eventList: ArrayList<ServicePlanningListItem.Event>) {
            val intent = Intent(context, ServicePlanningEventActivity::class.java).apply {
                putExtra(EVENT_KEY, event)
                putParcelableArrayListExtra(EVENT_LIST_KEY, eventList)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityServiceplanningAssignmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.servicePlanningToolbar
        toolbar.setBackgroundColor(Config.themeColors.toolbarBackgroundColor)
        toolbar.setTitleTextColor(Config.themeColors.textColor)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Without an event there is nothing to show, so the activity closes before any pager is
        // built.
        val event = intent.getParcelableExtra<ServicePlanningListItem.Event>(EVENT_KEY) ?: run {
            finish()
            return
        }
        // The list the event was opened from; without one the pager holds just this event.
        val eventList = intent.getParcelableArrayListExtra<ServicePlanningListItem.Event>(EVENT_LIST_KEY)
            ?.takeIf { list -> list.any { it.id == event.id } } ?: arrayListOf(event)

        // After recreation the fragment manager restores the pager, and adding it again would put
        // a second one on top.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.frameContainer.id, ServicePlanningEventPagerFragment.newInstance(event, eventList))
                .commit()
        }
    }

    /**
     * Makes the event the one the toolbar and the service flow screens show; the pager calls it
     * for the event it shows.
     */
    fun showEvent(event: ServicePlanningListItem.Event) {
        supportActionBar?.title = event.title
        serviceFlowViewModel.currentEvent = event
    }

    /**
     * Opens a screen of the current event above the current one; back returns to it.
     */
    fun showFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .replace(binding.frameContainer.id, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    fun setServiceFlowMusicPlayerFragment(eventDate: String, songList: ArrayList<ServiceFlowPlaylistDetails>) {
        showFragment(ServiceFlowMusicPlayerFragment.newInstance(eventDate, songList), "serviceFlowMusicPlayer")
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up works like back: it pops the stacked screen or, on the pager, closes the activity.
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
