/*
 * Copies the v3 settings block into the app's Settings model in three parts: app details, platform
 * and appearance. Most fields pass through unchanged. Only the numeric menu style and color theme
 * codes and the platform type string are converted, through the fromInt and fromString factories.
 * The three parts do not read each other's results.
 */
package mb.android.kits.kmm.shared.config.mappers

import mb.android.kits.kmm.shared.config.ConfigV3Response
import mb.android.kits.kmm.shared.config.PlatformType
import mb.android.kits.kmm.shared.config.model.BaseColorTheme
import mb.android.kits.kmm.shared.config.model.MenuStyle
import mb.android.kits.kmm.shared.config.settings.Settings

/**
 * Names the raw integer menu style code only for readability. Because it is private, the alias is
 * visible in this file alone.
 */
private typealias V3MenuStyle = Int

internal class ProjectConfigSettingsMapper {
    fun mapFromV3Response(v3ResponseSettings: ConfigV3Response.Settings) = Settings(
        app = mapApp(v3ResponseSettings.app),
        platform = mapPlatform(v3ResponseSettings.platform),
        appearance = mapAppearance(v3ResponseSettings.appearance)
    )

    /**
     * The accent, action, primary text and secondary text strings set here are the values
     * TextTypeMapper substitutes for themed text colors. If one of them is empty, the text it
     * colors is marked inactive.
     */
    private fun mapAppearance(
        appearance: ConfigV3Response.Settings.Appearance
    ) = Settings.Appearance(
        colorScheme = Settings.Appearance.ColorScheme(
            accent = appearance.colorScheme.accent,
            action = appearance.colorScheme.action
        ),
        menuStyle = mapMenuStyle(appearance.menuStyle),
        textColor = Settings.Appearance.TextColor(
            primaryText = appearance.textColor.primaryText,
            secondaryText = appearance.textColor.secondaryText
        ),
        style = mapBaseColorTheme(appearance.style)
    )

    /**
     * Wraps the value from MenuStyle.fromInt. What an unrecognised code becomes is decided by that
     * factory, not here.
     */
    private fun mapMenuStyle(
        menuStyle: V3MenuStyle
    ) = Settings.Appearance.MenuStyle(
        style = MenuStyle.fromInt(menuStyle)
    )

    private fun mapBaseColorTheme(theme: Int) = Settings.Appearance.BaseColorTheme(
        theme = BaseColorTheme.fromInt(theme)
    )

    /**
     * The platform type arrives as a string rather than a numeric code and is resolved by
     * PlatformType.fromString.
     */
    private fun mapPlatformType(type: String): PlatformType = PlatformType.fromString(type)

    private fun mapPlatform(platform: ConfigV3Response.Settings.Platform) =
        Settings.Platform(
            type = mapPlatformType(platform.type),
            unityOrgId = platform.unityOrgId,
            baseUrl = platform.baseUrl,
            loginUrl = platform.loginUrl,
            logoutUrl = platform.logoutUrl,
            editUrl = platform.editUrl
        )

    /**
     * Copies the app fields one to one. The source spells sccrmSubDomain with a capital D while
     * the model uses sccrmSubdomain, so renaming either side means updating this line as well.
     */
    private fun mapApp(app: ConfigV3Response.Settings.App) = Settings.App(
        logoURL = app.logoURL,
        sccrmSubdomain = app.sccrmSubDomain,
        sccrmDomain = app.sccrmDomain,
        sccrmId = app.sccrmId,
        streetAddress = app.streetAddress,
        city = app.city,
        state = app.state,
        zip = app.zip,
        latitude = app.latitude,
        longitude = app.longitude,
        description = app.description,
        fmsUserId = app.fmsUserId,
        fmsClientId = app.fmsClientId,
        organizationId = app.organizationId,
        organizationName = app.organizationName,
        etChurchId = app.etChurchId,
        resellerName = app.resellerName,
        resellerId = app.resellerId,
        versionId = app.versionId,
        projectId = app.projectId,
        livestreamingEnabled = app.livestreamingEnabled,
        livestreamingAccountId = app.livestreamingAccountId,
        chmsCheckInEnabled = app.chmsCheckInEnabled,
        projectName = app.projectName,
        unity = app.unity,
        unityOrgId = app.unityOrgId,
    )
}
