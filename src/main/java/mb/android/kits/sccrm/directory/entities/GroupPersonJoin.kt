/*
 * Pairs a uid with a gid in a Parcelable value for Android bundles.
 */
package mb.android.kits.sccrm.directory.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupPersonJoin(val uid: Long, val gid: Long) : Parcelable
