package app.almedor

/**
 * A content's workflow state in the almedor answer (AlmeDorDataUiModel.workflowStatus), as the
 * answer's WorkflowStatusDto carries it.
 */
data class WorkflowStatus(
	val approvalGroup: Any?,
	val notificationSent: Boolean?
)
