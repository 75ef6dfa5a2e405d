/*
 * Sends analytics events to MbAnalyticsLogger, with plain events and page views all funneled into
 * logWithMetaData, which stamps the stored project version id and the application's analytics
 * session id onto every event. Each public method checks NorreVexAnalytics.enabled() and catches
 * any Exception, passing it to Logging.logException, so a failed log never reaches the caller.
 */
package com.norrevex.genesisapp.analytics

import com.norrevex.genesisapp.GenesisAppApplication
import com.norrevex.genesisapp.helpers.Logging
import mb.android.kits.analytics.MbAnalyticsLogger
import mb.android.kits.analytics.types.EventAnalytics

object AnalyticsEvent {

    /**
     * Passes a fresh empty map, so the sent metadata holds only the two keys logWithMetaData adds.
     */
    fun log(eventType: MbaTypes.EventType, eventName: MbaTypes.EventNames) {
        try {
            if (NorreVexAnalytics.enabled()) {
                logWithMetaData(eventType, eventName, mutableMapOf())
            }
        } catch (e: Exception) {
            Logging.logException(e)
        }
    }

    fun logWithMetaData(
        eventType: MbaTypes.EventType,
        eventName: MbaTypes.EventNames,
        analyticsMetaData: MutableMap<MetaDataTypes, String>
    ) {
        try {
            if (NorreVexAnalytics.enabled()) {
                // Writes into the caller's map in place, replacing any PROJECT_VERSION_ID or
                // SESSION_ID the caller had already put there.
                analyticsMetaData[MetaDataTypes.PROJECT_VERSION_ID] =
                    ProjectVersionIdAnalytics.load().projectVersionId
                analyticsMetaData[MetaDataTypes.SESSION_ID] =
                    GenesisAppApplication.getInstance().mbAnalyticsId
                MbAnalyticsLogger.log(
                    EventAnalytics(
                        eventType.eventType,
                        eventName.eventName,
                        analyticsMetaData.mapKeys { it.key.metaDataType })
                )
            }
        } catch (e: Exception) {
            Logging.logException(e)
        }
    }

    fun logPageView(eventName: MbaTypes.EventNames) {
        try {
            if (NorreVexAnalytics.enabled()) {
                // A call with only eventName resolves to the overload above, not to the defaulted
                // one, because Kotlin prefers a candidate that needs no default arguments.
                logPageView(eventName, "")
            }
        } catch (e: Exception) {
            Logging.logException(e)
        }
    }

    fun logPageView(eventName: MbaTypes.EventNames, optionalCustomPageName: String = "") {
        try {
            if (NorreVexAnalytics.enabled()) {
                // An empty name sends a plain page view; otherwise the name is sent as
                // CUSTOM_PAGE_NAME metadata.
                if (optionalCustomPageName.isEmpty()) {
                    log(MbaTypes.EventType.PAGE_VIEW, eventName)
                } else {
                    val metaData = mutableMapOf(MetaDataTypes.CUSTOM_PAGE_NAME to optionalCustomPageName)
                    logWithMetaData(MbaTypes.EventType.PAGE_VIEW, eventName, metaData)
                }
            }
        } catch (e: Exception) {
            Logging.logException(e)
        }
    }
}
