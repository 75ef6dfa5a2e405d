/*
 * A background worker that starts the metadata request through GetMetaDataProvider and logs the
 * Loading and Error states. requestData only enqueues the network call, so doWork returns success
 * before the response arrives. The catch turns only exceptions thrown while building or enqueuing
 * the request into failure.
 */
package mb.android.kits.sccrm.session

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import mb.android.kits.sccrm.checkin.net.CallState

class MetaDataWorkManager(context: Context, params: WorkerParameters) :
  CoroutineWorker(context, params) {
  companion object {
    const val META_DATA_WORKER = "META_DATA_WORKER"
    val TAG = MetaDataWorkManager::class.qualifiedName
  }

  override suspend fun doWork(): Result {
    return try {
      val provider = GetMetaDataProvider()
      provider.requestData { callState ->
        when (callState) {
          CallState.Loading -> Log.d(TAG, "Loading MetaData from web")
          is CallState.Error -> Log.e(TAG, "Error loading MetaData")
          is CallState.Success -> {}
        }
      }
      Result.success()
    } catch (e: Throwable) {
      Result.failure()
    }
  }
}
