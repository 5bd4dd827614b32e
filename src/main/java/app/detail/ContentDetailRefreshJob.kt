package app.detail

import androidx.lifecycle.viewModelScope
import app.content.CategoryType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ContentDetailRefreshJob(private val viewModel: ContentViewModel) {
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
