/*
 * Dagger module that hands out the Application it was built with, and that application's context,
 * each as a singleton binding.
 */
package mb.android.kits.sccrm.di.module

import android.app.Application
import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule(private val application: Application) {
    @Provides
    @Singleton
    fun providesApplication(): Application {
        return application
    }

    @Provides
    @Singleton
    fun providesContext(): Context {
        // Returns the application-wide context, not an Activity context.
        return application.applicationContext
    }
}
