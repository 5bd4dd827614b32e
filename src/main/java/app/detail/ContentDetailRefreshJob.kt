package app.detail

import androidx.lifecycle.viewModelScope
import app.content.CategoryType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ContentDetailRefreshJob(private val viewModel: ContentViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form ContentViewModel launches it in: the continuation and the lambda kind are unused. */
    constructor(
        viewModel: ContentViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        @Suppress("UNUSED_PARAMETER") kind: Int,
    ) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // A cancellation during this 100 ms wait skips the refresh.
        delay(100L)
        if (viewModel.categoryType == CategoryType.ALL) {
            // call refresh all
            viewModel.viewModelScope.launch {
                ContentDetailLoadJob(viewModel).run(this)
            }
        } else {
            // call refresh only current category
            viewModel.loadCurrentCategory()
        }
    }
}
