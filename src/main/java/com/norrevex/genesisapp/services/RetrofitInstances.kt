/*
 * Holds the shared Retrofit clients, one per backend, all built on a single injected OkHttpClient.
 * The object's initializers run in declaration order, so the converter factories and the client
 * provider exist before init calls reset, which builds every client except unity from
 * Environment.current(). unity stays unset until createUnityInstance is called with a domain.
 */
package com.norrevex.genesisapp.services

import com.google.gson.Gson
import com.norrevex.fmskit.services.Environment
import com.norrevex.genesisapp.GenesisAppApplication
import com.norrevex.genesisapp.api.moshi.GeneratedCodeConverters

import javax.inject.Inject

import okhttp3.OkHttpClient

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitInstances {
    lateinit var ministryOne: Retrofit
    lateinit var giving: Retrofit
    lateinit var forms: Retrofit
    lateinit var studioC: Retrofit
    lateinit var servicePlanning: Retrofit
    /**
     * This property has no initial value, so reading it before createUnityInstance throws
     * UninitializedPropertyAccessException.
     */
    lateinit var unity: Retrofit

    private val gsonConverterFactory = GsonConverterFactory.create(Gson())
    private val moshiConverterFactory: Converter.Factory = GeneratedCodeConverters.converterFactory(GeneratedCodeConverters.moshi)

    // Must be initialized before reset() runs below
    private val okHttpClientProvider:OkHttpClientProvider = OkHttpClientProvider()

    init {
        reset()
    }

    /**
     * Rebuilds the five environment-based clients from whatever Environment.current() returns at
     * call time, and leaves unity untouched. ministryOne and studioC share a base URL but parse
     * with Gson and Moshi respectively.
     */
    fun reset() {
        ministryOne = createRetrofitInstance(gsonConverterFactory, Environment.current().ministryOneBaseUrl)
        studioC = createRetrofitInstance(moshiConverterFactory, Environment.current().ministryOneBaseUrl)
        giving = createRetrofitInstance(moshiConverterFactory, Environment.current().givingApiUrl)
        forms = createRetrofitInstance(moshiConverterFactory, Environment.current().fmsBaseUrl)
        servicePlanning = createRetrofitInstance(moshiConverterFactory, Environment.current().servicePlanningUrl)
    }

    fun createUnityInstance(domain: String) {
        unity = createRetrofitInstance(moshiConverterFactory, domain)
    }

    /**
     * The constructor asks the application's netComponent to inject client, so
     * GenesisAppApplication must exist before RetrofitInstances is first touched.
     */
    class OkHttpClientProvider {
        @Inject lateinit var client: OkHttpClient
        init {
            GenesisAppApplication.getInstance().netComponent.injectApp(this)
        }
    }

    private fun createRetrofitInstance(converterFactory: Converter.Factory, baseUrl: String): Retrofit {
        // Retrofit tries converters in the order they were added, so the scalars factory handles
        // String and primitive bodies before the Gson or Moshi factory sees them. Retrofit's
        // baseUrl also rejects a URL whose path does not end in a slash.
        return Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(converterFactory)
            .baseUrl(baseUrl)
            .client(okHttpClientProvider.client)
            .build()

    }

}
