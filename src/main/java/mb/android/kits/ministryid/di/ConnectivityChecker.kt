/*
 * Reports whether the device has a connected network through the injected ConnectivityManager; no
 * active network gives null info, which counts as not connected.
 */
package mb.android.kits.ministryid.di

import android.net.ConnectivityManager
import javax.inject.Inject

class ConnectivityChecker @Inject constructor(
    private val connectivityManager: ConnectivityManager
) {
    fun isConnected(): Boolean{
        val info = connectivityManager.activeNetworkInfo
        return info?.isConnected ?: false
    }

    companion object {
        const val NOT_CONNECTED_MESSAGE = "Not connected to data"
    }
}
