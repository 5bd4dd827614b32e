/*
 * Renders pharmacy markers and clusters with fixed icons. Each item gets a vector pin plus a title
 * and snippet, and each cluster gets a count badge drawn from an inflated layout.
 * createClusterBitmap keeps cluster bitmaps in clusterBitmapCache, keyed by cluster size, so
 * repeated sizes reuse one bitmap in both onBeforeClusterRendered and getDescriptorForCluster.
 * Each rendered item marker is tagged with its item.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy.cluster

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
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

class MyPharmacyClusterRenderer(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<MyPharmacyClusterItem>
) : DefaultClusterRenderer<MyPharmacyClusterItem>(
    context, map, clusterManager
) {
    /**
     * The key is the exact cluster size, not the displayed text, so sizes 150 and 200 hold
     * separate bitmaps that both read "99+". Entries are not removed while the renderer is alive.
     */
    private val clusterBitmapCache = mutableMapOf<Int, Bitmap>()
    override fun onBeforeClusterItemRendered(
        pharmacyClusterItem: MyPharmacyClusterItem,
        markerOptions: MarkerOptions
    ) {
        // The icon is set before the marker is added, so, unlike the advertisement renderer, no
        // later icon update follows.
        markerOptions?.icon(MapHelper.bitmapFromVector(context, R.drawable.e_pin))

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
        val count = cluster?.size!!
        return createClusterBitmap(count).fromBitmap()
    }

    override fun onClusterItemRendered(
        pharmacyClusterItem: MyPharmacyClusterItem,
        marker: Marker
    ) {
        marker?.setTag(pharmacyClusterItem)
    }

    private fun createClusterBitmap(clusterSize: Int): Bitmap {
        // On a hit, the same Bitmap instance is returned to every caller. Drawing on it would
        // therefore change all clusters of that size.
        clusterBitmapCache[clusterSize]?.let { return it } // Önbellekten getir

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.cluster_icon_layout, null)
        val textView = view.findViewById<TextView>(R.id.cluster_text)

        textView.text = if (clusterSize > 99) "99+" else clusterSize.toString()

        // Measure and then layout give the detached view its content size and bounds before
        // draw(), and a zero size would make createBitmap fail.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        val bitmap = createBitmap(view.measuredWidth, view.measuredHeight)
        val canvas = Canvas(bitmap)
        view.draw(canvas)

        clusterBitmapCache[clusterSize] = bitmap // Bitmap'i önbelleğe ekle

        return bitmap
    }

}
