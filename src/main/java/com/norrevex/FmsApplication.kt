package com.norrevex

import android.app.Application
import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.norrevex.fmskit.FmsAppearance
import com.norrevex.fmskit.FmsAppearanceHolder
import com.norrevex.fmskit.interfaces.EventFormListener
import okhttp3.OkHttpClient

/**
 * The forms kit's process-wide state: the application, the host's appearance and form-event
 * listener, and the kit's shared network clients. initWith must run before anything else here is
 * used; the lateinit properties throw until it has.
 */
object FmsApplication {
    lateinit var application: Application
    lateinit var eventFormListener: EventFormListener
    private lateinit var appearanceHolder: FmsAppearanceHolder

    /**
     * Created on first use from the application, so reading it before initWith throws. After that,
     * one queue is shared by every caller.
     */
    val volleyRequestQueue: RequestQueue by lazy { Volley.newRequestQueue(application) }
    /**
     * One client for the whole process, created on first use.
     */
    val okHttpClient: OkHttpClient by lazy { OkHttpClient() }

    fun initWith(application: Application, appearanceHolder: FmsAppearanceHolder, eventFormListener: EventFormListener) {
        this.application = application
        this.appearanceHolder = appearanceHolder
        this.eventFormListener = eventFormListener
    }

    fun getContext(): Context {
        return application.applicationContext
    }

    /**
     * Asked each time, so the kit follows the host's current configuration.
     */
    fun appearance(): FmsAppearance {
        return appearanceHolder.getAppearance()
    }
}
