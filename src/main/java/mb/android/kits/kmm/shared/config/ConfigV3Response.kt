/*
 * Describes the JSON shape of the v3 project configuration as nested serializable data classes:
 * settings (app identity, appearance, platform), the menu, and pages made of content sections that
 * hold content items with optional tabs. Each level is filled from its own defaults, so an absent
 * object decodes to a fully defaulted instance rather than null. Because these are data classes,
 * two decodes of the same JSON compare equal field by field, nested lists included.
 */
package mb.android.kits.kmm.shared.config

import kotlinx.serialization.Serializable

/**
 * The project configuration as the server sends it (v3 schema). Every field has a default, so a
 * missing key or, with coerceInputValues, a null or invalid value decodes to the default; the
 * mappers turn this into a [ProjectConfig] and ConfigHelper decides whether it is usable.
 */
@Serializable
data class ConfigV3Response(
    val settings: Settings = Settings(),
    val menu: List<MenuItem> = emptyList(),
    val pages: List<Page> = emptyList()
) {
    /**
     * Each of the three parts defaults to its own empty instance, so readers can chain
     * settings.app.organizationName without null checks.
     */
    @Serializable
    data class Settings(
        val app: App = App(),
        val appearance: Appearance = Appearance(),
        val platform: Platform = Platform()
    ) {
        /**
         * Nullable fields such as logoURL, the sccrm ids, latitude, longitude and unityOrgId stay
         * null when absent, so a missing location is null rather than 0.0. The non-null fields
         * fall back to an empty string, 0 or false, and those defaults cannot be told apart from
         * the same values sent explicitly. unityOrgId also exists on Platform as a separate field
         * that is decoded independently.
         */
        @Serializable
        data class App(
            val logoURL: String? = null,
            val sccrmSubDomain: String = "",
            val sccrmDomain: String? = null,
            val sccrmId: String? = null,
            val streetAddress: String = "",
            val city: String = "",
            val state: String = "",
            val zip: String = "",
            val latitude: Double? = null,
            val longitude: Double? = null,
            val description: String = "",
            val fmsUserId: String = "",
            val fmsClientId: String = "",
            val organizationId: String = "",
            val organizationName: String = "",
            val etChurchId: Int = 0,
            val resellerName: String = "",
            val resellerId: Int = 0,
            val versionId: String = "",
            val projectId: String = "",
            val livestreamingEnabled: Boolean = false,
            val livestreamingAccountId: Int = 0,
            val chmsCheckInEnabled: Boolean = false,
            val projectName: String = "",
            val unity: Boolean = false,
            val unityOrgId: String? = null
        )

        /**
         * Colours here are strings, empty when absent, while menuStyle and style are plain ints
         * that default to 0.
         */
        @Serializable
        data class Appearance(
            val colorScheme: ColorScheme = ColorScheme(),
            val menuStyle: Int = 0,
            val textColor: TextColor = TextColor(),
            val style: Int = 0
        ) {
            @Serializable
            data class ColorScheme(val accent: String = "", val action: String = "")

            @Serializable
            data class TextColor(val primaryText: String = "", val secondaryText: String = "")
        }

        /**
         * Only type is non-null; each URL is null when the server omits it.
         */
        @Serializable
        data class Platform(
            val type: String = "",
            val unityOrgId: String? = null,
            val baseUrl: String? = null,
            val loginUrl: String? = null,
            val logoutUrl: String? = null,
            val editUrl: String? = null
        )
    }

    /**
     * subType is the id of the page the menu item opens.
     */
    @Serializable
    data class MenuItem(
        val displayOrder: Int = 0,
        val title: String = "",
        val subType: String = "",
        val icon: String = ""
    )

    /**
     * A page with no sections decodes to an empty contentSections list, never to null.
     */
    @Serializable
    data class Page(
        val id: String = "",
        val name: String = "",
        val contentSections: List<ContentSection> = emptyList()
    ) {
        /**
         * displayOrder defaults to 0, so sections sent without it all share the same order value,
         * and the list keeps the order of the JSON array. Within Content, bannerTextColor is a
         * String while the other colour fields are Int.
         */
        @Serializable
        data class ContentSection(
            val id: String = "",
            val name: String = "",
            val displayOrder: Int = 0,
            val contents: List<Content> = emptyList()
        ) {
            /**
             * One content item; contentType decides which of the fields the mappers read.
             */
            @Serializable
            data class Content(
                val id: String = "",
                val contentType: Int = 0,
                val displayOrder: Int = 0,
                val headerText: String = "",
                val headerTextColor: Int = 0,
                val headerSize: Int = 0,
                val subheaderText: String = "",
                val subheaderTextColor: Int = 0,
                val text: String = "",
                val textColor: Int = 0,
                val imageUrl: String = "",
                val cropStyle: Int = 0,
                val isFullWidth: Boolean = false,
                val bannerText: String = "",
                val bannerTextColor: String = "",
                val bannerOverlayColor: Int = 0,
                val videoUrl: String = "",
                val thumbnailImage: String = "",
                val appearanceType: Int = 0,
                val contentAlign: Int = 0,
                val tapType: Int = 0,
                val tapDestination: String = "",
                val showFeatured: Boolean = false,
                val featuredType: Int = 0,
                val featuredId: String? = null,
                val layoutType: Int = 0,
                val formCategoryId: String = "",
                val specialDonationCategoryId: String = "",
                val chmsFeedsEnabled: Boolean = false,
                val volunteerWelcomeMessage: String = "",
                val tabs: List<Tab> = emptyList()
            ) {
                /**
                 * Tabs belong to a single content item, and an item sent without tabs gets an
                 * empty list.
                 */
                @Serializable
                data class Tab(
                    val tabType: Int = 0,
                    val title: String = "",
                    val formId: String = "",
                    val groupFinder: Boolean = false
                )
            }
        }
    }
}
