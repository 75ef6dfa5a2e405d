/*
 * Lists the metadata keys, which are sent as their string values; logWithMetaData fills
 * PROJECT_VERSION_ID and SESSION_ID itself.
 */
package com.norrevex.genesisapp.analytics

enum class MetaDataTypes(val metaDataType: String) {
    //Core
    RESOURCE_ID("resourceId"),
    RESOURCE_NAME("resourceName"),
    RESOURCE_DATE("resourceDate"),
    FORM_ID("formId"),
    PROJECT_VERSION_ID("projectVersionId"),
    CUSTOM_PAGE_NAME("customPageName"),
    SESSION_ID("sessionId")
}
