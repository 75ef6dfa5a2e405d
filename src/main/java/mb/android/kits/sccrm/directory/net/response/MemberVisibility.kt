/*
 * Holds one Int per member field, all starting at 1, so any key absent from the response reads as
 * 1.
 */
package mb.android.kits.sccrm.directory.net.response

class MemberVisibility {
    var address						: Int			= 1
    var address2					: Int			= 1
    var phoneHome					: Int			= 1
    var phoneCell					: Int			= 1
    var phoneWork					: Int			= 1
    var mail						: Int			= 1
    var secondaryEmail				: Int			= 1
    var dateBirth					: Int			= 1
    var age							: Int			= 1
}
