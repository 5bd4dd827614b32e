package selsano.view.features.profile.presentation.news.detail

import android.support.v4.media.session.b_2

/**
 * Pairs the latest event with the news model that the fragment switches on.
 */
data class PageState(val event: NewsDetailViewModel.NewsDetailState, val news: b_2)
