/*
 * Renders map markers for pharmacy cluster items and their clusters, using a tint colour supplied
 * by the caller. The clustering library calls the before-render hooks to fill MarkerOptions.
 * Single items get only a title and snippet, while clusters get an icon that createClusterBitmap
 * draws from an inflated layout. Once an item marker exists, onClusterItemRendered tags it with
 * its item and loads its icon from the pharmacy's poiIcon on the main dispatcher. Nothing is
 * cached, so every cluster render inflates and draws a new view.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy.cluster

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.graphics.createBitmap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.utils.helper.MapHelper
import descriptors.fromBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * clusterColor must be a string that Color.parseColor accepts, such as "#RRGGBB"; otherwise every
 * cluster render throws IllegalArgumentException.
 */
class MyAdvertisementClusterRenderer(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<MyPharmacyClusterItem>,
    private val clusterColor: String
) : DefaultClusterRenderer<MyPharmacyClusterItem>(
    context, map, clusterManager
) {
    /**
     * No icon is set here, so the marker shows the map's default pin until onClusterItemRendered
     * replaces it.
     */
    override fun onBeforeClusterItemRendered(
        pharmacyClusterItem: MyPharmacyClusterItem,
        markerOptions: MarkerOptions
    ) {
        markerOptions.title(pharmacyClusterItem.title)
        markerOptions.snippet(pharmacyClusterItem.snippet)
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<MyPharmacyClusterItem>,
        markerOptions: MarkerOptions
    ) {
        markerOptions?.icon(createClusterBitmap(cluster.size).fromBitmap())
    }

    override fun getDescriptorForCluster(cluster: Cluster<MyPharmacyClusterItem>): BitmapDescriptor {

        // Draws the same badge as onBeforeClusterRendered, so both paths show the same count.
        return createClusterBitmap(cluster?.size!!).fromBitmap()
    }

    override fun onClusterItemRendered(
        pharmacyClusterItem: MyPharmacyClusterItem,
        marker: Marker
    ) {
        // The tag lets code that holds only the Marker get back its pharmacy item.
        marker?.setTag(pharmacyClusterItem)
        // The icon loads asynchronously, so the marker keeps its default look until the load
        // finishes. A null poiIcon is passed as an empty string.
        CoroutineScope(Dispatchers.Main).launch {
            val bitmap = MapHelper.bitmapFromUrl(context, pharmacyClusterItem.pharmacy.poiIcon?:"")
            marker?.setIcon(bitmap)
        }

    }

    // Function to create a custom bitmap for the cluster
    private fun createClusterBitmap(clusterSize: Int): Bitmap {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.cluster_icon_layout_ad, null)
        val textView = view.findViewById<TextView>(R.id.cluster_text)
        val image = view.findViewById<FrameLayout>(R.id.cluster_layout)
        // The tint is applied over the FrameLayout's background, so the badge takes clusterColor
        // instead of the layout's own colour.
        image.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(clusterColor))
        // The label is capped at 99, so a size of 150 shows "99+" and a size of 42 shows "42".
        val textToShow: String = if (clusterSize > 99) {
            "99+"
        } else {
            clusterSize.toString()
        }
        textView.text = textToShow
        // Measure and layout the view
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Layout must follow measure so that draw() has bounds. The inflated view has no parent,
        // so UNSPECIFIED lets it take its content size, and that size must be non-zero for
        // createBitmap.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // Create a bitmap from the view
        val bitmap = createBitmap(view.measuredWidth, view.measuredHeight)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }
}
