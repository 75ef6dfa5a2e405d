/*
 * Maps the selected environment to credentials by rewriting the single shared Auth0 object and
 * returning it. A later call for another environment therefore changes the values every earlier
 * caller holds.
 */
package mb.android.kits.ministryid.environment

object CurrentEnvironment {
    var environment: Environments = Environments.SccrmProd

    fun auth0EnvironmentCreds(): Auth0 {
        if (environment == Environments.SccrmProd) Auth0.setToSccrmProd() else
        if (environment == Environments.SccrmDev) Auth0.setToSccrmDev() else
        if (environment == Environments.EtProd) Auth0.setToEtProd() else
        if (environment == Environments.EtDev) Auth0.setToEtDev()
        return Auth0
    }
}
