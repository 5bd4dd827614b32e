package com.google.android.ump;

/**
 * Stand-in for the consent platform's (UMP) form callbacks. No form is shown here.
 */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
