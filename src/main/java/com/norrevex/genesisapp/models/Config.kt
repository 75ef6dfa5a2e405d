/*
 * Keeps the app's project config, stored as a raw string in private shared preferences, and serves
 * it parsed through the lazily loaded Config singleton. Writing goes through store(), which saves
 * the string and then calls loadProjectConfig() so the parsed config, theme colors, theme
 * drawables and FMS appearance are rebuilt together. The current menu page id is kept in a
 * separate preferences file and read back to pick the current menu item and decide on tab layout.
 * Loading can fail; getters then retry the load, and projectConfig falls back to resetting the
 * app.
 */
package com.norrevex.genesisapp.models

import android.content.Context
import com.norrevex.fmskit.FmsAppearance
import com.norrevex.fmskit.FmsAppearanceHolder
import com.norrevex.fmskit.services.Environment
import com.norrevex.fmskit.utils.KitUtils
import com.norrevex.genesisapp.GenesisAppApplication
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.navigation.MenuHelper
import com.norrevex.genesisapp.shared.FlavorSpecific
import java.util.Locale
import mb.android.kits.kmm.shared.config.ConfigHelper
import mb.android.kits.kmm.shared.config.ProjectConfig
import mb.android.kits.kmm.shared.config.getMenuItemByPageIdOrNull
import mb.android.kits.kmm.shared.config.hasContentTypeByPageId
import mb.android.kits.kmm.shared.config.menu.Menu.MenuItem
import mb.android.kits.kmm.shared.config.menu.Menu.MenuItemType
import mb.android.kits.kmm.shared.config.pages.ContentType

private const val KEY_CURRENT_MENU_ITEM = "KEY_CURRENT_MENU_ITEM"
private const val KEY_CURRENT_MODULE = "KEY_CURRENT_MODULE"
private const val KEY_RAW_CONFIG = "RAW_CONFIG"
private const val PREF_MENU_STATE = "com.norrevex.ministryone4848bd61938945f6874d02628bafd10b.menustate"
private const val PREF_PROJECT_CONFIG = "com.norrevex.ministryone4848bd61938945f6874d02628bafd10b.projectconfig"

/**
 * Returns an empty string when nothing was stored, and hasSavedProjectConfig() depends on that.
 */
internal fun getSharedPrefsConfigString(): String {
    return GenesisAppApplication.getInstance()
        .getSharedPreferences(PREF_PROJECT_CONFIG, Context.MODE_PRIVATE)
        .getString(KEY_RAW_CONFIG, "") ?: ""
}

fun hasSavedProjectConfig(): Boolean {
    return getSharedPrefsConfigString().isNotEmpty()
}

fun setCurrentMenuIdAsync(pageId: String) {
    val sharedPreferences = GenesisAppApplication.getInstance()
        .getSharedPreferences(PREF_MENU_STATE, Context.MODE_PRIVATE) ?: return
    val editor = sharedPreferences.edit()
    editor.putString(KEY_CURRENT_MENU_ITEM, pageId)
    editor.commit()
}

fun setCurrentMenuId(pageId: String) {
    val sharedPreferences = GenesisAppApplication.getInstance()
        .getSharedPreferences(PREF_MENU_STATE, Context.MODE_PRIVATE) ?: return
    val editor = sharedPreferences.edit()
    editor.putString(KEY_CURRENT_MENU_ITEM, pageId)
    editor.commit()
}

/**
 * Read on every access, so it reflects the latest saved page id; it is an empty string until a
 * page id is saved.
 */
val currentMenuId: String get() {
    return GenesisAppApplication.getInstance()
        .getSharedPreferences(PREF_MENU_STATE, Context.MODE_PRIVATE)
        .getString(KEY_CURRENT_MENU_ITEM, "") ?: ""
}

/**
 * Saves the raw config to shared preferences and reloads it into [Config].
 */
fun ProjectConfig.store() {
    val sharedPreferences = GenesisAppApplication.getInstance()
        .getSharedPreferences(PREF_PROJECT_CONFIG, Context.MODE_PRIVATE) ?: return
    val editor = sharedPreferences.edit()
    editor.putString(KEY_RAW_CONFIG, raw)
    editor.commit()
    // Reloading right after the commit rebuilds the cached config, theme objects and FMS
    // appearance from the new string.
    Config.loadProjectConfig()
}

fun clearSharedPrefsProjectConfig() {
    val sharedPreferences = GenesisAppApplication.getInstance()
        .getSharedPreferences(PREF_PROJECT_CONFIG, Context.MODE_PRIVATE) ?: return
    val editor = sharedPreferences.edit()
    // Blanking the string makes hasSavedProjectConfig() false, but the config already parsed in
    // Config stays in memory until the next load.
    editor.putString(KEY_RAW_CONFIG, "")
    editor.commit()
}

fun ProjectConfig.menuItemWithoutTabLayout(): Boolean {
    // Qualified name reads the top-level saved page id, since the local val shadows it.
    val currentMenuId = com.norrevex.genesisapp.models.currentMenuId
    // With no page saved, no current menu item has one of these content types, so the answer is
    // false.
    if (currentMenuId.isEmpty())
        return false
    return hasContentTypeByPageId(
        listOf(
            ContentType.Sermons::class,
            ContentType.DiscoverEvents::class,
            ContentType.DiscoverSermons::class,
            ContentType.Calendar::class
        ),
        currentMenuId
    )
}

/**
 * Builds a header value such as "mb2 abc:42" from the current environment's token and the config's
 * FMS user id; Locale.US keeps the formatting the same on any device locale.
 */
val authTokenForFMS: String get() {
    return String.format(
        Locale.US,
        "mb2 %s:%s",
        Environment.current().fmsToken,
        Config.projectConfig.settings.app.fmsUserId
    )
}

object Config {
    private var _projectConfig: ProjectConfig? = null

    // Note: don't use fields. Use getters 'getThemeColors' and 'getThemeDrawables'
    private var _themeColors: ThemeColors? = null
    private var _themeDrawables: ThemeDrawables? = null
    private var fmsAppearance: FmsAppearance? = null

    val FORM_CATEGORY_ID: String = "00000003-b1e5-4001-8f82-e56bda04af82"

    private val fmsAppearanceHolder: FmsAppearanceHolder = object : FmsAppearanceHolder {
        override fun getAppearance(): FmsAppearance {
            // If the load fails, fmsAppearance stays null and the !! below throws.
            if (fmsAppearance == null)
                loadProjectConfig()
            return fmsAppearance!!
        }
    }

    /**
     * Always returns non-null, this will load a default config if a controlled one is not yet loaded
     */
    val projectConfig: ProjectConfig get() {
        if (_projectConfig == null)
            loadProjectConfig()

        // Still null after a reload means the saved string could not be parsed, so the app is
        // reset before a config is built from an empty string.
        if (_projectConfig == null) {
            exitOutOfLoadedChurchConfig()

            _projectConfig = ConfigHelper().getConfig("")!!
        }

        return _projectConfig!!
    }

    val themeColors: ThemeColors get() {
        // Built once from the current config; loadProjectConfig() replaces it, so it follows each
        // reload.
        if (_themeColors == null) {
            _themeColors = ThemeColors(projectConfig.settings.appearance)
        }
        return _themeColors!!
    }

    val themeDrawables: ThemeDrawables get() {
        if (_themeDrawables == null) {
            _themeDrawables = ThemeDrawables(projectConfig.settings.appearance)
        }

        return _themeDrawables!!
    }

    fun getFmsAppearanceHolder(): FmsAppearanceHolder {
        return this.fmsAppearanceHolder;
    }

    fun getCurrentMenuItem(): MenuItem {

        // Used only as a fallback; sortedMenu[0] throws if no menu items are visible.
        val sortedMenu = getSortedMenuWithoutUnknownItems(MenuHelper.shouldShowPeopleModule())

        return this.projectConfig.getMenuItemByPageIdOrNull(currentMenuId) ?: sortedMenu[0]
    }

    fun getSortedMenuWithoutUnknownItems(keepPeople: Boolean): List<MenuItem> {
        return MenuHelper.visibleItems()
    }

    /**
     * Appends module entries after the last visible item, numbering them on from its displayOrder:
     * with a last order of 5 and check-in on, Check-in gets 6, Profile 7 and Messages 8; with
     * check-in off, Profile gets 6 and Messages 7. An empty menu gets no module entries.
     */
    fun getSortedMenuWithModules(keepPeople: Boolean): List<MenuItem> {
        val menu = getSortedMenuWithoutUnknownItems(keepPeople).toMutableList()

        menu.lastOrNull()?.let {
            var toAdd = 0
            if (projectConfig.settings.app.chmsCheckInEnabled) {
                toAdd++
                menu.add(MenuItem(it.displayOrder + toAdd, "Check-in", "", MenuItemType.Checkin, "map_marker_alt"))
            }

            toAdd++
            menu.add(MenuItem(it.displayOrder + toAdd, "Profile", "", MenuItemType.Profile, "user_circle"))
            toAdd++

            menu.add(MenuItem(it.displayOrder + toAdd, "Messages", "", MenuItemType.Messages, "envelope"))
        }
        return menu
    }

    fun loadProjectConfig() {
        MockConfig.initMockConfigIfNeeded()

        // Use mock config if available, then use saved config string
        _projectConfig = MockConfig.mockConfig?.let { ConfigHelper().getConfig(it) { error: Throwable -> Logging.logException(error) } }
                ?: ConfigHelper().getConfig(getSharedPrefsConfigString()) { error: Throwable -> Logging.logException(error) }

        // On failure the earlier theme objects and FMS appearance are left untouched.
        if(_projectConfig == null)
            return

        _themeColors = ThemeColors(projectConfig.settings.appearance)
        _themeDrawables = ThemeDrawables(projectConfig.settings.appearance)
        var fmsActionColor = projectConfig.settings.appearance.colorScheme.action
        var fmsAccentColor = projectConfig.settings.appearance.colorScheme.accent
        var fmsPrimaryTextColor = projectConfig.settings.appearance.textColor.primaryText
        var fmsSecondaryTextColor = projectConfig.settings.appearance.textColor.secondaryText
        // Theme style is converted from the config's raw theme value into the FMS kit's enum.
        var fmsThemeStyle = KitUtils.ThemeStyle.fromValue((projectConfig.settings.appearance.style.theme.value))
        fmsAppearance = FmsAppearance(fmsActionColor, fmsAccentColor, fmsPrimaryTextColor, fmsSecondaryTextColor, fmsThemeStyle)
    }

    /**
     * Tries one load when nothing is cached, so the caller can check for a usable config without
     * the reset done by projectConfig.
     */
    fun configAvailable(): Boolean {
        if (_projectConfig != null)
            return true
        loadProjectConfig()
        return _projectConfig != null
    }

    /**
     * Resets the app first and then logs the failure, so the log is written even though the app
     * state is cleared.
     */
    private fun exitOutOfLoadedChurchConfig() {
        FlavorSpecific.clearAndResetAppFromNonActivityContext()
        Logging.logException(Exception("Failure to load project config from sharedpreferences."))
    }
}
