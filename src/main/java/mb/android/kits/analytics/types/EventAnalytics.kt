/*
 * Carries one event's type, name and string metadata.
 */
package mb.android.kits.analytics.types

internal data class EventAnalytics(
    val eventType: String,
    val eventName: String,
    val metaData: Map<String, String>
)
