/*
 * Process-wide holder for the Application and the Dagger NetComponent. initWith must run first,
 * because context and netComponent throw until it has. newHostDomain stores the chosen domain,
 * updates SccrmOrg and, for a non-null domain, tells SimpleChurchService to reload the subdomain.
 */
package mb.android.kits.sccrm

import android.app.Application
import android.content.Context

import com.jakewharton.threetenabp.AndroidThreeTen

import mb.android.kits.sccrm.di.module.AppModule
import mb.android.kits.sccrm.network.DaggerNetComponent
import mb.android.kits.sccrm.network.NetComponent
import mb.android.kits.sccrm.service.SimpleChurchService
import mb.android.kits.sccrm.session.SccrmOrg
import mb.android.kits.sccrm.session.entities.SccrmSettings

object SimpleChurchApplication {
    lateinit var application: Application
    lateinit var netComponent: NetComponent

    /**
     * application is assigned first because AppModule is built from it. ObjectBox and ThreeTen are
     * initialised before any injected object is created.
     */
    fun initWith(application: Application) {
        this.application = application
        ObjectBox.init(application)
        AndroidThreeTen.init(application)
        netComponent = DaggerNetComponent.builder().appModule(AppModule(this.application)).build()
    }

    val context: Context
        get() = application.applicationContext

    /**
     * A null domain is still saved and passed to SccrmOrg; only the subdomain reload is skipped.
     */
    fun newHostDomain(domain: String?, subdomain: String?) {
        val settings = SccrmSettings.load(context)
        settings.domain = domain
        settings.save(context)

        SccrmOrg.setDomains(domain, subdomain)

        if (domain != null) {
            SimpleChurchService.reloadSubdomain()
        }
    }
}
