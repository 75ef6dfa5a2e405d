/*
 * Decides which menu entries and feature tabs the app shows by combining feature flags, login and
 * session metadata, the person record cached in shared preferences, and the content types in the
 * project config. Private lookups find the People or Groups content type and take the first tab of
 * a wanted subtype. The public predicates build on those lookups. visibleItems runs every
 * configured menu item through a per-type decision. Nothing is cached here, so each call re-reads
 * config, preferences and session and reflects their current values.
 */
package com.norrevex.genesisapp.navigation

import com.norrevex.genesisapp.features.FeatureFlag
import com.norrevex.genesisapp.features.RuntimeBehavior
import com.norrevex.genesisapp.groups.GroupsListFragment
import com.norrevex.genesisapp.models.Config
import mb.android.kits.kmm.shared.config.getContentTypeOrNull
import mb.android.kits.kmm.shared.config.getGroupsFromPageIdOrNull
import mb.android.kits.kmm.shared.config.menu.Menu
import mb.android.kits.kmm.shared.config.pages.ContentType
import mb.android.kits.kmm.shared.config.pages.TabType
import mb.android.kits.sccrm.directory.entities.GetPersonResult
import mb.android.kits.sccrm.session.SccrmOrg
import mb.android.kits.sccrm.session.SessionUser
import mb.android.kits.sccrm.session.entities.SessionMetadata
import mb.android.kits.sccrm.utils.SharedPreferencesUtil

/**
 * Contains point of truth for menu items functionality based on:
 * Server side config, feature flags, login state and runtime configuration.
 */
internal object MenuHelper {

    fun shouldShowDirectory(): Boolean {
        // Membership is worked out before the flag check below; with no cached person or no
        // matching group it is false, and a missing directory group id is compared as -1L so that
        // no group matches.
        val person = SharedPreferencesUtil.getFromSharedPreferences(
            SharedPreferencesUtil.getSharedPreferences(),
            GetPersonResult()
        )
        // Active membership in the org's directory group.
        val isMemberOfContextGroup = person?.groups?.firstOrNull { group ->
            group.gid == (SccrmOrg.directoryGroupId() ?: -1L)
        }?.mgActive ?: false

        // Neither condition can be overridden, so admins are hidden here too.
        if (!RuntimeBehavior.isFeatureEnabled(FeatureFlag.SC_PEOPLE) || SccrmOrg.directoryGroupId() == null) return false

        // Admin user shouldn't be filtered by checks below.
        if (!SessionMetadata.admin() && (!isMemberOfContextGroup || !SessionMetadata.directoryEnabled())) {
            return false
        }

        // Every user who gets this far, admins included, still needs an AllMembers tab in the
        // People config; for example, an admin with the flag on and a group id set but no such tab
        // gets false.
        return directoryTab() != null
    }

    fun shouldShowGroupFinder(listType: GroupsListFragment.Type): Boolean {
        if (!RuntimeBehavior.isFeatureEnabled(FeatureFlag.SC_GROUPS)) {
            return false
        }

        // The when covers every list type, so adding a type forces a decision here; `== true`
        // treats a missing tab or a null groupFinder as false.
        return when (listType) {
            GroupsListFragment.Type.myGroups -> peopleMyGroupsTab()?.groupFinder == true
            GroupsListFragment.Type.allGroups -> peopleAllGroupsTab()?.groupFinder == true
            GroupsListFragment.Type.viewPersonGroups -> false
        }
    }

    fun shouldShowPeopleModule(): Boolean {
        return SessionUser.loggedIn()
                && RuntimeBehavior.isFeatureEnabled(FeatureFlag.CHMS_INTEGRATION)
                && Config.projectConfig.settings.app.sccrmSubdomain.isNotEmpty()
    }

    fun shouldShowInteractionsModule(): Boolean {
        // Shown when the user has at least one own interaction (a missing count counts as 0) or
        // holds any one of the three permissions; for example, a null count with only
        // canLogInteractions true gives true.
        return SessionUser.loggedIn()
                && RuntimeBehavior.isFeatureEnabled(FeatureFlag.INTERACTIONS)
                && Config.projectConfig.settings.app.sccrmSubdomain.isNotEmpty()
                && (
                ((SessionMetadata.get()?.interactions?.myCount ?: 0) > 0)
                        || SessionMetadata.canViewInteractions()
                        || SessionMetadata.canAssignInteractions()
                        || SessionMetadata.canLogInteractions()
                )
    }

    fun shouldShowServicePlanningModule(): Boolean {
        return RuntimeBehavior.isFeatureEnabled(FeatureFlag.SERVICE_PLANNING)
    }

    fun shouldShowStudioCModule(): Boolean {
        return RuntimeBehavior.isFeatureEnabled(FeatureFlag.STUDIOC)
    }

    fun groupsModuleAvailableWhileLoggedOut(): Boolean {
        // Only the config is checked; no feature flag or session state is involved.
        return peopleMyGroupsTab() != null
    }

    fun directoryModuleAvailableWhileLoggedOut(): Boolean {
        // Unlike shouldShowDirectory, there is no membership, admin or directory group id check.
        return RuntimeBehavior.isFeatureEnabled(FeatureFlag.SC_PEOPLE)
                && SessionMetadata.directoryEnabled()
                && directoryTab() != null
    }

    private fun directoryTab(): TabType.PeopleTab.AllMembers? {
        // Returns the first AllMembers tab in config order, or null when the module or its tab
        // list is absent.
        return peopleModule()?.peopleTabs?.filterIsInstance(TabType.PeopleTab.AllMembers::class.java)?.firstOrNull()
    }

    private fun peopleMyGroupsTab(): TabType.GroupsTab.MyGroups? {
        return groupsModule()?.groupsTabs?.filterIsInstance<TabType.GroupsTab.MyGroups>()?.firstOrNull()
    }

    private fun peopleAllGroupsTab(): TabType.GroupsTab.AllGroups? {
        return groupsModule()?.groupsTabs?.filterIsInstance<TabType.GroupsTab.AllGroups>()?.firstOrNull()
    }

    private fun peopleModule(): ContentType.People? {
        // Returns null when the project config has no People content type.
        return Config.projectConfig.getContentTypeOrNull(ContentType.People::class) as ContentType.People?
    }

    private fun groupsModule(): ContentType.Groups? {
        return Config.projectConfig.getContentTypeOrNull(ContentType.Groups::class) as ContentType.Groups?
    }

    fun servicePlanningModule(): ContentType.ServicePlanning? {
        return Config.projectConfig.getContentTypeOrNull(ContentType.ServicePlanning::class) as ContentType.ServicePlanning?
    }

    fun studioCModule(): ContentType.StudioC? {
        return Config.projectConfig.getContentTypeOrNull(ContentType.StudioC::class) as ContentType.StudioC?
    }

    fun checkInModule(): ContentType.CheckIn? {
        return Config.projectConfig.getContentTypeOrNull(ContentType.CheckIn::class) as ContentType.CheckIn?
    }

    fun groupsMyGroupsTab(pageId: String): TabType.GroupsTab.MyGroups? {
        // Searches the Groups content of the given page instead of the project-wide Groups content
        // type used by groupsModule.
        return Config.projectConfig.getGroupsFromPageIdOrNull(pageId)?.groupsTabs?.filterIsInstance<TabType.GroupsTab.MyGroups>()
            ?.firstOrNull()
    }

    fun groupsAllGroupsTab(pageId: String): TabType.GroupsTab.AllGroups? {
        return Config.projectConfig.getGroupsFromPageIdOrNull(pageId)?.groupsTabs?.filterIsInstance<TabType.GroupsTab.AllGroups>()
            ?.firstOrNull()
    }

    fun visibleItems(): List<Menu.MenuItem> {
        // Items are filtered first and then sorted; sortedBy is stable, so items with equal
        // displayOrder keep their config order.
        return Config.projectConfig.menu.menuItems
            .filter {
                when (it.menuItemType) {
                    Menu.MenuItemType.Calendar,
                    Menu.MenuItemType.Contact,
                    Menu.MenuItemType.Discover,
                    Menu.MenuItemType.Events,
                    Menu.MenuItemType.Giving,
                    Menu.MenuItemType.Page,
                    Menu.MenuItemType.Sermons -> true
                    Menu.MenuItemType.People -> shouldShowPeopleModule()
                    // Depends only on an org being selected, not on the SC_GROUPS flag or on
                    // login.
                    Menu.MenuItemType.Groups -> SccrmOrg.sccrmOrgSelected()
                    Menu.MenuItemType.Interactions -> shouldShowInteractionsModule()
                    // These types are never shown from this list whatever the config says.
                    Menu.MenuItemType.Messages,
                    Menu.MenuItemType.Checkin,
                    Menu.MenuItemType.Profile -> false
                    Menu.MenuItemType.StudioC -> shouldShowStudioCModule()
                    Menu.MenuItemType.ServicePlanning -> shouldShowServicePlanningModule()
                    // Unrecognised item types are always hidden.
                    Menu.MenuItemType.Unknown -> false
                }
            }
            .sortedBy { it.displayOrder }
    }
}
