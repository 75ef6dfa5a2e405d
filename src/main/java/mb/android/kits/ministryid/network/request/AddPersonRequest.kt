package mb.android.kits.ministryid.network.request

import android.text.TextUtils
import java.util.regex.Pattern

/**
 * Holds registration form input; uid, fid and relationship are fixed at construction while the
 * other fields stay mutable.
 */
data class AddPersonRequest(
        var mail: String = "",
        var cell: String = "",
        var username: String = "",
        var password: String = "",
        var password2: String = "",
        var fname: String = "",
        var lname: String = "",
        var male: Int? = null,
        var dateBirth: String = "",
        var address: String = "",
        var city: String = "",
        var state: String = "",
        var zipcode: String = "",
        val uid: Int = 0,
        val fid: Int = 0,
        val relationship: String = ""
) {
    /**
     * is the email valid
     */
    fun isEmailValid(): Boolean {
        return (!TextUtils.isEmpty(mail) && validEmail(mail))
    }

    /**
     * is the username valid
     */
    fun isUsernameValid(): Boolean {
        // Usernames need at least two characters.
        return (!TextUtils.isEmpty(username) and (username.length > 1))
    }

    /**
     * is the password valid
     */
    fun isPasswordValid(): Boolean {
        // Both password fields need at least six characters each; whether they are equal is
        // checked separately by passwordsMatch.
        return (!TextUtils.isEmpty(password) and (password.length > 5)
                and (!TextUtils.isEmpty(password2) and (password2.length > 5)))
    }

    /**
     * do the passwords match
     */
    fun passwordsMatch(): Boolean {
        return password == password2
    }

    /**
     * get the gender text based on the value supplied for the
     * property [male]
     */
    fun genderText(): String {
        // Only 0 and 1 map to a gender; null or any other value gives "Unspecified".
        return if (male == 0) {
            "Female"
        } else if (male == 1) {
            "Male"
        } else {
            "Unspecified"
        }
    }

    /**
     * check to see if the email address is valid
     */
    private fun validEmail(email: String): Boolean {
        // regex expression to validate email address
        val regex = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{1,63}"

        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(email)

        return matcher.matches()
    }
}
