/*
 * Builds a greeting naming the Android API level that Platform reports.
 */
package mb.android.kits.kmm.shared

class Greeting {
    fun greeting(): String {
        return "Hello, ${Platform().platform}!"
    }
}
