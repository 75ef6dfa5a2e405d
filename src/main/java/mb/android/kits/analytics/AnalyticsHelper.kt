/*
 * Clears stored analytics identity: the user alone, or the user and then the church.
 */
package mb.android.kits.analytics

import mb.android.kits.analytics.types.ChurchAnalytics
import mb.android.kits.analytics.types.UserAnalytics

object AnalyticsHelper {

    fun clearUser() = UserAnalytics.delete()

    fun clearUserAndClearChurch() {
        clearUser()
        ChurchAnalytics.delete()
    }

}
