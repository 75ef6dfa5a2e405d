/*
 * Converts a value of source type S into a result of type R.
 */
package mb.android.kits.sccrm.providers

interface DataMapper<S, R> {
    fun map(source: S): R
}
