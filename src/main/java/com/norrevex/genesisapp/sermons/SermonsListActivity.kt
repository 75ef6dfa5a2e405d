/*
 * Shows a SermonsListFragment for one page id: start() puts the id into the launch intent under
 * PAGE_ID_KEY, and onCreate reads it back into frameContainer.
 */
package com.norrevex.genesisapp.sermons

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.shared.GenesisBaseActivity

class SermonsListActivity: GenesisBaseActivity() {
    companion object {
        const val PAGE_ID_KEY = "pageId"
        fun start(context: Context, pageId: String) {
            val intent = Intent(context, SermonsListActivity::class.java)
            intent.putExtra(PAGE_ID_KEY, pageId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sermons)

        // With no extras the id becomes an empty string; replace runs on each creation, restored
        // ones too.
        supportFragmentManager.beginTransaction().replace(R.id.frameContainer,
            SermonsListFragment.newInstance(intent.extras?.getString(PAGE_ID_KEY, "") ?: "")).commit()
    }
}
