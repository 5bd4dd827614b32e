package app.data

import photogallery2.PhotoGalleryDetail
import selsano.view.features.photogallery.data.dto.response.PhotoGalleryResponseDto
import app.core2.EnvironmentEndpoints
import app.discover.remote.DiscoverSearchApi
import app.params.GalleryParams
import app.uimodel2.ConfigData
import app.uimodel2.ConfigurationUiModel
import app.uimodel2.GlobalConfigurationsUiModel
import config.ConfigParams
import nk.NkApi
import ui.PlayerPageApi
import photogallery.PhotoGalleryApi
import search.SearchParams
import result.ApiResult
import result.Failure
import result.Success
import selsano.view.features.splash.data.dto.response.ConfigurationResponse

/**
 * One repository over one Retrofit API. holder is the API the caller hands in (DiscoverSearchApi,
 * PhotoGalleryApi ...), endpoints the environment whose base address each request starts with.
 * A method of another API's role fails on the cast of holder.
 */
class DataRepository(
    @JvmField val kind: Int,
    @JvmField val holder: Any?,
    @JvmField val endpoints: Any?
) {

    private fun baseUrl(): String = (endpoints as EnvironmentEndpoints).getEndpoints().baseUrl

    // A failed response or a thrown error comes back as Failure; a body as Success.
    private inline fun <T> call(block: () -> retrofit2.Response<T>): ApiResult<*> = try {
        val response = block()
        if (response.isSuccessful) Success(response.body()) else Failure(retrofit2.HttpException(response))
    } catch (e: Exception) {
        Failure(e)
    }

    suspend fun fetchDiscover(
        params: Any?,
        showLoading: Boolean,
        type: String?,
        listType: String?,
        containerType: String?,
        sort: String?,
        genreId: String?,
        offset: Int,
        pageSize: Int,
        screenName: String?
    ): ApiResult<*> {
        val url = StringBuilder(baseUrl()).append("Discover?type=").append(type ?: "")
            .append("&listType=").append(listType ?: "")
            .append("&containerType=").append(containerType ?: "")
            .append("&sort=").append(sort ?: "")
            .append("&skip=").append(offset)
            .append("&take=").append(pageSize)
        if (genreId != null) url.append("&genreId=").append(genreId)
        return call { (holder as DiscoverSearchApi).fetchDiscover(url.toString()) }
    }

    suspend fun fetchSearch(params: SearchParams, state: Any?, refresh: Boolean): ApiResult<*> {
        val url = StringBuilder(baseUrl()).append("Search?q=").append(java.net.URLEncoder.encode(params.q.toString(), "UTF-8"))
        if (params.containerTypes != null) url.append("&containerTypes=").append(params.containerTypes)
        return call { (holder as DiscoverSearchApi).fetchSearch(url.toString()) }
    }

    suspend fun fetchPhotoGallery(params: GalleryParams, state: Any?, refresh: Boolean): ApiResult<*> =
        call { (holder as PhotoGalleryApi).getPhotoGallery(baseUrl() + "filter", "App/PhotoGallery", params.url) }.let { result ->
            // The detail screen shows a PhotoGalleryDetail: the files are its images, the first its cover.
            val gallery = ((result as? Success)?.data as PhotoGalleryResponseDto?)?.data?.photoGallery
            if (result !is Success) result else Success(gallery?.let {
                PhotoGalleryDetail(it.title, it.description, it.files?.firstOrNull()?.url, it.files?.mapNotNull { file -> file.url }, it.url, it.isPremiumContent == true)
            })
        }

    // One global configuration entry by its key; the body comes back as a ConfigurationUiModel.
    suspend fun fetchConfiguration(params: ConfigParams, state: Any?, refresh: Boolean): ApiResult<*> {
        val url = baseUrl() + "Configuration/GetGlobalConfiguration?key=" + params.configurationType.key
        val result = call { (holder as NkApi).getGlobalConfiguration(url) }
        if (result !is Success) return result
        val dto = (result.data as ConfigurationResponse?)?.data?.globalConfigurations
        return Success(ConfigurationUiModel(ConfigData(dto?.let {
            GlobalConfigurationsUiModel(it.id, it.configurationId, it.key, it.description, it.value)
        })))
    }

    // The player page of one content by its slug (kind 8); the body comes back as the
    // PlayerPageResponse. screenName is the caller's screen, as in the other fetches.
    suspend fun getPlayerDetails(state: Any?, slug: String, screenName: String?, refresh: Boolean): ApiResult<*> =
        call { (holder as PlayerPageApi).fetchPlayerPage(baseUrl() + "filter?query=App/PlayerPage&url=" + slug) }

    // The Dailymotion ad key-values of one series (kind 8); the body comes back as the DailymotionAdDataDto.
    suspend fun getDailymotionAdData(seriesId: String): ApiResult<*> =
        call { (holder as PlayerPageApi).fetchDailymotionAdData(baseUrl() + "filter?query=App/DailymotionAdData&id=" + seriesId) }

    // The page of one series or documentary by its path (ShowDetailLoader); it is the player page of
    // that path, mapped to the PlayerPageUiModel the series page renders.
    suspend fun fetchShowDetail(state: Any?, slug: String, screenName: String?, refresh: Boolean): ApiResult<*> {
        val result = getPlayerDetails(state, slug, screenName, refresh)
        if (result !is Success) return result
        return Success((result.data as selsano.view.features.player.data.dto.response.PlayerPageResponse?)
            ?.let { selsano.view.features.player.data.dto.response.PlayerPageResponseKt.toDomain(it) })
    }
}
