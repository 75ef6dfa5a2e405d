/*
 * Screen that shows the my-availability tabs under a toolbar with a back button; start opens it
 * from any context.
 */
package com.norrevex.genesisapp.servicePlanning.myAvailability

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.shared.GenesisBaseActivity

/**
 * Hosts the my-availability tabs (blocked and preferred dates).
 */
class MyAvailabilityActivity : GenesisBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyAvailabilityActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interactions)
        setupToolbarWithTitle(getString(R.string.servicePlanningMyAvailability), true)

        // The tab fragment is added only on a first creation; after recreation the fragment
        // manager has already restored it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frameContainer, MyAvailabilityTabFragment.newInstance())
                .commit()
        }
    }
}
