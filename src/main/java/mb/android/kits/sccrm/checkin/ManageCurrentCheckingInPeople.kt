/*
 * Stores the current check-in session as one JSON string in a private SharedPreferences file,
 * converting it to and from CurrentCheckingInPeople with Moshi and Kotlin reflection. The
 * currentCheckingins getter reads and parses storage again on each access and hides sessions whose
 * station was last accessed too long ago. saveCurrentCheckingins and removeAllGroups both write
 * through saveSharedPrefs, which replaces the whole stored value with a synchronous commit.
 * deleteAll wipes the file.
 */
package mb.android.kits.sccrm.checkin

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import mb.android.kits.sccrm.SimpleChurchApplication
import mb.android.kits.sccrm.checkin.entities.CurrentCheckingInPeople
import org.threeten.bp.LocalDateTime

private const val SHARED_PREFERENCE_FILE_SESSION =
    "mb.android.kits.sccrm.currentlycheckingin"

private const val PREF_CURRENT_CHECKED_IN_PEOPLE = "PREF_CURRENTLY_CHECKINGIN_PEOPLE"

class ManageCurrentCheckingInPeople {

    val currentCheckingins: CurrentCheckingInPeople? get() {
        val sharedPreferences =
            SimpleChurchApplication.context.getSharedPreferences(
                SHARED_PREFERENCE_FILE_SESSION,
                Context.MODE_PRIVATE
            )

        val savedJson = sharedPreferences.getString(PREF_CURRENT_CHECKED_IN_PEOPLE, "")

        // A missing key falls back to the default, and stored text of one character or less is
        // treated as no session.
        if (savedJson == null || savedJson.length <= 1) {
            return null
        }

        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        val adapter = moshi.adapter(CurrentCheckingInPeople::class.java)

        val checkin = adapter.fromJson(savedJson)

        // An expired session yields null but stays stored until it is overwritten or deleted.
        if (checkin != null && sessionStillActive(checkin)) {
            return checkin
        }
        return null
    }

    fun deleteAll() {
        val sharedPreferences =
            SimpleChurchApplication.context.getSharedPreferences(
                SHARED_PREFERENCE_FILE_SESSION,
                Context.MODE_PRIVATE
            )

        val editor = sharedPreferences.edit()
        // Removes every key in this preferences file, not only the check-in entry.
        editor.clear()
        editor.commit()
    }

    fun removeAllGroups(currentlyCheckingIn: CurrentCheckingInPeople?) {
        if (currentlyCheckingIn != null) {
            for (checkInFamilyMember in currentlyCheckingIn.station.checkInPeople) {
                // Mutates the caller's object in place before saving it, so the caller also sees
                // the emptied groups.
                checkInFamilyMember.groups = mutableListOf()
            }
            saveSharedPrefs(currentlyCheckingIn)
        }
    }

    fun saveCurrentCheckingins(newCheckedInPeople: CurrentCheckingInPeople) {
        saveSharedPrefs(newCheckedInPeople)
    }

    private fun saveSharedPrefs(newStateOfStoredCheckingins: CurrentCheckingInPeople) {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        val adapter = moshi.adapter(CurrentCheckingInPeople::class.java)

        val newJson = adapter.toJson(newStateOfStoredCheckingins)

        val editor = SimpleChurchApplication.context.getSharedPreferences(
            SHARED_PREFERENCE_FILE_SESSION,
            Context.MODE_PRIVATE
        ).edit()
        editor.putString(PREF_CURRENT_CHECKED_IN_PEOPLE, newJson)
        editor.commit()
    }

    // A stored check-in session expires 90 minutes after it was last accessed.
    private fun sessionStillActive(currentCheckin: CurrentCheckingInPeople): Boolean {
        // The comparison is strict: with last access at 10:00 and now at 11:30, the cutoff equals
        // 10:00, compareTo returns 0 and the session counts as expired.
        return (currentCheckin.station.lastAccessedTime.compareTo(
            LocalDateTime.now().minusMinutes(90)
        )) > 0
    }
}
