package com.google.android.material.datepicker

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContentDetailBinding
import app.detail.ContentDetailFragment
import app.detail.ContentDetailLoader
import kotlinx.coroutines.launch

/**
 * A list's scroll listener, told apart by kind. Kind 2: the content detail list asks for its next
 * page when scrolled to the end, unless a page is loading or the last page is shown (hasMore).
 */
class n(private val binding: Any, private val owner: Any, private val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            2 -> {
                val viewModel = (owner as ContentDetailFragment).getViewModel()
                if (dy <= 0 || recyclerView.canScrollVertically(1) || viewModel.isLoading || viewModel.hasMore) {
                    return
                }
                viewModel.isLoading = true
                (binding as ContentDetailBinding).progressBar.visibility = View.VISIBLE
                viewModel.viewModelScope.launch {
                    // true: the next page (the loader moves pageIndex on by a page first).
                    ContentDetailLoader(true, viewModel).load()
                    viewModel.isLoading = false
                }
            }
        }
    }
}
