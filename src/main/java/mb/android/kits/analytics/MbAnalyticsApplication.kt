package mb.android.kits.analytics

import android.app.Application

/**
 * Holds the application for the analytics kit; initWith must run before anything reads or writes
 * the kit's shared preferences.
 */
object MbAnalyticsApplication {

    private lateinit var application: Application

    fun initWith(application: Application) {
        MbAnalyticsApplication.application = application
    }

    fun getApplication(): Application {
        // Throws UninitializedPropertyAccessException if initWith has not run yet.
        return application
    }
}
