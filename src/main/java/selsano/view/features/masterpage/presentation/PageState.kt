/*
 * Holds the master page's UI state: the current page state plus one result for each request the
 * screen makes.
 */
package selsano.view.features.masterpage.presentation

import com.bumptech.glide.f_2
import app.model2.ApiState
import app.result.CoroutineResults

data class PageState(
	val pageState: MasterPageViewModel.MasterPageState,
	val allContentsApiState: ApiState,
	val contentDetailApiState: CoroutineResults,
	val dataSourceContentDetailApiState: f_2
)
