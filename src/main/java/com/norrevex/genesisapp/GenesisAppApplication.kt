package com.norrevex.genesisapp

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import com.norrevex.FmsApplication
import com.norrevex.fmskit.interfaces.EventFormListener
import com.norrevex.genesisapp.analytics.AnalyticsEvent
import com.norrevex.genesisapp.analytics.MbaTypes
import com.norrevex.genesisapp.analytics.MetaDataTypes
import com.norrevex.genesisapp.di.components.DaggerNetComponent
import com.norrevex.genesisapp.di.components.NetComponent
import com.norrevex.genesisapp.di.modules.AppModule
import com.norrevex.genesisapp.di.modules.NetModule
import com.norrevex.genesisapp.helpers.SignInListenerImp
import com.norrevex.genesisapp.models.Config
import devliving.online.securedpreferencestore.SecuredPreferenceStore
import java.util.UUID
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

    /**
     * Set in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var netComponent: NetComponent

    /**
     * Work that must outlive the screen that started it.
     */
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Analytics session id; a new one is set each time a church is loaded.
     */
    @JvmField
    var mbAnalyticsId: String = UUID.randomUUID().toString()

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, so code run by the steps below can already use getInstance.
        instance = this

        netComponent = DaggerNetComponent.builder()
            .appModule(AppModule(this))
            .netModule(NetModule())
            .build()

        // The libraries' own start-up providers are not merged into the manifest here, so their
        // start-up runs first: Firebase (crash logging from the first screen on) and WorkManager
        // (the launch enqueues workers; it outlives an Application under test).
        FirebaseApp.initializeApp(this)
        // WorkManager.initialize throws IllegalStateException if it is called a second time in the
        // same process.
        if (!WorkManager.isInitialized()) WorkManager.initialize(this, Configuration.Builder().build())
        SecuredPreferenceStore.init(this)

        SimpleChurchApplication.initWith(this)
        MinistryIdApplication.initWith(this)
        MbAnalyticsApplication.initWith(this)
        // formEventListener is declared below this method, but property initializers run when the
        // object is built, before the framework calls onCreate, so it is already set here.
        FmsApplication.initWith(this, Config.getFmsAppearanceHolder(), formEventListener)
    }

    /**
     * The forms kit's own forms are reported like the app's web forms (FormFragment): a viewed
     * form as a page view, a submitted one as a submit of its kind.
     */
    private val formEventListener = object : EventFormListener {
        // A special form wins over the calendar flag. isFromListView does not change the event.
        override fun formViewed(formId: String, isSpecialForm: Boolean, isFromListView: Boolean, isFromCalendar: Boolean) {
            val eventName = if (isSpecialForm) MbaTypes.EventNames.GIVING_SPECIAL_DETAIL
                else if (isFromCalendar) MbaTypes.EventNames.CALENDAR_EVENT_FORM else MbaTypes.EventNames.EVENT_DETAIL
            AnalyticsEvent.logWithMetaData(MbaTypes.EventType.PAGE_VIEW, eventName, mutableMapOf(MetaDataTypes.RESOURCE_ID to formId))
        }

        // A contact form wins over the calendar flag. isFromListView is not used.
        override fun formSuccessfullySubmitted(formId: String, isContactForm: Boolean, isFromListView: Boolean, isFromCalendar: Boolean) {
            val eventType = if (isContactForm) MbaTypes.EventType.CONTACT_FORM
                else if (isFromCalendar) MbaTypes.EventType.CALENDAR_FORM else MbaTypes.EventType.EVENT_FORM
            // A submit carries the id as FORM_ID, where a view uses RESOURCE_ID. Both hold the
            // same formId.
            AnalyticsEvent.logWithMetaData(eventType, MbaTypes.EventNames.SUBMIT, mutableMapOf(MetaDataTypes.FORM_ID to formId))
        }
    }

    /**
     * Each prefsEditor call returns a new editor, and nothing is saved until it is applied or
     * committed.
     */
    fun prefs(): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(this)
    }

    fun prefsEditor(): SharedPreferences.Editor {
        return prefs().edit()
    }

    companion object {
        /**
         * Throws if read before onCreate has run.
         */
        private lateinit var instance: GenesisAppApplication

        /**
         * Created with the class, so the same listener is returned before onCreate and for the
         * life of the process.
         */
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
