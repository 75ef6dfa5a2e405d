/*
 * Maps platform names to constants; fromString matches case-sensitively and falls back to AMPLIFY,
 * so "parishsoft" or null both give AMPLIFY.
 */
package mb.android.kits.kmm.shared.config

enum class PlatformType(val type: String) {
    AMPLIFY("Amplify"),
    PARISHSOFT("ParishSoft"),
    LEGACY("Legacy");

    companion object {
        fun fromString(type: String?): PlatformType {
            values().forEach {
                if (it.type == type) return it
            }
            return AMPLIFY
        }
    }
}
