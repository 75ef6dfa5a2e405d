/*
 * A page made of ordered content sections, each holding a list of content types.
 */
package mb.android.kits.kmm.shared.config.pages

data class Page(val id: String,
                val name: String,
                val contentSections: List<ContentSection>) {

    data class ContentSection(val id: String, val name: String, val displayOrder: Int, val contents: List<ContentType>)

}
