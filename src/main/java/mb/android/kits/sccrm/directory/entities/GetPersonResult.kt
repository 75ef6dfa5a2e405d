package mb.android.kits.sccrm.directory.entities

import android.os.Parcelable
import androidx.annotation.StringRes
import com.norrevex.genesisapp.R
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import mb.android.kits.sccrm.SimpleChurchApplication
import mb.android.kits.sccrm.directory.net.response.GetPersonResponse

/**
 * The signed-in person as the kit keeps it (GetPersonMapper builds it from a GetPersonResponse and
 * GetPersonProvider saves it to the shared preferences). All fields default, so GetPersonResult()
 * names the stored class.
 */
data class GetPersonResult(
    val uid: Int = 0,
    val fname: String = "",
    val lname: String = "",
    val preferredName: String = "",
    val phoneCell: String = "",
    val phoneHome: String = "",
    val phoneWork: String = "",
    val mail: String = "",
    val secondaryEmail: String = "",
    val address: String = "",
    val city: String = "",
    val state: String = "",
    val zipcode: String = "",
    val country: String = "",
    val addressStartDate: String = "",
    val addressEndDate: String = "",
    val addressLabel: String = "",
    val address2: String = "",
    val city2: String = "",
    val state2: String = "",
    val zipcode2: String = "",
    val country2: String = "",
    val address2StartDate: String = "",
    val address2EndDate: String = "",
    val address2Label: String = "",
    val canEdit: Boolean = false,
    val canEditPicture: Boolean = false,
    val fid: Int = 0,
    val dateBirth: String = "",
    val hasPicture: Boolean = false,
    val family: List<FamilyMember> = listOf(),
    val visibility: Visibility = Visibility(),
    val groups: List<GetPersonResponse.Data.Group> = listOf()
) {

    /**
     * Always first and last name, ignoring preferredName; with both empty it is a single space.
     */
    val fullName: String
        get() = "$fname $lname"

    /**
     * Null when addressLabel matches no type's display string.
     */
    fun address1Type(): AddressType? = AddressType.fromLabel(addressLabel)

    fun address2Type(): AddressType? = AddressType.fromLabel(address2Label)

    /**
     * The address types a person can give; the label the server keeps is the type's display string.
     */
    enum class AddressType(@StringRes val stringRes: Int) {
        // Declaration order is the order fromLabel tries the types; the first equal display string
        // wins.
        residentialAndMailing(R.string.residentialAndMailing),
        residential(R.string.residential),
        mailing(R.string.mailing);

        // Matches the label exactly against each display string resolved now through the app
        // context, so it needs SimpleChurchApplication.context set, and a label stored under
        // another locale or spelling gives null.
        companion object {
            fun fromLabel(label: String): AddressType? =
                entries.firstOrNull { SimpleChurchApplication.context.getString(it.stringRes) == label }
        }
    }

    /**
     * A member of the person's family; relationship is their role in it ("Wife", "Son", ...) and
     * primaryUid the uid of the family's primary person.
     */
    @Parcelize
    data class FamilyMember(
        val uid: Int = 0,
        val fname: String = "",
        val lname: String = "",
        val preferredName: String = "",
        val relationship: String = "",
        val hasPicture: Boolean = false,
        val primaryUid: Int = 0
    ) : Parcelable, Serializable {

        /**
         * A blank preferred name falls back to the first name.
         */
        fun fullDisplayName(): String {
            // isBlank counts whitespace-only as missing: preferredName " ", fname "Ann" and lname
            // "Lee" give "Ann Lee".
            val nf = if (preferredName.isBlank()) fname else preferredName
            return "$nf $lname"
        }
    }

    /**
     * Who may see each field: one Int per field (-1: not settable), as in ProfileVisibility.
     */
    @Parcelize
    data class Visibility(
        val address: Int = 1,
        val address2: Int = 1,
        val phoneHome: Int = 1,
        val phoneCell: Int = 1,
        val phoneWork: Int = 1,
        val mail: Int = 1,
        val secondaryEmail: Int = 1,
        val dateBirth: Int = 1,
        val age: Int = 1
    ) : Parcelable
}
