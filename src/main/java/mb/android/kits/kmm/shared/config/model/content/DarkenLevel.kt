/*
 * Maps integer codes 1 to 4 to darkening levels; outside that range fromInt returns Medium, not
 * None.
 */
package mb.android.kits.kmm.shared.config.model.content

enum class DarkenLevel(val darkness: Int) {
    None(1),
    Light(2),
    Medium(3),
    Dark(4);


    companion object {
        fun fromInt(value: Int) = values().firstOrNull { it.darkness == value } ?: Medium
    }
}
