/*
 * Background worker that asks CheckedInFamilyProvider for the checked-in family data and logs the
 * loading, error or success states it reports. WorkManager builds the worker, so its
 * ConnectivityChecker is injected in init from SimpleChurchApplication.netComponent. That
 * component must already exist, or construction throws.
 */
package mb.android.kits.sccrm.checkin

import android.content.Context
import android.util.Log

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import javax.inject.Inject

import mb.android.kits.sccrm.SimpleChurchApplication
import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.checkin.net.CheckedInFamilyProvider
import mb.android.kits.sccrm.network.ConnectivityChecker

class CheckedInWorkManager(context: Context, params: WorkerParameters
) : CoroutineWorker(context, params) {

    companion object {
        private val TAG = CheckedInWorkManager::class.qualifiedName
        /**
         * Public name string exposed to code outside the worker.
         */
        val CHECKED_IN_FAMILY_WORKER = "CHECKED_IN_FAMILY_WORKER"
    }

    @Inject
    lateinit var connectivityChecker: ConnectivityChecker

    init {
        // Field injection is done here because WorkManager, not Dagger, calls the constructor.
        SimpleChurchApplication.netComponent.inject(this)
    }

    /**
     * Returns success once requestData returns, whatever state the callback reported. Only a
     * thrown exception turns into failure.
     */
    override suspend fun doWork(): Result {
        return try {
            val provider = CheckedInFamilyProvider(connectivityChecker)
            provider.requestData { state ->
                if (state == CallState.Loading) {
                    Log.d(TAG,"Loading CheckedInFamily from web")
                } else if (state is CallState.Error) {
                    Log.e(TAG,"Error loading CheckedInFamily")
                } else if (state is CallState.Success) {
                    Log.d(TAG,"Successful response from CheckedInFamily")
                }
            }
            Result.success()
        } catch (throwable: Throwable) {
            Result.failure()
        }
    }
}
