package selsano.view.features.home.presentation

import result.Failure
import result.Success
import app.home.api.HomeRemoteDataSource
import app.model2.DataUiModel
import app.feed2.UrlMapper
import app.galvanix.GalvaNixHomeViewModel
import androidx.lifecycle.menuEntries
import app.model2.FetchErrorState
import app.model2.SuccessContentState
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * Called by HomeFragment when its view is created. The app menu is loaded by the page's first
 * state (HomeEventHandler kind 1 launches AppMenuLoader on INITIAL), so nothing more starts here.
 */
fun HomeViewModel.initPage() = Unit

/** The load as the launch block HomeEventHandler starts on INITIAL (the completion slot is unused). */
@Suppress("UNUSED_PARAMETER")
fun AppMenuLoader(viewModel: HomeViewModel, completion: Any?): suspend CoroutineScope.() -> Any? = { AppMenuLoader(viewModel).load() }

class AppMenuLoader(
    private val viewModel: HomeViewModel,
) {
    /**
     * Success and failure both set APP_MENU_RESPONSE_RECEIVED, and the outcome is held in
     * appMenuApiState. Any other result type throws.
     */
    suspend fun load() {
        val uiState = viewModel._uiState

        when (val response = with(viewModel.sessionStore) {
            (target as HomeRemoteDataSource).getAppMenu(viewModel.eventFlow, "HomeFragment", true)
        }) {

            is Success -> {
                // A null payload is still reported as success, with a null model inside
                // SuccessContentState.
                // The data source maps the app-menu response to a DataUiModel.
                val uiModel = response.data as DataUiModel?
                // The menu's urls by position become the urls of ALL, SERIES and SHOWS, and the shorts
                // home's tab pages those of the GALVANIX types, which a top-menu tap (HomeEventHandler
                // kind 0) and the home content load go by.
                uiModel?.let { UrlMapper.applyDefaultUrls(UrlMapper(), ArrayList(it.menuEntries.map { entry -> entry.url.orEmpty() }), ArrayList(GalvaNixHomeViewModel.TABS.map { tab -> tab.url }), 0) }
                // The cast assumes the state already holds a PageState. Anything else throws
                // ClassCastException.
                uiState.update {
                    (it as PageState).copy(
                        pageState = HomeViewModel.HomeEvent.APP_MENU_RESPONSE_RECEIVED,
                        appMenuApiState = SuccessContentState(
                            uiModel

                        )
                    )
                }
            }
            is Failure -> {
                uiState.update {
                    (it as PageState).copy(
                        pageState = HomeViewModel.HomeEvent.APP_MENU_RESPONSE_RECEIVED,
                        appMenuApiState = (FetchErrorState(response.error))
                    )
                }
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
