/*
 * Maps integer codes to content alignment, returning Left for any unmatched code, such as 7.
 */
package mb.android.kits.kmm.shared.config.model.content

enum class ContentAlign(val orientation: Int) {
    Left(1),
    Center(2),
    Right(3);


    companion object {
        fun fromInt(value: Int) = ContentAlign.values().firstOrNull { it.orientation == value } ?: Left
    }
}
