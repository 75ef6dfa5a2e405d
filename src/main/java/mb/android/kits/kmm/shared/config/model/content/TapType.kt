/*
 * Maps integer codes to tap actions; unmatched codes give None, the same result as code 1.
 */
package mb.android.kits.kmm.shared.config.model.content

enum class TapType(val tapType: Int) {
    None(1),
    Page(2),
    Form(3),
    Url(4);


    companion object {
        fun fromInt(value: Int) = TapType.values().firstOrNull { it.tapType == value } ?: None
    }
}
