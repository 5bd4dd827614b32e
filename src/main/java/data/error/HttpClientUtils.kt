package data.error

import okhttp3.OkHttpClient

/** Prepares the shared client for a Retrofit instance. */
object HttpClientUtils {
    /** Each Retrofit instance gets its own client sharing the shared one's pool, interceptors and timeouts. */
    @JvmStatic
    fun configure(client: OkHttpClient): OkHttpClient = client.newBuilder().build()
}
