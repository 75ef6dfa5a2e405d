/*
 * Maps integer codes to link styles within the module; any code except 2 gives Link.
 */
package mb.android.kits.kmm.shared.config.model.content

internal enum class LinkType(val linkType: Int) {
    Link(1),
    Button(2);


    companion object {
        fun fromInt(value: Int) = LinkType.values().firstOrNull { it.linkType == value } ?: Link
    }
}
