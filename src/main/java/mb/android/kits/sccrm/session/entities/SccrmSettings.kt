/*
 * Keeps the signed-in user, domain, username and last sync time in memory and mirrors them to a
 * private shared-preferences file. Each constructor call reads that file through reload, and save
 * writes the fields back. The session user is stored as Moshi JSON in sessionJSON and decoded
 * again on reload. updateSession and logout both change the fields first and then save, so new
 * values are only persisted once save runs after them.
 */
package mb.android.kits.sccrm.session.entities

import android.content.Context
import android.util.Log
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Locale
import mb.android.kits.sccrm.SimpleChurchApplication
import mb.android.kits.sccrm.session.SessionUser

class SccrmSettings(context: Context) {
	companion object {
		private const val PREFS_NAME: String = "SimpleChurchPrefs"
		fun load(context: Context): SccrmSettings {
			return SccrmSettings(context)
		}

		fun load(): SccrmSettings {
			return SccrmSettings(SimpleChurchApplication.context)
		}
	}

	var session: User? = null
	var domain: String? = null
	var username: String? = null
	var lastSuccessfulSync : Long = 0L
	protected var sessionJSON: String? = null

	init {
		reload(context)
	}

	fun load(context: Context): SccrmSettings {
		return SccrmSettings(context)
	}

	fun isDevDomain(): Boolean {
		return domain?.lowercase(Locale.US)?.let {
			// True for any domain starting with mobdev, or for one that as a whole is dev or qa
			// with optional trailing digits: dev and qa3 pass, while dev-x and qa3b fail.
			it.startsWith("mobdev") || domain!!.matches("((dev|qa)(\\d+|$))$".toRegex())
		} ?: false
	}

	val currentUserUID: Int get() {
		// 0 stands for no signed-in user.
		return session?.uid ?: 0
	}

	fun logout(context: Context) {
		Campuses.clear()
		SessionMetadata.clear()
		SessionUser.clear()
		InteractionTypes.clear()
		sessionJSON = null
		session = null
		username = null
		lastSuccessfulSync = 0L
		save(context)
		// reload never clears session when the stored JSON is blank, so session is cleared above
		// before it runs.
		reload(context)
	}

	@Synchronized
	fun reload(context: Context) {
		val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
		sessionJSON = prefs.getString("sessionJSON", null)
		Moshi.Builder()
				.add(KotlinJsonAdapterFactory())
				.build()
				.adapter(User::class.java)
				.run { if (!sessionJSON.isNullOrBlank()) session = fromJson(sessionJSON) }
		domain = prefs.getString("subdomain", null)
		username = prefs.getString("username", null)
		lastSuccessfulSync = prefs.getLong("lastSuccessfulSync", 0L)
	}

	@Synchronized
	fun save() {
		val context = SimpleChurchApplication.context
		save(context)
	}


	@Synchronized
	fun save(context: Context) {
		// commit writes synchronously, so a reload right after save, as in logout, reads the
		// values just written.
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
				.edit()
				.apply {
					putString("sessionJSON", sessionJSON)
					putString("subdomain", domain)
					putString("username", username)
					putLong("lastSuccessfulSync", lastSuccessfulSync)
				}
				.commit()
	}

	fun updateSession(updatedSession: User, context: Context) {
		Log.d("SESSION",updatedSession.toString())
		// The new session id reaches SessionUser before the JSON is built and saved.
		SessionUser.sessionId = updatedSession.session_id
		sessionJSON = Moshi.Builder()
				.add(KotlinJsonAdapterFactory())
				.build()
				.run { adapter(User::class.java).toJson(updatedSession) }
		session = updatedSession
		save(context)
	}

	override fun toString(): String {
		return String.format(Locale.US, "Username: %s\n Domain: %s\n Session: %s",
				username,
				domain,
				session
		)
	}
}
