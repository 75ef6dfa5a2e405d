package mb.android.kits.sccrm.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.objectbox.Box
import mb.android.kits.sccrm.ObjectBox
import mb.android.kits.sccrm.directory.net.response.GetPersonResponse

/**
 * The signed-in user: the session id and the person as the server last returned them, kept in
 * ObjectBox (one SessionIdWrapper, one UserWrapper) so they outlive the process.
 */
object SessionUser {
	private val userBox: Box<UserWrapper> = ObjectBox.store.boxFor(UserWrapper::class.java)
	private val sessionIdBox: Box<SessionIdWrapper> = ObjectBox.store.boxFor(SessionIdWrapper::class.java)
	private val moshiAdapter: JsonAdapter<GetPersonResponse> =
			Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(GetPersonResponse::class.java)
	private var instance: GetPersonResponse? = null

	/**
	 * Set when a session starts (SccrmSettings.updateSession); null when signed out.
	 */
	var sessionId: String? = null
		set(value) {
			// Removing every stored row before the put keeps at most one SessionIdWrapper. A null
			// value leaves none. Id 0 makes ObjectBox insert a new row.
			field = value
			sessionIdBox.removeAll()
			value?.let { sessionIdBox.put(SessionIdWrapper(0L, it)) }
		}

	/**
	 * Runs on first access to SessionUser. The user comes back as it was stored; the session id is
	 * assigned through its setter, which rewrites its one stored row.
	 */
	init {
		// hydrate on first load
		instance = userBox.all.firstOrNull()?.run { moshiAdapter.fromJson(stringValue) }
		sessionId = sessionIdBox.all.firstOrNull()?.value
	}

	fun get() = instance

	fun set(instance: GetPersonResponse?) {
		this.instance = instance
		// As with sessionId: at most one UserWrapper row, and none after set(null).
		userBox.removeAll()
		instance?.let {
			userBox.put(UserWrapper(0L, moshiAdapter.toJson(it)))
		}
	}

	fun clear() {
		instance = null
		// Going through the setter also empties sessionIdBox.
		sessionId = null
		userBox.removeAll()
	}

	fun sessionId(): String? = sessionId

	/**
	 * An empty id counts as signed out.
	 */
	fun loggedIn(): Boolean = !sessionId.isNullOrEmpty()

	/**
	 * The signed-in person's uid; null until the person has been loaded.
	 */
	fun uid(): Int? = instance?.data?.uid?.takeIf { it > 0 }

	/**
	 * The person's name: the preferred name (when asked for and given) or the first name, with the
	 * last name when full; empty until the person has been loaded.
	 */
	@JvmOverloads
	fun displayName(preferred: Boolean = true, full: Boolean = true): String {
		val data = instance?.data ?: return ""
		// With preferred "Sam", first "Samuel" and last "Lee": "Sam Lee", or "Sam" when not full.
		// A blank preferred name falls back to the first name.
		val first = if (preferred && data.preferredName.isNotBlank()) data.preferredName else data.fname
		return if (full) "$first ${data.lname}" else first
	}
}
