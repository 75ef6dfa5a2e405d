/*
 * Base class whose Moshi field is filled by dependency injection before use.
 */
package mb.android.kits.sccrm.session.entities

import com.squareup.moshi.Moshi
import javax.inject.Inject

abstract class SessionMetadataInjections {
	@Inject lateinit var moshi: Moshi
}
