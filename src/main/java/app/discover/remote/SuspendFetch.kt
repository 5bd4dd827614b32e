/*
 * Calls fetchDiscover for kind 0 and fetchSearch for any other kind, on the repository holder cast
 * to DiscoverSearchApi.
 */
package app.discover.remote

import app.data.DataRepository

suspend fun suspendFetch(kind: Int, gateway: DataRepository, key: String): Any? = when (kind) {
    0 -> (gateway.holder as DiscoverSearchApi).fetchDiscover(key)
    else -> (gateway.holder as DiscoverSearchApi).fetchSearch(key)
}
