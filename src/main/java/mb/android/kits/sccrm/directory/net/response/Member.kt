/*
 * Holds one member record read from JSON through Gson, where the JSON key visibility maps onto
 * memberVisibility and family nests further Member objects of the same shape. Every property is a
 * var with an initial value, so the class has a no-argument constructor and a key missing from the
 * response keeps the value set here. Most fields are nullable, so callers must check them for
 * null, while memberVisibility and isCurrentUser are typed non-null.
 */
package mb.android.kits.sccrm.directory.net.response

import com.google.gson.annotations.SerializedName

class Member {
    /**
     * Starts at -1 rather than null, so a record without this key holds -1.
     */
    var male 						: Long?			= -1

    /**
     * canEditAllFields and canView start true, so a response that omits them leaves them granted
     * rather than null.
     */
    var canEditAllFields			: Boolean?		= true

    var canView 					: Boolean?		= true

    var hasPicture					: Boolean?		= null
    var canEditPicture				: Boolean?		= null

    /**
     * Starts as a new MemberVisibility, whose fields all start at 1, so an absent visibility
     * object still gives a full set of values.
     */
    @SerializedName("visibility")
    var memberVisibility			: MemberVisibility = MemberVisibility()

    /**
     * Each entry is another Member, so families nest recursively; the list starts empty, not null.
     */
    var family						: List<Member>?	= ArrayList()

    var username                    : String? 		= null

    var uid                         : Long? 		= null
    var primaryUid                  : Long? 		= null
    var fid                         : Long? 		= null

    var fname                       : String? 		= null
    var lname                       : String? 		= null
    var formalFullName              : String? 		= null
    var preferredName               : String? 		= null
    var addressStartDate            : String? 		= null
    var addressEndDate              : String? 		= null
    var address2StartDate           : String? 		= null
    var address2EndDate             : String? 		= null
    var address                     : String? 		= null
    var address2                    : String? 		= null
    var city                        : String? 		= null
    var city2                       : String? 		= null
    var state                       : String? 		= null
    var state2                      : String? 		= null
    var country                     : String? 		= null
    var country2                    : String? 		= null
    var zipcode                     : String? 		= null
    var zipcode2                    : String? 		= null
    var rfidtag                     : String? 		= null
    var rfidtagAlt                  : String? 		= null
    var envNum                      : Long? 		= null
    var phoneHome                   : String? 		= null
    var phoneCell                   : String? 		= null
    var phoneWork                   : String? 		= null
    var mail                        : String? 		= null
    var secondaryEmail              : String? 		= null
    var dateBirth                   : String? 		= null
    var dateDied                    : String? 		= null
    var givesWithFamily             : Boolean?		= null
    var dateBaptism                 : String? 		= null
    var updated                     : Long? 		= null
    var canEdit						: Boolean?		= null

    var password        : String? = null
    var password2       : String? = null
    var relationship	: String? = null
    /**
     * familyLabel starts as an empty string while the other labels start null, so code reading
     * them must handle both.
     */
    var familyLabel		: String?	= ""
    var addressLabel	: String?		= null
    var address2Label	: String?		= null

    var isCurrentUser			: Boolean 		= false

    /**
     * date1 to date10 and text1 to text12 are numbered slots kept as plain strings, with no
     * parsing here.
     */
    var date1 : String? = null
    var date2 : String? = null
    var date3 : String? = null
    var date4 : String? = null
    var date5 : String? = null
    var date6 : String? = null
    var date7 : String? = null
    var date8 : String? = null
    var date9 : String? = null
    var date10 : String? = null
    var text1 : String? = null
    var text2 : String? = null
    var text3 : String? = null
    var text4 : String? = null
    var text5 : String? = null
    var text6 : String? = null
    var text7 : String? = null
    var text8 : String? = null
    var text9 : String? = null
    var text10 : String? = null
    var text11 : String? = null
    var text12 : String? = null

    var note					: MemberNote?	= null
}
