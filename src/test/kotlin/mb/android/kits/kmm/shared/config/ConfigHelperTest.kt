/*
 * Decodes configuration JSON with ConfigHelper.getConfig and checks the ProjectConfig it returns:
 * the seed file's menu, pages, settings and content; lenient handling of unknown or null fields;
 * and the two ways a payload can fail. Every test goes through parse, which adds each throwable
 * passed to the error callback to the shared errors list. That lets a test tell a reported failure
 * (null with one error) from a quiet rejection (null with no error). JUnit creates a new instance
 * for each test, so errors starts empty in each one.
 */
package mb.android.kits.kmm.shared.config

import mb.android.kits.kmm.shared.config.menu.Menu.MenuItemType
import mb.android.kits.kmm.shared.config.model.MenuStyle
import mb.android.kits.kmm.shared.config.pages.ContentType
import mb.android.kits.kmm.shared.config.pages.TabType.GivingTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class ConfigHelperTest {

    private val errors = mutableListOf<Throwable>()

    private fun parse(json: String): ProjectConfig? = ConfigHelper().getConfig(json) { errors.add(it) }

    @Test
    fun seedConfigurationGivesItsMenuPagesAndMenuStyle() {
        // The path is relative, so it resolves against the JVM's working directory, which must
        // contain stubs/server/data/config.json.
        val raw = File("stubs/server/data/config.json").readText()

        val config = parse(raw)!!

        assertEquals(
            listOf(
                Triple("Discover", "discover", MenuItemType.Discover),
                Triple("Sermons", "sermons", MenuItemType.Sermons),
                Triple("Events", "events", MenuItemType.Events),
                Triple("Calendar", "calendar", MenuItemType.Calendar),
                Triple("Giving", "giving", MenuItemType.Giving),
                Triple("Groups", "groups", MenuItemType.Groups),
                Triple("People", "people", MenuItemType.People),
                Triple("Contact", "contact", MenuItemType.Contact),
                Triple("Interactions", "interactions", MenuItemType.Interactions),
                Triple("Service Planning", "serviceplanning", MenuItemType.ServicePlanning),
                Triple("Studio C", "studioc", MenuItemType.StudioC),
                Triple("About Us", "about", MenuItemType.Page)
            ),
            config.menu.menuItems.map { Triple(it.title, it.pageId, it.menuItemType) }
        )
        // Pages come back in menu order, one per menu item: the list of page ids equals the list
        // of menu pageIds element by element.
        assertEquals(config.menu.menuItems.map { it.pageId }, config.pages.map { it.id })
        assertEquals(MenuStyle.Tiled, config.settings.appearance.menuStyle.style)
        assertEquals("4848bd61-9389-45f6-874d-02628bafd10b", config.settings.app.organizationId)
        assertEquals("gracechurch", config.settings.app.sccrmSubdomain)
        assertEquals(PlatformType.AMPLIFY, config.settings.platform.type)
        // The input is kept verbatim on the config, character for character.
        assertEquals(raw, config.raw)

        // Flattening keeps the section order, and the content order within each section, which the
        // class list below relies on.
        val discover = config.getPageByIdOrNull("discover")!!.contentSections.flatMap { it.contents }
        assertEquals(
            listOf(
                ContentType.DiscoverSermons::class, ContentType.DiscoverEvents::class, ContentType.Banner::class,
                ContentType.Text::class, ContentType.LinkButton::class, ContentType.Video::class,
                ContentType.Video::class
            ),
            discover.map { it::class }
        )
        // Text colours are the theme colours the content names: header accent, body primary text.
        val text = discover.filterIsInstance<ContentType.Text>().single()
        assertEquals("#1E5AA8", text.header.color)
        assertEquals("#222222", text.text.color)
        // The Special tab takes its fund from the giving content, not from the tab.
        val givingTabs = config.getGivingFromPageIdOrNull("giving")!!.givingTabs
        assertEquals(
            listOf(GivingTab.Give::class, GivingTab.History::class, GivingTab.Special::class, GivingTab.Scheduled::class),
            givingTabs.map { it::class }
        )
        assertEquals("31", givingTabs.filterIsInstance<GivingTab.Special>().single().specialDonationCategoryId)
        // Nothing in the seed file reaches the error callback.
        assertTrue(errors.isEmpty())
    }

    @Test
    fun decodingIsLenientAndUnknownContentIsDropped() {
        // This payload mixes in an unknown top-level field, a null integer, a numeric menu style,
        // unrecognised subtypes and an unknown contentType 999, and none of them may fail the
        // decode.
        val config = parse(
            """{"data": {"newServerField": 1,
                 "settings": {"app": {"organizationId": "org-1", "etChurchId": null},
                              "appearance": {"colorScheme": {"accent": "#111111", "action": "#222222"}, "menuStyle": 2}},
                 "menu": [{"displayOrder": 1, "title": "Home", "subType": "home"},
                          {"displayOrder": 2, "title": "Later", "subType": "later"}],
                 "pages": [{"id": "home", "contentSections": [{"contents": [{"contentType": 999}, {"contentType": 4}]}]},
                           {"id": "later", "contentSections": [{"contents": [{"contentType": 999}]}]}]}}"""
        )!!

        // Menu style 2 decodes to SlideOut.
        assertEquals(MenuStyle.SlideOut, config.settings.appearance.menuStyle.style)
        // A null etChurchId decodes to 0, not null.
        assertEquals(0, config.settings.app.etChurchId)
        // subType "home" maps to Events and the unrecognised "later" maps to Unknown, so both menu
        // items survive.
        assertEquals(listOf(MenuItemType.Events, MenuItemType.Unknown), config.menu.menuItems.map { it.menuItemType })
        // Content of type 999 is dropped: home keeps only its type-4 item (1), and later keeps its
        // page with no contents (0).
        assertEquals(listOf(1, 0), config.pages.map { page -> page.contentSections.sumOf { it.contents.size } })
        assertTrue(errors.isEmpty())
    }

    @Test
    fun malformedPayloadReportsTheDecodingError() {
        // Truncated JSON gives null and passes exactly one throwable to the callback.
        assertNull(parse("""{"data": {"menu": [ """))

        assertEquals(1, errors.size)
    }

    @Test
    fun incompletePayloadIsRejectedWithoutError() {
        val settings = """{"app": {"organizationId": "org-1"}, "appearance": {"colorScheme": {"accent": "#111111", "action": "#222222"}}}"""
        val pages = """[{"id": "home", "contentSections": [{"contents": [{"contentType": 2}]}]}]"""
        val menu = """[{"title": "Home", "subType": "home"}]"""
        // This minimal payload has no displayOrder, no menuStyle and no other settings, yet it
        // still decodes, so each null below comes from the one part that call removes.
        assertNotNull(parse("""{"data": {"settings": $settings, "menu": $menu, "pages": $pages}}"""))

        // With no menu array the payload is rejected.
        assertNull(parse("""{"data": {"settings": $settings, "pages": $pages}}"""))
        // Settings with the accent colour removed are rejected.
        assertNull(parse("""{"data": {"settings": ${settings.replace("\"accent\": \"#111111\", ", "")}, "menu": $menu, "pages": $pages}}"""))
        // A literal JSON null is rejected.
        assertNull(parse("null"))

        // None of the three rejections reaches the error callback, unlike the malformed payload.
        assertTrue(errors.isEmpty())
    }
}
