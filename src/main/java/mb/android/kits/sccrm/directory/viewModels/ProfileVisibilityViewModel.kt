/*
 * Declares a view model whose only member is a connectivity checker filled by field injection.
 */
package mb.android.kits.sccrm.directory.viewModels

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import mb.android.kits.sccrm.network.ConnectivityChecker

class ProfileVisibilityViewModel : ViewModel() {

    @Inject
    lateinit var connectivityChecker: ConnectivityChecker
}
