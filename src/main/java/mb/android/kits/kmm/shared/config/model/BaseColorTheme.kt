/*
 * Maps integer codes to the Light or Dark theme; any unmatched code, such as 0, gives Light.
 */
package mb.android.kits.kmm.shared.config.model

enum class BaseColorTheme(val value:Int) {
    Light(1),
    Dark(2);
    companion object {
        fun fromInt(value: Int) = BaseColorTheme.values().firstOrNull{ it.value == value } ?: Light
    }
}
