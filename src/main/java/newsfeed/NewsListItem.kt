package newsfeed

import selsano.view.common.components.feature.AdViewData
import selsano.view.common.components.feature.ImageWithInfoViewData

/** A row of the news list (ContentListLoader.NEWS): a news entry or an ad between entries. */
sealed class NewsListItem

data class NewsItem(val viewData: ImageWithInfoViewData) : NewsListItem()

data class NewsAdItem(val ad: AdViewData) : NewsListItem()
