/*
 * Finishes a sign-in by saving the user's session and then fetching follow-up data in parallel.
 * loginSecondaryRequests first saves settings synchronously through updateSettings. It then
 * launches three requests in the caller's scope for metadata, the person and the organization.
 * Once all three have finished, it reports either success or the message of a failure.
 */
package mb.android.kits.sccrm.signin.viewModels

import com.norrevex.genesisapp.utils.appContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import mb.android.kits.sccrm.directory.GetPersonProvider
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.service.SimpleChurchService
import mb.android.kits.sccrm.session.GetMetaDataProvider
import mb.android.kits.sccrm.session.entities.SccrmSettings
import mb.android.kits.sccrm.session.entities.User
import mb.android.kits.sccrm.signin.entities.PermissionsContainer
import mb.android.kits.sccrm.signin.net.OrganizationProvider

class SccrmLoginHelper {

    fun loginSecondaryRequests(
        scope: CoroutineScope,
        perms: PermissionsContainer,
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        updateSettings(perms)

        // Results are added in completion order, not request order. When several requests fail,
        // which failure is reported depends on timing.
        val asyncResults = mutableListOf<Result<*>>()
        scope.launch {
            val deferreds = listOf(
                async {
                    asyncResults.add(GetMetaDataProvider().suspendRequest())
                },
                async {
                    asyncResults.add(
                        GetPersonProvider(ConnectivityChecker.instance)
                            .suspendRequest()
                    )
                },
                async {
                    asyncResults.add(
                        OrganizationProvider(ConnectivityChecker.instance)
                            .suspendRequest()
                    )
                }
            )
            // Waits for all three, so every result is in the list before the loop below inspects
            // it.
            deferreds.awaitAll()

            // at the end of the execution of all requests, check to see if any failed, if they all succeed, fire onSuccess, otherwise report the first failure
            for (item: Result<*> in asyncResults) {
                if (item.isFailure) {
                    val reason = item.exceptionOrNull()
                    // A failure without an exception message is reported as an empty string.
                    onFailure(reason?.message ?: "")
                    return@launch
                }
            }
            onSuccess()
        }
    }

    fun updateSettings(perms: PermissionsContainer) {

        // The third argument is fixed to true for every session built here.
        val user = User(
            perms.fname,
            perms.lname,
            true,
            perms.org_name,
            perms.session_id,
            perms.uid,
            perms.isAdmin
        )

        SccrmSettings(appContext).updateSession(user, appContext)
        // Called after updateSession, so it runs once the new user has been saved.
        SimpleChurchService.reloadUserInfo()
    }
}
