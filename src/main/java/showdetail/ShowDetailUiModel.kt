package showdetail

import app.result2.PageApiState
import app.result2.PlayerPageUiModel

/**
 * A loaded show detail; data is null when the answer carried no page.
 */
data class ShowDetailUiModel(val data: PlayerPageUiModel?) : PageApiState()
