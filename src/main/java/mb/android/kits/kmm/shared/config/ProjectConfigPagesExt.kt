package mb.android.kits.kmm.shared.config

import mb.android.kits.kmm.shared.config.menu.Menu
import mb.android.kits.kmm.shared.config.pages.ContentType
import mb.android.kits.kmm.shared.config.pages.Page
import kotlin.reflect.KClass

/**
 * Retrieves the [ContentType] of the module on the [Page] by comparing the
 * passed [pageId] to the [Page.id]. Returns null if no match was found.
 * */
fun ProjectConfig.getModuleTypeByPageIdOrNull(
    pageId: String
): ContentType? = getPageByIdOrNull(
    pageId = pageId,
)?.let { getModuleTypeByPageOrNull(page = it) }

/**
 * Retrieves the [ContentType] of the module on the [Page] or null if found none.
 * */
fun ProjectConfig.getModuleTypeByPageOrNull(
    page: Page,
): ContentType? = page
    .contentSections
    .asSequence()
    .flatMap { it.contents.asSequence() }
    .firstOrNull { it.isModule }

/**
 * Retrieves the [Page] that matches [pageId].
 * Returns null if not found
 * */
fun ProjectConfig.getPageByIdOrNull(
    pageId: String,
): Page? = pages.firstOrNull { it.id == pageId }

/**
 * Retrieves the [ContentType] that matches [passedContentType].
 * Returns null if not found
 * */
fun ProjectConfig.getContentTypeOrNull(
    passedContentType: KClass<*>,
): ContentType? {
    // Searches across all pages in order: pages, then sections, then contents. The first instance
    // of the exact class wins, so the same type on a later page is never returned.
    pages.forEach { page ->
        page.contentSections.forEach { section ->
            section.contents.forEach { contentType ->
                if (contentType::class == passedContentType) {
                    // The return exits getContentTypeOrNull itself, not just the lambda, which is
                    // what stops the scan at the first match.
                    return contentType
                }
            }
        }
    }
    // Reached when there are no pages, all sections are empty, or no content has exactly the
    // passed class.
    return null
}

/**
 * Retrieves the [ContentType] that matches [passedContentType] and
 * the Page that matches [pageId].
 * Returns null if not found.
 * */
fun ProjectConfig.getContentTypeByPageIdOrNull(
    passedContentType: KClass<*>,
    pageId: String,
): ContentType? {
    // Every page whose id equals pageId is searched in list order. If ids repeat, the first match
    // in any of those pages wins, not only the first such page.
    pages
        .filter { it.id == pageId }
        .forEach { page ->
            page.contentSections.forEach { section ->
                section.contents.forEach { contentType ->
                    if (contentType::class == passedContentType) {
                        // Compares exact runtime classes, so a subclass of passedContentType, or a
                        // parent type passed in, never matches. The non-local return leaves the
                        // whole function from inside the nested forEach lambdas.
                        return contentType
                    }
                }
            }
        }
    // Null both when no page has pageId and when the page exists but holds no content of that
    // exact class. Callers cannot tell these cases apart.
    return null
}

/**
 * Checks if [passedContentTypes] contains any type at [pageId].
 * Returns true if any matches.
 *
 * */
fun ProjectConfig.hasContentTypeByPageId(
    passedContentTypes: List<KClass<*>>,
    pageId: String,
): Boolean {
    // Loops over the wanted classes first and only then over the pages, so the pages filtered by
    // pageId are searched again for every entry. An empty passedContentTypes never enters the loop
    // and yields false.
    passedContentTypes.forEach {
        pages
            .filter { page -> page.id == pageId }
            .forEach { page ->
                page.contentSections.forEach { section ->
                    section.contents.forEach { contentType ->
                        if (contentType::class == it) {
                            // Stops at the first content, on any matching page, whose exact class
                            // equals one of the passed classes. Order among passedContentTypes
                            // only changes how soon this is reached.
                            return true
                        }
                    }
                }
            }
    }
    // False also when no page has this pageId, whatever classes were passed.
    return false
}


/**
 * Returns the [ContentType.DiscoverEvents] from [pageId] or null if not found.
 *
 * */
fun ProjectConfig.getDiscoverEventsFromPageIdOrNull(
    pageId: String,
): ContentType.DiscoverEvents? = getContentTypeByPageIdOrNull(
    passedContentType = ContentType.DiscoverEvents::class,
    pageId = pageId,
) as ContentType.DiscoverEvents?

/**
 * Returns the [ContentType.DiscoverSermons] from [pageId] or null if not found.
 *
 * */
fun ProjectConfig.getDiscoverSermonsFromPageIdOrNull(
    pageId: String,
): ContentType.DiscoverSermons? = getContentTypeByPageIdOrNull(
    passedContentType = ContentType.DiscoverSermons::class,
    pageId = pageId,
) as ContentType.DiscoverSermons?


/**
 * Returns the [ContentType.Sermons] from [pageId] or null if not found.
 *
 * */
fun ProjectConfig.getSermonsFromPageIdOrNull(
    pageId: String,
): ContentType.Sermons? = getContentTypeByPageIdOrNull(
    passedContentType = ContentType.Sermons::class,
    pageId = pageId,
) as ContentType.Sermons?

/**
 * Returns the [ContentType.Giving] from [pageId] or null if not found.
 *
 * */
fun ProjectConfig.getGivingFromPageIdOrNull(
    pageId: String,
): ContentType.Giving? = getContentTypeByPageIdOrNull(
    passedContentType = ContentType.Giving::class,
    pageId = pageId,
) as ContentType.Giving?

/**
 * Returns the [ContentType.People] from [pageId] or null if not found.
 *
 * */
fun ProjectConfig.getPeopleFromPageIdOrNull(
    pageId: String,
): ContentType.People? = getContentTypeByPageIdOrNull(
    passedContentType = ContentType.People::class,
    pageId = pageId,
) as ContentType.People?

/**
 * Returns the [ContentType.Events] from [pageId] or null if not found.
 *
 * */
fun ProjectConfig.getEventsFromPageIdOrNull(
    pageId: String,
): ContentType.Events? = getContentTypeByPageIdOrNull(
    passedContentType = ContentType.Events::class,
    pageId = pageId,
) as ContentType.Events?

/**
 * Returns the [ContentType.Calendar] from [pageId] or null if not found.
 *
 * */
fun ProjectConfig.getCalendarFromPageIdOrNull(
    pageId: String,
): ContentType.Calendar? = getContentTypeByPageIdOrNull(
    passedContentType = ContentType.Calendar::class,
    pageId = pageId,
) as ContentType.Calendar?

/**
 * Returns the [ContentType.Contact] from [pageId] or null if not found.
 *
 * */
fun ProjectConfig.getContactFromPageIdOrNull(
    pageId: String,
): ContentType.Contact? = getContentTypeByPageIdOrNull(
    passedContentType = ContentType.Contact::class,
    pageId = pageId,
) as ContentType.Contact?

/**
 * Returns the [ContentType.Groups] from [pageId] or null if not found.
 *
 * */
fun ProjectConfig.getGroupsFromPageIdOrNull(
    pageId: String,
): ContentType.Groups? = getContentTypeByPageIdOrNull(
    passedContentType = ContentType.Groups::class,
    pageId = pageId,
) as ContentType.Groups?

/**
 * Returns the [ContentType.Interactions] from [pageId] or null if not found.
 *
 * */
fun ProjectConfig.getInteractionsFromPageIdOrNull(
    pageId: String,
): ContentType.Interactions? = getContentTypeByPageIdOrNull(
    passedContentType = ContentType.Interactions::class,
    pageId = pageId,
) as ContentType.Interactions?

/**
 * Returns the [ContentType.ServicePlanning] from [pageId] or null if not found.
 *
 * */
fun ProjectConfig.getServicePlanningFromPageIdOrNull(
    pageId: String,
): ContentType.ServicePlanning? = getContentTypeByPageIdOrNull(
    passedContentType = ContentType.ServicePlanning::class,
    pageId = pageId,
) as ContentType.ServicePlanning?


/**
 * Returns the [Menu.MenuItem] with the matching [pageId]
 * or null if not found.
 *
 * */
fun ProjectConfig.getMenuItemByPageIdOrNull(
    pageId: String
): Menu.MenuItem? = menu.menuItems.firstOrNull { it.pageId == pageId }
