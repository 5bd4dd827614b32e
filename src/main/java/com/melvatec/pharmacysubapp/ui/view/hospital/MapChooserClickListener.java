package com.melvatec.pharmacysubapp.ui.view.hospital;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Shared map-button listener. Every kind goes to HospitalAdapter's Google Maps handler (the
 * pharmacy list opens Maps from its own row code). For hospitals, the label arrives already URL-encoded from
 * showMapChooserDialog.
 */
public final class MapChooserClickListener implements View.OnClickListener {
    public final int kind;
    public final Double latitude;
    public final Double longitude;
    public final String label;
    public final Context context;
    public final BottomSheetDialog dialog;

    public MapChooserClickListener(Double latitude, Double longitude, String label, Context context, BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.latitude = latitude;
        this.longitude = longitude;
        this.label = label;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Context context = this.context;
                BottomSheetDialog dialog = this.dialog;
                HospitalAdapter.openGoogleMaps(latitude, longitude, label, context, dialog, view);
                return;
            }
            default: {
                Context context = this.context;
                BottomSheetDialog dialog = this.dialog;
                HospitalAdapter.openGoogleMaps(latitude, longitude, label, context, dialog, view);
            }
        }
    }
}
