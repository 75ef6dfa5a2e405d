/*
 * Reports whether the device has a connected network. Dagger can inject it, or callers can use a
 * shared instance built from the application context.
 */
package mb.android.kits.sccrm.network

import android.content.Context
import android.net.ConnectivityManager
import javax.inject.Inject
import mb.android.kits.sccrm.SimpleChurchApplication

class ConnectivityChecker @Inject // dagger injected constructor
constructor(private val connectivityManager: ConnectivityManager) {

    fun isConnected(): Boolean {
        // With no active network, activeNetworkInfo is null and the check yields false.
        return connectivityManager.activeNetworkInfo?.isConnected ?: false
    }

    companion object {

        const val NOT_CONNECTED_MESSAGE = "Not connected to data"
        /**
         * Built when the companion is first used, so SimpleChurchApplication.application must
         * already be set by then.
         */
        val instance: ConnectivityChecker = run {
            val connectivityManager = SimpleChurchApplication.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            ConnectivityChecker(connectivityManager)
        }
    }

}
