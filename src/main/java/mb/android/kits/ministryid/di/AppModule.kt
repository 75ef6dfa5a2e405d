/*
 * Dagger module that supplies the one Application passed to its constructor, and that
 * Application's context, as singletons.
 */
package mb.android.kits.ministryid.di

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule(private val application: Application) {
    @Provides
    @Singleton
    fun providesApplication(): Application = application

    @Provides
    @Singleton
    fun providesContext(): Context = application.applicationContext
}
