package selsano.view.features.discover.presentation

import contentupdate.FollowedUpdateApiState
import filter.FilterUiModel
import followed.FollowedContentApiState
import followed.FollowedFilterContentApiState
import searchstate.CellUiModel
import uimodel.GenreUiModel

/**
 * One snapshot of the discover screen. The loaders copy it with `event` set to the update they
 * made, so observers know which field changed.
 */
data class PageState(
    val event: DiscoverViewModel.DiscoverEvent,
    val getGenre: GenreUiModel,
    val getDiscover: FilterUiModel,
    val search: CellUiModel,
    val followedContentApiState: FollowedFilterContentApiState,
    val addContentApiState: FollowedContentApiState,
    val removeContentApiState: FollowedContentApiState,
    val addUserContentUpdateState: FollowedUpdateApiState,
    val removeContentUpdateState: FollowedUpdateApiState
)
