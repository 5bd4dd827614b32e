/*
 * Turns the dismissal of a consent form into a single yes-or-no answer passed to a callback.
 */
package app.consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.jvm.functions.Function1;

public final class ConsentCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final Function1 callback;
    public final ConsentInformation consentInformation;

    public ConsentCallback(Function1 callback, ConsentInformation consentInformation) {
        this.callback = callback;
        this.consentInformation = consentInformation;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        // The answer is true only when the form closed without error and the consent information
        // then allows ad requests. Any error gives false without checking that.
        Function1 handler = this.callback;
        if (error != null) {
            handler.invoke(Boolean.FALSE);
        } else if (this.consentInformation.canRequestAds()) {
            handler.invoke(Boolean.TRUE);
        } else {
            handler.invoke(Boolean.FALSE);
        }
    }
}
