/*
 * Holds the page's load step together with its content and detail API states.
 */
package app.ads2

import com.bumptech.glide.f_2
import app.model2.ApiState

data class PageState(
    val pageState: RemainingWatchViewModel.LoadState,
    val allContentsApiState: ApiState,
    val dataSourceContentDetailApiState: f_2
)
