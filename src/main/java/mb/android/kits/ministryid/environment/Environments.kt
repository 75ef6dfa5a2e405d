/*
 * Four singleton choices, Sccrm or Et, each in dev or prod.
 */
package mb.android.kits.ministryid.environment

sealed class Environments {
    object SccrmDev: Environments()
    object SccrmProd: Environments()
    object EtDev: Environments()
    object EtProd: Environments()
}
