package mb.android.kits.ministryid

import com.squareup.moshi.Moshi
import javax.inject.Inject
import retrofit2.Retrofit

/**
 * Holds the Moshi and Retrofit instances that field injection fills in for subclasses.
 */
abstract class MinistryIdApiInjections {

    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var retrofit: Retrofit
}
