/*
 * Renders map clusters for KibleClusterItem points with the Google Maps clustering library. Single
 * items get a vector pin icon and have the item attached to their marker; groups get a bitmap that
 * shows their count. The generic overrides cast to KibleClusterItem and delegate to typed
 * overloads, so this renderer must only be used with that item type.
 */
package com.lorlemex.norlavik.namazmodule.view.mosques;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.lorlemex.norlavik.namazmodule.R;
import com.lorlemex.norlavik.namazmodule.model.KibleClusterItem;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

public final class KibleClusterRenderer extends DefaultClusterRenderer {
    private final Context context;

    public KibleClusterRenderer(Context context, GoogleMap map, ClusterManager clusterManager) {
        super(context, map, clusterManager);
        // getClass on each argument is a null check that runs right after the superclass
        // constructor.
        context.getClass();
        map.getClass();
        clusterManager.getClass();
        this.context = context;
    }

    public void onBeforeClusterItemRendered(KibleClusterItem kibleClusterItem, MarkerOptions markerOptions) {
        kibleClusterItem.getClass();
        markerOptions.getClass();
        // The item itself is not read, so every single item gets the same pin.
        markerOptions.icon(KibleMapHelper.Companion.bitmapFromVector(this.context, R.drawable.ic_pin_map));
    }

    // Draws the cluster count layout into a bitmap used as the marker icon.
    @Override
    public void onBeforeClusterRendered(Cluster cluster, MarkerOptions markerOptions) {
        cluster.getClass();
        markerOptions.getClass();
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.cluster_icon_layout, null);
        TextView textView = (TextView) inflate.findViewById(R.id.cluster_text);
        // Counts over 99 are capped: a cluster of 150 shows "99+" and one of 42 shows "42".
        if (cluster.getSize() > 99) {
            textView.setText("99+");
        } else {
            textView.setText(String.valueOf(cluster.getSize()));
        }
        // measure(0, 0) passes UNSPECIFIED specs, so the layout takes its natural size. layout
        // must follow so that draw has bounds.
        inflate.measure(0, 0);
        inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
        inflate.buildDrawingCache();
        // The bitmap's size comes from the measured view, so longer count text gives a wider icon.
        Bitmap createBitmap = Bitmap.createBitmap(inflate.getMeasuredWidth(), inflate.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        createBitmap.getClass();
        inflate.draw(new Canvas(createBitmap));
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createBitmap));
    }

    public void onClusterItemRendered(KibleClusterItem kibleClusterItem, Marker marker) {
        kibleClusterItem.getClass();
        marker.getClass();
        // Storing the item as the marker tag lets code that holds only the marker read the item
        // back with getTag.
        marker.setTag(kibleClusterItem);
    }

    @Override
    public void onClusterItemRendered(ClusterItem clusterItem, Marker marker) {
        // The cast throws ClassCastException for any other ClusterItem type.
        onClusterItemRendered((KibleClusterItem) clusterItem, marker);
    }

    @Override
    public void onBeforeClusterItemRendered(ClusterItem clusterItem, MarkerOptions markerOptions) {
        onBeforeClusterItemRendered((KibleClusterItem) clusterItem, markerOptions);
    }
}
