/*
 * Fetches the organization record and republishes each stage of that call through LiveData. The
 * view observes getViewState and then calls getOrgDetails. The provider callback turns the
 * Loading, Error and Success call states into in-progress, error and success view states.
 */
package mb.android.kits.sccrm.directory.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import mb.android.kits.sccrm.SimpleChurchApplication
import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.directory.viewState.OrganizationViewState
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.signin.net.OrganizationProvider

class OrganizationViewModel : ViewModel() {

    /**
     * Injection must run here, before the provider below is built. Property initializers run in
     * textual order, and the provider reads connectivityChecker.
     */
    init {
        SimpleChurchApplication.netComponent.inject(this)
    }

    @Inject
    lateinit var connectivityChecker: ConnectivityChecker

    private val mutableLiveData = MutableLiveData<OrganizationViewState>()

    private val provider = OrganizationProvider(connectivityChecker)

    fun getViewState(): LiveData<OrganizationViewState> {
        return mutableLiveData
    }

    fun getOrgDetails() {
        provider.requestData {
            when (it) {
                is CallState.Loading -> mutableLiveData.value = OrganizationViewState.OrgCallInProgress
                is CallState.Error -> mutableLiveData.value = OrganizationViewState.ShowError(it.error)
                is CallState.Success -> mutableLiveData.value = OrganizationViewState.OrgCallSuccess(it.data)
            }
        }
    }
}
