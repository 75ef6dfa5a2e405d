/*
 * Maps integer codes 1 to 4 to giving tab types for use within the module.
 */
package mb.android.kits.kmm.shared.config.model.modules

internal enum class GivingTabType(val Tabtype: Int) {
    Giving(1),
    History(2),
    Special(3),
    Scheduled(4);


    companion object {
        /**
         * Scans entries in order; a code outside 1..4 returns null rather than a default.
         */
        fun fromInt(value: Int): GivingTabType? {
            for (item in values()) {
                if (item.Tabtype == value) return item
            }
            return null
        }
    }
}
