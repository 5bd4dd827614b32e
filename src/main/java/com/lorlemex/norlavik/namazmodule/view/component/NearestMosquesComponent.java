/*
 * Shows one nearby mosque as a card with its name, distance, estimated car and walking times, and
 * a navigation button. The constructor inflates the layout and wires the "all mosques" button
 * through ClickRouter code 2, which calls back into onAllMosquesClick and opens the mosques
 * screen. setData fills the texts and attaches the navigation listener. Until setData runs, the
 * navigation button has no listener. A navigation click passes through onNavigationClick and
 * openMapForModel to openMap, which starts an external map activity using the component's own
 * context.
 */
package com.lorlemex.norlavik.namazmodule.view.component;


import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.navigation.Navigation;
import com.google.android.gms.maps.model.LatLng;
import com.lorlemex.norlavik.namazmodule.R;
import com.lorlemex.norlavik.namazmodule.model.MapMosqueModel;
import com.lorlemex.norlavik.namazmodule.view.base.UtilKt;
import com.lorlemex.norlavik.namazmodule.view.mosques.KibleMapHelper;

import java.util.Arrays;

public final class NearestMosquesComponent extends ConstraintLayout {
    public NearestMosquesComponent(Context context, AttributeSet attribute) {
        super(context, attribute);
        // Inflating with this as the root attaches the layout's children to the component, so the
        // findViewById calls below and in setData can find them.
        View.inflate(context, R.layout.component_nearest_mosques, this);
        ((ImageButton) findViewById(R.id.all_moseques_button)).setOnClickListener(new ClickRouter(2));
    }

    private static final void openMosquesScreen(View it) {
        Navigation.findNavController(it).navigate(R.id.nav_mosques, null, null);
    }

    /**
     * This static bridge is the target of the lambda set in setData. It carries the component and
     * model captured at that time.
     */
    public static void onNavigationClick(NearestMosquesComponent component, MapMosqueModel model, View it) {
        openMapForModel(component, model, it);
    }

    public static void onAllMosquesClick(View view) {
        openMosquesScreen(view);
    }

    private final void openMap(Context context, MapMosqueModel model) {
        // The geo URI both centres the map on the point and drops a labelled pin. For example,
        // latitude 41.0, longitude 29.0 and name "A" give "geo:41.0,29.0?q=41.0,29.0(A)".
        Uri uri = Uri.parse("geo:" + model.getLatitude() + "," + model.getLongitude() + "?q=" + model.getLatitude() + "," + model.getLongitude() + "(" + model.getName() + ")");
        context.startActivity(new Intent("android.intent.action.VIEW", uri));
    }

    private static final void openMapForModel(NearestMosquesComponent component, MapMosqueModel model, View it) {
        Context context = component.getContext();
        component.openMap(context, model);
    }

    @SuppressLint({"DefaultLocale"})
    public final void setData(MapMosqueModel model) {
        View vmosquesName = findViewById(R.id.mosques_name_textview);
        View vnavigationButton = findViewById(R.id.navigation_button);
        ((TextView) vmosquesName).setText(model.getName());
        View vdistanceTextview = findViewById(R.id.distance_textview);
        View vcarMinTextview = findViewById(R.id.car_min_textview);
        View vwalkMinTextview = findViewById(R.id.walk_min_textview);
        // The reference point for the distance comes from UtilKt.getLatLng(), not from the model.
        LatLng lat = UtilKt.getLatLng();
        double latitude = lat.latitude;
        double longitude = lat.longitude;
        KibleMapHelper.Companion companion = KibleMapHelper.Companion;
        double distance = companion.calculateDistance(latitude, longitude, model.getLatitude(), model.getLongitude());
        ((TextView) vdistanceTextview).setText(String.format("%.2f km", Arrays.copyOf(new Object[]{Double.valueOf(distance)}, 1)));
        ((TextView) vcarMinTextview).setText(companion.formatTime(distance * (double) 2));
        ((TextView) vwalkMinTextview).setText(companion.formatTime(distance * (double) 10));
        ((ImageButton) vnavigationButton).setOnClickListener(it -> onNavigationClick(this, model, it));
    }
}
