/*
 * A background worker that asks OrganizationProvider for organization data and logs each reported
 * state. Its connectivityChecker is field-injected through the application's netComponent in init,
 * so it is set before doWork creates the provider. doWork returns success once requestData
 * returns, and failure only if requestData throws; an Error state does not change the result.
 */
package mb.android.kits.sccrm.session

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import mb.android.kits.sccrm.SimpleChurchApplication
import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.signin.entities.Organization
import mb.android.kits.sccrm.signin.net.OrganizationProvider

class OrganizationWorkManager(appContext: Context, params: WorkerParameters) :
  CoroutineWorker(appContext, params) {
  init {
    SimpleChurchApplication.netComponent.inject(this)
  }

  @Inject
  lateinit var connectivityChecker: ConnectivityChecker

  companion object {
    private const val ORG_DATA_WORKER = "ORG_DATA_WORKER"
    fun getORG_DATA_WORKER(): String {
      return ORG_DATA_WORKER
    }
    val TAG = OrganizationWorkManager::class.qualifiedName
  }

  override suspend fun doWork(): Result {

    try {
      // Reading connectivityChecker before injection would throw
      // UninitializedPropertyAccessException.
      val organizationProvider = OrganizationProvider(connectivityChecker, true)
      organizationProvider.requestData { organizationState: CallState<Organization> ->
        when (organizationState) {
          CallState.Loading -> Log.d(TAG, "Loading Org Data from web")
          is CallState.Error -> Log.e(TAG, "Error loading Org Data")
          is CallState.Success -> Log.i(TAG, "Org Data Persisted")
        }
      }
      return Result.success()
    } catch (error: Throwable) {
      return Result.failure()
    }
  }
}
