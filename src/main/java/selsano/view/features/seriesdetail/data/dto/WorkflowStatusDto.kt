/*
 * Holds an untyped approvalGroup and a nullable notificationSent flag, both null by default.
 */
package selsano.view.features.seriesdetail.data.dto

data class WorkflowStatusDto(
    val approvalGroup: Any? = null,
    val notificationSent: Boolean? = null
)
