package mb.android.kits.kmm.shared.config.pages

import mb.android.kits.kmm.shared.config.model.content.LayoutType

/**
 * Models every kind of item a configured page can show as a sealed hierarchy, so a when over
 * ContentType can be checked for exhaustiveness, and a new subclass must then be handled wherever
 * that is done. Each variant carries a displayOrder plus its own settings, built from the wrapper
 * types in this package and from Layout. The six plain content variants pass isModule false, while
 * the remaining thirteen feature modules pass true. Contact and Giving add getters that pick one
 * tab out of their tab lists by subtype.
 */
sealed class ContentType(
    val isModule: Boolean,
) {
    class Divider(
        val id: String,
        val displayOrder: Int,
    ) : ContentType(
        isModule = false,
    )

    class Text(
        val id: String,
        val displayOrder: Int,
        val header: TextDetailWithSize,
        val subHeader: TextDetail,
        val text: TextDetail,
        val tap: ContentTap,
    ) : ContentType(
        isModule = false,
    )

    class Video(
        val id: String,
        val displayOrder: Int,
        val sourceUrl: String,
        val thumbnailImage: String,
        val isFullWidth: Boolean,
    ) : ContentType(
        isModule = false,
    )

    class Banner(
        val id: String,
        val displayOrder: Int,
        val bannerLayout: Layout.Banner,
        val tap: ContentTap,
    ) : ContentType(
        isModule = false,
    )

    class LinkButton(
        val id: String,
        val displayOrder: Int,
        val text: String,
        val appearance: Appearance,
        val contentAlign: ContentAlign,
        val tap: ContentTap,
    ) : ContentType(
        isModule = false,
    )

    class TextWithImage(
        val id: String,
        val displayOrder: Int,
        val imageLayout: Layout.ImageWithCrop,
        val header: TextDetail,
        val subHeader: TextDetail,
        val text: TextDetail,
        val tap: ContentTap,
    ) : ContentType(
        isModule = false,
    )

    /**
     * Module variants have no id field, except CheckIn, DiscoverEvents and DiscoverSermons.
     */
    class Events(
        val displayOrder: Int,
        val showFeatured: Boolean,
        val featuredMode: FeaturedItem,
        val layoutType: LayoutType,
    ) : ContentType(
        isModule = true,
    )

    class Groups(
        val displayOrder: Int,
        val groupsTabs: List<TabType.GroupsTab>,
    ) : ContentType(
        isModule = true,
    )

    class Sermons(
        val displayOrder: Int,
        val showFeatured: Boolean,
        val featuredMode: FeaturedItem,
    ) : ContentType(
        isModule = true,
    )

    class People(
        val displayOrder: Int,
        val peopleTabs: List<TabType.PeopleTab>,
    ) : ContentType(
        isModule = true,
    )

    class Contact(
        val displayOrder: Int,
        val contactTabs: List<TabType.ContactTab>,
    ) : ContentType(
        isModule = true,
    ) {
        // Recomputed on every read: keeps only Contact tabs and returns the first, so an empty
        // list or one without a Contact tab yields null, and any later Contact tabs are ignored.
        val contactTabOrNull get() =
            contactTabs
                .filterIsInstance<TabType.ContactTab.Contact>()
                .firstOrNull()

        // Same lookup for the Prayer subtype; the two getters are independent, so both may be
        // non-null at once.
        val prayerTabOrNull get() =
            contactTabs
                .filterIsInstance<TabType.ContactTab.Prayer>()
                .firstOrNull()
    }

    class Giving(
        val displayOrder: Int,
        val givingTabs: List<TabType.GivingTab>,
    ) : ContentType(
        isModule = true,
    ) {
        /**
         * Each of these four getters scans givingTabs afresh for one subtype and returns its first
         * match or null; for example, tabs [History, Give] give Give here and History from
         * historyTabOrNull.
         */
        val giveTabOrNull get() =
            givingTabs.filterIsInstance<TabType.GivingTab.Give>().firstOrNull()

        val historyTabOrNull get() =
            givingTabs.filterIsInstance<TabType.GivingTab.History>().firstOrNull()

        val specialTabOrNull get() =
            givingTabs.filterIsInstance<TabType.GivingTab.Special>().firstOrNull()

        val scheduledTabOrNull get() =
            givingTabs.filterIsInstance<TabType.GivingTab.Scheduled>().firstOrNull()
    }

    class CheckIn(
        val id: String,
        val displayOrder: Int,
        val tap: ContentTap,
    ) : ContentType(
        isModule = true,
    )

    class Interactions(
        val displayOrder: Int,
    ) : ContentType(
        isModule = true,
    )

    class Calendar(
        val displayOrder: Int,
        val chmsFeedsEnabled: Boolean,
    ) : ContentType(
        isModule = true,
    )

    class DiscoverEvents(
        val id: String,
        val displayOrder: Int,
        val formCategoryId: String,
    ) : ContentType(
        isModule = true,
    )

    class DiscoverSermons(
        val id: String,
        val displayOrder: Int,
        val featuredMode: FeaturedItem,
    ) : ContentType(
        isModule = true,
    )

    class ServicePlanning(
        val displayOrder: Int,
        val volunteerWelcomeMessage: String,
    ) : ContentType(
        isModule = true,
    )

    class StudioC(
        val displayOrder: Int,
    ) : ContentType(
        isModule = true,
    )
}
