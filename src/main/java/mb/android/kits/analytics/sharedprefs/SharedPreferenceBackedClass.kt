/*
 * Contract for a type that persists, loads and removes one stored value.
 */
package mb.android.kits.analytics.sharedprefs

internal interface SharedPreferenceBackedClass<T : Any?> {

    fun save(toSave: T)

    fun load(): T

    fun delete()
}
