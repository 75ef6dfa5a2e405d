/*
 * Extends the base navigation activity to bind the toolbar and tab views, prompt for notification
 * permission, map menu items to fragments, and filter activity results before they reach the
 * current fragment. setFragmentFromMenuItem records the chosen menu item and builds a fragment
 * from its type. navigateToFragment stacks a new fragment over the current one.
 * onSaveInstanceState writes a flag and stores the current page id through setCurrentMenuId. On
 * restore, onPostCreate reads that flag, and only a TiledNavigationActivity rebuilds its module
 * fragment.
 */
package com.norrevex.genesisapp.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Space
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.calendar.view.CalendarListFragment
import com.norrevex.genesisapp.contact.ContactFragment
import com.norrevex.genesisapp.events.EventsFragment
import com.norrevex.genesisapp.giving.GivingFragment
import com.norrevex.genesisapp.groups.GroupTabsFragment
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.interactions.InteractionTabsFragment
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.models.setCurrentMenuId
import com.norrevex.genesisapp.navigation.grid.TiledNavigationActivity
import com.norrevex.genesisapp.pages.PageFragment
import com.norrevex.genesisapp.people.PeopleTabsFragmentKt
import com.norrevex.genesisapp.permissions.NotificationPermissionPrompt
import com.norrevex.genesisapp.sermons.SermonsListFragment
import com.norrevex.genesisapp.servicePlanning.ServicePlanningTabsFragment
import com.norrevex.genesisapp.servicePlanning.ServicePlanningWelcomeScreenFragment
import com.norrevex.genesisapp.servicePlanning.db.ServicePlanningPreferencesUtils
import com.norrevex.genesisapp.shared.GenesisBaseFragment
import com.norrevex.genesisapp.studioc.StudioCFragment
import mb.android.kits.kmm.shared.config.menu.Menu.MenuItem
import mb.android.kits.kmm.shared.config.menu.Menu.MenuItemType

open class GenesisNavigationActivityKt : GenesisNavigationActivity() {

    /**
     * These views are looked up in onPostCreate, so until then they are null and configureToolbar
     * only runs the base logic through its safe calls.
     */
    private var appBarLayout : AppBarLayout? = null
    private var toolbarMargin: Space? = null
    private var tabsMargin: Space? = null
    private var tabsLayout: TabLayout? = null

    /**
     * Set only in setFragmentFromMenuItem and read in onSaveInstanceState, where its page id is
     * kept through setCurrentMenuId.
     */
    private var currentMenuItem: MenuItem? = null

    companion object {
        /**
         * This key holds only a boolean flag, not the menu item itself.
         */
        private const val currentMenuItemKey = "currentMenuItem"
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        appBarLayout = findViewById(R.id.tabbedToolbarWrapper)
        tabsLayout = findViewById(R.id.customTabLayout)
        toolbarMargin = findViewById(R.id.tiledNavigationToolbarMargin)
        tabsMargin = findViewById(R.id.tiledNavigationToolbarTabsMargin)

        NotificationPermissionPrompt.showIfNeeded(this)

        // On a first launch the bundle is null and nothing is restored. getBoolean gives false
        // when the key is missing, but onSaveInstanceState always writes true.
        savedInstanceState?.let {
            val restoredCurrentMenuItem = it.getBoolean(currentMenuItemKey)

            if (restoredCurrentMenuItem && this is TiledNavigationActivity) {
                showFragmentForCurrentModule()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean(currentMenuItemKey, true)

        // When no menu item has been chosen yet, the saved menu id is left as it was.
        currentMenuItem?.pageId?.let {
            setCurrentMenuId(it)
        }
    }

    override fun configureToolbar(showToolbar: Boolean, showTabs: Boolean) {
        super.configureToolbar(showToolbar, showTabs)

        appBarLayout?.visibility = if(showToolbar) { View.VISIBLE } else { View.GONE }
        tabsLayout?.visibility = if(showTabs) { View.VISIBLE } else { View.GONE }
        // Each margin spacer follows its bar, so a hidden toolbar or tab row leaves no empty gap
        // behind it.
        toolbarMargin?.visibility = if(showToolbar) { View.VISIBLE } else { View.GONE }
        tabsMargin?.visibility = if(!showTabs) { View.GONE } else { View.VISIBLE }
    }

    fun navigateToFragment(fragment: GenesisBaseFragment, tag: String, addToBackstack: Boolean = true) {
        // The current fragment is read before setCurrentFragment replaces it, so the old one can
        // still be hidden in the same transaction.
        val currentFragment = getCurrentFragment()

        setCurrentFragment(fragment)

        val transaction = supportFragmentManager.beginTransaction()

        // The old fragment is hidden, not removed, so it stays in the manager. Popping the back
        // stack entry undoes both the add and the hide. With no current fragment, the new one is
        // simply added.
        currentFragment?.let { transaction.hide(it) }

        transaction.add(R.id.frameContainer, fragment, tag)
        if (addToBackstack) {
            transaction.addToBackStack(tag)
        }
        transaction.commit()
    }

    /**
     * The buttons are swapped: the positive button, labelled cancel, does nothing and just closes
     * the dialog. The negative button, labelled ok, calls finishAffinity.
     */
    fun showExitConfirmation() {
        MaterialDialog.Builder(this)
            .backgroundColor(Config.themeColors.backgroundColor)
            .titleColor(Config.themeColors.primaryTextColor)
            .contentColor(Config.themeColors.primaryTextColorMDSecondaryText)
            .positiveColor(Config.themeColors.actionColor)
            .title(R.string.exit_app)
            .content(R.string.exit_confirmation)
            .positiveText(R.string.cancel)
            .negativeColor(Config.themeColors.actionColor)
            .negativeText(R.string.ok_button)
            .onPositive { _, _ ->

            }
            .onNegative { _, _ ->
                finishAffinity()
            }
            .canceledOnTouchOutside(true)
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // After destruction the result is only logged and super is not called, so no fragment
        // receives it.
        if (isDestroyed) {
            Logging.logException(RuntimeException("onActivityResult called after activity was destroyed: {requestCode = $requestCode, resultCode = $resultCode}."))
        } else {
            // A detached fragment is only logged here, and handling still continues into super.
            if (mCurrentFragment?.isDetached == true) {
                Logging.logException(RuntimeException("onActivityResult called but currentFragment is detached: {requestCode = $requestCode, resultCode = $resultCode}."))
            }

            super.onActivityResult(requestCode, resultCode, data)

            if (        requestCode == signInActivityRequestCode
                        || requestCode == signUpActivityRequestCode
                        || requestCode == showProfileActivityRequestCode) {

                // For example, a sign-in that returns RESULT_OK is passed on to an attached
                // fragment, while RESULT_CANCELED is not passed on at all.
                if (resultCode == Activity.RESULT_OK || resultCode == logoutResultCode) {
                    // A null fragment makes the elvis give true, so the result is dropped just as
                    // it is for a detached one.
                    if (mCurrentFragment?.isDetached ?: true) {
                        // Fragment is null or is detached from the activity
                    } else {
                        mCurrentFragment?.onActivityResult(requestCode, resultCode, data)
                    }
                }
            }
        }
    }

    override fun setFragmentFromMenuItem(menuItem: MenuItem?) {
        // A null item changes nothing, and the previous currentMenuItem is kept.
        if (menuItem == null) {
            return
        }

        val menuItemType = menuItem.menuItemType

        // This is recorded before the type check, so an Unknown item is still remembered and saved
        // even though it returns without switching fragments.
        currentMenuItem = menuItem

        val nextFragment = when(menuItemType) {
            MenuItemType.Calendar ->  CalendarListFragment.newInstance(menuItem.pageId)
            MenuItemType.Contact -> ContactFragment.newInstance(menuItem.pageId)
            MenuItemType.Discover -> PageFragment.newInstance(menuItem.pageId)
            MenuItemType.Events -> EventsFragment.newInstance(menuItem.pageId)
            MenuItemType.Giving ->  GivingFragment.newInstance(menuItem.pageId)
            MenuItemType.Groups -> GroupTabsFragment.newInstance(menuItem.pageId)
            MenuItemType.Interactions -> InteractionTabsFragment.newInstance(menuItem.pageId)
            MenuItemType.People -> PeopleTabsFragmentKt.newInstance(menuItem.pageId)
            MenuItemType.Page -> PageFragment.newInstance(menuItem.pageId)
            MenuItemType.Sermons ->  SermonsListFragment.newInstance(menuItem.pageId)
            // When the helper returns true the tab fragment is shown, otherwise the welcome screen
            // is shown.
            MenuItemType.ServicePlanning -> if (ServicePlanningPreferencesUtils.isServicePlanningWelcomeMessageNotShown()) {
                ServicePlanningTabsFragment.newInstance(menuItem.pageId)
            } else {
                ServicePlanningWelcomeScreenFragment.newInstance(menuItem.pageId);
            }
            // StudioC is the only branch built without the page id.
            MenuItemType.StudioC -> StudioCFragment.newInstance()
            // Tabbed menu item types that don't need a fragment switch
            MenuItemType.Checkin, MenuItemType.Messages,  MenuItemType.Profile -> mCurrentFragment
            MenuItemType.Unknown -> {
                return
            }
        }

        // The base class setCurrentFragment receives the chosen fragment. For Checkin, Messages
        // and Profile this is the same fragment that was already current.
        setCurrentFragment(nextFragment)
    }
}
