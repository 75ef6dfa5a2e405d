/*
 * Contract for a filter option that reports whether it is active and can be reset.
 */
package mb.android.kits.sccrm.groups

interface UseFilter {
    fun resetState()
    fun filterActive(): Boolean
}
