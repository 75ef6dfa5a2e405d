/*
 * Declares a single conversion from a source value of type S to a result of type R.
 */
package mb.android.kits.ministryid.providers

interface DataMapper<S, R> {
    fun map(source: S): R
}
