/*
 * Turns one raw v3 content entry into a ServicePlanning content type, carrying over its display
 * order and volunteer welcome message.
 */
package mb.android.kits.kmm.shared.config.mappers

import mb.android.kits.kmm.shared.config.ConfigV3Response
import mb.android.kits.kmm.shared.config.pages.ContentType

internal class PageServicePlanningMapper {
    fun mapFromV3Response(
        content: ConfigV3Response.Page.ContentSection.Content
    ) = ContentType.ServicePlanning(
        displayOrder = content.displayOrder,
        volunteerWelcomeMessage = content.volunteerWelcomeMessage
    )
}
