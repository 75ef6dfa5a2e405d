/*
 * Deployment environments whose env string forms the analytics host's subdomain prefix.
 */
package mb.android.kits.analytics.network

enum class AnalyticsEnvironment(val env: String) {
    DEV("dev"),
    TEST("test"),
    BETA("beta"),
    INT("int"),
    STAGING("staging"),
    PROD("prod")
}
