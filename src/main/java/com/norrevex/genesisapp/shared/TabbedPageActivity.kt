package com.norrevex.genesisapp.shared

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config
import mb.android.kits.kmm.shared.config.getMenuItemByPageIdOrNull

/**
 * A page opened on its own (from a page item) rather than from the menu: the page's tabbed
 * fragment in frameContainer, titled as the page's menu item when there is one.
 */
abstract class TabbedPageActivity : TabbedFormsActivity() {

    protected abstract val layoutId: Int

    protected abstract fun newPageFragment(pageId: String): TabbedFormsFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses supply this layout, and it must contain frameContainer for the fragment
        // below.
        setContentView(layoutId)

        // A missing page id becomes an empty string; the toolbar is set up only when a menu item
        // matches the id.
        val pageId = intent.extras?.getString(PAGE_ID_KEY, "") ?: ""
        Config.projectConfig.getMenuItemByPageIdOrNull(pageId)?.also { setupToolbarWithTitle(it.title, false) }

        // This runs on every create, so a fragment restored after recreation is replaced by a new
        // one.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.frameContainer, newPageFragment(pageId))
            .commit()
    }

    /**
     * After a sign-in the page rebuilds its tabs for the new session.
     */
    override fun setupFragments() {
        (supportFragmentManager.findFragmentById(R.id.frameContainer) as? TabbedFormsFragment)?.setupFragments()
    }

    companion object {
        const val PAGE_ID_KEY = "pageId"

        /**
         * type chooses the concrete subclass to open.
         */
        fun start(context: Context, type: Class<out TabbedPageActivity>, pageId: String) {
            context.startActivity(Intent(context, type).putExtra(PAGE_ID_KEY, pageId))
        }
    }
}
