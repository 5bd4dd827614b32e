/*
 * Finds a "DataLayer" object in an endpoint's answer and logs its fields as a Firebase screen_view
 * event, and maps network calls to typed results. sendScreenView runs the call through
 * fetchEndpointData, which wraps toNetworkResponse on the IO dispatcher in SHOW and HIDE loading
 * states. The success body becomes a Gson tree that findDataLayer searches, and the found object's
 * keys are copied into a Bundle. The response is then returned for toUiModel. The rest are small
 * flow, Bundle and string helpers.
 */
package analytics.datalayer

import android.os.Bundle
import app.core2.BaseComponent
import app.galvanix.stream.LoadingState
import app.galvanix.stream.StreamState
import app.galvanix.stream.Visibility
import app.model2.DataLayerUiModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import data.error.AuthenticationError
import data.error.IoError
import data.error.NetworkErrorResponse
import data.error.NetworkResponse
import data.error.NetworkSuccessResponse
import data.error.NoInternetError
import data.error.ServerError
import data.error.ServerUnreachableError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import navigation.NavParams
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID
import okhttp3.internal.connection.RealConnection
import okhttp3.internal.connection.RoutePlanner
import selsano.view.features.home.data.dto.DataLayerDto
import retrofit2.Response
import selsano.view.core.ApiErrorModel
import result.UnreachableFailure
import result.Success
import result.ServerErrorFailure
import result.NoInternetFailure
import result.IoFailure
import result.Failure
import result.AuthFailure
import result.ApiResult
import logging.Logger
import usecase.SuspendInvoker

object DataLayerHelper {

@JvmStatic
fun findDataLayer(current: JsonElement): JsonObject? {
    // Depth-first: an object holding "DataLayer" returns that value before its children are
    // searched; otherwise the first match in member or item order wins, and primitives give null.
    // The DataLayer value must be an object, or asJsonObject throws.
    when {
        current.isJsonObject -> {
            val obj = current.asJsonObject
            if (obj.has("DataLayer")) return obj["DataLayer"].asJsonObject
            for ((_, value) in obj.entrySet()) {
                val found = findDataLayer(value)
                if (found != null) return found
            }
        }
        current.isJsonArray -> {
            for (item in current.asJsonArray) {
                val found = findDataLayer(item)
                if (found != null) return found
            }
        }
    }
    return null
}

@JvmStatic
suspend fun fetchEndpointData(obj: StreamState, function: suspend () -> Any?, showLoading: Boolean, flow: MutableStateFlow<in LoadingState>) : Any? {
    var result: Any? = null
    if (showLoading) {
        // Suspends until the next display frame before SHOW is emitted.
        awaitFrame()
        flow.emit(LoadingState(Visibility.SHOW, 0))
    }
    try {
        // Exceptions that toNetworkResponse does not catch, such as non-I/O ones, leave through
        // this try, so result is never set.
        withContext(Dispatchers.IO) { result = toNetworkResponse(function) }
    } finally {
        // HIDE is emitted even when the call throws, so a shown loader is hidden again.
        if (showLoading) flow.emit(LoadingState(Visibility.HIDE, 0))
    }
    return result
}

/**
 * A Retrofit Response becomes a NetworkSuccessResponse with its body when its status is 2xx,
 * else an AuthenticationError (401) or ServerError with its error body. A call that ends in an
 * I/O failure gives NoInternetError (host not resolved), ServerUnreachableError (refused or timed
 * out) or IoError. Anything else the call returns is passed on as it is.
 */
private suspend fun toNetworkResponse(function: suspend () -> Any?): Any? = try {
    when (val response = function()) {
        is Response<*> -> when {
            response.isSuccessful -> NetworkSuccessResponse(response.body())
            // Reached only for non-2xx codes; any failed status other than 401, such as 404 or
            // 500, becomes a ServerError.
            response.code() == 401 -> NetworkErrorResponse(AuthenticationError(response.errorBody()))
            else -> NetworkErrorResponse(ServerError(response.errorBody()))
        }
        else -> response
    }
} catch (e: UnknownHostException) {
    NetworkErrorResponse(NoInternetError(e.message))
} catch (e: ConnectException) {
    NetworkErrorResponse(ServerUnreachableError(e.message))
} catch (e: SocketTimeoutException) {
    NetworkErrorResponse(ServerUnreachableError(e.message))
} catch (e: IOException) {
    // Must stay last: the three types above are IOException subclasses and would otherwise become
    // a plain IoError.
    NetworkErrorResponse(IoError(e.message))
}

@JvmStatic
suspend fun sendScreenView(obj: BaseComponent, function: suspend () -> Any?, showLoading: Boolean, flow: MutableStateFlow<in LoadingState>, str: String) : Any? {
    // function must return a Response, a NetworkResponse or null, as any other value fails this
    // cast.
    val networkResponse: NetworkResponse? = fetchEndpointData(obj, function, showLoading, flow) as NetworkResponse?
    if (networkResponse is NetworkSuccessResponse) {
        // A null body becomes JsonNull, which findDataLayer answers with null, so nothing is
        // logged.
        val dataLayer =  findDataLayer(Gson().toJsonTree(networkResponse.body))
        dataLayer?.let {
            val bundle = Bundle()
            val analytics = Firebase.analytics
            for (key in it.keySet()) {
                val elem = it.get(key)
                if (elem != null) {
                    val keyLower = key.lowercase()
                    // The tests run on the lowercased key with d in front, in the order date,
                    // title, url. So "ModifiedDate" becomes dmodifieddate, a key starting with ate
                    // also matches date, and a key holding both date and title takes the date
                    // branch.
                    when {
                        "d$keyLower".contains("date") -> {
                            val dateStr = elemText(elem).replace("-", "")
                            // Dashes are removed and at most eight characters kept, so
                            // "ab-cd-efgh-ij" gives abcdefgh; shorter text is stored whole.
                            if (dateStr.length >= 8) bundle.putString("d$keyLower", dateStr.substring(0,8))
                            else bundle.putString("d$keyLower", dateStr)
                        }
                        "d$keyLower".contains("title") -> bundle.putString("screen_name", elemText(elem))
                        "d$keyLower".contains("url") -> bundle.putString("screen_class", elemText(elem))
                        else -> bundle.putString("d$keyLower", elemText(elem))
                    }
                } else {
                    bundle.putString("screen_name", str)
                    bundle.putString("screen_class", "/endpointdatalayererror")
                }
            }
            // screen_name and screen_class come only from keys containing title or url; when
            // several keys map to one Bundle name, the last in entry order wins.
            analytics.logEvent("screen_view", bundle)
        }
    }
    // Returned whether or not an event was logged, for toUiModel.
    return networkResponse
}

/**
 * A sendScreenView answer as the repositories return it: Success with the mapped body, or Failure
 * for a known error type (its error body read as ApiErrorModel); anything else is logged and gives null.
 */
@JvmStatic
fun toUiModel(response: Any?, map: (Any?) -> Any?): ApiResult<Any?>? = when (response) {
    is NetworkSuccessResponse -> Success(map(response.body))
    is NetworkErrorResponse -> when (val error = response.error) {
        is ServerError -> Failure(ServerErrorFailure(errorModel(error.errorBody?.string())))
        is AuthenticationError -> Failure(AuthFailure(errorModel(error.errorBody?.string())))
        is IoError -> Failure(IoFailure(error.message))
        is NoInternetError -> Failure(NoInternetFailure(error.message))
        is ServerUnreachableError -> Failure(UnreachableFailure(error.message))
        else -> {
            Logger.logUnexpected()
            null
        }
    }
    else -> {
        Logger.logUnexpected()
        null
    }
}

/**
 * Primitives give raw text without JSON quotes; objects and arrays give their JSON text, and JSON
 * null gives the text null.
 */
private fun elemText(elem: JsonElement): String =
    if (elem.isJsonPrimitive) elem.asString else elem.toString()

private fun errorModel(body: String?): ApiErrorModel? = try {
    // A null body gives null from Gson, and text that fails to parse is caught here, so in either
    // case the Failure carries null.
    Gson().fromJson(body, ApiErrorModel::class.java)
} catch (e: Exception) {
    null
}

@JvmStatic
fun hasNextRoute(routePlanner: RoutePlanner, bulk: RealConnection? = null): Boolean {
    // Forwards to RoutePlanner.hasNext; the connection is null when omitted.
    return routePlanner.hasNext(bulk)
}

// Calls the loader, filling in the defaults for any omitted argument.
@JvmStatic
suspend fun invokeWithDefaults(loader: SuspendInvoker,
        params: NavParams? = null,
        loadingFlow: MutableStateFlow<LoadingState> = createStateFlow(),
        showLoading: Boolean = true): Any? {
    // With all defaults, the flow starts at LoadingState(null, 1) and showLoading is true.
    return loader(params, loadingFlow, showLoading)
}

@JvmStatic
fun sumOfFour(w: Int, x: Int, y: Int, z: Int): Int {
    // Wraps on overflow: Int.MAX_VALUE, 1, 0, 0 gives Int.MIN_VALUE.
    return w + x + y + z
}

@JvmStatic
fun sumOfFive(a: Int, b: Int, c: Int, d: Int, e: Int): Int {
    return a + b + c + d + e
}

@JvmStatic
fun bundleOf(key: String, value: String): Bundle {
    return Bundle().apply { putString(key, value) }
}

@JvmStatic
fun createStateFlow(visibility: Visibility? = null): MutableStateFlow<LoadingState> {
    // A null visibility gives LoadingState(null, 1); SHOW gives LoadingState(SHOW, 0).
    return MutableStateFlow(LoadingState(visibility, if (visibility == null) 1 else 0))
}

/**
 * The Java form of [createStateFlow] with its defaults mask (bit 1: visibility left out), as the
 * MutableStateFlow the Java view models hold.
 */
@JvmStatic
fun createStateFlow(visibility: Visibility?, defaults: Int): MutableStateFlow<LoadingState> {
    // Only bit 1 counts: (SHOW, 1) and (SHOW, 3) give LoadingState(null, 1), while (SHOW, 0) gives
    // LoadingState(SHOW, 0).
    return createStateFlow(if (defaults and 1 != 0) null else visibility)
}

@JvmStatic
fun newMutableFlow(visibility: Visibility?, defaults: Int): MutableStateFlow<LoadingState> {
    return createStateFlow(visibility, defaults)
}

/** (5, "a(", ")") gives "a(5)". */
@JvmStatic
fun concat(value: Any?, prefix: String, suffix: String): String {
    // A null value is written as null: (null, "a(", ")") gives a(null).
    return prefix + value + suffix
}

/** The page's analytics values as the home models keep them, field for field. */
@JvmStatic
fun mapDataLayer(dto: DataLayerDto): DataLayerUiModel {
    // The arguments are positional, so their order must follow DataLayerUiModel's constructor.
    return DataLayerUiModel(
        dto.author, dto.authorType, dto.category1, dto.category2, dto.category3,
        dto.category4, dto.pageType, dto.subDom, dto.tag, dto.title, dto.url,
        dto.createdDate, dto.editor, dto.lastEditor, dto.modifiedDate, dto.newsId,
        dto.publishDate, dto.newsType, dto.webId,
    )
}

@JvmStatic
fun randomId(): String {
    // A random UUID as 36-character hyphenated text.
    return UUID.randomUUID().toString()
}

@JvmStatic
fun concatIntAndString(i: Int, str: String): String {
    // The string comes first: (5, "id") gives id5.
    return str + i
}

@JvmStatic
fun concatIntAndTwoStrings(i: Int, str: String, str2: String): String {
    return str + i + str2
}

@JvmStatic
fun appendIntAndString(i: Int, str: String, binaryMessenger: StringBuilder): String {
    // The caller's builder keeps the added text; the result is its whole content, not just the
    // added part.
    return binaryMessenger.append(str).append(i).toString()
}

@JvmStatic
fun appendFourStrings(a: StringBuilder, b: String, c: String, d: String, e: String): String {
    // a is changed in place: with a holding x, the parts 1, 2, 3, 4 give x1234.
    return a.append(b).append(c).append(d).append(e).toString()
}

@JvmStatic
fun concatWithObject(obj: Any?, str: String): String {
    // A null obj is written as null after str.
    return str + obj
}

@JvmStatic
fun appendParts(key: Int, partA: String, partB: String, partC: String, msg: StringBuilder) {
    // msg is changed in place, with key last: 7 with a, b, c adds abc7.
    msg.append(partA).append(partB).append(partC).append(key)
}

@JvmStatic
fun closeResource(autoCloseable: AutoCloseable) {
    // Any exception from close reaches the caller.
    autoCloseable.close()
}

@JvmStatic
fun appendAll(msgPart1: StringBuilder, messagePart1: String, msgPart2: String, key1: Int?, key2: String) {
    // A null key1 is appended as null.
    msgPart1.append(messagePart1).append(msgPart2).append(key1).append(key2)
}

@JvmStatic
fun closeResourceQuietly(c: AutoCloseable) {
    // close is called directly, so its exceptions reach the caller.
    c.close()
}
}
