package app.almedor

/** The content's approval state as the UI model keeps it: the same two fields the API sends. */
typealias WorkflowStatus = selsano.view.features.seriesdetail.data.dto.WorkflowStatusDto
