/*
 * Maps integer codes to theme color roles, visible only within the module.
 */
package mb.android.kits.kmm.shared.config.model.content

internal enum class ThemeColor(val type: Int) {
    Action(1),
    Accent(2),
    PrimaryText(3),
    SecondaryText(4);


    companion object {
        /**
         * Returns null for unmatched codes, such as 0, so callers must handle a missing role
         * themselves.
         */
        fun fromInt(value: Int): ThemeColor? {
            for (item in values()) {
                if (item.type == value) return item
            }
            return null
        }
    }
}
