package com.norrevex.genesisapp.api.serviceplanning

/**
 * One page of assignments from the paged assignment calls; totalRecords counts every record the
 * query matches (the server sends it with includeTotalRecords=true), not just this page.
 */
data class ServicePlanningAssignmentsPagedResponse(
    val data: List<ServicePlanningAssignmentsResponseItem>? = null,
    val totalRecords: Long? = null
)
