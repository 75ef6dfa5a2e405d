/*
 * Maps integer codes to layout types; any code except 2 gives List.
 */
package mb.android.kits.kmm.shared.config.model.content

enum class LayoutType(val type: Int) {
    List(1),
    Grid(2);


    companion object {
        fun fromInt(value: Int) = values().firstOrNull { it.type == value } ?: LayoutType.List
    }
}
