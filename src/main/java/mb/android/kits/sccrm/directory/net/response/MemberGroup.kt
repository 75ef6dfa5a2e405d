/*
 * Holds one group entry; toString returns name and throws NullPointerException if name is still
 * null.
 */
package mb.android.kits.sccrm.directory.net.response

class MemberGroup {
    var name: String        		? = null
    var gid: Long           		= 0
    var mgActive: Boolean   		= false
    var visibilityUsers: Boolean 	= false
    var visibleMembership: Boolean  = false

    override fun toString(): String {
        return name!!
    }

}
