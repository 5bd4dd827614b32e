/*
 * Holds a non-null URL and episode ID as immutable value data.
 */
package selsano.view.utils.helper

data class GalvaNixData(
        val url: String,
        val episodeId: String,
)
