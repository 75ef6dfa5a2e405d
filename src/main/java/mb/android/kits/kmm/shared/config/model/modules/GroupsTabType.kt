/*
 * Maps integer codes to group tab types inside the module; fromInt returns null for anything but 1
 * or 2, leaving the fallback to callers.
 */
package mb.android.kits.kmm.shared.config.model.modules

internal enum class GroupsTabType (val Tabtype: Int){
    MyGroups(1),
    AllGroups(2);


    companion object {
        fun fromInt(value: Int): GroupsTabType? {
            for (item in values()) {
                if (item.Tabtype == value) return item
            }
            return null
        }
    }
}
