package com.obsalio;

import android.app.Activity;
import android.os.Bundle;

/**
 * The SDK's push-open activity; the tapped push's handling belongs to the push delivery half, which
 * is not built, so it just finishes. The activity callbacks don't count it as an app open.
 */
public final class ObsalioActivityPush extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
