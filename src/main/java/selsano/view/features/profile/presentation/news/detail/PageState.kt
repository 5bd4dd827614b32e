/*
 * Holds the news detail screen's last event and its news result.
 */
package selsano.view.features.profile.presentation.news.detail

import app.util.common.CommonUtils

data class PageState(val event: NewsDetailViewModel.NewsDetailState, val news: CommonUtils)
