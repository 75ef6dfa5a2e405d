/*
 * Maps integer codes to contact tab types within the module; fromInt scans entries in order and
 * returns null when no code matches, such as 3.
 */
package mb.android.kits.kmm.shared.config.model.modules

internal enum class ContactTabType(val Tabtype: Int) {
    Contact(1),
    Prayer(2);


    companion object {
        fun fromInt(value: Int): ContactTabType? {
            for (item in values()) {
                if (item.Tabtype == value) return item
            }
            return null
        }
    }
}
