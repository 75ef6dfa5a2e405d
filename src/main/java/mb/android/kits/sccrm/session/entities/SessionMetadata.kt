/*
 * Holds the session's Metadata in memory as a singleton and keeps one JSON copy of it in an
 * ObjectBox box, so it survives restarts. On construction it injects Moshi, builds the adapter and
 * hydrates from the first stored row. set and clear replace or empty both the memory copy and the
 * box. The display-term methods return labels from the metadata and fall back to string resources.
 * The permission methods read the metadata's permission tree: the admin flag grants everything,
 * and otherwise missing metadata or a missing permission branch yields false.
 */
package mb.android.kits.sccrm.session.entities

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.interactions.InteractionViewType
import com.squareup.moshi.JsonAdapter
import io.objectbox.Box
import mb.android.kits.sccrm.ObjectBox
import mb.android.kits.sccrm.SimpleChurchApplication
import mb.android.kits.sccrm.checkin.net.response.Metadata
import mb.android.kits.sccrm.network.moshi.CoercedLongArray

object SessionMetadata : SessionMetadataInjections() {
	private val context = SimpleChurchApplication.application
	private val box: Box<MetadataWrapper> = ObjectBox.store.boxFor(MetadataWrapper::class.java)
	private val moshiAdapter : JsonAdapter<Metadata>
	private var instance : Metadata? = null

	init {
		// Injection has to run first, because moshi is a lateinit field that the adapter below
		// needs.
		SimpleChurchApplication.netComponent.inject(this)
		moshiAdapter = moshi.adapter(Metadata::class.java)
		// hydrate on first load
		instance = box.all.firstOrNull()?.run { moshiAdapter.fromJson(stringValue) }
	}

	fun get() = instance
	fun set(instance : Metadata?) {
		this.instance = instance
		// Removing every row before the put keeps at most one row in the box, so the firstOrNull
		// in init reads the current value; id 0 lets ObjectBox assign a new id.
		box.removeAll()
		instance?.let {
			val json = moshiAdapter.toJson(instance)
			box.put(MetadataWrapper(
					0L,
					stringValue = json
			))
		}
	}

	fun clear() {
		instance = null
		box.removeAll()
	}

	fun displayTermGroup(plural: Boolean = false)
			: String = if (plural) {
		instance?.displayTerms?.groups ?: context.getString(R.string.displayTermGroups)
	} else {
		instance?.displayTerms?.group ?: context.getString(R.string.displayTermGroup)
	}

	fun displayTermMember(plural: Boolean = false)
			: String = if (plural) {
		instance?.displayTerms?.members ?: context.getString(R.string.displayTermMembers)
	} else {
		instance?.displayTerms?.member ?: context.getString(R.string.displayTermMember)
	}

	fun displayTermState()
			: String = instance?.displayTerms?.state ?: context.getString(R.string.displayTermState)

	fun displayTermZip()
			: String = instance?.displayTerms?.zipcode ?: context.getString(R.string.displayTermZip)

	fun displayTermCategory(plural: Boolean = false)
			: String = if (plural) {
		instance?.displayTerms?.categories ?: context.getString(R.string.displayTermCategories)
	} else {
		instance?.displayTerms?.category ?: context.getString(R.string.displayTermCategory)
	}

	fun displayTermCampus(plural: Boolean = false)
			: String = if (plural) {
		instance?.displayTerms?.campuses ?: context.getString(R.string.displayTermCampuses)
	} else {
		instance?.displayTerms?.campus ?: context.getString(R.string.displayTermCampus)
	}

	fun admin() = instance?.permissions?.isAdmin ?: false

	fun canViewNonDirectoryMembers() : Boolean {
		return if (admin()) {
			true
		} else {
			instance?.permissions?.perms?.viewMembers?.run { notEmpty() } ?: false
		}
	}

	fun canViewGroupMembers(groupId: Long) : Boolean {
		return if (admin()) {
			true
		} else {
			// A group is visible when the permission covers all groups or its id list contains
			// groupId; a null list counts as not containing it.
			instance?.permissions?.perms?.viewMembers?.run { all || values?.contains(groupId) == true } ?: false
		}
	}

	fun canAddNewMembers() : Boolean {
		return if (admin()) {
			true
		} else {
			instance?.permissions?.perms?.addEditMembers?.run { notEmpty() } ?: false
		}
	}

	fun directoryEnabled() = instance?.permissions?.directoryEnabled ?: false

	fun viewMembers() = instance?.permissions?.perms?.viewMembers

	fun canViewInteractions() = hasInteractionsPermission(InteractionViewType.view)

	fun canAssignInteractions() = hasInteractionsPermission(InteractionViewType.assign)

	fun canLogInteractions() = hasInteractionsPermission(InteractionViewType.log)

	fun hasInteractionsPermission(
			viewType: InteractionViewType,
			interactionType: Int? = null)
			: Boolean {
		if (admin()) {
			return true
		} else {
			val typeGroups = instance?.permissions?.perms
			// A non-empty grant for all interaction types answers true, whatever interactionType
			// is.
			typeGroups?.allInteractionTypes(viewType)?.let { if (it.notEmpty()) return true}
			// With a type, only that type's entry counts; without one, any non-empty per-type
			// grant is enough. Example: per-type {5: empty, 7: non-empty} gives false for 5 and
			// true for null.
			if (interactionType != null) {
				typeGroups
						?.perInteractionType(viewType)
						?.get(interactionType)
						?.let { if (it.notEmpty()) return true }
			} else {
				typeGroups
						?.perInteractionType(viewType)
						?.forEach { if (it.value.notEmpty()) return true }
			}
		}
		return false
	}
}
