/*
 * OkHttp interceptor whose behaviour is fixed by the mode given at construction. Mode 0 hands the
 * chain to ApiModule.addAuthHeaders; every other value hands it to
 * DutyPharmacyService.interceptKey.
 */
package com.lorlemex.norlavik.namazmodule.networkModule;

import com.melvatec.pharmacysubapp.utils.network.DutyPharmacyService;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class SwitchingInterceptor implements Interceptor {
    public final int mode;

    public SwitchingInterceptor(int mode) {
        this.mode = mode;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        switch (this.mode) {
            case 0:
                return ApiModule.addAuthHeaders(chain);
            default:
                return DutyPharmacyService.interceptKey(chain);
        }
    }
}
