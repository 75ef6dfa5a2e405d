/*
 * Loads session metadata from the church service, stores it in SessionMetadata, then fetches
 * interaction types and filters them per view type against the stored permissions. requestData
 * reports Loading synchronously, then Success or Error from Retrofit's asynchronous callback. The
 * interaction-type request starts only after SessionMetadata.set, because the filter reads
 * permissions from it.
 */
package mb.android.kits.sccrm.session

import com.norrevex.genesisapp.interactions.InteractionViewType
import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.checkin.net.response.MetaDataResponse
import mb.android.kits.sccrm.checkin.net.response.Metadata
import mb.android.kits.sccrm.interactions.InteractionType
import mb.android.kits.sccrm.interactions.InteractionTypesResponse
import mb.android.kits.sccrm.network.AuthUtil
import mb.android.kits.sccrm.providers.DataProvider
import mb.android.kits.sccrm.service.SimpleChurchService
import mb.android.kits.sccrm.session.entities.InteractionTypes
import mb.android.kits.sccrm.session.entities.SessionMetadata
import mb.android.kits.sccrm.session.entities.toEntities
import mb.android.kits.sccrm.session.entities.toEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetMetaDataProvider: DataProvider<Metadata> {
  override fun requestData(callback: (CallState<Metadata>) -> Unit) {
    callback(CallState.Loading)

    SimpleChurchService.getMetaData().enqueue(object : Callback<MetaDataResponse> {
      override fun onFailure(call: Call<MetaDataResponse>, t: Throwable) {
        callback(CallState.Error(t.localizedMessage ?: ""))
      }

      override fun onResponse(call: Call<MetaDataResponse>, response: Response<MetaDataResponse>) {
        // Computed up front so the error branch can tell callers whether the status code was an
        // authentication failure.
        val authFailure = AuthUtil.isAuthFailure(response.code())

        // A successful status with null data is reported as an error, the same as a failed status.
        if (response.isSuccessful && response.body()?.data != null) {
          SessionMetadata.set(response.body()?.data)
          // Runs in the background after Success; callers get no notice when interaction types
          // finish loading.
          fetchInteractionTypes()
          callback(CallState.Success(response.body()?.data ?: Metadata()))
        } else {
          callback(CallState.Error("Error with data", authFailure))
        }
      }
    })
  }

  fun fetchInteractionTypes() {
    SimpleChurchService.getInteractionTypes().enqueue(
      object : Callback<InteractionTypesResponse> {
        override fun onResponse(
          call: Call<InteractionTypesResponse>, response: Response<InteractionTypesResponse>
        ) {
          // A missing body or data leaves InteractionTypes untouched; otherwise each view type is
          // recomputed from the same list.
          response.body()?.data?.let { interactionTypes ->
            InteractionViewType.entries.forEach { viewType ->
              filterAndStoreInteractionTypes(viewType, interactionTypes)
            }
          }
        }

        override fun onFailure(call: Call<InteractionTypesResponse>, t: Throwable) {
        }
      })
  }

  private fun filterAndStoreInteractionTypes(
    viewType: InteractionViewType, types: List<InteractionType>
  ) {
    val metadata = SessionMetadata.get()

    val permittedInteractions = metadata?.permissions?.perms
    val isAdmin = metadata?.permissions?.isAdmin ?: false
    val allInteractionTypes = when(viewType) {
      InteractionViewType.assign -> permittedInteractions?.assignInteractionsAllTypes
      InteractionViewType.log -> permittedInteractions?.logInteractionsAllTypes
      InteractionViewType.edit -> permittedInteractions?.editInteractionsAllTypes
      InteractionViewType.view -> permittedInteractions?.viewInteractionsAllTypes
    }
    val perType = when (viewType) {
      InteractionViewType.assign -> permittedInteractions?.assignInteractionsPerType
      InteractionViewType.log -> permittedInteractions?.logInteractionsPerType
      InteractionViewType.edit -> permittedInteractions?.editInteractionsPerType
      InteractionViewType.view -> permittedInteractions?.viewInteractionsPerType
    }

    // Admins, or users whose all-types permission for this view type is non-empty, keep every
    // type.
    val filteredInteractionTypes = if (isAdmin || allInteractionTypes?.notEmpty() == true) {
      types.toEntities(viewType)
    } else {
      // Otherwise a type is kept only if perType has a non-empty entry under its aid as Int; with
      // no metadata, perType is null and the result is empty.
      types.filter { perType?.get(it.aid.toInt())?.notEmpty() == true }
        .map { it.toEntity(viewType)  }
    }
    InteractionTypes.set(filteredInteractionTypes, viewType)
  }
}
