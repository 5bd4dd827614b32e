/*
 * Draws hospital markers for a ClusterManager. Single hospitals get a vector pin with their title
 * and snippet. Clusters get a bitmap rendered from a layout that shows the member count.
 * createClusterBitmap builds that bitmap once per distinct size and caches it, and both
 * getDescriptorForCluster and onBeforeClusterRendered reuse it.
 */
package com.melvatec.pharmacysubapp.ui.view.hospital

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.utils.helper.MapHelper
import com.google.android.gms.maps.model.BitmapDescriptorFactory

class HospitalClusterRenderer(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<HospitalClusterItem>
) : DefaultClusterRenderer<HospitalClusterItem>(context, map, clusterManager) {

    /**
     * Keyed by exact cluster size, so sizes 100 and 150 get separate entries though both show 99+.
     * Entries are never removed, so the map grows with each new size.
     */
    private val clusterBitmapCache = mutableMapOf<Int, Bitmap>()

    private fun createClusterBitmap(clusterSize: Int): Bitmap {
        return clusterBitmapCache.getOrPut(clusterSize) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.cluster_icon_hospital_layout, null)

            val textView = view.findViewById<TextView>(R.id.cluster_text)
            // Counts above 99 collapse to one label: 250 shows 99+, while 42 shows 42.
            textView.text = if (clusterSize > 99) "99+" else clusterSize.toString()

            // An inflated view has no size until it is measured and laid out. Without these steps
            // the measured width is 0 and Bitmap.createBitmap throws.
            view.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)

            val bitmap = Bitmap.createBitmap(
                view.measuredWidth,
                view.measuredHeight,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(bitmap)
            view.draw(canvas)

            bitmap
        }
    }

    override fun getDescriptorForCluster(cluster: Cluster<HospitalClusterItem>): BitmapDescriptor {
        val bitmap = createClusterBitmap(cluster.size)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    override fun onBeforeClusterItemRendered(
        item: HospitalClusterItem,
        markerOptions: MarkerOptions
    ) {
        markerOptions.apply {
            icon(MapHelper.bitmapFromVector(context, R.drawable.e_pin_hospital))
            title(item.title)
            snippet(item.snippet)
        }
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<HospitalClusterItem>,
        markerOptions: MarkerOptions
    ) {

        val clusterSize = cluster.size

        markerOptions.icon(
            BitmapDescriptorFactory.fromBitmap(
                createClusterBitmap(clusterSize)
            )
        )
    }

    override fun onClusterItemRendered(clusterItem: HospitalClusterItem, marker: Marker) {
       // Stores the item on the marker so code holding only the Marker can read the hospital back.
       marker.tag = clusterItem
    }

}
