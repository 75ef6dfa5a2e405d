/*
 * Builds the app's networking stack as a Dagger module. provideMoshi sets up JSON parsing with
 * lenient coercing adapters, and provideOkHttpClient sets up an HTTP client with a session header,
 * logging, a disk cache, timeouts and Chucker inspection. provideRetrofit then combines the two.
 * Dagger matches providers by type and @Named qualifier, so the client receives the "CONTEXT" and
 * "HTTP" interceptors, the cache, and the bare Int from getTimeOut. Application and Context are
 * not provided in this module and must be bound elsewhere in the component. Because getTimeOut
 * binds an unqualified Int, a second unqualified Int provider in the same component would be a
 * duplicate binding.
 */
package mb.android.kits.sccrm.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import mb.android.kits.sccrm.checkin.net.response.SmartGroupsForPersonResponse
import mb.android.kits.sccrm.di.module.AppModule
import mb.android.kits.sccrm.directory.net.response.PeopleGroupsMuxResponse
import mb.android.kits.sccrm.network.moshi.CoerceAutocheckinJsonToStringAdapter
import mb.android.kits.sccrm.network.moshi.CoerceBooleanAdapter
import mb.android.kits.sccrm.network.moshi.CoerceDoubleAdapter
import mb.android.kits.sccrm.network.moshi.CoerceLongAdapter
import mb.android.kits.sccrm.network.moshi.CoerceLongArrayAdapter
import mb.android.kits.sccrm.network.moshi.CoercePermissionsAdapter
import mb.android.kits.sccrm.network.moshi.DefaultOnDataMismatchAdapter
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module(includes = [AppModule::class])
class NetModule {

    /**
     * Unqualified String adapter, so it applies to every plain String field. A JSON null becomes
     * "" instead of null, while numbers still come through nextString as their text.
     */
    object NULL_TO_EMPTY_STRING_ADAPTER {
        // Reads a JSON null as an empty string
        @FromJson
        fun fromJson(reader: JsonReader): String {
            // peek only looks at the token, so the null must still be consumed with nextNull;
            // otherwise the reader stays on it and the next read fails.
            return if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull<Unit>()
                ""
            } else reader.nextString()
        }
    }

    @Provides
    @Named("CONTEXT")
    @Singleton
    internal fun provideSessionContextInterceptor(): Interceptor {
        // header() replaces any existing X-SessionContext value rather than adding a second one.
        return Interceptor { chain ->
            val request = chain.request()
            val authenticatedRequest =
                request.newBuilder().header("X-SessionContext", "ChMS")
                    .method(request.method, request.body).build()
            chain.proceed(authenticatedRequest)
        }
    }

    @Provides
    @Named("HTTP")
    @Singleton
    internal fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        // At NONE this interceptor logs nothing; raise the level to see traffic in logcat.
        logging.level = HttpLoggingInterceptor.Level.NONE
        return logging
    }

    /**
     * Moshi tries adapters in the order they are added, so the null-to-empty and coercing adapters
     * win over KotlinJsonAdapterFactory. That factory must stay last as the reflective fallback.
     * The Coerce adapters only apply to fields carrying their matching qualifier annotation.
     */
    @Provides
    @Singleton
    internal fun provideMoshi(): Moshi =
        Moshi.Builder()
            .add(NULL_TO_EMPTY_STRING_ADAPTER)
            .add(
                DefaultOnDataMismatchAdapter.newFactory(
                    PeopleGroupsMuxResponse::class.java,
                    null
                )
            )
            .add(
                DefaultOnDataMismatchAdapter.newFactory(
                    SmartGroupsForPersonResponse::class.java,
                    null
                )
            )
            .add(CoerceBooleanAdapter())
            .add(CoerceDoubleAdapter())
            .add(CoerceLongAdapter())
            .add(CoerceAutocheckinJsonToStringAdapter())
            .add(CoerceLongArrayAdapter())
            .add(CoercePermissionsAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()

    /**
     * Retrofit uses the first converter factory that accepts a type, so String and primitive
     * bodies go through Scalars and everything else through Moshi. asLenient lets Moshi accept
     * non-strict JSON. Retrofit rejects a base URL that does not end with a slash.
     */
    @Provides
    @Singleton
    internal fun provideRetrofit(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit =
        Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
            .client(okHttpClient)
            .baseUrl("https://api.backend.example/")
            .build()


    @Provides
    @Singleton
    internal fun provideOkHttpCache(application: Application): Cache {
        // 25 * 1024 * 1024 = 26,214,400 bytes, stored under the app's cache directory.
        val cacheSize = 25 * 1024 * 1024
        return Cache(application.cacheDir, cacheSize.toLong())
    }

    @Provides
    @Singleton
    internal fun provideOkHttpClient(
        @Named("CONTEXT") sessionInterceptor: Interceptor,
        @Named("HTTP") httpInterceptor: HttpLoggingInterceptor, cache: Cache,
        timeout: Int,
        context: Context
    ): OkHttpClient {
        val httpClientBuilder = OkHttpClient.Builder()
        // Application interceptors run in the order added, so the session header is already on the
        // request when the logging and Chucker interceptors see it.
        httpClientBuilder.addInterceptor(sessionInterceptor)

        httpClientBuilder.addInterceptor(httpInterceptor)
        httpClientBuilder.cache(cache)
        // With getTimeOut's 90, connect, read and write each time out after 90 seconds.
        httpClientBuilder.connectTimeout(timeout.toLong(), TimeUnit.SECONDS)
        httpClientBuilder.readTimeout(timeout.toLong(), TimeUnit.SECONDS)
        httpClientBuilder.writeTimeout(timeout.toLong(), TimeUnit.SECONDS)

        httpClientBuilder.addInterceptor(
            ChuckerInterceptor.Builder(context)
                .build()
        )
        // Only devices below API level 22 take this path; it has to run before build() so its
        // changes to the builder reach the client.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            OkHttpUtils.enableTls12OnPreLollipop(httpClientBuilder)
        }
        return httpClientBuilder.build()
    }

    @Provides
    @Singleton
    internal fun providesConnectivityManager(app: Application): ConnectivityManager {
        // getSystemService returns an untyped object, hence the cast.
        return app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    @Provides
    @Singleton
    fun getTimeOut(): Int {
        // Interpreted as seconds by provideOkHttpClient.
        return 90
    }
}
