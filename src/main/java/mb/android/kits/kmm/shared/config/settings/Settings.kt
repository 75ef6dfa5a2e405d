/*
 * Groups one configuration snapshot into app details, platform endpoints and appearance, as nested
 * immutable classes under a root Settings. Callers build each part and pass all three in; the root
 * adds a single check of whether a subdomain is set.
 */
package mb.android.kits.kmm.shared.config.settings

import mb.android.kits.kmm.shared.config.PlatformType

data class Settings(
    val app: App,
    val platform: Platform,
    val appearance: Appearance
) {
    /**
     * True only for a non-blank subdomain: "" and "  " both give false. The domain and id fields
     * are not consulted.
     */
    fun sccrmActive(): Boolean = app.sccrmSubdomain.isNotBlank()

    data class App(
        val logoURL: String?,
        val sccrmSubdomain: String,
        val sccrmDomain: String?,
        val sccrmId: String?,
        val streetAddress: String,
        val city: String,
        val state: String,
        val zip: String,
        val latitude: Double?,
        val longitude: Double?,
        val description: String,
        val fmsUserId: String,
        val fmsClientId: String,
        val organizationId: String,
        val organizationName: String,
        val etChurchId: Int,
        val resellerName: String,
        val resellerId: Int,
        val versionId: String,
        val projectId: String,
        val livestreamingEnabled: Boolean,
        val livestreamingAccountId: Int,
        val chmsCheckInEnabled: Boolean,
        val projectName: String,
        val unity: Boolean,
        val unityOrgId: String?,
    )

    /**
     * Every field defaults to null, so Platform() with no arguments is valid.
     */
    data class Platform(
        val type: PlatformType? = null,
        val unityOrgId: String? = null,
        val baseUrl: String? = null,
        val loginUrl: String? = null,
        val logoutUrl: String? = null,
        val editUrl: String? = null,
    )

    /**
     * menuStyle and style have no defaults and must be passed. The color parts default to empty
     * strings.
     */
    data class Appearance(
        val colorScheme: ColorScheme = ColorScheme(),
        val menuStyle: MenuStyle,
        val textColor: TextColor = TextColor(),
        val style: BaseColorTheme,
    ) {
        // These wrappers are plain classes, so equals compares identity, and two Appearance values
        // holding equal styles in separate wrappers are not equal.
        class MenuStyle(val style: mb.android.kits.kmm.shared.config.model.MenuStyle)
        class BaseColorTheme(val theme: mb.android.kits.kmm.shared.config.model.BaseColorTheme)
        data class ColorScheme(val accent: String = "", val action: String = "")
        data class TextColor(val primaryText: String = "", val secondaryText: String = "")
    }
}
