/*
 * Holds the Auth0 client ID, domain and audience as shared mutable state. Each setTo function
 * overwrites all three at once. The Sccrm setters read their values from string resources, while
 * the Et setters assign empty strings.
 */
package mb.android.kits.ministryid.environment

import com.norrevex.genesisapp.R
import mb.android.kits.ministryid.MinistryIdApplication

object Auth0 {
    lateinit var clientId: String
    lateinit var domain: String
    lateinit var audience: String

    /**
     * Runs on first access to the object, so the application context must already be available
     * then.
     */
    init { setToSccrmProd() }

    fun setToSccrmProd() {
        clientId = auth0Value(R.string.com_auth0_client_id_prod)
        domain = auth0Value(R.string.com_auth0_domain_prod)
        audience = auth0Value(R.string.com_auth0_audience_prod)
    }

    fun setToSccrmDev() {
        clientId = auth0Value(R.string.com_auth0_client_id_dev)
        domain = auth0Value(R.string.com_auth0_domain_dev)
        audience = auth0Value(R.string.com_auth0_audience_dev)
    }
    fun setToEtProd() {
        clientId = ""
        domain = ""
        audience = ""
    }

    fun setToEtDev() {
        clientId = ""
        domain = ""
        audience = ""
    }

    /**
     * Resolves through the application's context, not an activity's.
     */
    private fun auth0Value(resId: Int) = MinistryIdApplication.getContext().resources.getString(resId)
}
