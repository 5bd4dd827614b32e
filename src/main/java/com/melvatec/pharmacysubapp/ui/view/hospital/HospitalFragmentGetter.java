/*
 * Lets HospitalFragment hand out no-argument Kotlin callbacks for its location permission flow,
 * its permission and settings dialogs, the closest-hospital refresh and the hospital retry without
 * a separate class for each. invoke calls the static handler picked by kind with the captured
 * fragment and returns that handler's result unchanged, so a caller receives exactly what the
 * handler yields.
 */
package com.melvatec.pharmacysubapp.ui.view.hospital;

// No-argument callback that dispatches to a HospitalFragment handler chosen by kind.
public final class HospitalFragmentGetter implements kotlin.jvm.functions.Function0 {
    public final HospitalFragment fragment;

    /**
     * Values 0 to 12 each pick their own handler; 13 and every value outside that range reach the
     * settings-redirect cancel handler.
     */
    public final int kind;

    public HospitalFragmentGetter(HospitalFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The fragment is captured once at construction, so every invocation of this callback
        // targets that same instance.
        switch (this.kind) {
            case 0:
                return HospitalFragment.onLocationPermissionGranted(
                        this.fragment);
            case 1:
                return HospitalFragment.onPermissionDeniedDialogConfirm(
                        this.fragment);
            case 2:
                return HospitalFragment.onPermissionDeniedDialogCancel(
                        this.fragment);
            case 3:
                return HospitalFragment.onLocationPermissionDenied(
                        this.fragment);
            case 4:
                return HospitalFragment.onPermissionDeniedDialogDismiss(
                        this.fragment);
            case 5:
                return HospitalFragment.onPermissionDeniedDialogShown(
                        this.fragment);
            case 6:
                return HospitalFragment.onRecyclerViewVisibilityChanged(
                        this.fragment);
            case 7:
                return HospitalFragment.onLocationPermissionRationale(
                        this.fragment);
            case 8:
                return HospitalFragment.refreshClosestHospital(
                        this.fragment);
            case 9:
                return HospitalFragment.onLocationPermissionResult(
                        this.fragment);
            case 10:
                return HospitalFragment.retryHospitals(
                        this.fragment);
            case 11:
                return HospitalFragment.onSettingsRedirectConfirm(
                        this.fragment);
            case 12:
                return HospitalFragment.onClosestHospitalRefreshed(
                        this.fragment);
            default:
                return HospitalFragment.onSettingsRedirectCancel(
                        this.fragment);
        }
    }
}
