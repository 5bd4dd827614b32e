/*
 * HostnameVerifier whose behaviour is fixed by the mode given at construction. Mode 0 goes through
 * ApiModule.allowAllHosts, mode 1 calls the platform default verifier directly, and any other
 * value falls to DutyPharmacyService.
 */
package com.lorlemex.norlavik.namazmodule.networkModule;

import com.melvatec.pharmacysubapp.utils.network.DutyPharmacyService;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class SwitchingHostnameVerifier implements HostnameVerifier {
    public final int mode;

    public SwitchingHostnameVerifier(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        switch (this.mode) {
            case 0:
                return ApiModule.allowAllHosts(hostname, session);
            case 1:
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            // Any mode other than 0 or 1, negative values included, takes this branch.
            default:
                return DutyPharmacyService.allowAllHostnames(hostname, session);
        }
    }
}
