/*
 * Opens a single page in its own screen. The page id travels as an intent extra and is handed to a
 * `PageFragment` placed in frameContainer.
 */
package com.norrevex.genesisapp.pages

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.shared.GenesisBaseActivity

/**
 * Hosts a PageFragment for a page opened from another page's item.
 */
class PageActivity : GenesisBaseActivity() {
    companion object {
        const val PAGE_ID_KEY = "pageId"

        fun start(context: Context, pageId: String) {
            val intent = Intent(context, PageActivity::class.java)
            intent.putExtra(PAGE_ID_KEY, pageId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_discover)

        // If the extra is missing, the fragment gets an empty page id. Replacing rather than
        // adding keeps the container to a single fragment.
        supportFragmentManager.beginTransaction().replace(R.id.frameContainer,
            PageFragment.newInstance(intent.extras?.getString(PAGE_ID_KEY, "") ?: "")).commit()
    }
}
