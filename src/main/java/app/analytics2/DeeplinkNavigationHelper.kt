/*
 * Turns an incoming deeplink into shared navigation state that other code reads later, and reports
 * campaign parameters to analytics. openDeeplink decides what kind of link it has been given and,
 * in most branches, rewrites it into a URI with a path segment before calling handleDeeplink.
 * handleDeeplink picks a route by that segment and stores the type plus a web URL, detail path,
 * app arguments or GalvaNixData. reset clears that state between links.
 */
package app.analytics2

import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.room.v_2
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustDeeplink
import selsano.view.core.MainActivity
import selsano.view.utils.helper.GalvaNixData
import unnamed.LinkDomain

object DeeplinkNavigationHelper {

    /**
     * Campaign events are sent only while this is non-null; nothing here assigns it.
     */
    @JvmField
    var analytics: v_2? = null

    /**
     * Holds the last URI given to handleDeeplink; reset leaves it and analytics untouched.
     */
    @JvmField
    var deeplinkUrl: Uri? = null
    @JvmField
    var deeplinkType: DeeplinkPath? = null

    @JvmField
    var appData: AppDeeplinkArgs? = null
    @JvmField
    var detailPath: String? = null
    @JvmField
    var galvanixData: GalvaNixData? = null
    @JvmField
    var webUrl: String? = null

    /**
     * Clears only the routing results, so stale detail or web values from an earlier link do not
     * carry over into the next one.
     */
    @Synchronized
    fun reset() {
        deeplinkType = null
        detailPath = null
        webUrl = null
        galvanixData = null
        appData = null
    }

    @Synchronized
    fun setGalvanixData(data: GalvaNixData) {
        galvanixData = data
    }

    @Synchronized
    fun setDetailPath(path: String) {
        detailPath = path
    }

    // Paths without arguments keep no extra state
    @Synchronized
    fun handleSimplePath() {
    }

    @Synchronized
    fun setDeeplinkType(type: DeeplinkPath) {
        deeplinkType = type
    }

    @Synchronized
    fun setWebUrl(url: String) {
        webUrl = url
    }

    @Synchronized
    fun getGalvanixData() = galvanixData

    @Synchronized
    fun getDetailPath() = detailPath

    /**
     * Writes deeplinkUrl and, in the GALVANIX and default branches, works outside the lock that
     * guards the setters.
     */
    @JvmStatic
    fun handleDeeplink(uri: Uri, deeplinkPathFromUrl: String?) {
        deeplinkUrl = uri

        // getQueryParameter returns the first value when a key repeats, so "?url=a&url=b" maps url
        // to "a"; keys stay case-sensitive here.
        val queryParams = uri.queryParameterNames?.associateWith { uri.getQueryParameter(it) }

        if (uri.toString().contains("cusType")) {
            // For "...?cusType=vip&x=1" this gives "vip"; with no following "&" the rest of the
            // string is kept.
            val type = uri.toString().substringAfter("cusType=").substringBefore("&")
            Log.i("DeeplinkNavigationHelper", "Custom Type Detected: $type")
        }

        // The path segment may carry extra "key=value" parts separated with "&"
        val pathParts = deeplinkPathFromUrl?.split("&")
        val deeplinkPath = pathParts?.first()
        // For "p&cusType=7&flag" the path is "p", pathParams is {cusType=7}, and "flag" is dropped
        // because it does not split into exactly two parts.
        val pathParams = pathParts?.drop(1)?.mapNotNull { part ->
            part.split("=").takeIf { it.size == 2 }?.let { it[0] to it[1] }
        }?.toMap()
        pathParams?.get("cusType")?.let { type ->
            Log.i("DeeplinkNavigationHelper", "Custom Type Detected: $type")
        }

        // Route by the first part of the path segment
        when {
            deeplinkPath == DeeplinkPath.APPS.lastPathSegment -> {
                setDeeplinkType(DeeplinkPath.APPS)

                // AppDeeplinkArgs is built from the URI's real query, not from the "&" parts of
                // the path segment.
                synchronized(this) {
                    appData = AppDeeplinkArgs(
                        ixName = queryParams?.get("app"),
                        target = queryParams?.get("target"),
                        scheduledAt = queryParams?.get("scheduledAt"),
                    )
                }
            }

            deeplinkPath == DeeplinkPath.PHARMACY.lastPathSegment -> {
                setDeeplinkType(DeeplinkPath.APPS)
                handleSimplePath()
            }

            deeplinkPath == DeeplinkPath.QIBLA.lastPathSegment -> {
                setDeeplinkType(DeeplinkPath.APPS)
                handleSimplePath()
            }

            deeplinkPath == DeeplinkPath.CITY_NEWS.lastPathSegment -> {
                // When url is missing or blank, neither the type nor webUrl is set, so whatever
                // those fields held before is kept.
                val rawWebUrl = queryParams?.get("url")
                if (!rawWebUrl.isNullOrBlank()) {
                    setDeeplinkType(DeeplinkPath.APPS)
                    setWebUrl(rawWebUrl)
                }
            }

            deeplinkPath == DeeplinkPath.WEB_VIEW.lastPathSegment -> {
                val rawUrl = queryParams?.get("url")
                if (!rawUrl.isNullOrBlank()) {
                    // Only the text after the last '/' is kept and joined to a fixed base, so any
                    // host or earlier segments of the given url are discarded.
                    val finalUrl = "https://www.channel.example/" + rawUrl.substringAfterLast('/')

                    setDeeplinkType(DeeplinkPath.WEB_VIEW)
                    setWebUrl(finalUrl)
                }
            }

            deeplinkPath == DeeplinkPath.DETAIL.lastPathSegment -> {
                val rawUrl = queryParams?.get("url")
                if (!rawUrl.isNullOrBlank()) {
                    // For url "a/b/7384" this yields "/7384"; a url ending in '/' yields just "/".
                    val finalUrl = "/" + rawUrl.substringAfterLast('/') // has slash at the beginning like: /7384

                    setDeeplinkType(DeeplinkPath.DETAIL)
                    setDetailPath(finalUrl)
                }
            }

            deeplinkPath == DeeplinkPath.SERIES_DETAILS.lastPathSegment -> {
                val rawUrl = queryParams?.get("url")
                if (!rawUrl.isNullOrBlank()) {
                    val finalUrl = "/" + rawUrl.substringAfterLast('/') // has slash at the beginning like: /7384

                    setDeeplinkType(DeeplinkPath.SERIES_DETAILS)
                    setDetailPath(finalUrl)
                }
            }

            deeplinkPath == DeeplinkPath.LIVE.lastPathSegment -> {
                setDeeplinkType(DeeplinkPath.LIVE)
                handleSimplePath()
            }

            deeplinkPath == DeeplinkPath.GALVANIX.lastPathSegment -> {
                // Lowercasing the keys lets "selfPath", "SELFPATH" and "selfpath" all match,
                // unlike in the other branches.
                val loweredQueryParams = queryParams?.mapKeys { it.key.lowercase() }

                val selfPath = loweredQueryParams?.get("selfpath")
                // A missing episode id falls back to "1" and never blocks the data from being
                // stored.
                val episodeId = loweredQueryParams?.get("episodeid") ?: "1"

                // The type is set even when selfPath is absent; in that case galvanixData keeps
                // its previous value.
                setDeeplinkType(DeeplinkPath.GALVANIX)
                if (!selfPath.isNullOrEmpty()) {
                    val finalSelfPath = "/" + selfPath.substringAfterLast('/')
                    setGalvanixData(
                        GalvaNixData(
                            url = finalSelfPath,
                            episodeId = episodeId,
                        ),
                    )
                } else {
                    Log.w("DeeplinkNavigationHelper", "Missing selfPath or episodeId for GALVANIX deeplink.")
                }
            }

            else -> {
                Log.i("DeeplinkNavigationHelper", "deeplinkPathProcess: no option")
            }
        }

        Log.i("DeeplinkNavigationHelper", "deeplinkUrl: $deeplinkUrl")
        deeplinkUrl?.let {
            val params = Bundle()
            it.getQueryParameter("utm_source")?.let { source ->
                params.putString("source", source)
            }
            it.getQueryParameter("utm_medium")?.let { medium ->
                params.putString("medium", medium)
            }
            it.getQueryParameter("utm_campaign")?.let { campaign ->
                params.putString("campaign", campaign)
            }

            // An event is logged only when at least one of the three utm keys is present, under
            // the shorter names source, medium and campaign.
            if (!params.isEmpty) {
                for (key in params.keySet()) {
                    Log.d("DeeplinkNavigationHelper", "query param: $key = ${params.getString(key)}")
                }
                analytics?.logCapraEvent(
                    AnalyticsEvent.CAMPAIGN_DETAILS,
                    params,
                )
            }
        }
    }

    /**
     * Checks run in a fixed order. pathPlusSelfPath wins over uri, and the LinkDomain prefixes are
     * tested before the generic http(s) check, so a matching link is never treated as a plain web
     * page.
     */
    fun openDeeplink(
        pathPlusSelfPath: String? = null,
        uri: Uri? = null,
        activity: MainActivity? = null,
        isFinishedCallback: (() -> Unit)? = null,
    ) {
        if (pathPlusSelfPath != null) {
            // The dummy host only makes the string parseable. For "a/b/detail?url=x" the path is
            // "/a/b/detail", giving "detail", while the query stays on the URI passed to
            // handleDeeplink.
            val selfPath = Uri.parse("https://fakehost.com/" + pathPlusSelfPath).path?.substringAfterLast('/')

            handleDeeplink(
                uri = Uri.parse("https://fakehost.com/" + pathPlusSelfPath),
                deeplinkPathFromUrl = selfPath,
            )

            isFinishedCallback?.invoke()

            return
        }

        if (uri == null) {
            Log.w("DeeplinkNavigationHelper", "Uri is null")
            isFinishedCallback?.invoke()
            return
        }

        // Check if the URI matches SELSANO_FIREBASE
        if (uri.toString().startsWith(LinkDomain.SELSANO_FIREBASE.url)) {
            Log.i("DeeplinkNavigationHelper", "Firebase deeplink detected: $uri")
            handleDeeplink(
                uri = uri,
                deeplinkPathFromUrl = uri.lastPathSegment,
            )

            isFinishedCallback?.invoke()

            return
        }
        // Check if the URI matches SELSANO_SCHEME
        else if (uri.toString().startsWith(LinkDomain.SELSANO_SCHEME.url)) {
            // schemeSpecificPart drops the scheme but keeps the rest, including its leading
            // slashes and the query, so that query survives into the rebuilt URI.
            val manipulatedUri = Uri.parse("https://fakehost.com/" + uri.schemeSpecificPart)
            val selfPath =
                manipulatedUri.path?.let {
                    // Every slash is removed rather than only the last segment being taken, so
                    // "/a/b" becomes "ab".
                    it.replace("/", "")
                }

            Log.i("DeeplinkNavigationHelper", "Scheme deeplink detected: $uri")
            Log.i("DeeplinkNavigationHelper", "Scheme deeplink manipulate: $manipulatedUri")

            handleDeeplink(
                uri = manipulatedUri,
                deeplinkPathFromUrl = selfPath,
            )

            isFinishedCallback?.invoke()

            return
        } else if (
            uri.toString().startsWith(LinkDomain.ADJUST_BRANDED.url) ||
            uri.toString().startsWith(LinkDomain.ADJUST_RAW.url)
        ) {
            Log.i("DeeplinkNavigationHelper", "Adjust deeplink detected: $uri")
            // Process deeplinks associated with the app
            if (activity == null) {
                isFinishedCallback?.invoke()
                return
            }
            // The callback is handed to DeeplinkHandler and is not invoked here, unlike in every
            // other branch.
            Adjust.processAndResolveDeeplink(
                AdjustDeeplink(uri),
                activity,
                DeeplinkHandler(isFinishedCallback),
            )
        }

        // Web url
        else if (uri.scheme == "https" || uri.scheme == "http") {
            Log.i("DeeplinkNavigationHelper", "Generic web url detected: $uri")
            // Stores the whole URL unchanged, without going through handleDeeplink, so no campaign
            // event is sent for it.
            setDeeplinkType(DeeplinkPath.BROWSER)
            setWebUrl(uri.toString())

            isFinishedCallback?.invoke()

            return
        } else {
            Log.w("DeeplinkNavigationHelper", "Unknown deeplink: $uri")
            isFinishedCallback?.invoke()
            return
        }
    }
}
