package com.norrevex.genesisapp.utils

import com.norrevex.genesisapp.helpers.Logging

/**
 * The product-analytics session of the church search screens. No analytics SDK is built in, so
 * starting a session records it in the app's log.
 */
object PendoUtil {

    /**
     * Null ids start an anonymous session.
     */
    fun startPendoSession(visitorId: String?, accountId: String?, visitorData: Map<String, Any>?, accountData: Map<String, Any>?) {
        // This only logs. The maps are written through their toString, so everything they hold
        // appears in the log.
        Logging.log("Analytics session started: visitor $visitorId, account $accountId, visitor data $visitorData, account data $accountData")
    }
}
