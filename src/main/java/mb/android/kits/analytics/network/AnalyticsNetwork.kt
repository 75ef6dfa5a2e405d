/*
 * Posts analytics events over Retrofit: AnalyticsService holds an AnalyticsApi proxy made by
 * ServiceBuilder, whose shared Retrofit instance fixes the base URL and the converters. Changing
 * the environment replaces that instance and then recreates the proxy. postEvent returns an
 * unexecuted Call for the caller to run.
 */
package mb.android.kits.analytics.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

object AnalyticsNetwork {

    object AnalyticsService {
        /**
         * Built on first access to AnalyticsService, from the Retrofit instance ServiceBuilder
         * holds at that moment.
         */
        private var analyticsApi = ServiceBuilder.buildService(AnalyticsApi::class.java)

        fun initRetrofitDomain(environment: AnalyticsEnvironment) {
            // The URL must change first, since buildService reads the current Retrofit instance.
            ServiceBuilder.changeApiBaseUrl("https://${environment.env}.telemetry-host.example")
            analyticsApi = ServiceBuilder.buildService(AnalyticsApi::class.java)
        }

        fun postEvent(mbAnalytics: MbAnalytics): Call<String> {
            return analyticsApi.event(mbAnalytics)
        }
    }

    // Analytics api calls
    interface AnalyticsApi {
        /**
         * The leading slash in the path makes Retrofit resolve it from the host root.
         */
        @Headers("Domain-Name: ANALYTICS")
        @POST("/api/event")
        fun event(
            @Body request: MbAnalytics
        ): Call<String>
    }

    // Builds retrofit service for use in Network Service class
    object ServiceBuilder {
        private var apiBaseUrl = "https://${AnalyticsEnvironment.PROD}.telemetry-host.example/"
        val moshi: Moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        /**
         * Converters are tried in order: scalars take String bodies and responses, and Moshi takes
         * the rest, leniently.
         */
        private var builder =
            Retrofit.Builder()
                .addConverterFactory(
                    ScalarsConverterFactory.create()
                )
                .addConverterFactory(
                    MoshiConverterFactory.create(moshi).asLenient()
                )
                .baseUrl(apiBaseUrl)

        private var retrofit: Retrofit = builder.build()

        /**
         * Existing proxies keep the old Retrofit instance and host; only later buildService calls
         * see the new one.
         */
        fun changeApiBaseUrl(newApiBaseUrl: String) {
            apiBaseUrl = newApiBaseUrl

            // rebuild the retrofit object with the new base url
            retrofit = Retrofit.Builder()
                .addConverterFactory(
                    ScalarsConverterFactory.create()
                )
                .addConverterFactory(
                    MoshiConverterFactory.create(moshi).asLenient()
                )
                .baseUrl(apiBaseUrl)
                .build()
        }

        fun <T> buildService(service: Class<T>): T = retrofit.create(service)
    }
}
