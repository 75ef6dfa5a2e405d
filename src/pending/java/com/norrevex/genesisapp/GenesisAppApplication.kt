package com.norrevex.genesisapp

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import com.norrevex.FmsApplication
import com.norrevex.genesisapp.di.components.DaggerNetComponent
import com.norrevex.genesisapp.di.components.NetComponent
import com.norrevex.genesisapp.di.modules.AppModule
import com.norrevex.genesisapp.di.modules.NetModule
import com.norrevex.genesisapp.helpers.SignInListenerImp
import devliving.online.securedpreferencestore.SecuredPreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import mb.android.kits.analytics.MbAnalyticsApplication
import mb.android.kits.ministryid.MinistryIdApplication
import mb.android.kits.sccrm.SimpleChurchApplication

/**
 * The app's Application: builds the app's Dagger graph and hands itself to the kits' holders
 * before any screen starts.
 */
class GenesisAppApplication : Application() {

    lateinit var netComponent: NetComponent

    /**
     * Work that must outlive the screen that started it.
     */
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Analytics session id; a new one is set each time a church is loaded.
     */
    @JvmField
    var mbAnalyticsId: String? = null

    override fun onCreate() {
        super.onCreate()
        instance = this

        netComponent = DaggerNetComponent.builder()
            .appModule(AppModule(this))
            .netModule(NetModule())
            .build()

        // The libraries' own start-up providers are not merged into the manifest here, so their
        // start-up runs first: Firebase (crash logging from the first screen on) and WorkManager
        // (the launch enqueues workers).
        FirebaseApp.initializeApp(this)
        WorkManager.initialize(this, Configuration.Builder().build())
        SecuredPreferenceStore.init(this)

        SimpleChurchApplication.initWith(this)
        MinistryIdApplication.initWith(this)
        MbAnalyticsApplication.initWith(this)
        FmsApplication.initWith(this)
    }

    fun prefs(): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(this)
    }

    fun prefsEditor(): SharedPreferences.Editor {
        return prefs().edit()
    }

    companion object {
        private lateinit var instance: GenesisAppApplication

        private val signInListener = SignInListenerImp()

        @JvmStatic
        fun getInstance(): GenesisAppApplication {
            return instance
        }

        @JvmStatic
        fun getSignInListener(): SignInListenerImp {
            return signInListener
        }
    }
}
