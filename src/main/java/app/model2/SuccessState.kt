/*
 * Holds one nullable UpdateFollowStatusUiModel, and equality and copy consider only uiModel.
 */
package app.model2

import app.dispatch.RecyclerViewSetup

data class SuccessState(val uiModel: UpdateFollowStatusUiModel?): RecyclerViewSetup()
