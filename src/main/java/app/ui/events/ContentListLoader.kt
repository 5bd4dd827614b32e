package app.ui.events

import ads.AdCategory
import ads.AdPageType
import contentapi.MovieContentDataSource
import app.ui.model.PhotoGalleryRequest
import app.photogallery.AdItem
import gallery.PhotoGalleryItem
import gallery.PhotoGalleryListItem
import selsano.view.common.components.feature.ImageWithInfoViewData
import newsfeed.NewsAdItem
import newsfeed.NewsItem
import newsfeed.NewsListItem

sealed class ContentListLoader {

    object NEWS : ContentListLoader()

    object PHOTO_GALLERY : ContentListLoader()

    suspend fun load(response: PhotoGalleryRequest?): List<Any> = when (this) {
        NEWS -> loadNews(response)
        PHOTO_GALLERY -> loadPhotoGalleries(response)
    }

    private suspend fun loadNews(response: PhotoGalleryRequest?): List<Any> {
        // Only controls with a Title property equal to "Haber" contribute, and each such property
        // adds the control's items once more. A null response or missing template gives an empty
        // list.
        val items = response?.actionState?.superContent?.template
            ?.let { template ->
                template.regions.flatMap { region ->
                    region.controls.flatMap { control ->
                        control.properties.filter { property ->
                            property.ixName == "Title" && property.value == "Haber"
                        }.flatMap {
                            control.dataSource?.dataSourceToNewsItems() ?: emptyList()
                        }
                    }
                }
            } ?: emptyList()

        // An ad follows every third item, cycling through the ad units
        val withAds = ArrayList<NewsListItem>()
        // With 7 items the result is item×3, ad, item×3, ad, item, with no ad after a trailing
        // group shorter than three. AdCategory.all() must be non-empty or indexing fails at the
        // third item.
        var adIndex = 0
        items.forEachIndexed { index, item ->
            withAds.add(item)
            if ((index + 1) % 3 == 0) {
                val category = AdCategory.all()[adIndex]
                val ad = AdCategory.toViewData(
                    AdCategory.buildRequest(category, AdPageType.OTHER, mapOf("selsano_kategori" to "haberler"))
                )
                withAds.add(NewsAdItem(ad))
                adIndex++
                adIndex %= AdCategory.all().size
            }
        }

        // Every entry is rebuilt as a new object of the same type, so the returned list shares no
        // item instances with withAds.
        return withAds.flatMap { item ->
            when (item) {
                is NewsItem -> listOf(NewsItem(item.viewData))
                is NewsAdItem -> listOf(NewsAdItem(item.ad))
            }
        }
    }

    private fun MovieContentDataSource.dataSourceToNewsItems(): List<NewsItem> {
        return contents.map {
            NewsItem(
                ImageWithInfoViewData(
                    id = it.id.orEmpty(),
                    title = it.title,
                    imageUrl = it.files?.firstOrNull()?.url?.replace("0x0", "300x0").orEmpty(),
                    content = it
                )
            )
        }
    }

    private suspend fun loadPhotoGalleries(response: PhotoGalleryRequest?): List<Any> {
        // Same selection as the news list, keyed on "Foto Galeri"; the same ad spacing and
        // non-empty AdCategory.all() rule apply below.
        val contents = response?.actionState?.superContent?.template
            ?.let { template ->
                template.regions.flatMap { region ->
                    region.controls.flatMap { control ->
                        control.properties.filter { property ->
                            property.ixName == "Title" && property.value == "Foto Galeri"
                        }.flatMap {
                            control
                                .dataSource
                                ?.contents
                                .orEmpty()
                        }
                    }
                }
            } ?: emptyList()

        // An ad follows every third item, cycling through the ad units
        val withAds = ArrayList<PhotoGalleryListItem>()
        var adIndex = 0
        contents.forEachIndexed { index, content ->
            withAds.add(PhotoGalleryItem(content))
            if ((index + 1) % 3 == 0) {
                val category = AdCategory.all()[adIndex]
                val ad = AdCategory.toViewData(
                    AdCategory.buildRequest(category, AdPageType.OTHER, mapOf("selsano_kategori" to "foto_galeri"))
                )
                withAds.add(AdItem(ad))
                adIndex++
                adIndex %= AdCategory.all().size
            }
        }

        return withAds.flatMap { item ->
            when (item) {
                is PhotoGalleryItem -> listOf(PhotoGalleryItem(item.content))
                is AdItem -> listOf(AdItem(item.ad))
            }
        }
    }
}
