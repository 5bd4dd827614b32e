/*
 * Static map helpers that turn images into marker icons, measure distance and switch gestures on
 * or off. bitmapFromUrl fetches an image on the IO dispatcher and falls back to a bundled drawable
 * if the download or decode fails. It then scales the image through resizeBitmapToDPI to 32×40 dp
 * and keeps the descriptor per URL. Both caches sit in the companion object, so the whole process
 * shares them and they hold entries until evicted. bitmapFromVector draws a drawable resource onto
 * a bitmap at a given dp size or at its intrinsic size.
 */
package com.melvatec.pharmacysubapp.utils.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.location.Location
import android.util.DisplayMetrics
import android.util.LruCache
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.melvatec.pharmacysubapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

class MapHelper {

    companion object {
        // Get bitmaps from urls with caching strategy
        private val cacheSize = (Runtime.getRuntime().maxMemory() / 1024 / 8).toInt()
        /**
         * cacheSize is one eighth of the heap limit in KiB, so a 256 MiB limit gives 32768. This
         * cache does not override sizeOf, so LruCache counts each entry as 1 and the same number
         * caps how many URLs it holds.
         */
        private val bitmapCache: LruCache<String , BitmapDescriptor> = LruCache(cacheSize)


        suspend fun bitmapFromUrl(context: Context, url: String?): BitmapDescriptor? {
            return withContext(Dispatchers.IO) {
                // A null URL returns null without touching the cache or the fallback icon.
                if (url == null) return@withContext null

                // Check the cache for the bitmap descriptor
                bitmapCache.get(url)?.let { return@withContext it }

                // Bitmap fetching logic, falls back to the default icon
                val bitmap = try {
                    // decodeStream returns null for data it cannot decode, and the elvis then uses
                    // the fallback drawable; any exception from the URL or the stream also leads
                    // to the fallback.
                    URL(url).openStream().use { BitmapFactory.decodeStream(it) }
                        ?: BitmapFactory.decodeResource(context.resources, R.drawable.cluster_icon_ad)
                } catch (e: Exception) {
                    BitmapFactory.decodeResource(context.resources, R.drawable.cluster_icon_ad)
                }
                // The fallback icon is cached under the failing URL too, so that URL keeps showing
                // the default icon until its entry is evicted.
                val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(resizeBitmapToDPI(context, bitmap, 32, 40)) // Resize and convert

                // Cache the result
                bitmapCache.put(url, bitmapDescriptor)
                bitmapDescriptor
            }
        }


        fun bitmapFromVector(
            context: Context,
            @DrawableRes vectorDrawableResourceId: Int,
            widthDp: Double? = null,
            heightDp: Double? = null
        ): BitmapDescriptor? {
            val vectorDrawable = context.getDrawable(vectorDrawableResourceId) ?: return null

            // Get screen density
            val displayMetrics: DisplayMetrics = context.resources.displayMetrics
            val densityDpi = displayMetrics.densityDpi

            // Convert dp to pixels using screen density
            val width = widthDp?.let { (it * densityDpi / 160).toInt() } ?: vectorDrawable.intrinsicWidth
            val height = heightDp?.let { (it * densityDpi / 160).toInt() } ?: vectorDrawable.intrinsicHeight
            // Set bounds
            vectorDrawable.setBounds(0, 0, width, height)
            // Create bitmap from drawable
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            vectorDrawable.draw(canvas)

            // Return instance of bitmap
            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }


        fun resizeBitmapToDPI(context: Context, bitmap: Bitmap, widthDp: Int, heightDp: Int): Bitmap {
            // These values are still dp; the density scaling happens only when the scaled bitmap
            // is created.
            val widthPx = (widthDp)
            val heightPx = (heightDp)

            // Use the bitmap's hashcode as part of the key to ensure uniqueness
            val cacheKey = "$widthPx-$heightPx-${bitmap.hashCode()}"

            // Check cache
            val bmCached = bitmapSizeCache.get(cacheKey)
            if (bmCached != null) return bmCached

            // Screen density
            val displayMetrics = context.resources.displayMetrics
            // Integer math scales 32×40 dp at 420 dpi to 84×105 px.
            val densityDpi = displayMetrics.densityDpi

            // Resize and cache
            val bm = Bitmap.createScaledBitmap(bitmap, widthPx * densityDpi / 160, heightPx * densityDpi / 160, false)
            bitmapSizeCache.put(cacheKey, bm)
            return bm
        }

        /**
         * sizeOf reports KiB to match cacheSize, so the scaled bitmaps share a budget of one
         * eighth of the heap.
         */
        private val bitmapSizeCache: LruCache<String, Bitmap> = object : LruCache<String, Bitmap>(cacheSize) {
            override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
        }

        // Geography helpers
        fun calculateDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val startPoint = Location("").apply { latitude = lat1; longitude = lon1 }
            val endPoint = Location("").apply { latitude = lat2; longitude = lon2 }

            // distanceTo returns metres as a Float, and dividing by 1000 gives kilometres, so 1500
            // m becomes 1.5.
            return (startPoint.distanceTo(endPoint) / 1000).toDouble() // Distance in km
        }

        // Map gesture helpers
        fun disableMapGestures(map: GoogleMap) {
            // Only scroll, zoom and rotate are switched; tilt and other UI settings keep their
            // state, and enableMapGestures sets the same three back on.
            map.uiSettings.apply {
                isScrollGesturesEnabled = false
                isZoomGesturesEnabled = false
                isRotateGesturesEnabled = false
            }
        }

        fun enableMapGestures(map: GoogleMap) {
            map.uiSettings.apply {
                isScrollGesturesEnabled = true
                isZoomGesturesEnabled = true
                isRotateGesturesEnabled = true
            }
        }



    }

}
