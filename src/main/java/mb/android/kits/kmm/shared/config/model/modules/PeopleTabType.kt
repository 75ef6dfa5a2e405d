/*
 * Maps integer codes to people tab types; only code 2 exists, so fromInt(1) returns null.
 */
package mb.android.kits.kmm.shared.config.model.modules

enum class PeopleTabType (val Tabtype: Int){
    AllMembers(2);


    companion object {
        fun fromInt(value: Int): PeopleTabType? {
            for (item in values()) {
                if (item.Tabtype == value) return item
            }
            return null
        }
    }
}
