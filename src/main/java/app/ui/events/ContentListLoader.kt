/*
 * Builds the flat item lists for the news and photo gallery screens from one page response. Each
 * of the two singleton variants walks the template's regions and controls, keeps the controls
 * whose Title property matches its own label and takes their data source contents. It then inserts
 * a banner ad after every third item. load picks the path by variant; a null response, data,
 * superContent or template yields an empty list. The ad cursor restarts at zero on each call, so
 * every list opens with the first banner placement.
 */
package app.ui.events

import ads.AdCategory
import ads.AdPlacement
import app.ui.model.ContentUiModel
import app.ui.model.ControlUiModel
import app.ui.model.DataSourceUiModel
import app.ui.model.PropertyUiModel
import app.ui.model.RegionUiModel
import app.ui.model.PhotoGalleryRequest
import app.photogallery.AdItem
import photogallery.PhotoGalleryItem
import photogallery.PhotoItem
import selsano.view.common.components.feature.ImageWithInfoViewData
import newsfeed.NewsAdItem
import newsfeed.NewsItem
import newsfeed.NewsListItem

sealed class ContentListLoader {

    object NEWS : ContentListLoader()

    object PHOTO_GALLERY : ContentListLoader()

    /** The in-list ad slots, cycled: the banner placements (FIRST, LAST). */
    protected val bannerPlacements = AdPlacement.entries.filter { it.format == "banner" }

    /**
     * The when covers both objects without an else, so a new variant needs its own branch here.
     */
    suspend fun load(response: PhotoGalleryRequest?): List<Any> = when (this) {
        NEWS -> loadNews(response)
        PHOTO_GALLERY -> loadPhotoGalleries(response)
    }

    private suspend fun loadNews(response: PhotoGalleryRequest?): List<Any> {
        // A control adds its contents once per matching Title property, so two such properties on
        // one control list its items twice.
        val items = response?.data?.superContent?.template
            ?.let { template ->
                (template.regions as List<RegionUiModel>).flatMap { region ->
                    (region.controls as List<ControlUiModel>).flatMap { control ->
                        (control.properties as List<PropertyUiModel>).filter { property ->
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
        // group shorter than three. bannerPlacements is never empty, so indexing holds at the
        // third item.
        var adIndex = 0
        items.forEachIndexed { index, item ->
            withAds.add(item)
            if ((index + 1) % 3 == 0) {
                val category = bannerPlacements[adIndex]
                // Every ad unit is requested with AdCategory.OTHER and selsano_kategori set to
                // haberler; only the placement varies from ad to ad.
                val ad = AdPlacement.adUnit(category, AdCategory.OTHER).toViewData(mapOf("selsano_kategori" to listOf("haberler")))
                withAds.add(NewsAdItem(ad))
                // With two placements the cursor reads 0, 1, 0, 1 for successive ads.
                adIndex++
                adIndex %= bannerPlacements.size
            }
        }

        // Rewraps each entry in a new NewsItem or NewsAdItem, keeping order and count; the when
        // needs no else, so these two are NewsListItem's only subtypes.
        return withAds.flatMap { item ->
            when (item) {
                is NewsItem -> listOf(NewsItem(item.viewData))
                is NewsAdItem -> listOf(NewsAdItem(item.ad))
            }
        }
    }

    /**
     * A null id becomes an empty one, and the image is the first file's URL with 0x0 replaced by
     * 300x0, so img_0x0.jpg becomes img_300x0.jpg; with no file or URL it is empty.
     */
    private fun DataSourceUiModel.dataSourceToNewsItems(): List<NewsItem> {
        return (contents as List<ContentUiModel>).map {
            NewsItem(
                ImageWithInfoViewData(
                    id = it.id.orEmpty(),
                    title = it.title,
                    imageUrl = it.files?.firstOrNull()?.url?.replace("0x0", "300x0").orEmpty(),
                    data = it
                )
            )
        }
    }

    private suspend fun loadPhotoGalleries(response: PhotoGalleryRequest?): List<Any> {
        // Same selection as the news list, keyed on "Foto Galeri"; the same ad spacing and
        // same cycling through bannerPlacements apply below.
        val contents = response?.data?.superContent?.template
            ?.let { template ->
                (template.regions as List<RegionUiModel>).flatMap { region ->
                    (region.controls as List<ControlUiModel>).flatMap { control ->
                        (control.properties as List<PropertyUiModel>).filter { property ->
                            property.ixName == "Title" && property.value == "Foto Galeri"
                        }.flatMap {
                            (control
                                .dataSource
                                ?.contents as List<ContentUiModel>?)
                                .orEmpty()
                        }
                    }
                }
            } ?: emptyList()

        // An ad follows every third item, cycling through the ad units
        val withAds = ArrayList<PhotoGalleryItem>()
        var adIndex = 0
        // Unlike the news path, the raw contents are wrapped in PhotoItem here rather than while
        // flattening.
        contents.forEachIndexed { index, content ->
            withAds.add(PhotoItem(content))
            if ((index + 1) % 3 == 0) {
                val category = bannerPlacements[adIndex]
                // Tagged foto_galeri instead of haberler, with the same AdCategory.OTHER.
                val ad = AdPlacement.adUnit(category, AdCategory.OTHER).toViewData(mapOf("selsano_kategori" to listOf("foto_galeri")))
                withAds.add(AdItem(ad))
                adIndex++
                adIndex %= bannerPlacements.size
            }
        }

        // The else keeps any other PhotoGalleryItem subtype unchanged, in place.
        return withAds.flatMap { item ->
            when (item) {
                is PhotoItem -> listOf(PhotoItem(item.photo))
                is AdItem -> listOf(AdItem(item.adData))
                else -> listOf(item)
            }
        }
    }
}
