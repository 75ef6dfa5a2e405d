/*
 * Keeps the Application and a NetComponent built from an AppModule around it, for other code to
 * reach. initWith must run first, because reading either lateinit property before then throws.
 */
package mb.android.kits.ministryid

import android.app.Application
import android.content.Context

import mb.android.kits.ministryid.di.AppModule
import mb.android.kits.ministryid.di.DaggerNetComponent
import mb.android.kits.ministryid.di.NetComponent

object MinistryIdApplication {

    lateinit var application: Application
    lateinit var netComponent: NetComponent

    // store the application and build the dependency graph
    fun initWith(application: Application) {
        MinistryIdApplication.application = application

        // Built after the assignment above, because AppModule receives this.application, which
        // reads that property.
        netComponent = DaggerNetComponent
            .builder()
            .appModule(AppModule(this.application))
            .build()
    }

    fun getContext(): Context {
        return application.applicationContext
    }

    fun newHostDomain(url: String) {
        MinistryIdApi.initRetrofitDomain(url)
    }
}
