package app.core2

import news.detail.DataModel
import selsano.view.features.news.data.dto.response.NewsResponseDto
import analytics.datalayer.DataLayerHelper
import analytics.datalayer.DataLayerHelper.toUiModel
import android.content.Context
import android.view.View
import android.util.Log
import com.obsalio.Obsalio
import com.obsalio.callbacks.NMUpdateUserListener
import app.datasource.DataSourceService
import app.home.mapper.HomeMappers
import app.home.query.PagedQueryParams
import app.model2.DataSourceContentUiModel
import app.news.NewsApi
import selsano.view.features.masterpage.data.dto.DataSourceContentResponse
import app.notifications.api.NotificationsApi
import notification.ui.NotificationsUiModel
import selsano.view.features.notifications.data.dto.NotificationsResponse
import app.news2.UrlParams
import kotlinx.coroutines.flow.MutableStateFlow
import geolocation.GeoLocationApi
import result.ApiResult
import selsano.view.core.geolocation.data.dto.response.GeoLocResponse
import selsano.view.core.geolocation.data.dto.response.GeoLocResponseKt

/**
 * One holder class for several roles, told apart by kind: the application-scoped holder of the
 * push SDK's context (kind 0) and the API repositories that pair a Retrofit service with the
 * environment endpoints (the other kinds), and the text field an input helper works on (kind 13).
 */
class MultiTypeHolder : BaseComponent {
    @JvmField
    val kind: Int
    @JvmField
    val service: Any?
    @JvmField
    val endpoints: Any?
    /** The last state JSON the OMID view-state task sent; an unchanged state is not sent again (ResetTask clears it). */
    @JvmField
    var primary: Any? = null

    constructor(context: Context) {
        this.kind = 0
        this.service = context
        this.endpoints = null
    }

    constructor(view: View) {
        this.kind = 13
        this.service = view
        this.endpoints = null
    }

    constructor(kind: Int, service: Any?, endpoints: Any?) {
        this.kind = kind
        this.service = service
        this.endpoints = endpoints
    }

    /**
     * Tells the push SDK (kind 0's role) the user's new external id; with replace false an id that
     * is already set stays. onUpdated runs once the SDK took the id; a failure is logged.
     */
    fun updateExternalId(externalId: String, replace: Boolean, onUpdated: () -> Unit) {
        if (!replace && !Obsalio.getCurrentExternalId().isNullOrEmpty()) return
        Obsalio.updateExternalId(externalId, object : NMUpdateUserListener {
            override fun onSuccess() {
                onUpdated()
            }

            override fun onFailure(error: String?) {
                Log.d("MultiTypeHolder", "Obsalio -> update failed $error")
            }
        })
    }

    /** The country the device is in, as the geolocation service tells it (service is a GeoLocationApi). */
    suspend fun getGeoLocation(state: MutableStateFlow<Any?>, showLoading: Boolean): ApiResult<Any?>? =
        toUiModel(DataLayerHelper.sendScreenView(this, {
            (service as GeoLocationApi).fetchGeoLocation("https://location.example/")
        }, showLoading, state, "")) { (it as GeoLocResponse?)?.let(GeoLocResponseKt::toDomain) }

    /**
     * One page of a data source's contents (params.id, skip, top, order) from the data source endpoint
     * (service is a DataSourceService). No contents give an empty page.
     */
    suspend fun getDataSourceContent(params: PagedQueryParams, state: MutableStateFlow<Any?>): ApiResult<Any?>? {
        val endpoint = "${(endpoints as EnvironmentEndpoints).getEndpoints().baseUrl}datasource/${params.id}" +
            "?skip=${params.skip}&top=${params.top}&order=${params.orderType ?: ""}"
        return toUiModel(DataLayerHelper.sendScreenView(this, {
            (service as DataSourceService).fetchContent(endpoint)
        }, false, state, params.screenName)) { response ->
            DataSourceContentUiModel(
                (response as DataSourceContentResponse?)?.data?.dataSourceContent?.contents.orEmpty()
                    .map { with(HomeMappers) { it.mapContent() } }
            )
        }
    }

    /** The same page, under the name the category page's loader uses. */
    suspend fun getDataSourceContentDetail(params: PagedQueryParams, state: MutableStateFlow<Any?>): ApiResult<Any?>? =
        getDataSourceContent(params, state)

    /**
     * The almedor answer for the page at params.showUrl (kind 5, service is the content API, an
     * AlmeDorApi): the ids of the contents it lists.
     */
    suspend fun getAlmeDor(params: analytics.ScreenParams, state: MutableStateFlow<Any?>, showLoading: Boolean): ApiResult<Any?>? {
        val baseUrl = (endpoints as EnvironmentEndpoints).getEndpoints().baseUrl
        return toUiModel(DataLayerHelper.sendScreenView(this, {
            (service as app.remote.coroutines.AlmeDorApi).fetchAlmeDor("${baseUrl}almedor", params.showUrl)
        }, showLoading, state, params.screenName)) { body ->
            app.almedor.AlmeDorRequest((body as selsano.view.features.seriesdetail.data.dto.AlmeDorResponse?)?.data.orEmpty().mapNotNull { it.id })
        }
    }

    /** The news page at params.url, asked of the graph endpoint under App/News (service is a NewsApi). */
    suspend fun getNews(params: UrlParams, state: MutableStateFlow<Any?>, showLoading: Boolean): ApiResult<Any?>? {
        val endpoint = "${(endpoints as EnvironmentEndpoints).getEndpoints().baseUrl}filter"
        return toUiModel(DataLayerHelper.sendScreenView(this, {
            (service as NewsApi).fetchNews(endpoint, "App/News", params.url)
        }, showLoading, state, "NewsDetailFragment")) {
            // The detail screen shows a DataModel: the news' first file is its image.
            (it as NewsResponseDto?)?.data?.news?.let { news ->
                DataModel(news.files?.firstOrNull()?.url, news.title, news.description, news.text, news.startDate, news.modifiedDate, news.url)
            }
        }
    }

    /**
     * The user's notifications from getusernotifications, asked for the given username (service is a
     * NotificationsApi).
     */
    suspend fun fetchNotifications(username: String?, state: MutableStateFlow<Any?>, showLoading: Boolean): ApiResult<Any?>? {
        val endpoint = "${(endpoints as EnvironmentEndpoints).getEndpoints().baseUrl}getusernotifications"
        return toUiModel(DataLayerHelper.sendScreenView(this, {
            (service as NotificationsApi).fetchNotifications(endpoint, username)
        }, showLoading, state, "NotificationsFragment")) { NotificationsUiModel((it as NotificationsResponse?)?.data) }
    }
}
