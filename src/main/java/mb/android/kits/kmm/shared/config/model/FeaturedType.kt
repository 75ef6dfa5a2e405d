/*
 * Maps integer codes to Latest or Featured along with a display label; unknown codes fall back to
 * Latest.
 */
package mb.android.kits.kmm.shared.config.model

enum class FeaturedType(val featured: Int, val displayName: String) {
    Latest(1, "Latest"),
    Featured(2, "Featured");
    companion object {
        fun fromInt(value: Int) = values().firstOrNull{ it.featured == value } ?: Latest
        /**
         * Goes through fromInt, so getDisplayName(7) returns "Latest".
         */
        fun getDisplayName(value: Int) = fromInt(value).displayName
    }
}
