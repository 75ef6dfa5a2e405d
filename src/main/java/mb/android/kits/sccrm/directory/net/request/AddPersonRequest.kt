/*
 * Holds the fields of a request to add a person, plus checks a caller can run first: email format,
 * username and password length, password match, and a readable label for the gender code. Fields
 * declared with var can be changed after construction, while campusId, uid, fid and relationship
 * are set only through the constructor.
 */
package mb.android.kits.sccrm.directory.net.request

import android.text.TextUtils
import java.util.regex.Pattern

data class AddPersonRequest(
    var fname: String = "",
    var preferredName: String = "",
    var lname: String = "",
    var formalFullName: String = "",
    var male: Int? = null,

    var phoneHome: String = "",
    var phoneCell: String = "",
    var phoneWork: String = "",
    var mail: String = "",
    var secondaryEmail: String = "",

    var addressLabel: String = "",
    var address: String = "",
    var city: String = "",
    var state: String = "",
    var zipcode: String = "",
    var country: String = "",

    var address2Label: String = "",
    var address2: String = "",
    var city2: String = "",
    var state2: String = "",
    var zipcode2: String = "",
    var country2: String = "",

    val campusId: Int? = null,
    var dateBirth: String = "",
    var dateBaptism: String = "",
    var dateDeath: String = "",
    var envNum: Long? = null,

    var note: String = "",
    var checkinNote: String = "",

    var username: String = "",
    var password: String = "",
    var password2: String = "",

    val uid: Int = 0,
    val fid: Int = 0,

    val relationship: String = ""

) {

    fun isEmailValid() = !TextUtils.isEmpty(mail) && validEmail(mail)

    fun isUsernameValid() = !TextUtils.isEmpty(username) && username.length > 1

    /**
     * Both entries need at least six characters; equality is checked only by passwordsMatch, so
     * callers need both checks.
     */
    fun isPasswordValid(): Boolean {
        return !TextUtils.isEmpty(password) && password.length > 5
                && !TextUtils.isEmpty(password2) && password2.length > 5
    }

    /**
     * Two empty strings count as a match here.
     */
    fun passwordsMatch() = password == password2

    /**
     * Any other value, including null, reads "Unspecified".
     */
    fun genderText() = when (male) {
        1 -> "Male"
        0 -> "Female"
        else -> "Unspecified"
    }

    ///////////////////////////////////////////////////////////////////////////
    // Misc. Helpers
    ///////////////////////////////////////////////////////////////////////////

    private fun validEmail(email: String): Boolean {
        // matches() requires the whole string to fit, and the final label allows 1 to 63 letters.
        val emailPattern = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{1,63}"
        val pattern = Pattern.compile(emailPattern)
        return pattern.matcher(email).matches()
    }

}
