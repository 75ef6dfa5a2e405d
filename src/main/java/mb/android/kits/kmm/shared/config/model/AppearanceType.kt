/*
 * Maps stored integer style codes to Link or Button; any unmatched code gives Button.
 */
package mb.android.kits.kmm.shared.config.model

enum class AppearanceType(val style:Int) {
    Link(1),
    Button(2);
    companion object {
        fun fromInt(value: Int) = values().firstOrNull{ it.style == value } ?: Button
    }
}
