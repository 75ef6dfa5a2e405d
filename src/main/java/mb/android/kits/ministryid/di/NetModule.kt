/*
 * Builds the networking graph: a Moshi that reads JSON null strings as empty, an OkHttpClient with
 * a session header, a silent logger, a 25 MB disk cache and 15-second timeouts, and a Retrofit
 * bound to one base URL. Retrofit needs the client and Moshi, and the client needs both
 * interceptors, the cache and the Int timeout, so Dagger builds them in that order, once per
 * component. It also supplies the system ConnectivityManager used by ConnectivityChecker.
 */
package mb.android.kits.ministryid.di

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module(includes = [(AppModule::class)])
open class NetModule {

    @Singleton
    @Provides
    internal fun provideOkHttpClient(@Named("CONTEXT") sessionContextInterceptor: Interceptor,
                                     @Named("HTTP") loggingInterceptor: HttpLoggingInterceptor,
                                     cache: Cache,
                                     timeoutInSeconds: Int): OkHttpClient {

        val builder = OkHttpClient.Builder()
        // Interceptors run in the order added, so the logger sees each request after the session
        // header is set.
        builder.addInterceptor(sessionContextInterceptor)
        builder.addInterceptor(loggingInterceptor)
        builder.cache(cache)
        // The single Int timeout of 15 applies in seconds to connect, read and write alike.
        builder.connectTimeout(timeoutInSeconds.toLong(), TimeUnit.SECONDS)
        builder.readTimeout(timeoutInSeconds.toLong(), TimeUnit.SECONDS)
        builder.writeTimeout(timeoutInSeconds.toLong(), TimeUnit.SECONDS)
        return builder.build()
    }

    @Singleton
    @Provides
    internal fun provideOkHttpCache(application: Application): Cache {
        val cacheSize = 25 * 1024 * 1024 // 25 MB
        return Cache(application.cacheDir, cacheSize.toLong())
    }

    @Named("HTTP")
    @Singleton
    @Provides
    internal fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val loggingInterceptor =  HttpLoggingInterceptor()
        // Level NONE logs nothing, so this interceptor shows no traffic until its level is raised.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return loggingInterceptor
    }

    @Singleton
    @Provides
    internal fun provideRetrofit(
        okHttpClient: OkHttpClient,
        moshi: Moshi): Retrofit{
        // Scalars is added first so plain String bodies are handled as text before Moshi tries
        // them; the lenient Moshi also accepts JSON that is not strictly well formed.
        return Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
            .client(okHttpClient)
            .baseUrl("https://api.service.example/")
            .build()
    }

    private val contentType = "application/json".toMediaType()

    @Singleton
    @Provides
    internal fun provideMoshi(): Moshi {
        return Moshi.Builder()
            .add(NullToEmptyStringAdapter)
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    object NullToEmptyStringAdapter {
        @FromJson
        fun fromJson(reader: JsonReader): String {
            return if (reader.peek() != JsonReader.Token.NULL) {
                reader.nextString()
            } else "".also { reader.nextNull<Unit>() }
        }
    }

    @Singleton
    @Provides
    internal fun providesConnectivityManager(app: Application): ConnectivityManager{
        return app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    @Singleton
    @Provides
    fun getTimeOut(): Int{
        return 15
    }

    @Named("CONTEXT")
    @Singleton
    @Provides
    internal fun provideSessionContextInterceptor() = Interceptor { chain ->
        val original = chain.request()
        // Request customization: add request headers
        chain.proceed(original.newBuilder()
            .header("X-SessionContext", "ChMS")
            .method(original.method, original.body)
            .build())
    }

}
