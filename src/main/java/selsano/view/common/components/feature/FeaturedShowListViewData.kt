/*
 * Holds a list of featured shows, popup flags and three callbacks that default to no-ops;
 * reminderState is a flow that starts at false, and the id defaults to DataLayerHelper.randomId().
 */
package selsano.view.common.components.feature

import kotlinx.coroutines.flow.MutableStateFlow
import analytics.datalayer.DataLayerHelper

data class FeaturedShowListViewData(
    override val id: String = DataLayerHelper.randomId(),
    val items: ArrayList<Any>,
    val hasNotificationPopup: Boolean = false,
    val isRecommendedPopup: Boolean = false,
    val reminderState: MutableStateFlow<Boolean> = MutableStateFlow(false),
    var onItemClick: (FeaturedShowViewData) -> Unit = {},
    var onWatchShowClick: (item: FeaturedShowViewData?) -> Unit = {},
    var onReminderClick: (isActive: Boolean, item: FeaturedShowViewData) -> Unit = { _, _ -> },
) : Identifiable
