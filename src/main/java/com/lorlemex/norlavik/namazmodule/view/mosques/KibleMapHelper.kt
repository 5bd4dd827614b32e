/*
 * Stateless helpers for the mosque screens: they turn a remote image or a drawable resource into a
 * map marker icon, measure the straight-line distance between two coordinates in kilometres, and
 * format a minute count as Turkish hours-and-minutes text. The adapter feeds calculateDistance
 * into formatTime to show distances and travel times.
 */
package com.lorlemex.norlavik.namazmodule.view.mosques

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.location.Location
import com.google.android.gms.maps.model.BitmapDescriptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import java.net.URL

class KibleMapHelper {

    companion object {

        /**
         * Downloads and decodes on the IO dispatcher, so it must be called from a coroutine. If
         * the stream does not decode to an image, the standard default marker is returned instead.
         * A failing connection throws out of this call.
         */
        suspend fun bitmapFromUrl(context: Context, url: String): BitmapDescriptor {
            return withContext(Dispatchers.IO) {
                val connection = URL(url).openConnection()
                val bitmap: Bitmap? = connection.getInputStream().use { inputStream ->
                    BitmapFactory.decodeStream(inputStream)
                }
                if (bitmap != null) BitmapDescriptorFactory.fromBitmap(bitmap)
                else BitmapDescriptorFactory.defaultMarker()
            }
        }

        /**
         * Draws the drawable at its intrinsic size. The bounds and the bitmap share the same width
         * and height, so the drawing fills the bitmap exactly.
         */
        fun bitmapFromVector(context: Context, resId: Int): BitmapDescriptor {
            val vectorDrawable = context.getDrawable(resId)
            vectorDrawable!!.setBounds(
                0,
                0,
                vectorDrawable.intrinsicWidth,
                vectorDrawable.intrinsicHeight
            )
            val bitmap = Bitmap.createBitmap(
                vectorDrawable.intrinsicWidth,
                vectorDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            vectorDrawable.draw(canvas)
            return BitmapDescriptorFactory.fromBitmap(bitmap);
        }


        /**
         * distanceTo returns metres as a Float, and dividing by 1000 before widening gives
         * kilometres: 1500 m becomes 1.5.
         */
        fun calculateDistance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
            val start = Location("").apply {
                latitude = lat1
                longitude = lng1
            }
            val end = Location("").apply {
                latitude = lat2
                longitude = lng2
            }
            return (start.distanceTo(end) / 1000).toDouble() // Mesafeyi metre cinsinden döndürüyor, kilometreye çeviriyoruz
        }

        /**
         * Fractions are truncated, not rounded: 125.7 becomes 125, which shows as "2 saat 5 dk".
         * Anything under one minute, such as 0.4, shows as "1 dk".
         */
        fun formatTime(totalMinutes: Double): String {
            val totalMinutesInt = totalMinutes.toInt() // Double'dan tam sayıya çeviriyoruz
            val hours = totalMinutesInt / 60            // Toplam dakikayı saate çeviriyoruz
            val minutes = totalMinutesInt % 60          // Kalan dakikayı buluyoruz

            return if (hours > 0) {
                // Saat varsa hem saat hem dakika yazdır
                String.format("%d saat %d dk", hours, minutes)
            } else {
                // Saat yoksa sadece dakikayı yazdır
                String.format("%d dk", if (minutes > 0) minutes else 1) // Eğer 0 dakika ise en az 1 dk gösterelim
            }
        }
    }
}
