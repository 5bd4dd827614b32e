package app.consent;

import androidx.room.v_2;

import com.google.android.gms.internal.consent_sdk.g4_2;

public final class ConsentCallback implements za.a_2 {
    public final rk.a_2 callback;
    public final g4_2 consentInformation;

    public ConsentCallback(rk.a_2 callback, g4_2 consentInformation) {
        this.callback = callback;
        this.consentInformation = consentInformation;
    }

    @Override
    public final void a(v_2 error) {
        rk.a_2 handler = this.callback;
        if (error != null) {
            handler.invoke(Boolean.FALSE);
        } else if (this.consentInformation.a()) {
            handler.invoke(Boolean.TRUE);
        } else {
            handler.invoke(Boolean.FALSE);
        }
    }
}
