/*
 * Key fragments shared by the permissions adapter: each prefix is followed by a type number or
 * "all types".
 */
package mb.android.kits.sccrm.network.moshi

const val allTypesSuffix = "all types"

const val editInteractionsPrefix = "edit interactions - "
const val viewInteractionsPrefix = "view interactions - "
const val assignInteractionsPrefix = "assign interactions - "
const val logInteractionsPrefix = "log interactions - "
