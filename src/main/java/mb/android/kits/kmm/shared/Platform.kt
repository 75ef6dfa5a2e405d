/*
 * Exposes the device's SDK level as a label such as "Android 33".
 */
package mb.android.kits.kmm.shared

import android.os.Build

class Platform {
    val platform: String = "Android ${Build.VERSION.SDK_INT}"
}
