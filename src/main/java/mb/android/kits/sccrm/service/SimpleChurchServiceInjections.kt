/*
 * Holds a field-injected Retrofit instance, and reading it before injection throws
 * UninitializedPropertyAccessException.
 */
package mb.android.kits.sccrm.service

import javax.inject.Inject
import retrofit2.Retrofit

abstract class SimpleChurchServiceInjections {
    @Inject lateinit var retrofit: Retrofit
}
